/*
 * Covers the rows of MainActivity's More tab: feedback and its FAQ tab, the product and company
 * introductions, recommending a friend, and the version check. fromMore() builds a fresh
 * MainActivity, taps the tab and a row in the fragment tagged moreFragment, checks which activity
 * was started and builds it from that intent. tab() does the same for the current tab of
 * FeedBackTabActivity. Users and StubServer set up logged-in users and the latest version and
 * record sent SMS, and tearDown clears the latest version so it cannot carry into the next test.
 * Where a request is involved, toasts and alerts are read after Backend.settle.
 */
package com.jalvirex.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CheckUpdateActivity;
import com.jalvirex.sidiinfo.activitys.FAQActivity;
import com.jalvirex.sidiinfo.activitys.FeedBackTabActivity;
import com.jalvirex.sidiinfo.activitys.JianJieActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreFeedbackActivity;
import com.jalvirex.sidiinfo.activitys.ProductIntroduceActivity;
import com.jalvirex.sidiinfo.activitys.RecommendFriendActivity;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Screens;
import com.jalvirex.testsupport.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Before
	public void setUp() throws Exception {
		Backend.up();
		// Every test starts logged out; login() is called where a test needs a user.
		Users.loggedOut();
	}

	@After
	public void tearDown() {
		StubServer.setLatestVersion(null);
	}

	/** Opens MainActivity's More tab, taps the row and opens the screen it starts. */
	private <T extends Activity> T fromMore(int rowId, Class<T> cls) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tb_more).performClick();
		// Idling the main looper runs the tab switch's pending work, so the moreFragment fragment
		// exists and has a view before the row is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().findFragmentByTag("moreFragment").getView().findViewById(rowId).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// Only the intent is reused: the returned activity is newly built, not an instance created
		// by the tap.
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** Registers a user on the stand-in and logs in through the login screen (More → 登录). */
	private void login(String phone) throws Exception {
		Users.register(phone, Users.PASSWORD);
		// A separate MainActivity is built for the login, apart from the ones fromMore() builds
		// later.
		Users.login(Robolectric.buildActivity(MainActivity.class).setup().get(), phone, Users.PASSWORD);
	}

	private <T extends Activity> T tab(FeedBackTabActivity tabs, Class<T> cls) {
		ShadowTabHost host = Shadow.extract(tabs.getTabHost());
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(host.getCurrentTabSpec());
		// The content activity is built from the intent of the host's current spec, so the caller
		// must switch to the wanted tab first, as the FAQ test does.
		return Robolectric.buildActivity(cls, spec.getContentAsIntent()).setup().get();
	}

	private static String row(ListView lv, int position, int id) {
		View v = lv.getAdapter().getView(position, null, lv);
		// Reads a fresh row view from the adapter, so rows outside the laid-out area are readable
		// too.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void feedbackSendsASuggestionAndListsIt() throws Exception {
		login("13800000001");
		FeedBackTabActivity tabs = fromMore(R.id.tv_feedback, FeedBackTabActivity.class);
		MoreFeedbackActivity fb = tab(tabs, MoreFeedbackActivity.class);
		Backend.settle(1000);
		// A newly registered user has no feedback yet, so the list starts empty.
		assertEquals(0, fb.getLv_feedback().getCount());
		((EditText) fb.findViewById(R.id.et_comment)).setText("希望增加夜间模式");
		fb.findViewById(R.id.btn_send).performClick();
		Backend.settle(1000);
		assertEquals("意见反馈成功，您可以在此界面查看我们客户的答复！", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加夜间模式", row(fb.getLv_feedback(), 0, R.id.tv_question));

		// Opening the screen again must load the sent item from the server, now with the no-reply
		// text in its answer cell.
		MoreFeedbackActivity again = tab(fromMore(R.id.tv_feedback, FeedBackTabActivity.class), MoreFeedbackActivity.class);
		Backend.settle(1000);
		assertEquals(1, again.getLv_feedback().getCount());
		assertEquals("希望增加夜间模式", row(again.getLv_feedback(), 0, R.id.tv_question));
		assertEquals("暂无回复", row(again.getLv_feedback(), 0, R.id.tv_answer));
	}

	@Test
	public void feedbackRejectsEmptyTextAndGuests() throws Exception {
		MoreFeedbackActivity fb = tab(fromMore(R.id.tv_feedback, FeedBackTabActivity.class), MoreFeedbackActivity.class);
		((EditText) fb.findViewById(R.id.et_comment)).setText("游客的建议");
		fb.findViewById(R.id.btn_send).performClick();
		Backend.settle(1000);
		// A guest is refused before the text is checked; once logged in, an empty text is refused
		// and nothing is listed.
		assertEquals("您尚未登录,不能进行意见反馈！", ShadowToast.getTextOfLatestToast());

		login("13800000002");
		fb = tab(fromMore(R.id.tv_feedback, FeedBackTabActivity.class), MoreFeedbackActivity.class);
		fb.findViewById(R.id.btn_send).performClick();
		Backend.settle(1000);
		assertEquals("意见反馈内容不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, fb.getLv_feedback().getCount());
	}

	@Test
	public void faqTabListsTheQuestions() throws Exception {
		FeedBackTabActivity tabs = fromMore(R.id.tv_feedback, FeedBackTabActivity.class);
		tabs.findViewById(R.id.rb_usual_question).performClick();
		// The FAQ button switches the host to tab index 1 before tab() reads the current spec.
		assertEquals(1, tabs.getTabHost().getCurrentTab());
		FAQActivity faq = tab(tabs, FAQActivity.class);
		Backend.settle(1000);
		ListView lv = faq.getmFAQList();
		// Five questions together with a hidden loading view show that the list finished loading.
		assertEquals(5, lv.getCount());
		assertEquals(View.GONE, faq.getmLoadingView().getVisibility());
		String questions = "";
		for (int i = 0; i < lv.getCount(); i++) {
			questions += row(lv, i, R.id.tv_question);
		}
		assertTrue(questions.contains("如何注册？"));
		assertTrue(questions.contains("如何添加自选股？"));
	}

	@Test
	public void introductionsShowTheirTexts() {
		ProductIntroduceActivity product = fromMore(R.id.ll_product_introduce, ProductIntroduceActivity.class);
		assertEquals("产品介绍", ((TextView) product.findViewById(R.id.tv_title)).getText().toString());
		String shown = texts(product.findViewById(android.R.id.content));
		for (int id : new int[] { R.string.early_know_product_introduce, R.string.strategy_product_introduce,
				R.string.time_product_introduce, R.string.singal_product_introduce }) {
			// Each introduction string resource must appear somewhere among the texts under the
			// content root.
			assertTrue(shown.contains(product.getString(id)));
		}
		JianJieActivity company = fromMore(R.id.ll_tuijian, JianJieActivity.class);
		// Only a length over 100 is checked, not the wording.
		assertTrue(((TextView) company.findViewById(R.id.content)).getText().length() > 100);
	}

	private static String texts(View v) {
		if (v instanceof TextView) {
			// A TextView ends the recursion by adding its text and a newline; views that are
			// neither text nor group add nothing.
			return ((TextView) v).getText() + "\n";
		}
		String s = "";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				s += texts(((ViewGroup) v).getChildAt(i));
			}
		}
		return s;
	}

	@Test
	public void recommendAFriend() throws Exception {
		login("13800000003");
		RecommendFriendActivity rf = fromMore(R.id.ll_recommend_friend, RecommendFriendActivity.class);
		EditText phone = (EditText) rf.findViewById(R.id.et_friend_phone_num);
		phone.setText("12345");
		rf.findViewById(R.id.btn_recommend).performClick();
		// A five-digit number fails the format check with no wait for a server answer.
		assertEquals("手机号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());

		phone.setText("13900000003");
		rf.findViewById(R.id.btn_recommend).performClick();
		Backend.settle(2000);
		assertEquals("您的推荐好友请求已经成功受理", Screens.alert());
		// The SMS recorded for the friend must contain the recommending user's number.
		assertTrue(StubServer.lastSms("13900000003").contains("13800000003"));

		login("13800000004");
		rf = fromMore(R.id.ll_recommend_friend, RecommendFriendActivity.class);
		phone = (EditText) rf.findViewById(R.id.et_friend_phone_num);
		phone.setText("13900000003");
		rf.findViewById(R.id.btn_recommend).performClick();
		Backend.settle(2000);
		// A number already recommended by one user is refused for a second recommender.
		assertEquals("该好友已经被其他用户推荐，请您重新选择其他好友", ShadowToast.getTextOfLatestToast());

		rf = fromMore(R.id.ll_recommend_friend, RecommendFriendActivity.class);
		((EditText) rf.findViewById(R.id.et_friend_phone_num)).setText("13800000003");
		rf.findViewById(R.id.btn_recommend).performClick();
		Backend.settle(1000);
		// A number that is already a registered user is refused as well.
		assertEquals("该好友已经是注册用户，请您推荐其他好友", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionRowReportsOrOffersTheUpdate() throws Exception {
		// Latest version "1" leads to the no-update alert, while "2" below leads to the offer
		// dialog.
		StubServer.setLatestVersion("1");
		fromMore(R.id.tv_version_info, CheckUpdateActivity.class);
		Backend.settle(1000);
		assertEquals("没有版本更新", Screens.alert());

		StubServer.setLatestVersion("2");
		CheckUpdateActivity check = fromMore(R.id.tv_version_info, CheckUpdateActivity.class);
		Backend.settle(1000);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(offer).getTitle().toString().startsWith("发现新版本"));
		// Accepting the offer must start an ACTION_VIEW intent for the download address.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.settle(100);
		Intent download = shadowOf(check).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:5022/download/app.apk", download.getDataString());

		Backend.down();
		fromMore(R.id.tv_version_info, CheckUpdateActivity.class);
		Backend.settle(1000);
		// Backend is brought back before the assertion so a failure there cannot leave it down;
		// the alert was already raised during the wait.
		Backend.up();
		assertEquals("网络不给力，请重试", Screens.alert());
	}
}
