/*
 * Stand-in for the shop's server, which can't be had here: a small JDK HttpServer on localhost that
 * answers the app's endpoints from its own data file, stubs/shop-data.json, and keeps its changes
 * while it runs. Lists answer as JSON arrays, actions as {"errCode": ...} with CommonUtil.toJudge's
 * codes, and the picture paths that its products name get a placeholder picture.
 * Start: ShopServer.main [port] (default 8686, the port of res/values/strings.xml app_host).
 */
package com.evnovik.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShopServer implements HttpHandler {

	private static final String DATA = "stubs/shop-data.json";
	private static final String PICTURE = "stubs/placeholder.png";

	private final HttpServer server;
	private final String base;
	private final JSONArray products;
	private final JSONArray orders;
	private final JSONArray coupons;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
	}

	public static ShopServer start(int port) throws IOException {
		return new ShopServer(port);
	}

	private ShopServer(int port) throws IOException {
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8"));
		products = data.getJSONArray("products");
		orders = data.getJSONArray("orders");
		coupons = data.getJSONArray("coupons");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = parseForm(exchange);
		Object answer;
		if (path.equals("/products")) {
			answer = findProducts(form.get("keyword"));
		} else if (path.equals("/orders")) {
			answer = listOrders();
		} else if (path.equals("/coupons")) {
			answer = coupons;
		} else if (path.equals("/cancelOrder")) {
			answer = errCode(cancelOrder(form.get("id")));
		} else if (path.equals("/addComment")) {
			answer = errCode(addComment(form));
		} else if (path.startsWith("/Upload/") && isPicture(path)) {
			send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(PICTURE)));
			return;
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes("UTF-8"));
	}

	private JSONArray findProducts(String keyword) {
		JSONArray found = new JSONArray();
		for (int i = 0; i < products.size(); i++) {
			JSONObject product = products.getJSONObject(i);
			if (keyword == null || product.getString("name").contains(keyword)) {
				found.add(withPictureUrls(product));
			}
		}
		return found;
	}

	/** Orders name their products by id with the order's own fields; the answer holds the whole product. */
	private JSONArray listOrders() {
		JSONArray answer = new JSONArray();
		for (int i = 0; i < orders.size(); i++) {
			JSONObject order = (JSONObject) orders.getJSONObject(i).clone();
			JSONArray items = new JSONArray();
			for (Object item : order.getJSONArray("products")) {
				JSONObject line = withPictureUrls(findProduct(((JSONObject) item).getString("id")));
				line.putAll((JSONObject) item);
				items.add(line);
			}
			order.put("products", items);
			answer.add(order);
		}
		return answer;
	}

	private String cancelOrder(String id) {
		if (id == null) {
			return "021202";
		}
		for (int i = 0; i < orders.size(); i++) {
			if (id.equals(orders.getJSONObject(i).getString("id"))) {
				orders.getJSONObject(i).put("examin_status", "0");
				return "021200";
			}
		}
		return "021203";
	}

	private String addComment(Map<String, String> form) {
		String type = form.get("type");
		for (String key : new String[] { "product_id", "type", "title", "content" }) {
			if (form.get(key) == null || form.get(key).trim().length() == 0) {
				return "021902";
			}
		}
		JSONObject product = findProduct(form.get("product_id"));
		if (product == null) {
			return "021905";
		}
		if (!type.equals("comment") && !type.equals("shared")) {
			return "021902";
		}
		JSONObject comment = new JSONObject();
		for (String key : new String[] { "title", "content", "good_point", "bad_point", "article_mark" }) {
			comment.put(key, form.get(key));
		}
		comment.put("name", "");
		comment.put("mobile", "13800000000");
		comment.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		product.getJSONArray(type.equals("comment") ? "comBeans" : "sharBeans").add(comment);
		return "021900";
	}

	private JSONObject findProduct(String id) {
		for (int i = 0; i < products.size(); i++) {
			if (products.getJSONObject(i).getString("id").equals(id)) {
				return products.getJSONObject(i);
			}
		}
		return null;
	}

	/** A copy of the product whose pics are full addresses on this server. */
	private JSONObject withPictureUrls(JSONObject product) {
		JSONObject copy = (JSONObject) product.clone();
		JSONArray pics = new JSONArray();
		for (Object pic : product.getJSONArray("pics")) {
			pics.add(new JSONObject().fluentPut("picture", base + ((JSONObject) pic).getString("picture")));
		}
		copy.put("pics", pics);
		return copy;
	}

	private boolean isPicture(String path) {
		for (int i = 0; i < products.size(); i++) {
			for (Object pic : products.getJSONObject(i).getJSONArray("pics")) {
				if (path.equals("/" + ((JSONObject) pic).getString("picture"))) {
					return true;
				}
			}
		}
		return false;
	}

	private static JSONObject errCode(String code) {
		return new JSONObject().fluentPut("errCode", code);
	}

	private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		String body = new String(readAll(in), "UTF-8");
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int len; (len = in.read(buffer)) != -1;) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
