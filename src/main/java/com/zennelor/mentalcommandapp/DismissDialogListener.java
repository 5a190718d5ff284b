/*
 * The Cancel button of the adapter's clear dialog. It only dismisses the dialog, so no training
 * data changes.
 */
package com.zennelor.mentalcommandapp;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
	
	DismissDialogListener(ActionListAdapter adaptor, Dialog dialog)
	{
		this.adaptor = adaptor;
		this.dialog = dialog;
	}
	
	final Dialog dialog;
	final ActionListAdapter adaptor;

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}

}
