// Stand-in for the Qualcomm multi-SIM AIDL interface com.android.internal.telephony.IPhoneSubInfoMSim
// ("iphonesubinfo_msim" service) of the Qualcomm ROMs outside the msim package; never part of AOSP. Only the
// members the layer calls.
package com.android.internal.telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPhoneSubInfoMSim extends IInterface {
    String getDeviceId(int subscription) throws RemoteException;

    String getLine1Number(int subscription) throws RemoteException;

    String getSubscriberId(int subscription) throws RemoteException;

    abstract class Stub {
        public static IPhoneSubInfoMSim asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface("com.android.internal.telephony.IPhoneSubInfoMSim");
            // A binder from another process gives null here, while AIDL-generated code would wrap
            // it in a Proxy.
            return iin instanceof IPhoneSubInfoMSim ? (IPhoneSubInfoMSim) iin : null;
        }
    }
}
