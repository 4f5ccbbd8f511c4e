/*
 * Carries two calls, each taking two ints and returning an int array, between processes through
 * Binder. Stub.asInterface turns an IBinder into the interface, giving back the in-process Stub
 * subclass or else a Proxy. The Proxy writes the descriptor token and both ints into a Parcel and
 * sends a numbered transaction. Stub.onTransact on the serving side reads them back in the same
 * order, calls the implementation and writes the array into the reply.
 */
package com.android.internal.telephony.msim;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public interface IIccPhoneBookMSim extends IInterface
{
  public int[] getAdnRecordsSize(int first, int second)
    throws RemoteException;

  public int[] getAdnRecordsSizeOnSubscription(int first, int second)
    throws RemoteException;
public static abstract class Stub extends Binder
  implements IIccPhoneBookMSim
{
  private static final String DESCRIPTOR = "com.android.internal.telephony.msim.IIccPhoneBookMSim";
  /**
   * The codes are the dispatch keys shared by Proxy and onTransact, so they must stay distinct and
   * identical on both ends.
   */
  static final int TRANSACTION_getAdnRecordsSize = 1;
  static final int TRANSACTION_getAdnRecordsSizeOnSubscription = 2;

  public Stub()
  {
    attachInterface(this, "com.android.internal.telephony.msim.IIccPhoneBookMSim");
  }

  public static IIccPhoneBookMSim asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface iin = binder.queryLocalInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
    // When the binder lives in this process, queryLocalInterface yields the Stub itself, so calls
    // skip parceling.
    if ((iin != null) && ((iin instanceof IIccPhoneBookMSim)))
      return (IIccPhoneBookMSim)iin;
    return new Proxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case TRANSACTION_getAdnRecordsSize:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      // Java evaluates arguments left to right, so the first readInt gets first and the second
      // gets second, matching the Proxy's write order.
      int[] adnRecordsSize = getAdnRecordsSize(data.readInt(), data.readInt());
      // The header goes before the payload because the Proxy calls readException before reading
      // the array.
      reply.writeNoException();
      reply.writeIntArray(adnRecordsSize);
      break;
    }
    case TRANSACTION_getAdnRecordsSizeOnSubscription:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      int[] adnRecordsSizeOnSubscription = getAdnRecordsSizeOnSubscription(data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeIntArray(adnRecordsSizeOnSubscription);
      break;
    }
    case INTERFACE_TRANSACTION:
      reply.writeString("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      break;
    default:
      // Other codes go to Binder's own handling, whose result is returned.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
private static class Proxy
  implements IIccPhoneBookMSim
{
  private IBinder mRemote;

  Proxy(IBinder remote)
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
      data.writeInterfaceToken("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      data.writeInt(first);
      data.writeInt(second);
      // Flags 0 blocks until the reply arrives.
      this.mRemote.transact(Stub.TRANSACTION_getAdnRecordsSize, data, reply, 0);
      // Throws any exception the serving side recorded before the array is read.
      reply.readException();
      return reply.createIntArray();
    }
    finally
    {
      // Running in finally returns both parcels to the pool even when transact or readException
      // throws.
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
      this.mRemote.transact(Stub.TRANSACTION_getAdnRecordsSizeOnSubscription, data, reply, 0);
      reply.readException();
      return reply.createIntArray();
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
}
}
