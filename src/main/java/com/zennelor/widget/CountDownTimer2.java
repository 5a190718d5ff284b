package com.zennelor.widget;

import android.os.Handler;
import android.os.SystemClock;

/** Countdown timer class */
public abstract class CountDownTimer2 {
	
	/**
	 * paused stops rescheduling after a tick; cancelled makes the handler drop messages. start()
	 * clears both.
	 */
	boolean paused = false;
	boolean cancelled = false;
	
	/**
	     * Duration of the countdown in millis.
	     */
	    private final long millisInFuture;

	    /**
	     * The interval in millis that the user receives callbacks
	     */
	    final long countDownInterval;
	    
	    long stopTimeMillis;

	    /**
	     * @param millisInFuture The number of millis in the future from the call
	     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
	     *   is called.
	     * @param countDownInterval The interval along the way to receive
	     *   {@link #onTick(long)} callbacks.
	     */
	    public CountDownTimer2(long millisInFuture, long countDownInterval) {
	        this.millisInFuture = millisInFuture;
	        this.countDownInterval = countDownInterval;
	    }

	    /**
	     * Cancel the countdown.
	     */
	    public final void cancel() {
	        // Removes pending ticks and sets paused, so a tick already running does not
	        // reschedule. cancelled is left unchanged.
	        handler.removeMessages(MSG);
	        paused = true;	        
	    }

	    /**
	     * Start the countdown.
	     */
	    public synchronized final CountDownTimer2 start() {
	        // A zero or negative duration calls onFinish at once and leaves the handler and flags
	        // untouched.
	        if (millisInFuture <= 0) {
	            onFinish();            
	        } else {
	            // Absolute end time on the elapsed-realtime clock, which keeps counting in sleep.
	            // For example, start at 5000 with 3000 gives 8000.
	            stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
	            // The first message is undelayed, so the first onTick can come right away with
	            // almost the full duration left. A chain still pending from an earlier start is
	            // removed first.
	            handler.removeMessages(MSG);
	            handler.sendMessage(handler.obtainMessage(MSG));
	            paused = false;	            
	            cancelled = false;
	        }
	        return this;
	    }


	    /**
	     * Callback fired on regular interval.
	     * @param millisUntilFinished The amount of time until finished.
	     */
	    public abstract void onTick(long millisUntilFinished);

	    /**
	     * Callback fired when the time is up.
	     */
	    public abstract void onFinish();


	    static final int MSG = 1;


	    // handles counting down
	    private Handler handler = new CountDownHandler(this);

}
