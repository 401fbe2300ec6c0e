// Stand-in for xUtils' HttpUtils (com.lidroid.xutils): send() does
// the request with HttpURLConnection on a worker thread and calls the RequestCallBack on the main
// thread: onStart, onLoading(total, current, true) while the body goes out, then onSuccess (2xx, the
// response text in the configured charset) or onFailure (connection error or non-2xx answer).
// No response cache here: configCurrentHttpCacheExpiry does nothing.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private static final int DEFAULT_TIMEOUT = 15 * 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String responseTextCharset = "UTF-8";
	private int connectTimeout;
	private int soTimeout;

	public HttpUtils() {
		this(DEFAULT_TIMEOUT);
	}

	public HttpUtils(int connTimeout) {
		this.connectTimeout = connTimeout;
		this.soTimeout = connTimeout;
	}

	public HttpUtils configResponseTextCharset(String charSet) {
		this.responseTextCharset = charSet;
		return this;
	}

	public HttpUtils configTimeout(int timeout) {
		this.connectTimeout = timeout;
		return this;
	}

	public HttpUtils configSoTimeout(int timeout) {
		this.soTimeout = timeout;
		return this;
	}

	public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
		// 没有响应缓存：什么也不做
		return this;
	}

	/**
	 * Nothing is returned here, so a request can't be cancelled, unlike xUtils, whose send returns
	 * an HttpHandler.
	 */
	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<String> callBack) {
		Thread worker = new Thread(new Runnable() {
			public void run() {
				request(method, url, params, callBack);
			}
		}, "HttpUtils");
		worker.setDaemon(true);
		worker.start();
	}

	private void request(HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<String> callBack) {
		HttpURLConnection conn = null;
		try {
			String query = params == null ? "" : params.getQueryString();
			if (query.length() > 0)
				url = url + (url.contains("?") ? "&" : "?") + query;
			callBack.setRequestUrl(url);
			mainHandler.post(new Runnable() {
				public void run() {
					callBack.onStart();
				}
			});
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method.name());
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(soTimeout);
			if (params != null) {
				for (String[] header : params.getHeaders())
					conn.addRequestProperty(header[0], header[1]);
			}
			byte[] body = (params != null && method == HttpRequest.HttpMethod.POST) ? params.getBody() : null;
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", params.getContentType());
				conn.setFixedLengthStreamingMode(body.length);
				final long total = body.length;
				OutputStream out = conn.getOutputStream();
				int sent = 0;
				while (sent < body.length) {
					int n = Math.min(8192, body.length - sent);
					out.write(body, sent, n);
					sent += n;
					final long current = sent;
					mainHandler.post(new Runnable() {
						public void run() {
							callBack.onLoading(total, current, true);
						}
					});
				}
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				String msg = code + " " + conn.getResponseMessage();
				postFailure(callBack, new HttpException(msg), msg);
				return;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// The download gives no onLoading progress here, unlike xUtils, which also calls it
			// with isUploading false.
			while ((n = in.read(buf)) != -1)
				bytes.write(buf, 0, n);
			in.close();
			final ResponseInfo<String> info = new ResponseInfo<String>(bytes.toString(responseTextCharset));
			mainHandler.post(new Runnable() {
				public void run() {
					callBack.onSuccess(info);
				}
			});
		} catch (Exception e) {
			HttpException error = new HttpException(e);
			postFailure(callBack, error, error.getMessage());
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	private void postFailure(final RequestCallBack<String> callBack, final HttpException error, final String msg) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}
}
