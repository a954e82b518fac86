/*
 * PopupWindow shown below an anchor view.
 */
package com.jalvirex.adf.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉浮动菜单
 */
public class FloatMenu extends PopupWindow {

	public FloatMenu(View content, int width, int height, boolean focusable) {
		super(content, width, height, focusable);
	}

	public void surfacedByDropDown(View anchor) {
		showAsDropDown(anchor);
	}

	public void close() {
		// Checks isShowing first, so close can be called when the menu is already hidden.
		if (isShowing()) {
			dismiss();
		}
	}
}
