/*
 * Handles JPush broadcasts. It logs registration IDs, custom messages, notification arrivals,
 * rich-push callbacks and connection changes. When the user opens a notification, it starts
 * TabMainActivity; if the notification's extra JSON carries a known type, it then starts
 * DetailActivity on a page chosen by that type. Each show method puts title, url and queryString
 * (showAnyPage also target) in a Bundle and starts DetailActivity with CLEAR_TOP and NEW_TASK.
 */
package com.hl.lahuobao.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hl.lahuobao.DetailActivity;
import com.hl.lahuobao.TabMainActivity;
import com.ta.utdid2.android.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        // extras holds the notification's extra JSON text; it is read up front for every action
        // but parsed only when a notification is opened.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Dispatch compares the action string; only the notification-opened branch starts
        // activities.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
      
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // The main screen is started for every opened notification, with all of its extras
            // copied, before any detail page chosen below.
            Intent i = new Intent(context, TabMainActivity.class);  //自定义打开的界面
    	   i.putExtras(bundle);
    	   // NEW_TASK is needed because a receiver's Context is not an Activity, and startActivity
    	   // from such a Context requires it.
    	   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	   context.startActivity(i);
    	   
    	   if (extras == null) // 通知没有附加数据：只打开主界面
    		   return;
    	   try {
			JSONObject jsonObject = new JSONObject(extras);
			// getString throws JSONException when type is missing; the catch below logs it, and
			// only the main screen is opened.
			String type = jsonObject.getString("type");
			
			// The checks are separate ifs, but each compares with a different literal, so at most
			// one show method runs. An unknown type opens nothing more.
			if (type.equals("APPLY_DEAL")) {
				showQuotation(context, jsonObject);
			}
			
			if (type.equals("ADD_QUOTATION")) {
				showPublish(context, jsonObject);
			}
			
			
			if (type.equals("NEW_CARGO")) {// 司机-有新货源
				showCargo(context, jsonObject);
			}
			
			if (type.equals("CARGO_DRIVER")) {// 司机-货源消息
				showCargoForDriver(context, jsonObject);
			}
			
			if (type.equals("CARGO_CARGO_OWNER")) {// 货主-货源消息
				showCargoForCargoOwner(context, jsonObject);
			}
			
			if (type.equals("WAYBILL_DRIVER")) {// 司机-运单消息
				showWaybillForDriver(context, jsonObject);
			}
			
			if (type.equals("WAYBILL_CARGO_OWNER")) {// 货主-运单消息
				showWaybillForCargoOwner(context, jsonObject);
			}
			
			if (type.equals("SHOW_ANY_PAGE")) {// 打开任意的页面
				showAnyPage(context, jsonObject);
			}
			
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
        	// false is the value used when the extra is absent.
        	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        	Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
        	Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

	/**
	 * Opens the driver's cargo detail page for the payload's cargoId. For example, cargoId 42
	 * gives the queryString goFrom=home&currentSelectCargo=42, the same bundle showCargoForDriver
	 * builds.
	 */
	private void showCargo(Context context, JSONObject jsonObject) throws JSONException {
		String cargoId = jsonObject.getString("cargoId");
		
		Bundle bundle = new Bundle();
		 String url = "cargo-detail-driver.html";
		 String queryString = "goFrom=home&currentSelectCargo=" + cargoId;
		 bundle.putString("title", "货源详情");
		 bundle.putString("url", url);
		 bundle.putString("queryString", queryString);
		 
		 Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DetailActivity.class);
			context.startActivity(intent);
	}
	
	/**
	 * 打开报价对应的货源详情
	 * @param context
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void showQuotation(Context context, JSONObject jsonObject) throws JSONException {
		 // currentSelectCargo, currentQuoteId and vehicleId must all be present, or JSONException
		 // is thrown before anything starts. For example, 42 and 7 give
		 // currentSelectCargo=42&goFrom=myQuotes&v=7.
		 String cargoId = jsonObject.getString("currentSelectCargo");
		 String quoteId = jsonObject.getString("currentQuoteId");
		 String vehicleId = jsonObject.getString("vehicleId");
		 
		 String url = "cargo-detail-driver.html";
		 String queryString = "currentSelectCargo=" + cargoId
					+ "&goFrom=myQuotes" + "&v=" + quoteId; 
		 
		 Bundle bundle = new Bundle();
		 bundle.putString("title", "货源详情");
		 bundle.putString("url", url);
		 bundle.putString("queryString", queryString);
		 
		 Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DetailActivity.class);
			context.startActivity(intent);
	}
	
	
	/**
	 * Opens the cargo owner's cargo detail page for currentSelectCargo. For example, 42 gives
	 * currentSelectCargo=42, the same bundle showCargoForCargoOwner builds.
	 */
	private void showPublish(Context context, JSONObject jsonObject) throws JSONException {
		String cargoId = jsonObject.getString("currentSelectCargo");
		
		String url = "cargo-detail-cargo-owner.html";
		String queryString = "currentSelectCargo=" + cargoId; 
		 Bundle bundle = new Bundle();
		 bundle.putString("title", "货源详情");
		 bundle.putString("url", url);
		 bundle.putString("queryString", queryString);
		 
		 Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DetailActivity.class);
			context.startActivity(intent);
	}
	
	/**
	 * Same page, title and queryString as showCargo, keyed by cargoId.
	 */
	private void showCargoForDriver(Context context, JSONObject jsonObject) throws JSONException {
		String cargoId = jsonObject.getString("cargoId");
		
		Bundle bundle = new Bundle();
		 String url = "cargo-detail-driver.html";
		 String queryString = "goFrom=home&currentSelectCargo=" + cargoId;
		 bundle.putString("title", "货源详情");
		 bundle.putString("url", url);
		 bundle.putString("queryString", queryString);
		 
		 Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DetailActivity.class);
			context.startActivity(intent);
	}
	
	/**
	 * Same page, title and queryString as showPublish, keyed by currentSelectCargo.
	 */
	private void showCargoForCargoOwner(Context context, JSONObject jsonObject) throws JSONException {
		String cargoId = jsonObject.getString("currentSelectCargo");
		
		String url = "cargo-detail-cargo-owner.html";
		String queryString = "currentSelectCargo=" + cargoId; 
		 Bundle bundle = new Bundle();
		 bundle.putString("title", "货源详情");
		 bundle.putString("url", url);
		 bundle.putString("queryString", queryString);
		 
		 Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, DetailActivity.class);
			context.startActivity(intent);
		
	}
	
	/**
	 * Opens the driver's waybill detail page. For example, waybillId 15 gives waybillId=15; a
	 * missing waybillId throws JSONException.
	 */
	private void showWaybillForDriver(Context context, JSONObject jsonObject) throws JSONException {
		String waybillId = jsonObject.getString("waybillId");
		
		Bundle bundle = new Bundle();
		String url = "driver-waybill-detail.html";
		String queryString = "waybillId=" + waybillId;
		bundle.putString("title", "运单详情");
		bundle.putString("url", url);
		bundle.putString("queryString", queryString);
		
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, DetailActivity.class);
		context.startActivity(intent);
		
	}
	
	/**
	 * Same as showWaybillForDriver but opens the cargo owner's waybill detail page.
	 */
	private void showWaybillForCargoOwner(Context context, JSONObject jsonObject) throws JSONException {
		String waybillId = jsonObject.getString("waybillId");
		
		Bundle bundle = new Bundle();
		String url = "cargo-owner-waybill-detail.html";
		String queryString = "waybillId=" + waybillId;
		bundle.putString("title", "运单详情");
		bundle.putString("url", url);
		bundle.putString("queryString", queryString);
		
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, DetailActivity.class);
		context.startActivity(intent);
		
	}
	
	/**
	 * Lets the payload choose the page: url, title and target are required and copied as given, so
	 * a missing one throws JSONException before anything starts.
	 */
	private void showAnyPage(Context context, JSONObject jsonObject) throws JSONException {
		String url = jsonObject.getString("url");
		String title = jsonObject.getString("title");
		String target = jsonObject.getString("target");
		
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putString("target", target);
		
		// optString returns "" for a missing key, so the empty check leaves queryString out of the
		// bundle rather than storing an empty value.
		String queryString = jsonObject.optString("queryString");
		if (!StringUtils.isEmpty(queryString)) {
			bundle.putString("queryString", queryString);
		}
		
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, DetailActivity.class);
		context.startActivity(intent);
	}

	// 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification ID is read as an int and the connection flag as a boolean, because
        // those extras are stored with those types. Every other key is read as a String, which
        // gives null for a value of another type.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    

	
}
