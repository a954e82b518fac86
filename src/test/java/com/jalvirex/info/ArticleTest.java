/*
 * Robolectric tests that start the app as a guest and follow the Info tab into its reading
 * screens: sharing an article, the express list, a push issue opened without entitlement, the
 * guest register overlay and the list of articles others also read. Every test first runs open(),
 * which brings the backend up, drops three cache keys and starts the main screen. Robolectric
 * records a started activity without running it, so each step takes the next started intent from a
 * shadow and builds the target activity from it. The helpers lay out a ListView so its rows exist
 * as children before they are read or tapped.
 */
package com.jalvirex.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Launcher;
import com.jalvirex.testsupport.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** From the Info tab to the reading screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	/**
	 * Both fields are set by open(); info is looked up by the tag "infoFragment", so a fragment
	 * added under another tag would leave it null.
	 */
	private MainActivity main;
	private InfoFragment info;

	/** A fresh guest: the splash, then the main screen on its Info tab. */
	@Before
	public void open() throws Exception {
		Backend.up();
		// Removing these keys keeps lists and filters that an earlier test put in the shared
		// DataCache from being served instead of a fresh load.
		MemberCache cache = DataCache.getInstance().getCache();
		for (String k : new String[] { "info_map_ppwind", "infoMacroscopicList", "subscriptionList" })
			cache.remove(k);
		main = Launcher.startMain();
		info = (InfoFragment) main.getSupportFragmentManager().findFragmentByTag("infoFragment");
	}

	private static void layout(ListView list) {
		// A list that is never measured and laid out has no child views, so getChildCount would be
		// 0; an exact 480 by 20000 size makes as many rows as fit in 20000 pixels exist as
		// children.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
	}

	/** Taps the product card of that name on the "all" page and returns the intent it starts. */
	private Intent card(String product) {
		// Every child whose product name matches is clicked, not only the first; if none matches,
		// no activity is started and the caller gets null back.
		ListView cards = info.infoSubscriptionView.findViewById(R.id.lv_subscription);
		layout(cards);
		for (int n = 0; n < cards.getChildCount(); n++) {
			TextView name = cards.getChildAt(n).findViewById(R.id.tv_product_name);
			if (name != null && product.contentEquals(name.getText()))
				cards.getChildAt(n).performClick();
		}
		// getNextStartedActivity removes the intent it returns from the shadow's queue, so a
		// second call would not see it again.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens the article in the given row of the 宏观 page. */
	private InfoActivity article(int row) throws Exception {
		main.findViewById(R.id.rb_macroscopic).performClick();
		// The 宏观 list is read only after Backend.settle, which comes after the tab switch.
		Backend.settle(1500);
		ListView hg = info.infoHgView.findViewById(R.id.lv_hg);
		layout(hg);
		// The row index is passed as both position and id; the intent this click starts is what
		// the next line builds the InfoActivity from.
		hg.performItemClick(hg.getChildAt(row), row, row);
		InfoActivity a = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		Backend.settle(2000);
		return a;
	}

	@Test
	public void shareButtonBuildsShareText() throws Exception {
		InfoActivity a = article(1);
		a.findViewById(R.id.share).performClick();
		// Tapping share must first show the share_ll panel, and only then is the qq button tapped.
		assertEquals(View.VISIBLE, a.findViewById(R.id.share_ll).getVisibility());
		a.findViewById(R.id.qq).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		// The QQ button starts a chooser, and the actual send intent is carried inside it as
		// EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		String body = ((TextView) a.findViewById(R.id.info_item_content)).getText().toString();
		// The expected prefix is the first 50 characters of the body followed by "...... ". A
		// 120-character body gives characters 0 to 49 plus the dots, while a 30-character body is
		// used whole because Math.min keeps substring inside its bounds.
		assertTrue(text, text.startsWith(body.substring(0, Math.min(50, body.length())) + "...... "));
		// After the prefix, the text must contain the download line that ends the share message.
		assertTrue(text, text.contains("更多详情请点击 http://download.example/app 下载登录"));
	}

	@Test
	public void expressCardListsAndRowOpensArticle() throws Exception {
		Intent i = card("上证实时速递");
		assertEquals(ExpressActivity.class.getName(), i.getComponent().getClassName());
		ExpressActivity e = Robolectric.buildActivity(ExpressActivity.class, i).setup().get();
		Backend.settle(2000);
		ListView lv = e.findViewById(R.id.lv_pulldown_view);
		layout(lv);
		// Row 1's text is kept so that it can be compared with the title of the article that this
		// row opens.
		TextView row = lv.getChildAt(1).findViewById(R.id.tv_all);
		assertTrue(row.getText().length() > 0);
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		Intent a = shadowOf(e).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), a.getComponent().getClassName());
		InfoActivity art = Robolectric.buildActivity(InfoActivity.class, a).setup().get();
		Backend.settle(2000);
		assertEquals(row.getText().toString(), ((TextView) art.findViewById(R.id.info_item_title)).getText().toString());
	}

	@Test
	public void pushIssueWithoutEntitlementRefused() throws Exception {
		// The card's intent gets push and from extras, so it looks as if it came from a
		// notification; a guest holds no subscription, so the issue screen must refuse it.
		Intent i = card("上证早知道").putExtra("push", true).putExtra("from", "from_notification");
		// Only the toast is checked, so the built activity itself is not kept.
		Robolectric.buildActivity(InfoSubscriptionActivity.class, i).setup();
		Backend.settle(1000);
		assertEquals("无法查看，请检查是否登录或者订阅!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestOverlaySendsRegisterSms() throws Exception {
		InfoActivity a = article(1);
		// A guest reading an article sees the zb_dangban overlay, and its one-key register button
		// sends the SMS checked below.
		assertEquals(View.VISIBLE, a.findViewById(R.id.zb_dangban).getVisibility());
		a.findViewById(R.id.onekey_register).performClick();
		// The shadow SmsManager keeps the parameters of the last message sent, and its text must
		// begin with "register,".
		String sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
		assertTrue(sms, sms.startsWith("register,"));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertTrue(app.hasReceiverForIntent(new Intent("sms_sent")));
		// The sms_sent receiver registered for the send must be unregistered when the activity is
		// destroyed; destroying it through the instrumentation is what runs onDestroy.
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(a);
		assertFalse(app.hasReceiverForIntent(new Intent("sms_sent")));
	}

	private static String title(InfoActivity a) {
		return ((TextView) a.findViewById(R.id.info_item_title)).getText().toString();
	}

	@Test
	public void othersAlsoReadListsReadArticleAndOpensIt() throws Exception {
		// Row 3 is opened first and its title recorded, then the reader returns and opens row 1,
		// whose others-also-read section must now list that title.
		InfoActivity first = article(3);
		String read = title(first);
		first.findViewById(R.id.img_return).performClick();
		InfoActivity second = article(1);
		assertEquals(View.VISIBLE, second.findViewById(R.id.lay_other_people).getVisibility());
		ListView others = second.getLv_info_other();
		layout(others);
		// -1 means no match was found; if several rows match, the last one wins. The trim is there
		// because the row titles may carry surrounding whitespace.
		int row = -1;
		for (int n = 0; n < others.getChildCount(); n++)
			if (read.equals(((TextView) others.getChildAt(n).findViewById(R.id.tv_other_title)).getText().toString().trim()))
				row = n;
		assertTrue(read, row >= 0);
		others.performItemClick(others.getChildAt(row), row, row);
		InfoActivity opened = Screens.next(second, InfoActivity.class);
		Backend.settle(1500);
		assertEquals(read, title(opened));
	}
}
