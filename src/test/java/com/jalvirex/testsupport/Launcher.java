/*
 * Simulates a cold start of the app. launch() builds LaunchActivity, checks its version label and
 * that page2 shows after 1.5 s of looper time, then waits in real time for the splash to finish,
 * records that time in splashMillis, destroys the splash and returns the next started Intent.
 * startMain writes is_first first, then builds MainActivity from that intent.
 */
package com.jalvirex.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.sz.service_broadcast.BootService;
import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the launcher as a user starts the program, until it hands on to the next screen. */
public final class Launcher {

	/** How long the splash stayed up in the last launch. */
	public static long splashMillis;

	private Launcher() {
	}

	public static Intent launch() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Keeps the launch from binding the poller (its timers would outlive the test).
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, BootService.class));
		// A fresh process starts without the account of an earlier run in memory.
		Users.loggedOut();
		long start = System.currentTimeMillis();
		ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
		Activity splash = c.get();
		assertEquals("版本: 1.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());
		// Moves the looper's clock 1.5 s without real waiting, so posts delayed by up to 1.5 s run
		// before page2 is checked.
		Backend.advance(1500);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.page2).getVisibility());
		// Limited to 20 s of wall time, so a splash that never finishes fails the assert below
		// instead of hanging.
		while (!splash.isFinishing() && System.currentTimeMillis() < start + 20000) {
			Backend.settle(10);
		}
		// Wall time from before the build, so it includes building the splash and the checks
		// above.
		splashMillis = System.currentTimeMillis() - start;
		assertTrue("splash still up", splash.isFinishing());
		// A device destroys the finished splash at once.
		c.pause().stop().destroy();
		Intent next = shadowOf(app).getNextStartedActivity();
		// Let the launch's background work (digest, device report, stock list) end within this test.
		Backend.settle(3000);
		return next;
	}

	/** A later run (the guide was seen): the launch, then the main screen it opens, on its Info tab. */
	public static MainActivity startMain() throws InterruptedException {
		// Written before launch() so the launch reads the value from UPDATE_HISTORY.
		RuntimeEnvironment.getApplication().getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE).edit()
				.putInt("is_first", 1).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
		// Lets MainActivity's first requests answer before the caller checks it.
		Backend.settle(1500);
		return main;
	}
}
