/*
 * LinearLayout that creates one XListView filling itself and forwards its events to a single
 * OnPullDownListener. Pull-to-refresh calls onRefresh and load-more calls onMore. After loading,
 * the owner must call notifyDidRefresh, notifyDidMore or notifyDidLoad, or the list stays in its
 * refresh or load-more state.
 */
package com.jalvirex.sidiinfo.pullDownView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.android.xListView.XListView;

/**
 * 包着一个可下拉刷新、可加载更多的ListView的布局
 */
public class PullDownView extends LinearLayout {

	public interface OnPullDownListener {
		void onRefresh();

		void onMore();
	}

	private XListView mListView;
	private OnPullDownListener mListener;

	public PullDownView(Context context) {
		super(context);
		init(context);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mListView = new XListView(context);
		// Load-more is switched on as soon as the view is built.
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Events that arrive before a listener is set are dropped.
				if (mListener != null) {
					mListener.onRefresh();
				}
			}

			@Override
			public void onLoadMore() {
				if (mListener != null) {
					mListener.onMore();
				}
			}
		});
		addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		mListener = listener;
	}

	/**
	 * Returns the XListView typed as ListView, so adapters must be set on this object.
	 */
	public ListView getListView() {
		return mListView;
	}

	/**
	 * The next page is fetched by the "查看更多" footer (tap, or pull up at the bottom), which stays;
	 * the callers turn the automatic fetch at the list's end off, and nothing here turns it on.
	 */
	public void enableAutoFetchMore(boolean enable, int index) {
	}

	/**
	 * Ends both states at once, for owners that do not track which kind of load started.
	 */
	public void notifyDidLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	public void notifyDidRefresh() {
		mListView.stopRefresh();
	}

	public void notifyDidMore() {
		mListView.stopLoadMore();
	}
}
