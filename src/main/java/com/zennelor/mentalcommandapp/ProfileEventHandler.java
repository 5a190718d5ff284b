package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

/**
 * Shows the signal dialog on a swipe down, before the base handling runs.
 */
class ProfileEventHandler extends SensorTouchBase
{
	
	ProfileEventHandler(ActivityChoosingProfile profile)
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

}
