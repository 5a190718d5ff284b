package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

class TrainingStopCallback extends SensorTouchBase
{
	final ActivityTraining training;

	TrainingStopCallback(ActivityTraining training)
	{
		this.training = training;
	}

	@Override
	public void onCancel()
	{
		// Closes the cube state dialog before the base cancel handling runs.
		this.training.signalDialog.dismiss();
		super.onCancel();
	}
}
