/*
 * Reads ICC card type and phonebook readiness from hidden telephony and SIM phonebook services
 * through reflective invokeHidden calls. Card type tries a subscription-aware method, then a
 * parameterless one. Readiness asks a per-slot phonebook service and falls back to a per-slot
 * system property when the call throws.
 */
package com.android.telephony.phonebook;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.android.sim.PhoneProvider;
import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.IIccPhoneBook;
import com.android.internal.telephony.ITelephony;

public class IccPhonebookManager extends PhoneProvider{
	private Context context;

	public IccPhonebookManager(Context c) {
		context = c;
	}

	@Override
	public String getIccCardType(int subscriptionId) {
		String iccType = null;
		ITelephony telephony = ITelephony.Stub.asInterface(this
				.getService("phone"));
		try {
			if (telephony != null) {
				iccType = (String) invokeHidden(telephony, "getIccCardTypeGemini", subscriptionId);
			}
		} catch (RemoteException ex) {
			if (DualSimSwitch.debugLog) {
				LightLog.error("BaiduIccPhonebookManager", ex.toString());
			}
		} catch (NoSuchMethodError ex) {
			// method does not exist on this platform
		} catch (Exception ex) {
			if (DualSimSwitch.debugLog) {
				LightLog.error("BaiduIccPhonebookManager", ex.toString());
			}
			// Any other failure of the Gemini call retries the parameterless getIccCardType, so
			// the subscription id is dropped.
			try {
				if (telephony != null) {
					iccType = (String) invokeHidden(telephony, "getIccCardType");
				}
			} catch (RemoteException e) {
				if (DualSimSwitch.debugLog) {
					LightLog.error("BaiduIccPhonebookManager", e.toString());
				}
			} catch (Exception e) {
				if (DualSimSwitch.debugLog) {
					LightLog.error("BaiduIccPhonebookManager", e.toString());
				}
			} catch(NoSuchMethodError e) {
			}
		}
		return iccType;
	}

	@Override
	public boolean isPhbReady(int subscriptionId) {
		IIccPhoneBook iccIpb;
		boolean ready = false;
		// Subscription 0 uses "simphonebook" and any other id uses "simphonebook2"; if the service
		// is missing, the result is false without consulting the property.
		if (subscriptionId == 0) {
			iccIpb = IIccPhoneBook.Stub.asInterface(this
					.getService("simphonebook"));
		} else {
			iccIpb = IIccPhoneBook.Stub.asInterface(this
					.getService("simphonebook2"));
		}
		try {
			if (iccIpb != null) {
				ready = (Boolean) invokeHidden(iccIpb, "isPhbReady");
			}
		} catch (RemoteException ex) {
			ready = this.readPhbReadyProperty(subscriptionId);
		} catch (Exception ex) {
			ready = this.readPhbReadyProperty(subscriptionId);
		}
		return ready;
	}

	/**
	 * Slot 1 reads the ".2" property and every other slot reads the base one; an unset or
	 * unparsable value counts as not ready.
	 */
	private boolean readPhbReadyProperty(int slotId) {
		String Prop;
		boolean ready;
		if (slotId == 1) {
			Prop = "gsm.sim.ril.phbready.2";
		} else {
			Prop = "gsm.sim.ril.phbready";
		}
		ready = SystemProperties.getBoolean(Prop, false);
		return (Boolean) ready;
	}

}
