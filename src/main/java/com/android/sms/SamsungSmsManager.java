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
    private static boolean needCallingPkg = false;
    private Context context;

    public SamsungSmsManager(Context context) {
        if (context != null) {
            this.context = context;
        }
        // The flag is static, so each construction probes SmsManager again and overwrites the
        // value seen by every instance. All reflective lookups below choose their signatures from
        // it.
        needCallingPkg = needsCallingPkg();
        LightLog.d("SamsungSmsManager", " bNeedCallingPkg : " + needCallingPkg);
    }

    @Override // com.android.sim.BaseSmsManager
    public int getSlotIdFromIntent(Intent intent) {
        int intExtra = intent.getIntExtra(AppConstants.EXTRA_SLOT, -1);
        // An explicit slot extra takes precedence. The value -1 is read as absent, and only then
        // is the "simSlot" extra consulted.
        return intExtra == -1 ? getIntFromIntent(intent, "simSlot") : intExtra;
    }

    @Override // com.android.sim.BaseSmsManager
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int i) {
        List<SmsRawData> rawData = null;
        LightLog.d("SamsungSmsManager", "in getAllMessagesFromIcc slotId: " + i);
        ISms asInterface = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(i)));
        if (asInterface != null) {
            try {
                rawData = (java.util.List) invokeHidden(asInterface, "getAllMessagesFromIccEf");
            } catch (RemoteException | NullPointerException e) {
                // no messages are read; an empty list is returned
            } catch (NoSuchMethodError e2) {
                // NoSuchMethodError means this ISms binding lacks getAllMessagesFromIccEf. Only
                // then is the reflective SmsManager path tried. A RemoteException or
                // NullPointerException never falls back.
                return getAllMessagesViaSmsManager(i);
            }
        }
        return createMessagesFromRawData(rawData);
    }

    private ArrayList<SmsMessage> getAllMessagesViaSmsManager(int i) {
        ArrayList<SmsMessage> arrayList = null;
        Method method = null;
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                // Slot 1 looks up the overload with two trailing ints, and every other slot uses
                // the shorter one. When needCallingPkg is set, the package name is prepended as a
                // leading String.
                if (i == 1) {
                    method = needCallingPkg ? classForName.getDeclaredMethod("getAllMessagesFromIcc", String.class, Integer.TYPE, Integer.TYPE) : classForName.getDeclaredMethod("getAllMessagesFromIcc", Integer.TYPE, Integer.TYPE);
                } else {
                    method = needCallingPkg ? classForName.getDeclaredMethod("getAllMessagesFromIcc", String.class) : classForName.getDeclaredMethod("getAllMessagesFromIcc", new Class[0]);
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method != null) {
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (i == 1) {
                        int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(i);
                        int iccType = SystemProperties.getInt(i == 1 ? "ril.ICC2_TYPE" : "ril.ICC_TYPE", -1);
                        // The slot is turned into a SIM id, and the ICC type comes from the
                        // ril.ICC2_TYPE system property, defaulting to -1 when unset. Both become
                        // trailing int arguments. Instance methods run on SmsManager.getDefault(),
                        // and static ones on a null receiver.
                        arrayList = isStatic ? needCallingPkg ? (ArrayList) method.invoke(null, this.context.getPackageName(), Integer.valueOf(simId), Integer.valueOf(iccType)) : (ArrayList) method.invoke(null, Integer.valueOf(simId), Integer.valueOf(iccType)) : needCallingPkg ? (ArrayList) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(simId), Integer.valueOf(iccType)) : (ArrayList) method.invoke(SmsManager.getDefault(), Integer.valueOf(simId), Integer.valueOf(iccType));
                    } else {
                        arrayList = isStatic ? needCallingPkg ? (ArrayList) method.invoke(null, this.context.getPackageName()) : (ArrayList) method.invoke(null, new Object[0]) : needCallingPkg ? (ArrayList) method.invoke(SmsManager.getDefault(), this.context.getPackageName()) : (ArrayList) method.invoke(SmsManager.getDefault(), new Object[0]);
                    }
                } catch (Exception e2) {
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "getAllMessagesFromIcc_invoke method null slotId: " + i);
            }
        } else {
            LightLog.d("SamsungSmsManager", "getAllMessagesFromIcc_invoke cls_SmsManager null slotId: " + i);
        }
        // This returns null, not an empty list, when the class, the method or the call is
        // unavailable. Callers of getAllMessages on this path must handle null.
        return arrayList;
    }

    /**
     * This never returns null. With null input or no createFromEfRecord method, the list is empty.
     */
    private ArrayList<SmsMessage> createMessagesFromRawData(List<SmsRawData> list) {
        Method method = null;
        ArrayList<SmsMessage> arrayList = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            try {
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
                for (int i = 0; i < size; i++) {
                    try {
                        SmsRawData smsRawData = list.get(i);
                        if (smsRawData != null) {
                            // Record numbers passed to createFromEfRecord are one-based, so the
                            // first raw entry becomes record 1, not 0. Null entries are skipped
                            // but still use up an index, so later records keep their position.
                            SmsMessage smsMessage = (SmsMessage) method.invoke(null, Integer.valueOf(i + 1), smsRawData.getBytes());
                            if (smsMessage != null) {
                                arrayList.add(smsMessage);
                            }
                        }
                    } catch (Exception e3) {
                        if (DualSimSwitch.debugLog) {
                            e3.printStackTrace();
                        }
                        // One failing record ends the whole read. The messages parsed so far are
                        // returned, and the rest of the list is never tried.
                        return arrayList;
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // com.android.sim.BaseSmsManager
    public String getOriginatingAddress(SmsMessage smsMessage, int i) {
        // The slot argument is ignored, and the sender comes straight from the message.
        return smsMessage.getOriginatingAddress();
    }

    public void sendTextMessage(String str, String str2, String str3, PendingIntent pendingIntent, PendingIntent pendingIntent2, int i) {
        LightLog.e("SamsungSmsManager", "in sendTextMessage slotId: " + i);
        // Nothing is sent and no intent fires when validation fails. The whole method is
        // fire-and-forget, and failures appear only in logs.
        if (SmsUtils.validateSingleSms(str, str3, pendingIntent)) {
            String serviceName = SmsUtils.getServiceName(i);
            LightLog.d("SamsungSmsManager", "sendTextMessage slotId: " + i + " isms: " + serviceName);
            ISms asInterface = ISms.Stub.asInterface(getService(serviceName));
            if (asInterface != null) {
                try {
                    LightLog.d("SamsungSmsManager", "sendTextMessage iccISms slotId: " + i + " isms: " + serviceName);
                    invokeHidden(asInterface, "sendText", str, str2, str3, pendingIntent, pendingIntent2);
                } catch (RemoteException e) {
                    if (DualSimSwitch.debugLog) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodError e2) {
                    // The reflective retry uses the same ISms binder, now with the calling package
                    // as its first argument.
                    LightLog.e("SamsungSmsManager", "sendTextMessage NoSuchMethodError slotId: " + i + " isms: " + serviceName);
                    if (asInterface != null) {
                        sendTextViaReflection(asInterface, str, str2, str3, pendingIntent, pendingIntent2, i);
                    } else {
                        sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
                    }
                }
            }
        }
    }

    @Override // com.android.sim.BaseSmsManager
    public void sendMultipartTextMessage(String str, String str2, ArrayList<String> arrayList, ArrayList<PendingIntent> arrayList2, ArrayList<PendingIntent> arrayList3, int i) {
        LightLog.d("SamsungSmsManager", "in sendMultipartTextMessage slotId: " + i);
        // When validation fails, the message is dropped silently.
        if (SmsUtils.validateMultipartSms(str, arrayList, arrayList2)) {
            String serviceName = SmsUtils.getServiceName(i);
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage slotId: " + i + " isms: " + serviceName);
            // Only texts with more than one part go through sendMultipartText. A single part, or
            // an empty list, is sent as one text; an empty list sends the text "".
            if (arrayList.size() > 1) {
                ISms asInterface = ISms.Stub.asInterface(getService(serviceName));
                if (asInterface != null) {
                    try {
                        LightLog.d("SamsungSmsManager", "sendMultipartTextMessage iccISms slotId: " + i + " isms: " + serviceName);
                        invokeHidden(asInterface, "sendMultipartText", str, str2, arrayList, arrayList2, arrayList3);
                    } catch (RemoteException e) {
                        LightLog.e("SamsungSmsManager", "sendMultipartTextMessage RemoteException slotId: " + i + " isms: " + serviceName);
                    } catch (NoSuchMethodError e2) {
                        LightLog.e("SamsungSmsManager", "sendMultipartTextMessage NoSuchMethodError slotId: " + i + " isms: " + serviceName);
                        if (asInterface != null) {
                            sendMultipartTextViaReflection(asInterface, str, str2, arrayList, arrayList2, arrayList3, i);
                        } else {
                            sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
                        }
                    }
                }
            } else {
                // Each intent list gives up only its first element, or null when it is null or
                // empty.
                sendTextMessage(str, str2, (arrayList == null || arrayList.size() == 0) ? "" : arrayList.get(0), (arrayList2 == null || arrayList2.size() <= 0) ? null : arrayList2.get(0), (arrayList3 == null || arrayList3.size() <= 0) ? null : arrayList3.get(0), i);
            }
        }
    }

    @Override // com.android.sim.BaseSmsManager
    public int copyTextMessageToIccCard(String str, String str2, ArrayList<String> arrayList, int i, long j, int i2) {
        // Data messages are not supported here. The return value is always -1.
        return -1;
    }

    private void sendTextViaReflection(Object obj, String str, String str2, String str3, PendingIntent pendingIntent, PendingIntent pendingIntent2, int i) {
        Class[] clsArr = {String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class};
        // The calling package name goes first, ahead of the destination, service centre and text,
        // to match the six-String/PendingIntent signature in clsArr.
        Object[] objArr = {this.context.getPackageName(), str, str2, str3, pendingIntent, pendingIntent2};
        try {
            // A null result from the reflective call is also treated as failure and triggers the
            // SmsManager fallback. A void sendText therefore leads to a second send attempt
            // through SmsManager.
            if (ReflectionUtils.invokeMethod(obj, "sendText", clsArr, objArr) == null) {
                LightLog.d("SamsungSmsManager", "sendTextMessage_invoke retObj == null sendText slotId: " + i);
                sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
            }
        } catch (IllegalAccessException e) {
            sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e2) {
            sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
            if (DualSimSwitch.debugLog) {
                e2.printStackTrace();
            }
        } catch (InvocationTargetException e3) {
            sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
            if (DualSimSwitch.debugLog) {
                e3.printStackTrace();
            }
        } catch (NoSuchMethodException e4) {
            sendTextViaSmsManager(str, str2, str3, pendingIntent, pendingIntent2, i);
            if (DualSimSwitch.debugLog) {
                e4.printStackTrace();
            }
            LightLog.d("SamsungSmsManager", "sendTextMessage_invoke NoSuchMethodException sendText slotId: " + i);
        }
    }

    private void sendTextViaSmsManager(String str, String str2, String str3, PendingIntent pendingIntent, PendingIntent pendingIntent2, int i) {
        Method method;
        LightLog.d("SamsungSmsManager", "in sendTextMessage_invoke slotId: " + i + " bNeedCallingPkg: " + needCallingPkg);
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                // The trailing int is the slot id itself. No SIM-id mapping is applied here,
                // unlike the read, delete and copy paths.
                method = needCallingPkg ? classForName.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, Integer.TYPE) : classForName.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, PendingIntent.class, PendingIntent.class, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                LightLog.e("SamsungSmsManager", "sendTextMessage_invoke NoSuchMethodException slotId: " + i);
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
                            method.invoke(null, this.context.getPackageName(), str, str2, str3, pendingIntent, pendingIntent2, Integer.valueOf(i));
                        } else {
                            method.invoke(null, str, str2, str3, pendingIntent, pendingIntent2, Integer.valueOf(i));
                        }
                    } else if (needCallingPkg) {
                        // Instance methods are called on the object returned by
                        // ReflectionUtils.getDefaultInstance rather than on
                        // SmsManager.getDefault().
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), this.context.getPackageName(), str, str2, str3, pendingIntent, pendingIntent2, Integer.valueOf(i));
                    } else {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), str, str2, str3, pendingIntent, pendingIntent2, Integer.valueOf(i));
                    }
                } catch (Exception e2) {
                    LightLog.e("SamsungSmsManager", "sendTextMessage_invoke Exception slotId: " + i);
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "sendTextMessage_invoke method null slotId: " + i);
                // Failure to resolve the send method is reported through reportUbcInfo(4). The
                // multipart path below reports nothing in this case.
                DualSimSwitch.reportUbcInfo(4);
            }
        } else {
            LightLog.d("SamsungSmsManager", "sendTextMessage_invoke cls_SmsManager null slotId: " + i);
            DualSimSwitch.reportUbcInfo(4);
        }
    }

    private void sendMultipartTextViaReflection(Object obj, String str, String str2, ArrayList<String> arrayList, ArrayList<PendingIntent> arrayList2, ArrayList<PendingIntent> arrayList3, int i) {
        Class[] clsArr = {String.class, String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class};
        // The argument order must mirror clsArr: the package name, then the two addresses, then
        // the three lists.
        Object[] objArr = {this.context.getPackageName(), str, str2, arrayList, arrayList2, arrayList3};
        try {
            // As with single texts, a null return falls back to the SmsManager path.
            if (ReflectionUtils.invokeMethod(obj, "sendMultipartText", clsArr, objArr) == null) {
                LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke retObj == null sendText slotId: " + i);
                sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
            }
        } catch (IllegalAccessException e) {
            sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e2) {
            sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
            if (DualSimSwitch.debugLog) {
                e2.printStackTrace();
            }
        } catch (InvocationTargetException e3) {
            sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
            if (DualSimSwitch.debugLog) {
                e3.printStackTrace();
            }
        } catch (NoSuchMethodException e4) {
            sendMultipartTextViaSmsManager(str, str2, arrayList, arrayList2, arrayList3, i);
            if (DualSimSwitch.debugLog) {
                e4.printStackTrace();
            }
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException sendMultipartText slotId: " + i);
        }
    }

    private void sendMultipartTextViaSmsManager(String str, String str2, ArrayList<String> arrayList, ArrayList<PendingIntent> arrayList2, ArrayList<PendingIntent> arrayList3, int i) {
        Method method;
        LightLog.d("SamsungSmsManager", "in sendMultipartTextMessage_invoke slotId: " + i + " bNeedCallingPkg: " + needCallingPkg);
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                method = needCallingPkg ? classForName.getDeclaredMethod("sendMultipartTextMessage", String.class, String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE) : classForName.getDeclaredMethod("sendMultipartTextMessage", String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                LightLog.e("SamsungSmsManager", "sendMultipartTextMessage_invoke NoSuchMethodException slotId: " + i);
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
                            method.invoke(null, this.context.getPackageName(), str, str2, arrayList, arrayList2, arrayList3, Integer.valueOf(i));
                        } else {
                            method.invoke(null, str, str2, arrayList, arrayList2, arrayList3, Integer.valueOf(i));
                        }
                    } else if (needCallingPkg) {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), this.context.getPackageName(), str, str2, arrayList, arrayList2, arrayList3, Integer.valueOf(i));
                    } else {
                        method.invoke(ReflectionUtils.getDefaultInstance("android.telephony.SmsManager"), str, str2, arrayList, arrayList2, arrayList3, Integer.valueOf(i));
                    }
                } catch (Exception e2) {
                    LightLog.e("SamsungSmsManager", "sendMultipartTextMessage_invoke Exception slotId: " + i);
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                }
            } else {
                LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke method null slotId: " + i);
            }
        } else {
            LightLog.d("SamsungSmsManager", "sendMultipartTextMessage_invoke cls_SmsManager null slotId: " + i);
        }
    }

    // SmsManager needs the calling package when it declares the six-argument sendTextMessage
    protected boolean needsCallingPkg() {
        Method method;
        boolean found;
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                method = classForName.getDeclaredMethod("sendTextMessage", String.class, String.class, String.class, String.class, PendingIntent.class, PendingIntent.class);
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
        return classForName != null && found && method != null;
    }

    @Override // com.android.sim.BaseSmsManager
    public boolean deleteMessageFromIcc(int i, int i2) {
        boolean deleted = false;
        LightLog.d("SamsungSmsManager", "in deleteMessageFromIcc slotId: " + i2 + " messageIndex: " + i);
        // Deletion overwrites the record at the given index with a buffer of 175 bytes, all set to
        // 0xFF; status 0 is passed with it. Changing the length or fill changes what the SIM
        // stores in place of the message.
        byte[] bArr = new byte[175];
        Arrays.fill(bArr, (byte) -1);
        ISms asInterface = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(i2)));
        if (asInterface != null) {
            try {
                // Deleting relies on updateMessageOnIccEf reporting success. A binder failure or
                // NullPointerException leaves the message in place and returns false.
                deleted = (Boolean) invokeHidden(asInterface, "updateMessageOnIccEf", i, 0, bArr);
            } catch (RemoteException | NullPointerException e) {
                // the message stays; false is returned
            } catch (NoSuchMethodError e2) {
                // Only a missing method on the binder falls back to
                // SmsManager.deleteMessageFromIcc.
                deleted = deleteMessageViaSmsManager(i, i2);
            }
        }
        return deleted;
    }

    private boolean deleteMessageViaSmsManager(int i, int i2) {
        boolean result;
        boolean invokeResult;
        boolean deleted = false;
        Method method = null;
        // A negative index is refused before any reflection.
        if (i < 0) {
            return false;
        }
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                if (i2 == 1) {
                    method = needCallingPkg ? classForName.getDeclaredMethod("deleteMessageFromIcc", String.class, Integer.TYPE, Integer.TYPE) : classForName.getDeclaredMethod("deleteMessageFromIcc", Integer.TYPE, Integer.TYPE);
                } else {
                    method = needCallingPkg ? classForName.getDeclaredMethod("deleteMessageFromIcc", String.class, Integer.TYPE) : classForName.getDeclaredMethod("deleteMessageFromIcc", Integer.TYPE);
                }
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method != null) {
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                try {
                    if (i2 == 1) {
                        // Slot 1 passes its mapped SIM id as an extra int argument. Other slots
                        // call the single-index overload.
                        int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(i2);
                        // The Boolean result is unboxed. A null return throws, is caught below,
                        // and counts as false.
                        invokeResult = isStatic ? needCallingPkg ? ((Boolean) method.invoke(null, this.context.getPackageName(), Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : ((Boolean) method.invoke(null, Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : needCallingPkg ? ((Boolean) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : ((Boolean) method.invoke(SmsManager.getDefault(), Integer.valueOf(i), Integer.valueOf(simId))).booleanValue();
                    } else if (isStatic) {
                        if (needCallingPkg) {
                            invokeResult = ((Boolean) method.invoke(null, this.context.getPackageName(), Integer.valueOf(i))).booleanValue();
                        } else {
                            invokeResult = ((Boolean) method.invoke(null, Integer.valueOf(i))).booleanValue();
                        }
                    } else if (needCallingPkg) {
                        invokeResult = ((Boolean) method.invoke(SmsManager.getDefault(), this.context.getPackageName(), Integer.valueOf(i))).booleanValue();
                    } else {
                        invokeResult = ((Boolean) method.invoke(SmsManager.getDefault(), Integer.valueOf(i))).booleanValue();
                    }
                    result = invokeResult;
                } catch (Exception e2) {
                    if (DualSimSwitch.debugLog) {
                        e2.printStackTrace();
                    }
                    result = false;
                }
            } else {
                LightLog.d("SamsungSmsManager", "deleteMessageFromIcc_invoke method null slotId: " + i2);
                result = false;
            }
        } else {
            LightLog.d("SamsungSmsManager", "deleteMessageFromIcc_invoke cls_SmsManager null slotId: " + i2);
            result = false;
        }
        // The result is kept only if the class and the method both resolved. Every other path
        // yields false.
        if ((classForName == null || method == null) ? false : true) {
            deleted = result;
        }
        return deleted;
    }

    @Override // com.android.sim.BaseSmsManager
    public boolean copyMessageToIcc(byte[] bArr, byte[] bArr2, int i, int i2) {
        LightLog.d("SamsungSmsManager", "in copyMessageToIcc slotId: " + i2);
        boolean copied = false;
        ISms asInterface = ISms.Stub.asInterface(getService(SmsUtils.getServiceName(i2)));
        if (asInterface != null) {
            try {
                // The binder takes the status first, then the PDU, then the SMSC bytes, which
                // reverses this method's byte-array parameter order.
                copied = (Boolean) invokeHidden(asInterface, "copyMessageToIccEf", i, bArr2, bArr);
            } catch (RemoteException e) {
                // nothing is copied; false is returned
            } catch (NoSuchMethodError e2) {
                // The fallback keeps the caller's order (SMSC, then PDU) and appends the mapped
                // SIM id for every slot.
                copied = copyMessageViaSmsManager(bArr, bArr2, i, i2);
            }
        }
        return copied;
    }

    private boolean copyMessageViaSmsManager(byte[] bArr, byte[] bArr2, int i, int i2) {
        Method method;
        boolean result;
        Method method2 = null;
        boolean copied = false;
        Class classForName = SmsUtils.classForName("android.telephony.SmsManager");
        if (classForName != null) {
            try {
                method2 = needCallingPkg ? classForName.getDeclaredMethod("copyMessageToIcc", String.class, byte[].class, byte[].class, Integer.TYPE, Integer.TYPE) : classForName.getDeclaredMethod("copyMessageToIcc", byte[].class, byte[].class, Integer.TYPE, Integer.TYPE);
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
            if (method2 != null) {
                boolean isStatic = Modifier.isStatic(method2.getModifiers());
                try {
                    int simId = TelephonyManagerBase.getInstance(this.context).getPhoneId(i2);
                    result = isStatic ? needCallingPkg ? ((Boolean) method2.invoke(null, this.context.getPackageName(), bArr, bArr2, Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : ((Boolean) method2.invoke(null, bArr, bArr2, Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : needCallingPkg ? ((Boolean) method2.invoke(SmsManager.getDefault(), this.context.getPackageName(), bArr, bArr2, Integer.valueOf(i), Integer.valueOf(simId))).booleanValue() : ((Boolean) method2.invoke(SmsManager.getDefault(), bArr, bArr2, Integer.valueOf(i), Integer.valueOf(simId))).booleanValue();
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
                LightLog.d("SamsungSmsManager", "copyMessageToIcc_invoke method null slotId: " + i2);
                method = method2;
                result = false;
            }
        } else {
            LightLog.d("SamsungSmsManager", "copyMessageToIcc_invoke cls_SmsManager null slotId: " + i2);
            method = null;
            result = false;
        }
        // The copy counts only if SmsManager and copyMessageToIcc were both found and the
        // invocation returned true.
        if ((classForName == null || method == null) ? false : true) {
            copied = result;
        }
        return copied;
    }
}
