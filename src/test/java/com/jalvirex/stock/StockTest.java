/*
 * Robolectric tests of the single-stock screens reached from the quotes hub. Before each test
 * Backend is brought up and the DataCache items map is emptied by reflection, so no cached quotes
 * or transaction parameter carry over from another test. After each test the hub is closed and
 * Backend is brought up again, in case the test took it down. openStock seeds one watchlist row
 * and follows its tap into StockActivity. From there the tests cover the quote, the time-share and
 * K-line pages, the large chart, watchlist toggling, buy and sell hand-off, index details and the
 * no-data state.
 */
package com.jalvirex.stock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.views.KLineChartViewX;
import com.jalvirex.android.price.views.SingleStockView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.QuotesHub;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The stock screens: StockActivity, StockDetailsActivity, BigStockChartActivity. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

	@Before
	public void setUp() throws Exception {
		Backend.up();
		((Map<?, ?>) ReflectionHelpers.getField(DataCache.getInstance().getCache(), "items")).clear();
	}

	@After
	public void tearDown() throws Exception {
		QuotesHub.close();
		Backend.up();
	}

	/** SH:600000 on the local watchlist, the hub opened, its row tapped. */
	private StockActivity openStock() throws Exception {
		QuotesHub.watch("SH", "600000", "浦江银行", "9");
		QuotesHub.open();
		// click returns the intent the row tap started; it must carry the seeded code before the
		// screen is built from it.
		Intent intent = QuotesHub.click(PriceOptionalActivity.getInstance().optionCustomListView, 0);
		assertEquals("600000", intent.getStringExtra("code"));
		return QuotesHub.start(StockActivity.class, intent);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Stick counts of the K-line charts the pager shows. */
	private static Set<Integer> barCounts(ViewPager pager) {
		// Only visible K-line views are counted, because the pager also keeps other pages as
		// children. A set is returned because several pages may show the same count.
		Set<Integer> counts = new HashSet<Integer>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			KLineChartViewX k = (KLineChartViewX) pager.getChildAt(i).findViewById(R.id.kl_chart);
			if (k != null && k.getVisibility() == View.VISIBLE) {
				counts.add(k.getStickData().size());
			}
		}
		return counts;
	}

	/** Number of weekly (Monday-based) and monthly groups of a stock's daily bars in the stand-in's data. */
	private static int groups(String stock, boolean week) throws Exception {
		Set<String> g = new HashSet<String>();
		// The path is resolved against the directory the tests run in.
		for (String line : Files.readAllLines(Paths.get("stubs/server/data/market_bars.txt"))) {
			// Lines are tab-separated, with the stock key first and a yyyyMMdd date second.
			// Requiring the tab after the key keeps a longer key that merely starts with it from
			// matching.
			if (line.startsWith(stock + "\t")) {
				String d = line.split("\t")[1];
				// A week is keyed by its Monday, so a Wednesday and the Friday after it give one
				// key. A month is keyed by the yyyyMM prefix. The number of distinct keys is the
				// bar count the chart should draw.
				g.add(week ? LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE).with(DayOfWeek.MONDAY).toString() : d.substring(0, 6));
			}
		}
		return g.size();
	}

	@Test
	public void stockRowShowsQuoteTimeShareAndOpensBigChartWithBookAndTicks() throws Exception {
		StockActivity s = openStock();
		// The title combines the seeded name and code. From a previous close of 9.52 and a price
		// of 9.33, the change is -0.19, and -0.19 / 9.52 ≈ -0.01996 shows as -2.00%.
		assertEquals("浦江银行(600000)", text(s.getWindow().getDecorView(), R.id.topbar_title));
		assertEquals("9.33", text(s.getWindow().getDecorView(), R.id.stock_now));
		assertEquals("-0.19", text(s.getWindow().getDecorView(), R.id.stock_up));
		assertEquals("-2.00%", text(s.getWindow().getDecorView(), R.id.stock_uppercent));
		assertEquals("9.52", text(s.getWindow().getDecorView(), R.id.stock_yesterdayPrice));

		View page = s.vpChart.findViewById(R.id.ll_fenshi_view);
		assertEquals(View.VISIBLE, page.getVisibility());
		ArrayList<MinuteInfo> minutes = ((SingleStockView) page.findViewById(R.id.ssv_single_stock_view)).getMinuteInfoList();
		// The time-share view holds 240 minute points, and the last one equals the 9.33 quote.
		assertEquals(240, minutes.size());
		assertEquals(9.33, minutes.get(239).getNow(), 1e-9);
		assertEquals(5, ((ListView) page.findViewById(R.id.lv_wudang_buy)).getAdapter().getCount());

		page.performClick();
		// The time-share page opens the large chart without a kline extra, unlike a K-line page.
		Intent big = shadowOf(s).getNextStartedActivity();
		assertFalse(big.hasExtra("kline"));
		BigStockChartActivity b = QuotesHub.start(BigStockChartActivity.class, big);
		ListView sell = (ListView) b.findViewById(R.id.lv_sell);
		assertEquals(5, sell.getAdapter().getCount());
		View top = sell.getAdapter().getView(0, null, sell);
		assertEquals("卖5", text(top, R.id.tv_name));
		assertEquals("9.38", text(top, R.id.tv_value1));
		assertEquals("4818", text(top, R.id.tv_value2));
		ListView ticks = (ListView) b.findViewById(R.id.lv_minxi);
		assertEquals(24, ticks.getAdapter().getCount());
		b.findViewById(R.id.rb_minxi).performClick();
		assertEquals(1, ((ViewPager) b.findViewById(R.id.vp_single_stock_right)).getCurrentItem());
		b.findViewById(R.id.ibtn_close).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void klineTabsDrawDayWeekAndMonthBarsFromTheDailyBars() throws Exception {
		StockActivity s = openStock();
		int weeks = groups("SH:600000", true);
		int months = groups("SH:600000", false);
		// The daily tab draws 50 sticks. The weekly and monthly counts must equal the groups
		// computed from the same bars file, which ties them to the daily bars.
		s.rbDailyKLine.performClick();
		Backend.settle(1500);
		assertTrue(barCounts(s.vpChart).contains(50));
		s.rbWeeklyKLine.performClick();
		Backend.settle(1500);
		assertTrue(barCounts(s.vpChart).contains(weeks));
		s.rbMonthlyKLine.performClick();
		Backend.settle(1500);
		// The monthly tab is page 3 of vpChart.
		assertEquals(3, s.vpChart.getCurrentItem());
		assertTrue(barCounts(s.vpChart).contains(months));

		// Every page whose chart holds the monthly count is clicked, so the large chart opens in
		// the month view.
		for (int i = 0; i < s.vpChart.getChildCount(); i++) {
			View p = s.vpChart.getChildAt(i);
			KLineChartViewX k = (KLineChartViewX) p.findViewById(R.id.kl_chart);
			if (k != null && k.getStickData().size() == months) {
				p.performClick();
			}
		}
		Intent big = shadowOf(s).getNextStartedActivity();
		assertEquals("month", big.getStringExtra("kline"));
		BigStockChartActivity b = QuotesHub.start(BigStockChartActivity.class, big);
		// The large chart starts with the same monthly bars and regroups them into weeks when its
		// week tab is chosen.
		assertEquals(months, b.getKlMain().getStickData().size());
		b.findViewById(R.id.rb_week_k).performClick();
		Backend.settle(1000);
		assertEquals(weeks, b.getKlMain().getStickData().size());
	}

	@Test
	public void watchlistButtonRemovesAndAddsTheStock() throws Exception {
		StockActivity s = openStock();
		DBManager db = new DBManager(RuntimeEnvironment.getApplication());
		TextView label = (TextView) s.findViewById(R.id.add_optional_textview);
		// The seeded stock is already watched, so the button first offers removal. Removal asks
		// for confirmation, while adding below does not.
		assertEquals("取消自选", label.getText().toString());
		s.findViewById(R.id.add_optional_layout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(300);
		assertEquals("取消自选成功", ShadowToast.getTextOfLatestToast());
		assertEquals("添加自选", label.getText().toString());
		// findOptional matches by name, market and code; null means the row is gone from the local
		// store.
		assertNull(db.findOptional("浦江银行", "SH", "600000"));

		s.findViewById(R.id.add_optional_layout).performClick();
		assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
		assertEquals("取消自选", label.getText().toString());
		assertNotNull(db.findOptional("浦江银行", "SH", "600000"));
	}

	@Test
	public void buyAndSellHandOffTheStockAndClose() throws Exception {
		StockActivity s = openStock();
		s.findViewById(R.id.buy_layout).performClick();
		// Buying stores the page request as a query string under TRANSACTION_PARAM and finishes
		// the stock screen. Clearing the cache in setUp keeps an older value from passing this
		// check.
		assertEquals("pageCode=buy&pageRegion=stock&stockCode=600000",
				DataCache.getInstance().getCache().getStringCacheItem("TRANSACTION_PARAM"));
		assertTrue(s.isFinishing());

		// The finished screen is rebuilt from its own intent so that selling can be checked in the
		// same way.
		s = QuotesHub.start(StockActivity.class, s.getIntent());
		s.findViewById(R.id.sell_layout).performClick();
		assertEquals("pageCode=sell&pageRegion=stock&stockCode=600000",
				DataCache.getInstance().getCache().getStringCacheItem("TRANSACTION_PARAM"));
		assertTrue(s.isFinishing());
	}

	@Test
	public void indexRowShowsRisersByChangeAndMoreOpensTheFullList() throws Exception {
		QuotesHub.open().findViewById(R.id.market_exponent).performClick();
		Backend.settle(1500);
		PriceExponentActivity e = PriceExponentActivity.getInstance();
		int row = 0;
		// Searches the exponent list for index 000001. If the code is absent, get runs past the
		// end and the test fails with an exception.
		while (!"000001".equals(e.priceInfoList.get(row).getCode())) {
			row++;
		}
		StockDetailsActivity d = QuotesHub.start(StockDetailsActivity.class, QuotesHub.click(e.exponentCustomListView, row));
		assertEquals("上证指数(000001)", text(d.getWindow().getDecorView(), R.id.topbar_title));
		assertEquals("2038.51", text(d.getWindow().getDecorView(), R.id.now));
		List<PriceInfo> risers = d.mAdapter.dataList;
		// At least two risers are needed for the loop to compare anything; each uppercent must be
		// no lower than the next, so the list is in descending order of change.
		assertTrue(risers.size() > 1);
		for (int i = 1; i < risers.size(); i++) {
			assertTrue(risers.get(i - 1).getUppercent() >= risers.get(i).getUppercent());
		}
		d.findViewById(R.id.add_optional_layout).performClick();
		assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
		assertNotNull(new DBManager(d).findOptional("上证指数", "SH", "000001"));

		View chart = d.findViewById(R.id.dtsp_time_sharing_plan);
		assertEquals(View.VISIBLE, chart.getVisibility());

		// The footer opens the full list with sort "1" and the index key SH:000001. Its first row
		// must be the same top riser the details screen shows.
		d.findViewById(R.id.footer_ll).performClick();
		Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("1", more.getStringExtra("sort"));
		assertEquals("SH:000001", more.getStringExtra("stockIndex"));
		PriceListActivity list = QuotesHub.start(PriceListActivity.class, more);
		assertTrue(list.dataDownList.size() >= risers.size());
		assertEquals(risers.get(0).getCode(), list.dataDownList.get(0).getCode());

		((View) chart.getParent()).performClick();
		BigStockChartActivity b = QuotesHub.start(BigStockChartActivity.class, shadowOf(d).getNextStartedActivity());
		assertEquals("上证指数", text(b.getWindow().getDecorView(), R.id.tv_name));
	}

	@Test
	public void serverDownShowsNoDataOnTheCharts() throws Exception {
		QuotesHub.watch("SH", "600000", "浦江银行", "9");
		QuotesHub.open();
		Intent intent = QuotesHub.click(PriceOptionalActivity.getInstance().optionCustomListView, 0);
		// The server goes down only after the hub has loaded and the row was tapped, so only the
		// stock screen's own requests fail.
		Backend.down();
		StockActivity s = QuotesHub.start(StockActivity.class, intent);
		View noData = s.vpChart.findViewById(R.id.ll_no_data);
		assertEquals(View.VISIBLE, noData.getVisibility());
		assertEquals("暂时无法获取数据", text(noData, R.id.tv_no_data_info));
		// After the daily tab is chosen, one of the pager's pages must show its load-error view
		// instead of a chart.
		s.rbDailyKLine.performClick();
		Backend.settle(1500);
		boolean error = false;
		for (int i = 0; i < s.vpChart.getChildCount(); i++) {
			View e = s.vpChart.getChildAt(i).findViewById(R.id.ll_data_loading_error);
			error |= e != null && e.getVisibility() == View.VISIBLE;
		}
		assertTrue(error);
	}
}
