// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; billing): pay() takes no money and always
// answers unpaid, "resultStatus={6001};memo={用户取消};result={}" (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
