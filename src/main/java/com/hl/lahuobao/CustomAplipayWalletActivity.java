/*
 * Shows the detail layout and wraps its WebView in a WebViewBridge; no page is loaded into the
 * view here.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.hl.lahuobaohuo.R;

public class CustomAplipayWalletActivity extends Activity {
	
	private WebView webview;
	private WebViewBridge bridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		webview = (WebView) findViewById(R.id.webView);
		bridge = new WebViewBridge(webview);
	}
	
	
}
