package com.zennelor.mentalcommandapp;

import com.zennelor.widget.SensorTouchBase;

class TrainingHeaderTouchListener extends SensorTouchBase
{
	final ActivityTraining training;

	TrainingHeaderTouchListener(ActivityTraining training)
	{
		this.training = training;
	}

	@Override
	public void onCancel()
	{
		// Closes the signal dialog before the base cancel handling runs.
		this.training.signalDialog.dismiss();
		super.onCancel();
	}
}
