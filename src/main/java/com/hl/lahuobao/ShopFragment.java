/*
 * Shows a locally stored HTML page in a WebView and connects it to the app through a
 * WebViewBridge. onCreateView injects the WebView, loads find-vehicle.html from the app's HTML
 * storage folder and gives the bridge a bottom view from the hosting TabMainActivity; refresh
 * reloads the page.
 */
package com.hl.lahuobao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.Map;

public class ShopFragment extends Fragment implements WebViewBridgeCallbacks {

	private LinearLayout lay_newPipelineSource;
	private WebViewBridge bridge;
	Context mContext;

	@ViewInject(R.id.wv_my)
	WebView wv_my;
	
	/**
	 * The arguments bundle stays empty; title and params are not stored.
	 */
	public static ShopFragment newInstance(String title, Map<String, Object> params) {
		ShopFragment newFragment = new ShopFragment();
		Bundle bundle = new Bundle();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		mContext = getActivity();
		View view = inflater.inflate(R.layout.shop, container, false);
		// Fills the @ViewInject fields from the inflated view, so wv_my is usable only after this
		// call.
		ViewUtils.inject(this, view);

		//加载html文件
		bridge = new WebViewBridge(wv_my);
		String fileUrl;
		try {
			fileUrl = "file://" + FileHelper.getAppHtmlStorageFolder(mContext) + "/find-vehicle.html";
			wv_my.loadUrl(fileUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//绑定底部按钮
		TabMainActivity tabMain = (TabMainActivity) mContext;
		// The host activity must be a TabMainActivity for the cast above to succeed.
		lay_newPipelineSource = tabMain.getMultiSelectPipeLinesView();
		bridge.setBottomButton(lay_newPipelineSource);

		return view;
	}
	
	@Override
	public void refresh() {
		// wv_my is null until onCreateView injects it, so a refresh before then does nothing.
		if (wv_my != null) {
			wv_my.reload();
		}
	}
}
