/*
 * Reads, sends, deletes and copies SMS messages per SIM slot on dual-SIM devices. Each of these
 * operations first calls a hidden method on the slot's ISms binder, found through
 * SmsUtils.getServiceName and getService. When that call raises NoSuchMethodError, it switches to
 * reflected android.telephony.SmsManager methods instead. The fallbacks choose among overloads by
 * slot and by the static needCallingPkg flag, which the constructor sets by probing SmsManager for
 * a sendTextMessage that takes a package name first. Reflected methods may be static or instance,
 * so each invoke passes either null or an SmsManager instance as the receiver. Caught failures
 * become empty, null, false or no-op results instead of being thrown.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.android.telephony.dual.ReflectionUtils;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.ISms;
import com.android.internal.telephony.SmsRawData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SamsungSmsManager extends BaseSmsManager {
    /**
     * Static, so every instance shares the value written by the latest constructor. When it is
     * true, each reflected SmsManager overload is looked up with a leading String package
     * parameter and invoked with context.getPackageName().
     */
    private static boolean needCallingPkg = false;
    /**
     * Supplies the package name for the calling-package overloads and the context for
     * TelephonyManagerBase phone-id lookups. It stays null when the constructor receives null.
     */
    private Context context;

    public SamsungSmsManager(Context context) {
        if (context != null) {
            this.context = context;
        }
        // Probed on every construction, so the fallback lookups pick the right overload shape
        // before any send, read, delete or copy runs.
        needCallingPkg = needsCallingPkg();
        LightLog.d("SamsungSmsManager", " bNeedCallingPkg : " + needCallingPkg);
    }

    @Override // com.android.sim.BaseSmsManager
    public int getSlotIdFromIntent(Intent intent) {
        // -1 marks the extra as absent. For example, an intent carrying EXTRA_SLOT=1 yields 1,
        // while one without it falls through to the int stored under "simSlot", read by
        // getIntFromIntent.
        int slotExtra = intent.getIntExtra(AppConstants.EXTRA_SLOT, -1);
        return slotExtra == -1 ? getIntFromIntent(intent, "simSlot") : slotExtra;
    }

    @Override // com.android.sim.BaseSmsManager
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId) {
        List<SmsRawData> rawData = null;
        LightLog.d("SamsungSmsManager", "in getAllMessagesFromIcc slotId: " + slotId);
        // A null binder skips the call, so rawData stays null and the method returns an empty
        // list.
        ISms iccISms = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(slotId)));
        if (iccISms != null) {
            try {
                // A RemoteException or NullPointerException leaves rawData null, which
                // createMessagesFromRawData turns into an empty list. Only NoSuchMethodError
                // switches to the reflected SmsManager path, and that path can return null
                // instead.
                rawData = (java.util.List) invokeHidden(iccISms, "getAllMessagesFromIccEf");
            } catch (RemoteException | NullPointerException e) {
                // no messages are read; an empty list is returned
            } catch (NoSuchMethodError e2) {
                return getAllMessagesViaSmsManager(slotId);
            }
        }
        return createMessagesFromRawData(rawData);
    }

    /**
     * Reads SIM messages through a reflected SmsManager.getAllMessagesFromIcc overload. Slot 1
     * uses the variant taking a phone id and an ICC type; any other slot uses the variant with no
     * int arguments. It returns null when the class or overload is missing or the invoke throws.
     */
    private ArrayList<SmsMessage> getAllMessagesViaSmsManager(int slotId) {
        ArrayList<SmsMessage> messages = null;
        Method method = null;
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                // The overload lookup and the later invoke both branch on slotId == 1 and
                // needCallingPkg, so the argument list built below matches the signature found
                // here.
                if (slotId == 1) {
                    method = needCallingPkg ? smsManagerClass.getDeclaredMethod("getAllMessagesFromIcc", String.class, Integer.TYPE, Integer.TYPE) : smsManagerClass.getDeclaredMethod("getAllMessagesFromIcc", Integer.TYPE, Integer.TYPE);
                } else {
                    method = needCallingPkg ? smsManagerClass.getDeclaredMethod("getAllMessagesFromIcc", String.class) : smsManagerClass.getDeclaredMethod("getAllMessagesFromIcc", new Class[0]);
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method != null) {
                // A static method is invoked with a null receiver, and an instance method on
                // SmsManager.getDefault().
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (slotId == 1) {
                        // The phone id comes from TelephonyManagerBase, and the ICC type from the
                        // ril.ICC2_TYPE system property, which reads as -1 when unset.
                        int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(slotId);
                        int iccType = SystemProperties.getInt(slotId == 1 ? "ril.ICC2_TYPE" : "ril.ICC_TYPE", -1);
                        // The four invoke forms cover static or instance crossed with or without
                        // the package name. The result is cast straight to ArrayList.
                        messages = isStatic ? needCallingPkg ? (ArrayList) method.invoke(null, this.context.getPackageName(), Integer.valueOf(simId), Integer.valueOf(iccType)) : (ArrayList) method.invoke(null, Integer.valueOf(simId), Integer.valueOf(iccType)) : needCallingPkg ? (ArrayList) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(simId), Integer.valueOf(iccType)) : (ArrayList) method.invoke(SmsManager.getDefault(), Integer.valueOf(simId), Integer.valueOf(iccType));
                    } else {
                        messages = isStatic ? needCallingPkg ? (ArrayList) method.invoke(null, this.context.getPackageName()) : (ArrayList) method.invoke(null, new Object[0]) : needCallingPkg ? (ArrayList) method.invoke(SmsManager.getDefault(), this.context.getPackageName()) : (ArrayList) method.invoke(SmsManager.getDefault(), new Object[0]);
                    }
                } catch (Exception e2) {
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                // A missing overload gives null here, not an empty list, unlike the binder path.
                LightLog.d("SamsungSmsManager", "getAllMessagesFromIcc_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.d("SamsungSmsManager", "getAllMessagesFromIcc_invoke cls_SmsManager null slotId: " + slotId);
        }
        return messages;
    }

    /**
     * Converts raw EF records into SmsMessage objects through the reflected
     * SmsMessage.createFromEfRecord(int, byte[]). A null list gives an empty list.
     */
    private ArrayList<SmsMessage> createMessagesFromRawData(List<SmsRawData> list) {
        Method method = null;
        ArrayList<SmsMessage> messages = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            try {
                // If the class lookup fails or createFromEfRecord is missing, method stays null,
                // so the loop is skipped and the list returns empty.
                Class<?> cls = Class.forName("android.telephony.SmsMessage");
                try {
                    method = cls.getMethod("createFromEfRecord", Integer.TYPE, byte[].class);
                } catch (NoSuchMethodException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                }
            } catch (ClassNotFoundException e2) {
                if (DualSimSwitch.debugLog) {
                    e2.printStackTrace();
                }
            }
            if (method != null) {
                // Record numbers are 1-based list positions. For three entries the calls use 1, 2
                // and 3, and a null entry at position 2 is skipped without moving entry 3 off
                // number 3.
                for (int i = 0; i < size; i++) {
                    try {
                        SmsRawData smsRawData = list.get(i);
                        if (smsRawData != null) {
                            SmsMessage smsMessage = (SmsMessage) method.invoke(null, Integer.valueOf(i + 1), smsRawData.getBytes());
                            if (smsMessage != null) {
                                messages.add(smsMessage);
                            }
                        }
                    } catch (Exception e3) {
                        if (DualSimSwitch.debugLog) {
                            e3.printStackTrace();
                        }
                        // The first conversion failure ends the loop and returns the messages
                        // converted so far, so any later records are dropped.
                        return messages;
                    }
                }
            }
        }
        return messages;
    }

    @Override // com.android.sim.BaseSmsManager
    public String getOriginatingAddress(SmsMessage smsMessage, int slotId) {
        // slotId is ignored; the address comes straight from the message.
        return smsMessage.getOriginatingAddress();
    }

    /**
     * Sends one text on the given slot through the slot's ISms binder. Nothing is sent when
     * SmsUtils.validateSingleSms rejects the input or the binder is null, and a RemoteException is
     * only logged.
     */
    public void sendTextMessage(String destination, String serviceCenter, String text, PendingIntent sentIntent, PendingIntent deliveryIntent, int slotId) {
        LightLog.e("SamsungSmsManager", "in sendTextMessage slotId: " + slotId);
        if (SmsUtils.validateSingleSms(destination, text, sentIntent)) {
            String serviceName = SmsUtils.getServiceName(slotId);
            LightLog.d("SamsungSmsManager", "sendTextMessage slotId: " + slotId + " isms: " + serviceName);
            ISms iccISms = ISms.Stub.asInterface(getService(serviceName));
            if (iccISms != null) {
                try {
                    LightLog.d("SamsungSmsManager", "sendTextMessage iccISms slotId: " + slotId + " isms: " + serviceName);
                    // Only NoSuchMethodError leads to a fallback. The fallback first tries the
                    // package-name-first sendText reflected on the binder, which in turn falls
                    // back to SmsManager.
                    invokeHidden(iccISms, "sendText", destination, serviceCenter, text, sentIntent, deliveryIntent);
                } catch (RemoteException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodError e2) {
                    LightLog.e("SamsungSmsManager", "sendTextMessage NoSuchMethodError slotId: " + slotId + " isms: " + serviceName);
                    if (iccISms != null) {
                        sendTextViaReflection(iccISms, destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
                    } else {
                        sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
                    }
                }
            }
        }
    }

    @Override // com.android.sim.BaseSmsManager
    public void sendMultipartTextMessage(String destination, String serviceCenter, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int slotId) {
        LightLog.d("SamsungSmsManager", "in sendMultipartTextMessage slotId: " + slotId);
        // Input rejected by SmsUtils.validateMultipartSms sends nothing.
        if (SmsUtils.validateMultipartSms(destination, parts, sentIntents)) {
            String serviceName = SmsUtils.getServiceName(slotId);
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage slotId: " + slotId + " isms: " + serviceName);
            // More than one part goes to the binder's sendMultipartText, with the same fallback
            // chain as single texts. A single part is sent as a plain text.
            if (parts.size() > 1) {
                ISms iccISms = ISms.Stub.asInterface(getService(serviceName));
                if (iccISms != null) {
                    try {
                        LightLog.d("SamsungSmsManager", "sendMultipartTextMessage iccISms slotId: " + slotId + " isms: " + serviceName);
                        invokeHidden(iccISms, "sendMultipartText", destination, serviceCenter, parts, sentIntents, deliveryIntents);
                    } catch (RemoteException e) {
                        LightLog.e("SamsungSmsManager", "sendMultipartTextMessage RemoteException slotId: " + slotId + " isms: " + serviceName);
                    } catch (NoSuchMethodError e2) {
                        LightLog.e("SamsungSmsManager", "sendMultipartTextMessage NoSuchMethodError slotId: " + slotId + " isms: " + serviceName);
                        if (iccISms != null) {
                            sendMultipartTextViaReflection(iccISms, destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
                        } else {
                            sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
                        }
                    }
                }
            } else {
                // Passes on the first part, the first sent intent and the first delivery intent,
                // with empty intent lists giving null. For example, parts ["hi"] with empty
                // sentIntents and deliveryIntents sends "hi" with both intents null.
                sendTextMessage(destination, serviceCenter, (parts == null || parts.size() == 0) ? "" : parts.get(0), (sentIntents == null || sentIntents.size() <= 0) ? null : sentIntents.get(0), (deliveryIntents == null || deliveryIntents.size() <= 0) ? null : deliveryIntents.get(0), slotId);
            }
        }
    }

    @Override // com.android.sim.BaseSmsManager
    public int copyTextMessageToIccCard(String smsc, String address, ArrayList<String> parts, int status, long timestamp, int slotId) {
        // This manager does not copy texts to the card; every call returns -1.
        return -1;
    }

    /**
     * Calls the binder's sendText(callingPkg, destination, serviceCenter, text, sentIntent,
     * deliveryIntent) through ReflectionUtils. If that call cannot be made, the text is sent
     * through SmsManager instead.
     */
    private void sendTextViaReflection(Object iSms, String destination, String serviceCenter, String text, PendingIntent sentIntent, PendingIntent deliveryIntent, int slotId) {
        Class[] paramTypes = {String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class};
        // The calling package name goes first, ahead of the destination, service centre and text,
        // to match the six-String/PendingIntent signature in paramTypes.
        Object[] args = {this.context.getPackageName(), destination, serviceCenter, text, sentIntent, deliveryIntent};
        try {
            // sendText returns void, so a null result means failure only when the binder lacks the
            // method; then the SmsManager fallback sends the text.
            if (ReflectionUtils.invokeMethod(iSms, "sendText", paramTypes, args) == null
                    && ReflectionUtils.findDeclaredMethod(iSms.getClass(), paramTypes, "sendText") == null) {
                LightLog.d("SamsungSmsManager", "sendTextMessage_invoke retObj == null sendText slotId: " + slotId);
                sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
            }
        } catch (IllegalAccessException e) {
            // Each caught reflection exception sends through SmsManager first and then logs, so
            // every such failure still leads to one SmsManager attempt.
            sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e2) {
            sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e2.printStackTrace();
            }
        } catch (InvocationTargetException e3) {
            sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e3.printStackTrace();
            }
        } catch (NoSuchMethodException e4) {
            sendTextViaSmsManager(destination, serviceCenter, text, sentIntent, deliveryIntent, slotId);
            if (DualSimSwitch.debugLog) {
                e4.printStackTrace();
            }
            LightLog.d("SamsungSmsManager", "sendTextMessage_invoke NoSuchMethodException sendText slotId: " + slotId);
        }
    }

    /**
     * Last-resort send through a reflected SmsManager.sendTextMessage that ends in an int slot
     * argument; the raw slotId is passed here, not a phone id. Invoke failures are logged. A
     * missing class or overload is also reported through DualSimSwitch.reportUbcInfo(4).
     */
    private void sendTextViaSmsManager(String destination, String serviceCenter, String text, PendingIntent sentIntent, PendingIntent deliveryIntent, int slotId) {
        Method method;
        LightLog.d("SamsungSmsManager", "in sendTextMessage_invoke slotId: " + slotId + " bNeedCallingPkg: " + needCallingPkg);
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                // With needCallingPkg set, the seven-parameter overload with a leading package
                // String is used; otherwise the six-parameter one. Both end with the int slot.
                method = needCallingPkg ? smsManagerClass.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, Integer.TYPE) : smsManagerClass.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                LightLog.e("SamsungSmsManager", "sendTextMessage_invoke NoSuchMethodException slotId: " + slotId);
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                method = null;
            }
            if (method != null) {
                // Instance methods are invoked on ReflectionUtils.getDefaultInstance for
                // SmsManager, not on SmsManager.getDefault() as the read, delete and copy paths
                // do.
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (isStatic) {
                        if (needCallingPkg) {
                            method.invoke(null, this.context.getPackageName(), destination, serviceCenter, text, sentIntent, deliveryIntent, Integer.valueOf(slotId));
                        } else {
                            method.invoke(null, destination, serviceCenter, text, sentIntent, deliveryIntent, Integer.valueOf(slotId));
                        }
                    } else if (needCallingPkg) {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), this.context.getPackageName(), destination, serviceCenter, text, sentIntent, deliveryIntent, Integer.valueOf(slotId));
                    } else {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), destination, serviceCenter, text, sentIntent, deliveryIntent, Integer.valueOf(slotId));
                    }
                } catch (Exception e2) {
                    LightLog.e("SamsungSmsManager", "sendTextMessage_invoke Exception slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "sendTextMessage_invoke method null slotId: " + slotId);
                DualSimSwitch.reportUbcInfo(4);
            }
        } else {
            LightLog.d("SamsungSmsManager", "sendTextMessage_invoke cls_SmsManager null slotId: " + slotId);
            DualSimSwitch.reportUbcInfo(4);
        }
    }

    /**
     * Multipart counterpart of sendTextViaReflection. It calls the binder's
     * sendMultipartText(callingPkg, destination, serviceCenter, parts, sentIntents,
     * deliveryIntents).
     */
    private void sendMultipartTextViaReflection(Object iSms, String destination, String serviceCenter, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int slotId) {
        Class[] paramTypes = {String.class, String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class};
        // The argument order must mirror paramTypes: the package name, then the two addresses, then
        // the three lists.
        Object[] args = {this.context.getPackageName(), destination, serviceCenter, parts, sentIntents, deliveryIntents};
        try {
            // As with single texts, a null return falls back to the SmsManager path only when the
            // binder lacks the method.
            if (ReflectionUtils.invokeMethod(iSms, "sendMultipartText", paramTypes, args) == null
                    && ReflectionUtils.findDeclaredMethod(iSms.getClass(), paramTypes, "sendMultipartText") == null) {
                LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke retObj == null sendText slotId: " + slotId);
                sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
            }
        } catch (IllegalAccessException e) {
            // Each caught reflection failure sends the parts through SmsManager before logging.
            sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e2) {
            sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e2.printStackTrace();
            }
        } catch (InvocationTargetException e3) {
            sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e3.printStackTrace();
            }
        } catch (NoSuchMethodException e4) {
            sendMultipartTextViaSmsManager(destination, serviceCenter, parts, sentIntents, deliveryIntents, slotId);
            if (DualSimSwitch.debugLog) {
                e4.printStackTrace();
            }
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException sendMultipartText slotId: " + slotId);
        }
    }

    /**
     * Reflected SmsManager.sendMultipartTextMessage fallback that passes the raw slotId as the
     * trailing int. Unlike the single-text path, a missing class or overload is only logged, with
     * no reportUbcInfo call.
     */
    private void sendMultipartTextViaSmsManager(String destination, String serviceCenter, ArrayList<String> parts, ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents, int slotId) {
        Method method;
        LightLog.d("SamsungSmsManager", "in sendMultipartTextMessage_invoke slotId: " + slotId + " bNeedCallingPkg: " + needCallingPkg);
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                // The overload choice mirrors sendTextViaSmsManager: a leading package String is
                // used only when needCallingPkg is set.
                method = needCallingPkg ? smsManagerClass.getDeclaredMethod("sendMultipartTextMessage", String.class, String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE) : smsManagerClass.getDeclaredMethod("sendMultipartTextMessage", String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                LightLog.e("SamsungSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException slotId: " + slotId);
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                method = null;
            }
            if (method != null) {
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (isStatic) {
                        if (needCallingPkg) {
                            method.invoke(null, this.context.getPackageName(), destination, serviceCenter, parts, sentIntents, deliveryIntents, Integer.valueOf(slotId));
                        } else {
                            method.invoke(null, destination, serviceCenter, parts, sentIntents, deliveryIntents, Integer.valueOf(slotId));
                        }
                    } else if (needCallingPkg) {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), this.context.getPackageName(), destination, serviceCenter, parts, sentIntents, deliveryIntents, Integer.valueOf(slotId));
                    } else {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), destination, serviceCenter, parts, sentIntents, deliveryIntents, Integer.valueOf(slotId));
                    }
                } catch (Exception e2) {
                    LightLog.e("SamsungSmsManager", "sendMultipartTextMessage_invoke Exception slotId: " + slotId);
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke method null slotId: " + slotId);
            }
        } else {
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke cls_SmsManager null slotId: " + slotId);
        }
    }

    // SmsManager needs the calling package when it declares the six-argument sendTextMessage
    protected boolean needsCallingPkg() {
        // Returns true only when the class resolves and declares the overload. A missing class
        // leaves found true but method null, so the final check still gives false.
        Method method;
        boolean found;
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                method = smsManagerClass.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class);
                found = true;
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                method = null;
                found = false;
            }
        } else {
            LightLog.d("SamsungSmsManager", "getNeedCallingPkg CLASS_SMSMANAGER cls_SmsManager null");
            method = null;
            found = true;
        }
        return smsManagerClass != null && found && method != null;
    }

    @Override // com.android.sim.BaseSmsManager
    public boolean deleteMessageFromIcc(int index, int slotId) {
        // Deleting means overwriting the record at index through the binder's
        // updateMessageOnIccEf, with status 0 and a 175-byte body filled with -1 (0xFF).
        boolean deleted = false;
        LightLog.d("SamsungSmsManager", "in deleteMessageFromIcc slotId: " + slotId + " messageIndex: " + index);
        byte[] smsc = new byte[175];
        Arrays.fill(smsc, (byte) -1);
        ISms iccISms = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(slotId)));
        if (iccISms != null) {
            try {
                // Assigning the Boolean to a primitive unboxes it, so a null result throws
                // NullPointerException and is caught, giving false. NoSuchMethodError switches to
                // the reflected SmsManager delete.
                deleted = (Boolean) invokeHidden(iccISms, "updateMessageOnIccEf", index, 0, smsc);
            } catch (RemoteException | NullPointerException e) {
                // the message stays; false is returned
            } catch (NoSuchMethodError e2) {
                deleted = deleteMessageViaSmsManager(index, slotId);
            }
        }
        return deleted;
    }

    /**
     * Reflected SmsManager.deleteMessageFromIcc fallback, where a negative index returns false at
     * once. Slot 1 uses the (index, phoneId) overload and other slots the index-only one, each led
     * by the package String when needCallingPkg is set.
     */
    private boolean deleteMessageViaSmsManager(int index, int slotId) {
        boolean result;
        boolean invokeResult;
        boolean deleted = false;
        Method method = null;
        if (index < 0) {
            return false;
        }
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                if (slotId == 1) {
                    method = needCallingPkg ? smsManagerClass.getDeclaredMethod("deleteMessageFromIcc", String.class, Integer.TYPE, Integer.TYPE) : smsManagerClass.getDeclaredMethod("deleteMessageFromIcc", Integer.TYPE, Integer.TYPE);
                } else {
                    method = needCallingPkg ? smsManagerClass.getDeclaredMethod("deleteMessageFromIcc", String.class, Integer.TYPE) : smsManagerClass.getDeclaredMethod("deleteMessageFromIcc", Integer.TYPE);
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method != null) {
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (slotId == 1) {
                        // As in the read fallback, the second int for slot 1 is the phone id from
                        // TelephonyManagerBase, not the slot number.
                        int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(slotId);
                        invokeResult = isStatic ? needCallingPkg ? ((Boolean) method.invoke(null, this.context.getPackageName(), Integer.valueOf(index), Integer.valueOf(simId))).booleanValue() : ((Boolean) method.invoke(null, Integer.valueOf(index), Integer.valueOf(simId))).booleanValue() : needCallingPkg ? ((Boolean) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(index), Integer.valueOf(simId))).booleanValue() : ((Boolean) method.invoke(SmsManager.getDefault(), Integer.valueOf(index), Integer.valueOf(simId))).booleanValue();
                    } else if (isStatic) {
                        if (needCallingPkg) {
                            invokeResult = ((Boolean) method.invoke(null, this.context.getPackageName(), Integer.valueOf(index))).booleanValue();
                        } else {
                            invokeResult = ((Boolean) method.invoke(null, Integer.valueOf(index))).booleanValue();
                        }
                    } else if (needCallingPkg) {
                        invokeResult = ((Boolean) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(index))).booleanValue();
                    } else {
                        invokeResult = ((Boolean) method.invoke(SmsManager.getDefault(), Integer.valueOf(index))).booleanValue();
                    }
                    result = invokeResult;
                } catch (Exception e2) {
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                    result = false;
                }
            } else {
                LightLog.d("SamsungSmsManager", "deleteMessageFromIcc_invoke method null slotId: " + slotId);
                result = false;
            }
        } else {
            LightLog.d("SamsungSmsManager", "deleteMessageFromIcc_invoke cls_SmsManager null slotId: " + slotId);
            result = false;
        }
        // deleted stays false unless both the class and the overload were found, so true only
        // comes from a reflected call that returned true.
        if ((smsManagerClass == null || method == null) ? false : true) {
            deleted = result;
        }
        return deleted;
    }

    @Override // com.android.sim.BaseSmsManager
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slotId) {
        LightLog.d("SamsungSmsManager", "in copyMessageToIcc slotId: " + slotId);
        // Writes a PDU and its status to the slot's SIM through the binder's copyMessageToIccEf. A
        // null binder or a RemoteException gives false, and NoSuchMethodError switches to the
        // SmsManager path.
        boolean copied = false;
        ISms iccISms = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(slotId)));
        if (iccISms != null) {
            try {
                // The binder takes status first, then pdu and smsc, while the SmsManager fallback
                // takes smsc, pdu, status and a phone id.
                copied = (Boolean) invokeHidden(iccISms, "copyMessageToIccEf", status, pdu, smsc);
            } catch (RemoteException e) {
                // nothing is copied; false is returned
            } catch (NoSuchMethodError e2) {
                copied = copyMessageViaSmsManager(smsc, pdu, status, slotId);
            }
        }
        return copied;
    }

    /**
     * Reflected SmsManager.copyMessageToIcc(smsc, pdu, status, phoneId) fallback, led by the
     * package String when needCallingPkg is set. It returns false when the class or overload is
     * missing or the invoke throws.
     */
    private boolean copyMessageViaSmsManager(byte[] smsc, byte[] pdu, int status, int slotId) {
        Method method;
        boolean result;
        Method method2 = null;
        boolean copied = false;
        Class smsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if (smsManagerClass != null) {
            try {
                method2 = needCallingPkg ? smsManagerClass.getDeclaredMethod("copyMessageToIcc", String.class, byte[].class, byte[].class, Integer.TYPE, Integer.TYPE) : smsManagerClass.getDeclaredMethod("copyMessageToIcc", byte[].class, byte[].class, Integer.TYPE, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method2 != null) {
                boolean isStatic = Modifier.isStatic(method2.getModifiers());
                try {
                    // Unlike the read and delete fallbacks, every slot resolves a phone id here,
                    // not only slot 1.
                    int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(slotId);
                    result = isStatic ? needCallingPkg ? ((Boolean) method2.invoke(null, this.context.getPackageName(), smsc, pdu, Integer.valueOf(status), Integer.valueOf(simId))).booleanValue() : ((Boolean) method2.invoke(null, smsc, pdu, Integer.valueOf(status), Integer.valueOf(simId))).booleanValue() : needCallingPkg ? ((Boolean) method2.invoke(SmsManager.getDefault(), this.context.getPackageName(), smsc, pdu, Integer.valueOf(status), Integer.valueOf(simId))).booleanValue() : ((Boolean) method2.invoke(SmsManager.getDefault(), smsc, pdu, Integer.valueOf(status), Integer.valueOf(simId))).booleanValue();
                    // method mirrors method2 on every branch, so the guard below can tell whether
                    // an overload was found.
                    method = method2;
                } catch (Exception e2) {
                    method = method2;
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                        result = false;
                    } else {
                        result = false;
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "copyMessageToIcc_invoke method null slotId: " + slotId);
                method = method2;
                result = false;
            }
        } else {
            LightLog.d("SamsungSmsManager", "copyMessageToIcc_invoke cls_SmsManager null slotId: " + slotId);
            method = null;
            result = false;
        }
        // copied takes result only when both the class and the overload resolved; otherwise it
        // stays false.
        if ((smsManagerClass == null || method == null) ? false : true) {
            copied = result;
        }
        return copied;
    }
}
