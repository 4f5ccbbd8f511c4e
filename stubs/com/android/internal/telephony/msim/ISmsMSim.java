// Stand-in for the Qualcomm multi-SIM AIDL interface com.android.internal.telephony.msim.ISmsMSim
// ("isms_msim" service) of Qualcomm dual-SIM ROMs; never part of AOSP. Only the members the layer calls.
package com.android.internal.telephony.msim;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.android.internal.telephony.SmsRawData;

import java.util.List;

public interface ISmsMSim extends IInterface {
    List<SmsRawData> getAllMessagesFromIccEf(int subscription) throws RemoteException;

    boolean updateMessageOnIccEf(int messageIndex, int newStatus, byte[] pdu, int subscription) throws RemoteException;

    boolean copyMessageToIccEf(int status, byte[] pdu, byte[] smsc, int subscription) throws RemoteException;

    void sendText(String destAddr, String scAddr, String text, PendingIntent sentIntent,
            PendingIntent deliveryIntent, int subscription) throws RemoteException;

    void sendMultipartText(String destAddr, String scAddr, List<String> parts, List<PendingIntent> sentIntents,
            List<PendingIntent> deliveryIntents, int subscription) throws RemoteException;

    abstract class Stub {
        public static ISmsMSim asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface("com.android.internal.telephony.msim.ISmsMSim");
            // A binder from another process gives null here, while an AIDL-generated asInterface
            // wraps it in a Proxy. This Stub also neither extends Binder nor implements the
            // interface.
            return iin instanceof ISmsMSim ? (ISmsMSim) iin : null;
        }
    }
}
