/*
 * Checks the home tab's page update. When the saved newer html version (1200) is above the bundled
 * one (1100), CargoResourceFragment asks through an AlertDialog whether to download. Confirming
 * fetches the pages from BackendServer into the html folder and records 1200; declining keeps the
 * bundled pages and version. Errors from the server, or no server at all, end in the same toast.
 * @After puts back the backend.data property and restarts the server, because a test stops it.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The home tab (CargoResourceFragment) updates its pages from the server when a newer html version is known. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Read when the test object is built, so restore can put the data directory back after a test
	 * has changed things.
	 */
	private final String data = System.getProperty("backend.data");
	private final Context context = RuntimeEnvironment.getApplication();
	private String folder;
	private TabMainActivity main;

	@Before
	public void startWithNewerHtml() throws Exception {
		// Order matters: StartTest.start installs the bundled 1100 pages, and only then is 1200
		// saved as the newer version, which is what makes the fragment offer the update.
		BackendServer.start();
		StartTest.start(); // copies the bundled pages, html version 1100
		HttpHelp.saveNewHtmlVersion(context, 1200);
		folder = HttpHelp.getAppHtmlStorageFolder(context);
	}

	@After
	public void restore() {
		System.setProperty("backend.data", data);
		BackendServer.start();
	}

	/** Opens the tabs and answers the home tab's update dialog. */
	private void openTabsAndAnswer(int button) throws Exception {
		main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		// Without this idle the update dialog has not been shown yet, and getLatestAlertDialog
		// would have nothing to click.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
	}

	private String homeUrl() {
		return shadowOf((WebView) main.findViewById(R.id.wv_cargo)).getLastLoadedUrl();
	}

	private String page(String name) throws Exception {
		// name is relative to the html folder, so "mall/index.html" reads a nested page.
		return Files.readString(Paths.get(folder, name));
	}

	@Test
	public void confirmDownloadsThePagesAndShowsHome() throws Exception {
		openTabsAndAnswer(AlertDialog.BUTTON_POSITIVE);
		// The download runs on worker threads, so the test polls the main looper until the home
		// WebView has loaded something.
		Host.idleUntil(() -> homeUrl() != null);
		assertEquals("file://" + folder + "/home.html", homeUrl());
		assertEquals(1200, HttpHelp.getHtmlVersion(context));
		// Comparing with the server's html/1200 copies shows that both the top-level page and the
		// nested mall page were replaced.
		assertEquals(Files.readString(Paths.get(data, "html/1200/home.html")), page("home.html"));
		assertEquals(Files.readString(Paths.get(data, "html/1200/mall/index.html")), page("mall/index.html"));
	}

	@Test
	public void laterShowsTheCurrentPage() throws Exception {
		// The bundled page is read before answering, so the test can show it was left untouched.
		String bundled = page("home.html");
		openTabsAndAnswer(AlertDialog.BUTTON_NEGATIVE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("file://" + folder + "/home.html", homeUrl());
		assertEquals(bundled, page("home.html"));
		// Declining keeps the stored version at 1100 while the newer version stays recorded.
		assertEquals(1100, HttpHelp.getHtmlVersion(context));
	}

	@Test
	public void serverErrorsToast() throws Exception {
		Path copy = AppUpdateTest.publishCopy(tmp);
		Files.move(copy.resolve("html"), copy.resolve("gone")); // the stand-in answers 500 to the list
		openTabsAndAnswer(AlertDialog.BUTTON_POSITIVE);
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("下载网络资源发生错误", ShadowToast.getTextOfLatestToast());

		BackendServer.stop(); // nothing listening
		// Clearing toasts makes the second wait require a new toast rather than the one from the
		// first failure.
		ShadowToast.reset();
		openTabsAndAnswer(AlertDialog.BUTTON_POSITIVE);
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("下载网络资源发生错误", ShadowToast.getTextOfLatestToast());
		assertEquals(1100, HttpHelp.getHtmlVersion(context));
	}

	@Test
	public void headerButtonsSendTheirActionResult() throws Exception {
		// Declining avoids a download, so the home page and its header are ready before the
		// clicks.
		openTabsAndAnswer(AlertDialog.BUTTON_NEGATIVE);
		WebView home = main.findViewById(R.id.wv_cargo);
		main.findViewById(R.id.txt_searchingText).performClick();
		assertEquals("search_cargo", Host.received(home).getString("actionResult"));
		main.findViewById(R.id.lay_new_cargo).performClick();
		assertEquals("new_cargo_onclick", Host.received(home).getString("actionResult"));
	}
}
