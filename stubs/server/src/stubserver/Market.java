package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Quote, industry and company-data functions. Every answer is computed from the tab-separated
 * tables data/market_*.txt (first non-comment line = column names), read on each request.
 */
public final class Market {
	/** Row layout used when a caller sends no field list (20000, 21000, 21002, 21100). */
	private static final String Q18 = "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27";
	/** Types whose prices have two decimals (K-line prices ×100); every other type has three (×1000). */
	private static final List<String> CENT = Arrays.asList("0", "1", "2", "7", "9", "15", "18");

	/** path: the request path (e.g. "/cgi-bin/quote/Common"); fn: the function number; p: the request's parameters (first value wins). Returns the complete JSON answer text. */
	public static String answer(String path, int fn, Map<String, String> p) {
		try {
			if (path != null && path.contains("/cw/")) {
				return MarketCw.answer(fn, p).toString();
			}
			switch (fn) {
			case 20000:
				return quotes(p);
			case 20001:
				return minutes(p);
			case 20002:
				return kline(p);
			case 20003:
				return book(p);
			case 20005:
				return ticks(p);
			case 20007:
				return search(p);
			case 20100:
				return boards(p);
			case 21000:
			case 21002:
			case 21100:
				return ranked(fn, p);
			case 21003:
				return update(p);
			case 20006:
				return state();
			case 205006:
				return industries();
			default:
				return env(-1, "不支持的功能号" + fn).toString();
			}
		} catch (RuntimeException e) {
			return env(-1, "数据错误: " + e).toString();
		}
	}

	/** 20000: one row per known item of stock_list, in request order. */
	private static String quotes(Map<String, String> p) {
		Map<String, Map<String, String>> all = securities();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		boolean asked = false;
		for (String item : opt(p, "", "stock_list").split("\\|")) {
			if (item.trim().isEmpty()) {
				continue;
			}
			asked = true;
			Map<String, String> s = all.get(item.trim().toUpperCase(Locale.ROOT));
			if (s != null) {
				list.add(s);
			}
		}
		if (asked && list.isEmpty()) {
			return env(-1, "证券代码不存在").toString();
		}
		return ok(rows(list, opt(p, Q18, "field"))).toString();
	}

	/** 21000 (by type), 21002 (members of stockIndex), 21100 (members of bk_code): filtered, sorted, paged. */
	private static String ranked(int fn, Map<String, String> p) {
		Map<String, Map<String, String>> all = securities();
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		if (fn == 21000) {
			Set<String> types = new HashSet<String>(Arrays.asList(opt(p, "", "type").split(":")));
			for (Map<String, String> s : all.values()) {
				if (types.contains(s.get("type"))) {
					list.add(s);
				}
			}
		} else {
			list = members(all, fn == 21002 ? indexMembers(opt(p, "", "stockIndex")) : industry(opt(p, "", "bk_code")));
		}
		final String sort = opt(p, "1", "sort");
		final Map<Map<String, String>, String> key = new IdentityHashMap<Map<String, String>, String>();
		for (Map<String, String> s : list) {
			key.put(s, field(s, sort));
		}
		Comparator<Map<String, String>> c = new Comparator<Map<String, String>>() {
			public int compare(Map<String, String> a, Map<String, String> b) {
				try {
					return Double.compare(Double.parseDouble(key.get(a)), Double.parseDouble(key.get(b)));
				} catch (NumberFormatException e) {
					return key.get(a).compareTo(key.get(b));
				}
			}
		};
		Collections.sort(list, "1".equals(opt(p, "0", "order")) ? c : Collections.reverseOrder(c));
		int page = Math.max(1, integer(opt(p, "1", "curPage", "curpage"), 1));
		int size = integer(opt(p, "20", "rowOfPage", "rowofpage"), 20);
		int from = (page - 1) * size;
		list = size <= 0 ? list : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
		return ok(rows(list, opt(p, Q18, "field"))).toString();
	}

	/** 20007: search in code, name and pinyin (is_start=1: prefix), restricted to type, capped at count. */
	private static String search(Map<String, String> p) {
		String q = opt(p, "", "q").trim().toUpperCase(Locale.ROOT);
		boolean prefix = "1".equals(p.get("is_start"));
		String type = opt(p, "", "type");
		Set<String> types = new HashSet<String>(Arrays.asList(type.split(":")));
		int count = integer(p.get("count"), -1);
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> s : securities().values()) {
			if (count >= 0 && list.size() >= count) {
				break;
			}
			if (!type.isEmpty() && !types.contains(s.get("type"))) {
				continue;
			}
			if (q.isEmpty() || matches(s.get("code"), q, prefix) || matches(s.get("name"), q, prefix)
					|| matches(s.get("py").toUpperCase(Locale.ROOT), q, prefix)) {
				list.add(s);
			}
		}
		return ok(rows(list, opt(p, "22:23:24:28:21", "field"))).toString();
	}

	private static boolean matches(String text, String q, boolean prefix) {
		return prefix ? text.startsWith(q) : text.contains(q);
	}

	/** 21003: securities listed on or after startDate (all when empty), as [pinyin, name, market, type, code]. */
	private static String update(Map<String, String> p) {
		String start = opt(p, "", "startDate");
		JSONArray res = new JSONArray();
		for (Map<String, String> s : securities().values()) {
			if (start.isEmpty() || s.get("listed").compareTo(start) >= 0) {
				res.put(array(s.get("py"), s.get("name"), s.get("market"), s.get("type"), s.get("code")));
			}
		}
		return ok(res).toString();
	}

	/** 20006: one row [quote day, server time, server time, number of securities]. */
	private static String state() {
		Map<String, Map<String, String>> all = securities();
		String day = all.values().iterator().next().get("date");
		String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
		JSONArray res = new JSONArray();
		res.put(array(day, now, now, String.valueOf(all.size())));
		return ok(res).toString();
	}

	/** 20001: minute rows [minute, price, average price, volume] after `start`, and the quote day. */
	private static String minutes(Map<String, String> p) {
		Map<String, String> s = security(p);
		JSONArray res = new JSONArray();
		if (s != null) {
			int from = integer(p.get("start"), -1);
			double amount = 0;
			double volume = 0;
			for (Map<String, String> m : rowsOf("minutes", key(s))) {
				double price = num(m, "price");
				double v = num(m, "volume");
				amount += price * v;
				volume += v;
				int minute = minute(m.get("time"));
				if (minute > from) {
					res.put(array(String.valueOf(minute), m.get("price"), fmt(volume > 0 ? amount / volume : price, decimals(s) + 1), m.get("volume")));
				}
			}
		}
		return env(0, "", "results", res, "date", s == null ? "" : s.get("date")).toString();
	}

	/** 20002: the last `count` day, week or month bars [date, open, high, close, low, volume, amount], prices scaled to integers. */
	private static String kline(Map<String, String> p) {
		Map<String, String> s = security(p);
		JSONArray res = new JSONArray();
		if (s == null) {
			return ok(res).toString();
		}
		String type = opt(p, "day", "type");
		List<double[]> bars = new ArrayList<double[]>();
		String group = null;
		for (Map<String, String> b : rowsOf("bars", key(s))) {
			String date = b.get("date");
			LocalDate day = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
			String g = "week".equals(type) ? day.with(DayOfWeek.MONDAY).toString() : "month".equals(type) ? date.substring(0, 6) : date;
			double[] bar = {Double.parseDouble(date), num(b, "open"), num(b, "high"), num(b, "close"), num(b, "low"), num(b, "volume"), num(b, "amount")};
			if (g.equals(group)) {
				double[] last = bars.get(bars.size() - 1);
				last[0] = bar[0];
				last[2] = Math.max(last[2], bar[2]);
				last[3] = bar[3];
				last[4] = Math.min(last[4], bar[4]);
				last[5] += bar[5];
				last[6] += bar[6];
			} else {
				bars.add(bar);
			}
			group = g;
		}
		int count = integer(p.get("count"), 100);
		if (count > 0 && bars.size() > count) {
			bars = bars.subList(bars.size() - count, bars.size());
		}
		int scale = CENT.contains(s.get("type")) ? 100 : 1000;
		long shares = isIndex(s) ? 1 : 100;
		for (double[] b : bars) {
			res.put(array(String.valueOf((long) b[0]), String.valueOf(Math.round(b[1] * scale)), String.valueOf(Math.round(b[2] * scale)),
					String.valueOf(Math.round(b[3] * scale)), String.valueOf(Math.round(b[4] * scale)), String.valueOf((long) b[5] * shares),
					String.valueOf((long) b[6])));
		}
		return ok(res).toString();
	}

	/** 20005: ticks [minute, price, volume, side], newest first. */
	private static String ticks(Map<String, String> p) {
		Map<String, String> s = security(p);
		JSONArray res = new JSONArray();
		if (s != null) {
			List<Map<String, String>> list = rowsOf("ticks", key(s));
			Collections.reverse(list);
			for (Map<String, String> t : list) {
				res.put(array(String.valueOf(minute(t.get("time"))), t.get("price"), t.get("volume"), t.get("side")));
			}
		}
		return ok(res).toString();
	}

	/**
	 * 20003: one row per stock_list item that has a book: [market, code, prev close, now, high, low,
	 * volume, amount, bid1, bid volume1, …, bid5, bid volume5, ask1, ask volume1, …, ask5, ask volume5].
	 */
	private static String book(Map<String, String> p) {
		Map<String, Map<String, String>> all = securities();
		List<Map<String, String>> levels = table("book");
		JSONArray res = new JSONArray();
		for (String item : opt(p, "", "stock_list").split("\\|")) {
			Map<String, String> s = all.get(item.trim().toUpperCase(Locale.ROOT));
			if (s == null) {
				continue;
			}
			String[] row = new String[28];
			Arrays.fill(row, "0");
			String[] head = {s.get("market"), s.get("code"), s.get("prev"), s.get("now"), s.get("high"), s.get("low"), s.get("volume"), s.get("amount")};
			System.arraycopy(head, 0, row, 0, head.length);
			boolean found = false;
			for (Map<String, String> l : levels) {
				int level = integer(l.get("level"), 0);
				if (l.get("stock").equals(key(s)) && level >= 1 && level <= 5) {
					int i = 8 + ("S".equals(l.get("side")) ? 10 : 0) + (level - 1) * 2;
					row[i] = l.get("price");
					row[i + 1] = l.get("volume");
					found = true;
				}
			}
			if (found) {
				res.put(array(row));
			}
		}
		return ok(res).toString();
	}

	/**
	 * 20100: per bk_list code [name, code, now, high, low, open, prev, amount, volume, change ratio,
	 * leading stock "MKT:CODE", its change, its change ratio, its name]. The sector index moves by the
	 * members' ratios weighted by circulating value.
	 */
	private static String boards(Map<String, String> p) {
		Map<String, Map<String, String>> all = securities();
		JSONArray res = new JSONArray();
		for (String code : opt(p, "", "bk_list").split("\\|")) {
			Map<String, String> bk = null;
			for (Map<String, String> b : table("industry")) {
				if (b.get("code").equals(code.trim())) {
					bk = b;
				}
			}
			if (bk == null) {
				continue;
			}
			double[] sum = new double[7];
			Map<String, String> lead = null;
			for (Map<String, String> s : members(all, bk.get("members").split(" "))) {
				double prev = num(s, "prev");
				double w = Math.max(prev * num(s, "circ_shares"), 1);
				sum[0] += w;
				sum[1] += w * (num(s, "now") - prev) / prev;
				sum[2] += w * (num(s, "high") - prev) / prev;
				sum[3] += w * (num(s, "low") - prev) / prev;
				sum[4] += w * (num(s, "open") - prev) / prev;
				sum[5] += num(s, "amount");
				sum[6] += num(s, "volume");
				if (lead == null || Double.parseDouble(field(s, "1")) > Double.parseDouble(field(lead, "1"))) {
					lead = s;
				}
			}
			double prev = num(bk, "prev");
			double w = Math.max(sum[0], 1);
			res.put(array(bk.get("name"), bk.get("code"), fmt(prev * (1 + sum[1] / w), 2), fmt(prev * (1 + sum[2] / w), 2), fmt(prev * (1 + sum[3] / w), 2),
					fmt(prev * (1 + sum[4] / w), 2), bk.get("prev"), String.valueOf((long) sum[5]), String.valueOf((long) sum[6]), fmt(sum[1] / w, 6),
					lead == null ? ":" : key(lead), lead == null ? "0" : field(lead, "3"), lead == null ? "0" : field(lead, "1"), lead == null ? "" : lead.get("name")));
		}
		return ok(res).toString();
	}

	/** 205006: every industry sector as {industry_code, industry_name}. */
	private static String industries() {
		JSONArray res = new JSONArray();
		for (Map<String, String> b : table("industry")) {
			res.put(obj("industry_code", b.get("code"), "industry_name", b.get("name")));
		}
		return ok(res).toString();
	}

	/** The value of one `field` code for a security (see server-price.md §0.1); ratios are fractions. */
	static String field(Map<String, String> s, String f) {
		double prev = num(s, "prev");
		double now = num(s, "now");
		double volume = num(s, "volume");
		switch (f) {
		case "1":
			return fmt(now > 0 && prev > 0 ? (now - prev) / prev : 0, 6);
		case "2":
			return s.get("now");
		case "3":
			return fmt(now > 0 ? now - prev : 0, decimals(s));
		case "6":
			return s.get("volume");
		case "8":
			return fmt(num(s, "circ_shares") > 0 ? volume / num(s, "circ_shares") / 100 : 0, 6);
		case "9":
			return s.get("open");
		case "10":
			return s.get("high");
		case "11":
			return s.get("low");
		case "12":
			return s.get("prev");
		case "13":
			return fmt(num(s, "eps") > 0 ? now / num(s, "eps") : 0, 2);
		case "14":
			return s.get("amount");
		case "15":
			List<Map<String, String>> bars = rowsOf("bars", key(s));
			double avg = 0;
			for (Map<String, String> b : bars.subList(Math.max(0, bars.size() - 5), bars.size())) {
				avg += num(b, "volume") / Math.min(5, bars.size());
			}
			return fmt(avg > 0 ? volume / avg : 0, 2);
		case "16":
			return fmt(prev > 0 ? (num(s, "high") - num(s, "low")) / prev : 0, 6);
		case "18":
			return String.valueOf((long) (volume - num(s, "outer")));
		case "19":
			return s.get("outer");
		case "21":
			return s.get("type");
		case "22":
			return s.get("name");
		case "23":
			return s.get("market");
		case "24":
			return s.get("code");
		case "26":
		case "31":
			return String.valueOf(Math.round(now * num(s, "total_shares") * 10000));
		case "27":
			return String.valueOf(Math.round(now * num(s, "circ_shares") * 10000));
		case "28":
			return s.get("py");
		default:
			return "";
		}
	}

	private static JSONArray rows(List<Map<String, String>> list, String fields) {
		JSONArray res = new JSONArray();
		for (Map<String, String> s : list) {
			JSONArray row = new JSONArray();
			for (String f : fields.split(":")) {
				row.put(field(s, f.trim()));
			}
			res.put(row);
		}
		return res;
	}

	/** Securities by "MKT:CODE", in file order. */
	static Map<String, Map<String, String>> securities() {
		Map<String, Map<String, String>> all = new LinkedHashMap<String, Map<String, String>>();
		for (Map<String, String> s : table("stocks")) {
			all.put(key(s), s);
		}
		return all;
	}

	/** The stock (not index) with this bare code, or null. */
	static Map<String, String> stock(String code) {
		for (Map<String, String> s : table("stocks")) {
			if (s.get("code").equals(code) && !isIndex(s)) {
				return s;
			}
		}
		return null;
	}

	private static Map<String, String> security(Map<String, String> p) {
		return securities().get(opt(p, "", "market").toUpperCase(Locale.ROOT) + ":" + opt(p, "", "stock_code"));
	}

	private static String[] indexMembers(String index) {
		for (Map<String, String> i : table("index")) {
			if (!i.get("index").equalsIgnoreCase(index)) {
				continue;
			}
			if (!"type".equals(i.get("kind"))) {
				return i.get("members").split(" ");
			}
			Set<String> types = new HashSet<String>(Arrays.asList(i.get("members").split(":")));
			List<String> keys = new ArrayList<String>();
			for (Map<String, String> s : securities().values()) {
				if (types.contains(s.get("type"))) {
					keys.add(key(s));
				}
			}
			return keys.toArray(new String[0]);
		}
		return new String[0];
	}

	private static String[] industry(String code) {
		for (Map<String, String> b : table("industry")) {
			if (b.get("code").equals(code)) {
				return b.get("members").split(" ");
			}
		}
		return new String[0];
	}

	private static List<Map<String, String>> members(Map<String, Map<String, String>> all, String[] keys) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (String k : keys) {
			if (all.containsKey(k)) {
				list.add(all.get(k));
			}
		}
		return list;
	}

	/** Rows of a per-security table (column "stock" = "MKT:CODE"), in file order. */
	private static List<Map<String, String>> rowsOf(String name, String key) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : table(name)) {
			if (key.equals(r.get("stock"))) {
				list.add(r);
			}
		}
		return list;
	}

	/** Reads data/market_NAME.txt: lines starting with # are comments, the first other line names the columns. */
	static List<Map<String, String>> table(String name) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		try {
			String[] head = null;
			for (String line : Files.readAllLines(Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), "market_" + name + ".txt"), StandardCharsets.UTF_8)) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] cells = line.split("\t", -1);
				if (head == null) {
					head = cells;
					continue;
				}
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < head.length; i++) {
					row.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
				}
				rows.add(row);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return rows;
	}

	/** The envelope with the error keys of both families, empty results, and extra name/value pairs. */
	static JSONObject env(int no, String info, Object... extra) {
		return obj(append(new Object[] {"errorNo", no, "errorInfo", info, "error_no", no, "error_info", info, "results", new JSONArray()}, extra));
	}

	static JSONObject ok(JSONArray results) {
		return env(0, "", "results", results);
	}

	static Object[] append(Object[] a, Object... b) {
		Object[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/** An object from name/value pairs (a later pair replaces an earlier one; null is sent as ""). Built from a map, as JSONObject.put throws a checked exception in Android's org.json. */
	static JSONObject obj(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
		}
		return new JSONObject(m);
	}

	private static JSONArray array(String... values) {
		JSONArray a = new JSONArray();
		for (String v : values) {
			a.put(v == null ? "" : v);
		}
		return a;
	}

	/** The first non-empty value of the named parameters, or def. */
	static String opt(Map<String, String> p, String def, String... names) {
		for (String n : names) {
			String v = p.get(n);
			if (v != null && !v.trim().isEmpty()) {
				return v.trim();
			}
		}
		return def;
	}

	static int integer(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static double num(Map<String, String> r, String col) {
		try {
			return Double.parseDouble(r.get(col));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static String fmt(double v, int decimals) {
		return String.format(Locale.ROOT, "%." + decimals + "f", v);
	}

	private static String key(Map<String, String> s) {
		return s.get("market") + ":" + s.get("code");
	}

	private static boolean isIndex(Map<String, String> s) {
		return "7".equals(s.get("type")) || "15".equals(s.get("type"));
	}

	private static int decimals(Map<String, String> s) {
		return CENT.contains(s.get("type")) ? 2 : 3;
	}

	/** "HHmm" to minutes since midnight. */
	private static int minute(String hhmm) {
		int t = integer(hhmm, 0);
		return t / 100 * 60 + t % 100;
	}
}
