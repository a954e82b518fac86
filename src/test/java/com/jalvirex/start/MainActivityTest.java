/*
 * One Robolectric test of MainActivity. Building it makes it MainActivity.getActivity() with flag
 * 1 and the info tab checked, and a click moves the check to the more tab. Back is then dispatched
 * twice: the first press only shows the exit toast, and the second finishes the activity.
 */
package com.jalvirex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.RadioButton;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bottom bar and leaving the main screen with back pressed twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void tabsSwitchAndBackTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(main, MainActivity.getActivity());
		assertEquals(1, MainActivity.flag);
		assertTrue(((RadioButton) main.findViewById(R.id.tb_info)).isChecked());
		main.findViewById(R.id.tb_more).performClick();
		assertTrue(((RadioButton) main.findViewById(R.id.tb_more)).isChecked());
		assertFalse(((RadioButton) main.findViewById(R.id.tb_info)).isChecked());

		// Both presses are ACTION_DOWN events sent with no time passing between them; the second
		// is the one that must finish the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出应用,将不会接收任何消息!", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
