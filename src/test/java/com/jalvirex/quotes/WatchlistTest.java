/*
 * Robolectric tests of the watchlist in the quotes hub: prices shown for stored rows, adding a
 * stock from search both locally and on the server, and sorting, moving and deleting rows in the
 * edit popup, all stored in DBManager. They also check that the hub's pages stop listening for
 * quote pushes once it is destroyed. QuotesHub.watch seeds local rows before QuotesHub.open, and
 * tearDown closes the hub after every test. The same-package helper Quotes reads row counts and
 * cell texts from the lists.
 */
package com.jalvirex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.QuotesHub;
import com.jalvirex.testsupport.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

	@After
	public void tearDown() throws Exception {
		// The hub is closed after every test so that the next test starts with no hub open.
		QuotesHub.close();
	}

	/** Local rows get prices; a stock added from search joins the list and the server's. */
	@Test
	public void addFromSearchWhenLoggedIn() throws Exception {
		// One row is seeded before sign-in and opening, so the first list must hold exactly that
		// row with its price.
		QuotesHub.watch("SH", "600000", "浦江银行", null);
		Users.signedIn();
		QuotesHub.open();
		ListView list = PriceOptionalActivity.getInstance().optionCustomListView;
		assertEquals(1, Quotes.rows(list));
		assertEquals("浦江银行", Quotes.cell(list, 0, R.id.name));
		assertEquals("9.33", Quotes.cell(list, 0, R.id.now));

		PriceActivity hub = PriceActivity.getInstance();
		hub.ivSearch.performClick();
		Intent intent = shadowOf(hub).getNextStartedActivity();
		SearchStockActivity search = Robolectric.buildActivity(SearchStockActivity.class, intent).setup().get();
		// Searching by code, the first result must show the add button before the tap and the
		// added label after it.
		search.sesrch_edittext.setText("600036");
		Backend.settle(1500);
		ListView found = search.searchListview;
		assertEquals("招远银行", Quotes.cell(found, 0, R.id.name));
		assertEquals("+自选", Quotes.cell(found, 0, R.id.search_add));
		found.getAdapter().getView(1, null, found).findViewById(R.id.search_add).performClick();
		Backend.settle(1500);
		assertEquals("已加自选", Quotes.cell(found, 0, R.id.search_add));

		// Closing the search screen returns to the list, which must now hold the added stock as
		// its second row, with a price, and the server's watchlist must contain its code as well.
		search.finish();
		Backend.settle(1500);
		list = PriceOptionalActivity.getInstance().optionCustomListView;
		assertEquals(2, Quotes.rows(list));
		assertEquals("招远银行", Quotes.cell(list, 1, R.id.name));
		assertEquals("10.63", Quotes.cell(list, 1, R.id.now));
		assertTrue(Quotes.serverWatchlist().contains("600036"));
	}

	/**
	 * The latest alert's title must match the expected one. Its positive button is pressed, then
	 * Backend.settle(500) runs before reading what was saved.
	 */
	private static void confirm(String title) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(500);
	}

	/** Closing the hub ends its pages, which stop listening for quote pushes. */
	@Test
	public void closedHubPagesStopListening() throws Exception {
		PriceActivity hub = QuotesHub.open();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// While the hub is open, a receiver for "SocketMsg" must exist; after the hub is destroyed
		// through the instrumentation, none may remain.
		assertTrue(app.hasReceiverForIntent(new Intent("SocketMsg")));
		hub.finish();
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(hub);
		assertFalse(app.hasReceiverForIntent(new Intent("SocketMsg")));
	}

	private static String savedNames() {
		StringBuilder b = new StringBuilder();
		// Reads the first 10 stored rows in their saved sort order and joins the names with
		// spaces; the final trim removes the trailing space.
		for (PriceInfo p : new DBManager(RuntimeEnvironment.getApplication()).findAllDataForSort(0, 10)) {
			b.append(p.getName()).append(' ');
		}
		return b.toString().trim();
	}

	/** Sorting by market and code, moving a row to the top and deleting a checked row persist. */
	@Test
	public void editPopupSortsMovesAndDeletes() throws Exception {
		QuotesHub.watch("SH", "600000", "浦江银行", null);
		QuotesHub.watch("SH", "600036", "招远银行", null);
		QuotesHub.watch("SZ", "000001", "鹏城银行", null);
		PriceActivity hub = QuotesHub.open();
		hub.ivEdit.performClick();
		assertTrue(hub.popupWindow.isShowing());
		assertEquals("自选股编辑", hub.tvTitle.getText().toString());
		// After sorting by market and code, the single SZ row comes first, ahead of the two SH
		// rows in code order.
		hub.llCodeSort.performClick();
		confirm("确认按市场及名称排序？");
		assertEquals("鹏城银行 浦江银行 招远银行", savedNames());

		ListView edit = hub.listview;
		// click_remove on the third row moves it to the top, as both the toast and the new stored
		// order show.
		edit.getAdapter().getView(2, null, edit).findViewById(R.id.click_remove).performClick();
		assertEquals("招远银行置顶成功", ShadowToast.getTextOfLatestToast());
		assertEquals("招远银行 鹏城银行 浦江银行", savedNames());
		// Ticking one row sets the delete button's count to 1, and after the confirmed delete both
		// the stored rows and the watchlist list drop that row.
		edit.getAdapter().getView(1, null, edit).findViewById(R.id.check_relativeLayout).performClick();
		assertEquals("删除(1)", hub.tvDeletNum.getText().toString());
		hub.rlDeletAll.performClick();
		confirm("确认删除？");
		assertEquals("招远银行 浦江银行", savedNames());
		ListView list = PriceOptionalActivity.getInstance().optionCustomListView;
		assertEquals(2, Quotes.rows(list));
		assertEquals("招远银行", Quotes.cell(list, 0, R.id.name));
	}
}
