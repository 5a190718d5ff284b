/*
 * The Train button of an action row. Until row 0 reads Trained, only row 0 can start training.
 * After that, the trained and active rows are counted to decide whether startTraining is called or
 * refused.
 */
package com.zennelor.mentalcommandapp;

import android.view.View;
import android.widget.Toast;

class TrainButtonClickListener implements View.OnClickListener
{
	
	TrainButtonClickListener(ActionListAdapter adaptor, int position)
	{
		this.adaptor = adaptor;
		this.position = position;
	}
	
	final int position;
	final ActionListAdapter adaptor;

	@Override
	public void onClick(View v)
	{
		if (((ActionItem) adaptor.actions.get(0)).getStatus().equals(
				"Trained")) {
			int count = 0;
			int countTrain = 0;
			// Unlike toggleAction, this loop starts at 0, so row 0 counts toward both totals.
			for (int i = 0; i < adaptor.actions.size(); i += 1) {
				if (((ActionItem) adaptor.actions.get(i))
						.getStatus().equals("Trained"))
					countTrain++;
				if (((ActionItem) adaptor.actions.get(i)).isActive())
					count++;
			}
			// With two or fewer trained rows any row may train; for example, row 0 and one other
			// trained still lets an untrained row start. With three or more, only a trained row
			// may retrain, and only while fewer than four rows are active; a tap on an untrained
			// row then does nothing.
			if (countTrain > 2) {
				if (((ActionItem) adaptor.actions
						.get(position)).getStatus()
						.equals("Trained")) {
					if (count < 4) {
						adaptor.startTraining(position);
					} else {
						Toast.makeText(
								adaptor.context,
								"Please deactivate another action!",
								Toast.LENGTH_LONG).show();

					}
				}
			} else {
				adaptor.startTraining(position);

			}
		} else {
			if (position == 0)
				adaptor.startTraining(position);
		}
	}

}
