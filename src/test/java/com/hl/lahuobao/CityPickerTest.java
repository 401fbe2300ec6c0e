/*
 * Exercises the address picker end to end from a WebView page. openDetail or openMallTab sets the
 * opener and its page. showAddress makes the page request the picker and builds the picker from
 * the intent the opener started. tap selects rows by their shown names, and back hands the
 * picker's result to the opener and returns what the page received. These helpers must run in that
 * order, because each one reads the fields the previous one set. Rows are found by view id and
 * shown text rather than by list position.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hl.lahuobaohuo.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * The page's ShowAddress opens SelectCity (type 1) or SelectCityForSearch for request 3001; the user picks
 * province, city and district; the opener (DetailActivity, or the mall tab through TabMainActivity) sends ShowAddress.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

	private Activity opener;
	private WebView page;
	private Activity picker;
	/**
	 * Kept so back can give receiveResult the same request intent the opener started.
	 */
	private Intent started;

	@Before
	public void serve() {
		BackendServer.start();
	}

	private void openDetail() {
		Intent intent = new Intent().putExtra("url", "home.html").putExtra("title", "地址");
		opener = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		page = opener.findViewById(R.id.webView);
	}

	private void openMallTab() {
		opener = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// Clicking the tab brings up its WebView; idling the main looper lets that click's work
		// finish before the view is looked up.
		opener.findViewById(R.id.lay_specialline).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page = opener.findViewById(R.id.wv_pipeline);
	}

	/** The page asks for the picker; the picker the opener started comes up. */
	private void showAddress(int type, Class<? extends Activity> expected) throws Exception {
		// The page's reply to the action must carry code 1 before a picker is expected.
		assertEquals(1, Host.send(page, "{\"action\":\"ShowAddress\",\"parameters\":{\"type\":" + type + "}}").getInt("code"));
		ShadowActivity.IntentForResult forResult = shadowOf(opener).getNextStartedActivityForResult();
		assertEquals(3001, forResult.requestCode);
		started = forResult.intent;
		assertEquals(expected.getName(), started.getComponent().getClassName());
		// The picker is built from the opener's own intent, so it sees the extras the opener put
		// there.
		picker = Robolectric.buildActivity(expected, started).setup().get();
	}

	/** The user taps the rows showing these names: a province in the list, then a city row, then a district row. */
	private void tap(String province, String... rows) throws Exception {
		ListView list = picker.findViewById(R.id.lv_pro);
		// Province rows are matched with View.NO_ID; the wait lets the province list fill before
		// the tap.
		Host.idleUntil(() -> row(list, View.NO_ID, province) != null);
		View provinceRow = row(list, View.NO_ID, province);
		// performItemClick needs the row's adapter position, which is taken from the row view
		// itself.
		list.performItemClick(provinceRow, list.getPositionForView(provinceRow), 0);
		Host.idleUntil(() -> ((ViewGroup) picker.findViewById(R.id.lv_city)).getChildCount() > 0);
		// The first extra name taps a city row and the second a district row, both found inside
		// lv_city, so at most two names can follow the province.
		int[] ids = { R.id.lay_city_item, R.id.lay_area };
		for (int i = 0; i < rows.length; i++) {
			int id = ids[i];
			String name = rows[i];
			Host.idleUntil(() -> row(picker.findViewById(R.id.lv_city), id, name) != null);
			row(picker.findViewById(R.id.lv_city), id, name).performClick();
		}
		// Lets the work queued by the last tap, such as finishing the picker, run before back
		// checks isFinishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row with this id (View.NO_ID: a province row) whose tvText shows the name. */
	private static View row(View view, int id, String name) {
		TextView text = view.findViewById(R.id.tvText);
		// Depth-first search: a view matches when its id equals the one given and its own tvText
		// shows the name; otherwise the first match among its children is returned, or null.
		if (view.getId() == id && text != null && text.getText().toString().equals(name))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = row(((ViewGroup) view).getChildAt(i), id, name);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The picker's result handed to the opener as the system does; returns what the page then received. */
	private JSONObject back(int resultCode) throws Exception {
		assertTrue(picker.isFinishing());
		assertEquals(resultCode, shadowOf(picker).getResultCode());
		// Delivers the picker's result intent to the opener's onActivityResult together with the
		// original request, as the system does after the picker finishes.
		shadowOf(opener).receiveResult(started, resultCode, shadowOf(picker).getResultIntent());
		// The cancel test expects null here when nothing reached the page.
		return Host.received(page);
	}

	private static void assertAddress(JSONObject got, String name, String province, String city, String district) throws Exception {
		assertEquals("ShowAddress", got.getString("actionResult"));
		assertEquals(name, got.getString("name"));
		// The three codes are joined so that one failed assertion shows all of them.
		assertEquals(province + "," + city + "," + district,
				got.getString("provinceNo") + "," + got.getString("cityNo") + "," + got.getString("districtNo"));
	}

	@Test
	public void pickedPlaceComesBackToThePageOfDetailAndMallTab() throws Exception {
		openDetail();
		showAddress(1, SelectCity.class);
		tap("河北省", "石家庄市", "长安区");
		// A full pick joins the three names with hyphens and returns all three codes.
		assertAddress(back(200), "河北省-石家庄市-长安区", "130000", "130100", "130102");

		openMallTab();
		showAddress(1, SelectCity.class);
		tap("北京市", "北京市", "朝阳区");
		assertAddress(back(200), "北京市-北京市-朝阳区", "110000", "110100", "110105");
	}

	@Test
	public void searchPickerUnlimitedCityOrDistrictLeavesItOutOfTheName() throws Exception {
		openMallTab();
		showAddress(2, SelectCityForSearch.class);
		tap("山东省", "不限");
		// Picking 不限 as the city stops the pick: the name keeps only the province, and both the
		// city and district codes are -1.
		assertAddress(back(200), "山东省", "370000", "-1", "-1");

		openDetail();
		showAddress(2, SelectCityForSearch.class);
		tap("山东省", "青岛市", "不限");
		// Picking 不限 as the district keeps the province and city, and only the district code is
		// -1.
		assertAddress(back(200), "山东省-青岛市", "370000", "370200", "-1");
	}

	@Test
	public void selectCityHasNoUnlimitedRowsAndBackReturnsWhatWasPicked() throws Exception {
		openDetail();
		showAddress(1, SelectCity.class);
		tap("山东省");
		// SelectCity must not offer a 不限 row among the city rows.
		assertNull(row(picker.findViewById(R.id.lv_city), R.id.lay_city_item, "不限"));
		// Back still returns 200 with what was picked so far, here the province alone.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertAddress(back(200), "山东省", "370000", "-1", "-1");
	}

	@Test
	public void selectCityBackAfterSwitchingProvinceLeavesOutTheEarlierProvincesCity() throws Exception {
		openDetail();
		showAddress(1, SelectCity.class);
		tap("河北省", "石家庄市");
		tap("山东省");
		// Waits until lv_city shows the new province's cities before back is pressed.
		Host.idleUntil(() -> row(picker.findViewById(R.id.lv_city), R.id.lay_city_item, "青岛市") != null);
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The city tapped under the first province must be dropped once another province is
		// chosen.
		assertAddress(back(200), "山东省", "370000", "-1", "-1");
	}

	@Test
	public void backWithoutAPickSendsNothing() throws Exception {
		openMallTab();
		showAddress(2, SelectCityForSearch.class);
		tap("山东省");
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Unlike SelectCity, the search picker cancels on back after only a province tap, and the
		// page receives nothing.
		assertNull(back(Activity.RESULT_CANCELED));

		openDetail();
		showAddress(1, SelectCity.class);
		// The picker's own back button, pressed before any tap, also cancels.
		picker.findViewById(R.id.btn_back).performClick();
		assertNull(back(Activity.RESULT_CANCELED));
	}
}
