/*
 * Walks a user through a stock's StockActivity, opened either from the optional-stock list of
 * QuotesHub or directly from an intent, and compares each tab with what Backend.post returns for
 * the matching function number. The ac and a fields hold the current screen and are replaced by
 * every show(). tearDown taps the back button, pauses the screen, waits and closes QuotesHub so
 * the next test starts from a closed hub. setUp removes three cached request keys so lists come
 * from new requests. cells(), titles() and both capital() overloads turn the screen and the server
 * answer into plain lists or strings so one assertEquals compares them.
 */
package com.jalvirex.f10;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.ZixunMoreActivity;
import com.jalvirex.android.price.views.CapitalFlowsView;
import com.jalvirex.android.price.views.CapitalFlowsVolumnView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.QuotesHub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A stock's news, notices, research and company-data tabs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StockF10Test {

	StockActivity a;
	/**
	 * Kept so tearDown and the tests can pause and resume the screen; replaced on every show().
	 */
	org.robolectric.android.controller.ActivityController<StockActivity> ac;

	@org.junit.After
	public void tearDown() throws Exception {
		// the user leaves the stock screen by its back button
		if (ac != null) {
			ac.get().findViewById(R.id.stock_details_goback).performClick();
			ac.pause();
		}
		Backend.settle(1000);
		QuotesHub.close();
	}

	@Before
	public void setUp() throws Exception {
		Backend.up();
		for (String k : new String[] { "ZixunInfoRuquest", "StockDetailsActivityNews1Request", "StockDetailsActivityNews2Request" })
			DataCache.getInstance().getCache().remove(k);
	}

	static JSONArray cw(String url, String key, String... kv) throws Exception {
		// Throws if the answer has no array under key; kv are key-value pairs passed on to
		// Backend.post in order.
		return new JSONObject(Backend.post(url, kv)).getJSONArray(key);
	}

	/** Quotes → 自选 → the stock's row, as a user opens it. */
	void open(String market, String code, String name) throws Exception {
		QuotesHub.watch(market, code, name, "9");
		QuotesHub.open();
		row(code);
	}

	/** Taps the hub's 自选 row of that code. */
	void row(String code) throws Exception {
		ListView list = PriceOptionalActivity.getInstance().optionCustomListView;
		Intent it = null;
		// Taps rows from index 0 upward until one starts the screen with that code; the loop runs
		// while it is still null, so at least one tap always happens.
		for (int i = 0; it == null || !code.equals(it.getStringExtra("code")); i++)
			it = QuotesHub.click(list, i);
		show(it);
	}

	/** The 资金 tab's pie slices and daily bars as drawn. */
	String capital() throws Exception {
		StringBuilder sb = new StringBuilder();
		// The drawn data is read by reflection from the views' declared fields data and stickData;
		// if those are renamed, getDeclaredField throws NoSuchFieldException.
		java.lang.reflect.Field f = CapitalFlowsView.class.getDeclaredField("data");
		f.setAccessible(true);
		for (TitleValueColorEntity e : (List<TitleValueColorEntity>) f.get(a.findViewById(R.id.capitalflowschart)))
			sb.append(e.getTitle()).append(' ').append((long) e.getValue()).append(';');
		f = CapitalFlowsVolumnView.class.getDeclaredField("stickData");
		f.setAccessible(true);
		IChartData<IStickEntity> bars = (IChartData<IStickEntity>) f.get(a.findViewById(R.id.slipminusstickchart));
		for (int i = 0; i < bars.size(); i++)
			sb.append(bars.get(i).getDate()).append(' ').append(Math.round(bars.get(i).getHigh() + bars.get(i).getLow())).append(';');
		return sb.toString();
	}

	/** The same from the stand-in's answers: the day's four flows, and each of the last five days' net inflow in 10k yuan. */
	static String capital(String code) throws Exception {
		StringBuilder sb = new StringBuilder();
		JSONArray day = cw("URL_HTTP_CW", "results", "funcNo", "20000", "stcok_code", code, "trading_day", "0");
		for (int i = 0; i < day.length(); i++)
			for (String[] k : new String[][] { { "散户流出", "retail_out" }, { "主力流出", "main_out" }, { "主力流入", "main_in" }, { "散户流入", "retail_in" } })
				sb.append(k[0]).append(' ').append(day.getJSONObject(i).getLong(k[1])).append(';');
		JSONArray days = cw("URL_HTTP_CW", "results", "funcNo", "20002", "stcok_code", code, "trading_day", "0", "days", "5");
		for (int i = 0; i < days.length(); i++)
			sb.append(days.getJSONObject(i).getString("trading_day")).append(' ')
					.append(Math.round((days.getJSONObject(i).getDouble("main_net") + days.getJSONObject(i).getDouble("retail_net")) / 10000)).append(';');
		return sb.toString();
	}

	/** The stock screen for an intent such as the quotes rows send. */
	void show(String market, String code, String name) throws Exception {
		show(new Intent(RuntimeEnvironment.getApplication(), StockActivity.class).putExtra("name", name)
				.putExtra("code", code).putExtra("market", market).putExtra("type", "9"));
	}

	void show(Intent i) throws Exception {
		ac = Robolectric.buildActivity(StockActivity.class, i).setup();
		a = ac.get();
		Backend.settle(2000);
	}

	void click(int id) throws Exception {
		a.findViewById(id).performClick();
		Backend.settle(1500);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static List<String> cells(ListView lv, int id) {
		List<String> l = new ArrayList<String>();
		ListAdapter ad = lv.getAdapter();
		for (int i = 0; i < ad.getCount(); i++) {
			View v = ad.getView(i, null, lv);
			// Rows whose view is null or lacks that id are skipped, so the list holds only cells
			// that exist.
			if (v != null && v.findViewById(id) != null)
				l.add(((TextView) v.findViewById(id)).getText().toString());
		}
		return l;
	}

	static List<String> titles(JSONArray rows, int max) throws Exception {
		List<String> l = new ArrayList<String>();
		// Stops at max or the array's end, whichever comes first, so titles(news, 5) on a 3-row
		// answer yields 3 titles.
		for (int i = 0; i < rows.length() && i < max; i++)
			l.add(rows.getJSONObject(i).getString("title"));
		return l;
	}

	Activity next(Class<? extends Activity> cls) throws Exception {
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		// The started intent is built into a real activity, so the next screen can be checked
		// after its own wait.
		Activity n = Robolectric.buildActivity(cls, it).setup().get();
		Backend.settle(1500);
		return n;
	}

	@Test
	public void newsNoticesResearchOpenAndMore() throws Exception {
		open("SH", "600000", "浦江银行");
		ListView lv = (ListView) a.findViewById(R.id.news_listview);
		JSONArray news = cw("URL_HTTP_CW", "results", "funcNo", "200100", "stock_code", "600000", "curpage", "1", "rowofpage", "20")
				.getJSONObject(0).getJSONArray("data");
		// The tab shows only the first 5 of the 20 rows asked for, in the server's order.
		assertEquals(titles(news, 5), cells(lv, R.id.content_title));
		// Rows must come newest first, with gathertime compared as text.
		assertTrue(news.getJSONObject(0).getString("gathertime").compareTo(news.getJSONObject(1).getString("gathertime")) >= 0);

		// Position 1 picks the second row, whose title and content the detail screen must show.
		lv.performItemClick(null, 1, 1);
		NewsContentActivity c = (NewsContentActivity) next(NewsContentActivity.class);
		assertEquals(news.getJSONObject(1).getString("title"), ((TextView) c.findViewById(R.id.title_tv)).getText().toString());
		assertTrue(((TextView) c.findViewById(R.id.content_tv)).getText().length() > 0);
		assertEquals(cw("URL_HTTP_CW", "results", "funcNo", "200101", "guid", news.getJSONObject(1).getString("guid")).getJSONObject(0)
				.getString("content"), c.contentTv.getText().toString());

		click(R.id.tv_news_more);
		NewsMoreActivity m = (NewsMoreActivity) next(NewsMoreActivity.class);
		assertEquals("新闻", ((TextView) m.findViewById(R.id.news_more_title)).getText().toString());
		ListView more = (ListView) m.findViewById(R.id.news_more_lv);
		assertEquals(titles(news, 20), cells(more, R.id.content_title));
		// Tapping the adapter's last view moves curPage to 2, while the titles stay the same 20,
		// so no duplicate page is appended.
		more.getAdapter().getView(more.getAdapter().getCount() - 1, null, more).performClick();
		Backend.settle(1500);
		assertEquals(2, m.curPage);
		assertEquals(titles(news, 20), cells(more, R.id.content_title));
		// Pausing and resuming returns to the stock screen before the next tab is chosen.
		ac.pause().resume();

		click(R.id.rb_notice);
		JSONArray notices = cw("URL_HTTP_CW", "results", "funcNo", "200102", "stock_code", "600000", "curpage", "1", "rowofpage", "20")
				.getJSONObject(0).getJSONArray("data");
		assertEquals(titles(notices, 5), cells(lv, R.id.content_title));
		lv.performItemClick(null, 0, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		// Notice rows start their screen with type "2" and the notice's guid as id.
		assertEquals("2", it.getStringExtra("type"));
		assertEquals(notices.getJSONObject(0).getString("guid"), it.getStringExtra("id"));

		click(R.id.rb_yanbao);
		JSONArray info = cw("URL_HTTP", "results", "funcid", "205046", "product_and_date", CompetenceHelper.getUserProductIdAndDate(),
				"stock_codes", "SH:600000", "cur_num", "1", "page_num", "5");
		assertTrue(info.length() > 0);
		assertEquals(titles(info, 5), cells(lv, R.id.title));
		lv.performItemClick(null, 0, 0);
		it = shadowOf(a).getNextStartedActivity();
		assertEquals("com.jalvirex.sidiinfo.activitys.InfoActivity", it.getComponent().getClassName());
		assertEquals(info.getJSONObject(0).getInt("article_id"), it.getIntExtra("article_id", 0));
		click(R.id.tv_news_more);
		ZixunMoreActivity z = (ZixunMoreActivity) next(ZixunMoreActivity.class);
		assertEquals(titles(info, 20), cells((ListView) z.findViewById(R.id.news_more_lv), R.id.title));
	}

	/** Two stocks in a row: each shows its own company data and capital flows. */
	@Test
	public void companyDataTabs() throws Exception {
		// Adds a second stock to the hub first, so the test can later return and open it from the
		// same list.
		QuotesHub.watch("SZ", "002501", "辽北铝业", "2");
		open("SZ", "000001", "鹏城银行");
		JSONObject gk = cw("URL_HTTP_CW", "results", "funcNo", "200002", "stcok_code", "000001").getJSONObject(0);
		assertEquals(gk.getString("chi_name"), text(R.id.company_name));
		assertEquals(gk.getString("core_business"), text(R.id.business));
		JSONArray fh = cw("URL_HTTP_CW", "results", "funcNo", "200003", "stcok_code", "000001");
		assertEquals(fh.getJSONObject(0).getString("dividend"), cells((ListView) a.findViewById(R.id.fenhong_listview), R.id.tv_dividend).get(0));

		click(R.id.rb_finance);
		JSONObject zc = cw("URL_HTTP_CW", "results", "funcNo", "200008", "stcok_code", "000001", "is_simple", "0", "count", "1").getJSONObject(0);
		assertEquals(zc.getString("bvps"), text(R.id.cw_mgjzc));
		assertEquals(zc.getString("roe") + "%", text(R.id.cw_jzcsy));
		// Total assets are shown in units of 亿元, not as the raw figure.
		assertTrue(text(R.id.cw_zczj).endsWith("亿元"));
		assertNotEquals("--", text(R.id.cw_mgxjl));
		click(R.id.tv_balance_sheet);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(BalanceSheetActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("000001", it.getStringExtra("code"));
		click(R.id.tv_cash_flow);
		it = shadowOf(a).getNextStartedActivity();
		assertEquals(CashFlowActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("鹏城银行", it.getStringExtra("name"));

		click(R.id.rb_stockholder);
		JSONArray top = cw("URL_HTTP_CW", "results", "funcNo", "200006", "stcok_code", "000001", "year", "0");
		assertEquals(top.getJSONObject(0).getString("sh_names"), cells((ListView) a.findViewById(R.id.sdltgd_listview), R.id.gd_TV).get(0));
		assertNotEquals("--", text(R.id.gdrs));

		click(R.id.rb_capital);
		String flows = capital("000001");
		// Checks the server answer's leading slice first, so an empty or reordered answer fails
		// here instead of matching an empty chart.
		assertTrue(flows, flows.startsWith("散户流出 96800000;"));
		assertEquals(flows, capital());

		// back to the hub, then a stock the stand-in has no statements or flows for
		click(R.id.stock_details_goback);
		// Pausing the first screen lets row() start the second stock's screen, which replaces a
		// and ac.
		ac.pause();
		row("002501");
		assertEquals(cw("URL_HTTP_CW", "results", "funcNo", "200002", "stcok_code", "002501").getJSONObject(0).getString("chi_name"),
				text(R.id.company_name));
		click(R.id.rb_finance);
		// For a stock without statements the finance views are not present, so the lookup returns
		// null.
		assertNull(a.findViewById(R.id.cw_mgjzc));
		click(R.id.rb_capital);
		// With no flows both charts hold no entries, so capital() returns the empty string.
		assertEquals("", capital());
	}

	@Test
	public void unknownStockAndServerDownShowErrorRowsThatRetry() throws Exception {
		show("SH", "699999", "无此股");
		// An unknown code gives an empty news list and a hidden company section.
		assertEquals(0, ((ListView) a.findViewById(R.id.news_listview)).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.information_linearlayout).getVisibility());
		ac.pause();

		Backend.down();
		try {
			show("SH", "600000", "浦江银行");
			assertEquals(View.VISIBLE, a.findViewById(R.id.ll_loading_news_error).getVisibility());
			click(R.id.rb_stockholder);
			assertEquals(View.VISIBLE, a.findViewById(R.id.ll_loading_information_error).getVisibility());
			Backend.up();
			click(R.id.ll_loading_news_error);
			// After the retry the news tab holds four rows for this stock.
			assertEquals(4, ((ListView) a.findViewById(R.id.news_listview)).getAdapter().getCount());
			click(R.id.ll_loading_information_error);
			assertEquals(View.VISIBLE, a.findViewById(R.id.information_linearlayout).getVisibility());
			assertNotEquals("--", text(R.id.zgb));
		} finally {
			// Brought up again in finally so a failed assertion cannot leave Backend down for
			// later tests.
			Backend.up();
		}
	}
}
