/*
 * Robolectric tests of the main screen's Info tab and the screens its lists open: the product
 * cards on the digest page, paging of the 宏观 list, the rank popup's filter and keyword search, the
 * attention feed for a guest, a logged-in user and a user logged in again on the server, the
 * offline toast, an article's guest limits and comment check, a product issue, and the trade page
 * with an untouched date popup. setUp clears the caches but starts no UI, so each test calls
 * open(), and some call it again after a login so that a new main screen picks the login up.
 * rows() and count() turn a laid-out list into newline-joined texts and a line count.
 */
package com.jalvirex.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Launcher;
import com.jalvirex.testsupport.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;

/** The Info tab of the main screen and the screens its lists open, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {

	/**
	 * Both fields are replaced on every open(), so after a second open they refer to the new main
	 * screen, not the one before the login.
	 */
	private MainActivity main;
	private InfoFragment info;

	@Before
	public void setUp() throws Exception {
		Backend.up();
		MemberCache cache = DataCache.getInstance().getCache();
		// a fresh process: no lists or filters of an earlier run in memory
		for (String k : new String[] { "info_map_ppwind", "infoMacroscopicList", "infoTradeList", "infoSingleList",
				"attentionList", "subscriptionList", "zixuanStockList", "zixuanTradeList" })
			cache.remove(k);
	}

	/** The program starts as a user starts it: the splash, then the main screen on its Info tab. */
	private void open() throws Exception {
		main = Launcher.startMain();
		info = (InfoFragment) main.getSupportFragmentManager().findFragmentByTag("infoFragment");
	}

	private void click(View v) throws Exception {
		// Every tap through this helper is followed by Backend.settle(1500) before the test reads
		// the screen again.
		v.performClick();
		Backend.settle(1500);
	}

	private void click(int id) throws Exception {
		// The id is resolved in the current main screen, so it must be called after open().
		click(main.findViewById(id));
	}

	/** The texts of one view id in every row the list shows. */
	private static String rows(ListView list, int id) {
		// This does the same measure and layout as in ArticleTest, so that the list has child rows
		// to read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = list.getChildAt(i).findViewById(id);
			// Rows without that view add nothing. Rows with texts A and B plus one row lacking the
			// view give "A\nB\n".
			if (t != null)
				sb.append(t.getText()).append('\n');
		}
		return sb.toString();
	}

	private static int count(String rows) {
		// Without the isEmpty check, "" would count as 1, because splitting an empty string yields
		// one empty element. For "A\nB\n", split drops the trailing empty piece and the result is
		// 2.
		return rows.isEmpty() ? 0 : rows.split("\n").length;
	}

	private ListView list(View page, int id) {
		return page.findViewById(id);
	}

	@Test
	public void productCardsShowNewestTitles() throws Exception {
		open();
		// Card titles are read from tv_titles, where the newest title appears with a leading "- ".
		String cards = rows(list(info.infoSubscriptionView, R.id.lv_subscription), R.id.tv_titles);
		assertTrue(cards, cards.contains("- 统计局公布上月CPI同比温和上涨"));
		assertTrue(cards, cards.contains("央行公开市场操作保持中性"));
		String names = rows(list(info.infoSubscriptionView, R.id.lv_subscription), R.id.tv_product_name);
		assertTrue(names, names.contains("上证实时速递"));
	}

	@Test
	public void categoryPageListsAndLoadsMore() throws Exception {
		open();
		click(R.id.rb_macroscopic);
		ListView hg = list(info.infoHgView, R.id.lv_hg);
		String first = rows(hg, R.id.tv_all);
		// The first load of the 宏观 page must show exactly 10 rows.
		assertEquals(first, 10, count(first));
		assertTrue(first, first.contains("统计局公布上月CPI同比温和上涨"));
		// The last child is the row that loads more. The first tap must add rows beyond the first
		// 10, and the second tap, on the last page, must only give the last-page toast.
		click(hg.getChildAt(hg.getChildCount() - 1));
		String more = rows(hg, R.id.tv_all);
		assertTrue(more, count(more) > 10);
		assertTrue(more, more.contains("上证早知道：银行板块获资金持续关注"));
		click(hg.getChildAt(hg.getChildCount() - 1));
		assertEquals("亲！已经是最后一页了...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rankPopupFiltersAndSearches() throws Exception {
		open();
		// The search button is fetched before any popup opens; isAttachedToWindow then tells
		// whether the rank popup is showing, and on the digest page it must not be.
		View search0 = info.getInfoFragmentController().getRbSearch();
		click(R.id.rg_rank);
		assertFalse("no popup on the digest page", search0.isAttachedToWindow());
		click(R.id.rb_macroscopic);
		click(R.id.rg_rank);
		assertTrue(search0.isAttachedToWindow());
		// The filter button is found through the popup's root view, because it is not in main's
		// own view tree.
		click(search0.getRootView().findViewById(R.id.rb_info_pp_zao));
		String early = rows(list(info.infoHgView, R.id.lv_hg), R.id.tv_feilei);
		assertTrue(early, count(early) > 0);
		// Each row must name the chosen category once. For two matching rows, splitting on the
		// name gives ["", "\n", "\n"], which is three pieces and so two occurrences, equal to
		// count.
		assertEquals(early, count(early), early.split("上证早知道").length - 1);

		click(R.id.rg_rank);
		click(search0.getRootView().findViewById(R.id.rb_info_pp_search));
		Dialog search = ShadowDialog.getLatestDialog();
		assertTrue(search.isShowing());
		click(search.findViewById(R.id.btn_search));
		// Searching with an empty keyword must only give a toast, and searching for "CPI" must
		// leave exactly one row.
		assertEquals("请您输入关键字后，再进行搜索", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.et_search_input)).setText("CPI");
		click(search.findViewById(R.id.btn_search));
		assertEquals("统计局公布上月CPI同比温和上涨\n", rows(list(info.infoHgView, R.id.lv_hg), R.id.tv_all));
	}

	@Test
	public void attentionFeed() throws Exception {
		open();
		click(R.id.rb_attention);
		// A guest is refused the attention page with a toast.
		assertEquals("您尚未登录，不能查看关注！", ShadowToast.getTextOfLatestToast());

		String phone = Users.register();
		// The server-side login supplies the user_id and unique_key that the request below needs.
		JSONObject me = Users.serverLogin(phone, Users.PASSWORD).getJSONArray("results").getJSONObject(0);
		// This is the funcid 205009 request for stock 601318 on SH; the feed checked below must
		// show its effect.
		Backend.post("URL_HTTP", "funcid", "205009", "user_id", me.getString("user_id"), "unique_key",
				me.getString("unique_key"), "stock_code", "601318", "market", "SH", "operate_type", "0");
		Users.login(main, phone, Users.PASSWORD);

		// A new main screen is built after the in-app login so that the attention page loads as
		// that user.
		open();
		click(R.id.rb_attention);
		Backend.settle(1500);
		String att = rows(list(info.infoAttentionView, R.id.lv_attention), R.id.tv_all);
		// The feed must contain the followed stock's article and must not contain the 宏观 article.
		assertTrue(att, att.contains("安平保险股价回落 保险板块整体承压"));
		assertFalse(att, att.contains("统计局公布上月CPI同比温和上涨"));
	}

	@Test
	public void attentionAfterLoginElsewhere() throws Exception {
		open();
		String phone = Users.register();
		Users.login(main, phone, Users.PASSWORD);
		open();
		// A second login on the server after the app's own login makes the next attention tap
		// answer with the logged-in-elsewhere toast.
		Users.serverLogin(phone, Users.PASSWORD);
		click(R.id.rb_attention);
		assertEquals("您的账号已经在异地登录，应用即将退出!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void standInDownShowsNetworkRetry() throws Exception {
		// The backend is taken down and the active network cleared before open(). The finally
		// block brings the backend back up even if an assert fails.
		Backend.down();
		try {
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			open();
			assertTrue(ShadowToast.showedToast("网络不给力!"));
		} finally {
			Backend.up();
		}
	}

	@Test
	public void articleOpensFromListGuestCannotCollectEmptyComment() throws Exception {
		open();
		click(R.id.rb_macroscopic);
		ListView hg = list(info.infoHgView, R.id.lv_hg);
		// The result is thrown away; the call is made only to lay out the rows.
		rows(hg, R.id.tv_all);
		String title = ((TextView) hg.getChildAt(1).findViewById(R.id.tv_all)).getText().toString();
		hg.performItemClick(hg.getChildAt(1), 1, 1);
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), i.getComponent().getClassName());
		InfoActivity a = Robolectric.buildActivity(InfoActivity.class, i).setup().get();
		Backend.settle(2000);
		assertEquals(title, ((TextView) a.findViewById(R.id.info_item_title)).getText().toString());
		assertTrue(((TextView) a.findViewById(R.id.info_item_content)).getText().length() > 0);
		a.findViewById(R.id.lay_collect).performClick();
		assertEquals("您还没有登录，不能收藏！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.lay_comment).performClick();
		Intent c = shadowOf(a).getNextStartedActivity();
		// The article id arrives in InfoActivity as an int extra but is passed to the comments
		// screen as a string, so both forms are compared as strings; a missing extra compares as
		// "0".
		assertEquals(String.valueOf(i.getIntExtra("article_id", 0)), c.getStringExtra("article_id"));
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, c).setup().get();
		Backend.settle(1000);
		comments.findViewById(R.id.img_comment).performClick();
		// Tapping send with an empty comment must only give this toast.
		assertEquals("评论内容不能为空，请您填写需要评论的内容！", ShadowToast.getTextOfLatestToast());
	}

	/** Taps the 上证早知道 card on the digest page; returns the issue screen it opens, answered. */
	private InfoSubscriptionActivity issue() throws Exception {
		ListView cards = list(info.infoSubscriptionView, R.id.lv_subscription);
		// The row texts are discarded; the call only lays out the cards so they can be searched
		// and clicked.
		rows(cards, R.id.tv_product_name);
		for (int n = 0; n < cards.getChildCount(); n++) {
			TextView name = cards.getChildAt(n).findViewById(R.id.tv_product_name);
			if (name != null && "上证早知道".contentEquals(name.getText()))
				cards.getChildAt(n).performClick();
		}
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoSubscriptionActivity.class.getName(), i.getComponent().getClassName());
		InfoSubscriptionActivity a = Robolectric.buildActivity(InfoSubscriptionActivity.class, i).setup().get();
		// The issue screen is returned only after Backend.settle(2000), so callers read the text
		// it has loaded.
		Backend.settle(2000);
		return a;
	}

	@Test
	public void productCardOpensIssue() throws Exception {
		open();
		String text = ((TextView) issue().findViewById(R.id.text)).getText().toString();
		assertTrue(text, text.contains("央行公开市场操作保持中性"));
	}

	/** Cache keys not yet written: 行业 on first open, the date popup's 确定 with the wheel untouched. */
	@Test
	public void tradeFirstOpenAndUntouchedDateWheel() throws Exception {
		open();
		// Opening the trade page on the first open must still list rows, even though its cache key
		// has not been written yet.
		click(R.id.rb_trade);
		String trade = rows(list(info.infoTradeView, R.id.lv_trade), R.id.tv_all);
		assertTrue(trade, count(trade) > 0);

		InfoSubscriptionActivity a = issue();
		String text = ((TextView) a.findViewById(R.id.text)).getText().toString();
		a.findViewById(R.id.layout_date).performClick();
		PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming the date popup with the wheel left untouched must close it, show no progress
		// dialog, keep the issue text unchanged and leave the screen open.
		click(dates.getContentView().findViewById(R.id.button_on));
		assertFalse(dates.isShowing());
		assertFalse(a.getProgressDialog().isShowing());
		assertEquals(text, ((TextView) a.findViewById(R.id.text)).getText().toString());
		assertFalse(a.isFinishing());
	}
}
