package com.android.internal.telephony.msim;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IPhoneSubInfoMSim. Methods appear alphabetically, but each uses the code fixed in
 * the Stub, so code order differs from method order.
 */
class IPhoneSubInfoMSim$Stub$Proxy
  implements IPhoneSubInfoMSim
{
  private IBinder mRemote;

  IPhoneSubInfoMSim$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }

  public IBinder asBinder()
  {
    return this.mRemote;
  }

  public String getCardType(int subscription)
    throws RemoteException
  {
    // Parcels come from a shared pool, and the finally block returns both even when transact
    // throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The token goes first, then the subscription int, and the stub reads them in that order.
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 5 must equal TRANSACTION_getCardType. Flags 0 makes the call block until the other side
      // replies.
      this.mRemote.transact(5, data, reply, 0);
      // Rethrows any exception the stub wrote into the reply, before the string is read.
      reply.readException();
      // A null written by the stub comes back as null.
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getCompleteVoiceMailNumber(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 9 is TRANSACTION_getCompleteVoiceMailNumber. A mismatched code would run a different
      // getter on the other side.
      this.mRemote.transact(9, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getDeviceId(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 1 is TRANSACTION_getDeviceId.
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getDeviceSvn(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 2 is TRANSACTION_getDeviceSvn.
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getIccCardType(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 11 is TRANSACTION_getIccCardType, the highest code.
      this.mRemote.transact(11, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getIccSerialNumber(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 4 is TRANSACTION_getIccSerialNumber.
      this.mRemote.transact(4, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Matches the token written in every call and the string the stub returns for a descriptor
   * query.
   */
  public String getInterfaceDescriptor()
  {
    return "com.android.internal.telephony.msim.IPhoneSubInfoMSim";
  }

  public String getLine1AlphaTag(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 7 is TRANSACTION_getLine1AlphaTag.
      this.mRemote.transact(7, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getLine1Number(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 6 is TRANSACTION_getLine1Number.
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getSubscriberId(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 3 is TRANSACTION_getSubscriberId.
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getVoiceMailAlphaTag(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 10 is TRANSACTION_getVoiceMailAlphaTag.
      this.mRemote.transact(10, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getVoiceMailNumber(int subscription)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // 8 is TRANSACTION_getVoiceMailNumber.
      this.mRemote.transact(8, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
