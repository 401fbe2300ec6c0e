/*
 * Checks the two payment actions a DetailActivity page can send. customAliPay replies at once and
 * reports its outcome to the page later. AliPay starts CustomAplipayWalletActivity for a result,
 * passing the page's identification code.
 */
package com.hl.lahuobao;

import static com.hl.lahuobao.DetailActivityTest.open;
import static com.hl.lahuobao.DetailActivityTest.route;
import static com.hl.lahuobao.DetailActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.hl.lahuobaohuo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** CustomAliPay pays through PayUtils and the Alipay stand-in (unpaid); AliPay opens the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@Test
	public void customAliPayTellsThePageTheUnpaidOutcome() throws Exception {
		WebView page = web(open(route("支付", "pay.html")));
		assertEquals(1, Host.send(page, "{action:'customAliPay',parameters:{money:'0.01',out_trade_no:'LHB20160301001'}}").getInt("code"));
		// The outcome comes back later, so the test idles until a javascript: URL has loaded on
		// the page; here the reported resultStatus is 6001.
		Host.idleUntil(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
		JSONObject outcome = Host.received(page);
		assertEquals("customAliPay 6001", outcome.getString("actionResult") + " " + outcome.getString("resultStatus"));
	}

	@Test
	public void aliPayOpensTheWalletWithItsCode() throws Exception {
		DetailActivity detail = open(route("钱包", "wallet.html"));
		Host.send(web(detail), "{action:'AliPay',parameters:{identificationCode:'W7788'}}");
		ShadowActivity.IntentForResult wallet = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(CustomAplipayWalletActivity.class.getName(), wallet.intent.getComponent().getClassName());
		assertEquals("W7788", wallet.intent.getStringExtra("identificationCode"));
		// Builds the wallet screen from the exact intent that was started and checks that its
		// WebView exposes the callNative object to JavaScript.
		Activity shown = Robolectric.buildActivity(CustomAplipayWalletActivity.class, wallet.intent).setup().get();
		assertNotNull(shadowOf((WebView) shown.findViewById(R.id.webView)).getJavascriptInterface("callNative"));
	}
}
