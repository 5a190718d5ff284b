/*
 * Runs ConnectionManager's listener callbacks on the thread whose looper this handler was built
 * on, so the engine thread and the poll timer post message codes here instead of calling listeners
 * directly. Message 0 does the same work as connectDevice(0) and, on success, chains message 1 so
 * listeners refresh at once.
 */
package com.zennelor.connection;

import android.os.Handler;
import android.os.Message;

import com.zennelor.bluetooth.BluetoothBridge;

/**
 * Message codes: 0 connects device 0, 1 refreshes channel listeners, 2 reports the mental command
 * type in arg1, 3 reports the action level.
 */
class ConnectionHandler extends Handler {
    final ConnectionManager owner;

    ConnectionHandler(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                int count = BluetoothBridge.getDeviceCount();
                // The userConnected check stops a second connect attempt while a device is already
                // attached.
                if (count != 0 && !owner.userConnected) {
                    if (BluetoothBridge.connect(0)) {
                        owner.userConnected = true;
                        this.sendEmptyMessage(1);
                    }
                }
                break;
            case 1:
                owner.notifyChannels();
                break;
            case 2:
                owner.notifyCommand(msg.arg1);
                break;
            case 3:
                owner.notifyActionPower();
                break;

        }
    }
}
