/*
 * Accepts a finished mental command training from the confirmation dialog. It resets the cube
 * animation, reads the user id from the shared connection event buffer, and sends MC_ACCEPT to the
 * engine. A toast warns if the engine does not return edkOk, and the dialog is dismissed either
 * way.
 */
package com.zennelor.mentalcommandapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.UIntPointer;

class TrainingAcceptListener implements View.OnClickListener
{
	final ActivityTraining training;
	final Dialog dialog;

	TrainingAcceptListener(ActivityTraining training, Dialog dialog)
	{
		this.training = training;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// Cube movement and texture level go back to zero before the engine call, whatever its
		// result.
		this.training.cubeRenderer.resetMovement();
		this.training.cubeRenderer.setTextureLevel(0.0F);
		// The native pointer is created, read and deleted here, so only the plain long is used
		// afterwards.
		UIntPointer userIdPointer = EmoEngine.newUIntPointer();
		EmoEngine.getUserId(ConnectionManager.eventBuffer, userIdPointer);
		long userId = EmoEngine.getUIntPointerValue(userIdPointer);
		EmoEngine.deleteUIntPointer(userIdPointer);
		if(EmoEngine.setTrainingControl(userId, MentalCommandControl.MC_ACCEPT) != EmoEngine.edkOk)
		{
			Toast.makeText(this.training.getApplicationContext(), "Failed to accept action training. Check headset connection and try again", Toast.LENGTH_SHORT).show();
		}
		this.dialog.dismiss();
	}
}
