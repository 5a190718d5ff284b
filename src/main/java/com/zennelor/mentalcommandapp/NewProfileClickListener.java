/*
 * The confirm button of the create-profile dialog, which reads the typed name from nameField. A
 * new name goes to updateProfile. A name already in getProfileNames opens a prompt asking whether
 * to load it again. An empty name or Guest is refused with a toast.
 */
package com.zennelor.mentalcommandapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zennelor.mentalcommandsapp.R;

class NewProfileClickListener implements DialogInterface.OnClickListener
{
	
	NewProfileClickListener(ActivityChoosingProfile profile, EditText nameField)
	{
		this.profile = profile;
		this.nameField = nameField;
	}
	
	final ActivityChoosingProfile profile;
	final EditText nameField;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String name = nameField.getText().toString();
		
		// Guest is matched ignoring case, so GUEST and guest are refused as well as an empty
		// field.
		if (name.length() >= 1 && !name.equalsIgnoreCase("Guest"))
		{
			if (profile.profileManager.getProfileNames().contains(name))
			{
				
				AlertDialog.Builder alert = new AlertDialog.Builder(profile);
				
				alert.setTitle("Warning");
				
				// The prompt cannot be cancelled, so only Yes (LoadExistingProfileListener) or No
				// (CancelLoadListener) closes it.
				alert.setMessage("User is existed. Do you want to load again?")
						.setCancelable(false).setIcon(R.drawable.ic_launcher)
						.setPositiveButton("Yes",
								new LoadExistingProfileListener(this, name));
				alert.setNegativeButton("No", new CancelLoadListener(this)
				);
				// Showing Alert Message
				alert.create().show();
				
			} else {
				// New profile doesnt already exist
				profile.updateProfile(name);
			}
		} else {// user didnt enter anything or "Guest"
			Toast.makeText(profile.getApplicationContext(),
					"Please insert another user name!",
					Toast.LENGTH_LONG).show();
			// After a refusal the selection is reset by passing an empty name.
			profile.profileManager.onProfileSelected("");
		}
	}

}
