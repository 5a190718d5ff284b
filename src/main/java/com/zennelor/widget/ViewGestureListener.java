/*
 * Turns gestures into SensorTouchBase callbacks. A fling becomes a swipe when it moves more than
 * 30 pixels and exceeds 30 pixels per second along its dominant axis. Confirmed single taps call
 * onTap, and long presses call onLongPress.
 */
package com.zennelor.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final SensorTouchBase touchListener;
	
	ViewGestureListener(SensorTouchBase touchListener) {
		this.touchListener = touchListener;
	}
	
	@Override
	public boolean onDown(MotionEvent motionEvent) {
	    // Returning true keeps the rest of the gesture coming, so flings and taps can be detected.
	    return true;	    
	}
	
	@Override
	public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
		// An exception thrown by a swipe callback is printed and dropped, so it does not leave the
		// touch dispatch.
		try {
			float diffY = motionEvent2.getY() - motionEvent1.getY();
		    float diffX = motionEvent2.getX() - motionEvent1.getX();

		    // Example: dx=-50, dy=20 is horizontal, and at velocityX -200 it calls onSwipeLeft.
		    // When abs(dx) equals abs(dy), the fling counts as vertical.
		    if (Math.abs(diffX) > Math.abs(diffY)) {
		        if (Math.abs(diffX) > 30 && Math.abs(velocityX) > 30) {
		            if (diffX > 0) {
		                //swipe right		
		            	touchListener.onSwipeRight();
		            } else {
		                //swipe left
		            	touchListener.onSwipeLeft();
		            }
		        }
		    } else {
		        if (Math.abs(diffY) > 30 && Math.abs(velocityY) > 30) {
		            if (diffY > 0) {
		                //swipe down	
		            	touchListener.onSwipeDown();		                
		            } else {
		                //swipe up
		            	touchListener.onSwipeUp();
		            }
		        }
		    }
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

	    return false;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		touchListener.onTap();
	    // Returns true to mark the tap as consumed.
	    return true;	    
	}
	
	@Override
	public void onLongPress(MotionEvent motionEvent) {
		touchListener.onLongPress();
		super.onLongPress(motionEvent);
	}


}
