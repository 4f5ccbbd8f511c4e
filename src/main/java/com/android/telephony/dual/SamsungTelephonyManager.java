/*
 * Answers per-slot telephony queries for a device that exposes a second SIM through separate
 * binder services and system properties. Slot 1 uses services with a "2" suffix ("phone2",
 * "iphonesubinfo2", "telephony.registry2"), and any other slot uses the unsuffixed ones. For slot
 * 1, properties are read from either the "_1" or the "2" suffixed names, chosen by the static
 * dualSim flag, which the constructor sets by probing slot 1. Binder and reflection failures are
 * swallowed, and each query returns a fixed fallback such as null, false, -1 or an
 * idle/disconnected state.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.ITelephonyRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SamsungTelephonyManager extends TelephonyManagerBase {
	// true when slot 1 is reported through the "_1" suffixed system properties
	private static boolean dualSim = false;
	/**
	 * Stored only when non-null; the lookups below use sContext for package names, not this field.
	 */
	private Context context;

	public SamsungTelephonyManager(Context c) {
		if (c != null) {
			context = c;
		}
		// Every new instance re-probes slot 1 and overwrites the shared static flag, so the latest
		// construction decides which property suffix slot 1 uses everywhere.
		SamsungTelephonyManager.dualSim = checkDualSimNeeded();

	}

	/**
	 * Prefers the live "gsm.current.phone-type" property and falls back to the type derived from
	 * the default network mode.
	 */
	private int getCurrentPhoneType() {
		int def = getDefaultNetworkType();
		int currentType = getSystemPropertiesInt("gsm.current.phone-type", def);
		return currentType;
	}

	/**
	 * Maps "ro.telephony.default_network" to a phone type through the hidden
	 * PhoneFactory.getPhoneType(int), called reflectively as a static method; yields 0 when the
	 * property is unset (-1) or reflection fails.
	 */
	private int getDefaultNetworkType() {
		int networkType = getSystemPropertiesInt("ro.telephony.default_network",
				-1);
		int def = 0;
		if (networkType != -1) {
			try {
				Class phoneFactoryClass = Class
						.forName("com.android.internal.telephony.PhoneFactory");
				Method getter = phoneFactoryClass.getDeclaredMethod(
						"getPhoneType", int.class);
				def = (Integer) getter.invoke(null, networkType);
			} catch (Exception e) {
				if (DualSimSwitch.debugLog) {
					e.printStackTrace();
				}
			}
		}
		return def;
	}

	private String getDsOperatorNumeric() {
		return SystemProperties.get("gsm.operator.numeric_1");
	}

	private String getDsSimOperatorNumeric() {
		return SystemProperties.get("gsm.sim.operator.numeric_1");
	}

	/**
	 * Slot 1 gets the "iphonesubinfo2" service and every other slot id, including negatives, gets
	 * "iphonesubinfo"; the result may be null if the service is not registered.
	 */
	private IPhoneSubInfo getSubInfo(int slotId) {
		LightLog.debug("SamsungTelephonyManager", "getSubscriberInfo");
		if (1 == slotId) {
			return IPhoneSubInfo.Stub.asInterface(this
					.getService("iphonesubinfo2"));
		}
		return IPhoneSubInfo.Stub.asInterface(this.getService("iphonesubinfo"));
	}

	private ITelephony getTelephony(int slotId) {
		if (1 == slotId) {
			return ITelephony.Stub.asInterface(this.getService("phone2"));
		}
		return ITelephony.Stub.asInterface(this.getService("phone"));
	}

	/**
	 * Reads the preferred data subscription through the optional MSimTelephonyManager class by
	 * reflection; returns -1 when the class, method or instance is missing or any call fails.
	 */
	@Override
	public int getPreferredDataSubscription() {
		if (ReflectionUtils
				.isClassAvailable("android.telephony.MSimTelephonyManager")) {
			try {
				Class mSimTelephonyManger = Class
						.forName("android.telephony.MSimTelephonyManager");
				Method getPreferredDataSubscriptionMethod = null;
				if (mSimTelephonyManger != null)
					getPreferredDataSubscriptionMethod = mSimTelephonyManger
							.getDeclaredMethod("getPreferredDataSubscription");
				int id = -1;
				if (getPreferredDataSubscriptionMethod != null) {
					Object instance = ReflectionUtils
							.getDefaultInstance("android.telephony.MSimTelephonyManager");
					Object preferredDataId = getPreferredDataSubscriptionMethod
							.invoke(instance);
					id = (Integer) preferredDataId;
				}
				return id;
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (NoSuchMethodError e) {
			} catch (Exception e) {
			}
		}
		return -1;
	}

	/**
	 * Returns null when the sub-info service is absent (caught as NullPointerException) or the
	 * binder call fails.
	 */
	@Override
	public String getDeviceId(int slotId) {
		String strDeviceId = null;
		try {
			strDeviceId = this.getSubInfo(slotId).getDeviceId(sContext.getPackageName());
		} catch (RemoteException e) {
			if (DualSimSwitch.debugLog) {
				e.printStackTrace();
			}
		} catch (NullPointerException e) {
		}
		return strDeviceId;
	}

	@Override
	public void listen(Context context, PhoneStateListener listener, int events, int slotId) {

		LightLog.debug("SamsungTelephonyManager", "listen");
		// Prefers the application context so the package name comes from the application.
		Context cApp = context != null ? context.getApplicationContext() : null;
		if (cApp != null) {
			context = cApp;
		}
		// Falls back to "<unknown>" only when both the given context and its application context
		// are null.
		String pkgName = context != null ? context.getPackageName()
				: "<unknown>";
		// Both registries are looked up on every call even though only one is used; a missing
		// registry surfaces as a NullPointerException inside invokeHidden and is swallowed.
		ITelephonyRegistry registry00 = ITelephonyRegistry.Stub
				.asInterface(this.getService("telephony.registry"));
		ITelephonyRegistry registry01 = ITelephonyRegistry.Stub
				.asInterface(this.getService("telephony.registry2"));

		try {
			// The flag passed to the registry is true when the telephony service for this slot is
			// registered.
			boolean hasPhoneService = this.getTelephony(slotId) != null;
			// Only slot 0 goes to the primary registry; any other id, not just 1, goes to
			// "telephony.registry2".
			if (slotId == 0) {
				invokeHidden(registry00, "listen", pkgName, this.getListenerCallback(listener), events, hasPhoneService);
			} else {
				invokeHidden(registry01, "listen", pkgName, this.getListenerCallback(listener), events, hasPhoneService);
			}
		} catch (RemoteException e) {
		} catch (NullPointerException e) {
		}

	}

	@Override
	public boolean setScAddress(String address, int slotId) {
		// Never sets the address: always reports false, whatever is asked.
		return false;
	}

	/**
	 * Asks the slot's telephony service first and falls back to the property-based type when the
	 * service is missing or the call fails.
	 */
	@Override
	public int getActivePhoneType(int slotId) {
		try {
			ITelephony tm = getTelephony(slotId);
			return tm != null ? tm.getActivePhoneType() : getCurrentPhoneType();
		} catch (RemoteException ex) {
			return getCurrentPhoneType();
		} catch (NullPointerException e) {
			return getCurrentPhoneType();
		}
	}

	/**
	 * Slot 1 counts as "_1" style only when it has a card, the "2" suffixed operator properties
	 * are both empty, and the "_1" suffixed ones are both non-empty. The "2" suffixed properties
	 * are read directly, so the result does not depend on the static flag.
	 */
	protected boolean checkDualSimNeeded() {
		// Probes slot 1 through "phone2"; if that service is absent, hasIccCard returns false and
		// the flag is left unchanged.
		boolean bNeedDS = hasIccCard(1);
		if (bNeedDS) {
			String strNetworkOperator0 = SystemProperties.get("gsm.operator.numeric2");
			String strSimOperator0 = SystemProperties.get("gsm.sim.operator.numeric2");
			// Example: "numeric2" properties both empty while "numeric_1" and
			// "sim.operator.numeric_1" are both set means the "_1" style, so the result is true; a
			// set "2" property gives false.
			if (strNetworkOperator0.isEmpty() && strSimOperator0.isEmpty()) {
				String strNetworkOperatorDS = getDsOperatorNumeric();
				String strSimOperatorDS = getDsSimOperatorNumeric();
				if (!(strNetworkOperatorDS.isEmpty()) && !(strSimOperatorDS.isEmpty())) {
					bNeedDS = true;
					if (DualSimSwitch.debugLog) {
						LightLog.error("SamsungTelephonyManager",
								"getNeedDS bNeedDS: true " + bNeedDS
										+ " strNetworkOperatorDS: " + strNetworkOperatorDS
										+ " strSimOperatorDS: " + strSimOperatorDS);
					}
					// Sets the static flag here as well as through the constructor's assignment,
					// so calling this method alone can switch slot 1 to "_1" properties but never
					// back.
					SamsungTelephonyManager.dualSim = true;
				} else {
					bNeedDS = false;
				}
			} else {
				bNeedDS = false;
			}
		} else {
			bNeedDS = false;
		}
		return bNeedDS;
	}

	@Override
	public boolean handlePinMmi(String dialString, int slotId) {
		return false;
	}

	@Override
	public int getPhoneType(int slotId) {
		return getActivePhoneType(slotId);

	}

	/**
	 * Slot 1 reads "_1" or "2" suffixed properties depending on the flag; every other slot id
	 * reads the unsuffixed property.
	 */
	@Override
	public String getNetworkOperator(int slotId) {
		String networkOperator = null;
		if (1 == slotId) {
			if (SamsungTelephonyManager.dualSim) {
				networkOperator = getDsOperatorNumeric();
			} else {
				networkOperator = SystemProperties.get("gsm.operator.numeric2");
			}
		} else {
			networkOperator = SystemProperties.get("gsm.operator.numeric");
		}
		return networkOperator;
	}

	/**
	 * Roaming is true only when the property is exactly "true"; an empty or missing value gives
	 * false.
	 */
	@Override
	public boolean isNetworkRoaming(int slotId) {
		if (1 == slotId) {
			return (SamsungTelephonyManager.dualSim ? "true"
					.equals(this.getSystemProperties("gsm.operator.isroaming_1"))
					: "true"
					.equals(this.getSystemProperties("gsm.operator.isroaming2")));

		} else {
			return "true"
					.equals(this.getSystemProperties("gsm.operator.isroaming"));
		}
	}

	/**
	 * Returns false and reports code 3 through DualSimSwitch when the service is missing or the
	 * binder call throws.
	 */
	@Override
	public boolean hasIccCard(int slotId) {
		boolean result = false;
		try {
			ITelephony tm = getTelephony(slotId);
			result = tm.hasIccCard();
		} catch (RemoteException ex) {
			DualSimSwitch.reportUbcInfo(3);
		} catch (NullPointerException e) {
			DualSimSwitch.reportUbcInfo(3);
		}
		return result;
	}

	/**
	 * Returned codes match the TelephonyManager SIM_STATE_* values; any unrecognized or empty
	 * property maps to 0 (unknown).
	 */
	@Override
	public int getSimState(int slotId) {
		String prop = null;
		if (1 == slotId) {
			if (SamsungTelephonyManager.dualSim)
				prop = this.getSystemProperties("gsm.sim.state_1");
			else
				prop = this.getSystemProperties("gsm.sim.state2");
		} else {
			prop = this.getSystemProperties("gsm.sim.state");
		}
		if ("ABSENT".equals(prop)) {
			return 1;
		} else if ("PIN_REQUIRED".equals(prop)) {
			return 2;
		} else if ("PUK_REQUIRED".equals(prop)) {
			return 3;
		} else if ("NETWORK_LOCKED".equals(prop)) {
			return 4;
		} else if ("READY".equals(prop)) {
			return 5;
		} else {
			return 0;
		}
	}

	@Override
	public String getSimOperator(int slotId) {
		String simOperator = null;
		if (1 == slotId) {
			if (SamsungTelephonyManager.dualSim) {
				simOperator = getDsSimOperatorNumeric();
			} else {
				simOperator = SystemProperties.get("gsm.sim.operator.numeric2");
			}
		} else {
			simOperator = SystemProperties.get("gsm.sim.operator.numeric");
		}
		return simOperator;
	}

	@Override
	public String getSimOperatorName(int slotId) {
		if (1 == slotId) {
			return SamsungTelephonyManager.dualSim ? SystemProperties
					.get("gsm.sim.operator.alpha_1") : SystemProperties
					.get("gsm.sim.operator.alpha2");
		}

		return SystemProperties.get("gsm.sim.operator.alpha");
	}

	/**
	 * SecurityException is also caught here, so a denied permission yields null rather than
	 * propagating.
	 */
	@Override
	public String getSubscriberId(int slotId) {
		String subscriberId = null;
		try {
			subscriberId = this.getSubInfo(slotId).getSubscriberId(sContext.getPackageName());
		} catch (RemoteException ex) {
		} catch (NullPointerException e) {
		} catch (SecurityException se) {
		}
		return subscriberId;
	}

	@Override
	public String getLine1Number(int slotId) {
		String line1Number = null;
		try {
			// The second argument to getLine1Number is passed as null.
			line1Number = this.getSubInfo(slotId).getLine1Number(sContext.getPackageName(), null);
		} catch (RemoteException ex) {
		} catch (NullPointerException e) {
		}
		return line1Number;
	}

	@Override
	public int getCallState(int slotId) {
		// Stays CALL_STATE_IDLE if the service is missing or the call fails.
		int callState = TelephonyManager.CALL_STATE_IDLE;
		try {
			ITelephony tm = getTelephony(slotId);
			callState = tm.getCallState();
		} catch (RemoteException ex) {
		} catch (NullPointerException e) {
		}
		return callState;
	}

	@Override
	public int getDataState(int slotId) {

		// Stays DATA_DISCONNECTED if the service is missing or the call fails.
		int dataState = TelephonyManager.DATA_DISCONNECTED;
		try {
			ITelephony tm = getTelephony(slotId);
			dataState = tm.getDataState();
		} catch (RemoteException ex) {
		} catch (NullPointerException e) {
		}
		return dataState;
	}

	/**
	 * Mirrors getPreferredDataSubscription: invokes setPreferredDataSubscription(int) reflectively
	 * and returns its Boolean result, or false on any failure or when the class is absent.
	 */
	@Override
	public boolean setPreferredDataSubscription(int slotId) {
		if (ReflectionUtils
				.isClassAvailable("android.telephony.MSimTelephonyManager")) {
			try {
				Class mSimTelephonyManger = Class
						.forName("android.telephony.MSimTelephonyManager");
				Method setPreferredDataSubscriptionMethod = null;
				if (mSimTelephonyManger != null)
					setPreferredDataSubscriptionMethod = mSimTelephonyManger
							.getDeclaredMethod("setPreferredDataSubscription",
									int.class);
				Boolean success = false;
				if (setPreferredDataSubscriptionMethod != null) {
					Object instance = ReflectionUtils
							.getDefaultInstance("android.telephony.MSimTelephonyManager");
					Object preferredSetterSucceed = setPreferredDataSubscriptionMethod
							.invoke(instance, slotId);
					success = (Boolean) preferredSetterSucceed;
				}
				return success;
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (NoSuchMethodException e1) {
				e1.printStackTrace();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (NoSuchMethodError e) {
			} catch (Exception e) {
			}
		}
		return false;
	}
}
