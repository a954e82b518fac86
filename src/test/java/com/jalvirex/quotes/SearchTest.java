/*
 * Robolectric tests of stock search and of keeping the local stock table filled. Rows are seeded
 * straight into t_stock_info, the hub is opened through QuotesHub, and the search screen is driven
 * by setting its edit text and letting Backend settle. Results are read with the Quotes helpers,
 * and QuotesHub is closed after every test. Two tests check what the hub does at start-up,
 * depending on how many rows the table holds and on the date saved in the LoadStkDate preferences.
 */
package com.jalvirex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.db.DBOpenHelper;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.others.DownloadStockService;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.DeviceClock;
import com.jalvirex.testsupport.QuotesHub;

import java.time.LocalDate;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@After
	public void tearDown() throws Exception {
		QuotesHub.close();
	}

	/** A full local stock table: the stocks searched for plus fillers up to 9001 rows. */
	private static void fullTable() {
		SQLiteDatabase db = new DBOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// One transaction covers all 9002 inserts. They are kept only because
		// setTransactionSuccessful runs before endTransaction.
		db.beginTransaction();
		String sql = "insert into t_stock_info(_stock_code,_stock_name,_market_code,_type,_abbreviation,_open) values(?,?,?,?,?,?)";
		db.execSQL(sql, new Object[] { "600036", "招远银行", "SH", "9", "ZYYH", "10.71" });
		db.execSQL(sql, new Object[] { "000001", "上证指数", "SH", "15", "SZZS", "2051.24" });
		// The fillers get codes Q00000 to Q08999, which match none of the searches below, so only
		// the two real rows are ever found; they also bring the table to the full size the
		// incremental test needs.
		for (int i = 0; i < 9000; i++) {
			db.execSQL(sql, new Object[] { String.format("Q%05d", i), "填充", "SZ", "0", "TC", "1" });
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/**
	 * Setting the text is what starts the search; settle(1000) gives it time to finish before the
	 * caller reads the list or toast.
	 */
	private static SearchStockActivity search(SearchStockActivity s, String text) throws Exception {
		s.sesrch_edittext.setText(text);
		Backend.settle(1000);
		return s;
	}

	/** Search by code and by name in the local table, the two toasts, history kept and cleared. */
	@Test
	public void searchLocalTableAndHistory() throws Exception {
		fullTable();
		QuotesHub.open();
		PriceActivity.getInstance().ivSearch.performClick();
		SearchStockActivity s = Quotes.next(SearchStockActivity.class);
		ListView list = s.searchListview;
		// The history header stays hidden until a stock has been opened from the results.
		assertEquals(View.GONE, s.findViewById(R.id.tv_history).getVisibility());

		search(s, "600036");
		assertEquals(1, Quotes.rows(list));
		assertEquals("招远银行", Quotes.cell(list, 0, R.id.name));
		search(s, "招远");
		assertEquals("600036", Quotes.cell(list, 0, R.id.code));
		// A code that is not in the table gives the no-data toast rather than just an empty list.
		search(s, "999999");
		assertEquals("无数据,请检查股票信息输入是否正确！", ShadowToast.getTextOfLatestToast());

		search(s, "招远");
		// Position 1, not 0, because item positions count the list's header row. The click opens
		// 招远银行 and records it in history.
		list.performItemClick(null, 1, 1);
		assertEquals("招远银行", Quotes.started(StockActivity.class).getStringExtra("name"));
		// An empty query shows the prompt toast and switches the list to history, which now holds
		// the one stock opened above.
		search(s, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, s.findViewById(R.id.tv_history).getVisibility());
		assertEquals(1, Quotes.rows(list));
		assertEquals("招远银行", Quotes.cell(list, 0, R.id.name));

		// Clearing history empties the list and hides its header again.
		s.findViewById(R.id.tv_clear_history).performClick();
		assertEquals(0, Quotes.rows(list));
		assertEquals(View.GONE, s.findViewById(R.id.tv_history).getVisibility());
	}

	/** A short local stock table makes the hub download the full list into gpcx.db. */
	@Test
	public void shortStockTableIsDownloaded() throws Exception {
		// fullTable() is not called here, so the table starts short; within two seconds the hub
		// must have started DownloadStockService.
		QuotesHub.open();
		Backend.advance(2000);
		boolean started = false;
		for (android.content.Intent i : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
			started |= DownloadStockService.class.getName().equals(i.getComponent().getClassName());
		}
		assertTrue(started);
		// Robolectric records a started service but does not run it, so the service is created by
		// hand before waiting for the download.
		Robolectric.buildService(DownloadStockService.class).create();
		Backend.settle(3000);
		StockInfoDao dao = new StockInfoDao(RuntimeEnvironment.getApplication());
		// The expected count is the length of the results array Backend returns for funcno 20007.
		// The table must hold exactly that many rows, and more than 40 shows the list is not
		// trivially small.
		int all = new org.json.JSONObject(Backend.post("URL_HTTP_", "funcno", "20007", "q", "", "count", "-1", "field", "22:23:24:28:21:9"))
				.getJSONArray("results").length();
		assertTrue(all > 40);
		assertEquals(all, dao.getStockCount());
		assertEquals("招远银行", dao.queryStockByCode("600036").get(0).getName());
		// A non-empty last update date shows that the download also recorded when it ran.
		assertTrue(!PriceActivity.getInstance().loadLastUpdateDate().isEmpty());
	}

	/** A full table last updated on an old date gets, after 09:30, the stocks listed since then. */
	@Test
	public void fullTableIsUpdatedIncrementally() throws Exception {
		fullTable();
		// The old date is committed before the hub opens, so the hub sees an update as due.
		RuntimeEnvironment.getApplication().getSharedPreferences("LoadStkDate", Context.MODE_PRIVATE).edit()
				.putString("strDate", "2010-06-01").commit();
		// The default time zone is saved here and restored in finally, so whatever
		// DeviceClock.localTime sets does not reach later tests.
		TimeZone zone = TimeZone.getDefault();
		try {
			DeviceClock.localTime(10, 0, 0);
			QuotesHub.open();
			Backend.advance(2000);
			Backend.settle(2000);
			StockInfoDao dao = new StockInfoDao(RuntimeEnvironment.getApplication());
			// 300124 is neither a seeded row nor a filler, so finding it proves rows were fetched.
			// The saved date must then have moved to today.
			assertEquals("苏创技术", dao.queryStockByCode("300124").get(0).getName());
			assertEquals(LocalDate.now().toString(), PriceActivity.getInstance().loadLastUpdateDate());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
