/*
 * Runs an unbound Android service that takes a location fix after each start request and reports
 * it. onCreate configures a Baidu LocationClient once: high-accuracy mode, GPS on, gcj02
 * coordinates, no address. onStartCommand starts the client. The listener sends latitude and
 * longitude as a GET, passes any htmlVersion from a code-200 JSON reply to
 * HttpHelp.saveNewHtmlVersion, and then stops the client.
 */
package com.hl.lahuobao.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hl.lahuobao.enumtype.E_Encoding;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobao.util.T;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class BaiduLocationService extends Service {

	public LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so binding yields no interface; the service works through start requests.
		return null;
	}

	@Override
	public void onCreate() {
		T.show("BaiduLocationService_oncreate");
		initialGPS();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		T.show("BaiduLocationService_onStartCommand");
		// mLocationClient is set in onCreate, which the framework runs before onStartCommand. Each
		// start request therefore restarts location after the listener has stopped it.
		if (mLocationClient != null) {
			mLocationClient.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/*** 实例化百度定位 ***/
	public void initialGPS() {
		// 实例化LocationClient类
		mLocationClient = new LocationClient(getApplicationContext());
		// 注册监听函数
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);

		LocationClientOption option = new LocationClientOption();// 创建百度定位sdk参数对象
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
		option.setOpenGps(true);
		// 打开gps
		option.setCoorType("gcj02");// 设置国测局经纬度坐标系：gcj02
		option.setIsNeedAddress(false);// 返回的定位结果不包含地址信息
		mLocationClient.setLocOption(option);// 设置定位参数
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mLocationClient.stop();// 服务销毁时停止定位

	}

	/*** 百度定位监听函数 ***/
	private class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Builds the query suffix: latitude 30.5 and longitude 114.3 give &lat=30.5&lng=114.3,
			// which is inserted after userId=-1 and followed by &out=json.
			String sLocation = "&lat=" + location.getLatitude() + "&lng="
					+ location.getLongitude();

			sLocation = "https://www.freight.example/map/update-location.html?userId=-1" + sLocation +"&out=json";
			T.show("访问地址：" + sLocation );
			HttpUtils httpUtils = new HttpUtils();
			RequestParams requestParams = new RequestParams(E_Encoding.GBK.getString());
			HttpHelp.addHeards(requestParams, BaiduLocationService.this.getApplicationContext());
			httpUtils.configResponseTextCharset(E_Encoding.GBK.getString());
			httpUtils.send(HttpRequest.HttpMethod.GET, sLocation, requestParams, new RequestCallBack<String>() {
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					try {
						JSONObject object = new JSONObject(responseInfo.result);
						if (object.getInt("code") == 200) {
							if (!object.isNull("data")) {
								JSONObject dataJsonObject = object.getJSONObject("data");
								if (!dataJsonObject.isNull("htmlVersion")) {
									T.show("最新的版本号是：" + dataJsonObject.getString("htmlVersion"));
									// htmlVersion is read as a string and parsed with
									// Integer.parseInt. A non-numeric value throws
									// NumberFormatException, which the catch below logs.
									HttpHelp.saveNewHtmlVersion(BaiduLocationService.this.getApplicationContext(), Integer.parseInt(dataJsonObject.getString("htmlVersion")));
								}
							}
						}
					} catch (Exception e) {
						Log.e("LHBApplication", e.getMessage());
					}
				}
				
				@Override
				public void onFailure(HttpException e, String msg) {
					
				}
			});
			
			
			
			// Stops location as soon as a fix arrives, right after handing the request to
			// HttpUtils, so stopping doesn't wait for the reply. The next onStartCommand starts it
			// again.
			BaiduLocationService.this.mLocationClient.stop();
		}

	}

}
