/*
 * Callbacks that ConnectionManager.notifyChannels fires together, in declaration order, on each
 * refresh.
 */
package com.zennelor.connection;

public interface ConnectionListener {
    void onChannelsUpdated(int[] channelData);

    void onEmoStateUpdated();

    void onDevicesChanged();
}
