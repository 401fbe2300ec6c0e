package com.hl.lahuobao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** What the tests do as the host and as the page: wait for worker threads, call callNative.send, read what the page received. */
final class Host {

	/** Runs the main looper until the condition holds; work on worker threads gets up to ten seconds. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms give the ten seconds.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// idle only runs main-looper tasks. The sleep gives worker threads time to post their
			// results.
			Thread.sleep(50);
		}
		// When time runs out, the test fails with this message.
		assertTrue("condition reached in time", false);
	}

	/** The page's call: callNative.send(json) on the WebView's bridge. */
	static JSONObject send(WebView webView, String json) throws Exception {
		WebViewBridge.JavaScriptInterface page = (WebViewBridge.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("callNative");
		return new JSONObject(page.send(json));
	}

	/** The last object the page received through webViewBridge.receive, or null. */
	static JSONObject received(WebView webView) throws Exception {
		String url = shadowOf(webView).getLastLoadedUrl();
		String prefix = "javascript:webViewBridge.receive('";
		// Any other last load, such as a plain page url, counts as nothing received.
		if (url == null || !url.startsWith(prefix))
			return null;
		// Cuts off the prefix and the closing "');". For example,
		// "javascript:webViewBridge.receive('{\"code\":1}');" gives {"code":1}.
		return new JSONObject(url.substring(prefix.length(), url.length() - "');".length()));
	}
}
