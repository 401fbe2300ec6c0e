/*
 * Wraps outgoing HTTP calls in three styles: blocking Apache HttpClient requests that return the
 * raw body as bytes or text, an xUtils send that turns a parameter object into request fields, and
 * an xUtils multipart upload of one file. The blocking helpers build a fresh client for each call
 * and shut its connection manager down once the body has been read. The xUtils helpers report
 * results through the caller's RequestCallBack. send hands field building to ParameterUtil and
 * optional headers to HttpHelp, so naming rules for fields live there.
 */
package com.hl.lahuobao.httpkit;

import android.content.Context;
import android.util.Log;

import com.hl.lahuobao.enumtype.E_Encoding;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpTool {


	/**
	 * Performs a blocking GET with an app-platform header and returns the whole entity body as
	 * bytes. It returns null when the host can't be reached, and also on any other exception,
	 * which is logged.
	 */
	public static byte[] getHtmlByUrl(String url, E_Encoding encoding) {
		byte[] bs = null;
		try {
			// new URI rejects a malformed url with URISyntaxException, which the generic catch
			// turns into a logged null result before any request is made.
			URI uri = new URI(url);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpUriRequest request = new HttpGet(url);
			request.addHeader("app-platform", "android");
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			bs = EntityUtils.toByteArray(entity);
			client.getConnectionManager().shutdown();
		} catch (HttpHostConnectException s) {
			// 无法连接时返回 null
		} catch (Exception e) {
			Log.e("HttpTool", "getHtmlByUrl error:" + url + " " + e.getMessage());
			e.printStackTrace();
		}
		return bs;
	}

	// 功能说明： 获取相应的url的内容
	// URL： urlStr
	// 参数： params 如果传参数的话，否则传null；
	// 返回值: 服务器返回
	private static String getJsonFromUrl(String urlStr,
			Map<String, String> params) {

		// Posts params as a UTF-8 form body, or sends an empty POST when params is null, and
		// collects the response text in sb. On any exception the text read so far, possibly empty,
		// is returned instead of being thrown.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(urlStr);

		StringBuffer sb = new StringBuffer();

		try {
			if (params != null) {
				Iterator<String> iterator = params.keySet().iterator();
				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				while (iterator.hasNext()) {
					String strKey = iterator.next();
					nvps.add(new BasicNameValuePair(strKey, params.get(strKey)));
				}

				httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			}

			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			byte[] bytes = new byte[256];
			int len;
			// Each read of up to 256 bytes is decoded on its own with the platform default charset
			// and appended; a read returning 0 or -1 ends the loop.
			while ((len = is.read(bytes)) > 0) {
				sb.append(new String(bytes, 0, len));
				bytes = new byte[256];
			}
			httpClient.getConnectionManager().shutdown();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();

	}

	/**
	 * @method_description 通用发送HTTP请求（POST，GET）
	 * @param ctx
	 * @param method
	 * @param needAddHeader
	 * @param requestUrl
	 * @param parametersObject
	 * @param callBack
	 * @throws Exception
	 */
	public void send(Context ctx, HttpRequest.HttpMethod method, boolean needAddHeader,
			String requestUrl, Object parametersObject,
			RequestCallBack<String> callBack) throws Exception {
		// Request parameters and the response text both use the charset string from
		// E_Encoding.GBK.
		RequestParams requestParams = new RequestParams(E_Encoding.GBK
				.getString());
		// A null parametersObject sends the request with no fields. Otherwise ParameterUtil puts
		// each non-empty getter value in the body for POST, or in the query string for other
		// methods.
		if (parametersObject != null) {// 如果有参数
			ParameterUtil.getObjectValue(method, requestParams,
					parametersObject);// 另一个包含自定义的序列化工具类
		}
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configResponseTextCharset(E_Encoding.GBK.getString());
		if (needAddHeader) {
			HttpHelp.addHeards(requestParams, ctx);
		}
		// Sets a 60000 ms (one minute) timeout before sending.
		httpUtils.configTimeout(60000);
		httpUtils.send(method, requestUrl, requestParams, callBack);
	}

	/**
	 * Uploads one file as the multipart field imageFile with content type image/jpg in UTF-8. The
	 * client uses a 60000 ms timeout, a 5 × 60 × 1000 = 300000 ms socket timeout and a 60000 ms
	 * cache expiry.
	 */
	public static void sendFile(File file, String url,
			RequestCallBack<String> callback) {
		HttpUtils httputils = new HttpUtils(60000);
		httputils.configResponseTextCharset("UTF-8");
		httputils.configCurrentHttpCacheExpiry(1000 * 60);
		httputils.configSoTimeout(5 * 60 * 1000);
		RequestParams params = new RequestParams("UTF-8");
		params.addBodyParameter("imageFile", file, "image/jpg");
		httputils.send(HttpRequest.HttpMethod.POST, url, params, callback);
	}

}
