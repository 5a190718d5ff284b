/*
 * On message 1, reads the first five channelQuality entries from ConnectionManager. While
 * connected, it hides icSensor, shows reSensor and sends each value to its signal view via
 * setSignalLevel. Otherwise it shows icSensor instead. Other message codes are ignored.
 */
package com.zennelor.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zennelor.connection.ConnectionManager;

	class SensorHandler extends Handler {
		final Sensor sensor;
		
		SensorHandler(Sensor sensor) {
			this.sensor = sensor;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 1:
				// Indices 0 to 4 map in order to AF3, AF4, T7, T8 and Pz.
				int af3 = ConnectionManager.channelQuality[0];
				int af4 = ConnectionManager.channelQuality[1];
				int t7 = ConnectionManager.channelQuality[2];
				int t8 = ConnectionManager.channelQuality[3];
				int pz = ConnectionManager.channelQuality[4];
				
				if (ConnectionManager.connected) {
					sensor.icSensor.setVisibility(View.GONE);
					sensor.reSensor.setVisibility(View.VISIBLE);
					sensor.setSignalLevel(sensor.signalAF3, af3);
					sensor.setSignalLevel(sensor.signalAF4, af4);
					sensor.setSignalLevel(sensor.signalT7, t7);
					sensor.setSignalLevel(sensor.signalT8, t8);
					sensor.setSignalLevel(sensor.signalPz, pz);
				}
				else {
					sensor.reSensor.setVisibility(View.GONE);
					sensor.icSensor.setVisibility(View.VISIBLE);
				}				
				break;
			}
		}
	}
