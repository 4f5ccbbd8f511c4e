/*
 * Keeps one application context in a static field and hangs SIM broadcast handling on it. init
 * stores the context and registers one receiver when the context is new. It then records the
 * current cards at once, on every call. On a SIM state broadcast the receiver rewrites the SIM
 * table first and then forwards the action to SimInfoMgr, so the manager always reads an already
 * updated table.
 */
package com.android.sim;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.contacts.SimInfoMgr;

/**
 * Runs once DualSimSwitch has resolved the adapter type: keeps the application context for
 * SimInfoMgr and passes the SIM state, SIM info and airplane-mode broadcasts on to it. The SIM
 * table follows the cards in the phone from then on.
 */
public final class SimRegistry {
    /**
     * Null until the first init. Written only by init and read by the receiver, saveSimCards calls
     * and getContext.
     */
    private static Context sContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // The application context is preferred, so the static field and the receiver do not keep
        // an activity alive.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // the first init of the application (of the process) registers the receiver
        boolean first = sContext != app;
        sContext = app;
        if (first) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction("android.intent.action.SIM_STATE_CHANGED");
            filter.addAction(SimInfoColumns.simInfoChangedAction);
            sContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if ("android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                        saveSimCards(sContext);
                    }
                    // All three registered actions are forwarded, airplane mode included; only SIM
                    // state changes refresh the table here.
                    SimInfoMgr.getInstance().onActionReceived(intent.getAction());
                }
            }, filter);
        }
        // Runs on every init, including repeated ones, so the table matches the cards at that
        // moment.
        saveSimCards(sContext);
    }

    /**
     * Records each ready SIM in the SIM table by its card id, with its slot and operator code
     * (SimInfo shows the carrier's name for it); the row of a slot that holds no ready SIM any
     * more goes back to slot -1.
     */
    static void saveSimCards(Context context) {
        TelephonyManagerBase tm = TelephonyManagerBase.getInstance(context);
        // Slot 1 is checked only when DualSimSwitch.isDualCard is true.
        for (int slot = 0; slot < (DualSimSwitch.isDualCard ? 2 : 1); slot++) {
            SubscriptionInfo card = null;
            try {
                // A missing permission is swallowed, leaving card null, so that slot is treated as
                // empty and cleared below.
                card = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot);
            } catch (SecurityException e) {
            }
            if (tm != null && card != null && card.getIccId() != null
                    && tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY) {
                SimInfo.saveIccId(context, card.getIccId(), slot, tm.getSimOperator(slot));
            } else {
                // Only rows still marked with this slot are moved to -1, and the rows themselves
                // are kept. When tm is null every checked slot is cleared.
                ContentValues values = new ContentValues();
                values.put("slot", -1);
                context.getContentResolver().update(SimInfoColumns.CONTENT_URI, values, "slot = ?",
                        new String[] { String.valueOf(slot) });
            }
        }
    }

    /**
     * Returns null before init has stored a context.
     */
    public static Context getContext() {
        return sContext;
    }
}
