// 应用服务器的替身（为本项目编写）：原服务器无法获得，这里在本机回环地址上提供应用用到的全部接口。
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务器替身：监听系统属性 server.url（默认 http://127.0.0.1:8080/）给出的端口，只绑定回环地址。
 * 每个请求以 POST 表单发来 auth 和 info（上传时为 multipart/form-data，图片在 files 部分），
 * 先按应用的算法核对校验值，再交给 Store 处理。GET /images/名称 返回图片，GET /news/page?id= 返回新闻页面。
 */
public class BackendServer {

	/** 与应用共有的密钥，校验值为 info 文本加密钥的 MD5 */
	private static final String APP_KEY = "appropriatepeople";

	private final HttpServer server;
	private final Store store;
	/** 基地址，以 / 结尾；回复里的图片地址都由它拼成 */
	private final String base;
	/** 基地址的路径部分，以 / 结尾 */
	private final String prefix;

	private BackendServer(String url) throws IOException {
		base = url.endsWith("/") ? url : url + "/";
		URI uri = URI.create(base);
		prefix = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
		InetAddress host = InetAddress.getByName(uri.getHost());
		if (!host.isLoopbackAddress()) {
			host = InetAddress.getLoopbackAddress();
		}
		store = new Store(base);
		server = HttpServer.create(new InetSocketAddress(host, uri.getPort() < 0 ? 80 : uri.getPort()), 0);
		server.createContext(prefix, this::handle);
		server.start();
	}

	/** 在 server.url 的端口上启动 */
	public static BackendServer start() {
		try {
			return new BackendServer(System.getProperty("server.url", "http://127.0.0.1:8080/"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		server.stop(0);
	}

	/** 该手机最近一次收到的短信验证码，没有时为 null */
	public String smsCode(String phone) {
		return store.smsCode(phone);
	}

	public static void main(String[] args) {
		BackendServer s = start();
		System.out.println("服务器替身已启动：" + s.base);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(prefix.length());
			if (ex.getRequestMethod().equals("GET") && path.startsWith("images/")) {
				byte[] img = store.image(path.substring("images/".length()));
				if (img == null) {
					send(ex, 404, "text/plain; charset=UTF-8", "没有该图片".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg", img);
				}
				return;
			}
			if (ex.getRequestMethod().equals("GET") && path.equals("news/page")) {
				String q = ex.getRequestURI().getQuery();
				String html = store.newsPage(q != null && q.startsWith("id=") ? q.substring(3) : null);
				if (html == null) {
					send(ex, 404, "text/plain; charset=UTF-8", "没有该新闻".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			Map<String, String> fields = new HashMap<>();
			List<Store.Upload> files = new ArrayList<>();
			readForm(ex, fields, files);
			sendJson(ex, answer(path, fields, files));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sendJson(ex, Store.fail("服务器错误"));
		}
	}

	/** 核对校验值后交给 Store；没有 info 的请求按 "{}" 计算 */
	private JSONObject answer(String path, Map<String, String> fields, List<Store.Upload> files) {
		String info = fields.containsKey("info") ? fields.get("info") : "{}";
		if (!md5(info + APP_KEY).equals(fields.get("auth"))) {
			return Store.fail("校验失败");
		}
		JSONObject in;
		try {
			in = JSON.parseObject(info);
		} catch (RuntimeException e) {
			return Store.fail("参数错误");
		}
		JSONObject reply = store.call(path, in == null ? new JSONObject() : in, files);
		return reply == null ? Store.fail("接口不存在") : reply;
	}

	/** 读表单：urlencoded 或 multipart/form-data；名为 files 的文件部分收进 files */
	private static void readForm(HttpExchange ex, Map<String, String> fields, List<Store.Upload> files) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
		if (type != null && type.toLowerCase().startsWith("multipart/form-data") && m.find()) {
			readMultipart(body, m.group(1), fields, files);
			return;
		}
		for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void readMultipart(byte[] body, String boundary, Map<String, String> fields, List<Store.Upload> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break; // 结束分隔符
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
			if (end < 0) {
				break;
			}
			String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			String name = headerParam(headers, "name");
			String fileName = headerParam(headers, "filename");
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
			if (fileName != null) {
				if ("files".equals(name) && data.length > 0) {
					files.add(new Store.Upload(fileName, data));
				}
			} else if (name != null) {
				fields.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = end + 2;
		}
	}

	private static String headerParam(String headers, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void sendJson(HttpExchange ex, JSONObject reply) throws IOException {
		send(ex, 200, "application/json; charset=UTF-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}
}
