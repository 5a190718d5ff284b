package com.zennelor.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

	class CountDownHandler extends Handler {
		final CountDownTimer2 timer;

		CountDownHandler(CountDownTimer2 countDownTimer2) {
			timer = countDownTimer2;
		}

		@Override
		public void handleMessage(Message msg) {

			// Uses the same monitor as the synchronized start(), so a restart cannot interleave
			// with a tick.
			synchronized (timer) {
				if (timer.cancelled) {
					return;
				}

				// For example, stop 8000 and now 6200 leave 1800.
				final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					timer.onFinish();

				} else if (millisLeft < timer.countDownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(CountDownTimer2.MSG), millisLeft);

				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					timer.onTick(millisLeft);

					// take into account user's onTick taking time to execute
					long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

					// special case: user's onTick took more than interval to
					// complete, skip to next interval
					while (delay < 0) {
						// For example, with an interval of 1000 and an onTick that took 2500,
						// delay goes from -1500 to 500.
						delay += timer.countDownInterval;
					}

					// A paused timer stops after this tick.
					if (!timer.paused) {						
						sendMessageDelayed(obtainMessage(CountDownTimer2.MSG), delay);
					}
				}
			}

		}
	}
