package stubserver;

import static stubserver.StubServer.*;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

/** Articles, comments, energy list, system messages, FAQ and feedback (all called under the server lock). */
final class News {
	static final class Art {
		Map<String, String> d;
		int id, pid, scan, comment, collect, support, oppose;

		LocalDateTime date() {
			return rel(d.get("day"), d.get("time"));
		}
	}

	static final Map<Integer, Art> arts = new LinkedHashMap<>();
	static List<Map<String, String>> energy, messages, faq;
	static final List<Map<String, String>> comments = new ArrayList<>(), feedback = new ArrayList<>();
	static final Set<String> done = new HashSet<>();

	static void load(File dir) throws IOException {
		arts.clear();
		for (Map<String, String> r : tsv(dir, "articles.tsv")) {
			Art a = new Art();
			a.d = r;
			a.id = num(r.get("article_id"), 0);
			a.pid = num(r.get("product_id"), 0);
			arts.put(a.id, a);
		}
		energy = tsv(dir, "energy.tsv");
		messages = tsv(dir, "messages.tsv");
		faq = tsv(dir, "faq.tsv");
		comments.clear();
		feedback.clear();
		done.clear();
	}

	static String answer(int fn, Map<String, String> p) {
		switch (fn) {
		case 205000:
		case 205046:
			return list(p);
		case 205035:
			return guide(p);
		case 205008:
			return byDay(p);
		case 205001:
			return detail(p);
		case 205003:
			return action(p);
		case 205051:
			Art a = arts.get(num(str(p, "article_id"), 0));
			if (a != null)
				a.scan++;
			return ack();
		case 205052:
			return others(p);
		case 205033:
			return feed(p, Set.of(4, 13), "title");
		case 205034:
			return feed(p, Set.of(2, 3, 14), "introduction");
		case 205019:
			return energy(p);
		case 205013:
			return addComment(p);
		case 205014:
			return listComments(p);
		case 205015:
			return vote(p);
		case 205025:
			return messages(p);
		case 205026:
			for (Map<String, String> m : messages)
				if (m.get("msg_id").equals(str(p, "msg_id")))
					return ok(row("title", m.get("title"), "content", m.get("content"), "create_date",
							fmt(rel(m.get("day"), m.get("time")))));
			return err(-20502601, "消息不存在");
		case 205027:
			return faq(p);
		case 205028:
			return addFeedback(p);
		case 205029:
			return listFeedback(p);
		default:
			return null;
		}
	}

	// ---- articles ----

	/** Published articles (publish date not after now), newest first. */
	static List<Art> published() {
		LocalDateTime now = now();
		List<Art> out = new ArrayList<>();
		for (Art a : arts.values())
			if (!a.date().isAfter(now))
				out.add(a);
		out.sort(Comparator.comparing(Art::date).thenComparing(a -> a.id).reversed());
		return out;
	}

	/** product_and_date = "pid,start,end|…": visible if any segment matches. Empty = no filter. */
	static boolean visible(Art a, String pad) {
		if (pad.isEmpty())
			return true;
		LocalDateTime d = a.date();
		for (String seg : pad.split("\\|")) {
			String[] f = seg.split(",");
			if (num(f[0], -1) != a.pid)
				continue;
			LocalDateTime s = f.length > 1 ? parse(f[1]) : null, e = f.length > 2 ? parse(f[2]) : null;
			if ((s == null || !d.isBefore(s)) && (e == null || !d.isAfter(e)))
				return true;
		}
		return false;
	}

	static boolean meets(String have, String want) {
		if (want.isEmpty() || have.isEmpty())
			return false;
		Set<String> h = new HashSet<>(List.of(have.toUpperCase().split(",")));
		for (String w : want.toUpperCase().split(","))
			if (!w.trim().isEmpty() && h.contains(w.trim()))
				return true;
		return false;
	}

	static JSONObject rowA(Art a) {
		Map<String, String> d = a.d;
		return row("title", d.get("title"), "category", d.get("category"), "article_id", a.id, "stock_codes",
				d.get("stock_codes"), "publish_date", fmt(a.date()), "product_id", a.pid, "direction",
				d.get("direction"), "keyword", d.get("keyword"), "index_ids", d.get("index_ids"), "cur_page", 1,
				"total_page", 1);
	}

	static JSONObject rowB(Art a) {
		JSONObject r = rowA(a);
		put(r, "content", a.d.get("content"));
		return r;
	}

	static String list(Map<String, String> p) {
		String pad = str(p, "product_and_date"), cat = str(p, "category"), pid = str(p, "product_id");
		String kw = str(p, "keyword").toLowerCase(), sc = str(p, "stock_codes"), ix = str(p, "index_ids");
		LocalDateTime end = parse(str(p, "end_date"));
		List<JSONObject> rows = new ArrayList<>();
		for (Art a : published()) {
			Map<String, String> d = a.d;
			if (!visible(a, pad) || !cat.isEmpty() && !cat.equals(d.get("category"))
					|| !pid.isEmpty() && num(pid, 0) != a.pid || end != null && a.date().isAfter(end))
				continue;
			if (!kw.isEmpty() && !(d.get("title") + " " + d.get("keyword")).toLowerCase().contains(kw))
				continue;
			if ((!sc.isEmpty() || !ix.isEmpty()) && !meets(d.get("stock_codes"), sc) && !meets(d.get("index_ids"), ix))
				continue;
			rows.add(rowA(a));
		}
		return ok(page(rows, num(str(p, "cur_num"), 1), num(str(p, "page_num"), 10)));
	}

	/** 205035: latest daily issues of a full-read product up to end_date. */
	static String guide(Map<String, String> p) {
		int pid = num(str(p, "product_id"), 0);
		LocalDateTime end = parse(str(p, "end_date"));
		List<JSONObject> rows = new ArrayList<>();
		for (Art a : published())
			if (a.pid == pid && (end == null || !a.date().isAfter(end)) && rows.size() < 5)
				rows.add(row("publish_date", fmt(a.date()), "introduction", a.d.get("introduction")));
		return ok(rows);
	}

	/** 205008: a product's articles on the calendar day of publish_date, not later than it (a date alone: the whole day). */
	static String byDay(Map<String, String> p) {
		int pid = num(str(p, "product_id"), 0);
		String day = str(p, "publish_date");
		LocalDateTime t = parse(day);
		if (t == null)
			return err(-20500801, "日期格式错误");
		if (!day.contains(":"))
			t = t.toLocalDate().atTime(23, 59, 59);
		List<JSONObject> rows = new ArrayList<>();
		for (Art a : published())
			if (a.pid == pid && a.date().toLocalDate().equals(t.toLocalDate()) && !a.date().isAfter(t))
				rows.add(rowB(a));
		return ok(rows);
	}

	static String detail(Map<String, String> p) {
		Art a = arts.get(num(str(p, "article_id"), 0));
		if (a == null)
			return err(-20500201, "资讯不存在");
		JSONObject r = rowB(a);
		put(r, "scan_num", a.scan);
		put(r, "comment_num", a.comment);
		put(r, "collect_num", a.collect);
		put(r, "support_num", a.support);
		put(r, "oppose_num", a.oppose);
		return ok(r);
	}

	/** 205003: operate 0 view, 1 collect, 2 support, 3 oppose. */
	static String action(Map<String, String> p) {
		Art a = arts.get(num(str(p, "article_id"), 0));
		if (a == null)
			return err(-20500301, "资讯不存在");
		int op = num(str(p, "operate"), -1);
		String uid = str(p, "user_id");
		if (op == 0) {
			a.scan++;
			return ack();
		}
		if (op < 1 || op > 3)
			return err(-20500305, "操作类型错误");
		if (uid.isEmpty())
			return err(-20500302, "用户未登录");
		if (op == 1) {
			if (!done.add("collect:" + uid + ":" + a.id))
				return err(-20500303, "已经收藏过");
			a.collect++;
		} else {
			if (!done.add("vote:" + uid + ":" + a.id))
				return err(-20500304, "已经评价过");
			if (op == 2)
				a.support++;
			else
				a.oppose++;
		}
		return ack();
	}

	/** 205052: other visible articles, most read first. */
	static String others(Map<String, String> p) {
		int id = num(str(p, "article_id"), 0), n = num(str(p, "rows"), 5);
		String pad = str(p, "product_and_date");
		List<Art> l = new ArrayList<>();
		for (Art a : published())
			if (a.id != id && visible(a, pad))
				l.add(a);
		l.sort(Comparator.comparingInt((Art a) -> -a.scan));
		List<JSONObject> rows = new ArrayList<>();
		for (Art a : l.subList(0, Math.min(n, l.size())))
			rows.add(row("title", a.d.get("title"), "category", a.d.get("category"), "article_id", a.id,
					"publish_date", fmt(a.date()), "product_id", a.pid, "product_name", Account.productName(a.pid)));
		return ok(rows);
	}

	/** 205033/205034: items of the given products published after start_date, newest first. */
	static String feed(Map<String, String> p, Set<Integer> pids, String text) {
		LocalDateTime start = parse(str(p, "start_date"));
		List<JSONObject> rows = new ArrayList<>();
		for (Art a : published())
			if (pids.contains(a.pid) && (start == null || a.date().isAfter(start)))
				rows.add(row("article_id", a.id, text, a.d.get(text), "publish_date", fmt(a.date()), "product_id", a.pid));
		return ok(rows);
	}

	/** 205019: direction 1 = rises, 0 = falls; date_term 0 week, 1 month, 2 three months, 3 half a year. */
	static String energy(Map<String, String> p) {
		boolean up = "1".equals(str(p, "direction"));
		int[] months = { 0, 1, 3, 6 };
		int term = Math.max(0, Math.min(3, num(str(p, "date_term"), 0)));
		LocalDateTime from = term == 0 ? now().minusWeeks(1) : now().minusMonths(months[term]);
		String pad = str(p, "product_and_date");
		List<Map<String, String>> sel = new ArrayList<>();
		for (Map<String, String> e : energy) {
			Art a = arts.get(num(e.get("article_id"), 0));
			double u = Double.parseDouble(e.get("uppcent"));
			if (a != null && (up ? u > 0 : u < 0) && !a.date().isBefore(from) && !a.date().isAfter(now())
					&& visible(a, pad))
				sel.add(e);
		}
		sel.sort(Comparator.comparingDouble(e -> -Math.abs(Double.parseDouble(e.get("uppcent")))));
		List<JSONObject> rows = new ArrayList<>();
		for (Map<String, String> e : sel) {
			Art a = arts.get(num(e.get("article_id"), 0));
			rows.add(row("product_id", a.pid, "article_id", a.id, "title", a.d.get("title"), "code", e.get("code"),
					"name", e.get("name"), "product_name", Account.productName(a.pid), "publish_date", fmt(a.date()),
					"uppcent", e.get("uppcent"), "energy_type", e.get("energy_type")));
		}
		return ok(page(rows, num(str(p, "cur_page"), 1), num(str(p, "row_num"), 10)));
	}

	// ---- comments ----

	static JSONObject rowF(Map<String, String> c) {
		JSONObject r = row(c);
		r.remove("other_id");
		return r;
	}

	static String addComment(Map<String, String> p) {
		String uid = str(p, "user_id"), text = str(p, "content");
		Art a = arts.get(num(str(p, "other_id"), 0));
		if (uid.isEmpty())
			return err(-20501301, "用户未登录");
		if (text.isEmpty())
			return err(-20501302, "评论内容不能为空");
		if (a == null)
			return err(-20501303, "资讯不存在");
		Map<String, String> c = new LinkedHashMap<>();
		c.put("comment_id", String.valueOf(comments.size() + 1));
		c.put("other_id", String.valueOf(a.id));
		c.put("user_id", uid);
		c.put("name", Account.displayName(uid));
		c.put("content", text);
		c.put("create_date", fmt(now()));
		c.put("support_num", "0");
		c.put("oppose_num", "0");
		comments.add(c);
		a.comment++;
		return ok(rowF(c));
	}

	static String listComments(Map<String, String> p) {
		List<JSONObject> rows = new ArrayList<>();
		for (int i = comments.size() - 1; i >= 0; i--)
			if (comments.get(i).get("other_id").equals(str(p, "other_id")))
				rows.add(rowF(comments.get(i)));
		return ok(rows);
	}

	/** 205015: operate_type 0 support, 1 oppose; once per user and comment. */
	static String vote(Map<String, String> p) {
		int id = num(str(p, "comment_id"), 0);
		String uid = str(p, "user_id");
		if (id < 1 || id > comments.size())
			return err(-20501501, "评论不存在");
		if (uid.isEmpty())
			return err(-20501502, "用户未登录");
		if (!done.add("comment:" + uid + ":" + id))
			return err(-20501505, "已经评价过");
		Map<String, String> c = comments.get(id - 1);
		String k = "1".equals(str(p, "operate_type")) ? "oppose_num" : "support_num";
		c.put(k, String.valueOf(num(c.get(k), 0) + 1));
		return ok(row("comment_id", id));
	}

	// ---- messages, FAQ, feedback ----

	static boolean within(LocalDateTime t, Map<String, String> p) {
		LocalDateTime s = parse(str(p, "start_date")), e = parse(str(p, "end_date"));
		return (s == null || !t.isBefore(s)) && (e == null || !t.isAfter(e)) && !t.isAfter(now());
	}

	static String messages(Map<String, String> p) {
		List<Map<String, String>> l = new ArrayList<>(messages);
		l.sort(Comparator.comparing((Map<String, String> m) -> rel(m.get("day"), m.get("time"))).reversed());
		List<JSONObject> rows = new ArrayList<>();
		for (Map<String, String> m : l) {
			LocalDateTime t = rel(m.get("day"), m.get("time"));
			if (within(t, p))
				rows.add(row("msg_id", m.get("msg_id"), "title", m.get("title"), "create_date", fmt(t)));
		}
		return ok(page(rows, num(str(p, "cur_page"), 1), num(str(p, "row_num"), 50)));
	}

	static String faq(Map<String, String> p) {
		List<JSONObject> rows = new ArrayList<>();
		for (Map<String, String> f : faq) {
			LocalDateTime t = rel(f.get("day"), f.get("time"));
			if (within(t, p))
				rows.add(row("question", f.get("question"), "answer", f.get("answer"), "create_date", fmt(t)));
		}
		return ok(page(rows, num(str(p, "cur_page"), 1), num(str(p, "row_num"), 50)));
	}

	static String addFeedback(Map<String, String> p) {
		String uid = str(p, "user_id"), text = str(p, "suggestion");
		if (uid.isEmpty())
			return err(-20502801, "用户未登录");
		if (text.isEmpty())
			return err(-20502802, "意见内容不能为空");
		String t = fmt(now());
		Map<String, String> f = new LinkedHashMap<>();
		f.put("user_id", uid);
		f.put("start_date", t);
		f.put("suggestion_id", String.valueOf(feedback.size() + 1));
		f.put("suggestion", text);
		f.put("suggestion_date", t);
		f.put("reply", "");
		feedback.add(f);
		return ack();
	}

	static String listFeedback(Map<String, String> p) {
		String uid = str(p, "user_id");
		if (uid.isEmpty())
			return err(-20502901, "用户未登录");
		List<JSONObject> rows = new ArrayList<>();
		for (int i = feedback.size() - 1; i >= 0; i--)
			if (feedback.get(i).get("user_id").equals(uid))
				rows.add(row(feedback.get(i)));
		return ok(page(rows, num(str(p, "cur_page"), 1), num(str(p, "row_num"), 10)));
	}
}
