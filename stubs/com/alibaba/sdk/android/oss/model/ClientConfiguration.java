// Stand-in for the old Alibaba OSS Android SDK's ClientConfiguration (com.alibaba.sdk.android.oss):
// the connect and socket timeouts of an upload. Each upload runs on its own thread here, so the
// connection and task limits are only kept.
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {
	private int connectTimeout = 30 * 1000;
	private int socketTimeout = 30 * 1000;
	private int maxConnections;
	private int maxConcurrentTaskNum;

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	public void setMaxConcurrentTaskNum(int maxConcurrentTaskNum) {
		this.maxConcurrentTaskNum = maxConcurrentTaskNum;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}
}
