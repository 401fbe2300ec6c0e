// Stand-in for the old Alibaba OSS Android SDK's OSSData (com.alibaba.sdk.android.oss): an object of a
// bucket. uploadInBackground PUTs the bytes, on a worker thread, to
// http://<global default host>/<bucket>/<key> (path-style) with the headers Date (the service's
// standard time), Content-Type and Authorization (the TokenGenerator's token over PUT, md5 "", the
// type, the date, no OSS headers and the resource "/<bucket>/<key>"), and tells the SaveCallback,
// from that worker thread: onProgress while writing, onSuccess on 2xx, onFailure otherwise.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSData {
	private final OSSService service;
	private final OSSBucket bucket;
	private final String objectKey;
	private byte[] data;
	private String contentType;

	public OSSData(OSSService service, OSSBucket bucket, String objectKey) {
		this.service = service;
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public void setData(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	public void uploadInBackground(final SaveCallback callback) {
		Thread worker = new Thread(new Runnable() {
			public void run() {
				upload(callback);
			}
		}, "OSSData-upload");
		worker.setDaemon(true);
		worker.start();
	}

	private void upload(SaveCallback callback) {
		String resource = "/" + bucket.getBucketName() + "/" + objectKey;
		OSSException failure = null;
		HttpURLConnection conn = null;
		try {
			String date = service.getStandardDate();
			String token = service.getGlobalDefaultTokenGenerator()
					.generateToken("PUT", "", contentType, date, "", resource);
			ClientConfiguration conf = service.getClientConfiguration();
			conn = (HttpURLConnection) new URL("http://" + service.getGlobalDefaultHostId() + resource)
					.openConnection();
			conn.setRequestMethod("PUT");
			conn.setConnectTimeout(conf.getConnectTimeout());
			conn.setReadTimeout(conf.getSocketTimeout());
			conn.setRequestProperty("Date", date);
			conn.setRequestProperty("Content-Type", contentType);
			conn.setRequestProperty("Authorization", token);
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			int sent = 0;
			while (sent < data.length) {
				int n = Math.min(8192, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				callback.onProgress(objectKey, sent, data.length);
			}
			out.close();
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300)
				failure = new OSSException("PUT " + resource + ": " + code + " " + conn.getResponseMessage(), null);
		} catch (Exception e) {
			failure = new OSSException(String.valueOf(e), e);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		if (failure == null)
			callback.onSuccess(objectKey);
		else
			callback.onFailure(objectKey, failure);
	}
}
