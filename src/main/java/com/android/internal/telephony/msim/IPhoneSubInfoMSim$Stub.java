package com.android.internal.telephony.msim;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side: a subclass supplies the eleven getters, and onTransact maps codes to them.
 */
public abstract class IPhoneSubInfoMSim$Stub extends Binder
  implements IPhoneSubInfoMSim
{
  private static final String DESCRIPTOR = "com.android.internal.telephony.msim.IPhoneSubInfoMSim";
  /**
   * Codes 1 to 11 form the wire contract with the Proxy, and changing one breaks callers built
   * with the old value.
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

  public IPhoneSubInfoMSim$Stub()
  {
    // Registers this object under the descriptor so that queryLocalInterface in asInterface finds
    // it in the same process.
    attachInterface(this, "com.android.internal.telephony.msim.IPhoneSubInfoMSim");
  }

  /**
   * A null binder gives null. A binder from this process returns its local object, so calls skip
   * parcels; otherwise a Proxy wraps it.
   */
  public static IPhoneSubInfoMSim asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
    if ((localInterface != null) && ((localInterface instanceof IPhoneSubInfoMSim)))
      return (IPhoneSubInfoMSim)localInterface;
    return new IPhoneSubInfoMSim$Stub$Proxy(binder);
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
      // Rejects a parcel whose leading token names another interface, before any argument is read.
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      // The lone int is the subscription written by the Proxy.
      String deviceId = getDeviceId(data.readInt());
      // This header must come before the string because the Proxy's readException consumes it
      // first.
      reply.writeNoException();
      reply.writeString(deviceId);
      break;
    }
    case 2:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String deviceSvn = getDeviceSvn(data.readInt());
      reply.writeNoException();
      reply.writeString(deviceSvn);
      break;
    }
    case 3:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String subscriberId = getSubscriberId(data.readInt());
      reply.writeNoException();
      reply.writeString(subscriberId);
      break;
    }
    case 4:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String iccSerialNumber = getIccSerialNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(iccSerialNumber);
      break;
    }
    case 5:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String cardType = getCardType(data.readInt());
      reply.writeNoException();
      reply.writeString(cardType);
      break;
    }
    case 6:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String line1Number = getLine1Number(data.readInt());
      reply.writeNoException();
      reply.writeString(line1Number);
      break;
    }
    case 7:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String line1AlphaTag = getLine1AlphaTag(data.readInt());
      reply.writeNoException();
      reply.writeString(line1AlphaTag);
      break;
    }
    case 8:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String voiceMailNumber = getVoiceMailNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(voiceMailNumber);
      break;
    }
    case 9:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String completeVoiceMailNumber = getCompleteVoiceMailNumber(data.readInt());
      reply.writeNoException();
      reply.writeString(completeVoiceMailNumber);
      break;
    }
    case 10:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String voiceMailAlphaTag = getVoiceMailAlphaTag(data.readInt());
      reply.writeNoException();
      reply.writeString(voiceMailAlphaTag);
      break;
    }
    case 11:
    {
      data.enforceInterface("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      String iccCardType = getIccCardType(data.readInt());
      reply.writeNoException();
      reply.writeString(iccCardType);
      break;
    }
    // Descriptor query: the reply carries only the descriptor, with no exception header.
    case 1598968902:
      reply.writeString("com.android.internal.telephony.msim.IPhoneSubInfoMSim");
      break;
    default:
      // Unknown codes go to Binder's own handling, and its result is returned.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
