/*
 * Turns engine training events, posted as message codes, into changes on the training screen.
 * Start shows the cube and restarts progress. Success opens the completion dialog. Failure,
 * rejection and abort reset training. Completion either moves a login flow on to push training or
 * closes the screen. The trainingActive and trainingRunning flags set here are what the close
 * listener and countdown read.
 */
package com.zennelor.mentalcommandapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zennelor.mentalcommandsapp.R;

class TrainingEventHandler extends Handler
{
	final ActivityTraining training;

	TrainingEventHandler(ActivityTraining training)
	{
		this.training = training;
	}

	@Override
	public void handleMessage(Message message)
	{
		// message.what must be a TrainingEvent ordinal; any other value throws
		// ArrayIndexOutOfBoundsException.
		TrainingEvent event = TrainingEvent.values()[message.what];
		switch(event)
		{
		case TRAINING_START_EVENT:
			this.training.progressCount = 0;
			this.training.cubeView.setVisibility(View.VISIBLE);
			if(this.training.progressTimer != null)
			{
				this.training.progressTimer.cancel();
			}
			this.training.progressTimer.start();
			break;
		case TRAINING_SUCCESS_EVENT:
			// Clearing trainingActive lets the close control work again, and trainingRunning stops
			// the countdown at its next tick and skips its reset.
			this.training.trainingActive = false;
			this.training.trainingRunning = true;
			this.training.showCompleteDialog();
			break;
		case TRAINING_FAILED_EVENT:
			this.training.resetTraining();
			this.training.trainingRunning = false;
			break;
		case TRAINING_COMPLETE_EVENT:
			this.training.trainingRunning = true;
			this.training.trainingActive = false;
			this.training.viewGuideText.setText("");
			// A flow begun from the detect screen's Train button carries from equal to "login" and
			// continues to push training.
			if(this.training.from.equals("login"))
			{
				this.training.resetToPushAction();
			}
			else
			{
				this.training.finish();
				this.training.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
			}
			break;
		case TRAINING_REJECT_EVENT:
			this.training.trainingRunning = false;
			this.training.resetTraining();
			break;
		case TRAINING_ABORT_EVENT:
			this.training.resetTraining();
		}
	}
}
