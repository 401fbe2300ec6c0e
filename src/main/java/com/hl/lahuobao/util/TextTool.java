/*
 * Returns a random version-4 UUID string, which BitmapHelp uses as a unique file name.
 */
package com.hl.lahuobao.util;

import java.util.UUID;

/**
 * 文本工具类
 */
public class TextTool {

	/**
	 * 生成新的GUID（用作文件名）
	 */
	public static String newGuid() {
		return UUID.randomUUID().toString();
	}
}
