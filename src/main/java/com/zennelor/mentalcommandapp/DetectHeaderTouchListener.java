/*
 * When the header's sensor prompt is cancelled, dismisses the detect screen's signal dialog and
 * then runs the base class's cancel handling.
 */
package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

class DetectHeaderTouchListener extends SensorTouchBase
{
	final ActivityDetectAction activity;

	DetectHeaderTouchListener(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel()
	{
		this.activity.signalDialog.dismiss();
		super.onCancel();
	}
}
