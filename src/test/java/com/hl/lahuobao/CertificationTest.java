/*
 * Runs both ValidateTimerTask classes through reflection and checks which IValidateListener method
 * each one calls and which authentication state is then saved. run builds a Proxy listener that
 * records the names of the methods called on it. It constructs the task with the activity, the
 * fromServer flag and that proxy, and calls run. saveState first seeds a saved state through
 * HttpHelp.updateUserState, so the state read afterwards can be told apart from a leftover.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;

import com.hl.lahuobao.entity.User;
import com.hl.lahuobao.httpkit.HttpHelp;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Both ValidateTimerTask classes, from the saved state and from the server's user. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

	private static final Class<?>[] TASKS = { com.hl.lahuobao.common.ValidateTimerTask.class, com.hl.lahuobao.ValidateTimerTask.class };
	/**
	 * Index state - 1 gives the expected method for states 1 to 4; for example, state 3 maps to
	 * onWaitValidate.
	 */
	private static final String[] METHODS = { "unRegister", "onValidated", "onWaitValidate", "onDeny" }; // EValidateState 1..4
	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void serve() {
		BackendServer.start();
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		prefs = activity.getSharedPreferences("lahuobao", 0);
	}

	private void saveState(int state) {
		User user = new User();
		user.setValidateState((short) state);
		HttpHelp.updateUserState(user, activity);
	}

	/** Runs the task class with a listener that records the names of the methods it calls. */
	private List<String> run(Class<?> task, boolean fromServer) throws Exception {
		// The listener type is looked up by name as a nested interface, so each task class must
		// declare its own IValidateListener.
		Class<?> listenerType = Class.forName(task.getName() + "$IValidateListener");
		List<String> calls = new ArrayList<String>();
		// The proxy returns null for every call, which only works while the listener methods
		// return void or an object type.
		Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] { listenerType }, (p, m, a) -> {
			calls.add(m.getName());
			return null;
		});
		task.getMethod("run").invoke(task.getConstructor(android.content.Context.class, boolean.class, listenerType).newInstance(activity, fromServer, listener));
		// A server run reports later, so the test polls until a call is recorded. A saved-state
		// run is expected to call the listener before run returns, so it gets no wait.
		if (fromServer)
			Host.idleUntil(() -> !calls.isEmpty());
		return calls;
	}

	@Test
	public void serverUserStateIsReportedAndSaved() throws Exception {
		prefs.edit().putString("mobileTicket", "ticket-1001-d6f2").commit();
		for (Class<?> task : TASKS) {
			// State 5 is saved first, so the state-2 assertion below shows the task stored the
			// server's value and not what was already saved.
			saveState(5);
			assertEquals(task.getName(), Arrays.asList("onValidated"), run(task, true));
			assertEquals(2, HttpHelp.getAuthenticationState(activity));
		}
	}

	@Test
	public void eachServerStateCallsItsMethod() throws Exception {
		String published = System.getProperty("backend.data");
		Path data = Files.createTempDirectory("certification");
		// The data folder holds only this users file, and each ticket "t" + state saved below
		// selects one of its rows.
		Files.write(data.resolve("users.txt"), Arrays.asList("t1 1 1 1", "t3 3 3 3", "t4 4 4 4"));
		System.setProperty("backend.data", data.toString());
		try {
			for (Class<?> task : TASKS) {
				for (int state : new int[] { 1, 3, 4 }) {
					saveState(5);
					prefs.edit().putString("mobileTicket", "t" + state).commit();
					assertEquals(task.getName(), Arrays.asList(METHODS[state - 1]), run(task, true));
					assertEquals(state, HttpHelp.getAuthenticationState(activity));
				}
			}
		} finally {
			System.setProperty("backend.data", published);
		}
	}

	@Test
	public void eachSavedStateCallsItsMethod() throws Exception {
		for (Class<?> task : TASKS) {
			for (int state = 1; state <= 5; state++) {
				saveState(state);
				// No method belongs to state 5, so a saved 5 must call nothing.
				assertEquals(task.getName() + " " + state, state <= 4 ? Arrays.asList(METHODS[state - 1]) : Arrays.asList(), run(task, false));
			}
		}
	}

	@Test
	public void refusedOrFailedRequestCallsOnException() throws Exception {
		// An unknown ticket and a stopped server must both be reported through onException.
		prefs.edit().putString("mobileTicket", "no-such-ticket").commit();
		for (Class<?> task : TASKS)
			assertEquals(task.getName(), Arrays.asList("onException"), run(task, true));
		BackendServer.stop();
		try {
			for (Class<?> task : TASKS)
				assertEquals(task.getName(), Arrays.asList("onException"), run(task, true));
		} finally {
			// Started again in finally so later tests still find the server running.
			BackendServer.start();
		}
	}
}
