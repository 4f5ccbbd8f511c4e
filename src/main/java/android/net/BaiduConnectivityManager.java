/*
 * Defines the per-slot connectivity operations that callers use, and hands out one shared instance
 * whose implementation is chosen from the adapter type that DualSimSwitch reports. getDefault
 * builds the instance on its first successful call and keeps it in a static field, so later calls
 * reuse it whatever context they pass. For an adapter type outside the listed cases nothing is
 * cached, so getDefault returns null and tries again on the next call. hasField is a reflection
 * probe that the implementations use to check whether a static field exists before they pick a
 * feature name.
 */
package android.net;

import android.content.Context;
import android.net.impl.MTKConnectivityManager;
import android.net.impl.MasterConnectivityManager;

import com.android.sim.BaseNetworkManager;
import com.android.sim.DualSimSwitch;

import java.lang.reflect.Field;

public abstract class BaiduConnectivityManager extends BaseNetworkManager{

    /**
     * Shared instance; stays null until getDefault meets an adapter type that it handles.
     */
    private static BaiduConnectivityManager sInstance;

    private static final String TAG = "BaiduConnectivityManager";

    /**
     * Class names used only as targets for reflection lookups.
     */
    public static final String CLASS_PHONEEX = "com.huawei.internal.telephony.PhoneEx";
    public static final String CLASS_PHONE = "com.android.internal.telephony.Phone";
    public static final String CLASS_CONNECTIVITYMANAGER = "android.net.ConnectivityManager";

    /**
     * Static field names that are probed with hasField or read with reflection on the classes
     * above.
     */
    public static final String FIELD_ENABLEMMS = "FEATURE_ENABLE_MMS";
    public static final String FIELD_ENABLEMMS2 = "FEATURE_ENABLE_MMS2";
    public static final String FIELD_ENABLEMMSSECONDARY = "FEATURE_ENABLE_MMS_SECONDARY";
    public static final String FIELD_ENABLEMMS_SUB1 = "FEATURE_ENABLE_MMS_SUB1";
    public static final String FIELD_ENABLEMMS_SUB2 = "FEATURE_ENABLE_MMS_SUB2";

    public static final String FIELD_TYPE_MMS2 = "TYPE_MOBILE_MMS2";
    public static final String FIELD_TYPE_MMS_SECONDARY = "TYPE_MOBILE_MMS_SECONDARY";

    /**
     * Feature strings that are passed to the platform in place of the caller's feature when a
     * probe succeeds.
     */
    public static final String ENABLEMMS = "enableMMS";
    public static final String ENABLEMMS2 = "enableMMS2";
    public static final String ENABLEMMSSECONDARY = "enableMMSSecondary";
    public static final String ENABLEMMS_SUB1 = "enableMMS_sub1";
    public static final String ENABLEMMS_SUB2 = "enableMMS_sub2";

    /**
     * The slot argument selects the SIM slot; each implementation decides how the slot changes the
     * platform call.
     */
    public abstract int startUsingNetworkFeatureBaidu(int networkType, String feature, int slot);

    public abstract int stopUsingNetworkFeatureBaidu(int networkType, String feature, int slot);

    public abstract boolean getMobileDataEnabledBaidu(Context context, long slot);

    public abstract boolean setMobileDataEnabledBaidu(Context context, long slot);

    /**
     * Gives the network type value to request for a slot; the implementations fall back to 2 when
     * nothing specific is found.
     */
    public abstract int getNettypeBySlotid(long slot);

    /**
     * Tells the caller whether the active subscription must be switched before the slot's network
     * feature is used.
     */
    public abstract boolean getNeedSwitch(long slot);

    public static BaiduConnectivityManager getDefault(Context context){

        if(sInstance == null){
            // picks the implementation by the adapter type of the device
            int nAdaptatype = DualSimSwitch.getAdapterType(context);

            // Adapter types 1, 3 and 10 to 13 get MasterConnectivityManager, and types 2 and 14
            // get MTKConnectivityManager; for example, type 12 shares the branch with 3.
            switch(nAdaptatype){
                case 1:
                    sInstance = new MasterConnectivityManager(context);
                    break;
                case 2:
                    sInstance = new MTKConnectivityManager(context);
                    break;
                case 3:
                case 10:
                case 11:
                case 12:
                case 13:
                    sInstance = new MasterConnectivityManager(context);
                    break;
                case 14:
                    sInstance = new MTKConnectivityManager(context);
                    break;
                default:
                    break;
            }
        }

        return sInstance;
    }

    /**
     * Returns true only when the class loads, the field is declared on that class itself
     * (getDeclaredField does not see inherited fields) and the read succeeds; each caught failure
     * prints its stack trace and ends in false.
     */
    public static boolean hasField(String strclass, String strField){

        Class<?> cLass = null;
        try{
            cLass = Class.forName(strclass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if(cLass !=null){
            try{
                Field f = cLass.getDeclaredField( strField);
                f.setAccessible(true);
                // The read uses a null target, so it treats the field as static; only the read's
                // success matters, and its value is discarded.
                f.get(null);
                return  true;

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
