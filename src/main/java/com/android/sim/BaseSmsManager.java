/*
 * Declares the per-slot SMS operations each adapter must supply and hands out one shared adapter,
 * chosen on first use by DualSimSwitch's adapter type. getIntFromIntent, protected for subclasses,
 * reads the receiving slot from a broadcast and infers it from the action and message format when
 * no slot extra is present. notifySendFailed fails every sent intent of a request with the generic
 * error code.
 */
package com.android.sim;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.android.sms.CoolpadSmsManager;
import com.android.sms.HtcSmsManager;
import com.android.sms.IccSmsManager;
import com.android.sms.MtkSmsManager;
import com.android.sms.QualcommSmsManager;
import com.android.sms.SamsungSmsManager;
import com.baidu.lightos.log.LightLog;

import com.android.sms.SubscriptionSmsManager;

import java.util.ArrayList;

public abstract class BaseSmsManager extends BaseNetworkManager {
    private static BaseSmsManager instance = null;

    public abstract int getSlotIdFromIntent(Intent intent);

    public abstract int copyTextMessageToIccCard(String smsc, String address, ArrayList<String> parts, int status, long timestamp, int slotId);

    public abstract String getOriginatingAddress(SmsMessage smsMessage, int slotId);

    public abstract ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId);

    public abstract void sendMultipartTextMessage(String destination, String serviceCenter, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int slotId);

    public abstract boolean deleteMessageFromIcc(int index, int slotId);

    public abstract boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slotId);

    /**
     * Builds the adapter on the first call whose type is listed and returns that object on every
     * later call, whatever context is passed. An unlisted type leaves instance null and returns
     * null, and the next call tries again.
     */
    public static BaseSmsManager getInstance(Context context) {
        if (instance == null) {
            switch (DualSimSwitch.getAdapterType(context)) {
                case 1:
                    instance = new IccSmsManager(context);
                    break;
                case 2:
                    instance = new MtkSmsManager(context);
                    break;
                case 3:
                    // For type 3 the class check runs first, so when MSimSmsManager loads, the
                    // DualSimSwitch vendor check is skipped. The adapter class used for type 10 is
                    // built only when that class is missing and the vendor check is true.
                    if (hasMsimSmsManager() || !DualSimSwitch.isSamsung()) {
                        instance = new QualcommSmsManager(context);
                        break;
                    } else {
                        instance = new SamsungSmsManager(context);
                        break;
                    }
                case 10:
                    instance = new SamsungSmsManager(context);
                    break;
                case 11:
                    instance = new CoolpadSmsManager(context);
                    break;
                case 12:
                    instance = new HtcSmsManager(context);
                    break;
                case 13:
                    instance = new IccSmsManager(context);
                    break;
                case 14:
                    instance = new MtkSmsManager(context);
                    break;
                case 18:
                    instance = new SubscriptionSmsManager(context);
                    break;
            }
        }
        return instance;
    }

    /**
     * Returns the key extra when it is set, treating -1 as unset because it is also the default.
     * Otherwise the slot is inferred from the action: SMS_RECEIVED with format 3gpp gives 1 and
     * with 3gpp2 gives 0. GSM_SMS_RECEIVED, SMS_RECEIVED2 and SMS_RECEIVED_2 give 1.
     * WAP_PUSH_RECEIVED gives 0 and WAP_PUSH_GSM_RECEIVED gives 1. Anything else stays -1.
     */
    protected static int getIntFromIntent(Intent intent, String key) {
        int slotId = intent.getIntExtra(key, -1);
        if (slotId != -1) {
            return slotId;
        }
        String action = intent.getAction();
        LightLog.info("BaiduSmsManager", "getSmsSlotIdByIntent action = " + action);
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
            String format = intent.getStringExtra("format");
            LightLog.info("BaiduSmsManager", "getSmsSlotIdByIntent format = " + format);
            if ("3gpp".equals(format)) {
                return 1;
            }
            if ("3gpp2".equals(format)) {
                return 0;
            }
            // slotId is still -1 here, so an unknown or missing format yields -1.
            return slotId;
        } else if ("android.provider.Telephony.GSM_SMS_RECEIVED".equals(action) || "android.provider.Telephony.SMS_RECEIVED2".equals(action) || "android.provider.Telephony.SMS_RECEIVED_2".equals(action)) {
            return 1;
        } else {
            if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
                return 0;
            }
            if ("android.provider.Telephony.WAP_PUSH_GSM_RECEIVED".equals(action)) {
                return 1;
            }
            return slotId;
        }
    }

    /**
     * True when android.telephony.MSimSmsManager can be loaded; a failed lookup leaves clazz null
     * and gives false.
     */
    private static boolean hasMsimSmsManager() {
        Class clazz = null;
        try {
            clazz = Class.forName("android.telephony.MSimSmsManager");
        } catch (Exception e) {
        }
        if (clazz != null) {
            return true;
        }
        return false;
    }

    /** Tells each sent intent that the send failed, as the radio would. */
    protected static void notifySendFailed(ArrayList<PendingIntent> sentIntents) {
        // A null list or a null entry has nobody to notify and is skipped.
        if (sentIntents == null) {
            return;
        }
        for (PendingIntent pi : sentIntents) {
            if (pi != null) {
                try {
                    // A canceled intent is ignored, so the loop still reaches the rest.
                    pi.send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                } catch (PendingIntent.CanceledException ignored) {
                }
            }
        }
    }
}
