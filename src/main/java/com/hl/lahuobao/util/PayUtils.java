/*
 * Runs an Alipay payment and reports the outcome to the web page. apply builds an order string and
 * calls PayTask.pay on a new thread because the call blocks, then posts the raw result to a
 * main-looper Handler. The Handler extracts resultStatus and sends it through the WebViewBridge as
 * JSON with actionResult set to customAliPay. The constructor casts its Context to Activity, so
 * callers must pass an Activity.
 */
package com.hl.lahuobao.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.hl.lahuobao.WebViewBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付（customAliPay）
 */
public class PayUtils {

	private static final int SDK_PAY_FLAG = 1;

	private Activity mActivity;

	private WebViewBridge bridge;

	/**
	 * 支付结果在主线程回传给网页
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG:
				String resultStatus = getResultStatus((String) msg.obj);
				T.show("支付结果：" + msg.obj);
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("actionResult", "customAliPay");
					jsonObject.put("resultStatus", resultStatus);
					bridge.sendToReceive(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};

	public PayUtils(Context context, WebViewBridge bridge) {
		this.mActivity = (Activity) context;
		this.bridge = bridge;
	}

	/**
	 * 调用支付宝SDK支付
	 * @param money 金额
	 * @param outTradeNo 商户订单号
	 */
	public void apply(String money, String outTradeNo) {
		final String orderInfo = getOrderInfo(money, outTradeNo);
		// 支付是耗时操作，在子线程中调用
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(mActivity);
				String result = alipay.pay(orderInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		new Thread(payRunnable).start();
	}

	/**
	 * 创建订单信息（不含任何密钥和签名）
	 */
	private String getOrderInfo(String money, String outTradeNo) {
		// Every value is wrapped in double quotes; order A1 with money 10.00 gives
		// out_trade_no="A1"&subject=...&total_fee="10.00" followed by the fixed fields.
		String orderInfo = "out_trade_no=" + "\"" + outTradeNo + "\"";
		orderInfo += "&subject=" + "\"拉货宝\"";
		orderInfo += "&total_fee=" + "\"" + money + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		return orderInfo;
	}

	/**
	 * 从支付结果中取出 resultStatus，如 resultStatus={6001};memo={...};result={}
	 */
	private String getResultStatus(String rawResult) {
		String resultStatus = "";
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus")) {
				// For resultStatus={6001} the substring runs from just after "={" to the last "}",
				// giving 6001. If no part starts with resultStatus, the result stays empty.
				resultStatus = resultParam.substring(resultParam.indexOf("={") + 2, resultParam.lastIndexOf("}"));
			}
		}
		return resultStatus;
	}
}
