package com.zennelor.widget;

/**
 * Receives the scrolling ScrollViewExt, its x and y, and per-axis clamped flags.
 */
public interface ScrollListener {
	/**
	 * React to scroll events
	 */
	
	void onScroll(ScrollViewExt scrollView, int x, int y, boolean clampedX, boolean clampedY);

}
