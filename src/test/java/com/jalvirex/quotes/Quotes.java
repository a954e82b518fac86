package com.jalvirex.quotes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.EmbeddedActivities;


import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the quotes hub from MainActivity's quotes button and reads its lists. */
final class Quotes {

	private Quotes() {
	}

	static MainActivity main;
	static Intent hubIntent;

	/** MainActivity, its quotes button, then the activity it starts for a result. */
	static ActivityController<PriceActivity> open() throws Exception {
		Backend.up();
		EmbeddedActivities.allow();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_main_price).performClick();
		hubIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		ActivityController<PriceActivity> c = Robolectric.buildActivity(PriceActivity.class, hubIntent).setup();
		Backend.settle(1500);
		return c;
	}

	/** A watchlist row in the local table. */
	static void watch(String market, String code, String name) {
		PriceInfo p = new PriceInfo();
		p.setMarket(market);
		p.setCode(code);
		p.setName(name);
		new DBManager(RuntimeEnvironment.getApplication()).addOptional(p);
	}

	static String post(String... kv) throws Exception {
		Parameter p = new Parameter();
		for (int i = 0; i < kv.length; i += 2) {
			p.addParameter(kv[i], kv[i + 1]);
		}
		return new String(new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP"), p), "UTF-8");
	}

	/** A new user on the stand-in, logged in as the login screen leaves the session; returns its user_id. */
	static String login() throws Exception {
		Backend.up();
		String phone = "139" + String.format("%08d", (int) (Math.random() * 1e8));
		post("funcid", "205030", "login_id", phone, "mobile", phone, "name", phone, "password", "123456",
				"repassword", "123456");
		JSONObject u = new JSONObject(post("funcid", "205005", "login_id", phone, "password", "123456"))
				.getJSONArray("results").getJSONObject(0);
		UserEntity e = User.getInstance().getUser();
		e.setUserid(u.getString("user_id"));
		e.setUnique_key(u.getString("unique_key"));
		return e.getUserid();
	}

	/** The stand-in's watchlist of the logged-in user (205017). */
	static String serverWatchlist() throws Exception {
		UserEntity e = User.getInstance().getUser();
		return post("funcid", "205017", "user_id", e.getUserid(), "unique_key", e.getUnique_key(), "cur_page", "1",
				"row_num", "100");
	}

	/** The text of view id in data row i (after the list's header row). */
	static String cell(ListView list, int i, int id) {
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Stops the watchlist's refresh timer and lets any timer already due run while this test's
	 * worker pool is alive, so no timer thread outlives the test.
	 */
	static void close() throws InterruptedException {
		com.jalvirex.android.price.activities.PriceOptionalActivity p = com.jalvirex.android.price.activities.PriceOptionalActivity
				.getInstance();
		if (p != null && p.timer != null) {
			p.timer.cancel();
		}
		Thread.sleep(3500);
	}

	/** The next activity the app started, built and shown. */
	static <T extends android.app.Activity> T next(Class<T> cls) {
		return Robolectric.buildActivity(cls, started(cls)).setup().get();
	}

	/** The next activity the app started, which must be of the given class. */
	static Intent started(Class<?> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
