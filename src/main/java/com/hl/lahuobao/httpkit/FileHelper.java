/*
 * Writes files for the app in three ways: streaming an input into a file, writing bytes under a
 * folder, and downloading an image and re-encoding it to disk. copyFile and createFile log
 * failures and return false, while downloadImage throws IOException. Each method creates missing
 * parent folders before opening its output.
 */
package com.hl.lahuobao.httpkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件操作类
 */
public class FileHelper {

	/**
	 * html文件的存储文件夹
	 */
	public static String getAppHtmlStorageFolder(Context context) throws IOException {
		return HttpHelp.getAppHtmlStorageFolder(context);
	}

	/**
	 * 把输入流写到指定文件
	 * @param inputStream 输入流
	 * @param path 目标文件的路径
	 * @return 是否成功
	 */
	public static boolean copyFile(InputStream inputStream, String path) {
		boolean isSuccess = false;
		FileOutputStream fos = null;
		try {
			// The mkdirs result is ignored. If the folder still does not exist, the
			// FileOutputStream constructor throws and the method returns false.
			new File(path).getParentFile().mkdirs();
			fos = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
			int len;
			// Copies in 1 KB chunks. read returns -1 only at the end of the stream, and the last
			// chunk may be shorter than 1024 bytes.
			while ((len = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			fos.flush();
			isSuccess = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// The input stream is closed here as well, so the caller must not reuse it after
				// this call.
				inputStream.close();
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * 在文件夹中创建文件
	 * @param folder 文件夹
	 * @param fileName 文件名，可以包含子文件夹，如 "/mall/index.html"
	 * @param data 文件内容
	 * @return 是否成功
	 */
	public static boolean createFile(String folder, String fileName, byte[] data) {
		boolean isSuccess = false;
		FileOutputStream fos = null;
		try {
			// new File(folder, "/mall/index.html") resolves to folder/mall/index.html, so a
			// leading slash in fileName does not make the path absolute.
			File file = new File(folder, fileName);
			File parent = file.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return isSuccess;
	}

	/**
	 * 下载图片并按指定格式保存
	 * @param context
	 * @param url 图片地址
	 * @param folder 文件夹
	 * @param fileName 文件名，可以包含子文件夹
	 * @param format 保存的格式
	 * @throws IOException
	 */
	public static void downloadImage(Context context, String url, String folder, String fileName, Bitmap.CompressFormat format) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		Bitmap bitmap;
		try {
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} finally {
			conn.disconnect();
		}
		// decodeStream returns null for data it cannot decode, and that null is turned into an
		// IOException here.
		if (bitmap == null) {
			throw new IOException("无法解码图片：" + url);
		}
		File file = new File(folder, fileName);
		File parent = file.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(file);
		try {
			bitmap.compress(format, 100, fos);
			fos.flush();
		} finally {
			fos.close();
		}
	}
}
