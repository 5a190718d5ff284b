/*
 * Responds to the sensor-status prompt. Cancel dismisses the signal dialog. Confirm with no
 * headset connected turns Bluetooth on if needed and opens the headset chooser; otherwise it only
 * dismisses the dialog.
 */
package com.zennelor.mentalcommandapp;

import android.bluetooth.BluetoothAdapter;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.widget.HeadsetChooserDialog;
import com.zennelor.widget.SensorTouchBase;

class DetectSensorTouchListener extends SensorTouchBase
{
	final ActivityDetectAction activity;

	DetectSensorTouchListener(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel()
	{
		this.activity.signalDialog.dismiss();
		super.onCancel();
	}

	@Override
	public void onConfirm()
	{
		if(!ConnectionManager.connected)
		{
			// Turn bluetooth on before letting the user pick a headset
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			// A null adapter means the device has no Bluetooth, yet the chooser still opens.
			if(adapter != null && !adapter.isEnabled())
			{
				adapter.enable();
			}
			(new HeadsetChooserDialog(this.activity)).show();
		}
		else
		{
			this.activity.signalDialog.dismiss();
		}
		// Base confirm handling runs after both branches.
		super.onConfirm();
	}
}
