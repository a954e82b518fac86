/*
 * Drives MainActivity's market tab under Robolectric against the backend from Backend.up(). It
 * covers the index list, industries and their member stocks, a board chosen from a popup with
 * sorting and paging, stock search, and the server-side watchlist. setUp removes the cached keys
 * in KEYS and clears the user so that tab state and login do not carry over between tests. Each
 * click is followed by Backend.settle(1500) so the requests it starts are answered before the
 * lists are read.
 */
package com.jalvirex.conj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ConjunctureSingleActivity;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.SingleStockSearchActivity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Launcher;
import com.jalvirex.testsupport.Users;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's conjuncture tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConjunctureTest {

	/**
	 * DataCache keys the tab keeps between screens; each one is removed before every test.
	 */
	static final String[] KEYS = { "stock_name_tag_map", "sort_state", "sort", "is_sort", "optional_tag",
			"zixuanStockList", "zixuanTradeList", "conjunctureTradeName" };

	MainActivity main;

	@Before
	public void setUp() throws Exception {
		Backend.up();
		MemberCache c = DataCache.getInstance().getCache();
		for (String k : KEYS)
			c.remove(k);
		// clear() empties the same user instance, so every test starts logged out.
		User.getInstance().getUser().clear();
	}

	/** MainActivity showing the conjuncture tab, first requests answered. */
	ConjunctureFragment open() throws Exception {
		// Builds a new MainActivity on each call, so a later open() replaces main and the fragment
		// it returns.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tb_conjuncture).performClick();
		Backend.settle(1500);
		return (ConjunctureFragment) main.getSupportFragmentManager().findFragmentByTag("conjunctureFragment");
	}

	void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		Backend.settle(1500);
	}

	/**
	 * Builds a new row view from the adapter instead of reading a displayed child, so it works
	 * even when the list has not been laid out.
	 */
	static View row(ListView lv, int pos) {
		return lv.getAdapter().getView(pos, null, lv);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Parses a numeric text field; text with a % sign, or blank text, throws
	 * NumberFormatException.
	 */
	static double num(View v, int id) {
		return Double.parseDouble(text(v, id));
	}

	/**
	 * Asserts that the activity's next started intent targets cls and returns it; the shadow hands
	 * out each started intent only once.
	 */
	static Intent next(Activity a, Class<?> cls) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * The index list shows by default with dapan_layout hidden, and clicking the first index opens
	 * its detail with code and market extras.
	 */
	@Test
	public void indexesOpenTheirDetail() throws Exception {
		open();
		ListView lv = (ListView) main.findViewById(R.id.lv_dapan);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.dapan_layout).getVisibility());
		assertEquals("上证指数", text(row(lv, 0), R.id.stock_name));
		assertEquals("000001", text(row(lv, 0), R.id.stock_code));
		shadowOf(lv).performItemClick(0);
		Intent i = next(main, com.jalvirex.android.price.activities.StockDetailsActivity.class);
		assertEquals("000001", i.getStringExtra("code"));
		assertEquals("SH", i.getStringExtra("market"));
	}

	/**
	 * On the industries tab the first industry opens ConjunctureTradeActivity, whose members come
	 * sorted by change, highest first; clicking a member opens StockActivity for the first listed
	 * stock.
	 */
	@Test
	public void industriesOpenTheirMembersSortedByChange() throws Exception {
		open();
		click(main, R.id.rb_manage_trade);
		ListView lv = (ListView) main.findViewById(R.id.lv_trade_stock);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals("银行", text(row(lv, 0), R.id.tv_industry_name));
		assertTrue(text(row(lv, 0), R.id.tv_zhangDieFu).endsWith("%"));
		shadowOf(lv).performItemClick(0);
		// The started intent is passed to a new activity so that its extras drive the member
		// request.
		ConjunctureTradeActivity t = Robolectric.buildActivity(ConjunctureTradeActivity.class,
				next(main, ConjunctureTradeActivity.class)).setup().get();
		Backend.settle(1500);
		android.widget.BaseAdapter a = t.getConjunctureSingleAdapter();
		assertEquals(4, a.getCount());
		// Each row's zhangfu must be at least the next row's, i.e. descending order.
		for (int k = 1; k < 4; k++)
			assertTrue(num(a.getView(k - 1, null, null), R.id.zhangfu) >= num(a.getView(k, null, null), R.id.zhangfu));
		// a member opens its stock screen
		ListView members = t.getSingleStockPullDownView().getListView();
		// List positions count header rows, so the first member sits at getHeaderViewsCount().
		shadowOf(members).performItemClick(members.getHeaderViewsCount());
		assertEquals(text(a.getView(0, null, null), R.id.stock_code),
				next(t, com.jalvirex.android.price.activities.StockActivity.class).getStringExtra("code"));
	}

	/**
	 * A board is chosen from the popup and its four stocks come sorted. The footer loads an empty
	 * next page, a pull-down reloads the first page, and the sort header re-sorts the same board.
	 */
	@Test
	public void boardFromPopupListsItsStocksSortedAndPaged() throws Exception {
		ConjunctureFragment f = open();
		click(main, R.id.rb_stock_single);
		assertEquals("沪深A股", text(main, R.id.single_stock_name));
		click(main, R.id.single_stock_name);
		f.getCyb().performClick();
		Backend.settle(1500);
		assertEquals("创业板", text(main, R.id.single_stock_name));
		android.widget.BaseAdapter a = f.getConjunctureSingleAdapter();
		int n = a.getCount();
		assertEquals(4, n);
		for (int k = 1; k < n; k++)
			assertTrue(num(a.getView(k - 1, null, null), R.id.zhangfu) >= num(a.getView(k, null, null), R.id.zhangfu));
		// the footer asks for the next page (the board has 4 stocks), pulling down goes back to the first
		ListView lv = ((PullDownView) main.findViewById(R.id.lv_hq_single)).getListView();
		// The footer is the adapter's last position, so its row is built and clicked directly.
		row(lv, lv.getAdapter().getCount() - 1).performClick();
		Backend.settle(1500);
		// The adapter now holds only the new page, not the earlier rows.
		assertEquals(0, f.getConjunctureSingleAdapter().getCount());
		long t = android.os.SystemClock.uptimeMillis();
		// A down, a 300-pixel drag from y 10 to 310 and an up, all at one timestamp, make the
		// pull-down gesture.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 310 },
				{ MotionEvent.ACTION_UP, 310 } })
			lv.onTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
		Backend.settle(1500);
		assertEquals(4, f.getConjunctureSingleAdapter().getCount());
		// 涨幅% sorts the chosen board
		click(main, R.id.tv_sort);
		a = f.getConjunctureSingleAdapter();
		assertEquals(4, a.getCount());
		// All four codes keep the 300 prefix, so the sort stayed on the chosen board instead of
		// switching boards.
		for (int k = 0; k < 4; k++)
			assertTrue(text(a.getView(k, null, null), R.id.stock_code).startsWith("300"));
		assertEquals("创业板", text(main, R.id.single_stock_name));
	}

	/**
	 * Activity overload of text(View, int); both read a TextView's current text.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * A typed code is filtered locally without any button press, and only btn_search queries the
	 * server. The stock that is found opens ConjunctureSingleActivity, whose add-to-watchlist
	 * button refuses a user who is not logged in.
	 */
	@Test
	public void searchFindsAStockAndOpensItsChart() throws Exception {
		// the launch downloads the stock table (fno 20007) that the local search reads
		main = Launcher.startMain();
		click(main, R.id.tb_conjuncture);
		click(main, R.id.rb_stock_single);
		click(main, R.id.btn_search_single);
		SingleStockSearchActivity s = Robolectric
				.buildActivity(SingleStockSearchActivity.class, next(main, SingleStockSearchActivity.class)).setup()
				.get();
		((EditText) s.findViewById(R.id.et_search_input)).setText("600000");
		// Only a wait follows the typing, so this result comes from typing alone.
		Backend.settle(1000);
		ListView lv = (ListView) s.findViewById(R.id.lv_single_stock_search_result);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("600000", text(row(lv, 0), R.id.stock_code));
		// the search button asks the stand-in, which also knows B shares
		((EditText) s.findViewById(R.id.et_search_input)).setText("200002");
		click(s, R.id.btn_search);
		assertEquals(1, lv.getAdapter().getCount());
		// A found result hides the no-result hint.
		assertEquals(View.GONE, s.findViewById(R.id.tv_search_result_hint).getVisibility());
		shadowOf(lv).performItemClick(0);
		Backend.settle(1500);
		ConjunctureSingleActivity c = Robolectric
				.buildActivity(ConjunctureSingleActivity.class, next(s, ConjunctureSingleActivity.class)).setup()
				.get();
		Backend.settle(1500);
		assertFalse(text(c, R.id.txt_title_xq).isEmpty());
		click(c, R.id.but_ggtitlebar_select);
		assertEquals("您尚未登陆，不能添加自选！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * While logged out, the watchlist tab only shows a toast. After a new user gets one stock and
	 * one sector on the server, the tab lists both, and deleting the sector empties the list both
	 * in the app and on the server.
	 */
	@Test
	public void serverWatchlist() throws Exception {
		open();
		click(main, R.id.rb_zx);
		assertEquals("您尚未登录，不能查看自选！", ShadowToast.getTextOfLatestToast());

		// a user with one stock and one sector on the server logs in
		String phone = Users.register();
		JSONObject u = Users.serverLogin(phone, Users.PASSWORD).getJSONArray("results").getJSONObject(0);
		String id = u.getString("user_id");
		// The watchlist is filled through the same HTTP endpoint, using the user_id and unique_key
		// from the login reply, before the app itself logs in.
		Backend.post("URL_HTTP", "funcid", "205009", "user_id", id, "unique_key", u.getString("unique_key"),
				"stock_code", "600000", "market", "SH", "operate_type", "0");
		Backend.post("URL_HTTP", "funcid", "205010", "user_id", id, "unique_key", u.getString("unique_key"),
				"industry_code", "BK0475", "operate_type", "0");
		// Users.login goes through the login screen from main; open() then builds a new
		// MainActivity that sees the logged-in user.
		Users.login(main, phone, Users.PASSWORD);

		ConjunctureFragment f = open();
		click(main, R.id.rb_zx);
		ListView stocks = f.getLv_optional_single_stock();
		assertEquals(View.VISIBLE, stocks.getVisibility());
		assertEquals("600000", text(row(stocks, 0), R.id.stock_code));
		click(main, R.id.zixuan_change_lay);
		ListView sectors = f.getLv_optional_trade_stock();
		assertEquals(View.VISIBLE, sectors.getVisibility());
		assertEquals("银行", text(row(sectors, 0), R.id.tv_industry_name));
		// a long press on the sector offers to delete it
		View r = row(sectors, 0);
		// The long-click listener is called directly with the built row, so the delete layout
		// appears on that same view.
		sectors.getOnItemLongClickListener().onItemLongClick(sectors, r, 0, 0);
		assertEquals(View.VISIBLE, r.findViewById(R.id.trade_delete_layout).getVisibility());
		r.findViewById(R.id.delete_sure).performClick();
		Backend.settle(1500);
		assertEquals("删除<银行>行业成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, sectors.getAdapter().getCount());
		// A server query for this user (funcid 205018) returns null results, so the deletion was
		// saved on the server and not only in the adapter.
		assertTrue(Backend.post("URL_HTTP", "funcid", "205018", "user_id", id, "cur_page", "1", "row_num", "50")
				.contains("\"results\":null"));
	}
}
