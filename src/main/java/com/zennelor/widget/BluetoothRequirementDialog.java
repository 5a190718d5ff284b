/*
 * Builds a full-screen translucent dialog that asks the user to turn on Bluetooth. It has two
 * buttons. One cancels the dialog through DismissClickListener. The other goes through
 * SettingsClickListener, which calls requestBluetoothEnable when an adapter exists and is off,
 * then cancels. Both listeners reach back into the package-visible dialog and context fields.
 */
package com.zennelor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zennelor.mentalcommandsapp.R;

/*** Dialog to turn on Bluetooth*/
public class BluetoothRequirementDialog {
	Dialog dialog;
	Context context;
	private final int requestCode = 1313;
	/**
	 * Seconds of discoverability sent as EXTRA_DISCOVERABLE_DURATION.
	 */
	private final int discoverableDuration = 250;

	@SuppressWarnings("deprecation")
	public BluetoothRequirementDialog(Context ctx) {
		context = ctx;
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_requirement);

		Button cancel = (Button)dialog.findViewById(R.id.btnOk);
		cancel.setOnClickListener(new DismissClickListener(this));

		Button settings = (Button)dialog.findViewById(R.id.btnSettings);

		TextView title = (TextView)dialog.findViewById(R.id.tvNotice);
		title.setText("Turn on Bluetooth to allow Insight to connect to accessories.");
		settings.setText("Turn on");
		settings.setOnClickListener(new SettingsClickListener(this));
	}

	final void requestBluetoothEnable(Activity activity) {
		Intent enableIntent = new Intent(
				BluetoothAdapter.ACTION_REQUEST_ENABLE);
		// setAction replaces the enable action passed to the constructor, so the activity that
		// starts is the discoverable request. Its result returns to the activity under
		// requestCode.
		enableIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		enableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
				discoverableDuration);
		activity.startActivityForResult(enableIntent, requestCode);
	}

	public void show() {
		// The context is cast to Activity, so the dialog must be built from an Activity.
		if (!dialog.isShowing() && dialog!=null && !((Activity)context).isFinishing()) dialog.show();
	}
}
