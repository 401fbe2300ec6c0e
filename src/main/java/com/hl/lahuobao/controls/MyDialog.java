/*
 * A Dialog that runs one optional callback just before it closes. The callback can be set ahead of
 * time or passed to dismiss itself.
 */
package com.hl.lahuobao.controls;

import android.app.Dialog;
import android.content.Context;

public class MyDialog extends Dialog{
	private IOnDismissListner dismissListner;
	public MyDialog(Context context, int theme) {
		super(context, theme);
	}
	public MyDialog(Context context) {
		super(context);
	}

	public MyDialog setDismissListener(IOnDismissListner listner){
		this.dismissListner=listner;
		return this;
	}
	public void dismiss() {
		if(dismissListner!=null)
			dismissListner.onDismissListener();
		super.dismiss();
	}
	/**
	 * Replaces any stored callback, so this one also runs on later dismiss calls.
	 */
	public void dismiss(IOnDismissListner listner){
		dismissListner=listner;
		dismiss();
	}
	
	public interface IOnDismissListner{
		void onDismissListener();
	}
	
	
}
