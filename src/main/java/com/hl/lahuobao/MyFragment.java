/*
 * Hosts a WebView that shows myself.html from the app's html storage folder and connects it to a
 * WebViewBridge. onCreateView injects the view, creates the bridge and loads the page. refresh
 * reloads the page, and routeCloseCallback passes a close URL on through the bridge, so it needs
 * the bridge that onCreateView creates.
 */
package com.hl.lahuobao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;

/**
 * “我的”页面
 */
public class MyFragment extends Fragment implements WebViewBridgeCallbacks {

	private WebViewBridge bridge;
	Context mContext;

	@ViewInject(R.id.wv_my)
	WebView wv_my;

	public static MyFragment newInstance(String title, Object params) {
		MyFragment newFragment = new MyFragment();
		Bundle bundle = new Bundle();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		View view = inflater.inflate(R.layout.myself, container, false);
		ViewUtils.inject(this, view);

		//加载html文件
		bridge = new WebViewBridge(wv_my);
		try {
			String fileUrl = "file://" + FileHelper.getAppHtmlStorageFolder(mContext) + "/myself.html";
			wv_my.loadUrl(fileUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void refresh() {
		// Guards against refresh being called before onCreateView has injected the WebView.
		if (wv_my != null) {
			wv_my.reload();
		}
	}

	/**
	 * 网页关闭一个页面后，把closeUrl交给网页
	 */
	public void routeCloseCallback(String closeUrl) {
		bridge.routeCloseCallback(closeUrl);
	}
}
