/*
 * The No button of the load-again prompt. Its click does nothing, so nothing is loaded and no
 * profile is selected.
 */
package com.zennelor.mentalcommandapp;

import android.content.DialogInterface;

class CancelLoadListener implements DialogInterface.OnClickListener
{
	
	CancelLoadListener(NewProfileClickListener parent)
	{
		this.parent = parent;
	}
	
	final NewProfileClickListener parent;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
