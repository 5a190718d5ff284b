/*
 * A one-shot timer that polls the countdown dialog. Until the dialog finishes it restarts itself
 * for another second. After that it starts the action's cube motion, maps the action to an SDK
 * command, and calls startTrainingFor. If the start fails, it calls resetTraining.
 */
package com.zennelor.mentalcommandapp;

import android.os.CountDownTimer;
import android.view.View;

class TrainingCheckTimer extends CountDownTimer {
	final ActivityTraining activity;

	TrainingCheckTimer(ActivityTraining activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		if (activity.countdownDialog.isFinished()){
			//update the cube
			if (activity.action.equals("Neutral")){
				activity.actionNameText.setText("Training Neutral");
			} else if (activity.action.equals("Pull")) {
				// Each directional move is applied once here, with a 0.02 step, or 0.015 for Lift
				// and Drop.
				activity.cubeRenderer.pullCloser(0.02f);
			}else if (activity.action.equals("Push")) {
				activity.cubeRenderer.pushAway(0.02f);
			}else if (activity.action.equals("Right")) {
				activity.cubeRenderer.moveRight(0.02f);
			}else if (activity.action.equals("Left")) {
				activity.cubeRenderer.moveLeft(0.02f);
			}else if (activity.action.equals("Lift")) {
				activity.cubeRenderer.moveUp(0.015f);
			} else if (activity.action.equals("Drop")) {
				activity.cubeRenderer.moveDown(0.015f);
			}else if (activity.action.equals("Disappear")) {
				activity.startCubeAnimation();
			} else if (activity.action.contains("Rotate")) {
				activity.startRotation(activity.action);
			}
			activity.cancelButton.setVisibility(View.VISIBLE);
			// Stored in the static field before the call, so other code sees the command even when
			// the start fails.
			ActivityTraining.lastCommand = activity.mapActionToCommand(activity.action);
			boolean started = activity.startTrainingFor(ActivityTraining.lastCommand);
			if (!started){
				activity.resetTraining();
			}
		} else {
			// Restarting from onFinish is what makes this one-second timer repeat until the dialog
			// finishes.
			activity.checkTimer.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
