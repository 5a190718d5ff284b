/*
 * Drains engine events on a background thread that never exits, turning each one into updates of
 * ConnectionManager's static fields and, for changes that listeners see, messages to the manager's
 * handler. User added and user removed events set the connection flags. State updates refresh
 * channel contact quality, the current action and its power, then post message 3. Mental command
 * events post message 2 with the command type.
 */
package com.zennelor.connection;

import android.util.Log;

import com.zennelor.sdk.EegChannel;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.EventType;

class ConnectionThread extends Thread {
    final ConnectionManager owner;
    ConnectionThread(ConnectionManager owner){
        this.owner = owner;
    }
    public void run(){
        super.run();
        // Polls every 5 ms; any exception is printed and the loop goes on, so one bad event does
        // not stop event handling.
        while(true){
            try {
                // eventBuffer is shared and the next event overwrites it, so the mental command
                // type is read here and posted with message 2.
                if (EmoEngine.getNextEvent(ConnectionManager.eventBuffer) == EmoEngine.edkOk) {
                    ConnectionManager.lastEvent = EmoEngine.getEventType(ConnectionManager.eventBuffer);
                    // Sets both the static connected flag read by StatusViewUpdater and the
                    // instance flag that blocks further connect calls.
                    if (ConnectionManager.lastEvent == EventType.IEE_UserAdded) {
                        owner.setConnected(true);
                        owner.userConnected = true;
                        Log.e(owner.logTag, "Connected");
                    }
                    if (ConnectionManager.lastEvent == EventType.IEE_UserRemoved) {
                        owner.setConnected(false);
                        owner.userConnected = false;
                        // Replaces the shared array with a new zeroed one, so the next refresh
                        // reports 0 for all five channels.
                        ConnectionManager.channelQuality = new int[5];
                        for (int i = 0; i < ConnectionManager.channelQuality.length; i++) {
                            ConnectionManager.channelQuality[i] = 0;
                        }
                        Log.e(owner.logTag, "Disconnected");
                    }
                    if (ConnectionManager.lastEvent == EventType.IEE_EmoStateUpdated) {
                        // Copies the state out of eventBuffer into emoStateHandle, which
                        // StatusViewUpdater later reads for the battery level.
                        EmoEngine.getEmoState(ConnectionManager.eventBuffer, ConnectionManager.emoStateHandle);
                        ConnectionManager.channelQuality[4] = EmoEngine.getContactQuality(ConnectionManager.emoStateHandle, EegChannel.IEE_CHAN_Pz).getValue();
                        ConnectionManager.channelQuality[3] = EmoEngine.getContactQuality(ConnectionManager.emoStateHandle, EegChannel.IEE_CHAN_T8).getValue();
                        ConnectionManager.channelQuality[2] = EmoEngine.getContactQuality(ConnectionManager.emoStateHandle, EegChannel.IEE_CHAN_T7).getValue();
                        ConnectionManager.channelQuality[1] = EmoEngine.getContactQuality(ConnectionManager.emoStateHandle, EegChannel.IEE_CHAN_AF4).getValue();
                        ConnectionManager.channelQuality[0] = EmoEngine.getContactQuality(ConnectionManager.emoStateHandle, EegChannel.IEE_CHAN_AF3).getValue();
                        // Message 3 passes the current action code and its power to the
                        // ActionPowerListener.
                        ConnectionManager.currentAction = EmoEngine.getCurrentAction(ConnectionManager.emoStateHandle).getValue();
                        ConnectionManager.currentActionPower = EmoEngine.getCurrentActionPower(ConnectionManager.emoStateHandle);
                        owner.handler.sendEmptyMessage(3);
                    }
                    if (ConnectionManager.lastEvent == EventType.IEE_MentalCommandEvent) {
                        int commandType = EmoEngine.getMentalCommandEventType(ConnectionManager.eventBuffer).getValue();
                        // arg1 carries the command type, which ConnectionHandler reads for message
                        // 2; arg2 is set to 0.
                        owner.handler.sendMessage(owner.handler.obtainMessage(2, commandType, 0));
                    }
                }
                sleep(5);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
};
