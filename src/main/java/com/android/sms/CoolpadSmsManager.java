/*
 * Routes dual-SIM SMS operations (multipart send, ICC listing, deletion and copy) either to the
 * vendor CPSmsManager class or to android.telephony.SmsManager, calling the SMS manager methods
 * through reflection. The constructor records in static state whether CPSmsManager exists and, if
 * it does, resolves a phone id for slots 0 and 1 through PhoneModeManager. These statics are
 * shared by all instances and rewritten by each construction. Each public operation picks a method
 * name, a class and a slot or phone id, then passes them to a private invoke helper that looks up
 * the overload whose parameters match and calls it on the class's default instance. Failures are
 * swallowed: helpers log, print stack traces only when DualSimSwitch.debugLog is set, and return
 * null or false.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.telephony.dual.ReflectionUtils;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CoolpadSmsManager extends BaseSmsManager {

    private Context context;
    /**
     * Static, so every new instance overwrites it for all others; it selects both the target class
     * and which overload the invoke helpers look up.
     */
    private static boolean cpAvailable = false;
    /**
     * -1 means not resolved yet. resolvePhoneId never returns -1, so once an id is stored the lazy
     * refill checks in the public operations stay false.
     */
    private static int cpPhoneIdSlot0 = -1;
    private static int cpPhoneIdSlot1 = -1;

    public CoolpadSmsManager(Context context) {
        if (context != null) {
            this.context = context;
        }
        // A false result leaves both cached phone ids untouched, so they keep -1 or whatever an
        // earlier instance stored.
        cpAvailable = ReflectionUtils.isClassAvailable("com.yulong.android.telephony.CPSmsManager");
        if (cpAvailable) {
            // Resolved eagerly here so later send, delete and copy calls normally skip the
            // reflective PhoneModeManager lookup.
            cpPhoneIdSlot0 = resolvePhoneId(0);
            cpPhoneIdSlot1 = resolvePhoneId(1);
        }
        LightLog.debug("CoolpadSmsManager", " bCPTM : " + cpAvailable);
    }

    /**
     * Returns the ICC message list, or null when the class is missing, no matching overload exists
     * or the call throws. With cpAvailable the one-int overload is always used; otherwise slot 1
     * uses getAllMessagesFromIcc(int) with 1, and any other slot uses the no-argument overload,
     * which takes no slot at all.
     */
    private ArrayList<SmsMessage> invokeGetAllMessages(final int slot, String methodName,
                                                       String className) {

        ArrayList<SmsMessage> messages = null;

        // A null class skips the lookup entirely, so the method returns null after logging.
        Class<?> cls_SmsManager = SmsUtils.classForName(className);
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                if (cpAvailable) {
                    method = cls_SmsManager.getDeclaredMethod(methodName, int.class);
                } else {
                    if (1 == slot) {
                        method = cls_SmsManager.getDeclaredMethod(methodName, int.class);
                    } else {
                        method = cls_SmsManager.getDeclaredMethod(methodName);
                    }
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                try {
                    if (cpAvailable) {
                        // The unchecked cast is not verified at runtime; a null return passes
                        // through as null, and other invocation errors are caught below.
                        messages = (ArrayList<SmsMessage>) method.invoke(
                                ReflectionUtils.getDefaultInstance(className), slot);
                    } else {
                        if (1 == slot) {
                            messages = (ArrayList<SmsMessage>) method.invoke(
                                    ReflectionUtils.getDefaultInstance(className), slot);
                        } else {
                            messages = (ArrayList<SmsMessage>) method.invoke(ReflectionUtils
                                    .getDefaultInstance(className));
                        }
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            LightLog.debug("CoolpadSmsManager", "getAllMessagesFromIcc_invoke cls_SmsManager null slotId: " + slot);
        }

        return messages;
    }

    /**
     * Sends through the chosen overload and returns nothing, so lookup and invocation failures
     * reach callers only as log lines. With cpAvailable the trailing int is a phone id, not a
     * slot; without it, slot 1 selects the six-parameter overload and any other slot the
     * five-parameter one.
     */
    @SuppressWarnings("unchecked")
    private void invokeSendMultipartText(String destinationAddress, String scAddress,
                                         ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
                                         ArrayList<PendingIntent> deliveryIntents, final int slot,
                                         String methodName, String className) {
        LightLog.debug("CoolpadSmsManager", "in sendMultipartTextMessage_invoke slotId: " + slot + " bCPTM: "
                + cpAvailable);
        Class<?> cls_SmsManager = SmsUtils.classForName(className);
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                if (cpAvailable) {
                    // The same six-parameter signature is looked up for either slot, because the
                    // trailing int already identifies the target.
                    method = cls_SmsManager.getDeclaredMethod(methodName, String.class, String.class,
                            ArrayList.class, ArrayList.class, ArrayList.class, int.class);
                } else {
                    if (1 == slot) {
                        method = cls_SmsManager.getDeclaredMethod(methodName, String.class,
                                String.class, ArrayList.class, ArrayList.class,
                                ArrayList.class, int.class);
                    } else {
                        method = cls_SmsManager.getDeclaredMethod(methodName, String.class,
                                String.class, ArrayList.class, ArrayList.class,
                                ArrayList.class);
                    }
                }
            } catch (NoSuchMethodException e) {
                LightLog.error("CoolpadSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException slotId: "
                        + slot + " bCPTM: " + cpAvailable);
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                try {
                    if (cpAvailable) {
                        // The receiver comes from ReflectionUtils.getDefaultInstance for the named
                        // class, not from android.telephony.SmsManager.getDefault().
                        method.invoke(ReflectionUtils.getDefaultInstance(className),
                                destinationAddress, scAddress, parts, sentIntents, deliveryIntents,
                                slot);
                    } else {
                        if (1 == slot) {
                            method.invoke(ReflectionUtils.getDefaultInstance(className),
                                    destinationAddress, scAddress, parts, sentIntents,
                                    deliveryIntents, slot);
                        } else {
                            method.invoke(ReflectionUtils.getDefaultInstance(className),
                                    destinationAddress, scAddress, parts, sentIntents,
                                    deliveryIntents);
                        }
                    }
                } catch (Exception e) {
                    LightLog.error("CoolpadSmsManager", "sendMultipartTextMessage_invoke Exception slotId: " + slot
                            + " bCPTM: " + cpAvailable);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.debug("CoolpadSmsManager", "sendMultipartTextMessage_invoke method null slotId: " + slot);
            }
        } else {
            LightLog.debug("CoolpadSmsManager", "sendMultipartTextMessage_invoke cls_SmsManager null slotId: " + slot);
        }
    }

    /**
     * Returns false without any reflection when messageIndex is negative. Otherwise it looks up
     * (int, int) for cpAvailable or slot 1 and (int) for other slots, and returns the target's
     * boolean result.
     */
    private boolean invokeDeleteMessage(int messageIndex, final int slot, String methodName,
                                        String className) {
        boolean ret = false;
        if (messageIndex >= 0) {
            Class<?> cls_SmsManager = SmsUtils.classForName(className);
            if (cls_SmsManager != null) {
                Method method = null;
                try {
                    if (cpAvailable) {
                        method = cls_SmsManager.getDeclaredMethod(methodName, int.class, int.class);
                    } else {
                        if (1 == slot) {
                            method = cls_SmsManager.getDeclaredMethod(methodName, int.class,
                                    int.class);
                        } else {
                            method = cls_SmsManager.getDeclaredMethod(methodName, int.class);
                        }
                    }
                } catch (NoSuchMethodException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }

                if (method != null) {
                    try {
                        if (cpAvailable) {
                            // If the target returns null, unboxing into ret throws a
                            // NullPointerException, which the catch below absorbs, leaving ret
                            // false.
                            ret = (Boolean) method.invoke((ReflectionUtils
                                    .getDefaultInstance(className)), messageIndex, slot);
                        } else {
                            if (1 == slot) {
                                ret = (Boolean) method.invoke((ReflectionUtils
                                        .getDefaultInstance(className)), messageIndex, slot);
                            } else {
                                ret = (Boolean) method.invoke((ReflectionUtils
                                        .getDefaultInstance(className)), messageIndex);
                            }
                        }
                    } catch (Exception e) {
                        if (DualSimSwitch.debugLog) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                LightLog
                        .debug("CoolpadSmsManager", "deleteMessageFromIcc_invoke cls_SmsManager null slotId: " + slot);
            }
        }

        return ret;
    }

    /**
     * Copies a PDU with its SMSC bytes and status onto the card. The overload gains a trailing int
     * for cpAvailable or slot 1; for other slots status is the last argument. It returns false on
     * a missing class or method, a throwing call or a null result.
     */
    private boolean invokeCopyMessage(byte[] smsc, byte[] pdu, int status, final int slot,
                                      String methodName, String className) {
        boolean ret = false;
        Class<?> cls_SmsManager = SmsUtils.classForName(className);
        if (cls_SmsManager != null) {
            Method method = null;
            try {
                // With cpAvailable the trailing int carries the phone id passed in as slot.
                if (cpAvailable) {
                    method = cls_SmsManager.getDeclaredMethod(methodName, byte[].class, byte[].class,
                            int.class, int.class);
                } else {
                    if (1 == slot) {
                        method = cls_SmsManager.getDeclaredMethod(methodName, byte[].class,
                                byte[].class, int.class, int.class);
                    } else {
                        method = cls_SmsManager.getDeclaredMethod(methodName, byte[].class,
                                byte[].class, int.class);
                    }
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }

            if (method != null) {
                try {
                    if (cpAvailable) {
                        ret = (Boolean) method.invoke(ReflectionUtils.getDefaultInstance(className),
                                smsc, pdu, status, slot);
                    } else {
                        if (1 == slot) {
                            ret = (Boolean) method.invoke(
                                    ReflectionUtils.getDefaultInstance(className), smsc, pdu,
                                    status, slot);
                        } else {
                            ret = (Boolean) method.invoke(
                                    ReflectionUtils.getDefaultInstance(className), smsc, pdu, status);
                        }
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.debug("CoolpadSmsManager", "copyMessageToIcc_invoke method null slotId: " + slot);
            }
        } else {
            LightLog.debug("CoolpadSmsManager", "copyMessageToIcc_invoke cls_SmsManager null slotId: " + slot);
        }
        return ret;
    }

    // Maps a SIM slot to the Coolpad phone id; falls back to 1 when it cannot be resolved.
    private int resolvePhoneId(final int slot) {
        // -1 is a sentinel: any failure in class loading, lookup, invocation or unboxing below
        // leaves it, and it is then replaced by 1. If resolution fails for both slots, both cached
        // ids end up as 1.
        int id = -1;
        try {
            // Loaded with Class.forName instead of SmsUtils.classForName, so a missing class
            // surfaces as ClassNotFoundException and is handled by the catch.
            Class<?> _PhoneModeManager = Class
                    .forName("com.yulong.android.internal.telephony.PhoneModeManager");
            Method _method = _PhoneModeManager.getDeclaredMethod("convertSlotIdToPhoneId",
                    (new Class[]{int.class}));
            // A null return would fail when unboxed into int; that exception is caught too, so id
            // keeps -1.
            id = (Integer) _method.invoke(
                    ReflectionUtils
                            .getDefaultInstance("com.yulong.android.internal.telephony.PhoneModeManager"),
                    slot);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        id = ((id == -1) ? 1 : id);
        return id;
    }

    @Override
    public String getOriginatingAddress(SmsMessage smsMessage, int slot) {
        // The slot is not used; the address is read straight from the message.
        return smsMessage.getOriginatingAddress();
    }

    @Override
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slot) {
        LightLog.debug("CoolpadSmsManager", "in getAllMessagesFromIcc slotId: " + slot);
        ArrayList<SmsMessage> messages = null;
        if (cpAvailable) {
            // No ICC listing through the Coolpad manager; the result stays null.
        } else {
            // Without cpAvailable, slot 1 keeps its value and every other slot is coerced to 0;
            // for example, slot 2 or -1 reads through the no-slot overload.
            if (1 == slot) {
                messages = invokeGetAllMessages(slot, "getAllMessagesFromIcc", "android.telephony.SmsManager");
            } else {
                messages = invokeGetAllMessages(0,
                        "getAllMessagesFromIcc",
                        "android.telephony.SmsManager");
            }
        }
        return messages;
    }

    @Override
    public void sendMultipartTextMessage(String destinationAddress, String scAddress, ArrayList<String> parts,
                                   ArrayList<PendingIntent> sentIntents,
                                   ArrayList<PendingIntent> deliveryIntents, int slot) {

        LightLog.debug("CoolpadSmsManager", "in sendMultipartTextMessage slotId: " + slot + " bCPTM: "
                + cpAvailable);
        // With cpAvailable the send goes to sendDualMultipartTextMessage on CPSmsManager, and the
        // cached phone id replaces the slot number.
        if (cpAvailable) {
            if (1 == slot) {
                // Refills the cache when still -1, e.g. when construction skipped resolution;
                // after this runs the id is never -1 again.
                if (cpPhoneIdSlot1 == -1) {
                    cpPhoneIdSlot1 = resolvePhoneId(1);
                }
                invokeSendMultipartText(destinationAddress, scAddress, parts,
                        sentIntents, deliveryIntents, cpPhoneIdSlot1,
                        "sendDualMultipartTextMessage", "com.yulong.android.telephony.CPSmsManager");
            } else {
                // Any slot other than 1, including negative values, is treated as slot 0 and uses
                // cpPhoneIdSlot0.
                if (cpPhoneIdSlot0 == -1) {
                    cpPhoneIdSlot0 = resolvePhoneId(0);
                }
                invokeSendMultipartText(destinationAddress, scAddress, parts,
                        sentIntents, deliveryIntents, cpPhoneIdSlot0,
                        "sendDualMultipartTextMessage",
                        "com.yulong.android.telephony.CPSmsManager");
            }
        } else {
            // Platform path: slot 1 is passed through and picks the overload with a trailing int;
            // any other slot becomes 0, which picks the plain five-argument
            // sendMultipartTextMessage.
            if (1 == slot) {
                invokeSendMultipartText(destinationAddress, scAddress, parts,
                        sentIntents, deliveryIntents, slot,
                        "sendMultipartTextMessage", "android.telephony.SmsManager");
            } else {
                invokeSendMultipartText(destinationAddress, scAddress, parts,
                        sentIntents, deliveryIntents, 0,
                        "sendMultipartTextMessage",
                        "android.telephony.SmsManager");
            }
        }
    }

    @Override
    public int copyTextMessageToIccCard(String text, String addr, ArrayList<String> parts, int sendHesitation,
                               long token, int slot) {
        return -1;
    }

    /**
     * Returns whatever invokeDeleteMessage reports; a negative messageIndex yields false on every
     * branch, since the helper checks it before any reflection.
     */
    @Override
    public boolean deleteMessageFromIcc(int messageIndex, int slot) {
        LightLog.debug("CoolpadSmsManager", "in deleteMessageFromIcc slotId: " + slot + " messageIndex: "
                + messageIndex);
        boolean ret = false;
        // The vendor method is deleteDualMessageFromIcc with the cached phone id; the platform
        // path uses deleteMessageFromIcc with slot 1 or 0.
        if (cpAvailable) {
            if (1 == slot) {
                if (cpPhoneIdSlot1 == -1) {
                    cpPhoneIdSlot1 = resolvePhoneId(1);
                }
                ret = invokeDeleteMessage(messageIndex, cpPhoneIdSlot1,
                        "deleteDualMessageFromIcc", "com.yulong.android.telephony.CPSmsManager");
            } else {
                if (cpPhoneIdSlot0 == -1) {
                    cpPhoneIdSlot0 = resolvePhoneId(0);
                }
                ret = invokeDeleteMessage(messageIndex, cpPhoneIdSlot0,
                        "deleteDualMessageFromIcc", "com.yulong.android.telephony.CPSmsManager");
            }
        } else {
            if (1 == slot) {
                ret = invokeDeleteMessage(messageIndex, slot, "deleteMessageFromIcc",
                        "android.telephony.SmsManager");
            } else {
                ret = invokeDeleteMessage(messageIndex, 0,
                        "deleteMessageFromIcc",
                        "android.telephony.SmsManager");
            }
        }
        return ret;
    }

    /**
     * Routes the copy like the other operations; smsc, pdu and status are passed through unchanged
     * and only the trailing id differs per branch.
     */
    @Override
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slot) {
        LightLog.debug("CoolpadSmsManager", "in copyMessageToIcc slotId: " + slot);
        boolean ret = false;
        // With cpAvailable the target is copyDualMessageToIcc and the trailing int is the cached
        // phone id for the slot.
        if (cpAvailable) {
            if (1 == slot) {
                if (cpPhoneIdSlot1 == -1) {
                    cpPhoneIdSlot1 = resolvePhoneId(1);
                }
                ret = invokeCopyMessage(smsc, pdu, status, cpPhoneIdSlot1,
                        "copyDualMessageToIcc", "com.yulong.android.telephony.CPSmsManager");
            } else {
                if (cpPhoneIdSlot0 == -1) {
                    cpPhoneIdSlot0 = resolvePhoneId(0);
                }
                ret = invokeCopyMessage(smsc, pdu, status, cpPhoneIdSlot0,
                        "copyDualMessageToIcc", "com.yulong.android.telephony.CPSmsManager");
            }
        } else {
            if (1 == slot) {
                ret = invokeCopyMessage(smsc, pdu, status, slot,
                        "copyMessageToIcc", "android.telephony.SmsManager");
            } else {
                ret = invokeCopyMessage(smsc, pdu, status, 0,
                        "copyMessageToIcc", "android.telephony.SmsManager");
            }
        }
        return ret;
    }

    @Override
    public int getSlotIdFromIntent(Intent intent) {
        // -1 is used as the missing marker, so an extra explicitly holding -1 also falls through
        // to the "simSlot" lookup in the base class helper.
        int result = intent.getIntExtra(AppConstants.EXTRA_SLOT_ID, -1);
        if (result == -1) {
            result = getIntFromIntent(intent, "simSlot");
        }
        return result;
    }

}
