/*
 * Patches Robolectric's ActivityThread and package manager so activities launched through a
 * LocalActivityManager can start. It gives the thread a system context and replaces the package
 * manager's mPM with a proxy that answers getSdkSandboxPackageName itself and forwards every other
 * call. Exceptions from a forwarded call are unwrapped, so callers see the package manager's own
 * exception.
 */
package com.jalvirex.testsupport;

import android.app.ActivityThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * PriceActivity hosts its pages with a LocalActivityManager; the sandbox's ActivityThread lacks a
 * system context and one package-manager answer that launching an embedded activity needs.
 */
public final class EmbeddedActivities {

	private EmbeddedActivities() {
	}

	/**
	 * Call before building such an activity; each call wraps the proxy already in place in a new
	 * one.
	 */
	public static void allow() {
		ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext",
				RuntimeEnvironment.getApplication().getBaseContext());
		Object apm = RuntimeEnvironment.getApplication().getBaseContext().getPackageManager();
		final Object pm = ReflectionHelpers.getField(apm, "mPM");
		Object proxy = Proxy.newProxyInstance(pm.getClass().getClassLoader(), pm.getClass().getInterfaces(),
				(o, m, a) -> {
					if (m.getName().equals("getSdkSandboxPackageName")) {
						return "sdksandbox";
					}
					try {
						return m.invoke(pm, a);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		ReflectionHelpers.setField(apm, "mPM", proxy);
	}
}
