/*
 * Static helpers shared by the quotes tests. They read data rows and cells of a list adapter past
 * its header views, check which activity the app started next and build it under Robolectric, and
 * ask Backend for the current user's watchlist. They keep no state of their own, but started()
 * consumes the next start recorded on the application shadow, so each start can be read only once.
 */
package com.jalvirex.quotes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Reads the quotes hub's lists (the hub itself: testsupport.QuotesHub). */
final class Quotes {

	private Quotes() {
	}

	/** The stand-in's watchlist of the logged-in user (205017). */
	static String serverWatchlist() throws Exception {
		UserEntity e = User.getInstance().getUser();
		return Backend.post("URL_HTTP", "funcid", "205017", "user_id", e.getUserid(), "unique_key", e.getUnique_key(),
				"cur_page", "1", "row_num", "100");
	}

	/** The text of view id in data row i (after the list's header row). */
	static String cell(ListView list, int i, int id) {
		// Position i is shifted by the header count, so cell(list, 0, id) reads the first data
		// row; a view is built with nothing to reuse on every call.
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The next activity the app started, built and shown. */
	static <T extends android.app.Activity> T next(Class<T> cls) {
		return Robolectric.buildActivity(cls, started(cls)).setup().get();
	}

	/** The next activity the app started, which must be of the given class. */
	static Intent started(Class<?> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * The adapter's count includes header and footer views, so they are subtracted: one header
	 * plus one data row gives 1.
	 */
	static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
