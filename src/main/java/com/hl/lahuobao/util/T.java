/*
 * Writes debug and info logs under one tag and tracks the daily ad flag in shared preferences.
 * isShowAd must run before clearAdState, because it stores the application context that
 * clearAdState needs; until then clearAdState does nothing.
 */
package com.hl.lahuobao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 日志与广告状态工具类
 */
public class T {

	private static final String TAG = "lahuobao";

	/**
	 * isShowAd 时保存的应用上下文，clearAdState 用它清除广告状态
	 */
	private static Context mAppContext;

	/**
	 * 调试日志
	 */
	public static void show(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * 信息日志
	 */
	public static void r(String msg) {
		Log.i(TAG, msg);
	}

	/**
	 * 是否需要显示广告（DataChangeBroadcast 每天设置 ad_data_first）
	 */
	public static boolean isShowAd(Context context) {
		mAppContext = context.getApplicationContext();
		SharedPreferences preferences = mAppContext.getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
		// Defaults to false, so no ad shows until the flag has been set.
		return preferences.getBoolean("ad_data_first", false);
	}

	/**
	 * 清空广告状态
	 */
	public static void clearAdState() {
		if (mAppContext != null) {
			SharedPreferences.Editor editor = mAppContext.getSharedPreferences("lahuobao", Context.MODE_PRIVATE).edit();
			editor.putBoolean("ad_data_first", false);
			editor.commit();
		}
	}
}
