package com.zennelor.mentalcommandapp;

/**
 * Implementers get the level and its progress together in one call.
 */
public interface LevelListener {
	
	void onLevelChanged(int level, float progress);
	
}
