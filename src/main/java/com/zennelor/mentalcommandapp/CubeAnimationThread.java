/*
 * Background loop for the Disappear cube. Every 700 ms it resets the cube's movement, applies
 * cubeProgress as the texture level, then raises it by 0.1 and caps it at 1.0, until
 * trainingActive becomes false.
 */
package com.zennelor.mentalcommandapp;

class CubeAnimationThread extends Thread {
	final ActivityTraining activity;

	CubeAnimationThread(ActivityTraining activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.trainingActive){
			activity.cubeRenderer.resetMovement();
			activity.cubeRenderer.setTextureLevel(activity.cubeProgress);
			activity.cubeProgress += 0.1f;
			if (activity.cubeProgress > 1.0f){
				activity.cubeProgress = 1.0f;
			}
			try {
				Thread.sleep(700);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
