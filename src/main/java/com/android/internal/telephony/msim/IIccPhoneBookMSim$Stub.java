package com.android.internal.telephony.msim;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IIccPhoneBookMSim$Stub extends Binder
  implements IIccPhoneBookMSim
{
  private static final String DESCRIPTOR = "com.android.internal.telephony.msim.IIccPhoneBookMSim";
  static final int TRANSACTION_getAdnRecordsSize = 1;
  static final int TRANSACTION_getAdnRecordsSizeOnSubscription = 2;

  public IIccPhoneBookMSim$Stub()
  {
    attachInterface(this, "com.android.internal.telephony.msim.IIccPhoneBookMSim");
  }

  /**
   * A null binder gives null. A binder from this process returns its local object, so calls skip
   * parcels; otherwise a Proxy wraps it.
   */
  public static IIccPhoneBookMSim asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
    if ((localInterface != null) && ((localInterface instanceof IIccPhoneBookMSim)))
      return (IIccPhoneBookMSim)localInterface;
    return new IIccPhoneBookMSim$Stub$Proxy(binder);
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
    case 1:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      // Java evaluates arguments left to right, so the first readInt becomes first, matching the
      // Proxy's write order.
      int[] adnRecordsSize = getAdnRecordsSize(data.readInt(), data.readInt());
      // This header must come before the array because the Proxy's readException reads it first.
      reply.writeNoException();
      reply.writeIntArray(adnRecordsSize);
      break;
    }
    case 2:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      int[] adnRecordsSizeOnSubscription = getAdnRecordsSizeOnSubscription(data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeIntArray(adnRecordsSizeOnSubscription);
      break;
    }
    // Descriptor query: the reply carries only the descriptor, with no exception header.
    case 1598968902:
      reply.writeString("com.android.internal.telephony.msim.IIccPhoneBookMSim");
      break;
    default:
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
