/*
 * Touch handling for the sensor strip. A swipe opens the signal dialog. A tap opens the same
 * dialog when connected; otherwise it turns Bluetooth on if it is off and opens the headset
 * chooser. Both then pass on to SensorTouchBase.
 */
package com.zennelor.mentalcommandapp;

import android.bluetooth.BluetoothAdapter;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.widget.HeadsetChooserDialog;
import com.zennelor.widget.SensorTouchBase;

class TrainingSensorTouchListener extends SensorTouchBase {
	final ActivityTraining activity;

	TrainingSensorTouchListener(ActivityTraining activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipe() {
		activity.signalDialog.show();
		super.onSwipe();
	}

	@Override
	public void onTap() {
		if(! ConnectionManager.connected) {
			BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

			if( bluetooth != null && !bluetooth.isEnabled() ) {
				bluetooth.enable();
			}

			(new HeadsetChooserDialog(activity)).show();
		} else {
			activity.signalDialog.show();
		}
		super.onTap();
	}
}
