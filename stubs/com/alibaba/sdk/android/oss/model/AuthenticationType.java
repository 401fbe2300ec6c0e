// Stand-in for the old Alibaba OSS Android SDK's AuthenticationType (com.alibaba.sdk.android.oss):
// ORIGIN_AKSK, requests signed by the app's TokenGenerator.
package com.alibaba.sdk.android.oss.model;

public enum AuthenticationType {
	ORIGIN_AKSK
}
