// Stand-in for the old Alibaba OSS Android SDK's SaveCallback (com.alibaba.sdk.android.oss): what
// OSSData.uploadInBackground reports, called on its worker thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface SaveCallback {
	void onProgress(String objectKey, int byteCount, int totalSize);

	void onSuccess(String objectKey);

	void onFailure(String objectKey, OSSException ossException);
}
