package com.zennelor.mentalcommandapp;

/**
 * Implementers get the current action and its power together in one call.
 */
public interface ActionPowerListener {
	
	void onActionPower(int action, float power);
	
}
