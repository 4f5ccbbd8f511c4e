/*
 * Maps the slot numbers of the TelephonyManagerBase contract onto the framework's own
 * subscriptions. getSubscriptionId finds the active subscription in a slot, and forSlot turns it
 * into a TelephonyManager bound to that subscription, which most per-slot queries then read.
 * putCallSlotExtra puts the slot, the subscription and the matching phone account on call intents.
 * Permission failures are caught and become the invalid id, null or false instead of being thrown.
 * The SMS centre address and the data SIM cannot be written here, so those setters always return
 * false.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.content.Intent;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.sim.AppConstants;
import com.android.sim.TelephonyManagerBase;

/**
 * Adapter 18: a phone whose framework drives several SIMs itself (SubscriptionManager, API 30+)
 * and has none of the vendor APIs. Each slot is the active subscription in it, queried through
 * the public TelephonyManager.
 */
public class SubscriptionTelephonyManager extends TelephonyManagerBase {
    private final Context context;

    public SubscriptionTelephonyManager(Context context) {
        // The application context is kept when there is one, so the adapter does not hold on to an
        // activity passed in; the given context is used only when getApplicationContext returns
        // null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The subscription in the slot, or INVALID_SUBSCRIPTION_ID when the slot has none. */
    public int getSubscriptionId(int slotId) {
        SubscriptionInfo info = null;
        // Without phone-state permission the lookup throws SecurityException; it is swallowed,
        // info stays null and the slot reads as empty.
        try {
            info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotId);
        } catch (SecurityException e) {
        }
        return info != null ? info.getSubscriptionId() : SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }

    /**
     * Puts the slot, its subscription and the calling account of that subscription on a call
     * intent, so that the call goes out on the slot.
     */
    public void putCallSlotExtra(Intent intent, int slotId) {
        // The subscription is looked up first so the loop below can match phone accounts against
        // it; the slot and subscription extras are put even when no account matches.
        int subId = getSubscriptionId(slotId);
        intent.putExtra(AppConstants.EXTRA_SLOT, slotId);
        intent.putExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, subId);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            for (PhoneAccountHandle handle : ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getCallCapablePhoneAccounts()) {
                // Every call-capable account is compared and each match overwrites the extra, so
                // when several accounts map to the subscription the last one listed wins; a
                // SecurityException from the account list leaves only the two extras above.
                if (tm.getSubscriptionId(handle) == subId) {
                    intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                }
            }
        } catch (SecurityException e) {
        }
    }

    /** The slot's TelephonyManager; the default one when the slot has no subscription. */
    private TelephonyManager forSlot(int slotId) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int subId = getSubscriptionId(slotId);
        // An empty slot, or a null from createForSubscriptionId, falls back to the default
        // TelephonyManager, so callers never get null but may then read the default subscription's
        // values.
        TelephonyManager slotTm = subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? null : tm.createForSubscriptionId(subId);
        return slotTm != null ? slotTm : tm;
    }

    @Override
    public int getPreferredDataSubscription() {
        // Turns the default data subscription id into a slot index, the reverse of the lookup in
        // getSubscriptionId.
        return SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId());
    }

    @Override
    public String getDeviceId(int slotId) {
        try {
            // The slot number is passed to getImei as well, so the IMEI follows the slot even when
            // forSlot fell back to the default manager.
            return forSlot(slotId).getImei(slotId);
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public void listen(Context context, PhoneStateListener listener, int events, int slotId) {
        // The listener is registered on the slot's subscription-bound manager; the context
        // parameter is not used, and the adapter's own context picks the manager.
        forSlot(slotId).listen(listener, events);
    }

    @Override
    public boolean setScAddress(String address, int slotId) {
        return false;
    }

    @Override
    public int getPhoneType(int slotId) {
        return forSlot(slotId).getPhoneType();
    }

    @Override
    public boolean handlePinMmi(String dialString, int slotId) {
        try {
            // The MMI string goes to the telecom service without the slot; a SecurityException
            // reports it as not handled.
            return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).handleMmi(dialString);
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public int getActivePhoneType(int slotId) {
        // No separate active type is kept: it is the slot's phone type.
        return getPhoneType(slotId);
    }

    @Override
    public String getNetworkOperator(int slotId) {
        return forSlot(slotId).getNetworkOperator();
    }

    @Override
    public boolean isNetworkRoaming(int slotId) {
        return forSlot(slotId).isNetworkRoaming();
    }

    @Override
    public boolean hasIccCard(int slotId) {
        int state = getSimState(slotId);
        // Absent and unknown both count as no card, so a slot whose state is not yet known reads
        // as empty; every other state, locked ones included, means a card.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    @Override
    public int getSimState(int slotId) {
        // Read from the default manager with the slot index rather than through forSlot, so a slot
        // without an active subscription still reports its SIM state.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState(slotId);
    }

    @Override
    public String getSimOperator(int slotId) {
        return forSlot(slotId).getSimOperator();
    }

    @Override
    public String getSimOperatorName(int slotId) {
        return forSlot(slotId).getSimOperatorName();
    }

    @Override
    public String getSubscriberId(int slotId) {
        try {
            return forSlot(slotId).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public String getLine1Number(int slotId) {
        try {
            return forSlot(slotId).getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public int getCallState(int slotId) {
        return forSlot(slotId).getCallState();
    }

    @Override
    public int getDataState(int slotId) {
        return forSlot(slotId).getDataState();
    }

    /** Apps cannot choose the data SIM on this framework. */
    @Override
    public boolean setPreferredDataSubscription(int slotId) {
        return false;
    }
}
