/*
 * Callbacks reporting the result of an update check: no update is needed, an update is needed, or
 * it failed with a reason.
 */
package com.hl.lahuobao;

/**
 * 升级操作完成时回调的接口类 用于处理多种情况
 *
 */
public interface IUpdateListener {


	/**
	 * 无需更新时调用
	 */
	public abstract void donotUpdateCallback();

	public abstract void needUpdateCallback();

	public abstract void updateErrorCallback(String reason);
}
