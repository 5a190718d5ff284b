/*
 * Training event kinds. onMentalCommandEvent sends their ordinals as handler message codes, so
 * their order matters.
 */
package com.zennelor.mentalcommandapp;

enum TrainingEvent  {
	TRAINING_START_EVENT, 
	TRAINING_SUCCESS_EVENT, 
	TRAINING_FAILED_EVENT, 
	TRAINING_COMPLETE_EVENT, 
	TRAINING_ABORT_EVENT, 
	TRAINING_ERASE_EVENT, 
	TRAINING_REJECT_EVENT 
}
