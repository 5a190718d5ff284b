/*
 * Owns the app's link to the EEG engine. Construction initialises the engine once per process,
 * starts a ConnectionThread that drains engine events into the static fields, and schedules a
 * PollTask that asks for a listener refresh every 500 ms. Both background sources post message
 * codes to a ConnectionHandler, which calls notifyChannels, notifyCommand or notifyActionPower on
 * the handler's thread. StatusViewUpdater and ProfileManager read the static fields as shared
 * state, and devices are connected through BluetoothBridge, where userConnected blocks repeat
 * connects.
 */
package com.zennelor.connection;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zennelor.bluetooth.BluetoothBridge;
import com.zennelor.mentalcommandapp.ActionPowerListener;
import com.zennelor.mentalcommandapp.MentalCommandEventListener;
import com.zennelor.sdk.CustomerSecurity;
import com.zennelor.sdk.EmoEngine;
import com.zennelor.sdk.EmoHandle;
import com.zennelor.sdk.EventType;
import com.zennelor.sdk.IntPointer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ConnectionManager {

    public static EventType lastEvent;
    public static EmoHandle eventBuffer;
    public static EmoHandle emoStateHandle;
    public static IntPointer chargeLevelPointer, maxChargeLevelPointer;
    /**
     * Action code and its power, written by ConnectionThread on each IEE_EmoStateUpdated event and
     * read by notifyActionPower.
     */
    public static int currentAction = 0;
    public static float currentActionPower = 0;
    public static boolean initialized = false;
    public static boolean connected = false;
    /**
     * Contact quality per channel, filled by ConnectionThread in the order AF3, AF4, T7, T8, Pz
     * and replaced with zeros when the user is removed.
     */
    public static int[] channelQuality = new int[5];
    /**
     * Created in the constructor without a Looper, so it delivers messages on the thread that
     * constructed this manager.
     */
    Handler handler;
    Timer pollTimer;
    String logTag = "ConnectionManager";
    Context context;
    ConnectionListener listener;
    ActionPowerListener actionPowerListener;
    MentalCommandEventListener commandListener;
    private int engineId;
    /**
     * Set by a successful connect call or by IEE_UserAdded, and cleared only by IEE_UserRemoved in
     * ConnectionThread.
     */
    boolean userConnected = false;
    public static ConnectionManager instance;
    public static EmoHandle profileHandle;
    EmoHandle motionDataHandle;
    public ConnectionManager(Context context) {
        this.context = context;
        handler = new ConnectionHandler(this);
        initEngine();
    }
    /**
     * Returns the first instance built here; the context passed on later calls is ignored.
     */
    public static ConnectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectionManager(context);
        }
        return instance;
    }

    void setConnected(boolean status) {
        connected = status;
    }

    private void initEngine() {
        // The static flag guards this block, so a second instance skips it and the thread and
        // timer stay bound to the first instance; set listeners on the object that getInstance
        // returns.
        if (!initialized) {
            BluetoothBridge.init(context);
            eventBuffer = EmoEngine.createEmoEngineEvent();
            profileHandle = EmoEngine.createProfileEvent();
            emoStateHandle = EmoEngine.createEmoState();
            motionDataHandle = EmoEngine.createMotionData();
            chargeLevelPointer = EmoEngine.newIntPointer();
            maxChargeLevelPointer = EmoEngine.newIntPointer();
            engineId = EmoEngine.connect("4d43456d6f746976-7");
            Log.e(logTag, "EngineConnect "+ engineId);
            // Only success is logged; a failed security check does not stop initialisation.
            if (EmoEngine.checkSecurityCode(CustomerSecurity.zennelorFunc(EmoEngine.getSecurityCode())) == EmoEngine.edkOk) {
                Log.e(logTag, "engine success");
            }
            Thread thread = new ConnectionThread(this);
            thread.start();
            pollTimer = new Timer();
            // The first refresh comes after 500 ms and then one every 500 ms, all on the Timer's
            // own thread.
            pollTimer.schedule(new PollTask(this), 500, 500);
            initialized = true;
        }
    }

    public void notifyActionPower() {
        if (actionPowerListener != null) {
            actionPowerListener.onActionPower(currentAction, currentActionPower);
        }
    }

    public void notifyCommand(int command) {
        if (commandListener != null) {
            commandListener.onMentalCommandEvent(command);
        }
    }

    public void setListener(ConnectionListener listener){
        this.listener = listener;
    }
    public void setActionPowerListener(ActionPowerListener listener){
        this.actionPowerListener = listener;
    }

    public void setCommandListener(MentalCommandEventListener listener){
        this.commandListener = listener;
    }
    public void notifyChannels() {
        if (listener != null) {
            listener.onChannelsUpdated(channelQuality);
            listener.onEmoStateUpdated();
            listener.onDevicesChanged();
        }
    }

    /**
     * The position indexes the list from getDeviceList; nothing happens when no device is found or
     * a user is already connected.
     */
    public void connectDevice(int position){
        int count = BluetoothBridge.getDeviceCount();
        if(count != 0 && !userConnected){
            boolean result = BluetoothBridge.connect(position);
            if(result)
                userConnected = true;
        }
    }

    /**
     * Leaves userConnected set; only the IEE_UserRemoved branch of ConnectionThread clears it, so
     * a new connect call waits for that event.
     */
    public void disconnectDevice(){
        BluetoothBridge.disconnect();
    }

    public void connectSavedDevice(int position){
        int count = BluetoothBridge.getSavedDeviceCount();
        if(count != 0 && !userConnected){
            boolean result = BluetoothBridge.connectSaved(position, false);
            if(result)
                userConnected = true;
        }
    }
    public List getDeviceList(){
        int count = BluetoothBridge.getDeviceCount();
        List list = new ArrayList();
        if(count > 0){
            for(int i = 0; i < count; i++){
                list.add(BluetoothBridge.getDeviceName(i));
            }

        }
        return list;
    }

    public List getSavedDeviceList(){
        int count = BluetoothBridge.getSavedDeviceCount();
        List list = new ArrayList();
        if(count > 0){
            for(int i = 0; i < count; i++){
                list.add(BluetoothBridge.getSavedDeviceName(i));
            }

        }
        return list;
    }

}
