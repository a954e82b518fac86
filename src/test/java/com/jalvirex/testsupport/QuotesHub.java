/*
 * Helpers for tests of the quotes screens. open() starts the backend, enables embedded activities,
 * builds MainActivity, clicks its quotes button and builds PriceActivity from the intent started
 * for a result; main and hubIntent keep those for later checks. click() follows a list row to the
 * intent it starts, and start() builds that screen and records its controller. close() must come
 * last: it pauses the recorded screens, waits, then cancels every Timer field they and the three
 * page singletons hold.
 */
package com.jalvirex.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The quotes hub opened from MainActivity's quotes button, and the screens its rows open. */
public final class QuotesHub {

	private QuotesHub() {
	}

	public static MainActivity main;
	/** What the quotes button started, for a result. */
	public static Intent hubIntent;

	/** A watchlist row in the local table. */
	public static void watch(String market, String code, String name, String type) {
		PriceInfo p = new PriceInfo();
		p.setMarket(market);
		p.setCode(code);
		p.setName(name);
		p.setType(type);
		// Written through the app's DBManager with the test application as context.
		new DBManager(RuntimeEnvironment.getApplication()).addOptional(p);
	}

	/** MainActivity, its quotes button, then the hub it starts. */
	public static PriceActivity open() throws Exception {
		Backend.up();
		// Needed before PriceActivity is built, since its pages start through a
		// LocalActivityManager.
		EmbeddedActivities.allow();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_main_price).performClick();
		// The button uses startActivityForResult, so the intent is read from that queue and not
		// from getNextStartedActivity.
		hubIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		PriceActivity hub = Robolectric.buildActivity(PriceActivity.class, hubIntent).setup().get();
		Backend.settle(1500);
		return hub;
	}

	/** Clicks data row i of a hub list (after its header row) and returns the screen it starts. */
	public static Intent click(ListView list, int i) {
		// Header rows come first in the adapter: with one header, data row 0 is position 1.
		int pos = i + list.getHeaderViewsCount();
		// A fresh row view is built from the adapter, and the position is passed as both position
		// and id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Controllers built by start(), kept until close() pauses them and empties the list.
	 */
	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	/** Builds the started screen and lets its first requests answer. */
	public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
		// Fails at once if the row opened a different screen than the caller expects.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		started.add(c);
		// Two seconds of real time for the screen's first requests and their callbacks.
		Backend.settle(2000);
		return c.get();
	}

	/**
	 * Pauses the screens started and cancels the timers they and the hub's pages hold: those run
	 * requests on timer threads, which after the test would meet the app's shut-down task pool, and
	 * the app's crash handler would then end the test process. The quote screens arm a new 5 s timer
	 * on each answer in trading hours and keep only the last, so the older ones are let fire while
	 * the app still runs (their answers are never handled: the main looper is not run again).
	 * The hub's own pages arm such timers too, so the wait is always kept.
	 */
	public static void close() throws Exception {
		List<Object> screens = new ArrayList<Object>();
		for (ActivityController<?> c : started) {
			c.pause();
			// The controllers are dropped below, but the activities are kept for the timer sweep.
			screens.add(c.get());
		}
		started.clear();
		// Just over 5 s, so older timers fire before the live ones are cancelled.
		Thread.sleep(5500);
		// getInstance gives null for a page never created; the loop skips nulls.
		screens.add(PriceOptionalActivity.getInstance());
		screens.add(PriceHuShenActivity.getInstance());
		screens.add(PriceExponentActivity.getInstance());
		for (Object a : screens) {
			// Checks only fields declared on each object's own class whose type is exactly Timer.
			for (Field f : a == null ? new Field[0] : a.getClass().getDeclaredFields()) {
				if (f.getType() == Timer.class) {
					f.setAccessible(true);
					Timer t = (Timer) f.get(a);
					if (t != null) {
						// Timer.cancel stops future runs; a task already running still finishes.
						t.cancel();
					}
				}
			}
		}
	}
}
