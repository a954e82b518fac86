/*
 * Builds InfoV3Activity against the StubServer and checks that its pager has five pages, that the
 * latest-content list holds a product with real titles, that the 宏观 list loaded, and that the
 * macroscopic button moves the pager to page 1.
 */
package com.jalvirex.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.activitys.InfoV3Activity;
import com.jalvirex.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoV3ActivityTest {

	@Test
	public void opensWithPagesAndShowsLatestNews() throws Exception {
		Backend.up();
		InfoV3Activity a = Robolectric.setupActivity(InfoV3Activity.class);
		// Four seconds of real time for the pages' requests and their callbacks on the main
		// looper.
		Backend.settle(4000);
		ViewPager pager = (ViewPager) a.findViewById(R.id.mypager);
		assertEquals(5, pager.getAdapter().getCount());
		ListView lv = (ListView) a.findViewById(R.id.lv_subscription);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertTrue(lv.getAdapter().getCount() > 0);
		// The first row is built from the adapter with no recycled view, so it shows the loaded
		// data.
		View item = lv.getAdapter().getView(0, null, lv);
		assertTrue(((TextView) item.findViewById(R.id.tv_product_name)).length() > 0);
		String titles = ((TextView) item.findViewById(R.id.tv_titles)).getText().toString();
		// The placeholder text means no content arrived, so it fails the test like an empty title.
		assertTrue(titles.length() > 0 && !titles.equals("暂无最新内容"));
		// 宏观页 (205046)
		assertTrue(((ListView) a.findViewById(R.id.lv_hg)).getAdapter().getCount() > 0);
		a.findViewById(R.id.rb_macroscopic).performClick();
		// The macroscopic page is index 1, the second of the five.
		assertEquals(1, pager.getCurrentItem());
	}
}
