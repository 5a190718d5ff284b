package com.zennelor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zennelor.mentalcommandsapp.R;

/** Dialog to display a zoom-out 3 2 1 countdown */
public class CountdownDialog implements Animation.AnimationListener {
	Dialog dialog;
	Context context;
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;

	ImageView num3Image;
	ImageView num2Image;
	ImageView num1Image;
	boolean finished = false;//set to true when animation ends

	@SuppressWarnings("deprecation")
	public CountdownDialog(Context ctx) {
		finished = false;
		context = ctx;

		//initialize animation
		firstAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
		// Each digit gets its own instance because onAnimationEnd identifies the step by
		// reference.
		secondAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
		thirdAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);

		// All three animations share this listener, which chains 3, 2, 1 as each one ends.
		firstAnimation.setAnimationListener(this);
		secondAnimation.setAnimationListener(this);
		thirdAnimation.setAnimationListener(this);

		//initialize dialog
		dialog = new Dialog(context, android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);//not allow canceling using Back key
		dialog.setContentView(R.layout.countdowndialog);
		
		//handle image
		num1Image = (ImageView)dialog.findViewById(R.id.num1);
		num2Image = (ImageView)dialog.findViewById(R.id.num2);
		num3Image = (ImageView)dialog.findViewById(R.id.num3);
	}

	/**
	 * Start the animation
	 */
	public void start() {
		finished = false;
		// A finished run left the first digit invisible and its animation ended; an invisible view
		// never runs its animation, and an ended one never ends again.
		num3Image.setVisibility(View.VISIBLE);
		firstAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
		// setAnimation rather than startAnimation, so the first zoom begins when the view is first
		// drawn after show().
		num3Image.setAnimation(firstAnimation);
		dialog.show();
	}

	/**
	 * Callers poll this. It becomes true only after the third animation ends and the dialog is
	 * dismissed.
	 */
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Each step hides the digit just animated, shows the next and starts its animation.
		if (animation==firstAnimation) {
			num3Image.setVisibility(View.INVISIBLE);
			num2Image.setVisibility(View.VISIBLE);
			num2Image.startAnimation(secondAnimation);
		}

		if (animation==secondAnimation) {
			num2Image.setVisibility(View.INVISIBLE);
			num1Image.setVisibility(View.VISIBLE);
			num1Image.startAnimation(thirdAnimation);
		}

		if (animation==thirdAnimation) {
			num1Image.setVisibility(View.INVISIBLE);
			dialog.dismiss();
			finished = true;
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
