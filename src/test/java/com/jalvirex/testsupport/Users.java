/*
 * Creates accounts by posting straight to the backend and logs in either through the real UI or
 * directly. register and serverLogin go through Backend.post; signedIn copies the server's user id
 * and key into the app's User singleton without any screen, while login drives
 * MoreUserLoginActivity and waits for it to close. loggedOut clears both the singleton user and
 * the cached login list.
 */
package com.jalvirex.testsupport;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Accounts on the stand-in, and the login a user does on the More tab. */
public final class Users {

	public static final String PASSWORD = "123456";

	private Users() {
	}

	/** As in a fresh process: no account in memory. */
	public static void loggedOut() {
		// Clears the entity the singleton holds; the cache entry is set to null, not removed.
		User.getInstance().getUser().clear();
		DataCache.getInstance().getCache().addCacheItem("loginList", null);
	}

	/** A phone number no account has yet. */
	public static String phone() {
		// Eight random digits after 139, zero-padded: a draw of 0.00123 gives 13900123000.
		return "139" + String.format("%08d", (int) (Math.random() * 1e8));
	}

	/** Registers phone with the password on the stand-in (205030), as another device would. */
	public static String register(String phone, String password) throws Exception {
		// login_id, mobile and name are all the phone; the server's answer is ignored, so a
		// refused registration still returns phone.
		Backend.post("URL_HTTP", "funcid", "205030", "login_id", phone, "mobile", phone, "name", phone, "password",
				password, "repassword", password);
		return phone;
	}

	/** A new account with PASSWORD; returns its phone. */
	public static String register() throws Exception {
		return register(phone(), PASSWORD);
	}

	/** The stand-in's answer to a login (205005) from another device. */
	public static JSONObject serverLogin(String phone, String password) throws Exception {
		return new JSONObject(Backend.post("URL_HTTP", "funcid", "205005", "login_id", phone, "password", password));
	}

	/** A new account, logged in as the login screen leaves the session (user id and key); returns the id. */
	public static String signedIn() throws Exception {
		// Takes the first result row; a failed login's results is null in Account.login, so
		// getJSONArray throws a JSONException.
		JSONObject u = serverLogin(register(), PASSWORD).getJSONArray("results").getJSONObject(0);
		UserEntity e = User.getInstance().getUser();
		e.setUserid(u.getString("user_id"));
		e.setUnique_key(u.getString("unique_key"));
		return e.getUserid();
	}

	/** More tab → 登录: types phone and password and logs in, until the screen closes. */
	public static MoreUserLoginActivity login(MainActivity main, String phone, String password) throws Exception {
		// the push channel id is already known, so the login does not wait for the push service
		RuntimeEnvironment.getApplication().getSharedPreferences("channelId", Context.MODE_PRIVATE).edit()
				.putString("channelId", "test").commit();
		main.findViewById(R.id.tb_more).performClick();
		Backend.settle(100);
		main.findViewById(R.id.user_login).performClick();
		MoreUserLoginActivity a = Screens.next(main, MoreUserLoginActivity.class);
		((EditText) a.findViewById(R.id.user_name_edt)).setText(phone);
		((EditText) a.findViewById(R.id.user_password_edt)).setText(password);
		a.findViewById(R.id.login_button).performClick();
		// Polls up to 50 × 100 ms, about 5 s, for the login screen to finish.
		for (int i = 0; i < 50 && !a.isFinishing(); i++) {
			Backend.settle(100);
		}
		assertTrue("still on the login screen", a.isFinishing());
		// what a login fetches next (watchlists, user info, subscriptions)
		Backend.settle(1500);
		return a;
	}
}
