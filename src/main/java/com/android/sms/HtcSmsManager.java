/*
 * Handles dual-SIM SMS operations for a platform whose SmsManager exposes extra methods ending in
 * Ext that take a phone id, and infers the slot of an incoming broadcast from its extras and
 * action. Each Ext call converts the slot to a phone id through TelephonyManagerBase, checks
 * whether the looked-up method is static, and invokes it either with no receiver or on
 * SmsManager.getDefault(). Multipart sending uses the Ext path only for slot 1, while listing,
 * deletion and copy always go through Ext. Errors become log lines and null or false results, and
 * a throwing Ext send is reported through notifySendFailed.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.tordarex.lite.utils.ReflectionUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class HtcSmsManager extends BaseSmsManager {

    /**
     * Handed to TelephonyManagerBase.getInstance for every slot-to-phone-id conversion; stays null
     * when the constructor receives null.
     */
    private Context context;

    public HtcSmsManager(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * Calls a static method reflectively with no arguments. It returns -1 when the call throws or
     * yields null, so -1 means the type is unknown.
     */
    public static int getMainPhoneType() {
        try {
            Integer ret = (Integer) ReflectionUtils.invokeStaticMethod(
                    "com.htc.service.HtcTelephonyManager", "getDefMainPhoneType", null, null);
            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            LightLog.warn("HtcSmsManager", "getDefMainPhoneType failed !", e);
        }
        return -1;
    }

    /**
     * Same scheme as getMainPhoneType for the secondary type, with the same -1 fallback.
     */
    public static int getSubPhoneType() {
        try {
            Integer ret = (Integer) ReflectionUtils.invokeStaticMethod(
                    "com.htc.service.HtcTelephonyManager", "getDefSubPhoneType", null, null);
            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            LightLog.warn("HtcSmsManager", "getDefSubPhoneType failed !", e);
        }
        return -1;
    }

    // Slot from the phone type extra; otherwise guessed from the broadcast action and PDU format.
    public static int getSlotIdByIntent(Intent intent) {
        // -1 is returned unchanged when neither the phone type nor the action gives a match.
        int slotId = -1;
        int phoneType = intent.getIntExtra("phone_type", -1);
        int oldHtcPrimary = getMainPhoneType();
        int oldHtcSecond = getSubPhoneType();
        // The phoneType != -1 guard matters when a lookup fails: a missing extra (-1) would
        // otherwise equal a failed getMainPhoneType (-1) and wrongly give slot 0. The main type is
        // tested first, so equal main and sub types resolve to 0.
        if (phoneType != -1 && phoneType == oldHtcPrimary) {
            slotId = 0;
        } else if (phoneType != -1 && phoneType == oldHtcSecond) {
            slotId = 1;
        }
        if (slotId == -1) {
            String action = intent.getAction();
            // For SMS_RECEIVED, a 3GPP-format PDU maps to slot 1 and a 3GPP2 one to slot 0; a
            // missing or other format leaves -1.
            if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
                String format = intent.getStringExtra("format");
                LightLog.debug("HtcSmsManager", "getSmsSlotIdByIntent format = " + format);
                if ("3gpp".equals(format)) {
                    slotId = 1;
                } else if ("3gpp2".equals(format)) {
                    slotId = 0;
                }
            } else if ("android.provider.Telephony.GSM_SMS_RECEIVED".equals(action)) {
                slotId = 1;
            } else if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)) {
                slotId = 0;
            } else if ("android.provider.Telephony.WAP_PUSH_GSM_RECEIVED".equals(action)) {
                slotId = 1;
            }
        }
        return slotId;

    }

    /**
     * Sends through sendMultipartTextMessageExt, whose seven parameters are the usual five, a
     * Bundle passed as null, and the phone id derived from slot.
     */
    private void sendMultipartTextViaExt(String destinationAddress, String scAddress,
                                         ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
                                         ArrayList<PendingIntent> deliveryIntents, final int slot) {
        LightLog.debug("HtcSmsManager", "in sendMultipartTextMessage_invoke slotId: " + slot);
        Class<?> cls_SmsManager = SmsUtils.classForName("android.telephony.SmsManager");
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                method = cls_SmsManager.getDeclaredMethod("sendMultipartTextMessageExt",
                        String.class, String.class, ArrayList.class, ArrayList.class,
                        ArrayList.class, Bundle.class, int.class);
            } catch (NoSuchMethodException e) {
                LightLog.error("HtcSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException slotId: "
                        + slot);
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                // Static methods are invoked with a null receiver, instance methods on
                // SmsManager.getDefault(), so either form of the Ext method works.
                boolean methodisStatic = Modifier.isStatic(method.getModifiers());
                try {
                    // The phone id lookup sits inside the try, so its failure is handled exactly
                    // like a failing invocation.
                    int phoneId = TelephonyManagerBase.getInstance(context).getPhoneId(slot);
                    if (methodisStatic) {
                        method.invoke(null, destinationAddress, scAddress, parts, sentIntents,
                                deliveryIntents, null, phoneId);
                    } else {
                        method.invoke(SmsManager.getDefault(), destinationAddress, scAddress, parts,
                                sentIntents, deliveryIntents, null, phoneId);
                    }
                } catch (Exception e) {
                    LightLog.error("HtcSmsManager", "sendMultipartTextMessage_invoke Exception slotId: " + slot);
                    // Reached only when the phone id lookup or invocation throws; a missing class
                    // or method is only logged and no sent intent is signalled.
                    notifySendFailed(sentIntents);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.debug("HtcSmsManager", "sendMultipartTextMessage_invoke method null slotId: " + slot);
            }
        } else {
            LightLog.debug("HtcSmsManager", "sendMultipartTextMessage_invoke cls_SmsManager null slotId: " + slot);
        }
    }

    @Override
    public String getOriginatingAddress(SmsMessage smsMessage, int slot) {
        return smsMessage.getOriginatingAddress();
    }

    /**
     * Reads the card through getAllMessagesFromIccExt(int) for any slot, slot 0 included,
     * converting the slot to a phone id first; it returns null on a missing method or any
     * exception.
     */
    @Override
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slot) {
        LightLog.debug("HtcSmsManager", "in getAllMessagesFromIcc slotId: " + slot);
        ArrayList<SmsMessage> messages = null;
        Class<?> cls_SmsManager = SmsUtils.classForName("android.telephony.SmsManager");
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                method = cls_SmsManager.getDeclaredMethod("getAllMessagesFromIccExt",
                        int.class);
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                boolean methodisStatic = Modifier.isStatic(method.getModifiers());
                try {
                    int phoneId = TelephonyManagerBase.getInstance(context).getPhoneId(slot);

                    if (methodisStatic) {
                        // The unchecked cast is not verified at runtime, so a null return leaves
                        // messages null.
                        messages = (ArrayList<SmsMessage>) method.invoke(null, phoneId);
                    } else {
                        messages = (ArrayList<SmsMessage>) method.invoke(SmsManager.getDefault(),
                                phoneId);
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            LightLog.debug("HtcSmsManager", "getAllMessagesFromIcc cls_SmsManager null slotId: " + slot);
        }

        return messages;
    }

    @Override
    public void sendMultipartTextMessage(String destinationAddress, String scAddress,
                                   ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
                                   ArrayList<PendingIntent> deliveryIntents, int slot) {

        LightLog.debug("HtcSmsManager", "in sendMultipartTextMessage slotId: " + slot);
        // Only slot 1 takes the reflective Ext path; every other value, e.g. 0 or -1, goes
        // straight to the default platform manager, and that call is not inside a try, so its
        // exceptions reach the caller.
        if (slot == 1) {
            sendMultipartTextViaExt(destinationAddress, scAddress, parts, sentIntents,
                    deliveryIntents, slot);
        } else {
            SmsManager.getDefault().sendMultipartTextMessage(destinationAddress, scAddress, parts,
                    sentIntents, deliveryIntents);
        }

    }

    @Override
    public int copyTextMessageToIccCard(String text, String addr, ArrayList<String> parts, int sendHesitation, long token, int slot) {
        return -1;
    }

    @Override
    public boolean deleteMessageFromIcc(int messageIndex, int slot) {
        LightLog.debug("HtcSmsManager", "in deleteMessageFromIcc slotId: " + slot + " messageIndex: "
                + messageIndex);
        boolean ret = false;
        // A negative index returns false before any reflection or phone id lookup.
        if (messageIndex >= 0) {
            Class<?> cls_SmsManager = SmsUtils.classForName("android.telephony.SmsManager");
            if (cls_SmsManager != null) {
                Method method = null;
                try {
                    method = cls_SmsManager.getDeclaredMethod(
                            "deleteMessageFromIccExt", int.class, int.class);
                } catch (NoSuchMethodException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }

                if (method != null) {
                    boolean methodisStatic = Modifier.isStatic(method.getModifiers());
                    try {
                        int phoneId = TelephonyManagerBase.getInstance(context).getPhoneId(slot);
                        if (methodisStatic) {
                            // A null Boolean from the target fails on unboxing; the catch absorbs
                            // it and ret stays false.
                            ret = (Boolean) method.invoke(null, messageIndex, phoneId);
                        } else {
                            ret = (Boolean) method.invoke(SmsManager.getDefault(), messageIndex,
                                    phoneId);
                        }
                    } catch (Exception e) {
                        if (DualSimSwitch.debugLog) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                LightLog.debug("HtcSmsManager", "deleteMessageFromIcc cls_SmsManager null slotId: " + slot);
            }
        }
        return ret;
    }

    /**
     * Copies smsc, pdu and status to the card through copyMessageToIccExt with the slot's phone id
     * appended; any failure leaves the result false.
     */
    @Override
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slot) {
        LightLog.debug("HtcSmsManager", "in copyMessageToIcc slotId: " + slot);
        boolean ret = false;
        Class<?> cls_SmsManager = SmsUtils.classForName("android.telephony.SmsManager");
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                method = cls_SmsManager.getDeclaredMethod("copyMessageToIccExt",
                        byte[].class, byte[].class, int.class, int.class);
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                boolean methodisStatic = Modifier.isStatic(method.getModifiers());
                try {
                    int phoneId = TelephonyManagerBase.getInstance(context).getPhoneId(slot);
                    if (methodisStatic) {
                        ret = (Boolean) method.invoke(null, smsc, pdu, status, phoneId);
                    } else {
                        ret = (Boolean) method.invoke(SmsManager.getDefault(),
                                smsc, pdu, status, phoneId);
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            LightLog.debug("HtcSmsManager", "copyMessageToIcc cls_SmsManager null slotId: " + slot);
        }
        return ret;
    }

    @Override
    public int getSlotIdFromIntent(Intent intent) {
        // As in the slot lookup elsewhere, -1 means absent; only then is the slot inferred from
        // the phone type, the action and the PDU format, which may itself yield -1.
        int result = intent.getIntExtra(AppConstants.EXTRA_SLOT_ID, -1);
        if (result == -1) {
            result = getSlotIdByIntent(intent);
        }
        return result;
    }

}
