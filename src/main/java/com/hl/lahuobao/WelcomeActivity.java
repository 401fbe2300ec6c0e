/*
 * Shows the first-launch guide screen. Its open button records that the app is past its first
 * launch and then switches to the main tab screen.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.hl.lahuobaohuo.R;

/**
 * 引导界面（第一次启动时显示）
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 记录已经不是第一次登录
				SharedPreferences.Editor editor = getSharedPreferences("lahuobao", Context.MODE_PRIVATE).edit();
				editor.putBoolean("isFirstLogin", false);
				editor.commit();
				// 进入主界面
				Intent intent = new Intent(WelcomeActivity.this, TabMainActivity.class);
				startActivity(intent);
				// finish() takes the guide off the back stack, so pressing Back on the main screen
				// does not return here.
				finish();
			}
		});
	}
}
