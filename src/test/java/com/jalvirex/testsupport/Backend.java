/*
 * Keeps one StubServer for all tests in a run and provides the waits that let app requests and
 * their callbacks finish. up() can be called any number of times; the first call also fixes the
 * device's time of day. post() sends a request straight to the server, outside the app. settle()
 * waits in real time while idling the main looper, because the server answers on real threads;
 * advance() moves only the looper's clock.
 */
package com.jalvirex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;

import stubserver.StubServer;

import java.time.Duration;

/** The backend stand-in on the port that configuration.xml names, shared by the tests of one run. */
public final class Backend {

	public static final int PORT = 5022;

	private static StubServer server;
	private static boolean clockSet;

	private Backend() {
	}

	/** Starts the stand-in; the first call also sets the device clock to 16:10, as the stand-in dates its items by time of day. */
	public static synchronized void up() throws Exception {
		// The clock is guarded by clockSet and not by server, so down() followed by up() does not
		// move the clock again.
		if (!clockSet) {
			DeviceClock.localTime(16, 10, 0);
			clockSet = true;
		}
		if (server == null) {
			server = StubServer.start(PORT);
		}
	}

	public static synchronized void down() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Lets worker threads answer and the main looper run what they posted, for up to the given time. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// A do-while: even 0 ms gives one 50 ms sleep and one idle, and any call can run up to one
		// step past millis.
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (System.currentTimeMillis() < end);
	}

	/** Advances the main looper's clock, running what falls due (posted delays, timers on the main thread). */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Posts a form (name, value, ...) to the address configuration.xml names under url, as another
	 * device would, and returns the answer; starts the stand-in if it is not up.
	 */
	public static String post(String url, String... kv) throws Exception {
		up();
		Parameter p = new Parameter();
		// kv must hold name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// the last name.
		for (int i = 0; i < kv.length; i += 2) {
			p.addParameter(kv[i], kv[i + 1]);
		}
		// url is a configuration key under system, not an address; the reply bytes are decoded as
		// UTF-8.
		return new String(new HttpRequest().post(ConfigStore.getConfigValue("system", url), p), "UTF-8");
	}
}
