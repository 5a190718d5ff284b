/*
 * Turns gestures on a ListView into ListGestureListener callbacks. A fling becomes a swipe when it
 * moves more than 100 pixels and exceeds 100 pixels per second along its dominant axis. Horizontal
 * swipes carry the list position under the fling's start point. Confirmed single taps report the
 * tapped position.
 */
package com.zennelor.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ListGestureDetectorListener extends GestureDetector.SimpleOnGestureListener {
	
	final ListGestureListener listener;
	
	ListGestureDetectorListener(ListGestureListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Falls back to 0 if the lookup throws. pointToPosition itself returns
	 * ListView.INVALID_POSITION (-1) when no row lies under the point.
	 */
	private int pointToItemPosition(MotionEvent motionEvent) {
		int position = 0;
		try {
			position = listener.listView.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
		}
		catch(Exception ex) {}		
		return position;
	}
	
	@Override
	public boolean onDown(MotionEvent motionEvent) {
	    // Returning true is what lets the detector go on to report flings and taps for this
	    // gesture.
	    return true;
	}
	
	@Override
	public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
		float diffY = motionEvent2.getY() - motionEvent1.getY();
		float diffX = motionEvent2.getX() - motionEvent1.getX();

		// Example: dx=150, dy=40 is horizontal, and at velocityX 300 it calls onSwipeRight. When
		// abs(dx) equals abs(dy), the fling counts as vertical.
		if (Math.abs(diffX) > Math.abs(diffY)) {
			if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
				if (diffX > 0) {
					//swipe right				
					listener.onSwipeRight(pointToItemPosition(motionEvent1));					
				}
				else {
					//swipe left
					listener.onSwipeLeft(pointToItemPosition(motionEvent1));
				}
			}
		} else {
			if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
				if (diffY > 0) {
					//swipe down
					listener.onSwipeDown();
				} else {
					//swipe up
					listener.onSwipeUp();
				}
			}
		}

		// The fling is reported as not consumed even when a swipe callback ran.
		return false;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionEvent) {		
		listener.onItemSingleTap(pointToItemPosition(motionEvent));
		return super.onSingleTapConfirmed(motionEvent);
	}

}
