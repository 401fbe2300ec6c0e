/*
 * Builds a loading dialog around a tip text but does not show it. The caller gets a MyDialog and
 * decides when to show and dismiss it.
 */
package com.hl.lahuobao.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hl.lahuobaohuo.R;

/**
 * 加载中的对话框
 */
public class MyProgressBar {

	/**
	 * 创建加载对话框
	 * @param context
	 * @param msg 提示文字
	 * @return
	 */
	public static MyDialog createLoadingDialog(Context context, String msg) {
		// The view is inflated without a parent because setContentView attaches it afterwards.
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		// 提示文字
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);

		MyDialog loadingDialog = new MyDialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(v);
		return loadingDialog;
	}
}
