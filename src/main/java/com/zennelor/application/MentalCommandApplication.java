/*
 * Replaces the system SERIF typeface with the bundled fonts/avenirbook.otf once, when the
 * application process starts.
 */
package com.zennelor.application;

import android.annotation.TargetApi;
import android.app.Application;

import com.zennelor.widget.TypefaceUtil;

public class MentalCommandApplication extends Application {
	@Override
	@TargetApi(9)
	public void onCreate() {
		super.onCreate();
		TypefaceUtil.overrideSystemTypeface(getApplicationContext(),
			"SERIF", "fonts/avenirbook.otf");
	}
}
