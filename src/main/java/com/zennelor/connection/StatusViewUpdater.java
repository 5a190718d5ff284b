/*
 * Turns ConnectionManager's shared state into on-screen status: a connected or disconnected label,
 * a battery percentage with five LED views, and clamped channel contact values for a
 * SignalStatusView. Callers pass in their own views, and the class keeps no state.
 */
package com.zennelor.connection;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelor.mentalcommandsapp.R;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.widget.SignalStatusView;

public class StatusViewUpdater {
	/**
	 * Each value sets one LED's background: 0 is empty and 1 is green; any other value leaves that
	 * view's background unchanged.
	 */
	public void setLedStates(RelativeLayout status1, RelativeLayout status2, RelativeLayout status3,
		RelativeLayout status4, RelativeLayout status5, int v1, int v2, int v3, int v4, int v5) {
		switch (v1) {
			case 0:
				status1.setBackgroundResource(R.drawable.status_empty);
				break;
			case 1:
				status1.setBackgroundResource(R.drawable.status_green);
				break;
		}
		switch (v2) {
			case 0:
				status2.setBackgroundResource(R.drawable.status_empty);
				break;
			case 1:
				status2.setBackgroundResource(R.drawable.status_green);
				break;
		}
		switch (v3) {
			case 0:
				status3.setBackgroundResource(R.drawable.status_empty);
				break;
			case 1:
				status3.setBackgroundResource(R.drawable.status_green);
				break;
		}
		switch (v4) {
			case 0:
				status4.setBackgroundResource(R.drawable.status_empty);
				break;
			case 1:
				status4.setBackgroundResource(R.drawable.status_green);
				break;
		}
		switch (v5) {
			case 0:
				status5.setBackgroundResource(R.drawable.status_empty);
				break;
			case 1:
				status5.setBackgroundResource(R.drawable.status_green);
				break;
		}
	}
	
	public void updateStatusLabels(TextView status, TextView battery, 
			RelativeLayout s0, RelativeLayout s1,
			RelativeLayout s2, RelativeLayout s3,
			RelativeLayout s4){
		// Returns without touching any view when the battery label or any LED view is missing.
		if(s0==null||s1==null||s2==null||s3==null||s4==null||
			battery==null)
			return;
		// When disconnected, the engine is not queried; all LEDs are cleared and 0% is shown.
		if(!ConnectionManager.connected){
			status.setText("Disconnected");
			setLedStates(s0, s1, s2, s3, s4, 0, 0, 0, 0, 0);
			battery.setText("0%");
			return;
		}
		else{
			status.setText("Connected");
		}
		// The charge level is written into chargeLevelPointer. maxChargeLevelPointer's value is not
		// read here.
		EmoEngine.getBatteryChargeLevel(ConnectionManager.emoStateHandle, ConnectionManager.chargeLevelPointer, ConnectionManager.maxChargeLevelPointer);
		// The battery level is read as a step from 0 to 5, each worth 20%: for example, 3 lights
		// the first three LEDs and shows 60%.
		switch (EmoEngine.getIntPointerValue(ConnectionManager.chargeLevelPointer)) {
			// The engine's -1, 0 and, through default, any value above 5 or below -1 all show an
			// empty battery at 0%.
			case -1:
				setLedStates(s0, s1, s2, s3, s4, 0, 0, 0, 0, 0);
				battery.setText("0%");
				break;
			case 0:
				setLedStates(s0, s1, s2, s3, s4, 0, 0, 0, 0, 0);
				battery.setText("0%");
				break;
			case 1:
				setLedStates(s0, s1, s2, s3, s4, 1, 0, 0, 0, 0);
				battery.setText("20%");
				break;
			case 2:
				setLedStates(s0, s1, s2, s3, s4, 1, 1, 0, 0, 0);
				battery.setText("40%");
				break;
			case 3:
				setLedStates(s0, s1, s2, s3, s4, 1, 1, 1, 0, 0);
				battery.setText("60%");
				break;
			case 4:
				setLedStates(s0, s1, s2, s3, s4, 1, 1, 1, 1, 0);
				battery.setText("80%");
				break;
			case 5:
				setLedStates(s0, s1, s2, s3, s4, 1, 1, 1, 1, 1);
				battery.setText("100%");
				break;
			default:
				setLedStates(s0, s1, s2, s3, s4, 0, 0, 0, 0, 0);
				battery.setText("0%");
				break;
		}
	}
	public void applyChannelStatus(SignalStatusView view, int[] statuses){
		if(view==null){
			return;
		}
		if(statuses.length>6){
			return;
		}
		// Clamps the first five entries to 0..3 in place, writing back into the caller's array:
		// for example, 4 becomes 3 and -2 becomes 0.
		for(int i=0;i<5;i++){
			if(statuses[i]>3)
				statuses[i]=3;
			if(statuses[i]<0)
				statuses[i]=0;
		}
		view.setStatus(statuses);
	}
}
