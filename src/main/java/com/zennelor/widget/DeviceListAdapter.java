/*
 * ArrayAdapter that shows each element of the list as a device name, in a row inflated from
 * list_item_devices.
 */
package com.zennelor.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zennelor.mentalcommandsapp.R;

import java.util.List;

/** Adapter for list of devices*/
	class DeviceListAdapter extends ArrayAdapter {

		private Context context;
		private List devices;

		public DeviceListAdapter(Context context, List objects) {
			super(context, 0, objects);
			this.context = context;
			this.devices = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			// A row is inflated only when no recycled view is passed in. attachToRoot false leaves
			// adding the row to the ListView itself.
			if(view == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.list_item_devices, parent, false);
			}			

			TextView tv = (TextView)view.findViewById(R.id.tvDeviceName);			
			// Each element is cast to CharSequence, so the list must hold strings or other
			// character sequences. Any other type throws ClassCastException.
			tv.setText((CharSequence) devices.get(position));//display device name

			return view;
		}		
	}
