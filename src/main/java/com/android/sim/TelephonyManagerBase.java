package com.android.sim;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.android.internal.telephony.IPhoneStateListener;
import com.android.telephony.dual.GeminiTelephonyManager;
import com.android.telephony.dual.QualcommTelephonyManager;
import com.android.telephony.dual.ReflectivePhoneInfo;
import com.android.telephony.dual.SamsungTelephonyManager;
import com.android.telephony.dual.SingleSimTelephonyManager;
import com.android.telephony.dual.YulongPhoneInfo;

import java.lang.reflect.Field;

/**
 * Per-slot telephony queries; one implementation per adapter type, cached after the first non-null
 * result.
 */
public abstract class TelephonyManagerBase extends BaseNetworkManager {
    private static TelephonyManagerBase instance = null;

    public abstract int getCallState(int slotId);

    public abstract String getDeviceSoftwareVersion(int slotId);

    public abstract String getImei(int slotId);

    public abstract String getLine1Number(int slotId);

    public abstract int getNetworkType(int slotId);

    public abstract String getNetworkOperatorName(int slotId);

    public abstract int getPhoneCount();

    public abstract int getPhoneType(int slotId);

    public abstract String getSimOperator(int slotId);

    public abstract int getSimState(int slotId);

    public abstract String getSubscriberId(int slotId);

    public abstract boolean hasIccCard(int slotId);

    public abstract boolean isRoaming(int slotId);

    public abstract boolean isVoiceCapable(int slotId);

    public abstract void listenPhoneState(Context context, PhoneStateListener phoneStateListener, int events, int slotId);

    public abstract boolean setDataEnabled(String key, int slotId);

    public abstract boolean setSmsEnabled(String key, int slotId);

    public abstract int getSignalStrength(int slotId);

    public static TelephonyManagerBase getInstance(Context context) {
        if (instance == null) {
            // Any adapter type without a case returns null and is looked up again on later calls.
            switch (DualSimSwitch.getAdapterType(context)) {
                case 1:
                    instance = new SingleSimTelephonyManager(context);
                    break;
                case 2:
                    instance = new GeminiTelephonyManager(context);
                    break;
                case 3:
                    instance = new QualcommTelephonyManager(context);
                    break;
                case 10:
                    instance = new SamsungTelephonyManager(context);
                    break;
                case 11:
                    instance = new YulongPhoneInfo(context);
                    break;
                case 12:
                    instance = new ReflectivePhoneInfo(context);
                    break;
                case 13:
                    instance = new SingleSimTelephonyManager(context);
                    break;
                case 14:
                    instance = new GeminiTelephonyManager(context);
                    break;
            }
        }
        return instance;
    }

    /**
     * Reads the public field "callback" reflectively; returns null if it is absent, non-public or
     * fails the cast.
     */
    protected IPhoneStateListener getInternalListener(PhoneStateListener listener) {
        IPhoneStateListener callback;
        try {
            Field field = listener.getClass().getField("callback");
            field.setAccessible(true);
            callback = (IPhoneStateListener) field.get(listener);
            return callback;
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            callback = null;
        }
        return callback;
    }
}
