/*
 * A ListView with a pull-down header that starts a refresh and a footer that loads more, either by
 * clicking it or by dragging up at the end of the list. onTouchEvent grows the header height with
 * each downward move while the top is visible. On release it either fires onRefresh, when the
 * header is taller than PULL_DISTANCE, or collapses the header. Upward drags at the last row add
 * up in mPullUp and trigger startLoadMore on release. mPullRefreshing and mPullLoading block
 * repeat callbacks until the caller ends them with stopRefresh or stopLoadMore. Every touch event
 * still reaches ListView, so normal scrolling keeps working.
 */
package com.jalvirex.android.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉(或点击底部)加载更多的ListView
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Pixel threshold for both the header height that arms a refresh and the total upward drag
	 * that loads more.
	 */
	private static final int PULL_DISTANCE = 50;

	private IXListViewListener mListViewListener;
	private LinearLayout mHeaderView;
	private TextView mHeaderHint, mHeaderTime, mFooterView;
	private boolean mEnablePullRefresh = true, mEnablePullLoad;
	private boolean mPullRefreshing, mPullLoading, mFooterAdded;
	/**
	 * mLastY is -1 between gestures; mPullUp sums the upward movement in pixels within one
	 * gesture.
	 */
	private float mLastY = -1, mPullUp;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderView.addView(mHeaderHint);
		mHeaderView.addView(mHeaderTime);
		// Starts at zero height, so the header is hidden; this layout height is the pull state
		// that onTouchEvent reads back.
		mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// A non-selectable header takes list position 0, so getFirstVisiblePosition() == 0 means
		// the header row is at the top.
		addHeaderView(mHeaderView, null, false);

		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, 20, 0, 20);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer starts hidden and empty until a caller enables loading more.
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, on the first adapter set; the flag stops later setAdapter
		// calls from adding it again.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// Disabling also collapses the header; enabling leaves its height alone.
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
		mFooterView.setText(enable ? "查看更多" : "");
	}

	/**
	 * Resets the hint and the header even when no refresh was running, so it also collapses a
	 * partly pulled header.
	 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
		}
		mHeaderHint.setText("下拉刷新");
		setHeaderHeight(0);
	}

	/**
	 * The footer text is restored only if a load was running; footer visibility is not touched.
	 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	private void setHeaderHeight(int height) {
		LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
		// Negative heights from upward moves are clamped to zero.
		lp.height = Math.max(height, 0);
		mHeaderView.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// Both the footer click and the drag-up path come here, so a running load or a disabled
		// footer ignores further requests.
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			mFooterView.setText("正在加载...");
			if (mListViewListener != null) {
				mListViewListener.onLoadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If ACTION_DOWN was not seen, the first event seeds the reference point so the first
		// delta is zero.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Change since the previous event, in screen pixels; a positive value means the finger
			// moved down.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (height > 0 || deltaY > 0)) {
				// Movement is damped: a 90 px drag down adds 50 px of header. An upward move
				// shrinks the header while it is still open.
				setHeaderHeight((int) (height + deltaY / 1.8f));
				mHeaderHint.setText(height > PULL_DISTANCE ? "松开刷新数据" : "下拉刷新");
			} else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				mPullUp -= deltaY;
			}
			break;
		default:
			// Every event other than DOWN and MOVE, including UP and CANCEL, ends the gesture.
			mLastY = -1;
			// For example, a header at 60 px (above 50) starts a refresh and stays open until
			// stopRefresh; at 40 px it collapses.
			if (!mPullRefreshing && mHeaderView.getLayoutParams().height > PULL_DISTANCE
					&& mEnablePullRefresh) {
				mPullRefreshing = true;
				mHeaderHint.setText("正在加载...");
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			} else if (!mPullRefreshing) {
				setHeaderHeight(0);
			}
			// For example, dragging up a total of 60 px at the bottom exceeds 50 and requests more
			// data.
			if (mPullUp > PULL_DISTANCE) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// Always passed through, so the list keeps scrolling normally during a pull.
		return super.onTouchEvent(ev);
	}
}
