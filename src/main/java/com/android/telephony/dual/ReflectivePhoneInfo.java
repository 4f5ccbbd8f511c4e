/*
 * Implements the TelephonyManagerBase contract by reaching hidden members of
 * android.telephony.TelephonyManager through reflection. Most per-SIM queries go through one of
 * three getters. getDefPhoneTypeMethod picks getDefSubPhoneType for subId 1 or getDefMainPhoneType
 * otherwise; the getter invokes it to get an int, and that int becomes the argument of the named
 * TelephonyManager method on the getDefault() instance. getDeviceId and listen use binder
 * interfaces from the inherited getService lookup instead. Failures are swallowed and surface as
 * -1, false or null, and several setters and queries return fixed answers without calling the
 * platform.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.ITelephonyRegistry;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Functions to read device specific features from Android.
 */
public class ReflectivePhoneInfo extends TelephonyManagerBase {
    /**
     * Static, so the last non-null Context passed to any constructor is shared by every instance;
     * a null argument leaves the earlier value in place.
     */
    private static Context context = null;

    public ReflectivePhoneInfo(Context context) {

        if (null != context) {
            ReflectivePhoneInfo.context = context;
        }
    }

    /**
     * Always reports 0 without consulting the platform.
     */
    @Override
    public int getPreferredDataSubscription() {
        return 0;
    }

    /**
     * subId 0 binds the 'iphonesubinfo' service and every other value binds 'iphonesubinfo2'. From
     * getDeviceId this means any value other than 0 and 1, for example 2, since 1 never reaches
     * here.
     */
    private IPhoneSubInfo getPhoneSubInfo(int subId) {
        if (subId == 0) {
            return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo"));
        } else {
            return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo2"));
        }
    }

    @Override
    public String getDeviceId(int subId) {
        String deviceId = null;
        // Slot 1 reads getDeviceIdExt through invokeStringGetter, so its argument is whatever
        // getDefSubPhoneType returns. Other values ask the IPhoneSubInfo binder with the package
        // name from the inherited sContext, and a RemoteException or a null service, proxy or
        // context leaves the result null.
        if (1 == subId) {
            String methodName = "getDeviceIdExt";
            deviceId = invokeStringGetter(subId, methodName);
        } else {
            try {
                IPhoneSubInfo info = getPhoneSubInfo(subId);
                deviceId = info.getDeviceId(sContext.getPackageName());
            } catch (RemoteException e) {
            } catch (NullPointerException e) {
            }
        }
        return deviceId;
    }

    @Override
    public void listen(Context context, PhoneStateListener listener, int events, int subId) {
        // The application context replaces the given one whenever it is non-null; with a null
        // context the package name falls back to '<unknown>'.
        Context application;
        if (null != context && null != (application = context.getApplicationContext())) {
            context = application;
        }

        ITelephonyRegistry registry = ITelephonyRegistry.Stub.asInterface(getService("telephony.registry"));
        String pkgName = (null != context) ? context.getPackageName() : "<unknown>";
        try {
            // notifyNow is true only when the 'phone' service resolves to a proxy. The
            // registration goes through the inherited invokeHidden, and a RemoteException or
            // NullPointerException is dropped without rethrowing.
            boolean notifyNow = (null != getTelephony());
            invokeHidden(registry, "listen", pkgName, getListenerCallback(listener), events, notifyNow);
        } catch (RemoteException e) {
        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean setScAddress(String address, int subId) {
        return false;
    }

    /**
     * Calls getCurrentPhoneType on the TelephonyManager default instance; the result is -1 when
     * the class, method or instance is unavailable or the call fails.
     */
    @Override
    public int getActivePhoneType(int subId) {
        int phoneType = -1;
        try {
            Class c = Class.forName("android.telephony.TelephonyManager");
            Method m = c.getDeclaredMethod("getCurrentPhoneType");
            phoneType = (Integer) (m.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager")));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return phoneType;
    }

    @Override
    public boolean handlePinMmi(String dialString, int subId) {
        return false;
    }

    /**
     * Resolves getDefSubPhoneType for subId 1 and getDefMainPhoneType otherwise, then invokes it
     * statically or on the default instance depending on its modifiers. If the method is missing,
     * m is null, and the resulting NullPointerException is caught, leaving -1.
     */
    @Override
    public int getPhoneType(int subId) {
        Method m = null;
        int phoneType = -1;
        if (1 == subId) {
            try {
                m = getDefPhoneTypeMethod(subId);
                if (Modifier.isStatic(m.getModifiers())) {
                    phoneType = (Integer) m.invoke(null);
                } else {
                    phoneType = (Integer) m.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager"));
                }
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) e.printStackTrace();
            }
        } else {
            try {
                m = getDefPhoneTypeMethod(subId);
                if (Modifier.isStatic(m.getModifiers())) {
                    phoneType = (Integer) m.invoke(null);
                } else {
                    phoneType = (Integer) m.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager"));
                }
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) e.printStackTrace();
            }
        }
        return phoneType;
    }

    private ITelephony getTelephony() {
        return ITelephony.Stub.asInterface(getService("phone"));
    }

    @Override
    public String getNetworkOperator(int subId) {
        String methodName = "getNetworkOperatorExt";

        return invokeStringGetter(subId, methodName);
    }

    /**
     * Two-step lookup: the sub- or main-phone-type method yields an int, and that int is passed to
     * methodName(int). For example, subId 1 calls getDefSubPhoneType(), which returns some k, then
     * methodName(k) on TelephonyManager.getDefault(). When the type method is an instance method,
     * one default instance serves both calls. Any failure, including a null Method from
     * getDefPhoneTypeMethod, returns null.
     */
    private String invokeStringGetter(int subId, String methodName) {
        String result = null;

        try {
            Method m = getDefPhoneTypeMethod(subId);

            Class c = Class.forName("android.telephony.TelephonyManager");
            Method mSub = c.getDeclaredMethod(methodName, new Class[]{int.class});

            if (Modifier.isStatic(m.getModifiers())) {
                int phoneType = (Integer) m.invoke(null);
                result = (String) mSub.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager"), (phoneType));
            } else {
                Object lObj = ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager");
                int phoneType = (Integer) m.invoke(lObj);
                result = (String) mSub.invoke(lObj, (phoneType));
            }

        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return result;
    }

    /**
     * Same two-step lookup as invokeStringGetter with an int result; -1 on failure, including when
     * the target returns null and unboxing throws.
     */
    private int invokeIntGetter(int subId, String methodName) {
        int result = -1;

        try {
            Method m = getDefPhoneTypeMethod(subId);
            boolean isStatic = Modifier.isStatic(m.getModifiers());

            Class c = Class.forName("android.telephony.TelephonyManager");
            Method mSub = c.getDeclaredMethod(methodName, new Class[]{int.class});

            if (isStatic) {
                int phoneType = (Integer) m.invoke(null);
                result = (Integer) mSub.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager"), (phoneType));
            } else {
                Object lObj = ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager");
                int phoneType = (Integer) m.invoke(lObj);
                result = (Integer) mSub.invoke(lObj, (phoneType));
            }

        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return result;
    }

    /**
     * Same two-step lookup with a boolean result; false on failure, so a failed call reads the
     * same as a false answer.
     */
    private boolean invokeBooleanGetter(int subId, String methodName) {
        boolean result = false;

        try {
            Method m = getDefPhoneTypeMethod(subId);
            boolean isStatic = Modifier.isStatic(m.getModifiers());

            Class c = Class.forName("android.telephony.TelephonyManager");
            Method mSub = c.getDeclaredMethod(methodName, new Class[]{int.class});

            if (isStatic) {
                int phoneType = (Integer) m.invoke(null);
                result = (Boolean) mSub.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager"), (phoneType));
            } else {
                Object lObj = ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager");
                int phoneType = (Integer) m.invoke(lObj);
                result = (Boolean) mSub.invoke(lObj, (phoneType));
            }

        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns null rather than throwing when the TelephonyManager method is absent; callers invoke
     * the result inside their own try, so null ends in their failure default.
     */
    private Method getDefPhoneTypeMethod(int subId) {
        Method m = null;
        if (1 == subId) {
            try {
                Class c = Class.forName("android.telephony.TelephonyManager");
                m = c.getDeclaredMethod("getDefSubPhoneType");
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) e.printStackTrace();
            }

        } else {
            try {
                Class c = Class.forName("android.telephony.TelephonyManager");
                m = c.getDeclaredMethod("getDefMainPhoneType");
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) e.printStackTrace();
            }
        }
        return m;
    }

    @Override
    public boolean isNetworkRoaming(int subId) {
        String methodName = "isNetworkRoamingExt";

        return invokeBooleanGetter(subId, methodName);
    }

    /**
     * Goes through invokeBooleanGetter, which does not call reportUbcInfo when the lookup or call
     * fails.
     */
    @Override
    public boolean hasIccCard(int subId) {
        String methodName = "hasIccCardExt";

        return invokeBooleanGetter(subId, methodName);
    }

    /**
     * getIccState receives the phone-type int from getDefSubPhoneType or getDefMainPhoneType, not
     * the subId itself; -1 on failure.
     */
    @Override
    public int getSimState(int subId) {
        String methodName = "getIccState";

        return invokeIntGetter(subId, methodName);
    }

    @Override
    public String getSimOperator(int subId) {
        String methodName = "getIccOperator";

        return invokeStringGetter(subId, methodName);
    }

    @Override
    public String getSimOperatorName(int subId) {
        String methodName = "getIccOperatorName";

        return invokeStringGetter(subId, methodName);
    }

    @Override
    public String getSubscriberId(int subId) {
        String methodName = "getSubscriberIdExt";

        return invokeStringGetter(subId, methodName);
    }

    @Override
    public String getLine1Number(int subId) {
        String methodName = "getLine1NumberExt";

        return invokeStringGetter(subId, methodName);
    }

    @Override
    public int getCallState(int subId) {
        String methodName = "getCallStateExt";

        return invokeIntGetter(subId, methodName);
    }

    @Override
    public int getDataState(int subId) {
        String methodName = "getDataStateExt";

        return invokeIntGetter(subId, methodName);
    }

    /**
     * Always refuses without calling the platform.
     */
    @Override
    public boolean setPreferredDataSubscription(int subId) {
        return false;
    }

}
