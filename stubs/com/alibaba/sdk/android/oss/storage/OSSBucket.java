// Stand-in for the old Alibaba OSS Android SDK's OSSBucket (com.alibaba.sdk.android.oss): a bucket name.
package com.alibaba.sdk.android.oss.storage;

public class OSSBucket {
	private final String bucketName;

	public OSSBucket(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getBucketName() {
		return bucketName;
	}
}
