// Stand-in for the old Alibaba OSS Android SDK's OSSException (com.alibaba.sdk.android.oss): why an
// upload failed (a connection error or the server's non-2xx answer).
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

	public OSSException(String message, Throwable cause) {
		super(message, cause);
	}
}
