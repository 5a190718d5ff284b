/*
 * Launch screen. It spins a hexagon image without end and creates two folders under the external
 * storage root. It also starts SplashTimer for 2000 ms with a 100 ms interval. Each time the
 * screen resumes, it turns Bluetooth on if the device has an adapter that is off.
 */
package com.zennelor.mentalcommandapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zennelor.mentalcommandsapp.R;

import java.io.File;

public class SplashScreen extends Activity {

	ImageView hexagonView;
	
	private void setupHexagon(){
		hexagonView = (ImageView) findViewById(R.id.hexagon);
		startSpinAnimation(hexagonView);
	}
	
	private void startSpinAnimation(View v){
		// The pivot sits at the view's centre, and with a linear interpolator over 2000 ms the
		// image turns at a steady speed, one full turn every two seconds.
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
		spin.setInterpolator(lin);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setDuration(2000);
		v.startAnimation(spin);
	}
	
	/**
	 * The path is appended straight to the storage root, so it needs a leading slash. mkdirs also
	 * creates missing parents, and its result is not checked.
	 */
	private void createDirectory(String path){
		String directoryPath= Environment.getExternalStorageDirectory().getAbsolutePath() + path;
		File dir=new File(directoryPath);
		if(!dir.exists()) {
			dir.mkdirs();
		}
	}
	
	private void startSplashTimer(){
		SplashTimer splashTimer = new SplashTimer(this, 2000,100);
		splashTimer.start();
	}
	
	
	private void createFolders(){
		createDirectory("/EmoProFile/");
		createDirectory("/Documents/");
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		setupHexagon();
		createFolders();
		startSplashTimer();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Turn on Bluetooth
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// A null adapter means the device has no Bluetooth, so nothing is tried.
		if(bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}
	}
}
