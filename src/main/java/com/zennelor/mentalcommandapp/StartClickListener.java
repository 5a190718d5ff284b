/*
 * Handles a tap on the footer. Without a headset connection it only shows a toast. Otherwise it
 * disables the footer, swaps the guide layout for the cube and the live guide line, and calls
 * startTraining.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;
import android.widget.Toast;

import com.zennelor.connection.ConnectionManager;

class StartClickListener implements View.OnClickListener {
	final ActivityTraining activity;

	StartClickListener(ActivityTraining activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(! ConnectionManager.connected){
			Toast.makeText(activity.getApplicationContext(), "Please connect your insight first.", Toast.LENGTH_SHORT).show();
		}else{
			// Ignores repeat taps until onMentalCommandEvent makes the footer clickable again.
			activity.footerLayout.setClickable(false);
			activity.cubeView.setVisibility(View.VISIBLE);
			activity.viewGuideText.setVisibility(View.VISIBLE);
			activity.trainingGuide.setVisibility(View.INVISIBLE);		
			activity.startTraining();
		}
	}
}
