// Stand-in for the Qualcomm multi-SIM AIDL interface com.android.internal.telephony.ITelephonyMSim
// ("phone_msim" service) of the Qualcomm ROMs outside the msim package; never part of AOSP. Only the members
// the layer calls.
package com.android.internal.telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephonyMSim extends IInterface {
    boolean hasIccCard(int subscription) throws RemoteException;

    boolean handlePinMmi(String dialString, int subscription) throws RemoteException;

    int getActivePhoneType(int subscription) throws RemoteException;

    int getCallState(int subscription) throws RemoteException;

    int getDataState() throws RemoteException;

    int getPreferredDataSubscription() throws RemoteException;

    void setScAddress(String address, int subscription) throws RemoteException;

    abstract class Stub {
        public static ITelephonyMSim asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface("com.android.internal.telephony.ITelephonyMSim");
            // A binder from another process gives null here, while an AIDL-generated asInterface
            // would wrap it in a Proxy that calls the service.
            return iin instanceof ITelephonyMSim ? (ITelephonyMSim) iin : null;
        }
    }
}
