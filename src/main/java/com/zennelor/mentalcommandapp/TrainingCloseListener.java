/*
 * Closes the training screen with a left-in, right-out slide when its close control is clicked,
 * but ignores clicks while trainingActive is set.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;

import com.zennelor.mentalcommandsapp.R;

class TrainingCloseListener implements View.OnClickListener
{
	final ActivityTraining training;

	TrainingCloseListener(ActivityTraining training)
	{
		this.training = training;
	}

	@Override
	public void onClick(View view)
	{
		if(!this.training.trainingActive)
		{
			this.training.finish();
			// The active command for a non-Neutral action is cleared only if training never
			// reached success or completion.
			if(!this.training.action.equals("Neutral") && !this.training.trainingRunning)
			{
				this.training.clearActiveCommand(this.training.mapActionToCommand(this.training.action));
			}
			this.training.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
		}
	}
}
