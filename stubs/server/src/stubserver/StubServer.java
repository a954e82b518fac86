// A stand-in for the app's backend servers (business, quotes, company data), for development and
// tests on this machine only. It is not the real backend: answers are computed from the small
// text files in stubs/server/data, and users, sessions and orders live in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {
	static final List<String> PATHS = Arrays.asList("/cgi-bin/common/Common", "/cgi-bin/quote/Common",
			"/cgi-bin/cw/Common", "/cgi-bin/hy/Common", "/cgi-bin/hyxq/Common");
	static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final String OTHER_PLACE = "您的账号已在其他地方登录，请重新登录";

	private final HttpServer server;
	private final ExecutorService pool;

	/** Loads the data (fresh in-memory state) and listens on 127.0.0.1:port. */
	public static StubServer start(int port) throws IOException {
		File dir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
		synchronized (StubServer.class) {
			News.load(dir);
			Account.load(dir);
		}
		return new StubServer(port);
	}

	private StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", this::handle);
		pool = Executors.newFixedThreadPool(8);
		server.setExecutor(pool);
		server.start();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 5022;
		start(port);
		System.out.println("stub server listening on 127.0.0.1:" + port);
	}

	/** Test hook: the last text 205042 "sent" to this phone, or null. */
	public static synchronized String lastSms(String phone) {
		return Account.smsTexts.get(phone);
	}

	/** Test hook: the parameters of the last device report (205054), or null. */
	public static synchronized Map<String, String> lastDevice() {
		return Account.device;
	}

	/** Test hook: the version_no that 205038 reports (null = the one in data/version.tsv). */
	public static synchronized void setLatestVersion(String versionNo) {
		Account.versionNo = versionNo;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (!PATHS.contains(path)) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			Map<String, String> p = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String body;
			try {
				body = answer(path, p);
			} catch (RuntimeException e) {
				e.printStackTrace();
				body = err(-1, "服务器内部错误");
			}
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			// The JDK server adds the Date header (the app reads it as its clock).
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} finally {
			ex.close();
		}
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = dec(i < 0 ? pair : pair.substring(0, i));
			if (!k.isEmpty())
				p.putIfAbsent(k, i < 0 ? "" : dec(pair.substring(i + 1)));
		}
	}

	private static String dec(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static String answer(String path, Map<String, String> p) {
		String f = p.get("funcid");
		if (f == null)
			f = p.get("funcno");
		if (f == null)
			f = p.get("funcNo");
		if (f == null)
			return "";
		int fn = num(f, 0);
		if (p.containsKey("funcno") || p.containsKey("funcNo") || path.startsWith("/cgi-bin/hy/") || fn == 205006)
			return Market.answer(path, fn, p);
		synchronized (StubServer.class) {
			if (fn != 205005 && !Account.sessionOk(p))
				return err(-2, OTHER_PLACE);
			String r = News.answer(fn, p);
			if (r == null)
				r = Account.answer(fn, p);
			return r != null ? r : err(-1, "不支持的功能号" + f);
		}
	}

	// ---- envelopes and rows ----

	static String env(Object errorNo, String info, List<JSONObject> rows) {
		JSONObject o = new JSONObject();
		try {
			o.put("errorNo", errorNo);
			o.put("errorInfo", info);
			if (rows == null || rows.isEmpty()) {
				o.put("results", JSONObject.NULL);
			} else {
				JSONArray a = new JSONArray();
				for (JSONObject r : rows)
					a.put(r);
				o.put("results", a);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return o.toString();
	}

	static String ok(List<JSONObject> rows) {
		return env(0, "", rows);
	}

	static String ok(JSONObject row) {
		return ok(row == null ? null : List.of(row));
	}

	static String ack() {
		return ok((List<JSONObject>) null);
	}

	static String err(int code, String info) {
		return env(code, info, null);
	}

	/** A row of string values from name/value pairs. */
	static JSONObject row(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i + 1 < kv.length; i += 2)
			put(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	static JSONObject row(Map<String, String> m) {
		JSONObject o = new JSONObject();
		for (Map.Entry<String, String> e : m.entrySet())
			put(o, e.getKey(), e.getValue());
		return o;
	}

	static void put(JSONObject o, String k, Object v) {
		try {
			o.put(k, v == null ? "" : String.valueOf(v));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Page `page` (1-based, below 1 read as 1) of `size` rows; each row gets cur_page and total_page. */
	static List<JSONObject> page(List<JSONObject> all, int page, int size) {
		page = Math.max(page, 1);
		size = Math.max(size, 1);
		int total = Math.max(1, (all.size() + size - 1) / size);
		List<JSONObject> out = new ArrayList<>();
		for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
			JSONObject r = all.get(i);
			put(r, "cur_page", page);
			put(r, "total_page", total);
			out.add(r);
		}
		return out;
	}

	// ---- parameters and dates ----

	static String str(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null ? "" : v.trim();
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static LocalDateTime now() {
		return LocalDateTime.now().withNano(0);
	}

	static String fmt(LocalDateTime t) {
		return t.format(FMT);
	}

	/** A date `day` days from today (0 = today, -1 = yesterday) at `time` (HH:mm:ss). */
	static LocalDateTime rel(String day, String time) {
		return LocalDate.now().plusDays(num(day, 0)).atTime(LocalTime.parse(time));
	}

	private static final Pattern DIGITS = Pattern.compile("\\d+");

	/** Lenient "yyyy-MM-dd HH:mm:ss": one-digit parts, hour 24 or minute 60 roll over; null if unreadable. */
	static LocalDateTime parse(String s) {
		if (s == null)
			return null;
		Matcher m = DIGITS.matcher(s);
		int[] v = new int[6];
		int n = 0;
		while (n < 6 && m.find())
			v[n++] = num(m.group(), 0);
		if (n < 3)
			return null;
		try {
			return LocalDate.of(v[0], v[1], v[2]).atStartOfDay().plusHours(v[3]).plusMinutes(v[4]).plusSeconds(v[5]);
		} catch (RuntimeException e) {
			return null;
		}
	}

	// ---- data files ----

	/** Rows of a tab-separated file: '#' lines are comments, the first other line names the columns. */
	static List<Map<String, String>> tsv(File dir, String name) throws IOException {
		List<Map<String, String>> rows = new ArrayList<>();
		String[] head = null;
		for (String line : Files.readAllLines(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.split("\t", -1);
			if (head == null) {
				head = f;
				continue;
			}
			Map<String, String> r = new LinkedHashMap<>();
			for (int i = 0; i < head.length; i++)
				r.put(head[i].trim(), i < f.length ? f[i].trim() : "");
			rows.add(r);
		}
		return rows;
	}
}
