package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Company data, statements, news and capital flows (URL_HTTP_CW, funcNo); rows are objects of strings. */
final class MarketCw {
	private static final String BALANCE_KEYS = "Interbank_deposit_borrowed account_pay account_rec accrued_expense advance_tosupplier agency_assets anticipation_liab "
			+ "avai_sale_fina_asset available_losses belong_to_rights bill_Purchased bill_financing bond_pay borrowing_from_cbank call_loan_to_banks "
			+ "captital_reserve cash cash_depositinc_bank cash_oincentral_bank certificates_issued change_reserve client_deposit construction_projects "
			+ "correspondent_banks debt_payable deferred_income deferred_income_d deferred_tax_liab deferred_taxes_debit deposit_bank deposit_in_other_bank "
			+ "depositin_other_bank deposits_in_correspondent_banks deri_finaliab derifina_asset diff_conversion_fc discount distribute_cash dividendpay "
			+ "fixed_assets fixed_construction for_fair_assets foreign_government_loans general_risk_provision good_will held_maturity_inv intangible_asset "
			+ "interest_payable interest_rec inv_property inventory_share investment_funds_receivable investment_in_subsidiaries issuing_monetary_debt "
			+ "liabil_business liabilities_rights liquidation_fixed_asset loan_advance loan_loss_reserve loss_special_preparation lta_ccount_pay "
			+ "lta_ccount_rec ltdeferred_asset lte_quity_inv minority_interest other_account_pay other_liab other_rec other_reserve payrollpay "
			+ "pending_a_debt_assets precious_metal purchased_resell_fina_asset putdown_the_financial_company quity_parent_com remit_deposit "
			+ "settlement_provision share_capital should_temporary_deposit sold_fina_asset special_pay surplus_reserve taxpay the_compensation "
			+ "the_note_issuing_fund total_liab totalasset trad_finaliab trade_payment_down tradfina_asset unamortized_expense unappropriated_profit "
			+ "welfare_payable year";
	private static final String CASHFLOW_KEYS = "Derivatives_trading Other_not_involve_cash activities_cash_payment activities_cash_received "
			+ "amortization_intangible_assets and_cash_equivalent at_paydown_debt authorize_reduce_cash begin_equivalent bond_investmen_cash "
			+ "borrow_other_account borrowing_cbank borrowing_from_cbank business_activities_cash business_produce_cash cancel_after_verification "
			+ "cash_discount_received cash_equivalents cash_flows cash_increased cash_inflows cash_investment cash_received_by_investors "
			+ "cash_received_issue_bonds charge_ointerest_back collections commission commission_interest comnission_interest construction_progress "
			+ "conversion_of_debt crsgs_oper crsgstoor customer_deposit debenture_interest_income debt_received_cash decrease_inventory decrease_loan "
			+ "deferred_tax_assets deposit_cash depsito_Legal discount_back discount_cash dividend_profit_cash ecuritised_assets_cash ending_balance "
			+ "exchange_gain exchange_losses fair_valgain fina_cost final_balance_equivalent financial_income_received financing_net_amount "
			+ "fixed_assets_under fixed_intangible_other_longterm fixed_oil_product fund_lending handle_trade_cash in_fixed_assets "
			+ "income_tax_liabilities inflow_financing_activities inflow_of_bank_deposit intangible_other_asset intangible_other_fixed "
			+ "interest_payment interest_received inv_income investing investment_activities_cash_flow investment_activity_cash "
			+ "investment_depreciation investment_loss loan_advance longterm_prepaid_expenses lose_profit lte_quity_inv matured_within_a_year "
			+ "mechanism_of_storing metal_cash minority_shareholders money_equivalent more_equity_received_cash mortgage_asset ncfotocl net_back_item "
			+ "net_cash_flow net_lending_money ntangible_other_long ntermediate_cash of_cash_equivalents of_fixed_assets of_operating_receivables "
			+ "oper_expense other other_assets_to_reduce other_deposit_cash other_liab other_nono other_receivable_cash other_reduce_cash "
			+ "outflow_financing_activities outflow_investment_activities pay_activities_cash pay_activities_payment pay_deposit pay_net_amount "
			+ "pay_new_issues pay_profit_cash payment_investment payroll_pay plan_bad_debt population_increase precious_metal profit_cash "
			+ "profit_reconciliation provision_for_loan_losses provision_provision putdown_inflows receive_poundage receive_the_trust_funds "
			+ "recouping_capital_outlay reduce_amount refund_levies refund_of_tax_and_levies repay_bank_loan repay_net_amount_c repay_net_amount_g "
			+ "repayment_debt_pay_cash right_investment_cash subcompany_joint_investment subcompany_net_cash subsidiary_net_cash supplement tax_pay "
			+ "the_deposit_received the_disposal_increase the_ending_balance_of_cash the_estimated_debts the_other_liabilities total_cash_inflows "
			+ "trade_and_other_financial trade_to_store uncollectibles with_investment_repayment withdraw_institutions year";

	static JSONObject answer(int fn, Map<String, String> p) {
		String code = Market.opt(p, "", "stcok_code", "stock_code");
		switch (fn) {
		case 200002:
			return profile(code);
		case 200003:
			return dividends(code);
		case 200004:
			return profit(code, p);
		case 200005:
			return shareholders(code);
		case 200006:
			return holders(code, "top", p);
		case 200007:
			return holders(code, "fund", p);
		case 200008:
		case 200009:
			return "1".equals(p.get("is_simple")) ? detail(fn, code, p) : simple(fn, code, p);
		case 200100:
		case 200102:
			return Market.ok(new JSONArray().put(Market.obj("data", news(code, fn == 200100 ? "1" : "2", p))));
		case 200104:
			return Market.ok(news(code, "3", p));
		case 200101:
			return content(Market.opt(p, "", "guid"));
		case 20000:
		case 20002:
			return capital(code, fn == 20000 ? 1 : Market.integer(p.get("days"), 5), p);
		default:
			return Market.env(-1, "不支持的功能号" + fn);
		}
	}

	/** 200002: {chi_name, listed_date, city_name, core_business, one_level_name, c_issue_price, issue_share_on}. */
	private static JSONObject profile(String code) {
		JSONArray res = new JSONArray();
		Map<String, String> s = Market.stock(code);
		for (Map<String, String> c : of("company", code)) {
			String listed = s == null ? "" : s.get("listed");
			res.put(Market.obj("chi_name", c.get("chi_name"), "listed_date", listed.length() == 8 ? listed.substring(0, 4) + "-" + listed.substring(4, 6) + "-" + listed.substring(6) : listed,
					"city_name", c.get("city_name"), "core_business", c.get("core_business"), "one_level_name", c.get("one_level_name"),
					"c_issue_price", c.get("issue_price"), "issue_share_on", c.get("issue_shares")));
		}
		return Market.ok(res);
	}

	/** 200003: {distribution_year, dividend, ex_divi_date}, newest first. */
	private static JSONObject dividends(String code) {
		List<Map<String, String>> list = of("dividend", code);
		sort(list, "year", null);
		JSONArray res = new JSONArray();
		for (Map<String, String> d : list) {
			res.put(Market.obj("distribution_year", d.get("year"), "dividend", d.get("dividend"), "ex_divi_date", d.get("ex_date")));
		}
		return Market.ok(res);
	}

	/** 200004: the latest `count` profit statements with year-on-year growth of revenue and net profit (percent). */
	private static JSONObject profit(String code, Map<String, String> p) {
		List<Map<String, String>> all = of("profit", code);
		List<Map<String, String>> list = reports(all, p);
		JSONArray res = new JSONArray();
		for (Map<String, String> r : list) {
			Map<String, String> ago = yearAgo(all, r);
			res.put(Market.obj("basic_eps", r.get("basic_eps"), "operating_profit", r.get("operating_profit"), "net_profit", r.get("net_profit"),
					"total_operating_revenue", r.get("total_operating_revenue"), "mopering_rowth_rate", growth(r, ago, "total_operating_revenue"),
					"net_profit_yoy", growth(r, ago, "net_profit"), "year", r.get("year"), "quarter_type", r.get("quarter_type")));
		}
		return Market.ok(res);
	}

	/** 200005: {total_shares, total_sh, avg_share, a_floats}; shares, number of holders, shares per holder. */
	private static JSONObject shareholders(String code) {
		JSONArray res = new JSONArray();
		Map<String, String> s = Market.stock(code);
		for (Map<String, String> c : of("company", code)) {
			if (s == null) {
				continue;
			}
			double total = Market.num(s, "total_shares") * 10000;
			double holders = Market.num(c, "holders");
			res.put(Market.obj("total_shares", Market.fmt(total, 0), "total_sh", c.get("holders"), "avg_share", Market.fmt(holders > 0 ? total / holders : 0, 0),
					"a_floats", Market.fmt(Market.num(s, "circ_shares") * 10000, 0)));
		}
		return Market.ok(res);
	}

	/** 200006 (top ten) / 200007 (funds): {sh_names, pctof_total_shares, hold_sum_change} of `year` (0 = the latest year). */
	private static JSONObject holders(String code, String kind, Map<String, String> p) {
		String year = Market.opt(p, "0", "year");
		boolean latest = "0".equals(year);
		List<Map<String, String>> all = new ArrayList<Map<String, String>>();
		for (Map<String, String> h : of("holders", code)) {
			if (kind.equals(h.get("kind"))) {
				all.add(h);
				if (latest && year.compareTo(h.get("year")) < 0) {
					year = h.get("year");
				}
			}
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> h : all) {
			if (h.get("year").equals(year)) {
				list.add(h);
			}
		}
		JSONArray res = new JSONArray();
		for (Map<String, String> h : list) {
			res.put(Market.obj("sh_names", h.get("name"), "pctof_total_shares", h.get("pct"), "hold_sum_change", h.get("change")));
		}
		return Market.ok(res);
	}

	/**
	 * 200008/200009 detail (is_simple=1): the latest `count` (default 1) statements of quarter_type in
	 * data, newest first, and in compareDate the same report one year earlier (values empty when missing).
	 */
	private static JSONObject detail(int fn, String code, Map<String, String> p) {
		String[] keys = (fn == 200008 ? BALANCE_KEYS : CASHFLOW_KEYS).split(" ");
		List<Map<String, String>> all = of(fn == 200008 ? "balance" : "cashflow", code);
		JSONArray data = new JSONArray();
		JSONArray compare = new JSONArray();
		for (Map<String, String> r : reports(all, p)) {
			data.put(statement(keys, r, r.get("year")));
			compare.put(statement(keys, yearAgo(all, r), String.valueOf(Market.integer(r.get("year"), 0) - 1)));
		}
		return Market.env(0, "", "data", data, "compareDate", compare);
	}

	private static JSONObject statement(String[] keys, Map<String, String> r, String year) {
		Object[] pairs = new Object[keys.length * 2];
		for (int i = 0; i < keys.length; i++) {
			pairs[2 * i] = keys[i];
			pairs[2 * i + 1] = r == null ? "" : r.get(keys[i]);
		}
		return Market.obj(Market.append(pairs, "year", year));
	}

	/**
	 * 200008/200009 summary: {bvps, roe (percent), total_asset, total_liab, shequity} in yuan, or
	 * {net_cash_flow_ps (yuan per share), net_cash_flow_oper_ps (million yuan), invest_income (100 million yuan), financing_income (million yuan)}.
	 */
	private static JSONObject simple(int fn, String code, Map<String, String> p) {
		List<Map<String, String>> balance = of("balance", code);
		JSONArray res = new JSONArray();
		for (Map<String, String> r : reports(fn == 200008 ? balance : of("cashflow", code), p)) {
			Map<String, String> b = same(balance, r);
			double shares = b == null ? 0 : Market.num(b, "share_capital");
			if (fn == 200008) {
				double equity = Market.num(r, "belong_to_rights");
				Map<String, String> pr = same(of("profit", code), r);
				res.put(Market.obj("bvps", shares > 0 ? Market.fmt(equity / shares, 2) : "", "roe", pr != null && equity > 0 ? Market.fmt(Market.num(pr, "net_profit") / equity * 100, 2) : "",
						"total_asset", r.get("totalasset"), "total_liab", r.get("total_liab"), "shequity", r.get("quity_parent_com")));
			} else {
				res.put(Market.obj("net_cash_flow_ps", shares > 0 ? Market.fmt(Market.num(r, "cash_increased") / shares, 2) : "",
						"net_cash_flow_oper_ps", Market.fmt(Market.num(r, "business_produce_cash") / 1e6, 2),
						"invest_income", Market.fmt(Market.num(r, "investment_activities_cash_flow") / 1e8, 2),
						"financing_income", Market.fmt(Market.num(r, "net_cash_flow") / 1e6, 2)));
			}
		}
		return Market.ok(res);
	}

	/** News (kind 1), notices (2) or research (3) of a stock, newest first, paged by curpage/rowofpage. */
	private static JSONArray news(String code, String kind, Map<String, String> p) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> n : of("news", code)) {
			if (kind.equals(n.get("kind"))) {
				list.add(n);
			}
		}
		sort(list, "time", null);
		int size = Market.integer(p.get("rowofpage"), 20);
		int from = (Math.max(1, Market.integer(p.get("curpage"), 1)) - 1) * size;
		JSONArray res = new JSONArray();
		for (Map<String, String> n : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))) {
			String t = n.get("time");
			res.put(Market.obj("guid", n.get("guid"), "author", n.get("author"), "title", n.get("title"), "articleid", n.get("guid"), "source", n.get("source"),
					"gathertime", t, "lastmodifytime", t, "createdate", t.length() >= 10 ? t.substring(0, 10) : t, "gatheruptime", t));
		}
		return res;
	}

	/** 200101: {content} of the item with this guid. */
	private static JSONObject content(String guid) {
		JSONArray res = new JSONArray();
		for (Map<String, String> n : Market.table("news")) {
			if (n.get("guid").equals(guid)) {
				res.put(Market.obj("content", n.get("content")));
			}
		}
		return Market.ok(res);
	}

	/** CW 20000 (one day) / 20002 (`days` days): capital flows up to trading_day (0 = the latest day), oldest first. */
	private static JSONObject capital(String code, int days, Map<String, String> p) {
		String day = Market.opt(p, "0", "trading_day");
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : of("capital", code)) {
			if ("0".equals(day) || c.get("date").compareTo(day) <= 0) {
				list.add(c);
			}
		}
		sort(list, "date", null);
		list = list.subList(0, Math.min(Math.max(days, 0), list.size()));
		Collections.reverse(list);
		JSONArray res = new JSONArray();
		for (Map<String, String> c : list) {
			res.put(Market.obj("trading_day", c.get("date"), "main_in", c.get("main_in"), "main_out", c.get("main_out"),
					"main_net", Market.fmt(Market.num(c, "main_in") - Market.num(c, "main_out"), 0), "retail_in", c.get("retail_in"),
					"retail_out", c.get("retail_out"), "retail_net", Market.fmt(Market.num(c, "retail_in") - Market.num(c, "retail_out"), 0)));
		}
		return Market.ok(res);
	}

	/** Statements of quarter_type (all types when absent), newest first, the first `count` (default 1). */
	private static List<Map<String, String>> reports(List<Map<String, String>> all, Map<String, String> p) {
		String qt = Market.opt(p, "", "quarter_type");
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : all) {
			if (qt.isEmpty() || qt.equals(r.get("quarter_type"))) {
				list.add(r);
			}
		}
		sort(list, "year", "quarter_type");
		return list.subList(0, Math.min(Math.max(Market.integer(p.get("count"), 1), 0), list.size()));
	}

	private static Map<String, String> yearAgo(List<Map<String, String>> all, Map<String, String> r) {
		for (Map<String, String> a : all) {
			if (a.get("quarter_type").equals(r.get("quarter_type")) && Market.integer(a.get("year"), 0) == Market.integer(r.get("year"), 0) - 1) {
				return a;
			}
		}
		return null;
	}

	private static Map<String, String> same(List<Map<String, String>> all, Map<String, String> r) {
		for (Map<String, String> a : all) {
			if (a.get("quarter_type").equals(r.get("quarter_type")) && a.get("year").equals(r.get("year"))) {
				return a;
			}
		}
		return null;
	}

	private static String growth(Map<String, String> r, Map<String, String> ago, String col) {
		double before = ago == null ? 0 : Market.num(ago, col);
		return before == 0 ? "" : Market.fmt((Market.num(r, col) - before) / Math.abs(before) * 100, 2);
	}

	/** Sorts descending by one or two text columns. */
	private static void sort(List<Map<String, String>> list, final String first, final String second) {
		Collections.sort(list, new Comparator<Map<String, String>>() {
			public int compare(Map<String, String> a, Map<String, String> b) {
				int c = b.get(first).compareTo(a.get(first));
				return c != 0 || second == null ? c : b.get(second).compareTo(a.get(second));
			}
		});
	}

	private static List<Map<String, String>> of(String table, String code) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : Market.table(table)) {
			if (code.equals(r.get("code"))) {
				list.add(r);
			}
		}
		return list;
	}
}
