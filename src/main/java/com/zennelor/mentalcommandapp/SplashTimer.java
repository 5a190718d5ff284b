/*
 * A countdown that ends the splash screen. Ticks do nothing. On finish it opens
 * ActivityChoosingProfile with a slide transition, stops the hexagon view's animation and finishes
 * the splash screen so Back does not return to it.
 */
package com.zennelor.mentalcommandapp;

import android.content.Intent;
import android.os.CountDownTimer;

import com.zennelor.mentalcommandsapp.R;

class SplashTimer extends CountDownTimer
{
	
	SplashTimer(SplashScreen screen, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.screen = screen;
	}
	
	final SplashScreen screen;

	@Override
	public void onFinish()
	{
		Intent intent = new Intent(screen, ActivityChoosingProfile.class);
		screen.startActivity(intent);
		screen.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
		screen.hexagonView.clearAnimation();
		screen.finish();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		
	}

}
