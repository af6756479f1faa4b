package com.syvotor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement server: a stand-in for the app's backend, which can't be had here. A small HTTP server on
 * 127.0.0.1 that speaks the app's transport (see Wire) at the paths of AppConfig and does the work from the
 * made-up data in stubs/server/data: it issues the login keys, checks passwords, and keeps what it is told
 * while it runs. Every reply is {"data":{"responseCode":"0","msg":"",...}}; a request it can't serve or one
 * that lacks a field gets a responseCode other than "0" and a msg. It also serves the placeholder images of
 * stubs/server/images at its root. Run alone: java ... com.syvotor.stubserver.ReplacementServer [port].
 */
public class ReplacementServer {

	static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

	private final HttpServer http;
	private final Path dir;
	private final SecureRandom random = new SecureRandom();
	/** mobileKey and mobileIv pairs issued by intro; a login password is encrypted with one of them. */
	private final List<String[]> issuedKeys = new ArrayList<>();
	/** Guests (non-members) verified while it runs; reservations of a guest are kept under its mber_id. */
	final List<Map<String, String>> guests = new ArrayList<>();
	/** The requests of each area of the app, tried in turn. */
	private final List<Area> areas = new ArrayList<>();

	/** One area's requests: answers a path it serves by filling data, returns false for any other path. */
	interface Area {
		boolean answer(String path, Map<String, String> fields, Map<String, Object> data) throws Exception;
	}

	public ReplacementServer(int port, Path dir) throws IOException {
		this.dir = dir;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::exchange);
		areas.add(new MainArea(this));
		areas.add(new SearchArea(this));
		areas.add(new ReservationArea(this));
	}

	/** The rows of one file of the data folder. */
	List<Map<String, String>> table(String name) throws IOException {
		return Table.load(dir.resolve("data"), name);
	}

	public static ReplacementServer start(int port) throws IOException {
		ReplacementServer server = new ReplacementServer(port, Paths.get(System.getProperty("stubserver.dir", "stubs/server")));
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Replacement server on " + server.url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	private void exchange(HttpExchange ex) throws IOException {
		// a path of "//x" would parse as an authority: read the raw request target
		String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/");
		try {
			if ("GET".equals(ex.getRequestMethod())) {
				Path image = dir.resolve("images").resolve(Paths.get(path).getFileName().toString());
				send(ex, Files.isRegularFile(image) ? 200 : 404, Files.isRegularFile(image) ? Files.readAllBytes(image) : new byte[0]);
				return;
			}
			Map<String, String> fields = Wire.decodeRequest(ex.getRequestBody().readAllBytes());
			Map<String, Object> data = new LinkedHashMap<>();
			data.put("responseCode", "0");
			data.put("msg", "");
			try {
				synchronized (this) {
					answer(path, fields, data);
				}
			} catch (Refusal r) {
				data.clear();
				data.put("responseCode", "1");
				data.put("msg", r.getMessage());
			}
			send(ex, 200, Wire.encodeReply(Json.write(Map.of("data", data))));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, new byte[0]);
		}
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** A request the server refuses: missing fields or an unknown path. */
	static class Refusal extends Exception {
		Refusal(String msg) {
			super(msg);
		}
	}

	static String required(Map<String, String> fields, String name) throws Refusal {
		String value = fields.get(name);
		if (value == null || value.isEmpty()) {
			throw new Refusal("Missing field: " + name);
		}
		return value;
	}

	private void answer(String path, Map<String, String> f, Map<String, Object> data) throws Exception {
		switch (path) {
		case "/members/intro.amb":
			String[] keys = { token(16), token(16) };
			issuedKeys.add(keys);
			data.put("result", map("mobileKey", keys[0], "mobileIv", keys[1]));
			break;
		case "/members/loginJson.amb":
			login(required(f, "mber_id"), required(f, "pw"), data);
			break;
		case "/members/logout.amb":
			break;
		default:
			for (Area area : areas) {
				if (area.answer(path, f, data)) {
					return;
				}
			}
			throw new Refusal("Unknown request: " + path);
		}
	}

	private void login(String id, String encryptedPw, Map<String, Object> data) throws Exception {
		Map<String, String> member = Table.find(table("members"), "mber_id", id);
		boolean ok = member != null && passwordMatches(encryptedPw, member.get("pw"));
		data.put("result", map("result", String.valueOf(ok), "resultStr", ok ? "Logged in." : "The ID or password is not correct."));
		Map<String, Object> info = new LinkedHashMap<>();
		for (String key : new String[] { "sexdstn_code", "email", "email_domain", "eng_nm_first", "eng_nm_last",
				"kr_nm_first", "kr_nm_last", "telno0", "telno1", "telno2", "telno3" }) {
			info.put(key, ok ? member.get(key) : "");
		}
		data.put("member", info);
	}

	/**
	 * Whether the password, as the app encrypted it with a key pair this server issued, is pw. A wrong pair now and then
	 * decrypts to garbage with valid padding, so each pair is tried until one gives pw.
	 */
	private boolean passwordMatches(String encrypted, String pw) {
		for (String[] keys : issuedKeys) {
			try {
				if (pw.equals(Wire.decrypt(encrypted, keys[0], keys[1]))) {
					return true;
				}
			} catch (Exception wrongKeys) {
				// try the next pair
			}
		}
		return false;
	}

	private String token(int length) {
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	/** A yyyyMMdd date of a request or of the data. */
	static LocalDate date(String value) throws Refusal {
		try {
			return LocalDate.parse(value, DAY);
		} catch (RuntimeException e) {
			throw new Refusal("Not a date: " + value);
		}
	}

	/** A count field of a request: one or two digits, not below the given least. */
	static int count(Map<String, String> fields, String name, int least) throws Refusal {
		String value = fields.getOrDefault(name, "");
		if (!value.matches("\\d{1,2}") || Integer.parseInt(value) < least) {
			throw new Refusal("Not a valid count: " + name);
		}
		return Integer.parseInt(value);
	}

	static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			m.put((String) keyValues[i], keyValues[i + 1]);
		}
		return m;
	}
}
