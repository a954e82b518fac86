/*
 * Adds a pull-down gesture to an ExpandableListView. A touch released more than 80 px below where
 * it went down, while the first row is visible, calls the listener once.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Pull-to-refresh ExpandableListView.
 */
public class CustomExpandableListView extends ExpandableListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	/**
	 * -1 means no gesture is in progress; otherwise it holds the raw screen Y of the last
	 * ACTION_DOWN.
	 */
	private float startY = -1;

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		startY = -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && startY >= 0) {
			if (getFirstVisiblePosition() == 0 && ev.getRawY() - startY > 80 && listener != null) {
				listener.onRefresh();
			}
			startY = -1;
		}
		// Events always reach the list as well, so scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}
}
