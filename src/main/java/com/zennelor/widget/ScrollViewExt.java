/*
 * A ScrollView that passes each over-scroll callback on to one optional ScrollListener, after the
 * platform has handled it.
 */
package com.zennelor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewExt extends ScrollView {
  private ScrollListener scrollViewListener = null;
  public ScrollViewExt(Context context) {
      super(context);
  }

  public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
  }

  public ScrollViewExt(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  /**
   * Called with the new scroll position; clampedX and clampedY tell whether that axis hit its
   * edge.
   */
  @SuppressLint("NewApi")
  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
      super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
      if (scrollViewListener != null) {
        scrollViewListener.onScroll(this, scrollX, scrollY, clampedX, clampedY);
      }
  }

  /**
   * Passing null stops the forwarding.
   */
  public void setScrollViewListener(ScrollListener scrollViewListener) {
      this.scrollViewListener = scrollViewListener;
  }
}
