/*
 * Gathers the app's version name, its versioned external html folder, a recursive count of the
 * html files in assets, and preference-backed values. These values are the current and newest html
 * versions, the copied file count, request headers and the user's validation state. Every
 * preference access goes to the "lahuobao" file, which the ad and first-launch code also use.
 * Writes use commit(), so each save has finished when its method returns.
 */
package com.hl.lahuobao.httpkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;

import com.hl.lahuobao.entity.User;
import com.hl.lahuobao.enumtype.EValidateState;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.IOException;

public class HttpHelp {

	private static final String PREFS_NAME = "lahuobao";

	private static final String KEY_HTML_VERSION = "HtmlVersion";

	private static final String KEY_NEW_HTML_VERSION = "NewHtmlVersion";

	private static final String KEY_HTML_FILE_NUMBER = "HtmlFileNumber";

	private static final String KEY_VALIDATE_STATE = "validateState";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 获取应用的版本名(versionName)
	 */
	public static String getVersion(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An empty versionName makes the html folder name equal to webfolderName alone.
			return "";
		}
	}

	/**
	 * html文件的存储文件夹：外部存储/webfolderName+版本名，不存在时创建
	 * @return 文件夹的绝对路径
	 * @throws IOException 文件夹无法创建
	 */
	public static String getAppHtmlStorageFolder(Context context) throws IOException {
		// The folder name is the webfolderName string with the versionName appended, so
		// versionName "1.2" gives webfolderName followed by 1.2. Each app version therefore gets
		// its own folder.
		File file = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.webfolderName) + getVersion(context));
		// exists() is checked first because mkdirs() returns false when the folder already exists.
		if (!file.exists() && !file.mkdirs()) {
			throw new IOException("无法创建文件夹：" + file.getAbsolutePath());
		}
		return file.getAbsolutePath();
	}

	/**
	 * assets中html文件夹里的文件个数（包括子文件夹里的文件）
	 */
	public static int getHtmlFileNumber(Context context) {
		int number = 0;
		try {
			number = countAssetFiles(context.getAssets(), context.getResources().getString(R.string.webfolderName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return number;
	}

	private static int countAssetFiles(AssetManager assetManager, String dirPath) throws IOException {
		int number = 0;
		for (String name : assetManager.list(dirPath)) {
			String path = dirPath + "/" + name;
			// Any asset path that lists children is treated as a folder. A path that lists none is
			// counted as one file, which includes an empty folder.
			String[] children = assetManager.list(path);
			if (children != null && children.length > 0) {
				// 子文件夹，递归统计
				number += countAssetFiles(assetManager, path);
			} else {
				number++;
			}
		}
		return number;
	}

	/**
	 * 上次copy时保存的html文件个数
	 */
	public static int getSaveHtmlFileNumber(Context context) {
		return getPreferences(context).getInt(KEY_HTML_FILE_NUMBER, 0);
	}

	public static void saveHtmlFileNumber(Context context, int number) {
		SharedPreferences.Editor et = getPreferences(context).edit();
		et.putInt(KEY_HTML_FILE_NUMBER, number);
		et.commit();
	}

	/**
	 * 当前html版本号
	 */
	public static int getHtmlVersion(Context context) {
		// Defaults to -1 when never saved, while getNewHtmlVersion defaults to 0, so with neither
		// saved the current version is the lower one.
		return getPreferences(context).getInt(KEY_HTML_VERSION, -1);
	}

	public static void saveHtmlVersion(Context context, int version) {
		SharedPreferences.Editor et = getPreferences(context).edit();
		et.putInt(KEY_HTML_VERSION, version);
		et.commit();
	}

	/**
	 * 服务器上最新的html版本号
	 */
	public static int getNewHtmlVersion(Context context) {
		return getPreferences(context).getInt(KEY_NEW_HTML_VERSION, 0);
	}

	public static void saveNewHtmlVersion(Context context, int version) {
		SharedPreferences.Editor et = getPreferences(context).edit();
		et.putInt(KEY_NEW_HTML_VERSION, version);
		et.commit();
	}

	/**
	 * 添加请求头 cookie 和 mobileTicket
	 */
	public static void addHeards(RequestParams params, Context context) {
		SharedPreferences preferences = getPreferences(context);
		// A missing value is sent as an empty header value rather than being left out.
		params.addHeader("cookie", preferences.getString("cookie", ""));
		params.addHeader("mobileTicket", preferences.getString("mobileTicket", ""));
	}

	/**
	 * 本地保存的认证状态
	 */
	public static short getAuthenticationState(Context context) {
		// Stored as an int and narrowed to short. When nothing has been saved it falls back to the
		// value of NO_VALIDATE.
		return (short) getPreferences(context).getInt(KEY_VALIDATE_STATE, EValidateState.NO_VALIDATE.getValue());
	}

	/**
	 * 保存用户的认证状态
	 */
	public static void updateUserState(User user, Context context) {
		SharedPreferences.Editor et = getPreferences(context).edit();
		// The Short returned by getValidateState() is unboxed to an int for putInt.
		et.putInt(KEY_VALIDATE_STATE, user.getValidateState());
		et.commit();
	}
}
