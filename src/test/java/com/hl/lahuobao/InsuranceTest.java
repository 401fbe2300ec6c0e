/*
 * Exercises the PublicPolicy page action. From a DetailActivity it must start
 * InsuranceBuyWebAcitivty for a result with request code 200. That screen's WebView loads the
 * cargo-owner or driver insurance page under HOST, with a query built from the action's parameters
 * and with the cookie and mobileTicket values from the "lahuobao" preferences as headers. Links
 * under HOST load in place with those headers, others go to an ACTION_VIEW intent, and leaving
 * sets RESULT_REFRESH.
 */
package com.hl.lahuobao;

import static com.hl.lahuobao.DetailActivityTest.open;
import static com.hl.lahuobao.DetailActivityTest.route;
import static com.hl.lahuobao.DetailActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobaohuo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** PublicPolicy -> InsuranceBuyWebAcitivty, the cargo-owner or driver page with cookie and mobileTicket headers. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

	/**
	 * Every in-app URL asserted below starts with this host, and a link on any other host counts
	 * as outside.
	 */
	private static final String HOST = "https://www.freight-app.example";

	/** The page's PublicPolicy call on a detail page, and the insurance screen it opens. */
	private static ActivityController<InsuranceBuyWebAcitivty> buy(int insuranceType) throws Exception {
		DetailActivity detail = open(route("运单", "waybill.html"));
		// InsuranceType chooses the page: 2 leads to the cargo-owner path and 1 to the driver
		// path.
		Host.send(web(detail), "{action:'PublicPolicy',parameters:{waybillId:'88',cargoType:'钢材',paymentMethod:'1',InsuranceType:'"
				+ insuranceType + "',insuredAmount:'5000'}}");
		// Robolectric only records the started activity, so the test pops the recorded intent and
		// its request code.
		ShadowActivity.IntentForResult policy = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(200, policy.requestCode);
		// The recorded intent is replayed to build the insurance screen the way the system would
		// launch it.
		return Robolectric.buildActivity(InsuranceBuyWebAcitivty.class, policy.intent).setup();
	}

	@Test
	public void policyOpensTheInsurancePageWithHeadersAndLeavingRefreshes() throws Exception {
		// The preferences are written before buy, because the screen reads them when it first
		// loads its page.
		RuntimeEnvironment.getApplication().getSharedPreferences("lahuobao", 0).edit()
				.putString("cookie", "JSESSIONID=5A1").putString("mobileTicket", "ticket-1001-d6f2").commit();
		ActivityController<InsuranceBuyWebAcitivty> owner = buy(2);
		WebView webview = owner.get().findViewById(R.id.webview);
		ShadowWebView page = shadowOf(webview);
		// The cargo-owner URL puts insuredAmount first, while the driver URL further down has
		// none. cargoType is percent-encoded as UTF-8.
		assertEquals(HOST + "/insurance/cargo-owner/pay-insurance-mobile.html?insuredAmount=5000&waybillId=88&cargoType=%E9%92%A2%E6%9D%90&paymentMethod=1",
				page.getLastLoadedUrl());
		assertEquals("JSESSIONID=5A1 ticket-1001-d6f2",
				page.getLastAdditionalHttpHeaders().get("cookie") + " " + page.getLastAdditionalHttpHeaders().get("mobileTicket"));
		// Calling the client directly simulates a navigation: the shipping-detail link is
		// rewritten to the waybill detail page, with id 88 becoming waybillId=88, and the ticket
		// header is sent again.
		page.getWebViewClient().shouldOverrideUrlLoading(webview, HOST + "/waybill/cargo-owner/shipping-detail.html?id=88");
		assertEquals(HOST + "/m/cargo-owner-waybill-detail.html?waybillId=88", page.getLastLoadedUrl());
		assertEquals("ticket-1001-d6f2", page.getLastAdditionalHttpHeaders().get("mobileTicket"));

		// The back button and onBackPressed both finish the screen with RESULT_REFRESH.
		owner.get().findViewById(R.id.btn_back).performClick();
		assertTrue(owner.get().isFinishing());
		assertEquals(Contant.RESULT_REFRESH, shadowOf(owner.get()).getResultCode());

		InsuranceBuyWebAcitivty driver = buy(1).get();
		assertEquals(HOST + "/insurance/driver/pay-insurance-mobile.html?waybillId=88&cargoType=%E9%92%A2%E6%9D%90&paymentMethod=1",
				shadowOf((WebView) driver.findViewById(R.id.webview)).getLastLoadedUrl());
		driver.onBackPressed();
		assertTrue(driver.isFinishing());
		assertEquals(Contant.RESULT_REFRESH, shadowOf(driver).getResultCode());
	}

	@Test
	public void anOutsideLinkOpensTheBrowserWithoutTheHeaders() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("lahuobao", 0).edit().putString("mobileTicket", "ticket-1001-d6f2").commit();
		InsuranceBuyWebAcitivty driver = buy(1).get();
		WebView webview = driver.findViewById(R.id.webview);
		ShadowWebView page = shadowOf(webview);
		// A link on another host opens the browser through ACTION_VIEW, and the WebView stays on
		// the driver page.
		page.getWebViewClient().shouldOverrideUrlLoading(webview, "https://www.insurer.example/terms.html");
		Intent browser = shadowOf(driver).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " https://www.insurer.example/terms.html", browser.getAction() + " " + browser.getDataString());
		assertTrue(page.getLastLoadedUrl().startsWith(HOST + "/insurance/driver/"));
		// A same-host link outside the driver path still loads in place and carries the
		// mobileTicket header.
		page.getWebViewClient().shouldOverrideUrlLoading(webview, HOST + "/insurance/terms.html");
		assertEquals(HOST + "/insurance/terms.html", page.getLastLoadedUrl());
		assertEquals("ticket-1001-d6f2", page.getLastAdditionalHttpHeaders().get("mobileTicket"));
	}
}
