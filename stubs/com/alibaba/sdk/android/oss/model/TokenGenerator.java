// Stand-in for the old Alibaba OSS Android SDK's TokenGenerator (com.alibaba.sdk.android.oss): the
// app's signer; OSSData.uploadInBackground puts its answer in the Authorization header.
package com.alibaba.sdk.android.oss.model;

public interface TokenGenerator {
	String generateToken(String httpMethod, String md5, String type, String date,
			String ossHeaders, String resource);
}
