package com.zennelor.mentalcommandapp;

import android.bluetooth.BluetoothAdapter;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.widget.HeadsetChooserDialog;
import com.zennelor.widget.SensorTouchBase;

/**
 * Handles a sensor touch for Bluetooth. With no headset connected, it turns Bluetooth on and
 * offers the headset chooser; when already connected, it shows the signal dialog.
 */
class ProfileSensorTouchListener extends SensorTouchBase
{
	
	ProfileSensorTouchListener(ActivityChoosingProfile profile)
	{
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;
	

	@Override
	public void onSensorSwipe()
	{
		profile.signalDialog.show();
		super.onSensorSwipe();
	}


	@Override
	public void onSensorTap()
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
		
		super.onSensorTap();
	}
	
}
