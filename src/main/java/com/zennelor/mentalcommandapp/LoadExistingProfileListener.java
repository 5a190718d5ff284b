package com.zennelor.mentalcommandapp;

import android.content.DialogInterface;

import com.zennelor.sdk.EmoEngine;

/**
 * Yes button on the load-existing prompt. It sets the name only when loadProfile returns edkOk.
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
		
		int result = parent.profile.profileManager.loadProfile(name);
		
		if (result == EmoEngine.edkOk)
		{
			parent.profile.profileManager.onProfileSelected(name);
		}
	}

}
