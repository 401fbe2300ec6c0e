/*
 * Lets the user pick a province, then a city, then an administrative area, from three JSON lists
 * bundled as string resources, and returns the choice to the caller. Parsing and filtering run on
 * worker threads, which never touch views; they post messages to mHandler, which runs on the main
 * thread and builds the province list, city rows and area rows. Selection state lives in the
 * proSelected, citySelected and areaSelected fields, with "-1" meaning none for city and area.
 * Picking an area, picking the unrestricted city row, or pressing back all end in
 * returnBackActivity.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.entity.Area;
import com.hl.lahuobao.entity.City;
import com.hl.lahuobao.entity.Province;
import com.hl.lahuobaohuo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class SelectCity extends Activity{
    private Context mContext;
    /**
     * A plain LinearLayout, not a ListView: getCities inflates one child per city and clears them
     * when another province is chosen.
     */
    private LinearLayout lvCity;
    private ListView lvPro;
    private ProvinceAdapter proAdapter;
    /**
     * Filled by getData on the init thread; the adapter reads it only after INIT_PROVINCE_LIST
     * arrives.
     */
    private List<Province> provincesList = new ArrayList<Province>();
    /**
     * Replaced wholesale by getData; the province click thread scans it for cities whose parentId
     * matches.
     */
    private List<City> citiesList = new ArrayList<City>();
    private List<City> selectedCityList = new ArrayList<City>();//选中的城市对应的城市列表
    private List<Area> areasList = new ArrayList<Area>();
    private List<Area> selectedAreasList = new ArrayList<Area>();//城市选中的行政区列表

    /**
     * Empty until a province is picked; the adapter marks the row whose region code equals it.
     */
    private String proSelectedId = "";
    private String proSelectedName = "";
    
    /**
     * DEF_NULL means no city; it is reset whenever the province changes or the selected city is
     * tapped again.
     */
    private String citySelectedId = DEF_NULL;
    private String citySelectedName = "";
    
    private String areaSelectedId = DEF_NULL;
    private String areaSelectedName = "";
    
    private LinearLayout btn_back;

    private String provinceJson = "";
    private String cityJson = "";
    private String areaJson = "";
    /**
     * Sentinel region code: a city row with this code is the unrestricted entry and gets no arrow,
     * and the city and area ids hold it when nothing is selected.
     */
    private final static String DEF_NULL="-1";
    /**
     * Message codes for mHandler; together with SHOW_PROGRESS_DIALOG and CLOSE_PROGRESS_DIALOG
     * they share msg.what, so all five must stay distinct.
     */
    private final static int INIT_PROVINCE_LIST=1;
    private final static int INIT_CITIES_BY_PROVINCEID=2;
    private final static int INIT_AREAS_BY_CITY=3;

    private final static int SHOW_PROGRESS_DIALOG=0;
    private final static int CLOSE_PROGRESS_DIALOG=-1;
    private Dialog loading_progressBar;
    
    
    /**
     * 发送显示对话框更新消息
     */
    private void SendShowDialogMessage() {
    	// Only posts a message, so worker threads may call it; the dialog itself is created in
    	// mHandler on the main thread.
    	Message msgMessage = new Message();
    	msgMessage.what = SHOW_PROGRESS_DIALOG;
    	mHandler.sendMessage(msgMessage);  
	}
    
    /**
     * 关闭消息
     */
    private void SendHidenDialogMessage() {
    	Message msgMessage = new Message();
    	msgMessage.what = CLOSE_PROGRESS_DIALOG;
    	mHandler.sendMessage(msgMessage);     
	}
    
    /**
     * Row views of the previous area and city picks, kept so their highlight can be undone when
     * another is chosen; null until the first pick.
     */
    private LinearLayout lastAreaSelected; //已经选择行政区
    private RelativeLayout lastSelectedCity;//已经选中的城市
    /**
     * The show message is queued before getData posts INIT_PROVINCE_LIST, so the same handler
     * shows the dialog before the list step hides it.
     */
    private Runnable mInitRunnable = new Runnable() {
		@Override
		public void run() {
			SendShowDialogMessage();
			getData();
		}
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // All three data sets are JSON arrays kept in string resources; only their parsing is
        // moved off the main thread.
        provinceJson = getResources().getString(R.string.provinces);
        cityJson = getResources().getString(R.string.cities);
        areaJson = getResources().getString(R.string.areas);

        setContentView(R.layout.select_pro);
        lvPro = (ListView) findViewById(R.id.lv_pro);
        lvCity=(LinearLayout)findViewById(R.id.lv_city);

        btn_back=(LinearLayout)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					finish();
					overridePendingTransition(R.anim.slide_right_in,
							R.anim.slide_right_out);
				}
			});
        //初始化数据集合
        new Thread(mInitRunnable).start();
    }

    /**
     * 设置当前item为选择状态
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        	// For example, a province with region code ab12 collects every city whose parentId is
        	// ab12 or AB12, since the compare ignores case. The filled holder goes back to
        	// mHandler, which alone touches the views.
        	final ProvinceHolderCls paramCls=new ProvinceHolderCls(position,view,provincesList.get(position));
        	final Province currentSelectedProvince=provincesList.get(position);
            Thread tTread=new Thread(new Runnable() {
				@Override
				public void run() {
					SendShowDialogMessage();
	            	for (City city : citiesList) {
	            		if (city.getParentId().equalsIgnoreCase(
	            				currentSelectedProvince.getRegionCode())) {
							paramCls.cities.add(city);
						}
					} 
	            	Message msgMessage = new Message();
	            	msgMessage.what = INIT_CITIES_BY_PROVINCEID;
	            	msgMessage.obj = paramCls;
	            	mHandler.sendMessage(msgMessage);                   
				}
			});
            tTread.start();
        }
    };

    /**
	 * 消息处理 
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case CLOSE_PROGRESS_DIALOG:
					// Guarded because CLOSE can arrive when no dialog is showing.
					if (loading_progressBar != null && loading_progressBar.isShowing()) {
						loading_progressBar.dismiss();
					}
					break;
				case SHOW_PROGRESS_DIALOG:
					// Each show creates a new dialog and overwrites the reference, so CLOSE acts
					// on the latest one.
					loading_progressBar = MyProgressBar.createLoadingDialog(mContext, "正在加载");
		        	loading_progressBar.show();
		        	break;
				case INIT_PROVINCE_LIST://初始化省份列表

					// The click listener is attached only once provinces are parsed, so a tap
					// cannot index an empty provincesList.
					proAdapter = new ProvinceAdapter();
			        lvPro.setAdapter(proAdapter);
			        lvPro.setOnItemClickListener(itemClickListener);
					
					SendHidenDialogMessage();
					break;
				case INIT_CITIES_BY_PROVINCEID://根据省份ID重新加载City列表
					ProvinceHolderCls paramCls = (ProvinceHolderCls) msg.obj;
					// Rebuilds the city rows for the chosen province, then records it; clearing
					// citySelectedId makes the next city tap count as a new pick.
					selectedCityList = paramCls.cities;
					getCities(selectedCityList);
					paramCls.selectView.setSelected(true);
					
					proSelectedId = provincesList.get(paramCls.position).getRegionCode();
					proSelectedName = provincesList.get(paramCls.position).getRegionName();
					citySelectedId = DEF_NULL;//换了省份，之前选中的城市不再有效
					citySelectedName = "";
					
					SendHidenDialogMessage();
				break;
				case INIT_AREAS_BY_CITY:
					// Areas were filtered on the worker; lay_areas is the container under the
					// tapped city row, already cleared before the thread started.
					AreaHolderCls areaholdercls = (AreaHolderCls) msg.obj;
					LinearLayout lay_areas = areaholdercls.lay_areas;
					
										
					selectedAreasList = areaholdercls.areas;
					// One inflated row per area in list order; each row keeps its code in tvAreaId
					// so the click handler can read it back from the view.
					for(int i=0;i<selectedAreasList.size();i++){
						View areaView = LayoutInflater.from(mContext).inflate(
								R.layout.select_area_list_item, null);
						TextView tvAreaText = (TextView) areaView
								.findViewById(R.id.tvText);
						TextView tvAreaId = (TextView) areaView
								.findViewById(R.id.tvAreaId);
						tvAreaText.setText(selectedAreasList.get(i).getRegionName());
						tvAreaId.setText(selectedAreasList.get(i).getRegionCode());
						
						LinearLayout lay_area = (LinearLayout) areaView
								.findViewById(R.id.lay_area);
						lay_area.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TextView tvAreaText = (TextView) v
										.findViewById(R.id.tvText);
								TextView tvAreaId = (TextView) v
										.findViewById(R.id.tvAreaId);
								tvAreaText.setTextColor(mContext.getResources()
										.getColor(R.color.lightblue));
								
								// The 不限 row is highlighted but leaves areaSelectedId and the
								// previous highlight as they were; any other row moves the
								// highlight and records its id and name. Both cases return at
								// once.
								if(!tvAreaText.getText().toString().equalsIgnoreCase("不限")){
									if(lastAreaSelected!=null){
										TextView tvLastAreaText = (TextView) lastAreaSelected
												.findViewById(R.id.tvText);
										tvLastAreaText
												.setTextColor(mContext
														.getResources()
														.getColor(
																R.color.dark_font_color));
									}
									lastAreaSelected = (LinearLayout) v;
										
									areaSelectedId = tvAreaId.getText().toString();
									areaSelectedName = tvAreaText.getText().toString();
								}
								returnBackActivity();
							}
						});
						lay_areas.addView(areaView);
					}

					SendHidenDialogMessage();
			}
		}
	};
    /**
     * listView 对象复用类
     */
    private class ViewHolder {
        TextView tvProviceName;
    }

    /**
     * 选中省份的参数
     */
    private class ProvinceHolderCls {
    	/**
    	 * Carries the tapped row, its position and the filtered cities from the click thread to
    	 * mHandler in msg.obj.
    	 */
    	Province province;
    	View selectView;
    	int position;
    	List<City> cities = new ArrayList<City>();//该省份的城市列表
        public ProvinceHolderCls(int position,View view,Province province){
        	this.province=province;
        	this.selectView=view;
        	this.position=position;
        }
    }

    /**
     * 加载行政区的参数
     */
    private class AreaHolderCls {
    	/**
    	 * parentId is copied from citySelectedId at construction, so the worker filters by the
    	 * city picked at tap time.
    	 */
    	LinearLayout lay_areas;
    	 String parentId;
    	 List<Area> areas = new ArrayList<Area>();//该城市的行政区列表
        public AreaHolderCls(LinearLayout layAreas,String citySelectedId){
        	this.lay_areas=layAreas;
        	this.parentId = citySelectedId;
        }
    }

    /**
     * 省份列表 adapter
     */
    private class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return provincesList.size();
        }

        @Override
        public Object getItem(int position) {
            return provincesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the click listener works from position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row recycling: a new row stores its ViewHolder as tag, and a recycled row reuses it.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.select_province_list_item, null);
                holder.tvProviceName = (TextView) convertView.findViewById(R.id.tvText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null && holder.tvProviceName != null) {
                holder.tvProviceName.setText(provincesList.get(position).getRegionName());
            }
            
            // Marks the row whose region code matches proSelectedId, ignoring case.
            if(proSelectedId.equalsIgnoreCase(provincesList.get(position).getRegionCode())){
            	convertView.setSelected(true);
            }
            
            return convertView;
        }
    }

    /**
     * Clears the previous province's rows and inflates one per city; each row's click handler, not
     * this method, loads the areas.
     */
    protected void getCities(List<City> cities) {
    	if (lvCity.getChildCount() != 0) {
    		lvCity.removeAllViews();
		}
        for (int i = 0; i < cities.size(); i++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.select_city_list_item, null);
            TextView tvText = (TextView) v.findViewById(R.id.tvText);
            TextView tvCityId = (TextView) v.findViewById(R.id.tvCityId);
            ImageView img_arrow = (ImageView) v.findViewById(R.id.img_arrow);
            RelativeLayout lay_city_item = (RelativeLayout) v.findViewById(R.id.lay_city_item);
            
            tvText.setText(cities.get(i).getRegionName());

            tvCityId.setText(cities.get(i).getRegionCode());
            
            // The unrestricted row has no areas, so it shows no arrow.
            if(DEF_NULL.equals(cities.get(i).getRegionCode())){
            	img_arrow.setVisibility(View.GONE);
            }else{
            	img_arrow.setVisibility(View.VISIBLE);
            }
            
            lay_city_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// First the previous city is undone: arrow down, normal text colour, its areas
					// removed and a gray background. When the same row is tapped again this runs
					// on it too, which is what collapses it.
					if(lastSelectedCity!=null){
						LinearLayout lastParentView = (LinearLayout) lastSelectedCity
								.getParent();
						LinearLayout lay_areas = (LinearLayout) lastParentView
								.findViewById(R.id.lay_areas);
						ImageView img_arrow = (ImageView) lastParentView
								.findViewById(R.id.img_arrow);
						img_arrow.setBackgroundResource(R.drawable.arrow_d);

						TextView tvText = (TextView) lastParentView
								.findViewById(R.id.tvText);
						tvText.setTextColor(mContext
								.getResources().getColor(R.color.dark_font_color));
						lay_areas.removeAllViews();
						lastSelectedCity
								.setBackgroundColor(mContext
										.getResources()
										.getColor(
												R.color.background_gray));
					}

					lastSelectedCity = (RelativeLayout) v;
					
					v.setSelected(true);
					
					TextView tvCityId = (TextView) v.findViewById(R.id.tvCityId);
					if(!DEF_NULL.equals(tvCityId.getText().toString())){//如果不是选择不限
						// Second tap on the selected city: tapping city C sets citySelectedId to C
						// and loads its areas; tapping C again matches here, its areas are already
						// removed, and the city resets to DEF_NULL.
						if(citySelectedId.equalsIgnoreCase(tvCityId.getText().toString())){
							LinearLayout parentView = (LinearLayout) v.getParent();
							LinearLayout lay_areas = (LinearLayout) parentView
									.findViewById(R.id.lay_areas);
							lay_areas.removeAllViews();
							
							citySelectedId = DEF_NULL;
							citySelectedName = "";
						}else{
							v.setBackgroundColor(mContext
									.getResources().getColor(R.color.background_white));
							
							TextView tvText = (TextView) v.findViewById(R.id.tvText);
							tvText.setTextColor(mContext
									.getResources().getColor(R.color.lightblue));
							
							citySelectedId = tvCityId.getText().toString();
							citySelectedName = tvText.getText().toString();
							
							LinearLayout parentView = (LinearLayout) v
									.getParent();
							LinearLayout lay_areas = (LinearLayout) parentView
									.findViewById(R.id.lay_areas);
							ImageView img_arrow = (ImageView) parentView
									.findViewById(R.id.img_arrow);
							img_arrow.setBackgroundResource(R.drawable.arrow_u);
							lay_areas.removeAllViews();

							// The worker filters areasList by this city id and hands the holder
							// back as INIT_AREAS_BY_CITY.
							final AreaHolderCls holderCls = new AreaHolderCls(lay_areas,citySelectedId);
							
							Thread tThread = new Thread(new Runnable() {
								
								@Override
								public void run() {
									SendShowDialogMessage();
									
									for (Area area : areasList) {
										if (area.getParentId().equalsIgnoreCase(
												holderCls.parentId)) {
											holderCls.areas.add(area);
										}
									} 
									
									Message msgMessage = new Message();
					            	msgMessage.what = INIT_AREAS_BY_CITY;
					            	msgMessage.obj = holderCls;
					            	mHandler.sendMessage(msgMessage);                   
								}
							});
							tThread.start();
						}
					}else{//如果选择不限时，不需要查找该城市下的行政区列表
						
						// The unrestricted choice ends the selection right away, with the city
						// cleared and the province kept.
						citySelectedId = DEF_NULL;
						citySelectedName = "";
						
						TextView tvText = (TextView) v.findViewById(R.id.tvText);
						tvText.setTextColor(mContext
								.getResources().getColor(R.color.lightblue));

						returnBackActivity();
					}
				}
			});
            lvCity.addView(v);
        }
    }

    /**
     * Result code 200 with six extras: Province, City and Area ids and their names. An unpicked
     * province id is "", and an unpicked city or area id is DEF_NULL.
     */
    public void returnBackActivity() {
        Intent intent = new Intent();
        Bundle bun = new Bundle();
        bun.putString("Province", proSelectedId);
        bun.putString("City",citySelectedId);
        bun.putString("Area", areaSelectedId);
        bun.putString("ProvinceName", proSelectedName);
        bun.putString("CityName", citySelectedName);
        bun.putString("AreaName", areaSelectedName);
        intent.putExtras(bun);
        this.setResult(200, intent);
        SelectCity.this.finish();
        overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back returns the current selection just as a final pick does, rather than cancelling.
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    		returnBackActivity();
    	}
		return super.onKeyDown(keyCode, event);
	}

    /**
     * 获取所有数据条目的
     */
    private void getData() {
        // Runs on the init thread. Provinces are appended to the existing list while cities and
        // areas replace theirs; INIT_PROVINCE_LIST is posted only after all three are parsed.
        Gson gson=new Gson();
        List<Province> tprovincesList=gson.fromJson(provinceJson,
        		new TypeToken<ArrayList<Province>>() {}.getType());
        for(Province province : tprovincesList){
        	provincesList.add(province);
        }
        citiesList=gson.fromJson(cityJson,
        		new TypeToken<ArrayList<City>>() {}.getType());
        areasList=gson.fromJson(areaJson,
        		new TypeToken<ArrayList<Area>>() {}.getType());
        
        Message msgMessage = new Message();
    	msgMessage.what = INIT_PROVINCE_LIST;
    	mHandler.sendMessage(msgMessage);  
    }
}
