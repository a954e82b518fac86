/*
 * Opens BalanceSheetActivity and CashFlowActivity for a stock code and checks their pager pages
 * against the reports Backend.post returns for the same function number, code and quarter type.
 * report() gives the latest report and its year-ago counterpart, lists() finds the bound
 * expandable list in each pager page, and row() and title() read values through each list's
 * adapter. The tests show that the report-type radio buttons choose the quarter type: 1 for the
 * default first quarter, 2 for the half year, 3 for the third quarter and 4 for the annual report.
 * The year-on-year checkbox decides whether the year-ago column is shown, and the last test covers
 * the error row and its retry.
 */
package com.jalvirex.f10;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.testsupport.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The balance sheet and cash flow screens of a stock against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SheetTest {

	@Before
	public void setUp() throws Exception {
		Backend.up();
	}

	/** The latest report of a type (data[0]) and its year-ago report (compareDate[0]), as the stand-in has them. */
	static JSONObject[] report(String fn, String code, String qt) throws Exception {
		// Keys are sent exactly as spelled, including stcok_code.
		JSONObject o = new JSONObject(Backend.post("URL_HTTP_CW", "funcNo", fn, "stcok_code", code, "is_simple", "1",
				"quarter_type", qt));
		// Throws if either array is missing or empty, so a code without reports fails here instead
		// of returning nulls.
		return new JSONObject[] { o.getJSONArray("data").getJSONObject(0), o.getJSONArray("compareDate").getJSONObject(0) };
	}

	static <T extends android.app.Activity> T open(Class<T> cls, String code) throws Exception {
		// The name extra is the text title(e, R.id.tv_stock_name) later expects in the group
		// header.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("code", code).putExtra("name", "浦发银行");
		T a = Robolectric.buildActivity(cls, i).setup().get();
		Backend.settle(1500);
		return a;
	}

	static void click(View v) throws Exception {
		v.performClick();
		Backend.settle(1500);
	}

	/** The bound lists of the pager's pages. */
	static List<ExpandableListView> lists(View vp, int id) {
		List<ExpandableListView> l = new ArrayList<ExpandableListView>();
		for (int i = 0; i < ((ViewGroup) vp).getChildCount(); i++) {
			ExpandableListView e = (ExpandableListView) ((ViewGroup) vp).getChildAt(i).findViewById(id);
			// Pages whose list has no adapter yet are skipped, so index 0 of the result is the
			// first bound page, not necessarily pager child 0.
			if (e.getExpandableListAdapter() != null)
				l.add(e);
		}
		return l;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** [figure, year-ago, year-ago shown] of the row with this name, or null. */
	static String[] row(ExpandableListView e, String name) {
		ExpandableListAdapter a = e.getExpandableListAdapter();
		for (int g = 0; g < a.getGroupCount(); g++)
			for (int c = 0; c < a.getChildrenCount(g); c++) {
				// Child views are built with a null convertView, so each row is a fresh view
				// reflecting the adapter's current state, such as the checkbox.
				View v = a.getChildView(g, c, false, null, e);
				if (name.equals(text(v, R.id.tv_child_name)))
					return new String[] { text(v, R.id.tv_figure), text(v, R.id.tv_onyearonyearbasis),
							"" + (v.findViewById(R.id.ll_tongbi).getVisibility() == View.VISIBLE) };
			}
		return null;
	}

	static String title(ExpandableListView e, int id) {
		// Group 0's header carries both the stock name and the report title, so both are read from
		// it.
		return text(e.getExpandableListAdapter().getGroupView(0, true, null, e), id);
	}

	/** The report titles of the pager's bound pages, once it has moved to its second page. */
	static List<String> pageTitles(View vp, int list, int time) throws Exception {
		((ViewPager) vp).setCurrentItem(1);
		Backend.settle(500);
		List<String> titles = new ArrayList<String>();
		for (ExpandableListView l : lists(vp, list))
			titles.add(title(l, time));
		return titles;
	}

	@Test
	public void balanceSheetByTypeWithYearAgo() throws Exception {
		BalanceSheetActivity a = open(BalanceSheetActivity.class, "600000");
		View vp = a.findViewById(R.id.vp_blance_sheet);
		assertEquals(View.VISIBLE, vp.getVisibility());
		JSONObject[] q1 = report("200008", "600000", "1");
		ExpandableListView e = lists(vp, R.id.elv_blance_sheet).get(0);
		assertEquals("浦发银行", title(e, R.id.tv_stock_name));
		assertEquals(q1[0].getString("year") + "一季报", title(e, R.id.tv_balance_sheet_time));
		// Without a tap the screen shows the first-quarter report, quarter type 1.
		assertEquals(q1[0].getString("cash_depositinc_bank"), row(e, "现金及存放中央银行款项")[0]);

		click(a.findViewById(R.id.rb_year));
		JSONObject[] y = report("200008", "600000", "4");
		View cb = a.findViewById(R.id.cb_onyearonyearbasis);
		assertEquals(View.VISIBLE, cb.getVisibility());
		e = lists(vp, R.id.elv_blance_sheet).get(0);
		assertEquals(y[0].getString("year") + "年报", title(e, R.id.tv_balance_sheet_time));
		// Before the checkbox is ticked the year-ago cell stays hidden, even though the annual
		// view shows the checkbox.
		assertEquals("false", row(e, "现金及存放中央银行款项")[2]);
		click(cb);
		String[] r = row(e, "现金及存放中央银行款项");
		assertEquals(y[0].getString("cash_depositinc_bank"), r[0]);
		assertEquals(y[1].getString("cash_depositinc_bank"), r[1]);
		assertEquals("true", r[2]);
		// Unequal figures show that the second cell holds the year-ago report and not a copy of
		// the latest one.
		assertNotEquals(r[0], r[1]);

		List<String> titles = pageTitles(vp, R.id.elv_blance_sheet, R.id.tv_balance_sheet_time);
		// With latest annual year Y, the bound pages must include the annual report of Y-1.
		assertTrue(titles.toString(), titles.contains((Integer.parseInt(y[0].getString("year")) - 1) + "年报"));
	}

	@Test
	public void cashFlowByTypeWithYearAgo() throws Exception {
		CashFlowActivity a = open(CashFlowActivity.class, "000001");
		View vp = a.findViewById(R.id.vp_cash_flow);
		click(a.findViewById(R.id.rb_middle));
		JSONObject[] m = report("200009", "000001", "2");
		ExpandableListView e = lists(vp, R.id.elv_cash_flow).get(0);
		assertEquals(m[0].getString("year") + "中报", title(e, R.id.tv_cash_flow_time));
		click(a.findViewById(R.id.cb_onyearonyearbasis));
		String[] r = row(e, "其中:客户存款");
		assertEquals(m[0].getString("customer_deposit"), r[0]);
		assertEquals(m[1].getString("customer_deposit"), r[1]);
		assertEquals("true", r[2]);
		assertNotEquals(r[0], r[1]);
		// the net-increase group shows this stock's own figure, and its own row
		String inc = m[0].getString("cash_increased");
		// Group index 5 is taken as the net-increase group; its header figure must equal
		// cash_increased, as its child row does.
		assertEquals(inc, text(e.getExpandableListAdapter().getGroupView(5, false, null, e), R.id.tv_group_figure));
		assertEquals(inc, row(e, "现金及现金等价物净增加额")[0]);

		// the third-quarter reports of several years each show their own year
		click(a.findViewById(R.id.rb_third_season));
		int year = Integer.parseInt(report("200009", "000001", "3")[0].getString("year"));
		List<String> titles = pageTitles(vp, R.id.elv_cash_flow, R.id.tv_cash_flow_time);
		// Both the latest third-quarter year and the one before must appear, so each page shows
		// its own year instead of repeating one.
		assertTrue(titles.toString(), titles.contains(year + "三季报") && titles.contains((year - 1) + "三季报"));
	}

	@Test
	public void sheetErrorPathsAndRetry() throws Exception {
		// a code without statements is answered with the error row, not a sheet of empty figures
		BalanceSheetActivity a = open(BalanceSheetActivity.class, "699999");
		// For a code with no statements the error row shows and the pager stays hidden.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_loading_error).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.vp_blance_sheet).getVisibility());
		Backend.down();
		try {
			CashFlowActivity c = open(CashFlowActivity.class, "600000");
			View err = c.findViewById(R.id.ll_loading_error);
			assertEquals(View.VISIBLE, err.getVisibility());
			assertEquals(View.GONE, c.findViewById(R.id.vp_cash_flow).getVisibility());
			Backend.up();
			// Tapping the error row after Backend.up() must retry and bind the pager with the
			// first-quarter report.
			click(err);
			assertEquals(View.VISIBLE, c.findViewById(R.id.vp_cash_flow).getVisibility());
			assertEquals(report("200009", "600000", "1")[0].getString("year") + "一季报",
					title(lists(c.findViewById(R.id.vp_cash_flow), R.id.elv_cash_flow).get(0), R.id.tv_cash_flow_time));
		} finally {
			// Brought up again in finally so a failed assertion inside cannot leave Backend down
			// for later tests.
			Backend.up();
		}
	}
}
