/*
 * Consumes an Enter press (ACTION_DOWN) and lets every other key, including the release of Enter,
 * reach the view.
 */
package com.zennelor.mentalcommandapp;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener
{
	
	EnterKeyListener(ActivityChoosingProfile profile)
	{
		this.profile = profile;
	}
	
	final ActivityChoosingProfile profile;

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		return event.getAction() == KeyEvent.ACTION_DOWN && keyCode ==
				KeyEvent.KEYCODE_ENTER;
	}

}
