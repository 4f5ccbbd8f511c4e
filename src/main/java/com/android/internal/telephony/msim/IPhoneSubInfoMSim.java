/*
 * Carries eleven string getters, each keyed by an int subscription, between processes through
 * Binder. Stub.asInterface turns an IBinder into the interface, returning the in-process Stub
 * subclass when there is one and a Proxy otherwise. Each Proxy method writes the descriptor token
 * and the subscription into a Parcel, sends its transaction code and waits for the reply.
 * Stub.onTransact on the serving side checks the token, reads the int, calls the matching getter
 * and writes its string back after a no-exception header. Proxy and Stub agree only through the
 * shared codes and the one-int-in, one-string-out layout.
 */
package com.android.internal.telephony.msim;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract interface IPhoneSubInfoMSim extends IInterface
{
  public abstract String getCardType(int subscription)
    throws RemoteException;

  public abstract String getCompleteVoiceMailNumber(int subscription)
    throws RemoteException;

  public abstract String getDeviceId(int subscription)
    throws RemoteException;

  public abstract String getDeviceSvn(int subscription)
    throws RemoteException;

  public abstract String getIccCardType(int subscription)
    throws RemoteException;

  public abstract String getIccSerialNumber(int subscription)
    throws RemoteException;

  public abstract String getLine1AlphaTag(int subscription)
    throws RemoteException;

  public abstract String getLine1Number(int subscription)
    throws RemoteException;

  public abstract String getSubscriberId(int subscription)
    throws RemoteException;

  public abstract String getVoiceMailAlphaTag(int subscription)
    throws RemoteException;

  public abstract String getVoiceMailNumber(int subscription)
    throws RemoteException;
public static abstract class Stub extends Binder
  implements IPhoneSubInfoMSim
{
  /**
   * Each Proxy call writes this descriptor as its token and each case checks it; attachInterface
   * and asInterface use the same text, so every copy must change together.
   */
  private static final String DESCRIPTOR = "com.android.internal.telephony.msim.IPhoneSubInfoMSim";
  /**
   * Codes run from 1 to 11 without gaps but are declared alphabetically, while the switch in
   * onTransact lists them in numeric order; each value must be unique and match on both sides of
   * the call.
   */
  static final int TRANSACTION_getCardType = 5;
  static final int TRANSACTION_getCompleteVoiceMailNumber = 9;
  static final int TRANSACTION_getDeviceId = 1;
  static final int TRANSACTION_getDeviceSvn = 2;
  static final int TRANSACTION_getIccCardType = 11;
  static final int TRANSACTION_getIccSerialNumber = 4;
  static final int TRANSACTION_getLine1AlphaTag = 7;
  static final int TRANSACTION_getLine1Number = 6;
  static final int TRANSACTION_getSubscriberId = 3;
  static final int TRANSACTION_getVoiceMailAlphaTag = 10;
  static final int TRANSACTION_getVoiceMailNumber = 8;

  public Stub()
  {
    // Registering this object under the descriptor is what lets queryLocalInterface in asInterface
    // find it when caller and server share a process.
    attachInterface(this, "com.android.internal.telephony.msim.IPhoneSubInfoMSim");
  }

  public static IPhoneSubInfoMSim asInterface(IBinder binder)
  {
    // A null binder gives a null interface, not a Proxy.
    if (binder == null)
      return null;
    IInterface iin = binder.queryLocalInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
    // If the local object found under this descriptor does not implement the interface, a Proxy is
    // used instead.
    if ((iin != null) && ((iin instanceof IPhoneSubInfoMSim)))
      return (IPhoneSubInfoMSim)iin;
    return new Proxy(binder);
  }

  public IBinder asBinder()
  {
    // On the serving side the Stub is its own binder.
    return this;
  }

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Starts true so every known case reports the transaction handled; only the default branch can
    // change it.
    boolean handled = true;
    switch (code)
    {
    case TRANSACTION_getDeviceId:
    {
      // Rejects a parcel whose token differs from this descriptor before any argument is read.
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      // The single int read here is the subscription the Proxy wrote right after the token.
      String deviceId = getDeviceId(data.readInt());
      // Written first because the Proxy's readException consumes this header before its
      // readString.
      reply.writeNoException();
      reply.writeString(deviceId);
      break;
    }
    case TRANSACTION_getDeviceSvn:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String deviceSvn = getDeviceSvn(data.readInt());
      reply.writeNoException();
      reply.writeString(deviceSvn);
      break;
    }
    case TRANSACTION_getSubscriberId:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String subscriberId = getSubscriberId(data.readInt());
      reply.writeNoException();
      reply.writeString(subscriberId);
      break;
    }
    case TRANSACTION_getIccSerialNumber:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String iccSerialNumber = getIccSerialNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(iccSerialNumber);
      break;
    }
    case TRANSACTION_getCardType:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      // Code 5 lands here; the code a Proxy method sends must reach the case that calls the same
      // getter.
      String cardType = getCardType(data.readInt());
      reply.writeNoException();
      reply.writeString(cardType);
      break;
    }
    case TRANSACTION_getLine1Number:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String line1Number = getLine1Number(data.readInt());
      reply.writeNoException();
      reply.writeString(line1Number);
      break;
    }
    case TRANSACTION_getLine1AlphaTag:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String line1AlphaTag = getLine1AlphaTag(data.readInt());
      reply.writeNoException();
      reply.writeString(line1AlphaTag);
      break;
    }
    case TRANSACTION_getVoiceMailNumber:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String voiceMailNumber = getVoiceMailNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(voiceMailNumber);
      break;
    }
    case TRANSACTION_getCompleteVoiceMailNumber:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String completeVoiceMailNumber = getCompleteVoiceMailNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(completeVoiceMailNumber);
      break;
    }
    case TRANSACTION_getVoiceMailAlphaTag:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String voiceMailAlphaTag = getVoiceMailAlphaTag(data.readInt());
      reply.writeNoException();
      reply.writeString(voiceMailAlphaTag);
      break;
    }
    case TRANSACTION_getIccCardType:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String iccCardType = getIccCardType(data.readInt());
      reply.writeNoException();
      reply.writeString(iccCardType);
      break;
    }
    case INTERFACE_TRANSACTION:
      // Answers the Binder interface query with the bare descriptor, without the no-exception
      // header the getter cases write.
      reply.writeString("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      break;
    default:
      // Codes not listed fall to Binder.onTransact, and its answer becomes the return value.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
private static class Proxy
  implements IPhoneSubInfoMSim
{
  /**
   * Every call is sent through this binder, which is set once in the constructor.
   */
  private IBinder mRemote;

  Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }

  public IBinder asBinder()
  {
    // Returns the wrapped remote binder, not the Proxy, so passing it on hands over the real
    // connection.
    return this.mRemote;
  }

  public String getCardType(int subscription)
    throws RemoteException
  {
    // Both parcels come from a shared pool and are given back in finally.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      data.writeInt(subscription);
      // Flags 0 makes the call block until the other side replies.
      this.mRemote.transact(Stub.TRANSACTION_getCardType, data, reply, 0);
      reply.readException();
      // A null string written by the stub reads back as null, so callers must allow for it.
      return reply.readString();
    }
    finally
    {
      // Reply and request go back to the pool even when transact throws RemoteException or
      // readException rethrows a failure from the other side.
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
      // The subscription is the only argument; the stub reads exactly one int after the token.
      data.writeInt(subscription);
      // A mismatched code would run a different getter on the other side.
      this.mRemote.transact(Stub.TRANSACTION_getCompleteVoiceMailNumber, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      this.mRemote.transact(Stub.TRANSACTION_getDeviceId, data, reply, 0);
      // An exception the server recorded is thrown here instead of a value being returned.
      reply.readException();
      return reply.readString();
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
      // Code 2 reaches the getDeviceSvn case in onTransact.
      this.mRemote.transact(Stub.TRANSACTION_getDeviceSvn, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 11, the highest, reaches the last getter case in the switch.
      this.mRemote.transact(Stub.TRANSACTION_getIccCardType, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 4 selects the getIccSerialNumber case.
      this.mRemote.transact(Stub.TRANSACTION_getIccSerialNumber, data, reply, 0);
      reply.readException();
      return reply.readString();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getInterfaceDescriptor()
  {
    // Returns the same descriptor the calls write as their token, with no transaction.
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
      // Code 7 selects the getLine1AlphaTag case.
      this.mRemote.transact(Stub.TRANSACTION_getLine1AlphaTag, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 6 selects the getLine1Number case.
      this.mRemote.transact(Stub.TRANSACTION_getLine1Number, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 3 selects the getSubscriberId case.
      this.mRemote.transact(Stub.TRANSACTION_getSubscriberId, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 10 selects the getVoiceMailAlphaTag case.
      this.mRemote.transact(Stub.TRANSACTION_getVoiceMailAlphaTag, data, reply, 0);
      reply.readException();
      return reply.readString();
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
      // Code 8 selects the getVoiceMailNumber case, which answers with that getter's string for
      // the given subscription.
      this.mRemote.transact(Stub.TRANSACTION_getVoiceMailNumber, data, reply, 0);
      reply.readException();
      return reply.readString();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
}
}
