/*
 * Wires an on-screen keypad to one EditText: key presses edit that field's text directly, and the
 * keypad appears or disappears by toggling the visibility of its surrounding layout. keyShow is
 * separate bookkeeping for callers; showKeyboard and hideKeyboard leave it alone, and only the
 * cancel key changes it from inside.
 */
package com.jalvirex.android.price.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvirex.sidiinfo.R;

/**
 * The stock-code keypad shown under a search field.
 */
public class KeyboardUtil {

	private EditText editText;
	private LinearLayout keyboardLayout;
	private boolean keyShow;

	public KeyboardUtil(Activity activity, EditText editText, LinearLayout keyboardLayout, String owner) {
		this.editText = editText;
		this.keyboardLayout = keyboardLayout;
		// keyboardLayout must contain a KeyboardView with id keyboard_view, or the calls below
		// fail on null.
		KeyboardView view = (KeyboardView) keyboardLayout.findViewById(R.id.keyboard_view);
		view.setKeyboard(new Keyboard(activity, R.xml.stock_keyboard));
		view.setPreviewEnabled(false);
		view.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
			public void onKey(int primaryCode, int[] keyCodes) {
				Editable text = KeyboardUtil.this.editText.getText();
				if (primaryCode == Keyboard.KEYCODE_DELETE) {
					// Delete always removes the last character, whatever the cursor position, and
					// does nothing on empty text.
					if (text.length() > 0) {
						text.delete(text.length() - 1, text.length());
					}
				} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
					setKeyShow(false);
					hideKeyboard();
				} else {
					// Any other key code is appended as one character, for example code 48 gives
					// '0'.
					text.append((char) primaryCode);
				}
			}

			public void onPress(int primaryCode) {
			}

			public void onRelease(int primaryCode) {
			}

			public void onText(CharSequence text) {
			}

			public void swipeLeft() {
			}

			public void swipeRight() {
			}

			public void swipeDown() {
			}

			public void swipeUp() {
			}
		});
	}

	public void showKeyboard() {
		keyboardLayout.setVisibility(View.VISIBLE);
	}

	public void hideKeyboard() {
		keyboardLayout.setVisibility(View.GONE);
	}

	public boolean isKeyShow() {
		return keyShow;
	}

	public void setKeyShow(boolean keyShow) {
		this.keyShow = keyShow;
	}
}
