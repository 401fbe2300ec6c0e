// Stand-in for xUtils' RequestParams (com.lidroid.xutils): the query string, body and header
// parameters of one HttpUtils.send. Body parameters go out form-urlencoded, or as
// multipart/form-data once a file part is added; text is encoded in the params' charset.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestParams {
	private final String charset;
	private final List<String[]> queryParams = new ArrayList<String[]>();
	private final List<String[]> bodyParams = new ArrayList<String[]>();
	private final List<Object[]> fileParams = new ArrayList<Object[]>();
	private final List<String[]> headers = new ArrayList<String[]>();
	private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");

	public RequestParams() {
		this("UTF-8");
	}

	public RequestParams(String charset) {
		this.charset = charset;
	}

	public void addQueryStringParameter(String name, String value) {
		queryParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public void addBodyParameter(String key, File file, String mimeType) {
		fileParams.add(new Object[] { key, file, mimeType });
	}

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public String getCharset() {
		return charset;
	}

	public List<String[]> getHeaders() {
		return headers;
	}

	/** The query string parameters, url-encoded and joined by '&' ("" when none); a null value sends the name alone. */
	public String getQueryString() throws IOException {
		return encodeForm(queryParams);
	}

	/** null when there is no body. */
	public String getContentType() {
		if (!fileParams.isEmpty())
			return "multipart/form-data; boundary=" + boundary;
		if (!bodyParams.isEmpty())
			return "application/x-www-form-urlencoded; charset=" + charset;
		return null;
	}

	/** The request body as getContentType() names it, null when there is none. */
	public byte[] getBody() throws IOException {
		if (fileParams.isEmpty()) {
			return bodyParams.isEmpty() ? null : encodeForm(bodyParams).getBytes(charset);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (String[] p : bodyParams) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
					+ "\"\r\nContent-Type: text/plain; charset=" + charset + "\r\n\r\n").getBytes(charset));
			out.write(String.valueOf(p[1]).getBytes(charset));
			out.write("\r\n".getBytes(charset));
		}
		for (Object[] p : fileParams) {
			File file = (File) p[1];
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + p[2]
					+ "\r\n\r\n").getBytes(charset));
			out.write(Files.readAllBytes(file.toPath()));
			out.write("\r\n".getBytes(charset));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(charset));
		return out.toByteArray();
	}

	private String encodeForm(List<String[]> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String[] p : params) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(p[0], charset));
			if (p[1] != null)
				sb.append('=').append(URLEncoder.encode(p[1], charset));
		}
		return sb.toString();
	}
}
