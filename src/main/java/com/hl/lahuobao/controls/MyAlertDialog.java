/*
 * Builds a custom alert dialog through chained calls. builder() must run first, because it
 * inflates the layout, finds the title, message and two buttons, and creates the Dialog that every
 * setter and show() then use. Each button click runs the caller's listener, if one was given, and
 * then dismisses the dialog. show() applies the positive-button visibility last, so setShowPosBtn
 * can be called at any point before it.
 */
package com.hl.lahuobao.controls;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hl.lahuobaohuo.R;

/**
 * 自定义提示框
 */
public class MyAlertDialog {

	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;

	/**
	 * 是否显示确定(右边)按钮
	 */
	private boolean showPosBtn = true;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.alertdialog, null);

		// 获取自定义Dialog布局中的控件
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		txt_title.setText(title);
		return this;
	}

	public MyAlertDialog setMsg(String msg) {
		txt_msg.setText(msg);
		return this;
	}

	public MyAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public MyAlertDialog setShowPosBtn(boolean showPosBtn) {
		this.showPosBtn = showPosBtn;
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(btn_pos, text, listener);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(btn_neg, text, listener);
		return this;
	}

	/**
	 * 按钮点击后先回调（可以为空），再关闭对话框
	 */
	private void setButton(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// The dialog is dismissed after the listener returns, so the listener runs while
				// the dialog is still showing, and a listener that throws skips the dismiss.
				dialog.dismiss();
			}
		});
	}

	public void show() {
		// GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
		btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
		dialog.show();
	}
}
