package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

class DetectStateCallback extends SensorTouchBase
{
	final ActivityDetectAction activity;

	DetectStateCallback(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel()
	{
		// Closes the activity's dialog before the base cancel handling runs.
		this.activity.signalDialog.dismiss();
		super.onCancel();
	}
}
