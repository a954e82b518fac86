/*
 * Drives the energy list of MainActivity's subscription tab through taps and compares what the
 * list shows with what Backend.post answers for the same request (funcid 205019). Each test builds
 * a fresh MainActivity through open(), which sets the main and lv fields that click, text,
 * scrollToEnd, tapCode and next then read. Every tap goes through click, so Backend.settle(1500)
 * runs before any assertion. setUp removes four DataCache keys so one test's list or filter cannot
 * carry into the next. The tests cover the direction and term filters, paging on scroll, row taps
 * that start quote screens, and the offline case.
 */
package com.jalvirex.conj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.testsupport.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's energy tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {

	/**
	 * Set by open() and null until then, so every helper below needs open() to have run first.
	 */
	MainActivity main;
	ListView lv;

	@Before
	public void setUp() throws Exception {
		Backend.up();
		MemberCache c = DataCache.getInstance().getCache();
		// Removes these cache entries so each test's MainActivity starts without a list or filter
		// kept from an earlier test.
		for (String k : new String[] { "positiveEnergyList", "tag_np", "tag_deadline", "loading_ok" })
			c.remove(k);
	}

	void open() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list is looked up only after the tab tap and the wait, so lv is the list the
		// subscription tab shows.
		main.findViewById(R.id.tb_subscription).performClick();
		Backend.settle(1500);
		lv = (ListView) main.findViewById(R.id.lv_p_energy);
	}

	void click(View v) throws Exception {
		v.performClick();
		Backend.settle(1500);
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	static String cell(ListView lv, int pos, int id) {
		// Builds a fresh row view for the position instead of reading an on-screen child, so rows
		// outside the laid-out area can be read too.
		return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
	}

	/** Rows the stand-in has for this direction and term, with the window the app sends. */
	static int serverRows(String direction, String term) throws Exception {
		// Asks for page 1 with 10 rows, so the count is at most 10 and is only comparable with the
		// list's first page.
		String s = Backend.post("URL_HTTP", "funcid", "205019", "direction", direction, "date_term", term,
				"cur_page", "1", "row_num", "10", "product_and_date", CompetenceHelper.getUserProductIdAndDate());
		Object r = new JSONObject(s).get("results");
		// An answer whose results is not an array counts as zero rows instead of throwing.
		return r instanceof org.json.JSONArray ? ((org.json.JSONArray) r).length() : 0;
	}

	@Test
	public void positiveNegativeTermAndMore() throws Exception {
		open();
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals("正能量", text(R.id.tv_pn));
		int n = lv.getAdapter().getCount();
		assertEquals(serverRows("1", "0"), n);
		assertTrue(n > 0);
		// In the positive list no gain cell may start with the minus form; after the switch below,
		// every row must start with it.
		for (int k = 0; k < n; k++)
			assertFalse(cell(lv, k, R.id.tv_energy_zhengfu).startsWith("涨幅-"));

		click(main.findViewById(R.id.tv_pn));
		assertEquals("负能量", text(R.id.tv_pn));
		n = lv.getAdapter().getCount();
		assertEquals(serverRows("0", "0"), n);
		for (int k = 0; k < n; k++)
			assertTrue(cell(lv, k, R.id.tv_energy_zhengfu).startsWith("涨幅-"));

		// the term popup: half a year, then a shorter term narrows the list
		click(main.findViewById(R.id.tv_deadline));
		// The popup comes from the application shadow's latest popup window; the same content view
		// is used again for the second term choice.
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		click(pop.findViewById(R.id.rb_energy_pp_half_year));
		assertEquals("半年内", text(R.id.tv_deadline));
		n = lv.getAdapter().getCount();
		assertEquals(serverRows("0", "3"), n);
		click(main.findViewById(R.id.tv_deadline));
		click(pop.findViewById(R.id.rb_energy_pp_one_month));
		assertEquals("一周内", text(R.id.tv_deadline));
		assertEquals(serverRows("0", "1"), lv.getAdapter().getCount());
		assertTrue(lv.getAdapter().getCount() < n);

		// positive over that term fills a page; scrolling to the end loads the next one
		click(main.findViewById(R.id.tv_pn));
		assertEquals("正能量", text(R.id.tv_pn));
		// Exactly 10 rows means the first page came back full, which is what lets the scroll below
		// request a second page.
		assertEquals(10, lv.getAdapter().getCount());
		scrollToEnd();
		assertTrue(lv.getAdapter().getCount() > 10);
		scrollToEnd();
		// A second scroll with nothing left to load must raise the last-page toast instead of
		// adding rows.
		assertEquals("亲！已经是最后一页了...", ShadowToast.getTextOfLatestToast());
	}

	void scrollToEnd() throws Exception {
		// Lays the list out at 480 by 4000 pixels so every loaded row fits; told the scroll went
		// idle, the listener then sees the last row as visible.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 4000);
		shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Backend.settle(1500);
	}

	/** Taps the stock name of the first row whose code matches. */
	void tapCode(String prefix) throws Exception {
		for (int k = 0; k < lv.getAdapter().getCount(); k++) {
			View row = lv.getAdapter().getView(k, null, lv);
			if (((TextView) row.findViewById(R.id.tv_energy_stock_code)).getText().toString().startsWith(prefix)) {
				click(row.findViewById(R.id.tv_energy_stock_name));
				return;
			}
		}
		// Reached only when no row's code starts with prefix.
		fail("no row " + prefix);
	}

	Intent next(Class<?> cls) {
		// Each call takes the next started intent off the shadow's queue, so calls must follow the
		// order of the taps.
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void rowsOpenQuotes() throws Exception {
		open();
		// Rows are told apart by code prefix: an SH:6 code starts StockActivity, a BK code starts
		// ConjunctureTradeActivity, and SH:000001 starts StockDetailsActivity.
		tapCode("SH:6");
		Intent i = next(StockActivity.class);
		assertEquals("SH", i.getStringExtra("market"));
		tapCode("BK");
		assertTrue(next(ConjunctureTradeActivity.class).getStringExtra("stock_code").startsWith("BK"));
		// the index's row is on the second page
		scrollToEnd();
		tapCode("SH:000001");
		i = next(StockDetailsActivity.class);
		assertEquals("000001", i.getStringExtra("code"));
	}

	@Test
	public void offlineShowsToast() throws Exception {
		Backend.down();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info as well as Backend down, open() must end in the network
		// toast and a hidden energy layout.
		shadowOf(cm).setActiveNetworkInfo(null);
		open();
		assertEquals("网络不给力！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, main.findViewById(R.id.energy_layout).getVisibility());
	}
}
