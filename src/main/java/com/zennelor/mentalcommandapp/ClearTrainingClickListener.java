/*
 * The Clear button of an action row. It stores the row's command in the static
 * ActivityDetectAction.currentCommand, then opens the adapter's erase confirmation for that row;
 * position is fixed when getView binds the row.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;

class ClearTrainingClickListener implements View.OnClickListener
{
	
	ClearTrainingClickListener(ActionListAdapter adaptor, int position)
	{
		this.adaptor = adaptor;
		this.position = position;
	}
	
	final int position;
	final ActionListAdapter adaptor;

	@Override
	public void onClick(View v)
	{
		ActivityDetectAction.currentCommand = adaptor
				.toMentalCommand(((ActionItem) adaptor.actions
						.get(position)).getName());
		adaptor.showClearDialog(position, ((ActionItem) adaptor.actions.get(position)).getName());
	}

}
