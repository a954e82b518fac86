/*
 * Exercises the quotes hub that QuotesHub opens. It checks the market_hushen rankings and their
 * sort choices, the indexes page under a normal and a comma-decimal locale and after a server
 * failure, industries with their member stocks, and the bottom bar that hands control back to
 * MainActivity. Pages are reached through PriceActivity.getInstance and tab, and rows are read
 * through Quotes.rows and Quotes.cell. tearDown closes the hub after every test, so each test
 * opens it afresh.
 */
package com.jalvirex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.QuotesHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	@After
	public void tearDown() throws Exception {
		// Runs after failing tests too, so a hub left open never reaches the next test.
		QuotesHub.close();
	}

	private static void tab(int id) throws Exception {
		// The tab is found on the running PriceActivity, and the 1.5-second settle lets the tab's
		// data load.
		PriceActivity.getInstance().findViewById(id).performClick();
		Backend.settle(1500);
	}

	/** The percentages of the ranking rows are in descending order. */
	private static void assertDescending(ListView list) {
		assertTrue(Quotes.rows(list) > 1);
		// Starting at Double.MAX_VALUE lets the first row pass, and equal values are allowed, so
		// 3.2, 3.2, 1.0 passes. The "%" is stripped first, so "-1.25%" parses to -1.25.
		double last = Double.MAX_VALUE;
		for (int i = 0; i < Quotes.rows(list); i++) {
			double v = Double.parseDouble(Quotes.cell(list, i, R.id.uppercent).replace("%", ""));
			assertTrue(v <= last);
			last = v;
		}
	}

	/** The rankings by change, turnover and amplitude; the footer opens the full list. */
	@Test
	public void rankingsSortAndOpenFullList() throws Exception {
		QuotesHub.open();
		tab(R.id.market_hushen);
		PriceHuShenActivity hs = PriceHuShenActivity.getInstance();
		assertEquals(10, Quotes.rows(hs.hushenLv));
		assertEquals("涨跌幅", hs.tvSort.getText().toString());
		assertDescending(hs.hushenLv);
		// Checking a radio button switches the sort. tvSort then names the new sort, and the list
		// must be descending again.
		hs.rbHsl.setChecked(true);
		Backend.settle(1500);
		assertEquals("换手率", hs.tvSort.getText().toString());
		assertDescending(hs.hushenLv);
		hs.rbFlux.setChecked(true);
		Backend.settle(1500);
		assertEquals("振幅", hs.tvSort.getText().toString());
		assertDescending(hs.hushenLv);

		// The footer opens the full list, whose first name must match the ranking's current first
		// row.
		hs.llFooter.performClick();
		PriceListActivity full = Quotes.next(PriceListActivity.class);
		Backend.settle(1500);
		ListView list = (ListView) full.findViewById(R.id.pricelist_lv);
		assertEquals(10, Quotes.rows(list));
		assertEquals(Quotes.cell(hs.hushenLv, 0, R.id.name), Quotes.cell(list, 0, R.id.name));
	}

	/** The indexes page lists the indexes. */
	@Test
	public void indexesPageListsIndexes() throws Exception {
		QuotesHub.open();
		tab(R.id.market_exponent);
		ListView list = PriceExponentActivity.getInstance().exponentCustomListView;
		assertEquals(17, Quotes.rows(list));
		assertEquals("上证指数", Quotes.cell(list, 0, R.id.name));
		// The value is compared as shown text, so the number's formatting is part of the check.
		assertEquals("2038.51", Quotes.cell(list, 0, R.id.now));
	}

	/** The indexes page on a device whose language writes decimals with a comma. */
	@Test
	public void indexesListedUnderCommaDecimalLocale() throws Exception {
		Locale before = Locale.getDefault();
		// The German locale writes decimals with a comma, yet all 17 indexes must still be listed.
		// finally restores the locale for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			QuotesHub.open();
			tab(R.id.market_exponent);
			assertEquals(17, Quotes.rows(PriceExponentActivity.getInstance().exponentCustomListView));
		} finally {
			Locale.setDefault(before);
		}
	}

	/** With the server down: the indexes page shows its retry row, and a retry lists the indexes. */
	@Test
	public void indexesRetryAfterServerDown() throws Exception {
		QuotesHub.open();
		PriceExponentActivity ex = PriceExponentActivity.getInstance();
		// The backend goes down before the tab's first load, so the page shows llLoadingError
		// instead of the list. The backend is up again before the retry row is clicked.
		Backend.down();
		try {
			tab(R.id.market_exponent);
			assertEquals(View.VISIBLE, ex.llLoadingError.getVisibility());
			assertEquals(View.GONE, ex.customizationScrollView.getVisibility());
		} finally {
			Backend.up();
		}
		ex.llLoadingError.performClick();
		Backend.settle(1500);
		assertEquals(View.GONE, ex.llLoadingError.getVisibility());
		assertEquals(View.VISIBLE, ex.customizationScrollView.getVisibility());
		assertEquals(17, Quotes.rows(ex.exponentCustomListView));
	}

	/** An industry opens its member stocks. */
	@Test
	public void industryOpensMembers() throws Exception {
		QuotesHub.open();
		tab(R.id.market_stock);
		ListView list = PriceBusinessActivity.getInstance().lvBusiness;
		assertTrue(Quotes.rows(list) > 1);
		assertEquals("银行", Quotes.cell(list, 0, R.id.tv_business_name));
		// A null view at position 1 is enough to open an industry. The member screen must be the
		// one for 银行, the name read from cell 0.
		list.performItemClick(null, 1, 1);
		PriceBusinessListActivity members = Quotes.next(PriceBusinessListActivity.class);
		Backend.settle(1500);
		assertEquals("银行", ((android.widget.TextView) members.findViewById(R.id.topbar_title)).getText().toString());
		ListView stocks = (ListView) members.findViewById(R.id.pricelist_lv);
		assertEquals(4, Quotes.rows(stocks));
	}

	/** The bottom bar returns to MainActivity's tab. */
	@Test
	public void bottomBarReturnsToMainTab() throws Exception {
		PriceActivity hub = QuotesHub.open();
		// tb_more finishes the hub with a result. receiveResult delivers that code and intent to
		// the main activity as the answer to hubIntent, and the main activity must then check the
		// More tab.
		hub.findViewById(R.id.tb_more).performClick();
		assertTrue(hub.isFinishing());
		Shadows.shadowOf(QuotesHub.main).receiveResult(QuotesHub.hubIntent, Shadows.shadowOf(hub).getResultCode(),
				Shadows.shadowOf(hub).getResultIntent());
		assertEquals(R.id.tb_more, ((android.widget.RadioGroup) QuotesHub.main.findViewById(R.id.rg_bottom_info))
				.getCheckedRadioButtonId());
	}
}
