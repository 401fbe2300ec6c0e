/*
 * Describes one downloadable html resource by its numeric id and its path, such as a page inside a
 * subfolder.
 */
package com.hl.lahuobao.httpentity;

/**
 * html资源文件
 */
public class HtmlDownloadResource {

	private Integer resourceId;

	/**
	 * 资源路径，如 /mall/index.html
	 */
	private String resourcePath;

	public Integer getResourceId() {
		return resourceId;
	}

	public String getResourcePath() {
		return resourcePath;
	}
}
