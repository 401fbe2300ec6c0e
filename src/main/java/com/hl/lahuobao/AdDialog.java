/*
 * Shows the daily ad dialog with a close button, and each time it is shown clears the shared
 * "ad_data_first" flag so the ad stays hidden until that flag is set again.
 */
package com.hl.lahuobao;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.hl.lahuobaohuo.R;

/**
 * 每日广告对话框
 */
public class AdDialog extends Dialog {

	public AdDialog(Context context) {
		super(context, R.style.adDialog);
		setContentView(R.layout.custom_dialog);
		// 关闭按钮
		findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing only dismisses the dialog, because show() has already cleared the flag.
				dismiss();
			}
		});
	}

	@Override
	public void show() {
		super.show();
		// 今天的广告已经显示，等DataChangeBroadcast再次设置ad_data_first后才显示
		SharedPreferences.Editor editor = getContext().getSharedPreferences("lahuobao", Context.MODE_PRIVATE).edit();
		editor.putBoolean("ad_data_first", false);
		editor.commit();
	}
}
