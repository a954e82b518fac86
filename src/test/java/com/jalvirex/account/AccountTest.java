/*
 * Drives the app's account flows under Robolectric against the backend that Backend.up() starts:
 * login, quick registration, password reset, profile editing, password change, logout and the
 * login hint dialog. Each test begins from setUp's logged-out state and opens MainActivity on its
 * More tab. It then acts through view clicks and asserts on toasts, alerts, SMS texts read back
 * from StubServer, and the More tab's labels after the activity is paused and resumed. click()
 * always waits afterwards, and extra waits follow actions that go to the server.
 */
package com.jalvirex.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserInfoActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.activitys.ResetPasswordActivity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Screens;
import com.jalvirex.testsupport.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The More tab and the user account, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Controller of the MainActivity built by the latest openMore(); backToMain() pauses and
	 * resumes it, so openMore() must run before it.
	 */
	private ActivityController<MainActivity> mc;
	/**
	 * The activity itself, used to find views and to read the intents it starts.
	 */
	private MainActivity main;

	/**
	 * Runs before every test, so each test starts with the backend up and no user logged in.
	 */
	@Before
	public void setUp() throws Exception {
		Backend.up();
		Users.loggedOut();
		// the push channel id is already known, so a login does not wait for the push service
		RuntimeEnvironment.getApplication().getSharedPreferences("channelId", Context.MODE_PRIVATE).edit()
				.putString("channelId", "test").commit();
	}

	/**
	 * Reads a TextView's current text; it throws ClassCastException if the id is not a TextView
	 * and NullPointerException if the view is not in that activity.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * Every click is followed by Backend.settle(600), so requests and the UI updates they cause
	 * finish before the next assertion.
	 */
	private static void click(Activity a, int id) throws Exception {
		a.findViewById(id).performClick();
		Backend.settle(600);
	}

	/**
	 * Only the most recent toast is visible, so each assertion must directly follow the action
	 * that raised it.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Drops every non-digit from an SMS text, e.g. "code: 123456." gives "123456"; the tests treat
	 * the result as the code or password the SMS carried.
	 */
	private static String digits(String sms) {
		return sms.replaceAll("\\D", "");
	}

	/** MainActivity on its More tab. */
	private void openMore() throws Exception {
		// setup() runs the activity through create, start and resume, so the screen is fully shown
		// before the tab is clicked.
		mc = Robolectric.buildActivity(MainActivity.class).setup();
		main = mc.get();
		main.findViewById(R.id.tb_more).performClick();
		Backend.settle(100);
	}

	/** Back on the main screen: the More tab refreshes as it resumes. */
	private void backToMain() throws Exception {
		// A pause followed by a resume is what a return from another screen does, and the More tab
		// reloads its labels on resume.
		mc.pause().resume();
		Backend.settle(100);
	}

	/**
	 * Clicks the login entry and returns the MoreUserLoginActivity that Screens.next yields for
	 * the screen that was started.
	 */
	private MoreUserLoginActivity loginScreen() throws Exception {
		click(main, R.id.user_login);
		return Screens.next(main, MoreUserLoginActivity.class);
	}

	/**
	 * Logs in through Users.login, then resumes main so the More tab shows the new account.
	 */
	private void login(String phone, String pwd) throws Exception {
		Users.login(main, phone, pwd);
		backToMain();
	}

	/** A new account, logged in on the More tab; returns its phone. */
	private String newLogin() throws Exception {
		// Registers before openMore so the account already exists on the server when the login
		// form is used.
		String ph = Users.register();
		openMore();
		login(ph, Users.PASSWORD);
		return ph;
	}

	/**
	 * Takes the login form through each rejection in order: empty user name, empty password,
	 * unknown user, wrong password, then success. Each step fills only the field needed to get
	 * past the check before it, so the order of the assertions matters.
	 */
	@Test
	public void login() throws Exception {
		String ph = Users.phone();
		Users.register(ph, "123456");
		openMore();
		assertEquals("登录/注册", text(main, R.id.user_login));
		MoreUserLoginActivity a = loginScreen();
		click(a, R.id.login_button);
		assertEquals("用户名不能为空！", toast());
		type(a, R.id.user_name_edt, ph);
		click(a, R.id.login_button);
		assertEquals("密码不能为空！", toast());
		// A fresh phone that was never registered, so the server answers with the unknown-user
		// message.
		type(a, R.id.user_name_edt, Users.phone());
		type(a, R.id.user_password_edt, "123456");
		click(a, R.id.login_button);
		// The server round trip needs more time than click's own wait before the toast appears.
		Backend.settle(1000);
		assertEquals("用户不存在", toast());
		type(a, R.id.user_name_edt, ph);
		type(a, R.id.user_password_edt, "654321");
		click(a, R.id.login_button);
		Backend.settle(1000);
		assertEquals("密码不正确", toast());
		type(a, R.id.user_password_edt, "123456");
		click(a, R.id.login_button);
		Backend.settle(1500);
		// A successful login finishes the login screen instead of leaving it open.
		assertTrue(a.isFinishing());
		backToMain();
		assertEquals("切换账户", text(main, R.id.user_login));
		assertEquals(ph, text(main, R.id.user_name));
		// Once a user is logged in, the More tab hides its register button.
		assertEquals(View.GONE, main.findViewById(R.id.btn_user_register).getVisibility());
		// a new start that is not logged in yet keeps this account stored; another one logs in
		Users.loggedOut();
		// A second account logs in on a new MainActivity, and the More tab must then show that
		// account's phone.
		String other = Users.register();
		openMore();
		login(other, Users.PASSWORD);
		assertEquals(other, text(main, R.id.user_name));
	}

	/**
	 * Quick registration: a bad phone and an empty password are rejected, and a valid phone gets a
	 * six-digit password by SMS. Registering with that password logs the user in, and a second
	 * registration of the same phone fails.
	 */
	@Test
	public void quickRegister() throws Exception {
		openMore();
		click(main, R.id.btn_user_register);
		QuickRegisterActivity a = Screens.next(main, QuickRegisterActivity.class);
		// Five digits fail the mobile format check.
		type(a, R.id.et_phone_num, "12345");
		click(a, R.id.btn_get_password);
		assertEquals("您输入的手机号格式不正确，请重新输入", toast());
		// The password field is still empty, so the register button rejects the password.
		click(a, R.id.btn_register);
		assertEquals("您输入的密码不合法，请重新输入", toast());
		String ph = Users.phone();
		type(a, R.id.et_phone_num, ph);
		click(a, R.id.btn_get_password);
		assertEquals("密码短信已经发送成功，请您注意查收", Screens.alert());
		// The password is delivered only in the SMS that StubServer recorded for this phone; the
		// digits of that text are the password.
		String pwd = digits(StubServer.lastSms(ph));
		assertEquals(6, pwd.length());
		type(a, R.id.et_password, pwd);
		click(a, R.id.btn_register);
		assertEquals("您已经成功完成注册", Screens.alert());
		// An extra wait so that the login following registration completes before the More tab is
		// read.
		Backend.settle(1000);
		backToMain();
		assertEquals("切换账户", text(main, R.id.user_login));
		assertEquals(ph, text(main, R.id.user_name));

		// A new QuickRegisterActivity built directly, used with the phone that is already
		// registered.
		QuickRegisterActivity b = Robolectric.buildActivity(QuickRegisterActivity.class).setup().get();
		type(b, R.id.et_phone_num, ph);
		click(b, R.id.btn_get_password);
		click(b, R.id.btn_register);
		assertEquals("此手机号已经被注册，注册失败", Screens.alert());
	}

	/**
	 * Password reset: a wrong SMS code is refused, the right code makes the server send a new
	 * password by SMS, and that password then logs in.
	 */
	@Test
	public void resetPassword() throws Exception {
		String ph = Users.phone();
		Users.register(ph, "111111");
		openMore();
		MoreUserLoginActivity login = loginScreen();
		click(login, R.id.btn_forget_pwd);
		ResetPasswordActivity a = Screens.next(login, ResetPasswordActivity.class);
		type(a, R.id.et_phone_num, ph);
		click(a, R.id.btn_get_valid_code);
		assertEquals("短信验证码已经发送成功，请您注意查收", toast());
		String code = digits(StubServer.lastSms(ph));
		// Picks a value that is sure to differ from the real code: 000000, or 111111 when the code
		// itself is 000000.
		type(a, R.id.et_valid_code, code.equals("000000") ? "111111" : "000000");
		click(a, R.id.btn_get_new_pwd);
		assertEquals("您输入的验证码不正确，请重新输入", toast());
		type(a, R.id.et_valid_code, code);
		click(a, R.id.btn_get_new_pwd);
		assertEquals("您的账号新密码已经发送成功，请您注意查收", toast());
		String pwd = digits(StubServer.lastSms(ph));
		// The second SMS must carry a new password, not the code again.
		assertNotEquals(code, pwd);
		login(ph, pwd);
		assertEquals("切换账户", text(main, R.id.user_login));
	}

	/**
	 * Profile edit and password change on MoreUserInfoActivity for a user who has just logged in.
	 */
	@Test
	public void profile() throws Exception {
		String ph = newLogin();
		click(main, R.id.user_info_lay);
		MoreUserInfoActivity a = Screens.next(main, MoreUserInfoActivity.class);
		assertEquals(ph, text(a, R.id.user_info_phone));
		// The first click of btn_edit_profile makes the email field editable; a later click
		// submits it.
		click(a, R.id.btn_edit_profile);
		assertTrue(a.findViewById(R.id.user_email).isEnabled());
		type(a, R.id.user_email, "abc");
		click(a, R.id.btn_edit_profile);
		assertEquals("您输入的邮箱地址格式不正确，请重新输入", toast());
		click(a, R.id.btn_edit_profile);
		type(a, R.id.user_email, "abc@example.com");
		click(a, R.id.btn_edit_profile);
		assertEquals("您的基本信息已经修改成功", toast());
		// The saved address is checked on the User singleton, not only in the view.
		assertEquals("abc@example.com", User.getInstance().getUser().getEmail());

		click(a, R.id.lab_info_pass);
		assertEquals(View.VISIBLE, a.findViewById(R.id.layer_modPass).getVisibility());
		// Must match the password newLogin() registered with, otherwise the change is refused as
		// passwordChangeChecks shows.
		type(a, R.id.et_old_pwd, "123456");
		type(a, R.id.et_new_pwd, "234567");
		type(a, R.id.et_confirm_pwd, "234567");
		click(a, R.id.but_modfiypwd);
		assertEquals("密码修改成功！", toast());
		assertEquals(View.GONE, a.findViewById(R.id.layer_modPass).getVisibility());
		// Confirms the change on the server: a login with the new password returns errorNo 0.
		assertEquals(0, Users.serverLogin(ph, "234567").getInt("errorNo"));
	}

	/**
	 * Logout resets the More tab to its guest labels and clears the user; a second logout only
	 * reports that no one is logged in.
	 */
	@Test
	public void logout() throws Exception {
		String ph = newLogin();
		click(main, R.id.but_exit_app);
		assertEquals("您已经退出当前登录", toast());
		assertEquals("登录", text(main, R.id.user_login));
		assertEquals("游客", text(main, R.id.user_name));
		// getUser() still returns an instance after logout; only its fields have been cleared.
		assertNull(User.getInstance().getUser().getUserid());
		click(main, R.id.but_exit_app);
		assertEquals("您当前未登录，无须注销", toast());
	}

	/**
	 * Preferences where the login hint keeps its ignore_time; the tests clear or overwrite them to
	 * control whether the hint shows.
	 */
	private static android.content.SharedPreferences history() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
	}

	/**
	 * Clears the hint history, opens the More tab and returns the dialog, which must be showing.
	 */
	private Dialog hint() throws Exception {
		history().edit().clear().commit();
		openMore();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	/**
	 * Each of the hint's three buttons is tried on a new dialog: ignore closes it, login closes it
	 * and starts MoreUserLoginActivity, and register sends an SMS.
	 */
	@Test
	public void loginHint() throws Exception {
		Dialog d = hint();
		d.findViewById(R.id.btn_ignore).performClick();
		assertFalse(d.isShowing());

		d = hint();
		d.findViewById(R.id.btn_login).performClick();
		assertFalse(d.isShowing());
		assertEquals(MoreUserLoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		d = hint();
		d.findViewById(R.id.btn_register).performClick();
		// The registration SMS is read back from Robolectric's SmsManager shadow.
		ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault())
				.getLastSentTextMessageParams();
		assertEquals("106900000000", sms.getDestinationAddress());
		assertTrue(sms.getText().startsWith("register,"));
	}

	/**
	 * After a dismissal no new hint appears until ignore_time is old enough, and then a second
	 * hint can follow. After that no hint appears even with an old ignore_time, and a cached login
	 * list suppresses it as well.
	 */
	@Test
	public void loginHintAtMostTwiceSevenDaysApart() throws Exception {
		Dialog first = hint();
		first.dismiss();
		openMore();
		// assertSame on the latest dialog shows that this openMore() created no new dialog.
		assertSame(first, ShadowDialog.getLatestDialog());
		// An old ignore_time makes the earlier dismissal count as long past, so a second hint is
		// allowed.
		history().edit().putString("ignore_time", "2000-01-01 00:00:00").commit();
		openMore();
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		second.dismiss();
		history().edit().putString("ignore_time", "2000-01-01 00:00:00").commit();
		openMore();
		// The same old ignore_time, yet no third dialog appears: the hint shows at most twice.
		assertSame(second, ShadowDialog.getLatestDialog());
		// logged in: no hint
		history().edit().clear().commit();
		// A loginList cache entry with a user_id is enough for the More tab to treat the user as
		// logged in, so no hint appears even with the history cleared.
		java.util.HashMap<String, String> m = new java.util.HashMap<String, String>();
		m.put("user_id", "1");
		DataCache.getInstance().getCache().addCacheItem("loginList", m);
		openMore();
		assertSame(second, ShadowDialog.getLatestDialog());
	}

	/**
	 * Form checks that need no account: opening the profile while logged out, and changing the
	 * phone between requesting and using a password or code, which both screens reject.
	 */
	@Test
	public void registerAndResetChecks() throws Exception {
		openMore();
		click(main, R.id.user_info_lay);
		assertEquals(" 请您登录后再查看个人资料! ", toast());
		QuickRegisterActivity q = Robolectric.buildActivity(QuickRegisterActivity.class).setup().get();
		type(q, R.id.et_phone_num, Users.phone());
		// Requests a password for one phone, then types a different phone before registering.
		click(q, R.id.btn_get_password);
		type(q, R.id.et_phone_num, Users.phone());
		click(q, R.id.btn_register);
		assertEquals("您已经修改了手机号，请重新获取密码", toast());

		ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
		type(r, R.id.et_phone_num, "123");
		click(r, R.id.btn_get_valid_code);
		assertEquals("您输入的手机号格式不正确，请重新输入", toast());
		String ph = Users.phone();
		type(r, R.id.et_phone_num, ph);
		click(r, R.id.btn_get_valid_code);
		type(r, R.id.et_phone_num, Users.phone());
		// The same check on the reset screen: the code was requested for ph, but the form now
		// holds another phone.
		click(r, R.id.btn_get_new_pwd);
		assertEquals("您已经修改手机号，请重新获取验证码", toast());
		type(r, R.id.et_phone_num, ph);
		// With the phone restored and the real code, the request reaches the server, which reports
		// that no such user exists because ph was never registered.
		type(r, R.id.et_valid_code, digits(StubServer.lastSms(ph)));
		click(r, R.id.btn_get_new_pwd);
		assertEquals("该用户不存在", toast());
	}

	/**
	 * Password-change checks in order: missing fields, new and confirm passwords that differ, and
	 * a wrong old password. A second click on the panel's label then hides it and empties the
	 * old-password field.
	 */
	@Test
	public void passwordChangeChecks() throws Exception {
		String ph = newLogin();
		click(main, R.id.user_info_lay);
		MoreUserInfoActivity a = Screens.next(main, MoreUserInfoActivity.class);
		click(a, R.id.lab_info_pass);
		type(a, R.id.et_old_pwd, "123456");
		click(a, R.id.but_modfiypwd);
		assertEquals("提示: 修改信息不完整！", toast());
		type(a, R.id.et_new_pwd, "234567");
		type(a, R.id.et_confirm_pwd, "234568");
		click(a, R.id.but_modfiypwd);
		assertEquals("提示：新密码与确认密码输入不一致！", toast());
		// The confirm field is set back to match, so only the wrong old password fails.
		type(a, R.id.et_old_pwd, "999999");
		type(a, R.id.et_confirm_pwd, "234567");
		click(a, R.id.but_modfiypwd);
		assertEquals("提示：原密码输入错误！", toast());
		click(a, R.id.lab_info_pass);
		assertEquals(View.GONE, a.findViewById(R.id.layer_modPass).getVisibility());
		assertEquals("", text(a, R.id.et_old_pwd));
	}

	/**
	 * A second login for the same account, made on the server outside the app, makes the app's
	 * next profile request fail with the logged-in-elsewhere toast.
	 */
	@Test
	public void loginElsewhere() throws Exception {
		String ph = newLogin();
		assertEquals(0, Users.serverLogin(ph, "123456").getInt("errorNo"));
		click(main, R.id.user_info_lay);
		MoreUserInfoActivity a = Screens.next(main, MoreUserInfoActivity.class);
		click(a, R.id.btn_edit_profile);
		type(a, R.id.user_email, "x@example.com");
		click(a, R.id.btn_edit_profile);
		// the exit itself follows 2 s later on the main looper, which this test never advances
		assertEquals("您的账号已经在异地登录，应用即将退出!", toast());
	}
}
