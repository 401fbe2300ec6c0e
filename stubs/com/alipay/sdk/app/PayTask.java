// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; billing): pay() takes no money and answers
// unpaid, "resultStatus={6001};memo={用户取消};result={}" (the user cancelled). Only a test may make it
// answer another resultStatus (e.g. "9000", paid), by its own call to PayTask.setAnswer(resultStatus);
// the app never calls setAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String answerStatus = "6001";

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** For tests only: the resultStatus pay() answers from now on ("6001", unpaid, by default). */
	public static void setAnswer(String resultStatus) {
		answerStatus = resultStatus;
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		String memo = "6001".equals(answerStatus) ? "用户取消" : "";
		return "resultStatus={" + answerStatus + "};memo={" + memo + "};result={}";
	}
}
