/*
 * Checks that the SDK enums map native values back to constants and reject values that match none.
 */
package com.zennelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zennelor.bluetooth.BluetoothBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkEnumsTest {

	@Test
	public void fromValueFindsNativeValuesAndRejectsOthers() {
		// A null context is enough here. Calling init only loads BluetoothBridge, whose static
		// block loads the library that the edkJavaJNI getters need.
		BluetoothBridge.init(null);
		assertEquals(MentalCommandAction.MC_ROTATE_LEFT, MentalCommandAction.fromValue(edkJavaJNI.MC_ROTATE_LEFT_get()));
		assertEquals(EventType.IEE_MentalCommandEvent, EventType.fromValue(edkJavaJNI.IEE_MentalCommandEvent_get()));
		assertEquals(ContactQuality.IEEG_CQ_FAIR, ContactQuality.fromValue(3));
		assertEquals(MentalCommandEventType.IEE_MentalCommandTrainingReset, MentalCommandEventType.fromValue(7));
		// Neighbouring constants follow each other in value: AF4 is O1 + 7, and RESET is NONE + 5.
		assertEquals(edkJavaJNI.IEE_CHAN_O1_get() + 7, EegChannel.IEE_CHAN_AF4.getValue());
		assertEquals(edkJavaJNI.MC_NONE_get() + 5, MentalCommandControl.MC_RESET.getValue());
		Runnable[] unmatched = {
			() -> MentalCommandAction.fromValue(3),
			() -> EventType.fromValue(-1),
			() -> ContactQuality.fromValue(5),
			() -> MentalCommandEventType.fromValue(10) };
		// Each lookup must throw IllegalArgumentException. If one returns, fail throws an
		// AssertionError, which this catch does not swallow.
		for (Runnable lookup : unmatched) {
			try {
				lookup.run();
				fail("a value that matches nothing was found");
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
