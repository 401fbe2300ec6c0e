/*
 * Encodes a bitmap as JPEG at quality 100 into a byte array, holding the whole encoded image in
 * memory.
 */
package com.hl.lahuobao.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类
 */
public class PhotoTool {

	/**
	 * Bitmap 转成 JPEG 字节数组
	 */
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}
}
