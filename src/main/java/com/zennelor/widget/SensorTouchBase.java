package com.zennelor.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns gestures into hooks: a tap confirms and reports a sensor tap, a swipe
 * down reports a swipe and a sensor swipe, a swipe up cancels. Subclasses override the hooks.
 */
public class SensorTouchBase implements View.OnTouchListener {

	@SuppressWarnings("deprecation")
	private final GestureDetector gestureDetector = new GestureDetector(new ViewGestureListener(this));

	public void onSwipeLeft() {
	}

	public void onSwipeRight() {
	}

	public void onSwipeUp() {
		onCancel();
	}

	public void onSwipeDown() {
		onSwipe();
		onSensorSwipe();
	}

	public void onTap() {
		onConfirm();
		onSensorTap();
	}

	public void onLongPress() {
	}

	public void onCancel() {
	}

	public void onConfirm() {
	}

	public void onSwipe() {
	}

	public void onSensorTap() {
	}

	public void onSensorSwipe() {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The view handles the touch too, so a scroller still scrolls under its gestures.
		boolean handled = gestureDetector.onTouchEvent(event);
		return view.onTouchEvent(event) || handled;
	}
}
