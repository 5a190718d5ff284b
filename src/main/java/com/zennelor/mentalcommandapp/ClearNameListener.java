/*
 * A dialog button handler that passes an empty name to the profile manager's onProfileSelected,
 * whichever button is pressed.
 */
package com.zennelor.mentalcommandapp;

import android.content.DialogInterface;

class ClearNameListener implements DialogInterface.OnClickListener
{
	
	ClearNameListener(ActivityChoosingProfile profile)
	{
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		profile.profileManager.onProfileSelected("");
	}

}
