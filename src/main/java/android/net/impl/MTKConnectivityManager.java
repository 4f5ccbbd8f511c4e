/*
 * Carries out the slot-aware operations by calling the Gemini-named methods on the platform
 * ConnectivityManager through reflection. Each of the four reflective operations looks up its
 * method on the ConnectivityManager class, gets the service from the stored context, invokes the
 * method with the slot and unboxes the result. Lookup and invocation failures are caught, their
 * stack traces are printed only when DualSimSwitch.debugLog is set, and they turn into -1 or
 * false. The Context parameters of the data-enabled methods are not read, because the context
 * stored by the constructor is used instead. getNettypeBySlotid and getNeedSwitch return fixed
 * values for every slot.
 */
package android.net.impl;

import android.content.Context;
import android.net.BaiduConnectivityManager;
import android.net.ConnectivityManager;

import com.android.sim.DualSimSwitch;

import java.lang.reflect.Method;

public class MTKConnectivityManager extends BaiduConnectivityManager
{
    private static final String CLASS_CONNECTIVITYMANAGER = "android.net.ConnectivityManager";

    private static final String METHOD_STARTUSINGNETWORKFEATUREGEMINI = "startUsingNetworkFeatureGemini";
    private static final String METHOD_STOPUSINGNETWORKFEATUREGEMINI = "stopUsingNetworkFeatureGemini";
    private static final String METHOD_SETMOBILEDATAENABLEDGEMINI = "setMobileDataEnabledGemini";
    private static final String METHOD_GETMOBILEDATAENABLEDGEMINI = "getMobileDataEnabledGemini";

    /**
     * Set only when the constructor gets a non-null context; every reflective operation gets the
     * connectivity service from it.
     */
    private Context mContext;

    /**
     * Returns null when the class cannot be loaded, and each caller then skips straight to its
     * default result.
     */
    private Class<?> getManagerClass()
    {
        Class<?> clazz = null;

        try
        {
            clazz = Class.forName(CLASS_CONNECTIVITYMANAGER);
        }
        catch (Exception e)
        {
        }

        return clazz;
    }

    public MTKConnectivityManager(Context context)
    {
        if (context != null)
        {
            this.mContext = context;
        }
    }

    @Override
    public int startUsingNetworkFeatureBaidu(int networkType, String feature, int slot)
    {
        Class<?> cls = getManagerClass();

        if (cls != null)
        {
            Method method = null;

            try
            {
                // getDeclaredMethod needs this exact (int, String, int) signature declared on
                // ConnectivityManager itself; if it is not there, method stays null and the call
                // ends in -1.
                method = cls.getDeclaredMethod(METHOD_STARTUSINGNETWORKFEATUREGEMINI, int.class, String.class, int.class);
            }
            catch (Exception e)
            {
                if (DualSimSwitch.debugLog)
                    e.printStackTrace();
            }

            // The service is fetched even when the lookup failed; the null check below covers both
            // cases.
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (method != null && connectivityManager != null)
            {
                Object object = null;
                try
                {
                    object = method.invoke(connectivityManager, networkType, feature, slot);
                    // The returned Object is unboxed as an Integer; a throwing invocation or a
                    // failed cast lands in the catch and the method returns -1.
                    return (Integer) object;
                }
                catch (Exception e)
                {
                    if (DualSimSwitch.debugLog)
                        e.printStackTrace();
                }
            }
        }
        // -1 covers a missing class, a missing method, a null service and a failed call alike.
        return -1;
    }

    @Override
    public int stopUsingNetworkFeatureBaidu(int networkType, String feature, int slot)
    {
        Class<?> cls = getManagerClass();
        if (cls != null)
        {
            Method method = null;

            try
            {
                // Same (int, String, int) signature as the start method, and the same -1 fallback.
                method = cls.getDeclaredMethod(METHOD_STOPUSINGNETWORKFEATUREGEMINI, int.class, String.class, int.class);
            }
            catch (Exception e)
            {
                if (DualSimSwitch.debugLog)
                    e.printStackTrace();
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (method != null && connectivityManager != null)
            {
                Object object = null;
                try
                {
                    object = method.invoke(connectivityManager, networkType, feature, slot);
                    return (Integer) object;
                }
                catch (Exception e)
                {
                    if (DualSimSwitch.debugLog)
                        e.printStackTrace();
                }
            }
        }

        return -1;
    }

    @Override
    public boolean getMobileDataEnabledBaidu(Context ctx, long slot)
    {
        Class<?> cls = getManagerClass();

        if (cls != null)
        {
            Method method = null;

            try
            {
                // The Gemini getter is looked up with a single int parameter, so the long slot
                // must be narrowed at the invoke.
                method = cls.getDeclaredMethod(METHOD_GETMOBILEDATAENABLEDGEMINI, int.class);
            }
            catch (Exception e)
            {
                if (DualSimSwitch.debugLog)
                    e.printStackTrace();
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (method != null && connectivityManager != null)
            {
                Object object = null;
                try
                {
                    // The (int) cast keeps the low 32 bits, so slot 1L is passed as 1; a value
                    // outside the int range would wrap.
                    object = method.invoke(connectivityManager, (int) slot);
                    return (Boolean) object;
                }
                catch (Exception e)
                {
                    if (DualSimSwitch.debugLog)
                        e.printStackTrace();
                }
            }
        }

        // false is returned for every failure path, so it cannot be told apart from data that is
        // really disabled.
        return false;
    }

    @Override
    public boolean setMobileDataEnabledBaidu(Context ctx, long slot)
    {
        Class<?> cls = getManagerClass();
        if (cls != null)
        {
            Method method = null;

            try
            {
                // The method takes one int, and only the slot is passed, with no enabled/disabled
                // flag.
                method = cls.getDeclaredMethod(METHOD_SETMOBILEDATAENABLEDGEMINI, int.class);
            }
            catch (Exception e)
            {
                if (DualSimSwitch.debugLog)
                    e.printStackTrace();
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (method != null && connectivityManager != null)
            {
                Object object = null;
                try
                {
                    object = method.invoke(connectivityManager, (int) slot);
                    // A null return would throw when it is unboxed; the catch below turns that
                    // into false.
                    return (Boolean) object;
                }
                catch (Exception e)
                {
                    if (DualSimSwitch.debugLog)
                        e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public int getNettypeBySlotid(long slot)
    {
        // Fixed value for every slot; the slot is handed to the Gemini methods instead of being
        // mapped to a type.
        return 2;
    }

    @Override
    public boolean getNeedSwitch(long slot)
    {
        // Never asks for a subscription switch.
        return false;
    }
}
