/*
 * Handles the per-slot operations for master-style adapter types by calling the public
 * ConnectivityManager start and stop methods directly, after rewriting the feature name on
 * dual-card devices. getAdapterFeature chooses an MMS feature string from the adapter type, the
 * slot and the static fields that exist on the platform Phone class, and the start, stop and
 * getNeedSwitch methods all depend on it. getNettypeBySlotid likewise reads a network type from a
 * ConnectivityManager static field for slot 1 and falls back to 2. Whether the device is dual-card
 * is read once, at construction. The data-enabled query and setter both return true without
 * touching the platform.
 */
package android.net.impl;

import android.content.Context;
import android.net.BaiduConnectivityManager;
import android.net.ConnectivityManager;

import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Field;

public class MasterConnectivityManager extends BaiduConnectivityManager
{
    /**
     * Read once in the constructor; when false, start and stop pass the caller's feature through
     * and getNeedSwitch returns false.
     */
    private boolean bDualcard = false;
    private Context mContext;

    private static final String TAG = "MasterConnectivityManager";

    public MasterConnectivityManager(Context context)
    {
        if (context != null)
        {
            this.mContext = context;
        }

        bDualcard = DualSimSwitch.isDualCard();
    }

    /**
     * Slot 1 is handled as the second slot, and any other value as the first. Adapter types other
     * than 3, 10 and 11 give null, which makes the callers keep their own feature. Example: type
     * 10, slot 1, Phone declares FEATURE_ENABLE_MMS_SECONDARY, giving "enableMMSSecondary"; with
     * neither that field nor FEATURE_ENABLE_MMS2 the result is "enableMMS".
     */
    private String getAdapterFeature(int slot)
    {
        String strFeature = null;
        int nAdapertype = DualSimSwitch.getAdapterType(mContext);

        if (nAdapertype == 3)
        {
            // Only when this DualSimSwitch check passes are the per-subscription SUB1/SUB2 fields
            // probed; otherwise type 3 always uses plain enableMMS.
            if (DualSimSwitch.isHuawei())
            {
                if (slot == 1)
                {
                    // Slot 1 prefers the SUB2 feature and drops back to plain enableMMS when Phone
                    // does not declare that field.
                    if (BaiduConnectivityManager.hasField(BaiduConnectivityManager.CLASS_PHONE, BaiduConnectivityManager.FIELD_ENABLEMMS_SUB2))
                    {
                        strFeature = BaiduConnectivityManager.ENABLEMMS_SUB2;
                    }
                    else
                    {
                        strFeature = BaiduConnectivityManager.ENABLEMMS;
                    }
                }
                else
                {
                    if (BaiduConnectivityManager.hasField(BaiduConnectivityManager.CLASS_PHONE, BaiduConnectivityManager.FIELD_ENABLEMMS_SUB1))
                    {
                        strFeature = BaiduConnectivityManager.ENABLEMMS_SUB1;
                    }
                    else
                    {
                        strFeature = BaiduConnectivityManager.ENABLEMMS;
                    }
                }
            }
            else
            {
                strFeature = BaiduConnectivityManager.ENABLEMMS;
            }
        }
        else if (nAdapertype == 10 || nAdapertype == 11)
        {
            if (slot == 1)
            {
                // The secondary field is probed before the MMS2 field, so when both exist the
                // secondary feature wins.
                if (BaiduConnectivityManager.hasField(BaiduConnectivityManager.CLASS_PHONE, BaiduConnectivityManager.FIELD_ENABLEMMSSECONDARY))
                {
                    strFeature = BaiduConnectivityManager.ENABLEMMSSECONDARY;
                }
                else if (BaiduConnectivityManager.hasField(BaiduConnectivityManager.CLASS_PHONE, BaiduConnectivityManager.FIELD_ENABLEMMS2))
                {
                    strFeature = BaiduConnectivityManager.ENABLEMMS2;
                }
                else
                {
                    strFeature = BaiduConnectivityManager.ENABLEMMS;
                }
            }
            else
            {
                // For types 10 and 11, every slot other than 1 uses plain enableMMS.
                strFeature = BaiduConnectivityManager.ENABLEMMS;
            }
        }
        // Logged at error level for every outcome, including null.
        LightLog.e(TAG, "out getAdapterFeature: strFeature " + strFeature);

        return strFeature;

    }

    /**
     * Returns the Integer value of a static field declared on the named class, or -1 when the
     * class or field is missing or the read fails, so a field that really holds -1 looks the same
     * as a missing one.
     */
    public static int getField(String className, String fieldName)
    {
        Class<?> cLass = null;
        try
        {
            cLass = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        if (cLass != null)
        {
            try
            {
                Field f = cLass.getDeclaredField(fieldName);
                f.setAccessible(true);
                Object field = f.get(null);
                return (Integer)field;

            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
                return -1;
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
                return -1;
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        return -1;
    }

    @Override
    public int startUsingNetworkFeatureBaidu(int networkType, String feature, int slot)
    {
        int nret = -1;
        LightLog.e(TAG, "in startUsingNetworkFeatureBaidu: networkType " + networkType
                + " feature: " + feature
                + " radioNum: " + slot
                + " bDualcard: " + bDualcard
                );

        // The service is fetched before the feature is rewritten and is used as returned.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // dual-card devices may need a vendor specific MMS feature for the slot
        if (bDualcard)
        {
            String newFeature = getAdapterFeature(slot);
            // A null or empty result, for example from an adapter type that getAdapterFeature does
            // not handle, keeps the caller's feature unchanged.
            if (newFeature != null && !newFeature.isEmpty())
            {
                feature = newFeature;
            }
        }
        // The platform's result code is logged and returned as is.
        nret = connectivityManager.startUsingNetworkFeature(networkType, feature);
        LightLog.e(TAG, "in startUsingNetworkFeature: networkType " + networkType
                + " feature: " + feature
                + " nret: " + nret
                );

        return nret;
    }

    @Override
    public int stopUsingNetworkFeatureBaidu(int networkType, String feature, int slot)
    {
        int nret = -1;
        LightLog.e(TAG, "in stopUsingNetworkFeatureBaidu: networkType " + networkType
                + " feature: " + feature
                + " radioNum: " + slot
                + " bDualcard: " + bDualcard
                );

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Same rewrite as in start, so a stop call releases the same feature name that the
        // matching start call requested.
        if (bDualcard)
        {
            String newFeature = getAdapterFeature(slot);
            if (newFeature != null && !newFeature.isEmpty())
            {
                feature = newFeature;
            }
        }
        // Stops the feature name that was possibly rewritten, not the caller's original one.
        nret = connectivityManager.stopUsingNetworkFeature(networkType, feature);
        LightLog.e(TAG, "in stopUsingNetworkFeature: networkType " + networkType
                + " feature: " + feature
                + " nret: " + nret
                );

        return nret;
    }

    @Override
    public boolean getMobileDataEnabledBaidu(Context ctx, long slot)
    {
        // always reported as enabled
        return true;
    }

    @Override
    public boolean setMobileDataEnabledBaidu(Context ctx, long slot)
    {
        // Reports success without changing any setting.
        return true;
    }

    @Override
    public int getNettypeBySlotid(long slot)
    {
        int nType = -1;

        // slot 0 uses the default network type
        if (slot == 0)
        {
            return 2;
        }

        // Only slot 1 reaches a field lookup; any other nonzero slot keeps -1 and ends at 2.
        int nAdapertype = DualSimSwitch.getAdapterType(mContext);
        if (nAdapertype == 3)
        {
            if (slot == 1)
            {
                // Type 3 reads TYPE_MOBILE_MMS2 only.
                nType = getField(CLASS_CONNECTIVITYMANAGER, FIELD_TYPE_MMS2);
            }
        }
        else if (nAdapertype == 10 || nAdapertype == 11)
        {
            if (slot == 1)
            {
                // Types 10 and 11 try TYPE_MOBILE_MMS2 first, then TYPE_MOBILE_MMS_SECONDARY.
                nType = getField(CLASS_CONNECTIVITYMANAGER, FIELD_TYPE_MMS2);
                if (nType == -1)
                {
                    nType = getField(CLASS_CONNECTIVITYMANAGER, FIELD_TYPE_MMS_SECONDARY);
                    if (nType == -1)
                    {
                        nType = -1;
                    }
                }
            }
        }

        // Example: type 10, slot 1, with neither field present, gives -1 twice and then 2; every
        // other adapter type also ends here with 2.
        if(nType == -1)
        {
            nType = 2;
        }

        LightLog.e(TAG, "out getNetTypeBySlotid: ntype " + nType);

        return nType;
    }

    @Override
    public boolean getNeedSwitch(long slot)
    {
        // The feature is always computed for slot 1, whatever slot was asked about. When it is
        // plain enableMMS on type 3, 10 or 11, a switch is needed only if the current subscription
        // id differs from slot; for example, subscription 0 and slot 1 give true. A null feature
        // gives false.
        boolean bResult = false;
        int nAdapertype = DualSimSwitch.getAdapterType(mContext);
        if (bDualcard)
        {
            // a slot specific MMS feature always needs a switch
            String feature = getAdapterFeature(1);
            if (feature != null)
            {
                if (feature.equalsIgnoreCase(ENABLEMMS))
                {
                    switch (nAdapertype)
                    {
                        case 3:
                        case 11:
                        case 10:
                            // The int subscription id is widened to long for this comparison with
                            // the slot.
                            if (AppConstants.getSubscriptionId(mContext) != slot)
                            {
                                bResult = true;
                                LightLog.e(TAG, "out getNeedSwitch: true ");
                                return bResult;
                            }
                            break;
                        default:
                            break;
                    }
                }
                else
                {
                    bResult = true;
                    return bResult;
                }
            }
        }

        return bResult;
    }
}
