/*
 * Starts the location service once, when the application process is created and before any
 * activity runs.
 */
package com.hl.lahuobao;

import android.app.Application;
import android.content.Intent;

import com.hl.lahuobao.services.BaiduLocationService;

public class LHBApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// 启动百度定位服务（定位后保存服务器上最新的html版本号）
		startService(new Intent(this, BaiduLocationService.class));
	}
}
