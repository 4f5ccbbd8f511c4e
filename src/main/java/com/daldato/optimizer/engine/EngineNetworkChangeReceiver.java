/*
 * Passes each network change broadcast to the shared NetworkMonitor, logging the intent first in
 * debug mode.
 */
package com.daldato.optimizer.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import garvorio.EngineConfig;
import garvorio.EngineLog;
import garvorio.NetworkMonitor;

public class EngineNetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Read once at class load, so later setDebug calls have no effect here.
     */
    private static final boolean debug = EngineConfig.debugMode;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (debug) {
            EngineLog.debug("NetworkChangeReceiver", "intent received: " + intent);
        }
        NetworkMonitor.getInstance(context).onReceive(context, intent);
    }
}
