package stubserver;

import static stubserver.StubServer.*;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/** Users, sessions, watch lists, products, subscriptions and orders (all called under the server lock). */
final class Account {
	static final class User {
		String id, login, pwd, name, mobile, email, head = "0", sms = "0", key = "";
	}

	static final Map<String, User> users = new HashMap<>(), logins = new HashMap<>();
	static final Map<String, String> smsTexts = new HashMap<>(), recommended = new HashMap<>();
	/** user id -> product id -> subscription row; user id -> key -> watch-list row. */
	static final Map<String, Map<Integer, Map<String, String>>> subs = new HashMap<>();
	static final Map<String, Map<String, Map<String, String>>> stocks = new HashMap<>(), trades = new HashMap<>();
	static final Map<String, Map<String, String>> orders = new HashMap<>();
	static List<Map<String, String>> products, prices;
	static Map<String, String> partner, version;
	/** version_no that 205038 reports instead of the data file's (null = the file's). */
	static String versionNo;
	/** Parameters of the last device report (205054). */
	static Map<String, String> device;

	static void load(File dir) throws IOException {
		products = tsv(dir, "products.tsv");
		prices = tsv(dir, "prices.tsv");
		partner = tsv(dir, "partner.tsv").get(0);
		version = tsv(dir, "version.tsv").get(0);
		for (Map<?, ?> m : List.of(users, logins, smsTexts, recommended, subs, stocks, trades, orders))
			m.clear();
	}

	/** False when user_id and unique_key are both given and the key is not the user's current one. */
	static boolean sessionOk(Map<String, String> p) {
		String uid = str(p, "user_id"), key = str(p, "unique_key");
		if (uid.isEmpty() || key.isEmpty())
			return true;
		User u = users.get(uid);
		return u != null && key.equals(u.key);
	}

	static Map<String, String> product(int pid) {
		for (Map<String, String> r : products)
			if (num(r.get("product_id"), 0) == pid)
				return r;
		return null;
	}

	static String productName(int pid) {
		Map<String, String> r = product(pid);
		return r == null ? "" : r.get("product_name");
	}

	static String displayName(String uid) {
		User u = users.get(uid);
		return u == null ? uid : u.name.isEmpty() ? u.login : u.name;
	}

	static String answer(int fn, Map<String, String> p) {
		String uid = str(p, "user_id");
		User u = users.get(uid);
		switch (fn) {
		case 205005:
			return login(p);
		case 205054:
			device = p;
			return ack();
		case 205057:
			return ack();
		case 205024:
			if (uid.isEmpty())
				return err(-20502401, "用户未登录");
			if (u == null)
				return err(-20502402, "用户不存在");
			return ok(row("login_id", u.login, "user_id", u.id, "name", u.name, "email", u.email, "mobile", u.mobile,
					"sent_sms_state", u.sms, "head_notice", u.head));
		case 205002: {
			List<JSONObject> rows = new ArrayList<>();
			for (Map<String, String> r : products) {
				JSONObject o = row(r);
				put(o, "productName", r.get("product_name"));
				rows.add(o);
			}
			return ok(rows);
		}
		case 205037: {
			if (uid.isEmpty())
				return err(-20503701, "用户未登录");
			List<JSONObject> rows = new ArrayList<>();
			for (Map<String, String> s : subs.getOrDefault(uid, Map.of()).values())
				rows.add(row(s));
			return ok(rows);
		}
		case 205038: {
			JSONObject o = row(version);
			if (versionNo != null)
				put(o, "version_no", versionNo);
			return ok(o);
		}
		case 205043:
			return ok(row(partner));
		case 205044: {
			List<JSONObject> rows = new ArrayList<>();
			for (Map<String, String> r : prices)
				if (str(p, "product_id").isEmpty() || str(p, "product_id").equals(r.get("product_id")))
					rows.add(row("price", r.get("price"), "price_cycle", r.get("price_cycle"), "product_id",
							r.get("product_id"), "product_name", productName(num(r.get("product_id"), 0))));
			return ok(rows);
		}
		case 205039:
			return order(p, uid);
		case 205041:
			return payOrder(p, uid);
		case 205045:
			return trial(p, uid);
		case 205030:
			return register(p);
		case 205042: {
			String mobile = str(p, "mobile");
			if (mobile.isEmpty())
				return err(-20504201, "手机号不能为空");
			smsTexts.put(mobile, str(p, "content"));
			return ack();
		}
		case 205047: {
			User w = logins.get(str(p, "login_id"));
			if (w == null)
				return err(-20504701, "用户不存在");
			if (str(p, "password").isEmpty())
				return err(-20504702, "密码不能为空");
			w.pwd = str(p, "password");
			return ack();
		}
		case 205036:
			if (uid.isEmpty())
				return err(-20503601, "用户未登录");
			if (u == null)
				return err(-20503602, "用户不存在");
			if (!u.pwd.equals(str(p, "old_password")))
				return err(-20503606, "原密码错误");
			if (str(p, "password").isEmpty() || !str(p, "password").equals(str(p, "repassword")))
				return err(-20503607, "两次输入的新密码不一致");
			u.pwd = str(p, "password");
			return ack();
		case 205032:
			if (uid.isEmpty())
				return err(-20503201, "用户未登录");
			if (u == null)
				return err(-20503202, "用户不存在");
			if (p.containsKey("email"))
				u.email = str(p, "email");
			if (p.containsKey("head_notice"))
				u.head = str(p, "head_notice");
			if (p.containsKey("sent_sms_state"))
				u.sms = str(p, "sent_sms_state");
			return ack();
		case 205031:
			return ok(row("state", logins.containsKey(str(p, "login_id")) ? "1" : "0"));
		case 205049: {
			String from = str(p, "from_user_no"), to = str(p, "to_user_no");
			if (to.isEmpty())
				return err(-20504901, "好友手机号不能为空");
			String prev = recommended.get(to);
			if (prev != null && !prev.equals(from))
				return err(-20504905, "该好友已被其他用户推荐");
			recommended.put(to, from);
			return ack();
		}
		case 205009:
		case 205010: {
			boolean stock = fn == 205009;
			String code = str(p, stock ? "stock_code" : "industry_code");
			if (uid.isEmpty())
				return err(stock ? -20500901 : -20501001, "用户未登录");
			if (code.isEmpty())
				return err(stock ? -20500902 : -20501002, "代码不能为空");
			String k = stock ? str(p, "market").toUpperCase() + ":" + code : code;
			Map<String, Map<String, String>> l = (stock ? stocks : trades).computeIfAbsent(uid, x -> new LinkedHashMap<>());
			if ("1".equals(str(p, "operate_type"))) {
				if (l.remove(k) == null)
					return err(stock ? -20500907 : -20501006, "未添加过该自选");
				return ack();
			}
			if (l.containsKey(k))
				return err(stock ? -20500906 : -20501005, "已经添加过该自选");
			Map<String, String> r = new LinkedHashMap<>();
			if (stock) {
				r.put("market", str(p, "market").toUpperCase());
				r.put("stock_code", code);
			} else {
				r.put("industry_code", code);
			}
			r.put("create_date", fmt(now()));
			l.put(k, r);
			return ack();
		}
		case 205017:
		case 205018: {
			if (uid.isEmpty())
				return err(fn == 205017 ? -20501701 : -20501801, "用户未登录");
			List<JSONObject> rows = new ArrayList<>();
			for (Map<String, String> r : (fn == 205017 ? stocks : trades).getOrDefault(uid, Map.of()).values())
				rows.add(row(r));
			return ok(page(rows, num(str(p, "cur_page"), 1), num(str(p, "row_num"), 1000)));
		}
		default:
			return null;
		}
	}

	/** 205005: errorNo as a string and a string "state" in every answer (the Net parser keeps strings only). */
	static String login(Map<String, String> p) {
		String lid = str(p, "login_id"), pw = str(p, "password");
		User u = logins.get(lid);
		int code = lid.isEmpty() ? -20500501 : pw.isEmpty() ? -20500502 : u == null ? -20500503 : !pw.equals(u.pwd) ? -20500504 : 0;
		if (code != 0) {
			String[] info = { "请输入用户名", "请输入密码", "用户不存在", "密码错误" };
			JSONObject o = row("errorNo", code, "errorInfo", info[-20500501 - code], "state", "1");
			try {
				o.put("results", JSONObject.NULL);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return o.toString();
		}
		u.key = UUID.randomUUID().toString().replace("-", "");
		return env("0", "", List.of(row("login_id", u.login, "user_id", u.id, "name", u.name, "unique_key", u.key,
				"state", "0", "password", u.pwd)));
	}

	static String register(Map<String, String> p) {
		String lid = str(p, "login_id"), pw = str(p, "password");
		if (lid.isEmpty() || pw.isEmpty())
			return err(-20503003, "注册信息不完整");
		if (logins.containsKey(lid))
			return err(-20503001, "该手机号/用户名已注册");
		if (!pw.equals(str(p, "repassword")))
			return err(-20503002, "两次输入的密码不一致");
		User u = new User();
		u.id = String.valueOf(10001 + users.size());
		u.login = lid;
		u.pwd = pw;
		u.name = str(p, "name");
		u.mobile = str(p, "mobile");
		u.email = str(p, "email");
		users.put(u.id, u);
		logins.put(lid, u);
		return ack();
	}

	// ---- orders and subscriptions ----

	static String order(Map<String, String> p, String uid) {
		if (uid.isEmpty() || !users.containsKey(uid))
			return err(-20503901, "用户未登录");
		if (product(num(str(p, "product_id"), 0)) == null)
			return err(-20503902, "产品不存在");
		double price;
		try {
			price = Double.parseDouble(str(p, "price"));
		} catch (NumberFormatException e) {
			price = 0;
		}
		if (price <= 0 || num(str(p, "order_num"), 0) <= 0)
			return err(-20503903, "订单价格或数量错误");
		Map<String, String> o = new LinkedHashMap<>();
		String id = String.valueOf(orders.size() + 1);
		o.put("order_id", id);
		o.put("user_id", uid);
		for (String k : new String[] { "product_id", "order_cycle", "order_num", "price", "order_date" })
			o.put(k, str(p, k));
		o.put("state", "0");
		orders.put(id, o);
		return ok(row("order_id", id, "state", "0"));
	}

	/** 205041: state 1 = paid, which adds the order's months or years to the user's paid subscription. */
	static String payOrder(Map<String, String> p, String uid) {
		Map<String, String> o = orders.get(str(p, "order_id"));
		String state = str(p, "state");
		if (o == null || !o.get("user_id").equals(uid))
			return err(-20504101, "订单不存在");
		if (state.isEmpty())
			return err(-20504102, "订单状态不能为空");
		if (state.equals("1") && !o.get("state").equals("1")) {
			int pid = num(o.get("product_id"), 0), n = num(o.get("order_num"), 1);
			Map<Integer, Map<String, String>> mine = subs.computeIfAbsent(uid, x -> new LinkedHashMap<>());
			Map<String, String> old = mine.get(pid);
			LocalDateTime now = now(), from = now;
			LocalDateTime end = old == null ? null : parse(old.get("end_date"));
			boolean going = end != null && end.isAfter(now);
			if (going)
				from = end;
			LocalDateTime to = "1".equals(o.get("order_cycle")) ? from.plusYears(n) : from.plusMonths(n);
			String begin = going && "1".equals(old.get("type")) ? old.get("begin_date") : fmt(now);
			mine.put(pid, sub(pid, "1", uid, begin, fmt(to)));
		}
		o.put("state", state);
		return ok(row("order_id", o.get("order_id"), "state", state));
	}

	static String trial(Map<String, String> p, String uid) {
		int pid = num(str(p, "product_id"), 0);
		Map<String, String> prod = product(pid);
		if (uid.isEmpty() || !users.containsKey(uid))
			return err(-20504501, "用户未登录");
		if (prod == null)
			return err(-20504502, "产品不存在");
		Map<Integer, Map<String, String>> mine = subs.computeIfAbsent(uid, x -> new LinkedHashMap<>());
		if (mine.containsKey(pid))
			return err(-20504503, "该产品已订阅或已试用过");
		LocalDateTime now = now(), end;
		int n = num(prod.get("probation_term"), 0);
		switch (prod.get("probation_term_unit")) {
		case "0":
			end = now.plusMinutes(n);
			break;
		case "2":
			end = now.plusMonths(n);
			break;
		case "3":
			end = now.plusYears(n);
			break;
		case "4":
			end = now.plusHours(n);
			break;
		default:
			end = now.plusDays(n);
		}
		mine.put(pid, sub(pid, "0", uid, fmt(now), fmt(end)));
		return ack();
	}

	static Map<String, String> sub(int pid, String type, String uid, String begin, String end) {
		Map<String, String> s = new LinkedHashMap<>();
		s.put("product_id", String.valueOf(pid));
		s.put("type", type);
		s.put("user_id", uid);
		s.put("begin_date", begin);
		s.put("end_date", end);
		s.put("subscribe_date", fmt(now()));
		return s;
	}
}
