// Stand-in for the zxing scanner module's CaptureActivity (com.zxing.activity; the scan needs a camera
// device): no camera view; handleDecode(resultStr), the decoded text of a QR code, opens
// ScanRegisterActivity with it as extra "resultStr" and finishes, as the scanner does.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;

import com.hl.lahuobao.ScanRegisterActivity;

public class CaptureActivity extends Activity {

	public void handleDecode(String resultStr) {
		Intent intent = new Intent(this, ScanRegisterActivity.class);
		intent.putExtra("resultStr", resultStr);
		startActivity(intent);
		finish();
	}
}
