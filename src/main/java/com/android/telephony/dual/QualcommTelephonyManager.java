/*
 * Reports per-slot SIM, network and call information for a dual-SIM device from two sources:
 * system properties that hold one comma-separated entry per slot, and the MSim telephony and
 * sub-info binder services. Each service exists in two interface variants, and both variants wrap
 * the same service binder. The constructor probes which variant answers and stores the result in
 * static flags. Later calls read those flags to pick a variant, and getSubscriberIdFallback may
 * flip the sub-info flag. Because the flags are static, every instance shares them, and each new
 * instance probes again and rewrites them.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.telephony.PhoneStateListener;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.android.internal.telephony.IPhoneSubInfoMSim;
import com.android.internal.telephony.ITelephonyMSim;
import com.android.internal.telephony.ITelephonyRegistry;
import com.android.internal.telephony.ITelephonyRegistryMSim;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QualcommTelephonyManager extends TelephonyManagerBase {

    /**
     * True when the probe found the msim-package telephony interface answering. hasIccCard,
     * getCallState, getDataState, getActivePhoneType, handlePinMmi, setScAddress and listen then
     * use the legacy wrapper instead of ITelephonyMSim.
     */
    private static boolean inMsimTelephony = false;
    /**
     * True when the msim-package sub-info interface answered the probe. It selects the wrapper
     * used for device id, subscriber id and line number, and getSubscriberIdFallback can flip it.
     */
    private static boolean inMsimSubInfo = false;
    /**
     * These two device flags are copied from DualSimSwitch in the constructor. When either is set,
     * the slot-1 property readers try an extra single-value property whenever the comma list gave
     * nothing.
     */
    private static boolean isSamsung = false;
    private static boolean isHisense = false;
    
    /**
     * The context argument is not used. The service probe runs first, so the logged flags reflect
     * the variants that were just detected.
     */
    public QualcommTelephonyManager(Context context) {
        initPhoneServices();
        isSamsung = DualSimSwitch.isSamsung();
        isHisense = DualSimSwitch.isHisense();
        LightLog.debug("QualcommTelephonyManager", 
                "in QualcommTelephonyManager bInMsimIPhoneSubInfo: "+inMsimSubInfo+
                " bInMsimITelephony: "+inMsimTelephony+" bSamsung: "+isSamsung+" bHisense: "+isHisense);
    }

    // Reads a comma-separated per-slot system property.
    private String getSlotProperty(String prop, int slotId, String defValue) {
        // For example, if the property is "READY,ABSENT", slot 1 gives "ABSENT". Slot 2, a
        // negative slot, a missing property or an empty property all give defValue.
        String ret = null;
        String value = getSystemProperties(prop);
        if (value != null && value.length() > 0) {
            String[] propertys = value.split(",");
            if (slotId >= 0 && slotId < propertys.length && propertys[slotId] != null)
                ret = propertys[slotId];
        }
        return ret != null ? ret : defValue;
    }    
    
    private int getDefaultPhoneType(int slotId) {    	
    	// This is null when the property has no entry for the slot. Integer.parseInt then throws
    	// NumberFormatException, which the catch below turns into 0.
    	String defVal = getSlotProperty("ro.telephony.default_network", slotId, null);
        int type;
        try {
            // PhoneFactory.getPhoneType is reached by reflection and invoked as a static method
            // with a null receiver. It turns the default network number into a phone type.
            Class phoneFactoryClass = Class.forName("com.android.internal.telephony.PhoneFactory");
            Method getPhoneType = phoneFactoryClass.getDeclaredMethod("getPhoneType", int.class);
            type = (Integer) getPhoneType.invoke(null, Integer.parseInt(defVal));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog)
                e.printStackTrace();
            // Any failure in the lookup or the call, including a missing property, yields phone
            // type 0.
            type = 0;
        }        
        return type;    	
    }

    public int getPhoneType(int slotId) {
        int retVal;
    	// An explicit per-slot gsm.current.phone-type entry takes priority. The default-network
    	// mapping is used only when the slot has no entry.
    	String prop = getSlotProperty("gsm.current.phone-type", slotId, null);
        if (prop != null) {
            retVal = Integer.parseInt(prop);
        } else {
        	retVal = getDefaultPhoneType(slotId);
        }
        return retVal;
    }        
    
    private void listenMsim(Object telephonyRegistryMsim, String pkgForDebug, PhoneStateListener listener,
            int events, boolean notifyNow, int subId) {    	
        // These parameter types must match the six-argument listen method exactly, or reflection
        // throws NoSuchMethodException. The trailing false fills the last boolean parameter.
        Class[] paramClass = new Class[] { String.class, PhoneStateListener.class, int.class, boolean.class, int.class, boolean.class};
        Object[] paramObject = new Object[] { pkgForDebug, getListenerCallback(listener), events, notifyNow, subId, false};
        
        try {
	        ReflectionUtils.invokeMethod(telephonyRegistryMsim, "listen",
        	        paramClass, paramObject);
        } catch (IllegalArgumentException e1) {
        	e1.printStackTrace();
        } catch (IllegalAccessException e2) {
        	e2.printStackTrace();
        } catch (InvocationTargetException e3) {
        	e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
        	e4.printStackTrace();
        } catch (SecurityException e5) {
        	// A SecurityException is logged and reported instead of printed. The other failures
        	// print only their stack trace, and no registration happens.
        	LightLog.debug("QualcommTelephonyManager", 
        	        "in listen SecurityException slotId: "+subId+" bInMsimITelephony: "+inMsimTelephony);
        	DualSimSwitch.reportUbcInfo(3);
        }	
    }  
    
    public static boolean isInMsimTelephony() {
    	return inMsimTelephony;
    }    
    
    // Probes which of the two MSim interface variants the platform provides.
    private void initPhoneServices() {
    	
        // This stays true unless at least one of the two sub-info probes returns a non-null device
        // id.
        boolean bPhoneSubFailure = true;
        
        // Both probes call their method with slot 0 as the only int argument.
        Object paramObject[] = new Object[] {0};
        Class paramClass[] = new Class[] { int.class };

    	try {
            // A call through the wrong variant throws, which the catches below absorb. A non-null
            // result marks this variant as usable and clears the legacy flag.
            IPhoneSubInfoMSim subInfo = getSubInfo();
            Object objects = subInfo != null ? ReflectionUtils.invokeMethod(subInfo, "getDeviceId",
                    paramClass, paramObject) : null;
            if (objects != null) {
        	    bPhoneSubFailure = false;
        	    inMsimSubInfo = false;
            }
    	} catch (IllegalArgumentException e1) {
			if (DualSimSwitch.debugLog)
				e1.printStackTrace();
    	} catch (IllegalAccessException e2) {
			if (DualSimSwitch.debugLog)
				e2.printStackTrace();
    	} catch (InvocationTargetException e3) {
			if (DualSimSwitch.debugLog)
				e3.printStackTrace();
    	} catch (NoSuchMethodException e4) {
			if (DualSimSwitch.debugLog)
				e4.printStackTrace();
    	} catch (SecurityException e5) {
			if (DualSimSwitch.debugLog)
				e5.printStackTrace();
    	}
    	
    	// This probe runs even when the first one succeeded. If both answer, this one runs last,
    	// so the legacy variant wins and inMsimSubInfo ends up true.
    	try {
            com.android.internal.telephony.msim.IPhoneSubInfoMSim legacySubInfo = getLegacySubInfo();
            Object objects = legacySubInfo != null ? ReflectionUtils.invokeMethod(legacySubInfo, "getDeviceId",
                    paramClass, paramObject) : null;
            if (objects != null) {
        	    bPhoneSubFailure = false;
        	    inMsimSubInfo = true;
            }
    	} catch (IllegalArgumentException e1) {
			if (DualSimSwitch.debugLog)
				e1.printStackTrace();
    	} catch (IllegalAccessException e2) {
			if (DualSimSwitch.debugLog)
				e2.printStackTrace();
    	} catch (InvocationTargetException e3) {
			if (DualSimSwitch.debugLog)
				e3.printStackTrace();
    	} catch (NoSuchMethodException e4) {
			if (DualSimSwitch.debugLog)
				e4.printStackTrace();
    	} catch (SecurityException e5) {
			if (DualSimSwitch.debugLog)
				e5.printStackTrace();
    	}
    	// The failure is reported only when neither variant answered. In that case inMsimSubInfo
    	// keeps whatever value it already had.
    	if (bPhoneSubFailure) {
    		LightLog.debug("QualcommTelephonyManager", 
    				"initMsim IPhoneSubInfoMSim");
    		DualSimSwitch.reportUbcInfo(3);
    	}
    	
        boolean bTelephonyFailure = true;
        
    	// The telephony probe follows the same two-step pattern with hasIccCard(0), but its
    	// exceptions are ignored without logging. Again the legacy variant wins if both answer.
    	try {
    		ITelephonyMSim telephony = getTelephonyMsim();
    		Object objects = telephony != null ? ReflectionUtils.invokeMethod(telephony, "hasIccCard",
    	            paramClass, paramObject) : null;
    		if (objects != null) {
    			bTelephonyFailure = false;
    			inMsimTelephony = false;
    		}
    	} catch (IllegalArgumentException e1) {

    	} catch (IllegalAccessException e2) {

    	} catch (InvocationTargetException e3) {

    	} catch (NoSuchMethodException e4) {

    	} catch (SecurityException e5) {

    	}
    	
    	try {
    		com.android.internal.telephony.msim.ITelephonyMSim legacyTelephony = getLegacyTelephonyMsim();
    		Object objects = legacyTelephony != null ? ReflectionUtils.invokeMethod(legacyTelephony, "hasIccCard",
    	            paramClass, paramObject) : null;
    		if (objects != null) {
    			bTelephonyFailure = false;
    			inMsimTelephony = true;
    		}
    	} catch (IllegalArgumentException e1) {

    	} catch (IllegalAccessException e2) {

    	} catch (InvocationTargetException e3) {

    	} catch (NoSuchMethodException e4) {

    	} catch (SecurityException e5) {

    	}
    	
        // The failure is reported only when neither telephony variant answered, and
        // inMsimTelephony is then left unchanged.
        if (bTelephonyFailure) {
    		LightLog.debug("QualcommTelephonyManager", 
    				"initMsim ITelephonyMSim");
    		DualSimSwitch.reportUbcInfo(3);
        }    	
    }
    
    /**
     * An AIDL Stub.asInterface call returns null for a null binder, so a missing phone_msim
     * service gives null. Callers either check for null or catch the resulting
     * NullPointerException.
     */
    private ITelephonyMSim getTelephonyMsim() {
        IBinder binder = getService("phone_msim");
        return ITelephonyMSim.Stub.asInterface(binder);
    }
    
    private com.android.internal.telephony.msim.ITelephonyMSim getLegacyTelephonyMsim() {
        IBinder binder = getService("phone_msim");
        return com.android.internal.telephony.msim.ITelephonyMSim.Stub.asInterface(binder);
    }

    protected IPhoneSubInfoMSim getSubInfo() {
        IBinder binder = getService("iphonesubinfo_msim");
        return IPhoneSubInfoMSim.Stub.asInterface(binder);
    }
    
    /**
     * This reads the same iphonesubinfo_msim binder as getSubInfo, wrapped in the msim-package
     * interface.
     */
    protected com.android.internal.telephony.msim.IPhoneSubInfoMSim getLegacySubInfo() {
        IBinder binder = getService("iphonesubinfo_msim");
        return com.android.internal.telephony.msim.IPhoneSubInfoMSim.Stub.asInterface(binder);
    }    

    @Override
    public boolean hasIccCard(int slotId) {
    	boolean bRet = false;
    	try {
            LightLog.debug("QualcommTelephonyManager", 
                    "hasIccCard bInMsimIPhoneSubInfo: "+inMsimSubInfo+
                    " bInMsimITelephony: "+inMsimTelephony+" bSamsung: "+isSamsung+
                    " slotId: "+slotId);
    		if (inMsimTelephony)
	            bRet = getLegacyTelephonyMsim().hasIccCard(slotId);
    		else
 	            bRet = getTelephonyMsim().hasIccCard(slotId);   		   
	    } catch (RemoteException ex) {
	    	LightLog.debug("QualcommTelephonyManager", 
	    			"in hasIccCard RemoteException slotId: "+slotId+
	    			" bInMsimITelephony: "+inMsimTelephony);
	    	DualSimSwitch.reportUbcInfo(3);
	    } catch (NullPointerException ex) {
	    	LightLog.debug("QualcommTelephonyManager", 
	    			"in hasIccCard NullPointerException slotId: "+slotId+
	    			" bInMsimITelephony: "+inMsimTelephony);
	    	DualSimSwitch.reportUbcInfo(3);
	    }
	    
        return bRet;
    }

    @Override
    public int getSimState(int slotId) {
        // An empty, missing or unrecognised state string leaves the result at 0.
        int retVal = 0;
    	String prop = getSlotProperty("gsm.sim.state", slotId, "");
        // The override applies only to slot 1 and only when the comma list gave no entry. It reads
        // a single-value property instead.
        if (isSamsung && prop.isEmpty() && 1 == slotId) {
        	prop = getSystemProperties("gsm.sim.state_1");
        }
        if (isHisense && prop.isEmpty() && 1 == slotId) {
            prop = getSystemProperties("gsm.sim2.state");
        }

        // Map the SIM state property to its numeric state code.
        if ("ABSENT".equals(prop)) {
            retVal = 1;
        } else if ("PIN_REQUIRED".equals(prop)) {
            retVal = 2;
        } else if ("PUK_REQUIRED".equals(prop)) {
            retVal = 3;
        } else if ("PERSO_LOCKED".equals(prop)) {
            retVal = 4;
        } else if ("READY".equals(prop)) {
            retVal = 5;
        } else if ("CARD_IO_ERROR".equals(prop)){
        	retVal = 6;
        } else if ("CARD_DEACTIVATED".equals(prop)) {
            retVal = 10;
        }
        return retVal;
    }

    @Override
    public String getSimOperator(int slotId) {
    	// Returns the empty string when neither the comma list nor the slot-1 override gives a
    	// value.
    	String mccMnc = getSlotProperty("gsm.sim.operator.numeric", slotId, "");
        if (isSamsung && mccMnc.isEmpty() && 1 == slotId) {
        	mccMnc = getSystemProperties("gsm.sim.operator.numeric_1");
        }
        if (isHisense && mccMnc.isEmpty() && 1 == slotId) {
            mccMnc = getSystemProperties("gsm.sim2.operator.numeric");
        }
        return mccMnc;
    }

    @Override
    public String getSimOperatorName(int slotId) {
        String prop = getSlotProperty("gsm.sim.operator.alpha", slotId, "");
        if (isSamsung && prop.isEmpty() && 1 == slotId) {
        	 // This reads through SystemProperties.get directly instead of getSystemProperties.
        	 // The result is still empty when the property is absent.
        	 prop = SystemProperties.get("gsm.sim.operator.alpha_1");
        }
        if (isHisense && prop.isEmpty() && 1 == slotId) {
           prop = SystemProperties.get("gsm.sim2.operator.alpha");
        }
        return prop;
    }
    
	@Override
	public String getSubscriberId(int slotId) {
		// RemoteException and NullPointerException leave the result null. Only a SecurityException
		// triggers a retry through the other sub-info variant.
		String sSubscriberId = null;
    	try {
    		if (inMsimSubInfo)
    			sSubscriberId = getLegacySubInfo().
    	                getSubscriberId(slotId);
    		else
    			sSubscriberId = getSubInfo().
    	                getSubscriberId(slotId);
    	} catch (RemoteException ex) {
    	} catch (NullPointerException ex) {
    	} catch (SecurityException e) {
    		LightLog.debug("QualcommTelephonyManager", 
    				"in getSubscriberId SecurityException slotId: "+slotId+
    				" bInMsimIPhoneSubInfo: "+inMsimSubInfo);
    		sSubscriberId = getSubscriberIdFallback(slotId);
	    }
	    
        return sSubscriberId;
	}
    
    // Retries with the other sub-info interface and remembers it for later calls.
    private String getSubscriberIdFallback(int slotId) {
    	// The flag flips only after the retried call returns without throwing. On any failure the
    	// flag stays as it was and null is returned.
    	String sSubscriberId = null;
    	try {
    		LightLog.debug("QualcommTelephonyManager", 
    	            "in getSubscriberId_ex slotId: "+slotId+
    	            " bInMsimIPhoneSubInfo: "+inMsimSubInfo);
	    	if (!inMsimSubInfo) {
	    		sSubscriberId = getLegacySubInfo().
	                    getSubscriberId(slotId);
	    		// Later calls now use the variant that just worked, so the SecurityException path
	    		// is not taken again.
	    		inMsimSubInfo = true;
	    	} else {
	            sSubscriberId = getSubInfo().
	                    getSubscriberId(slotId);
	    		inMsimSubInfo = false;
	    	}
    	} catch (RemoteException ex) {
    	} catch (NullPointerException ex) {
	    } catch (SecurityException e) {
	    }
	    
        return sSubscriberId;
    } 

	@Override
	public String getLine1Number(int slotId) {
		// This returns null on RemoteException or a missing service. A SecurityException is not
		// caught here, so it reaches the caller.
		String sLine1Number = null;
    	try {
    		if (inMsimSubInfo)
    			sLine1Number = getLegacySubInfo().
	                getLine1Number(slotId);
    		else
    			sLine1Number = getSubInfo().
    	                getLine1Number(slotId);
    	} catch(RemoteException ex) {
    	} catch(NullPointerException ex) {
    	}
	    
	    return sLine1Number;
	}
	
	@Override
	public int getCallState(int slotId) {
		// Returns 0 when the service is missing or the call fails.
		int retVal = 0;
    	try {
    		if (inMsimTelephony)
	               retVal = getLegacyTelephonyMsim().
	                    getCallState(slotId);
	            else
	            	retVal = getTelephonyMsim().
	                    getCallState(slotId);
    	} catch (RemoteException ex) {
    	} catch (NullPointerException ex) {
    	}
	    
	    return retVal;
	}
	
	@Override
	public int getDataState(int slotId) {
		// A state is reported only for the slot that currently holds the preferred data
		// subscription. For example, if slot 1 is preferred, asking for slot 0 returns 0. The
		// service is looked up again for each of the two calls.
		int retVal = 0;
    	try {
    		if (inMsimTelephony) {
	            if (getLegacyTelephonyMsim().getPreferredDataSubscription() == slotId)
	            	retVal = getLegacyTelephonyMsim().getDataState();
    		} else {
	            if (getTelephonyMsim().getPreferredDataSubscription() == slotId)
	            	retVal = getTelephonyMsim().getDataState();
    		}
    	} catch (RemoteException ex) {
    	} catch (NullPointerException ex) {
    	}
	    
	    return retVal;
	}

    @Override
    public int getActivePhoneType(int slotId) {
        // Falls back to the property-based getPhoneType when the selected service is missing or
        // the call throws.
        int retVal;
        try {
    		if (!inMsimTelephony) {
    			ITelephonyMSim telephony = getTelephonyMsim();
                if (telephony != null) {
                    retVal = telephony.getActivePhoneType(slotId);
                } else {
                    retVal = getPhoneType(slotId);
                }            	
            } else {
            	com.android.internal.telephony.msim.ITelephonyMSim telephony = getLegacyTelephonyMsim();
                if (telephony != null) {
                    retVal = telephony.getActivePhoneType(slotId);
                } else {
                    retVal = getPhoneType(slotId);
                }            	
            }
        } catch (RemoteException ex) {
            retVal = getPhoneType(slotId);
        } catch (NullPointerException ex) {
            retVal = getPhoneType(slotId);
        }

        return retVal;
    }

    /**
     * Delegates to getActivePhoneType, so it follows the same service-then-property fallback.
     */
    public int getCurrentPhoneType(int slot) {
        return getActivePhoneType(slot);
    }
    
    @Override
    public int getPreferredDataSubscription() {

    	// This stays -1 when MSimTelephonyManager is absent or any reflective step fails.
    	int nSub = -1;
        // The availability check comes before Class.forName, so on platforms without the class no
        // exception is raised and -1 is returned.
        if (ReflectionUtils.isClassAvailable("android.telephony.MSimTelephonyManager")) {
        	try {
            	Class iTelephonyManagerMSIM =  Class.forName("android.telephony.MSimTelephonyManager");
            	Method method = null;
            	if (iTelephonyManagerMSIM != null) {
            		method = iTelephonyManagerMSIM.getDeclaredMethod("getPreferredDataSubscription");
            	}
            	if (method != null) {
            		// The method is invoked on the instance returned by getDefaultInstance, and
            		// its Integer result is unboxed into nSub.
            		nSub = (Integer) method.invoke(
            			ReflectionUtils.getDefaultInstance("android.telephony.MSimTelephonyManager"));
            	}            	            	
	        } catch (ClassNotFoundException e0) {
	        	e0.printStackTrace();
	        } catch (NoSuchMethodException e4) {
	        	e4.printStackTrace();
	    	} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
	    	} catch (IllegalAccessException e2) {
				e2.printStackTrace();
	    	} catch (InvocationTargetException e3) {
				e3.printStackTrace();
	    	} catch (NoSuchMethodError e) {
	    	} catch (Exception e) { 
	    	}            
	    }
        LightLog.debug("QualcommTelephonyManager", 
                "out getPreferredDataSubscription nSub: "+nSub);
        return nSub;    	
    }
    
    @Override
    public String getDeviceId(int slot) {
    	// This returns null when the service is missing or the call throws a RemoteException.
    	String deviceId = null;
    	try {
            LightLog.debug("QualcommTelephonyManager", 
                    "getDeviceId bInMsimIPhoneSubInfo: "+inMsimSubInfo+
                    " bInMsimITelephony: "+inMsimTelephony+" bSamsung: "+isSamsung+" slotId: "+slot);            
    		if (inMsimSubInfo)
	    		deviceId = getLegacySubInfo().
	                    getDeviceId(slot);
            else
            	deviceId = getSubInfo().
                        getDeviceId(slot);
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        }    	
    	
	    return deviceId;
    }
    
    @Override
    public boolean handlePinMmi(String dialString, int slotId){
        // Slot 0 is passed as 0 and every other slot as 1. For example, slotId 2 sends 1. A
        // RemoteException leaves the result false.
        boolean retVal = false;

        if (!inMsimTelephony) {
            ITelephonyMSim telephony = ITelephonyMSim.Stub.asInterface(
                    checkService("phone_msim"));
            try {
                if (slotId == 0) {
                    retVal = telephony.handlePinMmi(dialString, 0);
                } else {
                    retVal = telephony.handlePinMmi(dialString, 1);
                }
            } catch (RemoteException ex) {
            }
        } else {
            com.android.internal.telephony.msim.ITelephonyMSim telephony =
                    com.android.internal.telephony.msim.ITelephonyMSim.Stub.asInterface(
                    checkService("phone_msim"));
            try {
                if (slotId == 0) {
                    retVal = telephony.handlePinMmi(dialString, 0);
                } else {
                    retVal = telephony.handlePinMmi(dialString, 1);
                }
            } catch (RemoteException e) {
            }
        }
        return retVal;
    }
    
    @Override
    public boolean setPreferredDataSubscription(int subscription) {
    	
    	// The result is true only when the reflective call completes and returns Boolean true. Any
    	// failure, or a missing class, gives false.
    	boolean bRet = false;
        if (ReflectionUtils.isClassAvailable("android.telephony.MSimTelephonyManager")) {
        	try {
            	Class iTelephonyManagerMSIM =  Class.forName("android.telephony.MSimTelephonyManager");
            	Method method = null;
            	if (iTelephonyManagerMSIM != null) {
            		method = iTelephonyManagerMSIM.getDeclaredMethod("setPreferredDataSubscription", int.class);
            	}
            	if (method != null) {
            		Object value = method.invoke(
            			ReflectionUtils.getDefaultInstance("android.telephony.MSimTelephonyManager"), subscription);
            		
                    bRet = (boolean) ((Boolean) value).booleanValue();
            	}            	            	
	        } catch (ClassNotFoundException e0) {
	        	e0.printStackTrace();
	        } catch (NoSuchMethodException e4) {
	        	e4.printStackTrace();
	    	} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
	    	} catch (IllegalAccessException e2) {
				e2.printStackTrace();
	    	} catch (InvocationTargetException e3) {
				e3.printStackTrace();
	    	} catch (NoSuchMethodError e) {
	    	} catch (Exception e) { 
	    	}            
	    }
        
        LightLog.debug("QualcommTelephonyManager", 
                "out setPreferredDataSubscription subscription: "+subscription+
                " bret: "+bRet);
        
        return bRet;
        
    }        
    
	@Override
    public String getNetworkOperator(int slotId) {
        // Same lookup order as getSimOperator, but with the network operator properties.
        String mccMnc = getSlotProperty("gsm.operator.numeric", slotId, "");
        if (isSamsung && mccMnc.isEmpty() && 1 == slotId) {
        	mccMnc = SystemProperties.get("gsm.operator.numeric_1");
        }
        if (isHisense && mccMnc.isEmpty() && 1 == slotId) {
            mccMnc = SystemProperties.get("gsm.operator2.numeric");
        }
        return mccMnc;
    }

    @Override
    public boolean isNetworkRoaming(int slotId) {
        // The default is null, so a missing entry triggers the slot-1 overrides. Only the exact
        // string "true" counts as roaming, and any other value or absence gives false.
        String prop = getSlotProperty("gsm.operator.isroaming", slotId, null);
        if (isSamsung && (prop == null || prop.isEmpty()) && 1 == slotId) {
        	prop = SystemProperties.get("gsm.operator.isroaming_1");
        }
        if (isHisense && (prop == null || prop.isEmpty()) && 1 == slotId) {
            prop = SystemProperties.get("gsm.operator2.isroaming");
        }
        return "true".equals(prop);
    }

    @Override
	public boolean setScAddress(String address, int slotId) {
		// Success means the call returned without throwing, because setScAddress gives back no
		// result to check. A missing service is caught as a NullPointerException and gives false.
		boolean bRet;
        try {
    		if (inMsimTelephony) {
    			com.android.internal.telephony.msim.ITelephonyMSim telephony = getLegacyTelephonyMsim();	
        		telephony.setScAddress(address, slotId);
            } else {
            	ITelephonyMSim telephony = getTelephonyMsim();	
        		telephony.setScAddress(address, slotId);
            }
    		bRet = true;
        } catch(RemoteException ex) {
			if (DualSimSwitch.debugLog)
				ex.printStackTrace();
        	bRet = false;
		} catch (NullPointerException ex) {
			if (DualSimSwitch.debugLog)
				ex.printStackTrace();
        	bRet = false;
		}
        return bRet;
	}
    
	@Override
	public void listen(Context context, PhoneStateListener listener, int nEvent, int slot) {	

        // The application context is used when one is available. With a null context, pkgForDebug
        // becomes "<unknown>".
        Context cc = context != null ? context.getApplicationContext() : null;
        if (cc != null) {
        	context = cc;
        }
        ITelephonyRegistryMSim telephonyRegistryMSIM = ITelephonyRegistryMSim.Stub.asInterface(getService("telephony.msim.registry"));        
        ITelephonyRegistry iTelephonyRegistry = ITelephonyRegistry.Stub.asInterface(
                getService("telephony.registry"));
        
        String pkgForDebug = context != null ? context.getPackageName() : "<unknown>";
        // notifyNow becomes true when a wrapper exists for the selected MSim telephony service,
        // that is, when phone_msim is registered.
        Object notifyNow;
        notifyNow = Boolean.valueOf(false);
        if (inMsimTelephony) {
        	notifyNow = getLegacyTelephonyMsim() != null;
        } else {
            notifyNow = getTelephonyMsim() != null;
        }

        try {
        	// Slot 0 registers with the single-SIM registry through invokeHidden. Any other slot
        	// registers with the MSim registry and passes the slot as the subscription argument.
        	if (slot == 0) {
            	invokeHidden(iTelephonyRegistry, "listen", pkgForDebug, getListenerCallback(listener), nEvent,
                        (boolean) ((Boolean) notifyNow).booleanValue());
        	} else {
        		telephonyRegistryMSIM.listen(pkgForDebug, getListenerCallback(listener), nEvent,
                        (boolean) ((Boolean) notifyNow).booleanValue(), slot);
        	}
        } catch (RemoteException | NullPointerException ex) {
        } catch (NoSuchMethodError ex) {
        } catch (SecurityException e) {
        	// Retry on the MSim registry through reflection for the second slot.
        	if (1 == slot)
        	    listenMsim(telephonyRegistryMSIM, pkgForDebug, listener, nEvent, (boolean)((Boolean)notifyNow).booleanValue(), slot);        	
        }   		
		
	}
}
