/*
 * Reacts to boot, SIM-state and phonebook-ready broadcasts by refreshing the contact list filter
 * or starting the SIM contacts service for a slot. For SIM-state changes it reads the state from
 * the "ss" extra and the slot from a flavour-specific extra. It updates the filter controller's
 * SIM flags only when the filtered account names that same slot, then picks an action by state.
 * The static helpers get their intents from SIMContactsService, and the two load helpers do
 * nothing unless SIM contacts are enabled in the application.
 */
package com.baidu.contacts.sim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.util.Log;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListFilterController;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.util.ContactPhotoManager;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.ContactsApplication;

public class SimReceiver extends BroadcastReceiver {
    /**
     * Reads the slot from whichever extra the dual-SIM flavour uses; single-SIM builds always
     * report slot 0.
     */
    private int getSlotId(Intent intent) {
        if (SimFeatures.simEnabled) {
            if (SimFeatures.slotIdExtraEnabled) {
                return intent.getIntExtra("simId", 0);
            } else if (SimFeatures.subscriptionExtraEnabled) {
                return intent.getIntExtra("subscription", 0);
            }
            // Any other multi-SIM phone: the framework names the card's slot.
            return intent.getIntExtra(SubscriptionManager.EXTRA_SLOT_INDEX, 0);
        }
        return 0;
    }

    /**
     * Maps a filter account name to a slot: "SIM" and "SIM1" give 0, "SIM2" gives 1, and anything
     * else, including null, gives -1, which matches neither slot 0 nor 1.
     */
    private int getSlotIdByName(String con) {
        int slotId = -1;
        if ("SIM".equals(con) || "SIM1".equals(con)) {
            slotId = 0;
        } else if ("SIM2".equals(con)) {
            slotId = 1;
        }
        return slotId;
    }

    public static void startSimLoad(Context context) {
        if (ContactsApplication.getInstance().isSimContactsEnabled()) {
            context.startService(SIMContactsService.createReloadIntent(context));
        }
    }

    /**
     * The loading toast is shown before the service starts, and both are skipped when SIM contacts
     * are disabled.
     */
    public static void restartSimLoad(Context context, int slotId) {
        if (ContactsApplication.getInstance().isSimContactsEnabled()) {
            SIMContactsService.showLoadingToast(context);
            context.startService(SIMContactsService.createLoadingIntent(context, slotId));
        }
    }

    /**
     * Unlike the two helpers above, this one does not check isSimContactsEnabled.
     */
    public static void startSimServiceForSlot(Context context, int slotId) {
        context.startService(SIMContactsService.createClearCacheIntent(context, slotId));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LightLog.info("SimReceiver", "onReceive action=" + action);
        int slotId;
        if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            // Not an else branch: after the font check, the action is still tested against the
            // cases below.
            ContactPhotoManager.getInstance().requestFontCheck();
        }
        if ("android.intent.action.SIM_STATE_CHANGED".equals(action)
                || "android.intent.action.SIM_STATE_CHANGED_EXTEND".equals(action)
                || "com.htc.intent.action.SIM_STATE_CHANGED_EXT".equals(action)) {
            String state = intent.getStringExtra("ss");
                slotId = getSlotId(intent);
            LightLog.info("SimReceiver", "onReceive state=" + state + " slotId="
                    + slotId);
                ContactListFilterController cl = ContactListFilterController.getInstance(context);
                ContactListFilter filter = cl.getFilter();
                // Stays -1 when there is no filter, so none of the three shown-slot branches below
                // fire.
                int showSlot = -1;
                if (filter != null) {
                    showSlot = getSlotIdByName(filter.accountName);
                }
	                if (showSlot == slotId && "ABSENT".equals(state)) {
	                     // The absent handling runs on a new thread rather than on the thread
	                     // calling onReceive.
	                     new Thread(new SimAbsentRunnable(this, cl)).start();
	                } else if (showSlot == slotId && "UNKNOWN".equals(state)) {
	                     cl.setSimUnknown(true);
	                } else if (showSlot == slotId && "READY".equals(state)) {
	                     cl.setSimUnknown(false);
	                     cl.setSimReady(true);
                }
	                // This check runs whichever slot is shown. For example, ABSENT on the shown
	                // slot both starts the absent thread and notifies a filter change.
	                if ("NOT_READY".equals(state)
	                        || "ABSENT".equals(state)
	                        || "UNKNOWN".equals(state)
	                        || "CARD_DEACTIVATED".equals(state)) {
                    ContactListFilterController.getInstance(context).notifyFilterChanged();
                } else if ("sim_refresh".equals(state)) {
                    // The clear-cache intent is started before the loading intent; the loading
                    // helper adds the enabled check and the toast.
                    startSimServiceForSlot(context, slotId);
                    restartSimLoad(context, slotId);
                } else if ("LOADED".equals(state)) {
                    boolean availableSlot = SimCardUtils.isSimReadyForLoad(context, slotId);
                 LightLog.info("SimReceiver", "slotId=" + slotId + ", ready : " + availableSlot);
                    // The flag written by SimLoadThread after a load. When set, the slot is
                    // cleared before reloading; a slot that is not ready gets neither.
                    boolean importFlag = SubContactsUtils.getSimFlag(context, slotId);
                    if (availableSlot) {
                        if (importFlag) {
                            startSimServiceForSlot(context, slotId);
                        }
                        restartSimLoad(context, slotId);
                    }
                }
            } else if (SimCardUtils.SIM_ACCOUNT_TYPE.equals(action)) {
            // Reads only the "simId" extra, whatever the flavour, and falls back to -10 when it is
            // absent.
            slotId = intent.getIntExtra("simId", -10);
	            boolean ready_sim = SimCardUtils.isSimReadyForLoad(context, slotId);
	            Log.d("SimReceiver", "PHB ready changed sim ready=" + ready_sim
	                    + ", slotId=" + slotId);
                boolean importFlag = SubContactsUtils.getSimFlag(context, slotId);
                if (ready_sim) {
                    if (importFlag) {
                        startSimServiceForSlot(context, slotId);
                    }
                    restartSimLoad(context, slotId);
                }
            } else if ("android.intent.action.ACTION_SHUTDOWN_IPO".equals(action)
                    || "android.intent.action.ACTION_QUICKBOOT_SHUTDOWN".equals(action)) {
            } else if ("android.intent.action.AIRPLANE_MODE".equals(action)) {}
    }
}
