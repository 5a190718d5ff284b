package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

/**
 * Saves profile data when the sensor disconnects, before the base handling runs.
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
		profile.dataHolder.save();
		super.onSensorDisconnected();
	}

}
