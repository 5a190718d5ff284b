/*
 * Saves the detect screen's current profile, named by the shared static profileName, whenever the
 * attached view is clicked.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;

class DetectClickListener implements View.OnClickListener
{
	final ActivityDetectAction activity;

	DetectClickListener(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.saveProfile(ActivityDetectAction.profileName);
	}
}
