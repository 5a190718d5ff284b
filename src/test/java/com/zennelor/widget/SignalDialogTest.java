/*
 * Drives SignalDialog by calling its handlers directly. Three scroll calls in a row with a true
 * last flag and a non-zero distance close the dialog. A call with a false flag breaks the run,
 * while a call with distance 0 neither counts nor breaks it. Touching the signal view at T7's
 * scaled centre shows a toast naming that channel.
 */
package com.zennelor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.zennelor.HeadsetFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignalDialogTest {

	@Test
	public void threeOverScrollsInARowCloseTheDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SignalDialog signal = new SignalDialog(activity);
		signal.show();
		signal.onScroll(signal.headsetGuide, 0, 40, false, true);
		signal.onScroll(signal.headsetGuide, 0, 40, false, true);
		signal.onScroll(signal.headsetGuide, 0, 20, false, false);
		signal.onScroll(signal.headsetGuide, 0, 40, false, true);
		// This call does not count. If it did, 429–431 would make three and close the dialog, yet
		// 433 expects it to be showing.
		signal.onScroll(signal.headsetGuide, 0, 0, false, true);
		signal.onScroll(signal.headsetGuide, 0, 40, false, true);
		HeadsetFile.idle(0);
		assertTrue(signal.dialog.isShowing());
		// This is the third counted call since the break at 428, so the dialog closes.
		signal.onScroll(signal.headsetGuide, 0, 40, false, true);
		HeadsetFile.idle(0);
		assertTrue(!signal.dialog.isShowing());
	}

	@Test
	public void touchOnAChannelNamesIt() {
		RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SignalDialog signal = new SignalDialog(activity);
		signal.show();
		HeadsetFile.idle(0);
		// Maps the view's reference space to pixels. For example, a width of 1080 px would give
		// 730 / 950 ≈ 0.768.
		float scale = (activity.getResources().getDisplayMetrics().widthPixels - 350) / 950f;
		int[] location = new int[2];
		// The view's position on screen is added to the scaled T7 point to form the touch
		// coordinates.
		signal.signalView.getLocationOnScreen(location);
		// T7's centre in the view's reference space is (100 - 40, 648 - 240).
		signal.signalView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				location[0] + 60 * scale, location[1] + 408 * scale, 0));
		assertEquals("Channel T7", ShadowToast.getTextOfLatestToast());
	}
}
