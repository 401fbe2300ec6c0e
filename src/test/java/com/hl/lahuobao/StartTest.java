package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The README's start command: StartActivity (the launcher) runs through the splash and the update check
 * against the backend stand-in, then WelcomeActivity on a first start, TabMainActivity after.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void serve() {
		BackendServer.start();
	}

	/** Runs the launcher until it starts the next screen, and returns that intent. */
	static Intent start() throws InterruptedException {
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		System.out.println("screen: StartActivity");
		Host.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent next = shadowOf(start).getNextStartedActivity();
		System.out.println("screen: " + next.getComponent().getClassName().replaceAll(".*\\.", ""));
		return next;
	}

	static String homePage(Intent tabs) {
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, tabs).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String url = shadowOf((WebView) main.findViewById(R.id.wv_cargo)).getLastLoadedUrl();
		System.out.println("home tab loaded: " + url);
		return url;
	}

	@Test
	public void firstStartCopiesThePagesAndShowsWelcome() throws Exception {
		Intent next = start();
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		Context context = RuntimeEnvironment.getApplication();
		String folder = HttpHelp.getAppHtmlStorageFolder(context);
		assertTrue(new File(folder, "home.html").isFile());
		assertTrue(new File(folder, "mall/index.html").isFile());
		assertEquals(1100, HttpHelp.getHtmlVersion(context));
	}

	@Test
	public void welcomeTapOpensTheTabsAndIsRemembered() throws Exception {
		Intent next = start();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
		welcome.findViewById(R.id.btn_open).performClick();
		Intent tabs = shadowOf(welcome).getNextStartedActivity();
		assertEquals(TabMainActivity.class.getName(), tabs.getComponent().getClassName());
		System.out.println("screen: TabMainActivity");
		String folder = HttpHelp.getAppHtmlStorageFolder(welcome);
		assertEquals("file://" + folder + "/home.html", homePage(tabs));

		System.out.println("second start:");
		assertEquals(TabMainActivity.class.getName(), start().getComponent().getClassName());
	}

	@Test
	public void storageThatCannotHoldThePagesStillLeavesTheSplash() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		assertTrue(storage.delete() && storage.createNewFile()); // a file: the html folder can't be made in it
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Host.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return shadowOf(start).peekNextStartedActivity() != null;
		});
		assertEquals(WelcomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
