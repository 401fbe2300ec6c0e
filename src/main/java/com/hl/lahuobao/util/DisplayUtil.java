/*
 * Converts between sp and px using the display's scaledDensity, rounding to the nearest value by
 * adding 0.5 before truncating.
 */
package com.hl.lahuobao.util;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public class DisplayUtil {

	/**
	 * sp 转 px
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// With scaledDensity 2.0 and 14sp, 14 × 2 + 0.5 = 28.5, which truncates to 28.
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * px 转 sp
	 */
	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}
}
