/*
 * Keeps one process-wide registry holding the main tab activity and a stack of opened detail
 * activities. getInstance is synchronized, so concurrent first calls still create a single
 * instance.
 */
package com.hl.lahuobao.util;

import android.app.Activity;

import com.hl.lahuobao.TabMainActivity;

import java.util.Stack;

/**
 * Activity 管理类
 */
public class ActyManager {

	private static ActyManager instance;

	/**
	 * 主界面
	 */
	private TabMainActivity mainActivity;

	/**
	 * 打开的详情页面
	 */
	private Stack<Activity> activityStack = new Stack<Activity>();

	private ActyManager() {
	}

	public static synchronized ActyManager getInstance() {
		if (instance == null) {
			instance = new ActyManager();
		}
		return instance;
	}

	public void addMain(TabMainActivity main) {
		mainActivity = main;
	}

	public void removeMain() {
		mainActivity = null;
	}

	public void push(Activity activity) {
		activityStack.push(activity);
	}

	public void remove(Activity activity) {
		// Stack.remove drops the first matching element wherever it sits, not only the top, and
		// does nothing if the activity is absent.
		activityStack.remove(activity);
	}

	/**
	 * 关闭与刷新页面的接口
	 */
	public interface CloseAndRrfresh {
		public void colseSelf();

		public void refreshSelf();
	}
}
