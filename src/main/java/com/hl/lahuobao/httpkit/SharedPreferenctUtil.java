/*
 * Stores and reads string values in one private SharedPreferences file used by both methods; a
 * missing key reads back as the empty string.
 */
package com.hl.lahuobao.httpkit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferenctUtil {

	/**
	 * 添加SharedPreference的值，如果存在就先移除旧的再添加新的
	 * 
	 * @param context
	 * @param name
	 * @param value
	 */
	public static void addValue(Context context, String name, String value) {
		SharedPreferences spf = context.getSharedPreferences("lahuobao",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor et = spf.edit();
		if (!TextUtils.isEmpty(spf.getString(name, ""))) {
			et.remove(name);
		}
		et.putString(name, value);
		// commit writes synchronously, and its boolean success result is ignored.
		et.commit();
	}

	/**
	 * 得到SharedPreference中的值
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static String getValue(Context context, String name) {
		SharedPreferences spf = context.getSharedPreferences("lahuobao",
				Activity.MODE_PRIVATE);
		return spf.getString(name, "");
	}

}
