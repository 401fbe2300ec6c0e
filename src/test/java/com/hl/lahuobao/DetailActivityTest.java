package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** DetailActivity, the page a Route blank opens (title tabs, right button, www_url POST, self, back, refresh, close). */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	/** The intent Route blank builds: title, url, queryString, then extra name/value pairs. */
	static Intent route(String title, String url, String... extras) {
		// queryString starts empty; an extras pair with the same key replaces it, as the www_url
		// test does.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
				.putExtra("title", title).putExtra("url", url).putExtra("queryString", "");
		// extras alternate name then value; an odd count would throw at extras[i + 1].
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return intent;
	}

	static DetailActivity open(Intent intent) {
		// setup runs create through resume, so the WebView has loaded its first page before this
		// returns.
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	static WebView web(Activity activity) {
		return activity.findViewById(R.id.webView);
	}

	static String folder() throws IOException {
		return HttpHelp.getAppHtmlStorageFolder(RuntimeEnvironment.getApplication());
	}

	private static String title(Activity detail, int index) {
		// Each tab is a TextView child of lay_centerTxt, in the order the "|"-separated title
		// lists them.
		return ((TextView) ((LinearLayout) detail.findViewById(R.id.lay_centerTxt)).getChildAt(index)).getText().toString();
	}

	@Test
	public void titleTabsLoadTheirPagesAndTheTextButtonClicks() throws Exception {
		// Titles and urls are split on "|" and paired by position. The first tab's page loads at
		// start, and clicking child 1 loads the second url.
		DetailActivity detail = open(route("运单|报价", "waybill.html|quote.html", "rightBtnTitle", "保存"));
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.lay_centerTxt)).getChildCount());
		assertEquals("运单 报价", title(detail, 0) + " " + title(detail, 1));
		assertEquals("file://" + folder() + "/waybill.html", shadowOf(web(detail)).getLastLoadedUrl());
		((LinearLayout) detail.findViewById(R.id.lay_centerTxt)).getChildAt(1).performClick();
		assertEquals("file://" + folder() + "/quote.html", shadowOf(web(detail)).getLastLoadedUrl());
		// With a rightBtnTitle, the text button is used and the image button stays hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.lay_rightimgbtn).getVisibility());
		assertEquals("保存", ((TextView) detail.findViewById(R.id.txt_rightbtnName)).getText().toString());
		detail.findViewById(R.id.lay_rightbtn).performClick();
		// The click reaches the page as a webViewBridge.receive call whose actionResult is
		// ClickEditButton.
		assertEquals("ClickEditButton", Host.received(web(detail)).getString("actionResult"));
	}

	@Test
	public void imageButtonByTypeAndBack() throws Exception {
		// "EDIT" is upper case yet still maps to R.drawable.edit, so imageType is matched without
		// regard to case.
		String[] types = {"add", "EDIT", "delete"};
		int[] images = {R.drawable.add, R.drawable.edit, R.drawable.delete};
		String[] words = {"添加", "编辑", "删除"};
		for (int i = 0; i < types.length; i++) {
			// imageTypeback is true for add and edit only. For those, the back view finishes the
			// activity; for delete it is hidden, and onBackPressed does not finish.
			DetailActivity detail = open(route("货源", "cargo.html", "imageType", types[i]).putExtra("imageTypeback", i < 2));
			View button = detail.findViewById(R.id.lay_rightimgbtn);
			assertEquals(View.GONE, detail.findViewById(R.id.lay_rightbtn).getVisibility());
			// getCreatedFromResId shows which drawable resource the image background came from.
			assertEquals(images[i], shadowOf(((ImageView) detail.findViewById(R.id.img_cust)).getBackground()).getCreatedFromResId());
			assertEquals(words[i], ((TextView) ((LinearLayout) button).getChildAt(1)).getText().toString());
			button.performClick();
			assertEquals("ClickEditButton", Host.received(web(detail)).getString("actionResult"));
			View back = detail.findViewById(R.id.lay_back);
			if (i < 2)
				back.performClick();
			else {
				assertEquals(View.GONE, back.getVisibility());
				detail.onBackPressed();
			}
			assertEquals(i < 2, detail.isFinishing());
		}
	}

	/** WebView.postUrl, which Robolectric's WebView leaves out, recorded. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * The fields are static so the test can read the last postUrl call without holding the
		 * shadow instance.
		 */
		static String url;
		static byte[] body;

		@Implementation
		protected void postUrl(String url, byte[] body) {
			PostingWebView.url = url;
			PostingWebView.body = body;
		}
	}

	@Test
	@Config(shadows = PostingWebView.class)
	public void wwwUrlPostsTheQueryStringKeepingPlus() {
		// An empty url together with a www_url makes the activity POST queryString to www_url
		// instead of loading a local file.
		open(route("支付", "", "www_url", "http://www.freight-app.example/m/pay.html", "queryString", "amount=1+2&id=3"));
		assertEquals("http://www.freight-app.example/m/pay.html", PostingWebView.url);
		// The "+" arrives percent-encoded as %2B, so a form decoder will not turn it into a space,
		// while "&" and "=" stay literal.
		assertEquals("amount=1%2B2&id=3", new String(PostingWebView.body));
	}

	@Test
	public void urlOutsideTheHtmlFolderIsNotLoaded() throws Exception {
		// "../x.html" climbs out of the html folder, so nothing is loaded and the last loaded URL
		// stays null.
		assertNull(shadowOf(web(open(route("外部", "../x.html")))).getLastLoadedUrl());

		// isInsideFolder is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method inside = DetailActivity.class.getDeclaredMethod("isInsideFolder", String.class, String.class);
		inside.setAccessible(true);
		String folder = folder();
		// "mall/.." resolves back inside the folder, and the "../" parts after "?" and "#" belong
		// to the query and fragment, so they do not count.
		assertEquals(true, inside.invoke(null, folder, "mall/../index.html?back=../../a.html#../b"));
		assertEquals(false, inside.invoke(null, folder, "mall/../../a.html"));
		// A percent-encoded parent step is refused as well.
		assertEquals(false, inside.invoke(null, folder, "%2e%2e/a.html"));
		// A sibling folder whose name starts with the folder's own name plus "x" is refused, so
		// the check cannot be a plain string-prefix comparison.
		assertEquals(false, inside.invoke(null, folder, "../" + new File(folder).getName() + "x/a.html"));
	}

	@Test
	public void routeSelfReloadsTheTitleThenRefreshAndClose() throws Exception {
		DetailActivity detail = open(route("运单", "self-a.html"));
		WebView web = web(detail);
		// target self returns code 1 and stays in this activity, loading the new url and replacing
		// the first tab's title.
		assertEquals(1, Host.send(web, "{action:'Route',parameters:{title:'报价',url:'self-b.html',target:'self',data:{}}}").getInt("code"));
		assertEquals("file://" + folder() + "/self-b.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("报价", title(detail, 0));

		// A RESULT_REFRESH result reloads the WebView exactly once; request code 200 is the one
		// the policy page uses.
		detail.onActivityResult(200, Contant.RESULT_REFRESH, null);
		assertEquals(1, shadowOf(web).getReloadInvocations());

		// target close finishes the activity with RESULT_REFRESH as its result, so the opener can
		// refresh.
		Host.send(web, "{action:'Route',parameters:{title:'',target:'close',data:{}}}");
		assertTrue(detail.isFinishing());
		assertEquals(Contant.RESULT_REFRESH, shadowOf(detail).getResultCode());
	}
}
