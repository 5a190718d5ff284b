/*
 * Cancels a running session: it sends MC_RESET for the current user and shows a toast if the
 * result is not edkOk. It then cancels progressTimer and clears trainingActive whatever the SDK
 * result, which ends the cube threads' loops.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.MentalCommandControl;
import com.zennelor.sdk.UIntPointer;

class CancelClickListener implements View.OnClickListener {
	final ActivityTraining activity;

	CancelClickListener(ActivityTraining activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UIntPointer user = EmoEngine.newUIntPointer();
		EmoEngine.getUserId(ConnectionManager.eventBuffer, user); 
		long userId = EmoEngine.getUIntPointerValue(user);
		EmoEngine.deleteUIntPointer(user);

		int result = EmoEngine.setTrainingControl(userId,
				MentalCommandControl.MC_RESET);
		if (result != EmoEngine.edkOk) {
			Toast.makeText(activity.getApplicationContext(),
					"Failed to cancel training. Check headset connection and try again",
					Toast.LENGTH_SHORT).show();
		}

		// Done even when the reset call fails, so the on-screen session stops either way.
		activity.progressTimer.cancel();
		activity.trainingActive = false;
	}
}
