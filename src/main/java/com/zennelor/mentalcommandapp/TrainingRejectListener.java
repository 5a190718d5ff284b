/*
 * Rejects a finished training from the confirmation dialog by sending MC_REJECT to the engine for
 * the user id read from the shared event buffer. A toast warns when the engine returns anything
 * but edkOk, and the dialog is dismissed either way.
 */
package com.zennelor.mentalcommandapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.UIntPointer;

class TrainingRejectListener implements View.OnClickListener
{
	final ActivityTraining training;
	final Dialog dialog;

	TrainingRejectListener(ActivityTraining training, Dialog dialog)
	{
		this.training = training;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// Unlike the accept path, the cube renderer is left untouched.
		UIntPointer userIdPointer = EmoEngine.newUIntPointer();
		EmoEngine.getUserId(ConnectionManager.eventBuffer, userIdPointer);
		long userId = EmoEngine.getUIntPointerValue(userIdPointer);
		EmoEngine.deleteUIntPointer(userIdPointer);
		if(EmoEngine.setTrainingControl(userId, MentalCommandControl.MC_REJECT) != EmoEngine.edkOk)
		{
			Toast.makeText(this.training.getApplicationContext(), "Failed to reject action training. Check headset connection and try again", Toast.LENGTH_SHORT).show();
		}
		this.dialog.dismiss();
	}
}
