/*
 * Routes each SMS call to a per-slot SmsManager. The slot is turned into a subscription id through
 * SubscriptionTelephonyManager, and the default SmsManager stands in when the slot has none. Only
 * multipart sending and raw PDU copying reach the platform. Text copying returns -1, listing
 * returns an empty list and deleting returns false, without calling anything.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.TelephonyManagerBase;
import com.android.telephony.dual.SubscriptionTelephonyManager;

import java.util.ArrayList;

/**
 * Adapter 18: sends through the SmsManager of the slot's subscription, and copies a message onto
 * the slot's SIM through it. The SIM's messages are listed and deleted through the phone's SMS
 * provider (sms/icc, sms/icc2), so those calls here find and delete nothing.
 */
public class SubscriptionSmsManager extends BaseSmsManager {
    /**
     * Used only to look up the TelephonyManagerBase instance for each slot.
     */
    private final Context context;

    public SubscriptionSmsManager(Context context) {
        this.context = context;
    }

    /** The slot's SmsManager; the default one when the slot has no subscription. */
    public SmsManager getSmsManager(int slotId) {
        // The cast requires TelephonyManagerBase to hand out a SubscriptionTelephonyManager for
        // this context; any other type throws ClassCastException.
        int subId = ((SubscriptionTelephonyManager) TelephonyManagerBase.getInstance(context)).getSubscriptionId(slotId);
        return subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? SmsManager.getDefault()
                : SmsManager.getSmsManagerForSubscriptionId(subId);
    }

    @Override
    public int getSlotIdFromIntent(Intent intent) {
        // -1 marks the EXTRA_SLOT_ID extra as absent, in which case the slot is read from
        // EXTRA_SLOT instead.
        int slotId = intent.getIntExtra(AppConstants.EXTRA_SLOT_ID, -1);
        return slotId != -1 ? slotId : getIntFromIntent(intent, AppConstants.EXTRA_SLOT);
    }

    @Override
    public int copyTextMessageToIccCard(String smsc, String address, ArrayList<String> parts, int status, long timestamp, int slotId) {
        return -1;
    }

    @Override
    public String getOriginatingAddress(SmsMessage smsMessage, int slotId) {
        // The slot plays no part: the address comes from the message itself.
        return smsMessage.getOriginatingAddress();
    }

    @Override
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId) {
        return new ArrayList<SmsMessage>();
    }

    @Override
    public void sendMultipartTextMessage(String destination, String serviceCenter, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int slotId) {
        // Everything is passed through unchanged to the slot's SmsManager, which owns the parts
        // and intent lists from here on.
        getSmsManager(slotId).sendMultipartTextMessage(destination, serviceCenter, parts, sentIntents, deliveryIntents);
    }

    @Override
    public boolean deleteMessageFromIcc(int index, int slotId) {
        return false;
    }

    @Override
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slotId) {
        try {
            // A missing permission is reported as false, the same result as a copy that fails.
            return getSmsManager(slotId).copyMessageToIcc(smsc, pdu, status);
        } catch (SecurityException e) {
            return false;
        }
    }
}
