/*
 * Starts the Bluetooth request only when the device has an adapter and it is off, then cancels the
 * dialog in every case. Without an adapter, nothing is requested.
 */
package com.zennelor.widget;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

	/*** Click listener for the Settings button*/
	class SettingsClickListener implements View.OnClickListener {
		final BluetoothRequirementDialog outer;
		
		SettingsClickListener(BluetoothRequirementDialog dialog) {
			outer = dialog;
		}
		
		@Override
		public void onClick(View view) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBluetoothAdapter!=null && !mBluetoothAdapter.isEnabled()) {
				//enable Bluetooth
				outer.requestBluetoothEnable((Activity)outer.context);
			}
			
			outer.dialog.cancel();
		}
	}
