/*
 * Lets rows be reordered by dragging. A touch that starts inside a row's drag_handle view is
 * captured, and when the finger lifts, the start and end positions are passed to the DropListener.
 * onInterceptTouchEvent records the start position in dragFrom, which makes onTouchEvent consume
 * the rest of the gesture instead of scrolling; dragFrom goes back to -1 after each gesture. The
 * list moves no data itself: the listener must reorder the adapter, and moveCheckState can shift
 * the checked flags to match.
 */
package com.jalvirex.android.price.views.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.sidiinfo.R;

/**
 * A ListView whose rows are reordered by dragging the row's handle (id drag_handle) to another row.
 */
public class DragSortListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener dropListener;
	/**
	 * -1 means no drag is in progress; otherwise it holds the list position where the drag began.
	 */
	private int dragFrom = -1;

	public DragSortListView(Context context) {
		super(context);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	/** Moves the list's checked state of one row along with the row. */
	public void moveCheckState(int from, int to) {
		if (from == to) {
			return;
		}
		boolean checked = isItemChecked(from);
		int step = from < to ? 1 : -1;
		// Shifts each flag between the two positions one step toward from. For example, from 2 to
		// 5 copies 3→2, 4→3 and 5→4, and then the saved flag of row 2 lands on 5.
		for (int i = from; i != to; i += step) {
			setItemChecked(i, isItemChecked(i + step));
		}
		setItemChecked(to, checked);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			dragFrom = -1;
			if (position != INVALID_POSITION) {
				// Positions are adapter positions, so subtracting the first visible position gives
				// the on-screen child index.
				View row = getChildAt(position - getFirstVisiblePosition());
				View handle = row == null ? null : row.findViewById(R.id.drag_handle);
				// Only the handle's horizontal span is tested, so a touch at any height within the
				// row, inside that x range, starts a drag.
				if (handle != null && ev.getX() >= handle.getLeft() && ev.getX() <= handle.getRight()) {
					dragFrom = position;
					// Returning true takes the gesture from the children and from the list's own
					// scrolling, so later events go to onTouchEvent.
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragFrom == -1) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			// A cancel is treated like a release. A release outside any row drops nothing, but
			// dragFrom is still cleared.
			if (to != INVALID_POSITION && dropListener != null) {
				dropListener.drop(dragFrom, to);
			}
			dragFrom = -1;
		}
		return true;
	}
}
