package com.zennelor.mentalcommandapp;

/**
 * Callback that receives the type of each mental command event.
 */
public interface MentalCommandEventListener
{
	void onMentalCommandEvent(int eventType);
}
