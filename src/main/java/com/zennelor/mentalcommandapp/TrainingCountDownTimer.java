/*
 * Times a training attempt and decides at expiry whether it ever got going. Each tick cancels the
 * countdown once trainingRunning or stopped is set. On finish it warns if Bluetooth is
 * disconnected. If training never reached a running state, it sends MC_RESET to the engine and,
 * when accepted, clears progress. The cube's movement is reset at the end of every finish.
 */
package com.zennelor.mentalcommandapp;

import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.UIntPointer;
import com.zennelor.widget.CountDownTimer2;

class TrainingCountDownTimer extends CountDownTimer2
{
	final ActivityTraining training;

	TrainingCountDownTimer(ActivityTraining training, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.training = training;
	}

	@Override
	public void onFinish()
	{
		// This warning does not stop the reset below, so both toasts can appear.
		if(!ConnectionManager.connected)
		{
			Toast.makeText(this.training.getApplicationContext(), "Training " + this.training.action.toLowerCase() + " unsuccessful because of bluetooth connection. Please try again!", Toast.LENGTH_SHORT).show();
		}
		// The event handler sets trainingRunning on success or completion, so false here means
		// neither arrived in time.
		if(!this.training.trainingRunning)
		{
			UIntPointer userIdPointer = EmoEngine.newUIntPointer();
			EmoEngine.getUserId(ConnectionManager.eventBuffer, userIdPointer);
			long userId = EmoEngine.getUIntPointerValue(userIdPointer);
			EmoEngine.deleteUIntPointer(userIdPointer);
			if(EmoEngine.setTrainingControl(userId, MentalCommandControl.MC_RESET) == EmoEngine.edkOk)
			{
				// Progress is cleared only when the engine accepts the reset.
				Toast.makeText(this.training.getApplicationContext(), "Training " + this.training.action.toLowerCase() + " failed!.\nYou have to get at least 3 sensors are online at the moment.", Toast.LENGTH_LONG).show();
				this.training.progressCount = 0;
				this.training.progressBar.setProgress(0);
				// progressTimer may not exist yet, so it is cancelled only when present.
				if(this.training.progressTimer != null)
				{
					this.training.progressTimer.cancel();
				}
			}
		}
		this.training.cubeRenderer.resetMovement();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Cancelling here ends the countdown early once training has succeeded or the user stopped
		// it.
		if(this.training.trainingRunning || this.training.stopped)
		{
			this.training.countdown.cancel();
		}
	}
}
