/*
 * Moves the progress bar forward once per tick. When it finishes, it zeroes the counter and the
 * bar and starts the five-second countdown. If aborted is set, the next tick zeroes the bar and
 * cancels the timer, so onFinish and the countdown never run.
 */
package com.zennelor.mentalcommandapp;

import android.os.CountDownTimer;

class TrainingProgressTimer extends CountDownTimer {
	final ActivityTraining activity;

	TrainingProgressTimer(ActivityTraining activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.progressBar.setProgress(activity.progressCount);
		activity.progressCount = 0;
		activity.progressBar.setProgress(0);
		activity.startCountdown();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.progressCount++;
		activity.progressBar.setProgress(activity.progressCount);
		if(activity.aborted){
			activity.progressBar.setProgress(0);
			cancel();
		}
	}
}
