/*
 * An empty activity subclass that adds nothing to Activity.
 */
package com.hl.lahuobao;

import android.app.Activity;

public class SearchingPipelineDialogActivty extends Activity {
}
