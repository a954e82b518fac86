/*
 * Robolectric tests of a later start-up through Launcher.launch, whose returned intent names the
 * next screen. setUp brings Backend up and marks the guide as already seen in UPDATE_HISTORY, so
 * the launch leads to MainActivity with fromLaunch "000". One test seeds a saved account and
 * checks that it ends up logged in. The other takes the server down and checks that the main
 * screen still follows after at least three seconds.
 */
package com.jalvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.testsupport.Backend;
import com.jalvirex.testsupport.Launcher;
import com.jalvirex.testsupport.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a later run: the saved account logs in, and the server being down only delays the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() throws Exception {
		Backend.up();
		// Not the first run: the guide was seen already.
		RuntimeEnvironment.getApplication().getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE)
				.edit().putInt("is_first", 1).commit();
	}

	@Test
	public void savedAccountLogsInAndOpensMain() throws Exception {
		Users.register("13800000004", "abc123");
		// The account a former login left in userinfo.db.
		UserEntity saved = new UserEntity();
		saved.setLoginid("13800000004");
		saved.setPassword("abc123");
		UserOpenDao dao = UserOpenDao.getInstance();
		dao.beginTrans();
		// The account is written in a transaction, committed and closed before launching, so the
		// launch can read it back. Users.register has given the server the same login and
		// password.
		dao.insert(saved, false);
		dao.commit();
		dao.close();

		Intent next = Launcher.launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("000", next.getStringExtra("fromLaunch"));
		UserEntity user = User.getInstance().getUser();
		assertTrue(user.isIslogined());
		assertEquals("13800000004", user.getUsername());
	}

	@Test
	public void serverDownStillOpensMainAfterTheWait() throws Exception {
		Backend.down();
		Intent next = Launcher.launch();
		assertTrue(Launcher.splashMillis >= 3000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("000", next.getStringExtra("fromLaunch"));
	}
}
