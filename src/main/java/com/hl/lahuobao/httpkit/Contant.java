package com.hl.lahuobao.httpkit;

/**
 * 常量
 */
public class Contant {

	/**
	 * 返回时需要刷新页面的结果码
	 */
	public static final int RESULT_REFRESH = 2001;

	/**
	 * 搜索专线的请求码
	 */
	public static final int REQUEST_CARGO_SEARCH = 2002;
}
