/*
 * Declares the per-slot telephony queries and settings every adapter implements, and hands out one
 * shared adapter picked by DualSimSwitch's adapter type. getInstance also records the latest
 * context in sContext, which default methods such as isSmsCapable rely on. getListenerCallback
 * pulls the IPhoneStateListener behind a PhoneStateListener out of its public callback field by
 * reflection, returning null when that fails.
 */
package com.android.sim;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.IPhoneStateListener;
import com.android.telephony.dual.GeminiTelephonyManager;
import com.android.telephony.dual.QualcommTelephonyManager;
import com.android.telephony.dual.ReflectivePhoneInfo;
import com.android.telephony.dual.SamsungTelephonyManager;
import com.android.telephony.dual.SingleSimTelephonyManager;
import com.android.telephony.dual.YulongPhoneInfo;

import com.android.telephony.dual.SubscriptionTelephonyManager;

import java.lang.reflect.Field;

public abstract class TelephonyManagerBase extends BaseNetworkManager {
    private static TelephonyManagerBase instance = null;
    /**
     * Set on every getInstance call with a non-null context, even after the adapter exists; it
     * stays null until the first such call.
     */
    protected static Context sContext;

    public abstract int getPreferredDataSubscription();

    public abstract String getDeviceId(int slotId);

    public abstract void listen(Context context, PhoneStateListener listener, int events, int slotId);

    public abstract boolean setScAddress(String address, int slotId);

    public abstract int getPhoneType(int slotId);

    public abstract boolean handlePinMmi(String dialString, int slotId);

    public abstract int getActivePhoneType(int slotId);

    public abstract String getNetworkOperator(int slotId);

    public abstract boolean isNetworkRoaming(int slotId);

    public abstract boolean hasIccCard(int slotId);

    public abstract int getSimState(int slotId);

    public abstract String getSimOperator(int slotId);

    public abstract String getSimOperatorName(int slotId);

    public abstract String getSubscriberId(int slotId);

    public abstract String getLine1Number(int slotId);

    public abstract int getCallState(int slotId);

    public abstract int getDataState(int slotId);

    public abstract boolean setPreferredDataSubscription(int slotId);

    /**
     * The id the vendor API takes for a slot; the slot itself unless an adapter maps it.
     */
    public int getPhoneId(int slotId) {
        return slotId;
    }

    /**
     * slotId is ignored: the answer is the device-wide TelephonyManager.isSmsCapable. Before any
     * getInstance call with a context, sContext is null and this returns false.
     */
    public boolean isSmsCapable(int slotId) {
        return sContext != null && ((TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE)).isSmsCapable();
    }

    public static TelephonyManagerBase getInstance(Context context) {
        if (context != null) {
            // Keeping the application context, when there is one, holds a short-lived Activity or
            // Service out of this static field.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // The adapter is chosen once; later contexts do not change it. Types 1 and 13 get
        // SingleSimTelephonyManager, 2 and 14 get GeminiTelephonyManager, and 18 gets
        // SubscriptionTelephonyManager. An unlisted type returns null and is retried on the next
        // call.
        if (instance == null) {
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
                case 18:
                    instance = new SubscriptionTelephonyManager(context);
                    break;
            }
        }
        return instance;
    }

    /**
     * getField finds only public fields, inherited ones included. Any failure, such as a listener
     * with no public callback field, returns null, so callers must check.
     */
    protected IPhoneStateListener getListenerCallback(PhoneStateListener listener) {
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
