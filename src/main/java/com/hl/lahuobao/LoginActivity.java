/*
 * Declares an activity with no behaviour beyond the platform Activity it extends.
 */
package com.hl.lahuobao;

import android.app.Activity;

public class LoginActivity extends Activity {
}
