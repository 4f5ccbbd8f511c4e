package com.android.sim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.contacts.SimInfoMgr;
import com.baidu.contacts.sim.SimFeatures;

/**
 * Runs once DualSimSwitch has resolved the adapter type: keeps the application context for
 * SimInfoMgr, sets SimFeatures from what was found, and passes SIM and airplane-mode broadcasts on.
 */
public final class SimRegistry {
    private static Context sContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        boolean first = sContext == null;
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SimFeatures.simEnabled = DualSimSwitch.isDualCard;
        SimFeatures.multiSim = DualSimSwitch.isDualCard;
        SimFeatures.USE_SLOT_EXTRA = DualSimSwitch.isDualCard;
        SimFeatures.slotIdExtraEnabled = DualSimSwitch.mtkDualCard;
        SimFeatures.subscriptionExtraEnabled = DualSimSwitch.qcomDualCard;
        if (first) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction("android.intent.action.SIM_STATE_CHANGED");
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
