package com.zennelor.mentalcommandapp;

import android.bluetooth.BluetoothAdapter;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.widget.HeadsetChooserDialog;
import com.zennelor.widget.SensorTouchBase;

/**
 * Handles a sensor touch for Bluetooth. With no headset connected, it turns Bluetooth on and
 * offers the headset chooser; when already connected, it shows the signal dialog.
 */
class BluetoothProfileHandler extends SensorTouchBase
{
	
	BluetoothProfileHandler(ActivityChoosingProfile profile)
	{
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;
	

	@Override
	public void onSensorDisconnected()
	{
		profile.signalDialog.show();
		super.onSensorDisconnected();
	}


	@Override
	public void onSensorConnected()
	{
		if (!ConnectionManager.connected)
		{
			BluetoothAdapter adapt = BluetoothAdapter.getDefaultAdapter();
			// getDefaultAdapter returns null on devices without Bluetooth.
			if (adapt != null)
			{
				if (!adapt.isEnabled())
				{// Bluetooth not enabled
					adapt.enable();
				}
			}
			
			new HeadsetChooserDialog(profile).show();
		} else {
			profile.signalDialog.show();
		}
		
		super.onSensorConnected();
	}
	
}
