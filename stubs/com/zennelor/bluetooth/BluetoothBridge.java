/*
 * Stand-in for the headset SDK's Bluetooth side, which can't be had here. Its natives live in the
 * stand-in engine library (stubs/native/edk.c), which lists the devices of the headset file named
 * by EDK_HEADSET and attaches the one picked. Loading this class loads that library for the whole
 * SDK, edkJavaJNI included.
 */
package com.zennelor.bluetooth;

import android.content.Context;

public class BluetoothBridge {
	static {
		System.loadLibrary("edk");
	}

	/** Nothing to set up beyond loading the library, which the first call does. */
	public static void init(Context context) {
	}

	public static native int getDeviceCount();

	public static native String getDeviceName(int index);

	public static native boolean connect(int index);

	public static native void disconnect();

	public static native int getSavedDeviceCount();

	public static native String getSavedDeviceName(int index);

	public static native boolean connectSaved(int index, boolean remember);
}
