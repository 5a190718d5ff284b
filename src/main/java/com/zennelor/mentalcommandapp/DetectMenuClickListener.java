/*
 * Handles the detect screen's footer button and picks its action from the footer's current text.
 * Every click first hides the first-run guide. "Commands" toggles the action list, 3D view and
 * power panel together, while "Train" starts the training screen on Neutral for the current
 * profile.
 */
package com.zennelor.mentalcommandapp;

import android.content.Intent;
import android.view.View;

import com.zennelor.mentalcommandsapp.R;

class DetectMenuClickListener implements View.OnClickListener
{
	final ActivityDetectAction activity;

	DetectMenuClickListener(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// The flag is static, so clearing it is shared by every ActivityDetectAction instance.
		ActivityDetectAction.showFirstGuide = false;
		this.activity.firstGuideLayout.setVisibility(View.GONE);
		// Text is compared exactly, so any other footer text only hides the guide.
		if(this.activity.footerText.getText().toString().equals("Commands"))
		{
			this.activity.toggleVisibility(this.activity.actionList);
			this.activity.toggleVisibility(this.activity.glView);
			this.activity.toggleVisibility(this.activity.powerLayout);
		}
		else if(this.activity.footerText.getText().toString().equals("Train"))
		{
			this.activity.trainingAction = "Neutral";
			Intent intent = new Intent(this.activity, ActivityTraining.class);
			intent.putExtra("action", this.activity.trainingAction);
			// The training event handler checks from equals "login" to move on to push training
			// instead of closing.
			intent.putExtra("from", "login");
			intent.putExtra("profileName", ActivityDetectAction.profileName);
			this.activity.startActivity(intent);
			this.activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
		}
	}
}
