/*
 * On each date-changed broadcast, sets the ad_data_first flag and adds one to the stored
 * ad_show_number, until that counter exceeds 11. Example: 11 becomes 12, and at 12 only a message
 * is shown and nothing is written.
 */
package com.hl.lahuobao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hl.lahuobao.util.T;

public class DataChangeBroadcast extends BroadcastReceiver {

	private static final String ACTION_DATE_CHANGED = "android.intent.action.DATE_CHANGED";

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if (ACTION_DATE_CHANGED.equals(action)) {
			T.show("每天的时间变化了");
			SharedPreferences share = context.getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
			int i = share.getInt("ad_show_number", 0);
			if (i > 11) {
			  T.show("启动已经超过11次");
			}else{
			  share.edit().putBoolean("ad_data_first",true).putInt("ad_show_number", (share.getInt("ad_show_number", 0))+1).commit();
			}
		}

	}
}
