// Stand-in for the Qualcomm multi-SIM AIDL interface ITelephonyRegistryMSim ("telephony.msim.registry"
// service) of Qualcomm dual-SIM ROMs; never part of AOSP. Only the members the layer calls.
package com.android.internal.telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephonyRegistryMSim extends IInterface {
    void listen(String pkg, IPhoneStateListener callback, int events, boolean notifyNow, int subscription)
            throws RemoteException;

    abstract class Stub {
        public static ITelephonyRegistryMSim asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface("com.android.internal.telephony.ITelephonyRegistryMSim");
            // A binder from another process gives null here, while AIDL-generated code wraps it in
            // a Proxy.
            return iin instanceof ITelephonyRegistryMSim ? (ITelephonyRegistryMSim) iin : null;
        }
    }
}
