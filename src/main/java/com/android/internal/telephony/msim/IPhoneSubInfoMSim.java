package com.android.internal.telephony.msim;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Each getter sends one int, subscription, and returns a string, which may arrive as null. The
 * Stub fixes the call numbering, not the declaration order here.
 */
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
}
