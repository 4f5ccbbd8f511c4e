package com.android.internal.telephony.msim;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIccPhoneBookMSim extends IInterface
{
  /**
   * The array crosses a binder, and a null array arrives as null.
   */
  public int[] getAdnRecordsSize(int first, int second)
    throws RemoteException;

  public int[] getAdnRecordsSizeOnSubscription(int first, int second)
    throws RemoteException;
}
