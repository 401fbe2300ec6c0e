/*
 * Checks the GetLocation page action and BaiduLocationService. devicePosition sets the shadow
 * LocationManager's last known GPS fix. getLocation opens a DetailActivity, sends GetLocation over
 * callNative, idles the looper and reads what the page received. A known fix answers code 61 with
 * lat and lng; no fix answers 62 with empty strings. The service test runs the service the
 * application started and waits until the backend's newest html version has been saved.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;

import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobao.services.BaiduLocationService;
import com.hl.lahuobaohuo.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The page's GetLocation, and BaiduLocationService (started by LHBApplication) reporting to the backend. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void serve() {
		// Each test starts the backend, since the service test reports to it.
		BackendServer.start();
	}

	private void devicePosition(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	/** The page asks GetLocation and returns what it received. */
	private JSONObject getLocation() throws Exception {
		Intent detail = new Intent(app, DetailActivity.class).putExtra("title", "找车").putExtra("url", "find-vehicle.html");
		WebView page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get().findViewById(R.id.webView);
		Host.send(page, "{\"action\":\"GetLocation\",\"parameters\":{}}");
		// The answer reaches the page through the main looper, so the test idles before reading
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject got = Host.received(page);
		assertEquals("GetLocation", got.getString("actionResult"));
		return got;
	}

	@Test
	public void pageGetsTheDevicePosition() throws Exception {
		// The page receives lat and lng as strings with the same digits as the fix.
		devicePosition(39.9042, 116.4074);
		JSONObject got = getLocation();
		assertEquals("61", got.getString("code"));
		assertEquals("39.9042", got.getString("lat"));
		assertEquals("116.4074", got.getString("lng"));
	}

	@Test
	public void noPositionGivesCode62AndEmptyLatLng() throws Exception {
		// No devicePosition call here, so there is no last known location.
		JSONObject got = getLocation();
		assertEquals("62", got.getString("code"));
		assertEquals("", got.getString("lat"));
		assertEquals("", got.getString("lng"));
	}

	@Test
	public void serviceReportsThePositionAndSavesTheNewestHtmlVersion() throws Exception {
		// Robolectric records started services but does not run them, so the test takes the
		// application's start intent and builds the service from it.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BaiduLocationService.class.getName(), started.getComponent().getClassName());
		devicePosition(31.2304, 121.4737);
		// startCommand(0, 1) passes flags 0 and start id 1.
		Robolectric.buildService(BaiduLocationService.class, started).create().startCommand(0, 1);
		// The wait ends once the reply has saved 1200. The reported position is then compared
		// exactly, with a delta of 0.
		Host.idleUntil(() -> HttpHelp.getNewHtmlVersion(app) == 1200);
		assertArrayEquals(new double[] { 31.2304, 121.4737 }, BackendServer.lastLocation("-1"), 0);
	}
}
