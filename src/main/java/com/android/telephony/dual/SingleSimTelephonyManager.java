/*
 * Implements the same per-slot query methods for a phone with one SIM. Every method ignores the
 * slot argument and uses the single "phone", "iphonesubinfo" and "telephony.registry" services or
 * the unsuffixed gsm.* system properties. invokeHidden is used only for the registry listen and
 * setScAddress; other calls go straight to ITelephony and IPhoneSubInfo. Remote and null failures
 * yield defaults such as null, false, 0 or DATA_DISCONNECTED. The static appContext set by the
 * constructor lets getSimState ask the platform TelephonyManager before parsing the property.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.ITelephonyRegistry;
import com.android.internal.telephony.uicc.IccUtils;

import java.lang.reflect.Method;

public class SingleSimTelephonyManager extends TelephonyManagerBase {
    /**
     * Static and shared by every instance; getSimState uses the platform path only after some
     * constructor call received a non-null context.
     */
    private static Context appContext = null;

    public SingleSimTelephonyManager(Context context) {
        if (context != null) {
            appContext = context;
        }
    }

    private IPhoneSubInfo getSubInfo() {
        return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo"));
    }

    private ITelephony getTelephony() {
        return ITelephony.Stub.asInterface(getService("phone"));
    }

    /**
     * Passes the default network mode to the static getPhoneType(int) on the platform
     * TelephonyManager class by reflection; an unset mode (-1) or any reflective failure gives 0.
     */
    private int getPhoneTypeFromSystem() {
        int phoneType;

        int defaultNetwork = getSystemPropertiesInt("ro.telephony.default_network", -1);
        if (defaultNetwork == -1) { // unset, 0 is PHONE_TYPE_NONE
            phoneType = 0;
        } else {
            try {
                Class<?> phoneFactory = Class.forName("android.telephony.TelephonyManager");
                Method getPhoneType = phoneFactory.getDeclaredMethod("getPhoneType", int.class);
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

    private int getPhoneTypeFromProperty(int slot) {
        // The slot does not affect the lookup; the property value wins and the system-derived type
        // is only the default.
        return getSystemPropertiesInt("gsm.current.phone-type", getPhoneTypeFromSystem());
    }

    @Override
    public int getPreferredDataSubscription() {
        return 0;
    }

    @Override
    public String getDeviceId(int slot) {
        String deviceId = null;
        try {
            deviceId = getSubInfo().getDeviceId(sContext.getPackageName());
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return deviceId;
    }

    @Override
    public void listen(Context context, PhoneStateListener listener, int events, int slot) {
        LightLog.log("MasterTelephonyManager", "listen");
        Context contextApp = context.getApplicationContext();
        if (contextApp != null) {
            context = contextApp;
        }
        ITelephonyRegistry registry = ITelephonyRegistry.Stub
                .asInterface(getService("telephony.registry"));
        // The package name comes from the application context when one exists, otherwise from the
        // context given.
        String pkgName = context != null ? context.getPackageName() : "<unknown>";
        try {
            // notifyNow is true only when the phone service resolved to an interface.
            Boolean notifyNow = (getTelephony() != null);
            invokeHidden(registry, "listen", pkgName, getListenerCallback(listener), events, notifyNow);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (NoSuchMethodError ex) {
            // The registry no longer has that form: the one SIM is listened to through the public API.
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, events);
        }
    }

    @Override
    public boolean setScAddress(String number, int slot ) {
        boolean result = false;
        try {
            // The number is turned into called-party BCD with a leading length byte and then into
            // a hex string, which is the form passed to setScAddress.
            String scaddr = IccUtils.bytesToHexString(PhoneNumberUtils
                    .networkPortionToCalledPartyBCDWithLength(number));
            LightLog.log("MasterTelephonyManager", "setScAddress encodedScAddress" + scaddr);
            invokeHidden(getTelephony(), "setScAddress", scaddr);
            // Set only when the hidden call returns without throwing; every caught failure leaves
            // false.
            result = true;
        } catch (RemoteException e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodError e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public int getPhoneType(int slot) {
        int phoneType;
        try {
            // When the service is missing or the call fails, the type comes from the property and
            // then from the network-mode default.
            ITelephony telephony = getTelephony();
            if (telephony != null) {
                phoneType = telephony.getActivePhoneType();
            } else {
                phoneType = getPhoneTypeFromProperty(slot);
            }
        } catch (RemoteException ex) {
            phoneType = getPhoneTypeFromProperty(slot);
        } catch (NullPointerException ex) {
            phoneType = getPhoneTypeFromProperty(slot);
        }
        return phoneType;
    }

    @Override
    public boolean handlePinMmi(String string, int slot) {
        boolean result = false;
        IBinder b = checkService("phone");
        ITelephony telephony = ITelephony.Stub.asInterface(b);
        try {
            // A remote failure leaves false.
            result = telephony.handlePinMmi(string);
        } catch (RemoteException ex) {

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
        ret = getSystemProperties("gsm.operator.numeric");
        return ret;
    }

    @Override
    public boolean isNetworkRoaming(int slot) {
        return "true".equals(getSystemProperties("gsm.operator.isroaming"));
    }

    @Override
    public boolean hasIccCard(int slot) {
        boolean result = false;
        try {
            ITelephony telephony;
            telephony = getTelephony();
            result = telephony.hasIccCard();
        } catch (RemoteException ex) {
            // Remote and null failures are reported to DualSimSwitch and the method returns false.
            DualSimSwitch.reportUbcInfo(3);
        } catch (NullPointerException ex) {
            DualSimSwitch.reportUbcInfo(3);
        }

        return result;
    }

    @Override
    public int getSimState(int slot) {
        // With a known context the platform answer is returned directly, and the property mapping
        // below runs only without one.
        if (appContext != null) {
            return ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
        }
        String prop = getSystemProperties("gsm.sim.state");
        // An unset property or any unlisted value returns SIM_STATE_UNKNOWN.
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
        // The key has no slot suffix, so every slot sees the same operator.
        return getSystemProperties("gsm.sim.operator.numeric");
    }

    @Override
    public String getSimOperatorName(int slot) {
        return getSystemProperties("gsm.sim.operator.alpha");
    }

    @Override
    public String getSubscriberId(int slot) {
        String subId = null;
        try {
            // A SecurityException from the service is also swallowed, giving null.
            subId = getSubInfo().getSubscriberId(sContext.getPackageName());
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (SecurityException e) {

        }
        return subId;
    }

    @Override
    public String getLine1Number(int slot) {
        String number = null;
        try {
            number = getSubInfo().getLine1Number(sContext.getPackageName(), null);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return number;
    }

    @Override
    public int getCallState(int slot) {
        int state = 0;
        try {
            // Both a missing service and a remote failure leave 0.
            state = getTelephony().getCallState();
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return state;
    }

    @Override
    public int getDataState(int slot) {
        int state = TelephonyManager.DATA_DISCONNECTED;
        try {
            // Both a missing service and a remote failure leave DATA_DISCONNECTED.
            state = getTelephony().getDataState();
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }
        return state;

    }

    @Override
    public boolean setPreferredDataSubscription(int slot) {

        // Always reports failure and changes nothing.
        return false;
    }

}
