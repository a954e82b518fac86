/*
 * Robolectric tests of the More tab's notice settings and system messages, the notifications of
 * the BootService poller, the device report sent at launch, and the start of the poller on unlock.
 * setUp brings the backend up and logs the user out. call() posts alternating names and values to
 * URL_HTTP and parses the reply, serverUser() reads a user record through it, and the settings
 * tests compare that record with what the screens sent. poll() sets the local time, writes the
 * last-notified time file for each feed, makes a launcher the top task so the app counts as in the
 * background, runs BootService and returns every notification posted.
 */
package com.jalvirex.msgs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MsgNoticeActivity;
import com.jalvirex.sidiinfo.activitys.SystemMsgActivity;
import com.jalvirex.sidiinfo.activitys.SystemMsgDetailActivity;
import com.jalvirex.sidiinfo.service_broadcast.UserPresentReceiver;
import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;
import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.DeviceClock;
import com.jalvirex.testsupport.Screens;
import com.jalvirex.testsupport.Users;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import stubserver.StubServer;

/** Notice settings, system messages, the poller's notifications, launch report, restart. */
@RunWith(RobolectricTestRunner.class)
public class MsgsTest {

	/**
	 * Robolectric gives each test its own application, so files, started services and
	 * notifications do not carry over between tests.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		Backend.up();
		Users.loggedOut();
	}

	private static JSONObject call(String... kv) throws Exception {
		// kv alternates names and values, for example "funcid", "205024", "user_id", uid, and the
		// reply is parsed as a single JSON object.
		return new JSONObject(Backend.post("URL_HTTP", kv));
	}

	private static void click(android.view.View v) throws Exception {
		v.performClick();
		Backend.settle(600);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void openMore() throws Exception {
		// Every call builds a new MainActivity and then switches to its More tab.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main.findViewById(R.id.tb_more));
	}

	/** Logs in on the More tab; returns the user id. */
	private String login(String ph) throws Exception {
		openMore();
		Users.login(main, ph, Users.PASSWORD);
		// The id comes from the User singleton that the in-app login fills in.
		return User.getInstance().getUser().getUserid();
	}

	private static JSONObject serverUser(String uid) throws Exception {
		// Only the first entry of the results array is used.
		return call("funcid", "205024", "user_id", uid).getJSONArray("results").getJSONObject(0);
	}

	@Test
	public void noticeSettingsSendOnlyChanges() throws Exception {
		openMore();
		click(main.findViewById(R.id.ll_msg_notice));
		assertEquals(" 请您登录后再进行消息通知的设置! ", ShadowToast.getTextOfLatestToast());
		// A logged-out tap on the notice row starts no screen, only the toast.
		assertNull(shadowOf(main).getNextStartedActivity());
		// the settings screen reached while logged out: ticking the box asks for a login and undoes it
		MsgNoticeActivity n = Robolectric.buildActivity(MsgNoticeActivity.class).setup().get();
		CheckBox top = (CheckBox) n.findViewById(R.id.user_notify_top);
		top.performClick();
		assertEquals("请先登录", Screens.alert());
		assertFalse(top.isChecked());

		String uid = login(Users.register());
		click(main.findViewById(R.id.ll_msg_notice));
		// The newest alert is recorded before the settings screen opens; if the same alert is
		// still the newest afterwards, opening the screen sent no save.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		n = Screens.next(main, MsgNoticeActivity.class);
		// opening shows the stored values (notice on, important only) and sends nothing
		top = (CheckBox) n.findViewById(R.id.user_notify_top);
		assertTrue(top.isChecked());
		assertEquals(R.id.user_notify_important, ((android.widget.RadioGroup) n.findViewById(R.id.rg_advice)).getCheckedRadioButtonId());
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		click(n.findViewById(R.id.user_notify_all));
		assertEquals("设置已成功保存!", Screens.alert());
		// Choosing "all" saves once, as the alert and the server's sent_sms_state of "1" show.
		// Choosing it again brings no new alert, so an unchanged value is not sent.
		assertEquals("1", serverUser(uid).getString("sent_sms_state"));
		before = ShadowAlertDialog.getLatestAlertDialog();
		click(n.findViewById(R.id.user_notify_all));
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		// Toggling the top box is a real change, so a new alert appears and the server's
		// head_notice becomes "1".
		click(top);
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("设置已成功保存!", Screens.alert());
		assertEquals("1", serverUser(uid).getString("head_notice"));
	}

	@Test
	public void systemMessagesNewestFirstAndOpen() throws Exception {
		// The server's own list of up to 50 messages is fetched first, for comparison with what
		// the screen shows.
		JSONArray server = call("funcid", "205025", "start_date", "2013-10-10 10:10:10", "cur_page", "1", "row_num", "50")
				.getJSONArray("results");
		openMore();
		click(main.findViewById(R.id.ll_system_msg));
		SystemMsgActivity s = Screens.next(main, SystemMsgActivity.class);
		ListView lv = (ListView) s.findViewById(R.id.lv_system_msg);
		assertEquals(server.length(), lv.getAdapter().getCount());
		assertTrue(server.length() > 1);
		// "9999" sorts after any date string that begins with a lower digit, so the first row
		// passes. Each following create_date must then be no later, as compared by
		// String.compareTo.
		String prev = "9999";
		for (int i = 0; i < server.length(); i++) {
			java.util.Map<?, ?> row = (java.util.Map<?, ?>) lv.getAdapter().getItem(i);
			// Titles are shown numbered from 1, so the row at index 0 must read "1. " followed by
			// the server's first title.
			assertEquals((i + 1) + ". " + server.getJSONObject(i).getString("title"), row.get("title"));
			assertTrue(prev.compareTo((String) row.get("create_date")) >= 0);
			prev = (String) row.get("create_date");
		}

		shadowOf(lv).performItemClick(1);
		SystemMsgDetailActivity d = Screens.next(s, SystemMsgDetailActivity.class);
		JSONObject msg = call("funcid", "205026", "msg_id", server.getJSONObject(1).getString("msg_id"))
				.getJSONArray("results").getJSONObject(0);
		assertEquals(server.getJSONObject(1).getString("title"), text(d, R.id.tv_system_msg_title));
		// The detail screen shows the HTML content as rendered text, so the expected value goes
		// through Html.fromHtml as well.
		assertEquals(Html.fromHtml(msg.getString("content")).toString(), text(d, R.id.tv_system_msg_content));
		assertEquals(msg.getString("create_date"), text(d, R.id.tv_system_msg_time));
	}

	/**
	 * Runs the poller with the app in the background and local time h:m:s, after it last notified
	 * yesterday evening (the special supply's feed: today at specialSince, if given); returns the
	 * notifications posted.
	 */
	private List<Notification> poll(int h, int m, int s, String specialSince) throws Exception {
		// The default zone is saved here and restored in finally, because setting the local time
		// may change it and later tests would otherwise see the changed zone.
		TimeZone zone = TimeZone.getDefault();
		ServiceController<BootService> sc = null;
		try {
			DeviceClock.localTime(h, m, s);
			// Files sidiinfo_time2 to sidiinfo_time6 hold each feed's last notified time, and all
			// of them get yesterday at 23:00:00. The exception is file 5 when specialSince is
			// given: "00:10:00" turns it into today's date followed by 00:10:00.
			for (int i = 2; i <= 6; i++) {
				PrintStream ps = new PrintStream(app.openFileOutput("sidiinfo_time" + i + ".bin", Context.MODE_PRIVATE));
				ps.println(i == 5 && specialSince != null ? LocalDate.now() + " " + specialSince
						: LocalDate.now().minusDays(1) + " 23:00:00");
				ps.close();
			}
			// Making a launcher both the top and the base activity of the only task places the app
			// in the background for the poller.
			ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
			home.topActivity = home.baseActivity = new ComponentName("com.android.launcher", "Home");
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(home));

			// The service is created and bound, then given Backend.settle(14000) to poll. Setting
			// sc to null after destroy keeps the finally block from destroying it a second time.
			sc = Robolectric.buildService(BootService.class).create().bind();
			Backend.settle(14000);
			sc.destroy();
			sc = null;
			Backend.settle(1500);
		} finally {
			if (sc != null)
				sc.destroy();
			TimeZone.setDefault(zone);
		}
		// Every notification posted during the run is returned, not only the new ones.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	@Test
	public void pollerNotifiesWhatTheGateLetsThrough() throws Exception {
		String ph = Users.register();
		String uid = call("funcid", "205005", "login_id", ph, "password", "123456").getJSONArray("results")
				.getJSONObject(0).getString("user_id");
		// a subscriber to the special supply (13, trial) and, on trial, the real-time express (4)
		assertEquals(0, call("funcid", "205045", "user_id", uid, "product_id", "13").getInt("errorNo"));
		assertEquals(0, call("funcid", "205045", "user_id", uid, "product_id", "4").getInt("errorNo"));
		login(ph);
		// 11:29:52: the data's special-supply item of 11:30 is published while the poller runs; the
		// item of 00:10 is already notified, so only the real-time feed's first item is new at the
		// start, and its notice fetches the subscriptions in place of notifying
		List<Notification> all = poll(11, 29, 52, "00:10:00");
		// only 13's new item: 2, 3, 14 are outside their hours
		assertEquals(1, all.size());
		// The notification's PendingIntent keeps the intent it would send, and that intent is used
		// to check which article a tap opens.
		Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
		assertEquals(InfoActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("13", tap.getStringExtra("product_id"));
		assertEquals(302, tap.getIntExtra("article_id", 0));
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, tap).setup().get();
		Backend.settle(1500);
		assertEquals("特供：两家股份行业绩前瞻", text(info, R.id.info_item_title));
	}

	/** A guest at 09:00 is told of the morning issues of 2 and 3; each notification opens its own issue. */
	@Test
	public void eachNotificationOpensItsOwnItem() throws Exception {
		// With no specialSince, every feed was last notified yesterday at 23:00:00.
		List<Notification> all = poll(9, 0, 0, null);
		assertEquals(2, all.size());
		Set<String> opened = new HashSet<String>();
		for (Notification n : all) {
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			// Every notification is opened as an issue screen, and its title must begin the
			// notification's ticker text followed by ": ".
			InfoSubscriptionActivity issue = Robolectric.buildActivity(InfoSubscriptionActivity.class, tap).setup().get();
			String product = text(issue, R.id.tv_title_dy);
			assertTrue(n.tickerText.toString(), n.tickerText.toString().startsWith(product + ": "));
			opened.add(tap.getStringExtra("product_id") + "/" + tap.getIntExtra("article_id", 0));
		}
		// Collecting product and article pairs in a set shows that the two notifications open two
		// different issues, not the same one twice.
		assertEquals(new HashSet<String>(List.of("2/101", "3/102")), opened);
	}

	@Test
	public void launchReportsDevice() throws Exception {
		// The bind that LaunchActivity makes is answered with a real BootService binder, and the
		// line number set below is the mobile value the report must carry.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BootService.class),
				Robolectric.buildService(BootService.class).get().onBind(null));
		shadowOf((android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("13912345678");
		ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
		long end = System.currentTimeMillis() + 15000;
		// The loop waits up to 15 seconds for the launch screen to finish by itself, with
		// Backend.settle(100) on each pass.
		while (!c.get().isFinishing() && System.currentTimeMillis() < end)
			Backend.settle(100);
		// The launch screen is torn down, and its report is read from StubServer.lastDevice()
		// after Backend.settle(3000).
		c.pause().stop().destroy();
		Backend.settle(3000);
		java.util.Map<String, String> d = StubServer.lastDevice();
		assertEquals("13912345678", d.get("mobile"));
		assertEquals("1.0", d.get("version"));
		assertNotNull(d.get("imei"));
		assertNotNull(d.get("model"));
	}

	@Test
	public void userPresentStartsPoller() throws Exception {
		// Started services are cleared first, so the next started service can only come from the
		// broadcasts below.
		shadowOf(app).clearStartedServices();
		// Handing ACTION_SCREEN_ON straight to the receiver must start no service.
		new UserPresentReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
		assertNull(shadowOf(app).getNextStartedService());
		// ACTION_USER_PRESENT goes through a normal broadcast, so the receiver registered for it
		// must be the one that starts BootService.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		Backend.settle(100);
		assertEquals(BootService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
