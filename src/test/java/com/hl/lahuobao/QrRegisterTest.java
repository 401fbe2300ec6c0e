package com.hl.lahuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hl.lahuobaohuo.R;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The page's twoCode -> CaptureActivity -> ScanRegisterActivity -> register with the saved identity -> toast. */
@RunWith(RobolectricTestRunner.class)
public class QrRegisterTest {

	private static final String QR = "http://www.freight.example/tms/scan-register/QR7301.html";
	private ScanRegisterActivity register;

	@Before
	public void serve() {
		BackendServer.start();
	}

	/** Logs in as the page does (logs out for a null identity), scans qrText, taps register and returns the toast. */
	private String scanAndRegister(String identity, String qrText) throws Exception {
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("title", "我的").putExtra("url", "myself.html");
		DetailActivity host = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
		WebView page = host.findViewById(R.id.webView);
		Host.send(page, identity == null ? "{\"action\":\"RemoveIdentity\"}"
				: "{\"action\":\"SaveIdentity\",\"parameters\":{\"mobileTicket\":\"ticket-1001-d6f2\",\"identity\":" + identity + "}}");
		assertEquals(1, Host.send(page, "{\"action\":\"twoCode\"}").getInt("code"));
		Intent scan = shadowOf(host).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		capture.handleDecode(qrText);
		register = Robolectric.buildActivity(ScanRegisterActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
		int toasts = ShadowToast.shownToastCount();
		register.findViewById(R.id.btn_register).performClick();
		Host.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void scannedCodeRegistersTheSavedUser() throws Exception {
		assertEquals("成功", scanAndRegister("{\"showMall\":true,\"user\":{\"userId\":1001,\"idcard\":\"110101199001010011\"}}", QR));
		assertTrue(register.isFinishing());
	}

	@Test
	public void answerCodesAndFailureToastTheirMessage() throws Exception {
		String user = "{\"user\":{\"userId\":1001,\"idcard\":\"110101199001010011\"}}";
		assertEquals("二维码过期", scanAndRegister(user, QR.replace("QR7301", "QR0000")));
		assertEquals("用户未登录，请登录后操作", scanAndRegister(null, QR));
		String error = scanAndRegister(user, "http://www.unknown-host.example/tms/scan-register/QR7301.html");
		assertTrue(error, error.contains("UnknownHostException"));
	}
}
