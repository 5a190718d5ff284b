/*
 * Runs on the Timer thread and only posts message 1, so listener refreshes happen on the handler's
 * thread.
 */
package com.zennelor.connection;

import java.util.TimerTask;

class PollTask extends TimerTask {
    final ConnectionManager owner;

    PollTask(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(1);
    }
}
