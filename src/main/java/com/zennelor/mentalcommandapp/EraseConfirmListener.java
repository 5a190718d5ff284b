/*
 * The OK button of the adapter's clear dialog. It erases the stored training of the row's command
 * for the current user, whose id is read from ConnectionManager.eventBuffer. A failed erase shows
 * a toast, and the dialog closes either way.
 */
package com.zennelor.mentalcommandapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandAction;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.UIntPointer;

class EraseConfirmListener implements View.OnClickListener
{
	
	EraseConfirmListener(ActionListAdapter adaptor, int position, Dialog dialog)
	{
		this.adaptor = adaptor;
		this.position = position;
		this.dialog = dialog;
	}
	
	final Dialog dialog;
	final int position;
	final ActionListAdapter adaptor;

	@Override
	public void onClick(View v)
	{
		UIntPointer buff = EmoEngine.newUIntPointer();
		EmoEngine.getUserId(ConnectionManager.eventBuffer,
				buff);
		long userId = EmoEngine.getUIntPointerValue(buff);
		EmoEngine.deleteUIntPointer(buff);
		// The row's command is set as the training action first, so that the MC_ERASE control sent
		// next applies to it. Only setTrainingControl's result decides whether the failure toast
		// appears.
		EmoEngine.setTrainingAction(
				userId,
				(MentalCommandAction) adaptor.actionCodes.get(((ActionItem) adaptor.actions
						.get(position)).getName()));
		if (EmoEngine.setTrainingControl(userId,
				MentalCommandControl.MC_ERASE) != EmoEngine.edkOk) {
			Toast.makeText(
					adaptor.context,
					"Failed to erase data training. Check headset connection and try again",
					Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
	}

}
