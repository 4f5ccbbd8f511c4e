package com.android.sim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.contacts.SimInfoMgr;

/**
 * Runs once DualSimSwitch has resolved the adapter type: keeps the application context for
 * SimInfoMgr and passes the SIM state, SIM info and airplane-mode broadcasts on to it.
 */
public final class SimRegistry {
    private static Context sContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        boolean first = sContext == null;
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (first) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction("android.intent.action.SIM_STATE_CHANGED");
            filter.addAction(SimInfoColumns.iccIdColumn);
            sContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    SimInfoMgr.getInstance().onActionReceived(intent.getAction());
                }
            }, filter);
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
