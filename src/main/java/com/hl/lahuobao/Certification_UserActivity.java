/*
 * Activity with no members of its own.
 */
package com.hl.lahuobao;

import android.app.Activity;

public class Certification_UserActivity extends Activity {
}
