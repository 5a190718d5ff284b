/*
 * Receives the result of profile creation. It closes the loading dialog first, then reads the name
 * from the message's newProfile entry. A non-empty name is selected, and the profile list gets the
 * manager's adapter again. An empty name means creation failed and shows a toast.
 */
package com.zennelor.mentalcommandapp;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProfileCreatedHandler extends Handler
{
	
	ProfileCreatedHandler(ActivityChoosingProfile profile)
	{
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;

	@Override
	public void handleMessage(Message msg)
	{
		String name = msg.getData().getString("newProfile");
		profile.loadingDialog.dismiss();
		if (!name.equals(""))
		{
			profile.profileManager.selectProfile(name);
			ActivityChoosingProfile.profileListView.setAdapter(profile.profileManager.getAdapter());
		} else {
			Toast.makeText(profile, "Cannot create new profile. Please try again!",
					Toast.LENGTH_SHORT).show();
		}
		
	}

}
