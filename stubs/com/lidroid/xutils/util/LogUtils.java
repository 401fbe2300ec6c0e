// Stand-in for xUtils' LogUtils (com.lidroid.xutils): error and verbose logging to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "xUtils";

	public static void e(String content) {
		Log.e(TAG, String.valueOf(content));
	}

	public static void v(String content) {
		Log.v(TAG, String.valueOf(content));
	}
}
