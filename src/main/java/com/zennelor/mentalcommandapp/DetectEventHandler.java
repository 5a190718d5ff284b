/*
 * Closes the detect screen with a left-in, right-out slide when a posted message maps to one of
 * the nine listed command events; any other event is ignored.
 */
package com.zennelor.mentalcommandapp;

import android.os.Handler;
import android.os.Message;

import com.zennelor.mentalcommandsapp.R;

class DetectEventHandler extends Handler
{
	final ActivityDetectAction activity;

	DetectEventHandler(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		// message.what is read as a CommandEvent ordinal, so a value outside 0 to values().length
		// - 1 throws ArrayIndexOutOfBoundsException.
		CommandEvent event = CommandEvent.values()[message.what];
		switch(event)
		{
		case NEUTRAL_EVENT:
		case DISSAPEAR_EVENT:
		case PUSH_EVENT:
		case PULL_EVENT:
		case LEFT_EVENT:
		case LIFT_EVENT:
		case DROP_EVENT:
		case RIGHT_EVENT:
		case PROCESS_EVENT:
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
		default:
		}
	}
}
