package com.hl.lahuobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hl.lahuobao.entity.Cargo;
import com.hl.lahuobao.entity.CargoSearchCondition;
import com.hl.lahuobao.entity.Evaluation;
import com.hl.lahuobao.entity.Policy;
import com.hl.lahuobao.enumtype.E_Encoding;
import com.hl.lahuobao.httpkit.HttpTool;
import com.hl.lahuobao.httpkit.SharedPreferenctUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HTTP kit (HttpTool, ParameterUtil through send, SharedPreferenctUtil) against a loopback server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class HttpKitTest {
	private static final Charset GBK = Charset.forName("GBK");

	private HttpServer server;
	private String url;
	private volatile HttpExchange exchange;
	private volatile byte[] body;

	@Before
	public void listen() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			body = ex.getRequestBody().readAllBytes();
			exchange = ex;
			byte[] answer = "收到".getBytes(GBK);
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** Sends with HttpTool.send and returns the answer text the callback got. */
	private String send(HttpMethod method, boolean headers, Object entity) throws Exception {
		String[] answer = new String[1];
		new HttpTool().send(RuntimeEnvironment.getApplication(), method, headers, url, entity, callback(answer));
		Host.idleUntil(() -> answer[0] != null);
		return answer[0];
	}

	private static RequestCallBack<String> callback(String[] answer) {
		return new RequestCallBack<String>() {
			public void onSuccess(ResponseInfo<String> info) {
				answer[0] = info.result;
			}

			public void onFailure(HttpException error, String msg) {
				answer[0] = "failure: " + msg;
			}
		};
	}

	private static Map<String, String> form(String encoded) throws Exception {
		Map<String, String> map = new HashMap<>();
		for (String pair : encoded.split("&")) {
			String[] kv = pair.split("=", 2);
			map.put(URLDecoder.decode(kv[0], "GBK"), URLDecoder.decode(kv[1], "GBK"));
		}
		return map;
	}

	@Test
	public void postsACargoWithItsPolicyAsFieldSub() throws Exception {
		Cargo cargo = new Cargo();
		cargo.setCargoName("钢材");
		cargo.setWeight(new BigDecimal("12.5"));
		Policy policy = new Policy();
		policy.setCAppNo("A77");
		cargo.setPolicy(policy);

		assertEquals("收到", send(HttpMethod.POST, false, cargo));
		assertEquals("POST", exchange.getRequestMethod());
		Map<String, String> expected = new HashMap<>();
		expected.put("cargoName", "钢材");
		expected.put("weight", "12.5");
		expected.put("policy.cAppNo", "A77");
		assertEquals(expected, form(new String(body, GBK)));
		assertNull(exchange.getRequestURI().getQuery());
	}

	@Test
	public void postsAnEvaluationNotYetGivenAValue() throws Exception {
		Evaluation evaluation = new Evaluation();
		evaluation.setNote("准时");
		send(HttpMethod.POST, false, evaluation);
		assertEquals(Map.of("note", "准时"), form(new String(body, GBK)));
	}

	@Test
	public void getPutsNonEmptyNonZeroValuesInTheQueryWithTheSavedHeaders() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferenctUtil.addValue(context, "mobileTicket", "old");
		SharedPreferenctUtil.addValue(context, "mobileTicket", "ticket-1001-d6f2");
		SharedPreferenctUtil.addValue(context, "cookie", "sid=9");
		assertEquals("ticket-1001-d6f2", SharedPreferenctUtil.getValue(context, "mobileTicket"));

		CargoSearchCondition condition = new CargoSearchCondition();
		condition.setFrom("上海");
		condition.setWeightId(3);
		condition.setVehicleTypeId(0);
		condition.setCargoOwner("");
		send(HttpMethod.GET, true, condition);

		assertEquals("GET", exchange.getRequestMethod());
		Map<String, String> expected = new HashMap<>();
		expected.put("from", "上海");
		expected.put("weightId", "3");
		assertEquals(expected, form(exchange.getRequestURI().getRawQuery()));
		assertEquals(0, body.length);
		assertEquals("ticket-1001-d6f2", exchange.getRequestHeaders().getFirst("mobileTicket"));
		assertEquals("sid=9", exchange.getRequestHeaders().getFirst("cookie"));

		send(HttpMethod.GET, false, condition);
		assertFalse(exchange.getRequestHeaders().containsKey("mobileTicket"));
	}

	@Test
	public void sendFilePostsTheFileAsMultipart() throws Exception {
		File file = File.createTempFile("photo", ".jpg");
		Files.write(file.toPath(), new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 });
		String[] answer = new String[1];
		HttpTool.sendFile(file, url, callback(answer));
		Host.idleUntil(() -> answer[0] != null);

		assertTrue(exchange.getRequestHeaders().getFirst("Content-Type").startsWith("multipart/form-data"));
		String text = new String(body, "ISO-8859-1");
		assertTrue(text.contains("name=\"imageFile\"; filename=\"" + file.getName() + "\"\r\nContent-Type: image/jpg\r\n\r\n\u00FF\u00D8\u0001\u0002\u0003\r\n"));
	}

	@Test
	public void getHtmlByUrlGivesTheServedBytesAndNullWhenNothingListens() throws Exception {
		assertArrayEquals("收到".getBytes(GBK), HttpTool.getHtmlByUrl(url, E_Encoding.UTF_8));
		assertEquals("android", exchange.getRequestHeaders().getFirst("app-platform"));
		server.stop(0);
		assertNull(HttpTool.getHtmlByUrl(url, E_Encoding.UTF_8));
	}

	@Test
	public void getPutsNestedFieldsInTheQueryToo() throws Exception {
		Cargo cargo = new Cargo();
		cargo.setCargoName("钢材");
		Policy policy = new Policy();
		policy.setCAppNo("A77");
		cargo.setPolicy(policy);

		send(HttpMethod.GET, false, cargo);
		Map<String, String> expected = new HashMap<>();
		expected.put("cargoName", "钢材");
		expected.put("policy.cAppNo", "A77");
		assertEquals(expected, form(exchange.getRequestURI().getRawQuery()));
	}
}
