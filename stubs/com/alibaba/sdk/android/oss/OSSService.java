// Stand-in for the old Alibaba OSS Android SDK's OSSService (com.alibaba.sdk.android.oss): keeps the
// service host, the token generator, the standard time and the client configuration that
// OSSData.uploadInBackground uses, and hands out buckets and data objects.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSService {
	private Context applicationContext;
	private String globalDefaultHostId;
	private AuthenticationType authenticationType;
	private TokenGenerator globalDefaultTokenGenerator;
	private long standardTimeOffsetMillis;
	private ClientConfiguration clientConfiguration = new ClientConfiguration();

	public void setApplicationContext(Context context) {
		this.applicationContext = context;
	}

	public void setGlobalDefaultHostId(String hostId) {
		this.globalDefaultHostId = hostId;
	}

	public void setAuthenticationType(AuthenticationType authenticationType) {
		this.authenticationType = authenticationType;
	}

	public void setGlobalDefaultTokenGenerator(TokenGenerator tokenGenerator) {
		this.globalDefaultTokenGenerator = tokenGenerator;
	}

	/** The server's standard time; request dates go by it from now on. */
	public void setCustomStandardTimeWithEpochSec(long epochSec) {
		this.standardTimeOffsetMillis = epochSec * 1000 - System.currentTimeMillis();
	}

	public void setClientConfiguration(ClientConfiguration conf) {
		this.clientConfiguration = conf;
	}

	public OSSBucket getOssBucket(String bucketName) {
		return new OSSBucket(bucketName);
	}

	public OSSData getOssData(OSSBucket bucket, String objectKey) {
		return new OSSData(this, bucket, objectKey);
	}

	public String getGlobalDefaultHostId() {
		return globalDefaultHostId;
	}

	public TokenGenerator getGlobalDefaultTokenGenerator() {
		return globalDefaultTokenGenerator;
	}

	public ClientConfiguration getClientConfiguration() {
		return clientConfiguration;
	}

	/** The Date header value (RFC 1123, GMT) of a request sent now, by the standard time. */
	public String getStandardDate() {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(System.currentTimeMillis() + standardTimeOffsetMillis));
	}
}
