/*
 * Opens the server's insurance payment page for a waybill in a WebView and sends the saved session
 * cookie and mobile ticket as request headers. onCreate picks the cargo-owner or driver page from
 * the InsuranceType extra and builds the query from waybillId, cargoType and paymentMethod.
 * MyWebViewClient then routes later navigations: outside sites open in the browser, the
 * shipping-detail page is replaced by the mobile waybill detail page, and other URLs are reloaded
 * through addHeader.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hl.lahuobao.enumtype.EInsuranceType;
import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class InsuranceBuyWebAcitivty extends Activity {
	
	@ViewInject(R.id.webview)
	private WebView webview;	
	
	@ViewInject(R.id.btn_back)
	private LinearLayout btn_back;	
	
	private WebViewBridge bridge;	
	private String wayBillId;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insurance_buy_web_lay);
		ViewUtils.inject(this);
		mContext = this;
		// Set before anything else so that every way of leaving the activity returns
		// RESULT_REFRESH to the caller.
		this.setResult(Contant.RESULT_REFRESH); // 返回时刷新打开它的页面
		btn_back.setOnClickListener(clickListener);
	
		bridge = new WebViewBridge(webview);
		webview.setWebViewClient(new MyWebViewClient());
		// Without extras nothing is loaded and the WebView stays blank.
		if (getIntent().getExtras() != null) {
			wayBillId = String.valueOf(getIntent().getExtras().getInt("waybillId"));
			// Only cargoType is URL-encoded; insuredAmount and the numeric values are appended as
			// they are.
			String cargoType = Uri.encode(getIntent().getExtras().getString("cargoType"));
			String paymentMethod = String.valueOf(getIntent().getExtras().getInt("paymentMethod"));
			// getShort defaults to DRIVERPAY, so a missing extra or any value other than
			// CARGOOWNERPAYN loads the driver page.
			if (getIntent().getExtras().getShort("InsuranceType", EInsuranceType.DRIVERPAY.getType()) == EInsuranceType.CARGOOWNERPAYN.getType()) { 
				// 货主买保险
				String insuredAmount = getIntent().getExtras().getString("insuredAmount");
				addHeader(webview, "https://www.freight-app.example".concat("/insurance/cargo-owner/pay-insurance-mobile.html").concat("?insuredAmount=")+insuredAmount+ "&waybillId="+wayBillId+"&cargoType="+cargoType+"&paymentMethod="+paymentMethod);
			}else{
				//司机买保险
				addHeader(webview, "https://www.freight-app.example".concat("/insurance/driver/pay-insurance-mobile.html").concat("?waybillId="+wayBillId+"&cargoType="+cargoType+"&paymentMethod="+paymentMethod));
			}
		}		
	}

	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URLs containing "wvjb" are not loaded here, and returning true means the WebView
			// never navigates on its own.
			if (!url.contains("wvjb")) {
				if (WebViewBridge.isOutsideSite(url)) { // 外部网站交给浏览器打开，不带登录信息
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else if (url.contains("/waybill/cargo-owner/shipping-detail.html")) {
					String mobileUrl = "https://www.freight-app.example".concat("/m/cargo-owner-waybill-detail.html?waybillId=" + wayBillId);
					addHeader(view, mobileUrl);
				}else{
					addHeader(view, url);					
				}
			}
			return true;
		}
	}


	/**
	 * Missing preferences become empty header values, and the headers apply only to this one load
	 * call.
	 */
	public void addHeader(WebView webView, String url) {
		Map<String, String> extraHeaders = new HashMap<String, String>();
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
		String  sessionId = mSharedPreferences.getString("cookie", "");
		extraHeaders.put("cookie", sessionId);
		String identityTicket = mSharedPreferences.getString("mobileTicket", "");
		extraHeaders.put("mobileTicket", identityTicket);
		webView.loadUrl(url, extraHeaders);
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				InsuranceBuyWebAcitivty.this.finish();
				break;
			default:
				break;
			}
		}
	};

}
