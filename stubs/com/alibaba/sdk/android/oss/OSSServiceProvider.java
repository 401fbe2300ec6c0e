// Stand-in for the old Alibaba OSS Android SDK's OSSServiceProvider (com.alibaba.sdk.android.oss):
// hands out the one OSSService of the process.
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {
	private static final OSSService service = new OSSService();

	public static OSSService getService() {
		return service;
	}
}
