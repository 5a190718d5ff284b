package com.zennelor.mentalcommandapp;

import android.content.DialogInterface;

/**
 * Yes button on the load-existing prompt. It sets the name only when loadProfile returns 0.
 */
class LoadExistingProfileListener implements DialogInterface.OnClickListener
{
	
	LoadExistingProfileListener(NewProfileClickListener parent, String name)
	{
		this.parent = parent;
		this.name = name;
	}
	
	final NewProfileClickListener parent;
	final String name;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
		int index = parent.profile.profileAdapter.loadProfile(name);
		
		if (index == 0)
		{
			parent.profile.profileAdapter.onProfileSelected(name);
		}
	}

}
