/*
 * Sends, stores, lists and deletes SMS for a given SIM slot, reaching the telephony stack through
 * hidden ISms binder methods and reflection. Each public operation except getAllMessagesFromIcc
 * first gets the slot's ISms service by the name from SmsUtils.getServiceName and calls it through
 * invokeHidden. If that throws NoSuchMethodError, the operation falls back to reflective calls on
 * a vendor manager class. The constructor probes for GeminiSmsManager and stores the answer in the
 * static sGeminiSupported. That flag picks between static "Gemini"-suffixed methods on that class
 * and instance methods on SmsManagerEx, and it is shared by every instance. Most failures are
 * logged or traced and end in a default result of -1, false or null rather than an exception.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.SmsMessage;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.telephony.dual.ReflectionUtils;
import com.android.internal.telephony.ISms;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Relies on getService, invokeHidden, getIntFromIntent and notifySendFailed, which are not
 * declared here and so come from BaseSmsManager or its ancestors.
 */
public class MtkSmsManager extends BaseSmsManager {

    /**
     * Left unassigned when the constructor receives null. It is read only for its package name in
     * the two ISms reflection paths.
     */
    private Context mContext;

    /**
     * Static, so the most recently constructed instance decides which vendor class every
     * instance's fallbacks use. True selects static GeminiSmsManager methods invoked with a null
     * receiver; false selects SmsManagerEx instance methods.
     */
    private static boolean sGeminiSupported = false;

    /**
     * Written only through setSlotId, and therefore only ever holds 0 or 1.
     */
    private static int sSlotId = 0;

    public MtkSmsManager(Context context) {
        if (context != null) {
            mContext = context;
        }
        // Runs on every construction, overwriting the shared flag for all existing instances.
        sGeminiSupported = ReflectionUtils.isClassAvailable("android.telephony.gemini.GeminiSmsManager");
    }

    /**
     * Second-stage fallback for a single text: tries an ISms "sendText" overload that takes the
     * calling package name first. Any reflection failure falls through to
     * sendTextMessageReflect, so the message is still attempted by the vendor manager.
     */
    private void sendTextReflect(Object iSms, String destAddr, String scAddr,
            String text, PendingIntent sentIntent, PendingIntent deliveryIntent,
            int slotId) {
        final String methodName = "sendText";
        // Unlike the invokeHidden call, this signature has a leading package-name String. The
        // lookup therefore targets a different ISms overload with six String/PendingIntent
        // parameters.
        Class[] paramType = {
                String.class,
                String.class,
                String.class,
                String.class,
                PendingIntent.class,
                PendingIntent.class
        };
        Object[] paramValue = {
                mContext.getPackageName(),
                destAddr,
                scAddr,
                text,
                sentIntent,
                deliveryIntent
        };
        Object retObj;

        retObj = null;
        try {
            retObj = ReflectionUtils.invokeMethod(
                    iSms, methodName, paramType, paramValue);
            // A void method invoked reflectively yields null, so a null result here is success
            // and it is only logged.
            if (retObj == null) {
                LightLog.log("MTKSmsManager", "sendTextMessage_invoke retObj == null " + methodName + " slotId: " + slotId);
            }
        } catch (IllegalArgumentException e) {
            // InvocationTargetException here means the overload was found but threw inside the
            // service. It still falls back the same way as a missing or inaccessible method.
            sendTextMessageReflect(destAddr, scAddr, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            sendTextMessageReflect(destAddr, scAddr, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (InvocationTargetException e) {
            sendTextMessageReflect(destAddr, scAddr, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            sendTextMessageReflect(destAddr, scAddr, text, sentIntent, deliveryIntent, slotId);
            // Only the missing-overload case writes to LightLog; the other three cases print a
            // trace only when debugLog is set.
            LightLog.log("MTKSmsManager", "sendTextMessage_invoke NoSuchMethodException " + methodName + " slotId: " + slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multipart counterpart of sendTextReflect. The package name is prepended and each list is
     * passed as a raw ArrayList, with the same fallthrough to sendMultipartTextMessageReflect on
     * failure.
     */
    private void sendMultipartTextReflect(Object iSms, String destAddr, String scAddr,
            ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
            ArrayList<PendingIntent> deliveryIntents, int slotId) {
        final String methodName = "sendMultipartText";
        Object retObj;

        // Reflection matches erased parameter types, so the three lists are declared as raw
        // ArrayList.class regardless of their element types.
        Class[] paramType = {
                String.class,
                String.class,
                String.class,
                ArrayList.class,
                ArrayList.class,
                ArrayList.class
        };
        Object[] paramValue = {
                mContext.getPackageName(),
                destAddr,
                scAddr,
                parts,
                sentIntents,
                deliveryIntents
        };

        retObj = null;

        try {
            retObj = ReflectionUtils.invokeMethod(iSms, methodName,
                    paramType, paramValue);
            if (retObj == null) {
                LightLog.log("MTKSmsManager",
                        "sendMultipartTextMessage_invoke retObj == null sendText slotId: " + slotId);
            }
        } catch (IllegalArgumentException e) {
            sendMultipartTextMessageReflect(destAddr, scAddr, parts,
                    sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            sendMultipartTextMessageReflect(destAddr, scAddr, parts,
                    sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (InvocationTargetException e) {
            sendMultipartTextMessageReflect(destAddr, scAddr, parts,
                    sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            // In this branch the log line is written before the fallback runs. In sendTextReflect
            // it is written after.
            LightLog.log("MTKSmsManager",
                    "sendMultipartTextMessage_invoke NoSuchMethodException "
                            + methodName + " slotId: " + slotId);
            sendMultipartTextMessageReflect(destAddr, scAddr, parts,
                    sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last-resort path for copyTextMessageToIccCard. It looks up copyTextMessageToIccCard, with a
     * "Gemini" suffix on the Gemini class, and returns its Integer result. It returns -1 when the
     * class, the method lookup or the call fails.
     */
    private int copyTextToIccCardReflect(String smsc, String address,
            ArrayList<String> text, int status, long timestamp, int slotId) {
        final String methodName = "copyTextMessageToIccCard";

        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;
        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }
        // Stays -1 through every failure below, including a null or non-Integer return that breaks
        // the cast inside the try.
        int copyTextResult = -1;

        if (cls != null) {

            if (sGeminiSupported) {
                try {
                    // Both variants declare the same parameter order, with the slot last. Only the
                    // method name and the receiver differ.
                    method = cls.getDeclaredMethod(methodName + "Gemini",
                            String.class, String.class, ArrayList.class,
                            int.class, long.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    method = cls.getDeclaredMethod(methodName, String.class,
                            String.class, ArrayList.class, int.class,
                            long.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    if (sGeminiSupported) {
                        // A null receiver invokes the Gemini method as static. The other
                        // primitives are autoboxed by the varargs call.
                        copyTextResult = (Integer) method.invoke(null, smsc, address,
                                text, status, timestamp, Integer.valueOf(slotId));
                    } else {
                        // SmsManagerEx needs a receiver, which is fetched through
                        // ReflectionUtils.getDefaultInstance on every call.
                        iSmsManager = ReflectionUtils
                                .getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        copyTextResult = (Integer) method.invoke(iSmsManager, smsc, address,
                                text, status, timestamp, slotId);
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager",
                        methodName + "_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + "_invoke cls null slotId: " + slotId);
        }

        return copyTextResult;
    }

    private void setSlotId(int slotId) {
        // Only 0 and 1 are accepted. Any other value, such as the -1 default when the slot extra
        // is absent, leaves sSlotId as it was.
        if (slotId == 0 || slotId == 1) {
            sSlotId = slotId;
        }
    }

    /**
     * Final fallback for a single text. The argument order differs by variant:
     * sendTextMessageGemini takes the slot fourth, before the two intents, while
     * SmsManagerEx.sendTextMessage takes it last.
     */
    private void sendTextMessageReflect(String destinationAddress,
            String scAddress, String text, PendingIntent sentIntent,
            PendingIntent deliveryIntent, int slotId) {

        LightLog.log("MTKSmsManager",
                "in sendTextMessage_invoke slotId: " + slotId);
        final String methodName = "sendTextMessage";
        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;
        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }
        if (cls != null) {
            if (sGeminiSupported) {
                try {
                    // Both lookups use getDeclaredMethod, so only methods declared directly on the
                    // chosen class are found, not inherited ones.
                    method = cls.getDeclaredMethod(methodName + "Gemini",
                            String.class, String.class, String.class,
                            int.class, PendingIntent.class, PendingIntent.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    method = cls.getDeclaredMethod(methodName, String.class,
                            String.class, String.class, PendingIntent.class,
                            PendingIntent.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    if (sGeminiSupported) {
                        // The slot is boxed explicitly here. Varargs would box it the same way, as
                        // it does for the SmsManagerEx call below.
                        method.invoke(null, destinationAddress, scAddress, text,
                                Integer.valueOf(slotId), sentIntent, deliveryIntent);
                    } else {
                        iSmsManager = ReflectionUtils
                                .getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        method.invoke(iSmsManager, destinationAddress, scAddress,
                                text, sentIntent, deliveryIntent, slotId);
                    }
                } catch (Exception e) {
                    // A failed invoke is only traced. Unlike the multipart fallback, sentIntent is
                    // not notified, and reportUbcInfo is not called.
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager",
                        methodName + "_invoke method null slotId: " + slotId);
                // reportUbcInfo(4) is called only when the method or the class cannot be found.
                // The same call appears in the class-null branch below.
                DualSimSwitch.reportUbcInfo(4);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + "_invoke cls null slotId: " + slotId);
            DualSimSwitch.reportUbcInfo(4);
        }
    }

    /**
     * Multipart counterpart of sendTextMessageReflect. The Gemini variant takes the slot fourth,
     * between parts and sentIntents; the SmsManagerEx variant takes it last. A missing class or
     * method is only logged here, with no reportUbcInfo.
     */
    private void sendMultipartTextMessageReflect(String destinationAddress,
            String scAddress, ArrayList<String> mSmsResource,
            ArrayList<PendingIntent> sentIntents,
            ArrayList<PendingIntent> deliveryIntents, int slotId) {

        final String methodName = "sendMultipartTextMessage";
        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;
        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }

        if (cls != null) {
            if (sGeminiSupported) {
                try {
                    method = cls.getDeclaredMethod(methodName + "Gemini", String.class,
                            String.class, ArrayList.class, int.class,
                            ArrayList.class, ArrayList.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    method = cls.getDeclaredMethod(methodName,
                            String.class, String.class, ArrayList.class, ArrayList.class,
                            ArrayList.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    // The result is discarded; only a failure is reported, to the sent intents.
                    if (sGeminiSupported) {
                        method.invoke(null, destinationAddress, scAddress,
                                mSmsResource, Integer.valueOf(slotId), sentIntents,
                                deliveryIntents);
                    } else {
                        iSmsManager = ReflectionUtils
                                .getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        method.invoke(iSmsManager, destinationAddress, scAddress,
                                mSmsResource, sentIntents, deliveryIntents,
                                slotId);
                    }
                } catch (Exception e) {
                    // Any exception from the invoke, including one thrown inside the vendor
                    // method, reaches this branch before the optional trace.
                    notifySendFailed(sentIntents);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager",
                        methodName + "_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + "_invoke cls null slotId: " + slotId);
        }
    }

    /**
     * Fallback for deleteMessageFromIcc. It calls deleteMessageFromIcc, "Gemini"-suffixed on that
     * class, with (index, slot) and returns its Boolean. It returns false when the class, the
     * method or the call fails.
     */
    private boolean deleteMessageFromIccReflect(int messageIndex, int slotId) {
        LightLog.log("MTKSmsManager", "in deleteMessageFromIcc_invoke slotId: " + slotId);
        boolean bDeleteResult = false;
        final String methodName = "deleteMessageFromIcc";
        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;

        LightLog.log("MTKSmsManager", "in deleteMessageFromIcc_invoke slotId: " + slotId);

        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }

        if (cls != null) {

            if (sGeminiSupported) {
                try {
                    method = cls.getDeclaredMethod(methodName + "Gemini", int.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    method = cls.getDeclaredMethod(methodName, int.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    if (sGeminiSupported) {
                        // Both variants share the (index, slot) order. A null or non-Boolean
                        // return fails the cast inside the try, so the result stays false.
                        bDeleteResult = (Boolean) method.invoke(null, messageIndex, Integer.valueOf(slotId));
                    } else {
                        iSmsManager = ReflectionUtils
                                .getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        bDeleteResult = (Boolean) method.invoke(iSmsManager,
                                messageIndex, slotId);
                    }

                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager",
                        methodName + "_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + "_invoke cls null slotId: " + slotId);
        }
        return bDeleteResult;
    }

    /**
     * Fallback for copyMessageToIcc. On SmsManagerEx the method is looked up under a different
     * name, copySmsPduToIcc, while the Gemini class uses copyMessageToIccGemini. Both take (smsc,
     * pdu, status, slot) and return a Boolean.
     */
    private boolean copyMessageToIccReflect(byte[] smsc, byte[] pdu, int status, int slotId) {
        final String methodName = "copyMessageToIcc";
        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;
        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }

        // Stays false when the class, the method lookup or the call fails, or when the method
        // returns something other than a Boolean.
        boolean copyMessageToIccResult = false;

        if (cls != null) {

            if (sGeminiSupported) {
                try {
                    method = cls.getDeclaredMethod(methodName + "Gemini", byte[].class,
                            byte[].class, int.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // The NoSuchMethodException log below still names copyMessageToIcc even though
                    // copySmsPduToIcc is the name looked up here.
                    method = cls.getDeclaredMethod("copySmsPduToIcc", byte[].class,
                            byte[].class, int.class, int.class);
                } catch (NoSuchMethodException e) {
                    LightLog.log("MTKSmsManager",
                            methodName + "_invoke NoSuchMethodException slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    if (sGeminiSupported) {
                        copyMessageToIccResult = (Boolean) method.invoke(null, smsc, pdu,
                                Integer.valueOf(status), Integer.valueOf(slotId));
                    } else {
                        iSmsManager = ReflectionUtils
                                .getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        copyMessageToIccResult = (Boolean) method.invoke(iSmsManager, smsc, pdu,
                                Integer.valueOf(status), Integer.valueOf(slotId));
                    }

                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager", methodName + "_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + "_invoke cls null slotId: " + slotId);
        }

        return copyMessageToIccResult;
    }

    /**
     * Reads the slot extra, defaulting to -1. Only for the received-SMS action does it record the
     * slot through setSlotId. When the extra is missing it returns the integer found under "simId"
     * through getIntFromIntent.
     */
    @Override
    public int getSlotIdFromIntent(Intent intent) {
        int slotId = intent.getIntExtra(AppConstants.EXTRA_SLOT_ID, -1);
        String SMS_RECEIVED_ACTION = "";
        try {
            // The action constant is read by reflection. Any failure is swallowed and only traced
            // under debugLog, so the comparison below then uses the initial value.
            Class<?> intentsClass = Class.forName("android.provider.Telephony.Sms.Intents");
            Field receiveActionField = intentsClass.getField("SMS_RECEIVED_ACTION");
            receiveActionField.setAccessible(true);
            SMS_RECEIVED_ACTION = (String) (receiveActionField.get(null));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }

        // setSlotId runs before the "simId" fallback. A received intent without the slot extra
        // therefore passes -1 and leaves sSlotId unchanged, even when "simId" supplies a slot.
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            setSlotId(slotId);
        }
        // Example: with no slot extra, slotId is -1 and the "simId" value is returned. With a slot
        // extra of 1, 1 is returned directly and "simId" is never read.
        if (slotId == -1) {
            slotId = getIntFromIntent(intent, "simId");
        }
        return slotId;
    }

    /**
     * Stores text on the slot's ICC through ISms copyTextMessageToIccCard. A RemoteException or a
     * null ISms returns RESULT_ERROR_GENERIC_FAILURE. NoSuchMethodError switches to
     * copyTextToIccCardReflect, whose own failure value is -1, so callers can see either value.
     */
    @Override
    public int copyTextMessageToIccCard(String smsc, String address,
            ArrayList<String> text, int status, long timestamp, int slotId) {
        LightLog.log("MTKSmsManager", "in copyTextMessageToIccCard slotId: " + slotId);
        int copyTextResult = android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE;
        IBinder binder = getService(SmsUtils.getServiceName(slotId));
        ISms iSms = ISms.Stub.asInterface(binder);
        if (iSms != null) {
            try {
                // The slot is not passed here, because the per-slot binder already selects the
                // SIM. The reflective fallback passes it explicitly.
                copyTextResult = (Integer) invokeHidden(iSms, "copyTextMessageToIccCard", smsc, address, text, status, timestamp);
            } catch (RemoteException e) {
                // ignore it
            } catch (NoSuchMethodError e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                LightLog.log("MTKSmsManager", "copyTextMessageToIccCard NoSuchMethodError: " + slotId);
                copyTextResult = copyTextToIccCardReflect(smsc, address, text, status, timestamp, slotId);
            }
        }
        return copyTextResult;
    }

    /**
     * For state 1 or 3, the address comes from getOriginatingAddress. For any other state, the
     * no-argument getDestinationAddress is looked up with getDeclaredMethod on the message's
     * runtime class. In that case null is returned when the method is not declared on that exact
     * class or the call fails.
     */
    @Override
    public String getOriginatingAddress(SmsMessage message, int state) {
        String originatingAddress = null;
        if (state == 1 || state == 3) {
            originatingAddress = message.getOriginatingAddress();
        } else {
            try {
                final String method = "getDestinationAddress";
                Method methodGetAddress = message.getClass().getDeclaredMethod(method);
                originatingAddress = (String) methodGetAddress.invoke(message);
            } catch (Exception e) {
                // This trace is printed regardless of debugLog, unlike the traces elsewhere in the
                // class.
                e.printStackTrace();
            }

        }
        return originatingAddress;
    }

    /**
     * Has no ISms path and goes straight to the vendor class, calling getAllMessagesFromIcc,
     * "Gemini"-suffixed on that class, with the slot. It returns null, not an empty list, when the
     * class, the method or the call fails.
     */
    @Override
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId) {
        LightLog.log("MTKSmsManager", "in getAllMessagesFromIcc slotId: " + slotId);
        final String methodName = "getAllMessagesFromIcc";
        Object iSmsManager = null;
        Method method = null;
        Class<?> cls;
        if (sGeminiSupported) {
            cls = SmsUtils.classForName("android.telephony.gemini.GeminiSmsManager");
        } else {
            cls = SmsUtils.classForName("com.mediatek.telephony.SmsManagerEx");
        }
        ArrayList<SmsMessage> mArrayList = null;
        if (cls != null) {
            if (sGeminiSupported) {
                try {
                    method = cls.getDeclaredMethod(methodName + "Gemini", int.class);
                } catch (NoSuchMethodException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    method = cls.getDeclaredMethod(methodName, int.class);
                } catch (NoSuchMethodException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            }

            if (method != null) {
                try {
                    if (sGeminiSupported) {
                        // The cast checks only that the result is an ArrayList; its element types
                        // are not verified at runtime.
                        mArrayList = (ArrayList<SmsMessage>) method.invoke(null, Integer.valueOf(slotId));
                    } else {
                        iSmsManager = ReflectionUtils.getDefaultInstance("com.mediatek.telephony.SmsManagerEx");
                        mArrayList = (ArrayList<SmsMessage>) method.invoke(iSmsManager, Integer.valueOf(slotId));
                    }
                } catch (Exception e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } else {
                LightLog.log("MTKSmsManager", methodName + " method null slotId: " + slotId);
            }
        } else {
            LightLog.log("MTKSmsManager", methodName + " cls null slotId: " + slotId);
        }
        return mArrayList;
    }

    /**
     * Returns silently when SmsUtils.validateSingleSms rejects the input. Otherwise it sends
     * through ISms sendText and turns to sendTextReflect only on NoSuchMethodError, which itself
     * ends in sendTextMessageReflect if its overload fails.
     */
    public void sendTextMessage(String destinationAddress, String scAddress, String text,
            PendingIntent sentIntent, PendingIntent deliveryIntent, int slotId) {
        LightLog.log("MTKSmsManager", "in sendTextMessage slotId: " + slotId);
        if (!SmsUtils.validateSingleSms(destinationAddress, text, sentIntent)) return;

        String isms = SmsUtils.getServiceName(slotId);
        LightLog.log("MTKSmsManager", "sendTextMessage slotId: " + slotId + " isms: " + isms);
        IBinder binder = getService(isms);
        ISms iSms = ISms.Stub.asInterface(binder);
        // With a null ISms nothing is sent, no fallback runs and no intent is notified.
        if (iSms != null) {
            try {
                invokeHidden(iSms, "sendText", destinationAddress, scAddress, text, sentIntent, deliveryIntent);
            } catch (RemoteException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodError e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                LightLog.log("MTKSmsManager", "sendTextMessage NoSuchMethodError: " + slotId);
                if (iSms != null) {
                    sendTextReflect(iSms, destinationAddress, scAddress, text, sentIntent,
                            deliveryIntent, slotId);
                } else {
                    sendTextMessageReflect(destinationAddress, scAddress, text, sentIntent,
                            deliveryIntent, slotId);
                }
            }

        }
    }

    @Override
    public void sendMultipartTextMessage(String destinationAddress, String scAddress,
            ArrayList<String> parts, ArrayList<PendingIntent> sentIntents,
            ArrayList<PendingIntent> deliveryIntents, int slotId) {
        LightLog.log("MTKSmsManager", "in sendMultipartTextMessage slotId: " + slotId);
        // Validation runs before the part count is read. parts.size() below therefore depends on
        // validateMultipartSms passing only for a usable list.
        if (!SmsUtils.validateMultipartSms(destinationAddress, parts, sentIntents)) return;

        String isms = SmsUtils.getServiceName(slotId);
        LightLog.log("MTKSmsManager", "sendMultipartTextMessage slotId: " + slotId + " isms: " + isms);
        // Only more than one part uses sendMultipartText. A single part is unwrapped and sent
        // through sendTextMessage, which validates it again as a single SMS.
        if (parts.size() > 1) {
            IBinder binder = getService(isms);
            ISms iSms = ISms.Stub.asInterface(binder);
            if (iSms != null) {
                try {
                    invokeHidden(iSms, "sendMultipartText", destinationAddress, scAddress, parts,
                            sentIntents, deliveryIntents);
                } catch (RemoteException e) {
                    // ignore it
                } catch (NoSuchMethodError e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                    LightLog.log("MTKSmsManager", "sendMultipartTextMessage NoSuchMethodError: " + slotId);
                    if (iSms != null) {
                        sendMultipartTextReflect(iSms, destinationAddress, scAddress,
                                parts, sentIntents, deliveryIntents, slotId);
                    } else {
                        sendMultipartTextMessageReflect(destinationAddress, scAddress, parts, sentIntents, deliveryIntents, slotId);
                    }
                }
            }
        } else {
            // Example: parts ["hi"], sentIntents [a] and deliveryIntents null are sent as
            // sendTextMessage(dest, sc, "hi", a, null, slotId). Only index 0 of each list is used.
            PendingIntent sentIntent = null;
            PendingIntent deliveryIntent = null;
            if (sentIntents != null && sentIntents.size() > 0) {
                sentIntent = sentIntents.get(0);
            }
            if (deliveryIntents != null && deliveryIntents.size() > 0) {
                deliveryIntent = deliveryIntents.get(0);
            }
            // parts may be null or empty on this branch, so the text is taken only when a first
            // element exists.
            String text = "";
            if (null != parts && parts.size() != 0) {
                text = parts.get(0);
            }
            sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent, slotId);
        }
    }

    /**
     * Deletes by overwriting record messageIndex through ISms updateMessageOnIccEf with status
     * STATUS_ON_ICC_FREE and a filled PDU. NoSuchMethodError falls back to
     * deleteMessageFromIccReflect; a RemoteException or a null ISms returns false.
     */
    @Override
    public boolean deleteMessageFromIcc(int messageIndex, int slotId) {
        LightLog.log("MTKSmsManager", "in deleteMessageFromIcc slotId: " + slotId + " messageIndex: "
                + messageIndex);
        boolean bDeleteResult = false;
        String isms = SmsUtils.getServiceName(slotId);
        // An all-0xff record marks the ICC slot as free
        byte[] pdu = new byte[175];
        Arrays.fill(pdu, (byte) 0xff);

        IBinder binder = getService(isms);
        ISms iSms = ISms.Stub.asInterface(binder);
        if (iSms != null) {
            try {
                // A null or non-Boolean result from invokeHidden would fail this cast. Only
                // RemoteException and NoSuchMethodError are caught here.
                bDeleteResult = (Boolean) invokeHidden(iSms, "updateMessageOnIccEf", messageIndex, android.telephony.SmsManager.STATUS_ON_ICC_FREE, pdu);
            } catch (RemoteException e) {
                // ignore it
            } catch (NoSuchMethodError e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                LightLog.log("MTKSmsManager", "deleteMessageFromIcc NoSuchMethodError: " + slotId);
                bDeleteResult = deleteMessageFromIccReflect(messageIndex, slotId);
            }
        }
        return bDeleteResult;
    }

    /**
     * Stores a raw PDU on the slot's ICC. A RemoteException or a null ISms returns false, and
     * NoSuchMethodError switches to copyMessageToIccReflect.
     */
    @Override
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slotId) {
        LightLog.log("MTKSmsManager", "in copyMessageToIcc slotId: " + slotId);
        boolean bCopyResult = false;
        String isms = SmsUtils.getServiceName(slotId);

        IBinder binder = getService(isms);
        ISms iSms = ISms.Stub.asInterface(binder);
        if (iSms != null) {
            try {
                // copyMessageToIccEf takes (status, pdu, smsc), which reverses this method's
                // (smsc, pdu, status) order. The reflective fallback below keeps this method's
                // order.
                bCopyResult = (Boolean) invokeHidden(iSms, "copyMessageToIccEf", status, pdu, smsc);
            } catch (RemoteException e) {
                // ignore it
            } catch (NoSuchMethodError e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                LightLog.log("MTKSmsManager", "sendTextMessage NoSuchMethodError: " + slotId);
                bCopyResult = copyMessageToIccReflect(smsc, pdu, status, slotId);
            }
        }
        return bCopyResult;
    }
}
