/*
 * Hosts the main screen: four bottom tabs, each bound to one fragment. FragmentTabAdapter swaps
 * fragments into lay_body and keeps currIndex and the tabs' selected state in step. A click on the
 * second tab is allowed only if a showMall flag in the stored login JSON permits it, but a
 * 'com.gotumain' broadcast switches to that tab directly. Results from started activities go to a
 * registered FragmentListener; they can also refresh the current fragment or pass a closeUrl to
 * the fragment at index 3. The activity registers with ActyManager and registers its receiver in
 * onCreate, and undoes both in onDestroy.
 */
package com.hl.lahuobao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hl.lahuobao.controls.MyAlertDialog;
import com.hl.lahuobao.controls.MyDialog;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.enumtype.ERoleType;
import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.util.ActyManager;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabMainActivity extends FragmentActivity implements ActyManager.CloseAndRrfresh{

	final String TAG="TabMainActivity";
	FragmentTabAdapter tabAdapter;
	ArrayList<Fragment> fragmentsList;
	Enum roleType=ERoleType.DRIVER;
	FrameLayout lay_body;
	MyDialog mProgressDialog;
	MyAlertDialog mAlertDialog;
	Context mContext;

	@ViewInject(R.id.img_tab_specialline)
	ImageView img_tab_specialline;

	@ViewInject(R.id.txt_tab_specialline)
	TextView txt_tab_specialline;

	private GotoMallBroad broad;

	/**
	 * Indexed the same way as fragmentsList: position i in both refers to the same tab, and
	 * currIndex points into both.
	 */
	private LinearLayout[] tabs=new LinearLayout[4];

	/**
	 * 当前在第几个index上
	 */
	int currIndex = 0;

	private View.OnClickListener clickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs_main);
		// Injection has to happen before img_tab_specialline or txt_tab_specialline are used.
		ViewUtils.inject(this);
		mContext=this;
		mProgressDialog = MyProgressBar.createLoadingDialog(mContext,
				"正在加载");
		mAlertDialog=new MyAlertDialog(this).builder();
		mAlertDialog.setShowPosBtn(false);
		this.lay_body=(FrameLayout)this.findViewById(R.id.lay_body);
		// InitTextView must fill tabs before InitViewPager runs, because the adapter constructor
		// calls setOnClickListener on every entry of the array.
		InitTextView();
		InitViewPager();
		initbroad();
		ActyManager.getInstance().addMain(this);

		if(T.isShowAd(this)){
			AdDialog adDialog=new AdDialog(this);
			adDialog.show();
		}
	}
	
	/**
	 * 获取html版本号
	 * @return
	 */
	private int getHtmlVersionCode(){
		// Reads HtmlVersion with -1 meaning missing and raises any value at or below 1100 to 1100.
		// For example, -1 and 1050 both give 1100, while 1200 stays 1200.
		int def=1100;
		SharedPreferences preferences = mContext.getSharedPreferences("lahuobao",Context.MODE_PRIVATE);
		int htmlVersion= preferences.getInt("HtmlVersion",-1);
		if(htmlVersion<=def){
			htmlVersion=def;
		}
		return htmlVersion;
	}

	/**
	 * 初始化底部的4个tab
	 * @return void
	 */
	private void InitTextView() {

		tabs[0] = (LinearLayout) findViewById(R.id.lay_cargo_resource);
		tabs[1] = (LinearLayout) findViewById(R.id.lay_specialline);
		tabs[2] = (LinearLayout) findViewById(R.id.lay_order);
		tabs[3] = (LinearLayout) findViewById(R.id.lay_myself);

		tabs[currIndex].setSelected(true);
	}


	/**
	 * 初始化4个tab对应的Fragment
	 */
	private void InitViewPager() {
		fragmentsList = new ArrayList<Fragment>();

		Fragment cargoResourceFragment = CargoResourceFragment.newInstance("首页", null);
		Fragment specialLineFragment = PipeLineCargoListFragment.newInstance("专线", null);
		Fragment shopFragment=ShopFragment.newInstance("找车", null);
		Fragment mySelfFragment=MyFragment.newInstance("我的", null);

		fragmentsList.add(cargoResourceFragment);
		fragmentsList.add(specialLineFragment);
		fragmentsList.add(shopFragment);
		fragmentsList.add(mySelfFragment);

		tabAdapter=new FragmentTabAdapter(fragmentsList,R.id.lay_body,tabs);
	}



	/**
	 * 验证状态
	 * @return void
	 */
	protected void checkValidateState(){
		// The task runs synchronously on the calling thread through run(). Only the unRegister
		// callback does anything: it opens Certification_UserActivity with request code 1001.
		com.hl.lahuobao.common.ValidateTimerTask task = new com.hl.lahuobao.common.ValidateTimerTask(
				mContext, false, new com.hl.lahuobao.common.ValidateTimerTask.IValidateListener() {

			@Override
			public void onValidated() {

			}

			@Override
			public void onValidateFailed() {

			}

			@Override
			public void unRegister() {
				Intent certificationIntent=new Intent();
				certificationIntent.setClass(mContext, Certification_UserActivity.class);
				((TabMainActivity)mContext).startActivityForResult(certificationIntent, 1001);
			}

			@Override
			public void onDeny() {

			}

			@Override
			public void onWaitValidate() {

			}

			@Override
			public void onException(String error) {

			}
		});
		task.run();
	}

	public LinearLayout getMultiSelectPipeLinesView() {

		return null;
	}


	public interface FragmentListener{
		public void sentMsg(int requestCode, int resultCode,Intent data);
	}

	// 定义接口的实例化变量
	private FragmentListener fmgListener;

	// 设置接口的set方法
	public void setFragmentListener(FragmentListener fListener){
		// Only one listener is kept; a later call replaces the previous one. onActivityResult
		// passes every result to it before its own handling.
		this.fmgListener = fListener;
	}


	public void RedirctForResult(Class<LoginActivity> cls, TabMainActivity ctx,Bundle bundle) {
		Intent intent = new Intent();
		if(bundle!=null){
			intent.putExtras(bundle);
		}
		intent.setClass(this, cls);
		// Uses request code 1000; the result comes back through onActivityResult.
		startActivityForResult(intent, 1000);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		T.show("tabMainActivity_onactivityResult_"+requestCode+ "  "+resultCode+data);

		if(fmgListener!=null){
			fmgListener.sentMsg(requestCode, resultCode, data);
		}

		if(resultCode==Contant.RESULT_REFRESH){
			// The fragment at currIndex must implement WebViewBridgeCallbacks, or the cast throws
			// ClassCastException.
			Fragment fragment=fragmentsList.get(currIndex);
			/***
			 * 注意这里的fragment一定要转成WebViewBridgeCallbacks类型，否则即使子类实现了接口方法也没办法调用
			 */
			WebViewBridgeCallbacks web=(WebViewBridgeCallbacks)fragment;
			web.refresh();
		}


		// Relies on index 3 holding the MyFragment added in InitViewPager, and on data carrying a
		// closeUrl extra.
		if (resultCode == 303) {
			/***
			 * 出现303,是根据data传参获取closeUrl来关闭页面。网页关闭一个页面
			 */
			MyFragment myFragment = (MyFragment) fragmentsList
					.get(3);
			String closeUrl = data
					.getStringExtra( "closeUrl" );
			myFragment.routeCloseCallback(closeUrl);
		}

	}




	/**
	 * 底部tab与Fragment的切换
	 * **/
	private class FragmentTabAdapter {

		private List<Fragment> fragments; // 一个tab页面对应一个Fragment
		private int fragmentContainer;

		public FragmentTabAdapter(List<Fragment> fragments,
				int fragmentContentId, LinearLayout[] tabs) {
			this.fragments = fragments;
			this.fragmentContainer = fragmentContentId;
			// Only the first fragment is added here, which matches currIndex 0 and the tab
			// selected in InitTextView.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(fragmentContentId, fragments.get(0));
			ft.commit();

			for (int i = 0; i < tabs.length; i++) {
				tabs[i].setOnClickListener(new MyOnClickListener(i));
			}
		}

		/** 点击每个tab按钮的监听器 */
		public class MyOnClickListener implements View.OnClickListener {
			private int index = 0;

			public MyOnClickListener(int i) {
				index = i;
			}

			public void onClick(View v) {
				T.show("MyOnClickListener_index: " + index);
				// Tab 1 is shown only when isGotoMall returns true; otherwise just a message is
				// shown and currIndex stays as it was.
				if(index==1){
					/***
					 * 不允许进入商城时只输出提示
					 */
					boolean result=isGotoMall();
					if(result){
						if(currIndex != index){
							/* 实例化要切换的Fragment */
							Fragment fragment = fragments.get(index);
							/*得到FragmentTransaction*/
							FragmentTransaction ft = obtainFragmentTransaction(index);
							/*ft.replace(Fragment容器,所要替换到的Fragment)*/
							ft.replace(fragmentContainer, fragment);
							ft.commit();
							/* 把相应的TableButton设置成被选中 */
							tabs[currIndex].setSelected(false);
							tabs[index].setSelected(true);
							currIndex = index;
						}
					}else{
						T.show("mall_不能访问");
					}
				}else{
					// Clicking the tab that is already shown does nothing. replace takes the
					// current fragment out of the container, but its instance stays in the list
					// and is reused later.
					if(currIndex != index){
						/* 实例化要切换的Fragment */
						Fragment fragment = fragments.get(index);
						/*得到FragmentTransaction*/
						FragmentTransaction ft = obtainFragmentTransaction(index);
						/*ft.replace(Fragment容器,所要替换到的Fragment)*/
						ft.replace(fragmentContainer, fragment);
						ft.commit();
						/* 把相应的TableButton设置成被选中 */
						tabs[currIndex].setSelected(false);
						tabs[index].setSelected(true);
						currIndex = index;
					}
				}

			}

			private FragmentTransaction obtainFragmentTransaction(int index) {
				return getSupportFragmentManager().beginTransaction();
			}
		};

		/**
		 * 切换到指定的tab
		 * **/
		public void onPageSelected(int i) {
			/*如果要切换到的页签不是当前页，就进行更换fragment */
			if(currIndex != i){
				/*得到相应的Fragment*/
				Fragment fragment = fragments.get(i);
				/*得到FragmentTransaction*/
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				/*ft.replace(Fragment容器,所要替换到的Fragment)*/
				ft.replace(fragmentContainer, fragment);
				ft.commitAllowingStateLoss(); // 广播可能在界面停止后到达
				/* 把相应的TableButton设置成被选中 */
				tabs[currIndex].setSelected(false);
				tabs[i].setSelected(true);
				currIndex = i;
			}
		}


		//判断是否允许进入mall

		public boolean isGotoMall(){
			// Defaults to true. Missing loginInfo gives an empty string, which JSONObject rejects,
			// and a missing showMall key also throws; both end in the catch with true kept. Only
			// stored JSON such as {"showMall":false} blocks the tab.
			boolean showMall=true;
			SharedPreferences preferences = mContext.getSharedPreferences(
					"lahuobao",
					Context.MODE_PRIVATE
					);
			String identity = preferences.getString("loginInfo", "");
			try {
				JSONObject jobject = new JSONObject(identity);
				T.show("identity: ===>:"+jobject.toString());
				showMall=jobject.getBoolean("showMall");
				T.show("showMall:"+showMall);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return showMall;
		}


	}

	public void changeDriver(){
		Message msg=new Message();
		msg.what=1;
		// changeDriver and changeCargoer both post to mHandler, so the tab label and icon are
		// changed on the main thread whatever thread calls them.
		this.mHandler.sendMessage(msg);
	}

	public void changeCargoer(){
		Message msg=new Message();
		msg.what=2;
		this.mHandler.sendMessage(msg);
	}


	public class GotoMallBroad extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.gotumain")){
				T.show("onReceive_tabs");
				// Calls onPageSelected directly, so this path skips the isGotoMall check made on
				// tab clicks.
				tabAdapter.onPageSelected(1);
			}
		}

	}

	public void initbroad(){
		broad=new GotoMallBroad();
		IntentFilter filter=new IntentFilter("com.gotumain");
		// Registered here and unregistered in onDestroy through unregisterBroad.
		registerReceiver(broad, filter);
	}

	public void unregisterBroad(){
		// Skips unregistering when no receiver was created.
		if(broad!=null){
			unregisterReceiver(broad);
		}
	}



	private Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {

			// Cases 1 and 2 set the same icon and the same label.
			switch (msg.what) {
			case 1:
				img_tab_specialline.setImageResource(R.drawable.tab_shop_selector);
				txt_tab_specialline.setText("商城");
				break;

			case 2:
				img_tab_specialline.setImageResource(R.drawable.tab_shop_selector);
				txt_tab_specialline.setText("商城");
				break;

			default:
				break;
			}

		}

	};


	public void refreshSelf(){
		T.show("=====refrshSelf 主界面刷新了："+currIndex+"=======");
		// Same rule as in onActivityResult: the current fragment must implement
		// WebViewBridgeCallbacks for this cast to succeed.
		Fragment fragment=fragmentsList.get(currIndex);
		WebViewBridgeCallbacks web=(WebViewBridgeCallbacks)fragment;
		web.refresh();
	}

	public void colseSelf(){

	}


	@Override
	protected void onDestroy() {
		// Cleanup runs before super.onDestroy: it unregisters the receiver and removes the
		// activity from ActyManager, undoing what onCreate registered.
		unregisterBroad();
		ActyManager.getInstance().removeMain();
		super.onDestroy();
	}

}
