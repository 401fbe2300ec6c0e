/*
 * Maps the html resource list response that Gson parses: a status code, plus data carrying the
 * html version and the list of resource files.
 */
package com.hl.lahuobao.httpentity;

import java.util.List;

/**
 * html资源列表接口的返回（Gson解析）
 */
public class DownloadJsonObject {

	private int code;

	private DownloadData data;

	public int getCode() {
		return code;
	}

	public DownloadData getData() {
		return data;
	}

	/**
	 * 返回的数据：html版本号和资源文件列表
	 */
	public static class DownloadData {

		private int htmlVersion;

		private List<HtmlDownloadResource> htmlResourceList;

		public int getHtmlVersion() {
			return htmlVersion;
		}

		public List<HtmlDownloadResource> getHtmlResourceList() {
			return htmlResourceList;
		}
	}
}
