/*
 * Runs a CountDownTimer2 of 1000 ms with a 100 ms interval. There are 3 ticks after idle(250),
 * cancel stops further ticks and the finish, and a restart reaches exactly one finish.
 */
package com.zennelor.widget;

import static org.junit.Assert.assertEquals;

import com.zennelor.HeadsetFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimer2Test {
	/**
	 * Counted by the anonymous timer's callbacks, which are the only things that change them.
	 */
	private int ticks, finishes;

	private final CountDownTimer2 timer = new CountDownTimer2(1000, 100) {
		@Override
		public void onTick(long millisUntilFinished) {
			ticks++;
		}

		@Override
		public void onFinish() {
			finishes++;
		}
	};

	@Test
	public void cancelStopsTicksAndTheFinish() {
		timer.start();
		HeadsetFile.idle(250);
		assertEquals(3, ticks);
		timer.cancel();
		HeadsetFile.idle(2000);
		assertEquals(3, ticks);
		assertEquals(0, finishes);
		timer.start();
		HeadsetFile.idle(2000);
		assertEquals(1, finishes);
	}
}
