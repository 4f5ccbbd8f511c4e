/*
 * Answers per-SIM telephony queries on devices that may or may not have the class
 * CPTelephonyManager, which each constructor checks for with isClassAvailable. When that class is
 * present, each getter maps the slot (1, or anything else treated as 0) to a phone ID through
 * PhoneModeManager.convertSlotIdToPhoneId. It caches that ID in a static field and calls a
 * phone-ID method such as getDualDeviceId through ReflectionUtils. Otherwise slot 1 calls the
 * TelephonyManager method of the same name with argument 1, and other slots call its no-argument
 * form; getDeviceId is the exception and asks the IPhoneSubInfo binder instead. All failures fall
 * back to -1, false or null.
 */
package com.android.telephony.dual;

import android.content.Context;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;

import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.ITelephonyRegistry;

import java.lang.reflect.Method;

public class YulongPhoneInfo extends TelephonyManagerBase {
    private static final String TELEPHONY_MANAGER = "android.telephony.TelephonyManager";
    private static final String CPTELEPHONY_MANAGER = "com.yulong.android.telephony.CPTelephonyManager";
    private static final String PHONE_MODE_MANAGER = "com.yulong.android.internal.telephony.PhoneModeManager";
    /**
     * Static like the other fields here, so the latest non-null Context from any constructor is
     * shared by all instances.
     */
    private static Context context = null;
    /**
     * Static and rewritten by every constructor call, so all instances follow the most recent
     * check for CPTelephonyManager.
     */
    private static boolean yulongAvailable = false;
    /**
     * Cached phone IDs for slots 0 and 1, where -1 means not yet resolved. convertSlotToPhoneId
     * never returns -1, so once filled, a value stays until a later constructor recomputes it.
     */
    private static int slot0PhoneId = -1;
    private static int slot1PhoneId = -1;

    public YulongPhoneInfo(Context context) {

        if (null != context) {
            YulongPhoneInfo.context = context;
        }

        // Checking if CPTelephonyManager available
        yulongAvailable = ReflectionUtils.isClassAvailable(CPTELEPHONY_MANAGER);

        // IDs are resolved only when CPTelephonyManager exists, since only those branches use
        // them; otherwise both fields stay at -1 or keep values from an earlier instance.
        if (yulongAvailable) {
            // Get phone id from slot id
            slot0PhoneId = convertSlotToPhoneId(0);
            slot1PhoneId = convertSlotToPhoneId(1);
        }

    }

    /**
     * Always reports 0 without consulting the platform.
     */
    @Override
    public int getPreferredDataSubscription() {
        return 0;
    }

    /**
     * Reads the int system property ro.telephony.default_network through the inherited
     * getSystemPropertiesInt; getting back the supplied default -1 returns 0 at once. Any other
     * value is handed to the static TelephonyManager.getPhoneType(int), and a failure there,
     * including a non-static method hit by the null receiver, also gives 0.
     */
    private int getDefaultPhoneType() {
        int defaultSimType = getSystemPropertiesInt(
                "ro.telephony.default_network", -1);
        if (defaultSimType == -1) {
            return 0;
        }
        int type = 0;
        try {
            Class c = Class.forName("android.telephony.TelephonyManager");
            Method gpt = c.getDeclaredMethod("getPhoneType", new Class[] { Integer.TYPE });
            type = ((Integer) gpt.invoke(null, new Object[] { Integer.valueOf(defaultSimType) })).intValue();
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return type;
    }

    /**
     * Calls convertSlotIdToPhoneId(slotId) on the PhoneModeManager default instance. A failed call
     * and an answer of -1 both become 1; for example, if the lookup fails for slots 0 and 1 alike,
     * both cached IDs end up as 1 and both slots query phone ID 1.
     */
    private int convertSlotToPhoneId(int slotId) {

        int phoneId = -1;
        try {
            Class c = Class.forName(PHONE_MODE_MANAGER);
            Method m = c.getDeclaredMethod("convertSlotIdToPhoneId", new Class[]{int.class});
            phoneId = (Integer) m.invoke(ReflectionUtils.getDefaultInstance(PHONE_MODE_MANAGER), slotId);

        } catch (Exception e) {
            if (DualSimSwitch.debugLog)
                e.printStackTrace();
        }

        if (phoneId == -1) {
            return 1;
        }
        return phoneId;
    }

    /**
     * Binds the 'iphonesubinfo' service through the inherited getService lookup, whatever subId is
     * passed.
     */
    private IPhoneSubInfo getPhoneSubInfo(int subId) {
        return IPhoneSubInfo.Stub.asInterface(getService("iphonesubinfo"));
    }

    @Override
    public String getDeviceId(int slotId) {
        String result = null;

        // With CPTelephonyManager present, getDualDeviceId receives the cached phone ID, which is
        // resolved here first if it is still -1. Without it, slot 1 calls
        // TelephonyManager.getDefault().getDeviceId(1), and any other slot asks the IPhoneSubInfo
        // binder with the package name from the inherited sContext. A RemoteException or a null
        // service, proxy or context leaves null.
        if (yulongAvailable) {
            String methodName = "getDualDeviceId";
            if (1 == slotId) {
                // The -1 check lets a getter fill the cache itself if no constructor has; because
                // convertSlotToPhoneId stores 1 on failure, the field holds a usable ID after this
                // first pass.
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getDeviceId";

            if (1 == slotId) {
                result = ReflectionUtils.invokeStringMethodForSlot(slotId, methodName, TELEPHONY_MANAGER);
            } else {

                try {
                    IPhoneSubInfo info = getPhoneSubInfo(slotId);
                    result = info.getDeviceId(sContext.getPackageName());
                } catch (RemoteException e) {
                } catch (NullPointerException e) {
                }
            }

        }

        return result;
    }

    @Override
    public void listen(Context context, PhoneStateListener listener, int events, int subId) {
        // Uses the application context when one exists, else the given one; with no context at all
        // the package name is '<unknown>'.
        Context application;
        if (null != context && null != (application = context.getApplicationContext())) {
            context = application;
        }

        ITelephonyRegistry registry = ITelephonyRegistry.Stub.asInterface(getService("telephony.registry"));
        String pkgName = (null != context) ? context.getPackageName() : "<unknown>";
        try {
            // notifyNow is true only when the 'phone' binder resolves. The inherited invokeHidden
            // performs the registry call, and a RemoteException or NullPointerException is dropped
            // without rethrowing.
            boolean notifyNow = (null != getTelephony());
            invokeHidden(registry, "listen", pkgName, getListenerCallback(listener), events, notifyNow);
        } catch (RemoteException e) {
        } catch (NullPointerException e) {
        }
    }

    /**
     * Always reports failure without calling the platform.
     */
    @Override
    public boolean setScAddress(String address, int subId) {
        return false;
    }



    @Override
    public int getActivePhoneType(int subId) {
        // Tries three sources in turn: getCurrentPhoneType on the TelephonyManager default
        // instance, then the getActivePhoneType method of the ITelephony binder, then
        // getPhoneTypeFromProperty. The binder is consulted only after the reflective call throws,
        // and the property only when the binder is missing or its call fails.
        int phoneType = -1;

        try {
            Class c = Class.forName("android.telephony.TelephonyManager");
            Method m = c.getDeclaredMethod("getCurrentPhoneType");
            phoneType = (Integer) (m.invoke(ReflectionUtils.getDefaultInstance("android.telephony.TelephonyManager")));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog)
                e.printStackTrace();

            try {
                ITelephony telephony = getTelephony();
                if (null != telephony) {
                    phoneType = telephony.getActivePhoneType();
                } else {
                    // assume phone type, so use property
                    phoneType = getPhoneTypeFromProperty(subId);
                }
            } catch (RemoteException ex) {
                phoneType = getPhoneTypeFromProperty(subId);
            } catch (NullPointerException ex) {
                phoneType = getPhoneTypeFromProperty(subId);
            }
        }
        return phoneType;
    }

    /**
     * Always reports failure without calling the platform.
     */
    @Override
    public boolean handlePinMmi(String dialString, int subId) {
        return false;
    }


    /**
     * The phone-ID path calls getPhoneTypeByPhoneId on CPTelephonyManager. Otherwise slot 1 calls
     * getPhoneType(1) on the TelephonyManager default instance and other slots call the
     * no-argument getPhoneType(); -1 on any failure.
     */
    @Override
    public int getPhoneType(int slotId) {
        int result = -1;

        if (yulongAvailable) {
            String methodName = "getPhoneTypeByPhoneId";
            if (1 == slotId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getPhoneType";

            if (1 == slotId) {
                result = ReflectionUtils.invokeIntMethodForSlot(slotId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeIntMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    private ITelephony getTelephony() {
        return ITelephony.Stub.asInterface(getService("phone"));
    }

    /**
     * Same routing as getPhoneType, using getDualNetworkOperator or getNetworkOperator; null on
     * failure.
     */
    @Override
    public String getNetworkOperator(int subId) {
        String result = null;

        if (yulongAvailable) {
            String methodName = "getDualNetworkOperator";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {
            String methodName = "getNetworkOperator";

            if (1 == subId) {
                result = ReflectionUtils.invokeStringMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeStringMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * Reads the int system property gsm.current.phone-type with getDefaultPhoneType() as the
     * fallback. Java evaluates that argument first, so the default-network property and its
     * reflective lookup run on every call, even when gsm.current.phone-type is set.
     */
    private int getPhoneTypeFromProperty(int subId) {


        String property = "gsm.current.phone-type";

        return getSystemPropertiesInt(property, getDefaultPhoneType());
    }

    /**
     * Roaming comes from isDualNetworkRoaming or isNetworkRoaming; false covers both a failed call
     * and an answer of not roaming.
     */
    @Override
    public boolean isNetworkRoaming(int subId) {
        boolean result = false;

        if (yulongAvailable) {
            String methodName = "isDualNetworkRoaming";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "isNetworkRoaming";

            if (1 == subId) {
                result = ReflectionUtils.invokeBooleanMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeBooleanMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * On failure, ReflectionUtils calls DualSimSwitch.reportUbcInfo for hasDualIccCard and
     * hasIccCard on every path except one: the no-argument hasIccCard used for slots other than 1
     * when CPTelephonyManager is absent, which reports nothing and just returns false.
     */
    @Override
    public boolean hasIccCard(int subId) {
        boolean result = false;

        if (yulongAvailable) {
            String methodName = "hasDualIccCard";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeBooleanMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "hasIccCard";

            if (1 == subId) {
                result = ReflectionUtils.invokeBooleanMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeBooleanMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * State comes from getDualSimState or getSimState; -1 when the class, the method or the call
     * fails.
     */
    @Override
    public int getSimState(int subId) {
        int result = -1;

        if (yulongAvailable) {
            String methodName = "getDualSimState";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getSimState";

            if (1 == subId) {
                result = ReflectionUtils.invokeIntMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeIntMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * Uses getDualSimOperator with the phone ID, or else getSimOperator(1) for slot 1 and
     * getSimOperator() otherwise; null on failure.
     */
    @Override
    public String getSimOperator(int subId) {
        String result = null;

        if (yulongAvailable) {
            String methodName = "getDualSimOperator";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {
            String methodName = "getSimOperator";

            if (1 == subId) {
                result = ReflectionUtils.invokeStringMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeStringMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * The operator name comes from getDualSimOperatorName or getSimOperatorName, and the slot's
     * phone ID is resolved first if it is still -1.
     */
    @Override
    public String getSimOperatorName(int subId) {
        String result = null;

        if (yulongAvailable) {
            String methodName = "getDualSimOperatorName";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {
            String methodName = "getSimOperatorName";

            if (1 == subId) {
                result = ReflectionUtils.invokeStringMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeStringMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * The subscriber ID comes from getDualSubscriberId or getSubscriberId; a null result covers a
     * missing method, a failed call and a method that itself answers null.
     */
    @Override
    public String getSubscriberId(int subId) {
        String result = null;

        if (yulongAvailable) {
            String methodName = "getDualSubscriberId";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getSubscriberId";

            if (1 == subId) {
                result = ReflectionUtils.invokeStringMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeStringMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    @Override
    public String getLine1Number(int subId) {
        String result = null;

        if (yulongAvailable) {
            String methodName = "getDualLine1Number";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeStringMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {
            String methodName = "getLine1Number";

            if (1 == subId) {
                result = ReflectionUtils.invokeStringMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeStringMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * Call state comes from getDualCallState or getCallState. The Integer result is unboxed, so a
     * null return ends in the caught exception and -1.
     */
    @Override
    public int getCallState(int subId) {
        int result = -1;

        if (yulongAvailable) {
            String methodName = "getDualCallState";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getCallState";

            if (1 == subId) {
                result = ReflectionUtils.invokeIntMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeIntMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }

    /**
     * Data state comes from getDualDataState or getDataState, with the same -1 fallback.
     */
    @Override
    public int getDataState(int subId) {
        int result = -1;

        if (yulongAvailable) {
            String methodName = "getDualDataState";
            if (1 == subId) {
                if (slot1PhoneId == -1) {
                    slot1PhoneId = convertSlotToPhoneId(1);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot1PhoneId, methodName, CPTELEPHONY_MANAGER);
            } else {
                if (slot0PhoneId == -1) {
                    slot0PhoneId = convertSlotToPhoneId(0);
                }
                result = ReflectionUtils.invokeIntMethodForSlot(slot0PhoneId, methodName, CPTELEPHONY_MANAGER);
            }
        } else {

            String methodName = "getDataState";

            if (1 == subId) {
                result = ReflectionUtils.invokeIntMethodForSlot(subId, methodName, TELEPHONY_MANAGER);
            } else {
                result = ReflectionUtils.invokeIntMethod(methodName, TELEPHONY_MANAGER);
            }
        }

        return result;
    }


    /**
     * Always refuses without calling the platform.
     */
    @Override
    public boolean setPreferredDataSubscription(int subId) {
        return false;
    }
}
