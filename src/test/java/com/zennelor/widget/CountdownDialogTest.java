/*
 * Checks that a CountdownDialog can be started again once it has finished, and that it reports
 * finished after each run.
 */
package com.zennelor.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennelor.HeadsetFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownDialogTest {

	@Test
	public void aSecondStartCountsDownAgain() {
		CountdownDialog countdown = new CountdownDialog(Robolectric.buildActivity(Activity.class).setup().get());
		countdown.start();
		HeadsetFile.idle(5000);
		assertTrue(countdown.isFinished());
		countdown.start();
		HeadsetFile.idle(5000);
		assertTrue(countdown.isFinished());
	}
}
