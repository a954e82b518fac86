/*
 * Wraps XListView's pull callback in a simpler listener. The view registers itself as its own
 * IXListViewListener in both constructors and forwards onRefresh to the listener set by
 * setonRefreshListener.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvirex.android.xListView.XListView;

/**
 * Pull-to-refresh list (header row first, so data rows start at position 1).
 */
public class CustomListView extends XListView implements XListView.IXListViewListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;

	public CustomListView(Context context) {
		super(context);
		setXListViewListener(this);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setXListViewListener(this);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Success and error both end the pull the same way, through stopRefresh.
	 */
	public void onRefreshComplete() {
		stopRefresh();
	}

	public void onErrorComplete() {
		stopRefresh();
	}

	@Override
	public void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	@Override
	public void onLoadMore() {
	}
}
