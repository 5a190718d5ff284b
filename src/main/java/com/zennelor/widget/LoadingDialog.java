/*
 * Holds a non-cancelable translucent dialog showing dialog_loading, plus an endless rotation
 * animation built at construction. dismiss cancels the dialog only while it is showing and
 * swallows any exception.
 */
package com.zennelor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zennelor.mentalcommandsapp.R;

/**Loading Dialog*/
public class LoadingDialog {
	Context context;
	Dialog dialog;
	RotateAnimation spinAnimation = null;
	
	@SuppressWarnings("deprecation")
	public LoadingDialog(Context ctx) {
		context = ctx;
		spinAnimation = createSpinAnimation();
		
		//initialize dialog
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_loading);		
		dialog.setCancelable(false);//not allow canceling using Back key
	}
	
	/**
	 * Create a 360 degree spin animation
	 * @return Animation
	 */
	private RotateAnimation createSpinAnimation() {
		// Pivot 0.5 relative to self on both axes spins the view around its own center.
		RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		//set infinite spin
		animation.setRepeatCount(Animation.INFINITE);
		// One full turn every 2.7 seconds. The linear interpolator keeps the speed constant, so
		// repeats join without easing.
		animation.setDuration(2700);
		animation.setInterpolator(new LinearInterpolator());
		return animation;
	}
	
	public void dismiss() {
		try {
			// The isShowing check makes a second dismiss call do nothing.
			if (dialog!=null && dialog.isShowing()) dialog.cancel();
		}
		catch(Exception ex) {}
	}
}
