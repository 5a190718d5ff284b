/*
 * Applies update messages to the detect screen, choosing the work by message.what.
 */
package com.zennelor.mentalcommandapp;

import android.os.Handler;
import android.os.Message;

class DetectUpdateHandler extends Handler
{
	final ActivityDetectAction activity;

	DetectUpdateHandler(ActivityDetectAction activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch(message.what)
		{
		// 0: after loading, refresh the actions, close the loading dialog, rebind the adapter and
		// set the footer by whether training happened.
		case 0:
			this.activity.refreshActions();
			this.activity.loadingDialog.dismiss();
			this.activity.actionAdapter.notifyDataSetChanged();
			this.activity.actionList.setAdapter(this.activity.actionAdapter);
			this.activity.setFooterMode(this.activity.hasTrained);
			break;
		// 1: resets the shared command, then refreshes the actions; other codes are ignored.
		case 1:
			ActivityDetectAction.resetCommand();
			this.activity.refreshActions();
		}
	}
}
