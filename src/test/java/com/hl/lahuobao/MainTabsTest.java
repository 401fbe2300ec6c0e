package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** TabMainActivity's four tabs, the mall gate, page actions and activity results on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private TabMainActivity main;
	private String folder;

	@Before
	public void openTabs() throws Exception {
		BackendServer.start();
		StartTest.start(); // copies the bundled pages
		main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// The idle lets fragment transactions commit and the home page load before any test
		// asserts on them.
		shadowOf(Looper.getMainLooper()).idle();
		folder = "file://" + HttpHelp.getAppHtmlStorageFolder(main);
	}

	/**
	 * Tab switches finish through the main looper, so each click is followed by an idle.
	 */
	private void tap(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown() {
		// lay_body holds whichever tab fragment is current.
		return main.getSupportFragmentManager().findFragmentById(R.id.lay_body);
	}

	private WebView web(int id) {
		return main.findViewById(id);
	}

	private String url(int id) {
		return shadowOf(web(id)).getLastLoadedUrl();
	}

	@Test
	public void eachTabShowsItsFragmentAndPage() {
		assertTrue(shown() instanceof CargoResourceFragment);
		assertEquals(folder + "/home.html", url(R.id.wv_cargo));
		tap(R.id.lay_specialline);
		assertTrue(shown() instanceof PipeLineCargoListFragment);
		assertEquals(folder + "/mall/index.html", url(R.id.wv_pipeline));
		tap(R.id.lay_order);
		assertTrue(shown() instanceof ShopFragment);
		// The order tab and the my tab both expose their WebView as wv_my, so the same lookup
		// returns find-vehicle.html first and myself.html after the next tap.
		assertEquals(folder + "/find-vehicle.html", url(R.id.wv_my));
		tap(R.id.lay_myself);
		assertTrue(shown() instanceof MyFragment);
		assertEquals(folder + "/myself.html", url(R.id.wv_my));
		assertTrue(main.findViewById(R.id.lay_myself).isSelected());
	}

	@Test
	public void mallTabRefusedWhenLoginInfoSaysNo() {
		// With showMall false in the saved loginInfo JSON, tapping the mall tab leaves the home
		// fragment in place and home still selected.
		main.getSharedPreferences("lahuobao", 0).edit().putString("loginInfo", "{\"showMall\":false}").commit();
		tap(R.id.lay_specialline);
		assertTrue(shown() instanceof CargoResourceFragment);
		assertTrue(main.findViewById(R.id.lay_cargo_resource).isSelected());
	}

	@Test
	public void gotoMallSelectsTheMallAndRefreshMainPageRelabelsIt() throws Exception {
		// Code 1 means the action was accepted; the switch to the mall happens only after the next
		// idle.
		assertEquals(1, Host.send(web(R.id.wv_cargo), "{\"action\":\"gotoMall\",\"parameters\":{}}").getInt("code"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof PipeLineCargoListFragment);
		assertTrue(main.findViewById(R.id.lay_specialline).isSelected());

		TextView label = main.findViewById(R.id.txt_tab_specialline);
		// The label is cleared first, so the assertion proves RefreshMainPage set it again.
		label.setText("");
		Host.send(web(R.id.wv_pipeline), "{\"action\":\"RefreshMainPage\",\"parameters\":{\"currentRole\":\"vehicleOwner\"}}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("商城", label.getText().toString());
	}

	@Test
	public void resultsRefreshTheTabAndHandCloseUrlToMyPage() throws Exception {
		tap(R.id.lay_myself);
		// A blank-target Route starts another activity; receiveResult hands its result back to the
		// tabs, which pass it to the my tab's page.
		String route = "{\"action\":\"Route\",\"parameters\":{\"title\":\"t\",\"url\":\"\",\"target\":\"blank\",\"data\":{}}}";
		ShadowActivity shadow = shadowOf(main);
		Host.send(web(R.id.wv_my), route);
		// RESULT_REFRESH reloads the my WebView once.
		shadow.receiveResult(shadow.getNextStartedActivity(), Contant.RESULT_REFRESH, null);
		assertEquals(1, shadowOf(web(R.id.wv_my)).getReloadInvocations());

		Host.send(web(R.id.wv_my), route);
		// Result code 303 with a closeUrl extra reaches the page as an onRouteCloseCallback call
		// that carries that url.
		shadow.receiveResult(shadow.getNextStartedActivity(), 303, new Intent().putExtra("closeUrl", "order.html"));
		assertEquals("javascript:webViewBridge.onRouteCloseCallback('order.html');", url(R.id.wv_my));
	}

	@Test
	public void mallHeaderSearchOpensTheSearchAndTheOthersTellThePage() throws Exception {
		tap(R.id.lay_specialline);
		tap(R.id.lay_search);
		// Search starts SearchingPipelineDialogActivty for a result with REQUEST_CARGO_SEARCH,
		// while the other three header views post their actionResult to the mall page instead.
		ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SearchingPipelineDialogActivty.class.getName(), search.intent.getComponent().getClassName());
		assertEquals(Contant.REQUEST_CARGO_SEARCH, search.requestCode);
		int[] ids = { R.id.txt_select_pipeline, R.id.txt_pipeline_list_select, R.id.txt_selectCancel };
		String[] results = { "search_pipeline", "pipeline_list_select_onclick", "pipeline_list_cancel_onclick" };
		for (int i = 0; i < ids.length; i++) {
			tap(ids[i]);
			assertEquals(results[i], Host.received(web(R.id.wv_pipeline)).getString("actionResult"));
		}
	}

	@Test
	public void gotoMallWhileInTheBackgroundShowsTheMallOnReturn() {
		ActivityController<TabMainActivity> tabs = Robolectric.buildActivity(TabMainActivity.class).setup();
		// Saving state and stopping puts the activity in the background before the com.gotumain
		// broadcast. The mall fragment is in place after start and resume, so a switch requested
		// while stopped is not lost.
		tabs.pause().saveInstanceState(new Bundle()).stop();
		tabs.get().sendBroadcast(new Intent("com.gotumain"));
		shadowOf(Looper.getMainLooper()).idle();
		tabs.start().resume();
		assertTrue(tabs.get().getSupportFragmentManager().findFragmentById(R.id.lay_body) instanceof PipeLineCargoListFragment);
	}
}
