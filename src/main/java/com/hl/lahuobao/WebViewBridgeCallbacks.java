/*
 * Declares a single refresh() callback for implementers.
 */
package com.hl.lahuobao;

public interface WebViewBridgeCallbacks {
	public void refresh();
}
