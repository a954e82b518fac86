package com.jalvirex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import stubserver.StubServer;

import java.time.Duration;

/** The backend stand-in on the port that configuration.xml names, shared by the tests of one run. */
public final class Backend {

	public static final int PORT = 5022;

	private static StubServer server;

	private Backend() {
	}

	public static synchronized void up() throws Exception {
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
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (System.currentTimeMillis() < end);
	}

	/** Advances the main looper's clock, running what falls due (posted delays, timers on the main thread). */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
