/*
 * Shows and hides a MyDialog by sending messages to itself: what 1 shows it, and what 2 dismisses
 * it only if it is showing. The change therefore runs on the thread whose looper the handler was
 * created on, whoever calls the helpers. Other what values are ignored.
 */
package com.hl.lahuobao.common;

import android.os.Handler;
import android.os.Message;

import com.hl.lahuobao.controls.MyDialog;

public class LoadingHandler extends Handler {

	public MyDialog getmProgressDialog() {
		return mProgressDialog;
	}

	public void setmProgressDialog(MyDialog mProgressDialog) {
		this.mProgressDialog = mProgressDialog;
	}

	private MyDialog mProgressDialog;

	public LoadingHandler(MyDialog progressDialog) {
		setmProgressDialog(progressDialog);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Unlike case 2, there is no null check here, so a dialog must be set before
			// showProgressDialog is called.
			mProgressDialog.show();
			break;
		case 2:
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	public void showProgressDialog() {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = 1;
		LoadingHandler.this.sendMessage(loadingMsgMessage);
	}

	protected void hiddenProgress() {		
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = 2;
		LoadingHandler.this.sendMessage(loadingMsgMessage);
	}

}
