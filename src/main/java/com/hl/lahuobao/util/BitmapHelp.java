/*
 * Compresses a bitmap to JPEG at quality 80 into a new file in the given folder. Each file is
 * named with a random UUID, so repeated calls do not overwrite earlier files.
 */
package com.hl.lahuobao.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具类
 */
public class BitmapHelp {

	/**
	 * 压缩质量
	 */
	private static final int COMPRESS_QUALITY = 80;

	/**
	 * 把图片压缩成JPEG，以新的GUID为文件名保存到指定文件夹
	 * @param folder 保存的文件夹，不存在时创建
	 * @param bitmap 图片
	 * @return 压缩后的文件
	 * @throws IOException
	 */
	public static File compressImage(String folder, Bitmap bitmap) throws IOException {
		File folderFile = new File(folder);
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		File file = new File(folderFile, TextTool.newGuid() + ".jpeg");
		FileOutputStream fos = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos);
			fos.flush();
		} finally {
			// close runs in finally, so the stream is released even if compress throws.
			fos.close();
		}
		return file;
	}
}
