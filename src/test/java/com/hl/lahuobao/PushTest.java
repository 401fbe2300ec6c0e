/*
 * Sends JPush broadcasts to the application, to be handled by the receiver registered in the
 * manifest, and checks which activities start. An opened notification always starts
 * TabMainActivity. When its extra names a known type, it also starts a DetailActivity whose url
 * and queryString come from the extra's fields. Registration, message and notification-received
 * broadcasts start nothing.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** JPushReceiver (as the manifest registers it) opens the tabs and the DetailActivity page of each notification type. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idles the main looper so the receiver has run before the started-activity queue is read.
	 */
	private void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a notification with these extras; checks the tabs opened too and returns the DetailActivity intent. */
	private Intent open(String extras) {
		broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
		// getNextStartedActivity pops the most recent start first, so the DetailActivity comes out
		// before the tabs that were started ahead of it.
		Intent detail = shadowOf(app).getNextStartedActivity(); // the latest first
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(TabMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		return detail;
	}

	@Test
	public void eachNotificationTypeOpensItsPage() throws Exception {
		// The backend and the copied bundled pages let the test check that each mapped page file
		// exists in the html folder.
		BackendServer.start();
		StartTest.start(); // copies the bundled pages
		// Each type maps its ids onto a page and a query string; APPLY_DEAL with
		// currentSelectCargo 7 and currentQuoteId 8 gives cargo-detail-driver.html and
		// "currentSelectCargo=7&goFrom=myQuotes&v=8", and vehicleId 9 does not appear.
		String[][] cases = { // extras, url, queryString
				{ "{'type':'APPLY_DEAL','currentSelectCargo':7,'currentQuoteId':8,'vehicleId':9}", "cargo-detail-driver.html", "currentSelectCargo=7&goFrom=myQuotes&v=8" },
				{ "{'type':'ADD_QUOTATION','currentSelectCargo':7}", "cargo-detail-cargo-owner.html", "currentSelectCargo=7" },
				{ "{'type':'NEW_CARGO','cargoId':7}", "cargo-detail-driver.html", "goFrom=home&currentSelectCargo=7" },
				{ "{'type':'CARGO_DRIVER','cargoId':6}", "cargo-detail-driver.html", "goFrom=home&currentSelectCargo=6" },
				{ "{'type':'CARGO_CARGO_OWNER','currentSelectCargo':6}", "cargo-detail-cargo-owner.html", "currentSelectCargo=6" },
				{ "{'type':'WAYBILL_DRIVER','waybillId':5}", "driver-waybill-detail.html", "waybillId=5" },
				{ "{'type':'WAYBILL_CARGO_OWNER','waybillId':5}", "cargo-owner-waybill-detail.html", "waybillId=5" },
				{ "{'type':'SHOW_ANY_PAGE','url':'notice.html','title':'公告','target':'blank','queryString':'id=3'}", "notice.html", "id=3" } };
		for (String[] c : cases) {
			Intent detail = open(c[0]);
			// The extras text is the assertion message, so a failure names its case.
			assertEquals(c[0], c[1], detail.getStringExtra("url"));
			assertEquals(c[0], c[2], detail.getStringExtra("queryString"));
			if (!c[0].contains("SHOW_ANY_PAGE")) // the push names that page itself
				assertTrue(c[1], new File(DetailActivityTest.folder(), c[1]).isFile());
		}
	}

	@Test
	public void anyPageWithoutQueryAndOtherActionsOnlyLog() {
		// An empty queryString in SHOW_ANY_PAGE leaves the extra out entirely.
		assertFalse(open("{'type':'SHOW_ANY_PAGE','url':'notice.html','title':'公告','target':'blank','queryString':''}").hasExtra("queryString"));
		// These three actions only log, so the started-activity queue stays empty.
		broadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "r1"));
		broadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "m"));
		broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void notificationWithoutExtraOpensOnlyTheTabs() {
		// Without EXTRA_EXTRA, only the tabs start.
		broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 4));
		assertEquals(TabMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
