/*
 * Drives each callNative action a page can send, through Host.send on the WebView of a real
 * TabMainActivity tab or of a DetailActivity opened with DetailActivityTest's route and open
 * helpers. Each test then checks what the app does in response: started intents, the "lahuobao"
 * preferences, dialogs, toasts, loaded javascript: URLs and broadcasts. Host.send gives back the
 * reply JSON, with code 1 for an accepted call and -1 for a rejected one. Host.received reads what
 * the app later passes back to the page.
 */
package com.hl.lahuobao;

import static com.hl.lahuobao.DetailActivityTest.folder;
import static com.hl.lahuobao.DetailActivityTest.open;
import static com.hl.lahuobao.DetailActivityTest.route;
import static com.hl.lahuobao.DetailActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The page's callNative.send actions, each on the WebView of a real tab or DetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {

	/**
	 * The preferences file where, per the assertions below, the app keeps loginInfo, mobileTicket
	 * and currentRole; mode 0 is MODE_PRIVATE.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("lahuobao", 0);
	}

	private static TabMainActivity tabs() {
		// Records html version 1100 before the activity is built, then idles the main looper so
		// tasks posted during setup have run before the tabs' WebViews are used.
		HttpHelp.saveHtmlVersion(RuntimeEnvironment.getApplication(), 1100);
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/**
	 * Sends a bare action with no parameters and returns the reply's returnValue; for example
	 * answer(page, "GetMobileTicket") gives the saved ticket, or "" once it is removed.
	 */
	private static String answer(WebView page, String action) throws Exception {
		return Host.send(page, "{action:'" + action + "'}").getString("returnValue");
	}

	/**
	 * The id must name a TextView in the dialog's layout, or the cast fails.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void routeBlankOpensTheDetailPageWithItsQueryStringAndOpenBrowserTheBrowser() throws Exception {
		TabMainActivity main = tabs();
		WebView home = main.findViewById(R.id.wv_cargo);
		// target 'blank' asks for a new DetailActivity, and data becomes its query string; the
		// check below shows values are joined unencoded, so "a+b c" stays as is.
		String blank = "{action:'Route',parameters:{title:'运单',url:'route-a.html',target:'blank',imageType:'add',data:{id:7,note:'a+b c'}}}";
		assertEquals(1, Host.send(home, blank).getInt("code"));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
		Bundle extras = opened.getExtras();
		// Joins five extras into one string so a single assert covers them all; imageTypeback is
		// true and www_url is empty for this route.
		assertEquals("运单|route-a.html|add|true|", extras.getString("title") + "|" + extras.getString("url") + "|"
				+ extras.getString("imageType") + "|" + extras.getBoolean("imageTypeback") + "|" + extras.getString("www_url"));
		WebView detail = web(open(opened));
		// GetQueryString answers by loading a javascript: URL that calls sendCallback with
		// "?id=7&note=a+b c", so the test reads the last loaded URL rather than the reply.
		Host.send(detail, "{action:'GetQueryString'}");
		assertEquals("javascript:AndroidWebViewJavascriptBridge.sendCallback('?id=7&note=a+b c');", shadowOf(detail).getLastLoadedUrl());

		// The same Route sent again starts nothing, because that page is already open.
		Host.send(home, blank);
		assertNull("the page already open is not opened again", shadowOf(main).getNextStartedActivity());
		// An empty data object gives an empty queryString extra, not a missing one.
		Host.send(home, "{action:'Route',parameters:{title:'列表',target:'blank',data:{}}}");
		assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("queryString"));

		// openBrowser hands the url to an ACTION_VIEW intent instead of opening a DetailActivity.
		Host.send(home, "{action:'Route',parameters:{title:'',url:'http://www.freight.example/help.html',target:'openBrowser',data:{}}}");
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://www.freight.example/help.html", browser.getAction() + " " + browser.getDataString());
	}

	@Test
	public void identityIsSavedAnsweredAndRemovedAndPathsAnswered() throws Exception {
		WebView page = web(open(route("我的", "identity.html")));
		// SaveIdentity needs both identity and mobileTicket; the broken-call test leaves out
		// mobileTicket and gets -1.
		String save = "{action:'SaveIdentity',parameters:{identity:{user:{userId:1001},showMall:true},mobileTicket:'ticket-1001-d6f2'}}";
		assertEquals(1, Host.send(page, save).getInt("code"));
		// The alias is read from JPushInterface's static field by reflection; it is "p" followed
		// by the userId, so 1001 gives "p1001".
		Field alias = JPushInterface.class.getDeclaredField("alias");
		alias.setAccessible(true);
		assertEquals("p1001", alias.get(null));
		// loginInfo holds the identity object as JSON text, and GetIdentity answers with exactly
		// that text.
		String identity = prefs().getString("loginInfo", "");
		assertEquals(1001, new JSONObject(identity).getJSONObject("user").getInt("userId"));
		assertEquals(identity, answer(page, "GetIdentity"));
		assertEquals("ticket-1001-d6f2", answer(page, "GetMobileTicket"));

		// RemoveIdentity clears both keys; each getter then answers "", so their concatenation is
		// "".
		Host.send(page, "{action:'RemoveIdentity'}");
		assertFalse(prefs().contains("loginInfo") || prefs().contains("mobileTicket"));
		assertEquals("", answer(page, "GetIdentity") + answer(page, "GetMobileTicket"));

		assertEquals("file://" + folder(), answer(page, "GetFilePath"));
		assertEquals("https://www.freight-host.example", answer(page, "GetServerHost"));
	}

	@Test
	public void alertToastCoverAndCallPhone() throws Exception {
		DetailActivity detail = open(route("运单", "dialogs.html"));
		WebView page = web(detail);
		Host.send(page, "{action:'Alert',parameters:{title:'提示',message:'已保存'}}");
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("提示 已保存", text(alert, R.id.txt_title) + " " + text(alert, R.id.txt_msg));
		// btn_neg dismisses the alert, and the app then reports back to the page with actionResult
		// Alert and the same message.
		alert.findViewById(R.id.btn_neg).performClick();
		assertFalse(alert.isShowing());
		JSONObject closed = Host.received(page);
		assertEquals("Alert 已保存", closed.getString("actionResult") + " " + closed.getString("message"));

		Host.send(page, "{action:'Toast',parameters:{message:'发布成功'}}");
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// Log has no visible effect, so only the reply code is checked.
		assertEquals(1, Host.send(page, "{action:'Log',parameters:{log:'page ready'}}").getInt("code"));

		// ShowPageCover shows a dialog with the information text; HidePageCover dismisses that
		// same dialog.
		Host.send(page, "{action:'ShowPageCover',parameters:{information:'正在提交'}}");
		Dialog cover = ShadowDialog.getLatestDialog();
		assertTrue(cover.isShowing());
		assertEquals("正在提交", text(cover, R.id.tipTextView));
		Host.send(page, "{action:'HidePageCover'}");
		assertFalse(cover.isShowing());

		// CallPhone first asks for confirmation; only the btn_pos click starts ACTION_CALL with a
		// tel: URI.
		Host.send(page, "{action:'CallPhone',parameters:{number:'4008001234'}}");
		Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("确认拨打 4008001234", text(call, R.id.txt_msg));
		call.findViewById(R.id.btn_pos).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:4008001234", dial.getAction() + " " + dial.getDataString());
	}

	@Test
	public void forceUpdateAndPushSwitch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		HttpHelp.saveHtmlVersion(app, 1200);
		WebView page = web(open(route("设置", "settings.html")));
		// ForceUpdate resets the stored html version, here from 1200 to -1.
		Host.send(page, "{action:'ForceUpdate'}");
		assertEquals(-1, HttpHelp.getHtmlVersion(app));
		// onoff false stops push and true resumes it.
		Host.send(page, "{action:'onoffPush',parameters:{onoff:false}}");
		assertTrue(JPushInterface.isPushStopped(app));
		Host.send(page, "{action:'onoffPush',parameters:{onoff:true}}");
		assertFalse(JPushInterface.isPushStopped(app));
	}

	@Test
	public void roleChangeGotoMallAndTheMallTabActions() throws Exception {
		TabMainActivity main = tabs();
		// RefreshMainPage stores a role code: vehicleOwner gives "1" and cargoOwner gives "2".
		Host.send(main.findViewById(R.id.wv_cargo), "{action:'RefreshMainPage',parameters:{currentRole:'vehicleOwner'}}");
		assertEquals("1", prefs().getString("currentRole", ""));
		WebView page = web(open(route("运单", "role.html")));
		Host.send(page, "{action:'RefreshMainPage',parameters:{currentRole:'cargoOwner'}}");
		assertEquals("2", prefs().getString("currentRole", ""));
		// The latest broadcast is the one sent for the cargoOwner change from the DetailActivity
		// page, and it carries the new code.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent role = sent.get(sent.size() - 1);
		assertEquals("broadcastChangeRole 2", role.getAction() + " " + role.getStringExtra("currentRole"));

		Host.send(main.findViewById(R.id.wv_cargo), "{action:'gotoMall'}");
		// Idling lets the tab switch and the mall page load happen before the pipeline WebView's
		// URL is read.
		shadowOf(Looper.getMainLooper()).idle();
		WebView mall = main.findViewById(R.id.wv_pipeline);
		assertEquals("file://" + folder() + "/mall/index.html", shadowOf(mall).getLastLoadedUrl());
		// From the mall page, these four actions are only checked for reply code 1;
		// ShowBottomButton's visible effect is covered by the last test.
		for (String action : new String[] {"PipieShowCreateButton", "PipieHiddenCreateButton", "ShowBottomButton", "HideBottomButton"})
			assertEquals(action, 1, Host.send(mall, "{action:'" + action + "',parameters:{id:'12',title:'发布'}}").getInt("code"));
		// CreatePipieCargo reaches the mall page by loading a javascript: URL that sets
		// createNewPipieItem.
		Host.send(mall, "{action:'CreatePipieCargo'}");
		assertEquals("javascript:createNewPipieItem=true", shadowOf(mall).getLastLoadedUrl());
	}

	@Test
	public void brokenCallsAnswerMinusOneAndDoNothing() throws Exception {
		DetailActivity detail = open(route("运单", "broken.html"));
		WebView page = web(detail);
		// Without mobileTicket, SaveIdentity is rejected: code -1, an empty returnValue, a url
		// naming WebViewBridge.java, and nothing saved.
		JSONObject broken = Host.send(page, "{action:'SaveIdentity',parameters:{identity:{user:{userId:1001}}}}");
		assertEquals(-1, broken.getInt("code"));
		assertEquals("", broken.getString("returnValue"));
		assertEquals("WebViewBridge.java", broken.getString("url"));
		assertFalse(prefs().contains("loginInfo"));

		// A Route without a target is rejected and starts nothing; Toast without parameters and
		// text that is not JSON are rejected the same way.
		assertEquals(-1, Host.send(page, "{action:'Route',parameters:{title:'运单',url:'next.html',data:{}}}").getInt("code"));
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertEquals(-1, Host.send(page, "{action:'Toast'}").getInt("code"));
		assertEquals(-1, Host.send(page, "not json").getInt("code"));
	}

	@Test
	public void anOutsideLinkOpensTheBrowserAndTheAppsPagesStay() throws Exception {
		DetailActivity detail = open(route("运单", "links.html"));
		WebView page = web(detail);
		// Calls the WebView's client directly, as the WebView would when the page follows a link.
		WebViewClient client = shadowOf(page).getWebViewClient();
		// A link off the app's own hosts opens the browser, and the page keeps its current URL.
		client.shouldOverrideUrlLoading(page, "https://www.news.example/today.html");
		Intent browser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " https://www.news.example/today.html", browser.getAction() + " " + browser.getDataString());
		assertEquals("file://" + folder() + "/links.html", shadowOf(page).getLastLoadedUrl());
		// Links into the html folder or onto the app's server host load in the WebView itself and
		// start no activity.
		for (String own : new String[] {"file://" + folder() + "/next.html", "https://www.freight-host.example/m/help.html"}) {
			client.shouldOverrideUrlLoading(page, own);
			assertEquals(own, shadowOf(page).getLastLoadedUrl());
		}
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void showBottomButtonMakesItVisibleAndItsClickReachesThePage() throws Exception {
		DetailActivity detail = open(route("找车", "find-vehicle.html"));
		// A hidden LinearLayout is attached as the bottom button through a new WebViewBridge on
		// the same WebView; actions sent to that WebView then toggle this layout.
		LinearLayout button = new LinearLayout(detail);
		button.setVisibility(View.GONE);
		new WebViewBridge(web(detail)).setBottomButton(button);
		Host.send(web(detail), "{action:'ShowBottomButton',parameters:{title:'发布'}}");
		// The visibility change happens only after the main looper is idled, so each check waits
		// for it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, button.getVisibility());
		// A click on the shown button reports ShowBottomButton back to the page.
		button.performClick();
		assertEquals("ShowBottomButton", Host.received(web(detail)).getString("actionResult"));
		Host.send(web(detail), "{action:'HideBottomButton'}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, button.getVisibility());
	}
}
