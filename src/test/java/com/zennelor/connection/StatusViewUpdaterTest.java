/*
 * Checks that StatusViewUpdater fills the connection label, the battery percentage and five LED
 * backgrounds from the headset's battery level. It also checks that applyChannelStatus clamps
 * channel values before handing them to the signal view.
 */
package com.zennelor.connection;

import static com.zennelor.HeadsetFile.GOOD;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelor.HeadsetFile;
import com.zennelor.mentalcommandsapp.R;
import com.zennelor.widget.SignalStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusViewUpdaterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final StatusViewUpdater updater = new StatusViewUpdater();
	private final TextView status = new TextView(activity), battery = new TextView(activity);
	private final RelativeLayout[] leds = new RelativeLayout[5];

	private String batteryAt(String level) {
		HeadsetFile.write(GOOD.replace("battery 3", "battery " + level));
		long seen = System.currentTimeMillis();
		// Waits over 600 ms of real time, running the main looper meanwhile, so the labels are
		// read after the rewritten battery line has had time to reach the app.
		HeadsetFile.waitFor(() -> System.currentTimeMillis() - seen > 600);
		updater.updateStatusLabels(status, battery, leds[0], leds[1], leds[2], leds[3], leds[4]);
		return status.getText() + " " + battery.getText();
	}

	@Test
	public void batteryLevelsLightOneLedPerStep() {
		for (int i = 0; i < 5; i++) {
			leds[i] = new RelativeLayout(activity);
		}
		HeadsetFile.connect(GOOD);
		// Each level is 20 percent: 4 gives 80 and 5 gives 100, while 6, past the top, reads as 0
		// percent.
		assertEquals("Connected 0%", batteryAt("0"));
		assertEquals("Connected 100%", batteryAt("5"));
		assertEquals("Connected 0%", batteryAt("6"));
		assertEquals("Connected 80%", batteryAt("4"));
		// At level 4 the fourth LED is green and the fifth empty, one LED lit per level.
		assertEquals(R.drawable.status_green, shadowOf(leds[3].getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.status_empty, shadowOf(leds[4].getBackground()).getCreatedFromResId());
		HeadsetFile.disconnect();
		updater.updateStatusLabels(status, battery, leds[0], leds[1], leds[2], leds[3], leds[4]);
		// Once disconnected, the label reads Disconnected and the battery shows 0 percent.
		assertEquals("Disconnected 0%", status.getText() + " " + battery.getText());
	}

	@Test
	public void channelStatusIsClampedInPlaceAndLongArraysIgnored() {
		SignalStatusView view = new SignalStatusView(activity, 950);
		int[] statuses = {5, -1, 2, 3, 4};
		updater.applyChannelStatus(view, statuses);
		// Values above 3 become 3 and negatives become 0, written back into the caller's own
		// array, which the view then reports as its signal.
		assertArrayEquals(new int[] {3, 0, 2, 3, 3}, statuses);
		assertArrayEquals(statuses, view.getSignal());
		// Seven values instead of five: the call is ignored and the signal keeps its earlier
		// values.
		updater.applyChannelStatus(view, new int[] {1, 1, 1, 1, 1, 1, 1});
		assertArrayEquals(statuses, view.getSignal());
	}
}
