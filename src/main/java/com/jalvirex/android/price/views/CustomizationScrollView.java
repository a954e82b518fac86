/*
 * Wraps all content in one vertical LinearLayout, because a ScrollView holds one direct child,
 * with a hidden hint TextView at index 0. Touches drive a small state machine: a long enough pull
 * at the top shows the hint, release starts a refresh, and onRefreshComplete hides the hint again.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Pull-to-refresh ScrollView: a refresh hint row on top of the content added by addChild.
 */
public class CustomizationScrollView extends ScrollView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private LinearLayout body;
	private TextView header;
	private OnRefreshListener listener;
	private float startY = -1;
	private boolean refreshing;

	public CustomizationScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("下拉刷新");
		header.setVisibility(View.GONE);
		body.addView(header);
		addView(body);
	}

	/** Puts the content in the body; position 0 is the refresh hint. */
	public void addChild(View child, int position) {
		// Index 0 is taken by the hint, so position 1 puts content right under it, while 0 would
		// place it above the hint.
		body.addView(child, position);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void onErrorComplete() {
		onRefreshComplete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Shows the hint only at scroll top, after a DOWN, past 80 px and when not already
			// refreshing. Once shown, it stays shown even if the finger moves back up.
			if (getScrollY() == 0 && startY >= 0 && ev.getRawY() - startY > 80 && !refreshing) {
				header.setText("松开刷新数据");
				header.setVisibility(View.VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
			// refreshing blocks a second call until onRefreshComplete or onErrorComplete runs.
			if (header.getVisibility() == View.VISIBLE && !refreshing) {
				refreshing = true;
				header.setText("正在加载...");
				if (listener != null) {
					listener.onRefresh();
				}
			}
			startY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
