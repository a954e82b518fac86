/*
 * Walks a first run from start to finish under Robolectric. Launcher.launch yields the user guide,
 * and its bottom button finishes the guide and starts MainActivity. MainActivity is built from
 * that intent and given time to load the stock list. collect gathers the visible texts of the main
 * window and of the login dialog shown over it, and they are printed so the test output shows what
 * the screen says.
 */
package com.jalvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.UserGuideActivity;
import com.jalvirex.sidiinfo.sz.Db.StockInfoDao;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as a user does on a first run: splash, user guide, its button,
 * then the main screen, whose texts it prints. README: "Start the program".
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

	@Test
	public void firstRunShowsGuideThenMain() throws Exception {
		Backend.up();
		Intent next = Launcher.launch();
		assertEquals(UserGuideActivity.class.getName(), next.getComponent().getClassName());
		UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_user_guide);
		// The guide pager has four pages, and the bottom button is looked up through the pager.
		assertEquals(4, pager.getAdapter().getCount());
		pager.findViewById(R.id.btn_user_guide_bottom).performClick();
		assertTrue(guide.isFinishing());
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Two seconds of settling let the stock list load before t_stock_info is counted.
		Backend.settle(2000);
		assertSame(main, MainActivity.getActivity());
		// The stock list (20007) is in t_stock_info.
		assertTrue(new StockInfoDao(main).getStockCount() > 0);
		StringBuilder screen = new StringBuilder();
		collect(main.getWindow().getDecorView(), screen);
		// Not logged in, so the login hint opens over the main screen.
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		collect(hint.getWindow().getDecorView(), screen);
		System.out.println("MainActivity shows:" + screen);
	}

	/**
	 * Walks the tree depth first. An invisible view stops the walk for its whole subtree, so text
	 * inside a hidden parent is left out. Only non-empty TextView texts are appended, each on its
	 * own indented line.
	 */
	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append("\n  ").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
