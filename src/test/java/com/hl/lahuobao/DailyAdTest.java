/*
 * Checks, under Robolectric, that a date-change broadcast sets ad_data_first and raises
 * ad_show_number in the "lahuobao" preferences, and that TabMainActivity then shows one AdDialog,
 * which its close view dismisses. Each test sends the broadcast through dateChanged and reads the
 * preferences only after the main looper has run the receiver. adsShown counts every AdDialog
 * shown during the test, so the count adds up across activities.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.hl.lahuobaohuo.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** DATE_CHANGED (DataChangeBroadcast, as the manifest registers it) marks the ad due; TabMainActivity shows AdDialog once. */
@RunWith(RobolectricTestRunner.class)
public class DailyAdTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Mode 0 is MODE_PRIVATE; the assertions only hold if the receiver writes to this same file
	 * name.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("lahuobao", 0);

	private void dateChanged() {
		app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
		// Broadcast delivery is queued on the main looper, so without this idle the preferences
		// would still hold their old values.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Dialog> adsShown() {
		// getShownDialogs keeps dialogs that have since been closed, so the size counts how many
		// times an ad was shown, not how many are open.
		return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdDialog).collect(Collectors.toList());
	}

	@Test
	public void newDayShowsTheAdOnce() {
		dateChanged();
		assertTrue(prefs.getBoolean("ad_data_first", false));
		assertEquals(1, prefs.getInt("ad_show_number", 0));

		Robolectric.buildActivity(TabMainActivity.class).setup();
		assertEquals(1, adsShown().size());
		Dialog ad = adsShown().get(0);
		assertTrue(ad.isShowing());
		ad.findViewById(R.id.iv_close).performClick();
		assertFalse(ad.isShowing());

		// A second TabMainActivity in the same test leaves the count at one, so the ad is not
		// shown again once it has been closed.
		Robolectric.buildActivity(TabMainActivity.class).setup();
		assertEquals(1, adsShown().size());
	}

	@Test
	public void countStopsPastElevenDays() {
		// Seeding 11 traces the limit: the first broadcast still marks the ad due and raises the
		// count to 12. With the flag cleared, a second broadcast changes neither value.
		prefs.edit().putInt("ad_show_number", 11).commit();
		dateChanged();
		assertTrue(prefs.getBoolean("ad_data_first", false));
		assertEquals(12, prefs.getInt("ad_show_number", 0));
		// Clearing the flag by hand means the next assertion can only pass if the receiver itself
		// declined to set it again.
		prefs.edit().putBoolean("ad_data_first", false).commit();
		dateChanged();
		assertFalse(prefs.getBoolean("ad_data_first", false));
		assertEquals(12, prefs.getInt("ad_show_number", 0));
	}
}
