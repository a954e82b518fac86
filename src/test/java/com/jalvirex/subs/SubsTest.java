/*
 * Drives the subscription screens through Robolectric against the local StubServer. Each test
 * starts the backend, clears any in-memory account, opens the More tab on a fresh MainActivity,
 * registers and logs in a new account, then walks from 我的订阅 to a product's subscribe screen. Every
 * click goes through click(), which waits on the main looper, so backend answers and their
 * callbacks are shown before the asserts run. MobileSecurePayer's static paid flag decides whether
 * a payment succeeds, so it is reset before and after every test to keep one test's payment from
 * reaching the next.
 */
package com.jalvirex.subs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MySubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.PaySuccessActivity;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.activitys.WXPayActivity;
import com.jalvirex.sidiinfo.alipay.MobileSecurePayer;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Screens;
import com.jalvirex.testsupport.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My subscriptions, subscribe and pay, trial, from the More tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubsTest {

	/**
	 * Replaced by each openMore, so after loggedIn every helper reads the new MainActivity, not
	 * one built earlier in the test.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		Backend.up();
		// The payer flag is static and lives for the whole run, so a paid setting left by an
		// earlier test would make the first payment attempt succeed.
		MobileSecurePayer.setPaid(false);
		// Every test starts logged out; mySubscriptionsListsEveryProduct relies on this to get its
		// login-required toast before it logs in.
		Users.loggedOut();
	}

	@After
	public void tearDown() {
		// Reset again so later test classes in the same run also see the unpaid answer.
		MobileSecurePayer.setPaid(false);
	}

	/**
	 * Casts without a check, so id must name a TextView under a; an id not found gives a
	 * NullPointerException.
	 */
	private static String text(View a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(View v) throws Exception {
		// Backend.settle sleeps in 50 ms steps and idles the main looper until 600 ms have passed,
		// so the requests the click sends can answer and their callbacks run.
		v.performClick();
		Backend.settle(600);
	}

	/** A new account, logged in on the More tab's login screen. */
	private void loggedIn() throws Exception {
		openMore();
		Users.login(main, Users.register(), Users.PASSWORD);
	}

	private void openMore() throws Exception {
		// setup() runs create, start and resume, so the tab bar is laid out before tb_more is
		// clicked.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.tb_more));
	}

	private MySubscriptionActivity mySubscriptions() throws Exception {
		// Reaches MySubscriptionActivity only after a login; when logged out the app shows a toast
		// instead, and Screens.next finds no started screen.
		click(main.findViewById(R.id.user_ying_lay));
		return Screens.next(main, MySubscriptionActivity.class);
	}

	private static View row(MySubscriptionActivity a, int i) {
		ListView lv = (ListView) a.findViewById(R.id.lv_my_subscription);
		// Builds row i afresh with no recycled view, so it reflects the adapter's current data and
		// not what is on screen.
		return lv.getAdapter().getView(i, null, lv);
	}

	/** 我的订阅 → a row's 订阅 (the first product, 上证早知道, 48元/月, 480元/年). */
	private SubscribeProductActivity subscribe(MySubscriptionActivity my) throws Exception {
		click(row(my, 0).findViewById(R.id.btn_subscribe));
		return Screens.next(my, SubscribeProductActivity.class);
	}

	@Test
	public void mySubscriptionsListsEveryProduct() throws Exception {
		openMore();
		click(main.findViewById(R.id.user_ying_lay));
		// The spaces around the message are part of the app's text and must match exactly.
		assertEquals(" 请您登录后再查看我的订阅 ", ShadowToast.getTextOfLatestToast());
		// loggedIn builds a new MainActivity, so the click below goes to that one.
		loggedIn();
		MySubscriptionActivity my = mySubscriptions();
		assertEquals("我的订阅", text(my.getWindow().getDecorView(), R.id.tv_title));
		ListView lv = (ListView) my.findViewById(R.id.lv_my_subscription);
		// A new account has no subscriptions, so all five product rows show the free type and a
		// dash for the end date.
		assertEquals(5, lv.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View r = row(my, i);
			assertFalse(text(r, R.id.tv_product_name).isEmpty());
			assertEquals("免费版", text(r, R.id.tv_product_type));
			assertEquals("——", text(r, R.id.tv_end_date));
		}
	}

	@Test
	public void subscribeAndPay() throws Exception {
		loggedIn();
		MySubscriptionActivity my = mySubscriptions();
		SubscribeProductActivity s = subscribe(my);
		View v = s.getWindow().getDecorView();
		assertEquals("48.0元", text(v, R.id.tv_price_by_month_value));
		assertEquals("480.0元", text(v, R.id.tv_price_by_year_value));
		// The count starts at 0, so two clicks give 2 months and a bill of 2 × 48.0 = 96.0.
		click(v.findViewById(R.id.ib_increase_by_month));
		click(v.findViewById(R.id.ib_increase_by_month));
		assertEquals("2个月", text(v, R.id.tv_sub_pack_count_value));
		assertEquals("96.0元", text(v, R.id.tv_bill_count));
		// The payer is still unpaid, so the app shows the failure alert and stays on this screen.
		click(v.findViewById(R.id.btn_confirm_and_pay));
		Backend.settle(1000);
		assertEquals("支付失败，请重新进行支付", Screens.alert());
		// From here the payer reports success, and the second attempt is made on the same screen.
		MobileSecurePayer.setPaid(true);
		click(v.findViewById(R.id.btn_confirm_and_pay));
		Backend.settle(1000);
		PaySuccessActivity ok = Screens.next(s, PaySuccessActivity.class);
		// The success screen shows the total without the 元 suffix.
		assertEquals("96.0", text(ok.getWindow().getDecorView(), R.id.tv_total_fee));
		click(ok.findViewById(R.id.btn_confirm));
		my = Screens.next(ok, MySubscriptionActivity.class);
		View r = row(my, 0);
		// After the payment the first product turns VIP; the end date depends on the clock, so
		// only its yyyy-MM-dd shape is checked.
		assertEquals("VIP版", text(r, R.id.tv_product_type));
		assertTrue(text(r, R.id.tv_end_date).matches("\\d{4}-\\d{2}-\\d{2}.*"));
	}

	@Test
	public void countAndPriceChecks() throws Exception {
		loggedIn();
		SubscribeProductActivity s = subscribe(mySubscriptions());
		View v = s.getWindow().getDecorView();
		// At 0 the decrease is refused with a toast, and paying with a count of 0 is refused too.
		click(v.findViewById(R.id.ib_decrease_by_month));
		assertEquals("订阅数量不能小于0", ShadowToast.getTextOfLatestToast());
		click(v.findViewById(R.id.btn_confirm_and_pay));
		assertEquals("您的套餐数量为0，不能进行订阅", ShadowToast.getTextOfLatestToast());
		// Switching to yearly makes the count and bill use the year price: one year gives 480.0.
		click(v.findViewById(R.id.cb_by_year));
		click(v.findViewById(R.id.ib_increase_by_year));
		assertEquals("1年", text(v, R.id.tv_sub_pack_count_value));
		assertEquals("480.0元", text(v, R.id.tv_bill_count));
		// WXPayActivity is not built here; the test checks only the class of the intent the button
		// started.
		click(v.findViewById(R.id.btn_wechat_wxpay));
		assertEquals(WXPayActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		// the day pack has no price from 205044
		click(v.findViewById(R.id.cb_by_day));
		// With a count on the day pack, paying gives the missing-price toast and no payment.
		click(v.findViewById(R.id.ib_increase_by_day));
		click(v.findViewById(R.id.btn_confirm_and_pay));
		assertEquals("因为网络问题，没有获取到价格信息，请重新进入订阅界面进行订阅", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trialOptionStaysHidden() throws Exception {
		loggedIn();
		SubscribeProductActivity s = subscribe(mySubscriptions());
		// For this product the trial row stays GONE and its time text empty.
		assertEquals(View.GONE, s.findViewById(R.id.layout_trail_version).getVisibility());
		assertEquals("", text(s.getWindow().getDecorView(), R.id.tv_trial_time));
	}
}
