/*
 * Lets the user pick a province, then a city, then an area for a search filter, and returns the
 * choice to the calling activity as a result. The province, city and area lists are parsed from
 * JSON string resources on a worker thread. Each later filtering step also runs on its own thread
 * and posts a message to mHandler, which builds views on the UI thread and shows or hides the
 * loading dialog. The selection fields are written by the click listeners and read by
 * returnBackActivity, which packs them into the result intent and finishes.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

public class SelectCityForSearch extends Activity {
	private ListView lvPro;// 省份列表
	private LinearLayout lvCity;// 城市列表
	/**
	 * Level given to the 不限 placeholder entries that are put at the head of each city and area
	 * list.
	 */
	private static final Short CITY_LEVEL=2;  //城市级别
	private Dialog loading_progressBar;//进度条
	private ProvinceAdapter proAdapter; //省份适配器
	/**
	 * Sentinel code meaning no restriction: it is the region code of the 不限 placeholders and the
	 * cleared value of the city and area selection, so a returned "-1" means that level was left
	 * open.
	 */
	private static final String DEF_NULL="-1";
	
	private Context mContext;
	/**
	 * Filled once by getData on the init thread and read afterwards by the adapter and click
	 * listeners; the adapter is attached only on INIT_PROVINCE_LIST, so the list is complete
	 * before the ListView reads it.
	 */
	private List<Province> provincesList = new ArrayList<Province>();
	private List<City> citiesList = new ArrayList<City>();
	/**
	 * Replaced, not mutated, on each province selection by the list the worker thread built in the
	 * holder.
	 */
	private List<City> selectedCityList = new ArrayList<City>();//选中省份的城市列表
	private List<Area> areasList=new ArrayList<Area>(); //地区列表
	private List<Area> selectedAreasList=new ArrayList<Area>(); //选中城市的地区列表
	
	private String proSelectedId=""; //选中省份的id
	private String proSelectedName="";
	/**
	 * Starts empty and becomes DEF_NULL once a province is chosen; a city click compares against
	 * it to decide between expanding and collapsing that city.
	 */
	private String citySelectedId="";
	private String citySelectedName="";  //选中城市的名称
	/**
	 * Changed only by clicking an area row other than 不限; province and city clicks do not touch
	 * it.
	 */
	private String areaSelectedId=DEF_NULL;  //选中地区的Id
	private String areaSelectedName="";  //选中地区的名称
	private String provinceJson="";    
	private String cityJson="";
	private String areaJson="";//json格式的地区列表
	/**
	 * Clickable row of the currently expanded city; its parent LinearLayout also holds that city's
	 * arrow, name and area container, which the next city click resets.
	 */
	private RelativeLayout lastSelectedCity;//上次选中的城市
	/**
	 * Area row whose text is highlighted, so the next area click can restore its colour.
	 */
	private LinearLayout lastAreaSelected;//上次选中的地区
	/**
	 * Message codes for mHandler; all view and dialog work happens in handleMessage, so worker
	 * threads never touch views.
	 */
	private static final int SHOW_PROGRESS_DIALOG=0;
	private static final int INIT_PROVINCE_LIST=1;
	private static final int INIT_CITIES_BY_PROVINCEID=2;
	private static final int INIT_AREAS_BY_CITY=3;
	private static final int CLOSE_PROGRESS_DIALOG=-1;
	private LinearLayout btn_back; 
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		// The three JSON strings are read here on the UI thread and parsed later on the init
		// thread.
		provinceJson=getResources().getString(R.string.provinces);
		cityJson=getResources().getString(R.string.cities);
		areaJson=getResources().getString(R.string.areas);
        setContentView(R.layout.select_pro);
        lvPro=(ListView)findViewById(R.id.lv_pro);
        lvCity=(LinearLayout)findViewById(R.id.lv_city);
        btn_back=(LinearLayout)findViewById(R.id.btn_back);
        
        // Leaves with RESULT_CANCELED, but the intent still carries the current selection fields.
        btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {			
				returnBackActivity(RESULT_CANCELED);
			}
		});
        
        // 子线程里处理加载列表数据
     	new Thread(mInitRunnable).start();
    }
	
	/**
	 * 启动子线程加载信息
	 */
	private Runnable mInitRunnable = new Runnable() {
		// The show-dialog message is queued before parsing starts, so the dialog appears while
		// getData works and the INIT_PROVINCE_LIST case later closes it.
		public void run() {
			SendShowDialogMessage();
			getData();
		}
	};
	
	/**
	 * 获取相关数据
	 */
	private void getData(){
		// The TypeToken lets Gson build ArrayLists of the concrete entity types rather than
		// generic maps.
		Gson gson = new Gson();
		//取出省份列表
		List<Province> tprovincesList= gson.fromJson(provinceJson, new TypeToken<ArrayList<Province>>(){}.getType());		
		// Provinces are appended to the existing list object, keeping the instance the activity
		// already holds; cities and areas simply replace their fields.
		for(Province province:tprovincesList)
		{
			provincesList.add(province);
		}
		//取出城市列表
		citiesList=gson.fromJson(cityJson, new TypeToken<ArrayList<City>>(){}.getType());
		//取出地区的列表
		areasList=gson.fromJson(areaJson, new TypeToken<ArrayList<Area>>(){}.getType());
		// Hands control back to the UI thread, which builds the province adapter.
		Message msgMessage=new Message();
		msgMessage.what=INIT_PROVINCE_LIST;
		mHandler.sendMessage(msgMessage);
	}
	
	/**
	 * 处理界面更新消息(进度条、省份、城市及地区列表)
	 */
	private Handler mHandler = new Handler() {
		// Created in a field initializer, so the handler is bound to the looper of the thread
		// constructing the activity, the UI thread, and every case below runs there.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROGRESS_DIALOG:
				// A new dialog is made for each request; the field keeps only the latest one for
				// CLOSE_PROGRESS_DIALOG.
				loading_progressBar = MyProgressBar.createLoadingDialog(mContext,
						"正在加载");
				loading_progressBar.show();
				break;
			case CLOSE_PROGRESS_DIALOG:
				// Guarded because a close can arrive when no dialog exists or it is already gone.
				if (loading_progressBar!=null && loading_progressBar.isShowing())
					loading_progressBar.dismiss();
				break;
			case INIT_PROVINCE_LIST:
				proAdapter = new ProvinceAdapter();
				lvPro.setAdapter(proAdapter);
				lvPro.setOnItemClickListener(itemClickListener);
				
				// Queued rather than done inline, so it is processed in order after the show
				// message sent earlier by the worker.
				SendHidenDialogMessage();
				break;
			case INIT_CITIES_BY_PROVINCEID:
				// The holder carries the filtered cities, the clicked row view and its position
				// from itemClickListener's worker thread.
				ProvinceHolderCls paramCls=(ProvinceHolderCls)msg.obj;
				selectedCityList=paramCls.cities;
				getCities(selectedCityList); //初始化省份里面的城市列表
				paramCls.selectView.setSelected(true);//选中的单元置为选中状态
				// The position indexes provincesList directly, which matches the ListView rows
				// because getView and getItem use the same list.
				proSelectedId=provincesList.get(paramCls.position).getRegionCode();
				proSelectedName=provincesList.get(paramCls.position).getRegionName();
				// Switching province invalidates the city, so its id becomes DEF_NULL and its name
				// empty; the area fields are left as they are.
				citySelectedId=DEF_NULL; //换了省份，之前选中的城市不再有效
				citySelectedName="";
				SendHidenDialogMessage();
				break;
			case INIT_AREAS_BY_CITY:
				AreaHolderCls areaholdercls=(AreaHolderCls)msg.obj;
				// Rows go into the area container of the clicked city's row, captured when the
				// click started the filter thread.
				LinearLayout lay_areas = areaholdercls.lay_areas;
				selectedAreasList=areaholdercls.areas;
				for(int i=0;i<selectedAreasList.size();i++)
				{
					// One row per area, the 不限 placeholder first; a city with two matching areas
					// gets three rows.
					View areaView=LayoutInflater.from(mContext).inflate( R.layout.select_area_list_item, null);
					TextView tvAreaText=(TextView)areaView.findViewById(R.id.tvText);
					TextView tvAreaId=(TextView)areaView.findViewById(R.id.tvAreaId);
					tvAreaText.setText(selectedAreasList.get(i).getRegionName());
					tvAreaId.setText(selectedAreasList.get(i).getRegionCode());
					
					LinearLayout lay_area=(LinearLayout)areaView.findViewById(R.id.lay_area);
					lay_area.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							TextView tvAreaText=(TextView)v.findViewById(R.id.tvText);
							TextView tvAreaId=(TextView)v.findViewById(R.id.tvAreaId);
							tvAreaText.setTextColor(mContext.getResources().getColor(R.color.lightblue));
							// Clicking 不限 only recolours it and returns, so areaSelectedId keeps
							// its prior value (DEF_NULL unless an area was picked before).
							if(!tvAreaText.getText().toString().equalsIgnoreCase("不限"))
							{
								if(lastAreaSelected!=null)
								{
									TextView tvLastAreaText=(TextView)lastAreaSelected.findViewById(R.id.tvText);
									tvLastAreaText.setTextColor(mContext.getResources().getColor(R.color.dark_font_color));
								}
								// v is lay_area itself, so this cast holds while the layout keeps
								// it a LinearLayout.
								lastAreaSelected=(LinearLayout)v;
								areaSelectedId=tvAreaId.getText().toString();
								areaSelectedName=tvAreaText.getText().toString();
							}
							// 200 is the result code for a finished selection; the caller gets it
							// with the selection fields packed by returnBackActivity.
							returnBackActivity(200);
						}
					});
					
					lay_areas.addView(areaView);
				}	
				SendHidenDialogMessage();
				break;
			}
		}
	};
	
	/**
	 * Callable from worker threads because it only queues a message; the dialog itself is created
	 * in handleMessage.
	 */
	private void SendShowDialogMessage(){
		Message msgMessage = new Message();
		msgMessage.what = SHOW_PROGRESS_DIALOG;
		mHandler.sendMessage(msgMessage);
	}
	
	/**
	 * Queues CLOSE_PROGRESS_DIALOG; each list-building case ends with it.
	 */
	private void SendHidenDialogMessage(){
		Message msgMessage = new Message();
		msgMessage.what = CLOSE_PROGRESS_DIALOG;
		mHandler.sendMessage(msgMessage);
	}

	/**
	 * 加载城市列表（动态加载）
	 * 
	 * @param cities
	 */
	protected void getCities(List<City> cities) {
		// Clears the previous province's rows so only one province's cities are shown.
		if(lvCity.getChildCount()!=0)
		{
			lvCity.removeAllViews();
		}
		for(int i=0;i<cities.size();i++)
		{
			// Each row keeps its city code in tvCityId, which the click listener reads back
			// instead of the City object.
			View v=LayoutInflater.from(mContext).inflate( R.layout.select_city_list_item, null);
			TextView tvText=(TextView)v.findViewById(R.id.tvText);
			TextView tvCityId=(TextView)v.findViewById(R.id.tvCityId);
			ImageView img_arrow=(ImageView)v.findViewById(R.id.img_arrow);
			RelativeLayout lay_city_item=(RelativeLayout)v.findViewById(R.id.lay_city_item);
			tvText.setText(cities.get(i).getRegionName());
			tvCityId.setText(cities.get(i).getRegionCode());
			// The 不限 placeholder has code DEF_NULL and no areas, so its expand arrow is hidden.
			if(DEF_NULL.equals(cities.get(i).getRegionCode()))
			{
				img_arrow.setVisibility(View.GONE);
			}
			else
			{
				img_arrow.setVisibility(View.VISIBLE);
			}
			lay_city_item.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					// Collapses the previously clicked city first: arrow down, default text
					// colour, area rows removed, grey background. The casts need the row's parent
					// to be a LinearLayout containing lay_areas, img_arrow and tvText.
					if(lastSelectedCity!=null)
					{				
						LinearLayout lastParentView=(LinearLayout)lastSelectedCity.getParent();
						LinearLayout lay_areas=(LinearLayout)lastParentView.findViewById(R.id.lay_areas);
						ImageView img_arrow=(ImageView)lastParentView.findViewById(R.id.img_arrow);
						img_arrow.setBackgroundResource(R.drawable.arrow_d);
						TextView tvText=(TextView)lastParentView.findViewById(R.id.tvText);
						tvText.setTextColor(mContext.getResources().getColor(R.color.dark_font_color));
						lay_areas.removeAllViews();
						lastSelectedCity.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
					}
					lastSelectedCity=(RelativeLayout)v;
					v.setSelected(true);
					
					TextView tvCityId=(TextView)v.findViewById(R.id.tvCityId);
					// Three outcomes: a different real city expands and loads its areas, the same
					// city again collapses and clears the city selection, and 不限 clears the city
					// and returns at once.
					if(!DEF_NULL.equals(tvCityId.getText().toString())) //"不限"城市不需要处理
					{			
						// Compared ignoring case; with citySelectedId "X", a click on code "X"
						// takes the collapse branch and any other code the expand branch.
						if(!citySelectedId.equalsIgnoreCase(tvCityId.getText().toString()))
						{
							v.setBackgroundColor(mContext.getResources().getColor(R.color.background_white));
							TextView tvText=(TextView)v.findViewById(R.id.tvText);
							tvText.setTextColor(mContext.getResources().getColor(R.color.lightblue));
							// The city is recorded before its areas load, so leaving now already
							// carries the city.
							citySelectedId=tvCityId.getText().toString();
							citySelectedName=tvText.getText().toString();
							LinearLayout parentView=(LinearLayout)v.getParent();							
							LinearLayout lay_areas=(LinearLayout)parentView.findViewById(R.id.lay_areas);
							ImageView img_arrow=(ImageView)parentView.findViewById(R.id.img_arrow);
							img_arrow.setBackgroundResource(R.drawable.arrow_u);
							lay_areas.removeAllViews();
							
							// Made on the UI thread with the target container, filled on the
							// worker thread, then sent back in INIT_AREAS_BY_CITY so views are
							// touched only in the handler.
							final AreaHolderCls holderCls=new AreaHolderCls(lay_areas,citySelectedId);
							
							// 查询当前城市的地区列表
							Thread tThread=new Thread(new Runnable() {
								
								@Override
								public void run() {
									SendShowDialogMessage();
									// Added first, so 不限 is the top area row.
									holderCls.areas.add(new Area(DEF_NULL,"不限","","",DEF_NULL,CITY_LEVEL));
									for (Area area : areasList) {
										// getParentId must not return null for any parsed area, or
										// this throws on the worker thread.
										if (area.getParentId().equalsIgnoreCase(holderCls.parentId)) {
											holderCls.areas.add(area);
										}
									}
									Message msgMessage=new Message();
									msgMessage.what=INIT_AREAS_BY_CITY;
									msgMessage.obj=holderCls;
									mHandler.sendMessage(msgMessage);
								}
							});
							tThread.start();
						}
						else
						{
							// Second click on the expanded city: the block above already collapsed
							// it, and this also resets the city selection to DEF_NULL.
							LinearLayout parentView=(LinearLayout)v.getParent();							
							LinearLayout lay_areas=(LinearLayout)parentView.findViewById(R.id.lay_areas);
							lay_areas.removeAllViews();
							citySelectedId=DEF_NULL;
							citySelectedName="";
						}
						 // 点击某个城市时，选择区域，不返回一级页面
					}
					else //选择“不限”城市后直接返回
					{
						// 不限 city: the province stays selected, the city is cleared and the result
						// is returned immediately.
						citySelectedId=DEF_NULL;
						citySelectedName="";
						TextView tvText=(TextView)v.findViewById(R.id.tvText);
						tvText.setTextColor(mContext.getResources().getColor(R.color.lightblue));
						returnBackActivity(200);
					}
				}
			});	
			lvCity.addView(v);
		}
	}
	
	//按城市筛选地区列表的任务块
	private class SearchAreasByCityIdTask extends AsyncTask<AreaHolderCls, Void, Void>{
		/**
		 * Set in doInBackground and read in onPostExecute, carrying the holder from the background
		 * step to the UI step.
		 */
		private AreaHolderCls holder=null;
		@Override
		protected Void doInBackground(AreaHolderCls... params) {
			holder = params[0];
			// Rebuilds the shared selectedAreasList on the background thread: a 不限 placeholder,
			// then the areas whose parent id equals the holder's parentId ignoring case.
			selectedAreasList.clear();			
			selectedAreasList.add(new Area("-1","-1","不限","","",CITY_LEVEL));
			for(Area area:areasList)
			{
				if(area.getParentId().equalsIgnoreCase(params[0].parentId))
				{
					selectedAreasList.add(area);
				}
			}
			return null;
		}
		
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is visible during
            // filtering.
            loading_progressBar = MyProgressBar.createLoadingDialog(mContext,
    				"正在加载");
    		loading_progressBar.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            LinearLayout lay_areas = holder.lay_areas;
            // Builds one clickable row per entry of areasList into the holder's container, with
            // the same click handling as the INIT_AREAS_BY_CITY case.
            for(int i=0;i<areasList.size();i++)
			{
				View areaView=LayoutInflater.from(mContext).inflate( R.layout.select_area_list_item, null);
				TextView tvAreaText=(TextView)areaView.findViewById(R.id.tvText);
				TextView tvAreaId=(TextView)areaView.findViewById(R.id.tvAreaId);
				tvAreaText.setText(areasList.get(i).getRegionName());
				tvAreaId.setText(areasList.get(i).getRegionCode());
				
				LinearLayout lay_area=(LinearLayout)areaView.findViewById(R.id.lay_area);
				lay_area.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						TextView tvAreaText=(TextView)v.findViewById(R.id.tvText);
						TextView tvAreaId=(TextView)v.findViewById(R.id.tvAreaId);
						tvAreaText.setTextColor(mContext.getResources().getColor(R.color.lightblue));
						if(!tvAreaText.getText().toString().equalsIgnoreCase("不限"))
						{
							if(lastAreaSelected!=null)
							{
								TextView tvLastAreaText=(TextView)lastAreaSelected.findViewById(R.id.tvText);
								tvLastAreaText.setTextColor(mContext.getResources().getColor(R.color.dark_font_color));
							}
							lastAreaSelected=(LinearLayout)v;
							areaSelectedId=tvAreaId.getText().toString();
							areaSelectedName=tvAreaText.getText().toString();
						}
						returnBackActivity(200);
					}
				});
				
				lay_areas.addView(areaView);
			}
			
			// The dialog is hidden here rather than dismissed.
			if (loading_progressBar!=null && loading_progressBar.isShowing())
				loading_progressBar.hide();
        }
		
	}
			
	/**
	 * Each province click starts a worker thread that collects that province's cities and posts
	 * them to mHandler.
	 */
	public AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> adapterView, View selectView,
				final int index, long itemId) {
			// The clicked row view travels with the holder so the handler can mark it selected
			// once the cities are shown.
			final ProvinceHolderCls paramCls=new ProvinceHolderCls(index, selectView, provincesList.get(index));
			final Province currentSelectedProvince = provincesList.get(index);
			
			Thread tTread=new Thread(	new Runnable() {
				
				@Override
				public void run() {
					SendShowDialogMessage();
					// A city matches when its parent id equals the province's region code,
					// ignoring case; a province with three matching cities yields four rows, 不限
					// first.
					paramCls.cities.add(new City(DEF_NULL,"不限","","",DEF_NULL,CITY_LEVEL));
					for (City city : citiesList) {
						if (city.getParentId().equalsIgnoreCase(currentSelectedProvince.getRegionCode())) {
							paramCls.cities.add(city);
						}
					}
					Message msgMessage=new Message();
					msgMessage.what=INIT_CITIES_BY_PROVINCEID;
					msgMessage.obj=paramCls;
					mHandler.sendMessage(msgMessage);
				}
			});
			tTread.start();
		}		
	};
	
	//返回上一页面并带回选择结果
	public void returnBackActivity(int RetFlag)
	{
		// The result always carries all six keys; unchosen levels hold "" or DEF_NULL, e.g.
		// choosing only a province gives City "-1" and CityName "".
		Intent intent=new Intent();
		Bundle bun=new Bundle();
		bun.putString("Province", proSelectedId);
		bun.putString("City", citySelectedId);
		bun.putString("Area", areaSelectedId);
		bun.putString("ProvinceName", proSelectedName);
		bun.putString("CityName", citySelectedName);
		bun.putString("AreaName", areaSelectedName);
		intent.putExtras(bun);
		// setResult comes before finish so the caller receives this intent.
		setResult(RetFlag, intent);
        finish();
        // Called right after finish to replace the default exit transition with the slide
        // animation.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
	//返回键返回事件重写
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// The result is set and finish called here, and the key then still goes to the default
			// handling.
			returnBackActivity(RESULT_CANCELED);
		}
	     return super.onKeyDown(keyCode, event); 
	   }
	
	//省份的绑定表
	private class ProvinceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return provincesList.size();
		}

		@Override
		public Object getItem(int itemIndex) {
			return provincesList.get(itemIndex);
		}

		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0; the click listener works from the position instead.
			return 0;
		}

		@Override
		public View getView(int itemIndex, View convertView,
				ViewGroup parentView) {
			ViewHolder holder;  //省份级别对应的父级视图
			// Rows are recycled: a view and holder are made only when convertView is null,
			// otherwise the holder is read back from the tag.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=LayoutInflater.from(mContext).inflate( R.layout.select_province_list_item, null);	
				holder.tvProviceName=(TextView)convertView.findViewById(R.id.tvText);
				convertView.setTag(holder);
			}
			else
				holder=(ViewHolder)convertView.getTag();
			
			if(holder!=null && holder.tvProviceName!=null)
			{
				holder.tvProviceName.setText(provincesList.get(itemIndex).getRegionName());
			}
			
			// Marks the row selected when its code matches the chosen province, ignoring case.
			if(proSelectedId.equalsIgnoreCase(provincesList.get(itemIndex).getRegionCode()))
			{
				convertView.setSelected(true);
			}
			
			return convertView;
		}
		
	}
	
	/**
	 * View lookup cached in each province row's tag.
	 */
	private class ViewHolder{
		TextView tvProviceName;
	}
	
	//传递过程中的省份对象
	private class ProvinceHolderCls{
		Province province;
		View selectView;
		int position;
		/**
		 * Filled on the worker thread with 不限 plus the matching cities before the holder is sent
		 * in INIT_CITIES_BY_PROVINCEID.
		 */
		List<City> cities=new ArrayList<City>(); //该省份的城市列表
		
		public ProvinceHolderCls(int pos,View view,Province prov){
			this.province=prov;
			this.selectView=view;
			this.position=pos;
		}
	}
	
	//传递过程中的城市列表对象
	private class AreaHolderCls{
		/**
		 * Container of the clicked city's area rows; parentId is that city's code, used to filter
		 * areasList.
		 */
		LinearLayout lay_areas;
		String parentId;
		List<Area> areas=new ArrayList<Area>(); //该城市的地区列表
		
		public AreaHolderCls(LinearLayout layAreas,String cityId){
			this.lay_areas=layAreas;
			this.parentId=cityId;
		}
	}
}
