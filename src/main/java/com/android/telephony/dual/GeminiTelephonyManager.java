/*
 * Answers per-slot telephony queries for a two-slot phone by first trying the slot-aware hidden
 * call on the "phone" service. When that call form is missing, it falls back to the
 * TelephonyManagerEx class through ReflectionUtils if mtkExtensions is set, and otherwise to the
 * plain single-SIM ITelephony call. Property-backed queries read slot 0 from the plain key and
 * every other slot from the key with a ".2" suffix. Subscriber data and listener registration
 * likewise choose the first or second service by testing slot == 0. The static mtkExtensions flag,
 * decided in the constructor, is the only state the fallback paths consult, and most remote or
 * null failures give a default value instead of an exception.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.ITelephonyRegistry;

import java.lang.reflect.Method;

public class GeminiTelephonyManager extends TelephonyManagerBase {
    private static int defaultSlot = 0;
    /**
     * Static, so it is overwritten by each constructor call that passes a non-null context; a null
     * context leaves the earlier value in place.
     */
    private static Context appContext = null;
    /**
     * Static and shared by every instance: once any constructor sees the matching adapter type it
     * becomes true, and no code here sets it back to false.
     */
    private static boolean mtkExtensions = false;

    /**
     * Records the context and decides, at each construction, whether the fallback queries go
     * through TelephonyManagerEx.
     */
    public GeminiTelephonyManager(Context context) {
        if (context != null) {
            appContext = context;
        }
        // this adapter type goes through com.mediatek.telephony.TelephonyManagerEx
        if (DualSimSwitch.getAdapterType(context) == 14) {
            mtkExtensions = true;
        }
    }

    private int getCurrentPhoneType() {
        // The property value wins; only when it supplies no value is the type derived from the
        // default network mode.
        return getSystemPropertiesInt("gsm.current.phone-type", getDefaultPhoneType());
    }

    /**
     * Passes the ro.telephony.default_network mode to PhoneFactory.getPhoneType by reflection; an
     * unset property or any reflective failure gives 0, for example an absent property reads as -1
     * and returns 0 without any reflection.
     */
    private int getDefaultPhoneType() {
        int phoneType;

        int defaultNetwork = getSystemPropertiesInt("ro.telephony.default_network", -1);
        if (defaultNetwork == -1) { // unset, 0 is PHONE_TYPE_NONE
            phoneType = 0;
        } else {
            try {
                Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
                Method getPhoneType = phoneFactory.getDeclaredMethod("getPhoneType", int.class);
                // A null receiver works only because the target is static; a non-static method
                // would throw and land in the catch, giving 0.
                phoneType = (Integer) getPhoneType.invoke(null, defaultNetwork);
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
                phoneType = 0;
            }
        }
        return phoneType;
    }

    private ITelephony getTelephony() {
        return ITelephony.Stub.asInterface(getService("phone"));
    }

    /**
     * Used after hasIccCardGemini is unavailable: with mtkExtensions it asks TelephonyManagerEx
     * for the given slot, otherwise it calls ITelephony.hasIccCard, which takes no slot, so every
     * slot gets the same answer.
     */
    private boolean hasIccCardEx(int slot) {
        boolean bHasIccCard = false;

        LightLog.log("GeminiTelephonyManager", "hasIccCard_Ex bNeedTMEX: " + mtkExtensions);
        if (mtkExtensions) {
            bHasIccCard = ReflectionUtils.invokeBooleanMethodForSlot(slot,
                    "hasIccCard",
                    "com.mediatek.telephony.TelephonyManagerEx");
        } else { // fallback solution
            try {
                bHasIccCard = getTelephony().hasIccCard();
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed remote call is also reported to DualSimSwitch, and the method then
                // returns false.
                DualSimSwitch.reportUbcInfo(3);
            }
        }
        return bHasIccCard;
    }

    private IPhoneSubInfo getSubInfo(int slot) {
        LightLog.log("GeminiTelephonyManager", "getSubscriberInfo");

        // Slot 0 uses "iphonesubinfo"; any other value, including negative or larger slots, uses
        // "iphonesubinfo2".
        if (slot == 0)
            return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo"));
        else
            return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo2"));
    }

    /**
     * Fallback for getCallState; without mtkExtensions the slot is ignored and a remote failure
     * leaves 0.
     */
    private int getCallStateEx(int slot) {
        int callState = 0;

        if (mtkExtensions) {
            callState = ReflectionUtils.invokeIntMethodForSlot(slot,
                    "getCallState",
                    "com.mediatek.telephony.TelephonyManagerEx");
        } else { // fallback solution
            try {
                callState = getTelephony().getCallState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return callState;
    }

    /**
     * Same shape as getCallStateEx, but a remote failure is swallowed silently and leaves
     * DATA_DISCONNECTED.
     */
    private int getDataStateEx(int slot) {
        int dataState = TelephonyManager.DATA_DISCONNECTED;

        if (mtkExtensions) {
            dataState = ReflectionUtils.invokeIntMethodForSlot(slot,
                    "getDataState",
                    "com.mediatek.telephony.TelephonyManagerEx");
        } else { // fallback solution
            try {
                dataState = getTelephony().getDataState();
            } catch (RemoteException e) {
            }
        }
        return dataState;
    }

    @Override
    public int getPreferredDataSubscription() {
        // No lookup is made; slot 0 is always reported.
        return 0;
    }

    @Override
    public String getDeviceId(int slot) {
        String deviceId = null;
        try {
            // A missing subinfo service makes getSubInfo return null, so this call throws
            // NullPointerException, which is caught and yields null.
            deviceId = getSubInfo(slot).getDeviceId(sContext.getPackageName());
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return deviceId;
    }

    @Override
    public void listen(Context context, PhoneStateListener listener, int events, int slot) {
        LightLog.log("GeminiTelephonyManager", "listen");
        // Falls back to the given context when getApplicationContext returns null; a null context
        // ends with the "<unknown>" package name.
        Context contextApp = context != null ? context.getApplicationContext() : null;
        if (contextApp != null) {
            context = contextApp;
        }
        String pkgName = context != null ? context.getPackageName() : "<unknown>";
        ITelephonyRegistry registry = ITelephonyRegistry.Stub.asInterface(getService("telephony.registry"));
        ITelephonyRegistry registry1 = ITelephonyRegistry.Stub.asInterface(getService("telephony.registry2"));
        try {
            // notifyNow is true only when the phone service resolved to an interface.
            Boolean notifyNow = (getTelephony() != null);
            // Slot 0 registers with "telephony.registry" and any other slot with
            // "telephony.registry2".
            if (slot == 0) {
                invokeHidden(registry, "listen", pkgName, getListenerCallback(listener), events, notifyNow);
            } else {
                invokeHidden(registry1, "listen", pkgName, getListenerCallback(listener), events, notifyNow);
            }
        } catch (RemoteException ex) {
        }
        catch (NullPointerException ex) {
        }
    }

    @Override
    public boolean setScAddress(String number, int slot) {
        boolean result = false;
        // Success means only that setScAddressGemini returned without throwing.
        try {
            invokeHidden(getTelephony(), "setScAddressGemini", number, slot);
            result = true;
        } catch (RemoteException e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (mtkExtensions) {
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot, number,
                        "setScAddress",
                        "com.mediatek.telephony.TelephonyManagerEx");
            }
        } catch (NoSuchMethodError e) {
            if (mtkExtensions) {
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot, number,
                        "setScAddress",
                        "com.mediatek.telephony.TelephonyManagerEx");
            }
        }
        return result;
    }

    /**
     * Asks the phone service for its active type and falls back to getCurrentPhoneType when the
     * service is missing or the call fails; the slot is not used, so both slots report the same
     * type.
     */
    @Override
    public int getPhoneType(int slot) {
        LightLog.log("GeminiTelephonyManager", "getPhoneType");

        int phoneType;
        try {
            ITelephony telephony = getTelephony();
            if (telephony != null) {
                phoneType = telephony.getActivePhoneType();
            } else {
                phoneType = getCurrentPhoneType();
            }
        } catch (RemoteException ex) {
            phoneType = getCurrentPhoneType();
        } catch (NullPointerException ex) {
            phoneType = getCurrentPhoneType();
        }
        return phoneType;
    }

    @Override
    public boolean handlePinMmi(String string, int slot) {
        boolean result = false;
        IBinder b = checkService("phone");
        ITelephony telephony = ITelephony.Stub.asInterface(b);
        try {
            // Slot 0 maps to 0 and every other slot to 1 in the hidden handlePinMmiGemini call.
            if (0 == slot) {
                result = (Boolean) invokeHidden(telephony, "handlePinMmiGemini", string, 0);
            } else {
                result = (Boolean) invokeHidden(telephony, "handlePinMmiGemini", string, 1);
            }
        } catch (RemoteException ex) {

        } catch (NoSuchMethodError ex) {

        }
        return result;
    }

    @Override
    public int getActivePhoneType(int slot) {
        return getPhoneType(slot);
    }

    @Override
    public String getNetworkOperator(int slot) {
        String ret = "";
        // SystemProperties.get returns an empty string for an unset key, so callers see "" rather
        // than null when no operator is known.
        if (0 == slot) {
            ret = SystemProperties.get("gsm.operator.numeric");
        } else {
            ret = SystemProperties.get("gsm.operator.numeric.2");
        }
        return ret;
    }

    @Override
    public boolean isNetworkRoaming(int slot) {
        LightLog.log("GeminiTelephonyManager", "isNetworkRoaming");
        // Only the exact string "true" counts as roaming; an unset or any other value gives false.
        if (slot == 0)
            return "true".equals(getSystemProperties("gsm.operator.isroaming"));
        else
            return "true".equals(getSystemProperties("gsm.operator.isroaming.2"));
    }

    /**
     * hasIccCardGemini is tried first. Remote and null failures return false, including a null
     * result that fails the Boolean unboxing. Any other Exception or a NoSuchMethodError switches
     * to hasIccCardEx.
     */
    @Override
    public boolean hasIccCard(int slot) {
        LightLog.log("GeminiTelephonyManager", "hasIccCard");

        boolean bHasIccCard = false;
        try {
            ITelephony telephony;
            telephony = getTelephony();
            bHasIccCard = (Boolean) invokeHidden(telephony, "hasIccCardGemini", slot);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (Exception e) {
            bHasIccCard = hasIccCardEx(slot);
        } catch (NoSuchMethodError ex) {
            bHasIccCard = hasIccCardEx(slot);
        }

        return bHasIccCard;
    }

    @Override
    public int getSimState(int slot) {
        LightLog.log("GeminiTelephonyManager", "getSimState");
        String prop;
        if (slot == 0) {
            prop = getSystemProperties("gsm.sim.state");
        } else {
            prop = getSystemProperties("gsm.sim.state.2");
        }

        // An unset property or any value outside the five listed, such as "NOT_READY", returns
        // SIM_STATE_UNKNOWN.
        if ("ABSENT".equals(prop)) {
            return TelephonyManager.SIM_STATE_ABSENT;
        } else if ("PIN_REQUIRED".equals(prop)) {
            return TelephonyManager.SIM_STATE_PIN_REQUIRED;
        } else if ("PUK_REQUIRED".equals(prop)) {
            return TelephonyManager.SIM_STATE_PUK_REQUIRED;
        } else if ("NETWORK_LOCKED".equals(prop)) {
            return TelephonyManager.SIM_STATE_NETWORK_LOCKED;
        } else if ("READY".equals(prop)) {
            return TelephonyManager.SIM_STATE_READY;
        } else {
            return TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    @Override
    public String getSimOperator(int slot) {
        LightLog.log("GeminiTelephonyManager", "getSimOperator");
        // Slot 0 reads the plain key and any other slot the ".2" key; an unset key gives "".
        String ret = "";
        if (0 == slot) {
            ret = SystemProperties.get("gsm.sim.operator.numeric");
        } else {
            ret = SystemProperties.get("gsm.sim.operator.numeric.2");
        }
        return ret;
    }

    @Override
    public String getSimOperatorName(int slot) {
        LightLog.log("GeminiTelephonyManager", "getSimOperatorName");
        // Same slot-to-key rule as getSimOperator, using the alpha name properties.
        String ret = "";
        if (0 == slot) {
            ret = SystemProperties.get("gsm.sim.operator.alpha");
        } else {
            ret = SystemProperties.get("gsm.sim.operator.alpha.2");
        }
        return ret;
    }

    @Override
    public String getSubscriberId(int slot) {
        LightLog.log("GeminiTelephonyManager", "getSubscriberId");
        String subId = null;
        // A SecurityException from the service is also swallowed, so the caller gets null just as
        // with a missing service.
        try {
            subId = getSubInfo(slot).getSubscriberId(sContext.getPackageName());
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (SecurityException e) {

        }
        return subId;
    }

    @Override
    public String getLine1Number(int slot) {
        LightLog.log("GeminiTelephonyManager", "getLine1Number");
        String number = null;
        try {
            // A missing service or a remote failure yields null.
            number = getSubInfo(slot).getLine1Number(sContext.getPackageName(), null);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return number;
    }

    @Override
    public int getCallState(int slot) {
        LightLog.log("GeminiTelephonyManager", "getCallState");

        // The default is 0. A null Integer result fails unboxing and is caught as
        // NullPointerException, leaving 0. Any other Exception or a NoSuchMethodError goes to
        // getCallStateEx.
        int state = 0;
        try {
            state = (Integer) invokeHidden(getTelephony(), "getCallStateGemini", slot);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (Exception e) {
            state = getCallStateEx(slot);
        } catch (NoSuchMethodError ex) {
            state = getCallStateEx(slot);
        }
        return state;
    }

    @Override
    public int getDataState(int slot) {
        LightLog.log("GeminiTelephonyManager", "getDataState");

        int state = TelephonyManager.DATA_DISCONNECTED;
        // Remote and null failures keep DATA_DISCONNECTED; NoSuchMethodError and any other
        // Exception both go to getDataStateEx.
        try {
            state = (Integer) invokeHidden(getTelephony(), "getDataStateGemini", slot);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (NoSuchMethodError ex) {
            state = getDataStateEx(slot);
        } catch (Exception ex) {
            state = getDataStateEx(slot);
        }
        return state;
    }

    @Override
    public boolean setPreferredDataSubscription(int slot) {

        // Always reports failure and changes nothing.
        return false;
    }

}
