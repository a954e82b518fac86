/*
 * Moves from one Activity to the next as the app starts them: next() takes the intent the given
 * screen started, checks its class, builds it and waits 800 ms; alert() reads the latest dialog's
 * message.
 */
package com.jalvirex.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Moving between screens as the app starts them. */
public final class Screens {

	private Screens() {
	}

	/** The screen that from started next, which must be of class cls, built and shown, its first requests answered. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		// If from started nothing the intent is null, and this throws a NullPointerException
		// rather than failing the assert.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, i).setup().get();
		Backend.settle(800);
		return a;
	}

	/** The message of the latest alert dialog, or null. */
	public static String alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : shadowOf(d).getMessage().toString();
	}
}
