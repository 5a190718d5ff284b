package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

/**
 * Shows the signal dialog on a swipe down, before the base handling runs.
 */
class ProfileHeaderTouchListener extends SensorTouchBase
{
	
	ProfileHeaderTouchListener(ActivityChoosingProfile profile)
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

}
