/*
 * Stand-in for the newer support library's NotificationCompat (with setPriority and build()),
 * which no registry here serves as a jar; it shadows support-v4 r7's class. Only the members
 * NotificationHelper calls, built on android.app.Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
	public static class Builder {
		private final Notification.Builder b;

		public Builder(Context context) {
			// Always wraps Notification.Builder, so setPriority and build need API 16, unlike the
			// support library, which also serves older levels.
			b = new Notification.Builder(context);
		}

		public Builder setContentIntent(PendingIntent intent) {
			b.setContentIntent(intent);
			return this;
		}

		public Builder setWhen(long when) {
			b.setWhen(when);
			return this;
		}

		public Builder setTicker(CharSequence ticker) {
			b.setTicker(ticker);
			return this;
		}

		public Builder setPriority(int priority) {
			b.setPriority(priority);
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			b.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setOngoing(boolean ongoing) {
			b.setOngoing(ongoing);
			return this;
		}

		public Builder setSmallIcon(int icon) {
			b.setSmallIcon(icon);
			return this;
		}

		public Notification build() {
			return b.build();
		}
	}
}
