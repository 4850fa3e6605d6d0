/*
 * Stand-in for the school's card server (the "magus/appapi" HTTP API that the engines call), which
 * can't be had here. It runs in process on a free loopback port and does the real work from
 * stubs/cardholders.json: it makes and checks SMS codes, issues tokens and answers account queries.
 * The SMS itself is printed on the console.
 */
package cardserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CardServer {

	private static final String LOGIN_FAILURE = "app.login.failure";

	private final HttpServer server;
	private final Map<String, JSONObject> holders = new HashMap<String, JSONObject>();
	/** ID number to the last code sent to it. */
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	/** Token to the ID number it was issued to. */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	/** The raw query of the last request, null when it had none. */
	private volatile String lastQuery;

	public CardServer() throws IOException {
		try (InputStream in = CardServer.class.getClassLoader().getResourceAsStream("cardholders.json")) {
			for (Object holder : JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8))) {
				holders.put(((JSONObject) holder).getString("id"), (JSONObject) holder);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/magus/appapi/captcha", handler(this::captcha));
		server.createContext("/magus/appapi/login", handler(this::login));
		server.createContext("/magus/appapi/queryAccount", handler(this::queryAccount));
		server.start();
	}

	/** The address for GlobalParams.SERVER_URL. */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/magus/appapi";
	}

	/** The last code sent to an ID number, as the SMS would show it. */
	public String lastCode(String idNumber) {
		return codes.get(idNumber);
	}

	public String lastQuery() {
		return lastQuery;
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject captcha(JSONObject params) {
		String id = params.getString("userName");
		if (!holders.containsKey(id)) {
			return reply(error("app.user.unknown", "该身份证号没有一卡通"), null);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(id, code);
		System.out.println("[card server] SMS to " + id + ": verification code " + code);
		JSONObject result = new JSONObject();
		result.put("username", id);
		return reply(null, result);
	}

	private JSONObject login(JSONObject params) {
		String id = params.getString("userName");
		String code = params.getString("verifyCode");
		if (code == null || !code.equals(codes.get(id))) {
			return reply(error("app.verifycode.wrong", "验证码错误"), null);
		}
		codes.remove(id);
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, id);
		JSONObject result = new JSONObject();
		result.put("token", token);
		return reply(null, result);
	}

	private JSONObject queryAccount(JSONObject params) {
		String token = params.getString("token");
		String id = token == null ? null : tokens.get(token);
		if (id == null) {
			JSONObject reply = reply(error(LOGIN_FAILURE, "登录已失效，请重新登录"), null);
			reply.put("results", null);
			return reply;
		}
		JSONObject holder = holders.get(id);
		JSONObject result = new JSONObject();
		result.put("account", holder.getString("account"));
		result.put("ebagamt", holder.getString("ebagamt"));
		result.put("cardbalance", holder.getString("cardbalance"));
		JSONObject reply = reply(null, result);
		reply.put("results", holder.getJSONArray("records"));
		return reply;
	}

	private static JSONObject error(String code, String message) {
		JSONObject error = new JSONObject();
		error.put("errorCode", code);
		error.put("message", message);
		return error;
	}

	private static JSONObject reply(JSONObject error, JSONObject result) {
		JSONObject reply = new JSONObject();
		reply.put("error", error);
		reply.put("result", result);
		return reply;
	}

	private interface Api {
		JSONObject answer(JSONObject params);
	}

	/** Reads "params" from the query, or from a posted form, and writes the reply as JSON. */
	private HttpHandler handler(Api api) {
		return exchange -> {
			lastQuery = exchange.getRequestURI().getRawQuery();
			Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
			fields.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String params = fields.get("params");
			JSONObject request = params == null ? new JSONObject() : JSON.parseObject(params);
			byte[] body = JSON.toJSONString(api.answer(request), SerializerFeature.WriteMapNullValue)
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		};
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> fields = new HashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return fields;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}
}
