/*
 * Robolectric tests of StartActivity's update check against the local BackendServer. Each test
 * points the server at a copy of its data folder and rewrites app/version.properties there to
 * publish a chosen version. It then builds StartActivity and either presses a button of the notice
 * dialog or waits for a toast, polling with Host.idleUntil. After each test the original data
 * folder property is put back and the server is started again.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** StartActivity's update check with a newer app version published, and its failures. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Read when the test instance is constructed, before publishCopy changes the property, so
	 * restore can put the published folder back.
	 */
	private final String data = System.getProperty("backend.data");

	@Before
	public void serve() {
		BackendServer.start();
	}

	@After
	public void restore() {
		// The server is restarted because failedCheckToastsItsReason stops it, and later tests
		// need it running again.
		System.setProperty("backend.data", data);
		BackendServer.start();
	}

	/** Points the stand-in at a copy of its data folder and returns the copy. */
	static Path publishCopy(TemporaryFolder tmp) throws Exception {
		// Copies every path Files.walk yields except the root. walk lists each directory before
		// its contents, so Files.copy creates each target directory before its files arrive.
		Path from = Paths.get(System.getProperty("backend.data")), to = tmp.newFolder().toPath();
		try (Stream<Path> files = Files.walk(from)) {
			for (Path f : (Iterable<Path>) files::iterator)
				if (!f.equals(from))
					Files.copy(f, to.resolve(from.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		// From here on the server reads the copy, so a test can edit it without touching the
		// shared folder.
		System.setProperty("backend.data", to.toString());
		return to;
	}

	private Activity startWithVersion(String versionCode) throws Exception {
		// The tests that write "2" expect the notice dialog, so the check must find 2 newer than
		// the built app's versionCode; the apk line names the file the download serves.
		Files.writeString(publishCopy(tmp).resolve("app/version.properties"), "versionCode=" + versionCode + "\napk=apk/lahuobao.apk\n");
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	private static AlertDialog dialog() throws InterruptedException {
		// Returns the latest AlertDialog once one exists, which here is the update notice.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerVersionAsksAndLaterGoesOn() throws Exception {
		Activity start = startWithVersion("2");
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		// Choosing later must lead StartActivity on to WelcomeActivity.
		assertEquals(WelcomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
		Activity start = startWithVersion("2");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent install = shadowOf(start).getNextStartedActivity();
		File apk = new File(Environment.getExternalStorageDirectory(), "lahuobao.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must match the APK in the original data folder byte for byte, since
		// the copy duplicates it.
		assertArrayEquals(Files.readAllBytes(Paths.get(data, "apk/lahuobao.apk")), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void failedCheckToastsItsReason() throws Exception {
		Activity start = startWithVersion("none"); // the stand-in fails: 500
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast must begin with the HTTP status the server returned for the unparsable
		// version.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("500"));

		BackendServer.stop(); // nothing listening
		ShadowToast.reset();
		Activity again = Robolectric.buildActivity(StartActivity.class).setup().get();
		Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// With no server listening, the failure text must carry the connection error.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Connection refused"));
		// Neither failure may lead on to another activity.
		assertNull(shadowOf(start).getNextStartedActivity());
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
