package com.android.internal.telephony.msim;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IIccPhoneBookMSim. It packs each call into a parcel and sends it through mRemote.
 */
class IIccPhoneBookMSim$Stub$Proxy
  implements IIccPhoneBookMSim
{
  private IBinder mRemote;

  IIccPhoneBookMSim$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }

  public IBinder asBinder()
  {
    return this.mRemote;
  }

  public int[] getAdnRecordsSize(int first, int second)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The token goes first because the stub's enforceInterface rejects a parcel without it. The
      // arguments must be written in the order the stub reads them.
      data.writeInterfaceToken("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      data.writeInt(first);
      data.writeInt(second);
      // 1 must equal TRANSACTION_getAdnRecordsSize. Flags 0 blocks until the reply arrives.
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      int[] result = reply.createIntArray();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public int[] getAdnRecordsSizeOnSubscription(int first, int second)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      data.writeInt(first);
      data.writeInt(second);
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      int[] result = reply.createIntArray();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getInterfaceDescriptor()
  {
    return "com.android.internal.telephony.msim.IIccPhoneBookMSim";
  }
}
