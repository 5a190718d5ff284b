/*
 * Spins the cube about one axis while trainingActive is true, with a 0.4 step about every 20 ms,
 * roughly fifty spin calls a second. The names must match ActivityTraining's action names exactly.
 * Any other string keeps the loop running without spinning until the flag clears.
 */
package com.zennelor.mentalcommandapp;

class RotationThread extends Thread {
	final ActivityTraining activity;
	final String command;

	RotationThread(ActivityTraining activity, String command) {
		this.activity = activity;
		this.command = command;
	}

	@Override
	public void run() {
		while ( activity.trainingActive ){
			// The flag is read once per pass, so the cube spins at most one more step after
			// trainingActive is cleared.
			if (command.equals("Rotate Left")) {
				activity.cubeRenderer.spinYReverse(0.4f);
			} else if (command.equals("Rotate Right")) {
				activity.cubeRenderer.spinY(0.4f);
			} else if (command.equals("Rotate Clockwise")) {
				activity.cubeRenderer.spinZReverse(0.4f);
			} else if (command.equals("Rotate Counter Clockwise")) {
				activity.cubeRenderer.spinZ(0.4f);
			} else if (command.equals("Rotate Forwards")) {
				activity.cubeRenderer.spinX(0.4f);
			} else if (command.equals("Rotate Reverse")) {
				activity.cubeRenderer.spinXReverse(0.4f);
			}

			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
