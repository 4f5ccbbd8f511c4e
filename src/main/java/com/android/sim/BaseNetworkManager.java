/*
 * Reflection helpers that reach framework classes hidden from the public SDK: system properties,
 * ServiceManager binders and the compatibility scale of a Resources object. Each lookup catches
 * every exception, prints the stack trace only when DualSimSwitch.debugLog is set, and returns a
 * fallback instead of throwing. invokeHidden is the exception: it rethrows, as a direct binder
 * call would. The SMS, carrier, phonebook and telephony adapter bases extend this class to share
 * these helpers.
 */
package com.android.sim;

import android.content.res.Resources;
import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseNetworkManager {
    /**
     * Calls Resources.getCompatibilityInfo and reads its public applicationScale field; if the
     * method or field is missing, the 1.0f default stays, meaning no scaling.
     */
    public static float getApplicationScale(Resources resources) {
        Object compatInfo;
        float scale = 1.0f;
        try {
            compatInfo = resources.getClass().getMethod("getCompatibilityInfo").invoke(resources, (Object[]) null);
            Field field = compatInfo.getClass().getField("applicationScale");
            field.setAccessible(true);
            scale = field.getFloat(compatInfo);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return scale;
    }

    /**
     * Reflective SystemProperties.get(key); any failure, from class lookup to invocation, returns
     * an empty string.
     */
    public static String getSystemProperties(String key) {
        String fallback = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", new Class[]{String.class}).invoke(clazz.newInstance(), new Object[]{key});
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            return fallback;
        }
    }

    /**
     * defaultValue is passed to getBoolean and is also returned when the reflection fails;
     * Boolean.TYPE selects the overload that takes a primitive boolean.
     */
    public static boolean getSystemPropertiesBoolean(String key, boolean defaultValue) {
        boolean fallback = defaultValue;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            return ((Boolean) clazz.getMethod("getBoolean", new Class[]{String.class, Boolean.TYPE}).invoke(clazz.newInstance(), new Object[]{key, Boolean.valueOf(defaultValue)})).booleanValue();
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            return fallback;
        }
    }

    /**
     * Here defaultValue reaches only SystemProperties; a reflection failure returns an empty
     * string, not defaultValue.
     */
    public static String getSystemProperties(String key, String defaultValue) {
        String fallback = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", new Class[]{String.class, String.class}).invoke(clazz.newInstance(), new Object[]{key, defaultValue});
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            return fallback;
        }
    }

    /**
     * An instance method, unlike the readers above, so it needs an object of a subclass; a failure
     * returns defaultValue.
     */
    public int getSystemPropertiesInt(String key, int defaultValue) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            return ((Integer) clazz.getMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(clazz.newInstance(), new Object[]{key, Integer.valueOf(defaultValue)})).intValue();
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * Binder of the named system service from ServiceManager.getService, or null on any failure;
     * callers must check before wrapping it.
     */
    public IBinder getService(String name) {
        IBinder binder;
        try {
            Class clazz = Class.forName("android.os.ServiceManager");
            binder = (IBinder) clazz.getMethod("getService", new Class[]{String.class}).invoke(clazz.newInstance(), new Object[]{name});
            return binder;
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            binder = null;
        }
        return binder;
    }

    /**
     * Same lookup through ServiceManager.checkService, also null on failure.
     */
    public IBinder checkService(String name) {
        IBinder binder;
        try {
            Class clazz = Class.forName("android.os.ServiceManager");
            binder = (IBinder) clazz.getMethod("checkService", new Class[]{String.class}).invoke(clazz.newInstance(), new Object[]{name});
            return binder;
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
            binder = null;
        }
        return binder;
    }

    /**
     * Calls a binder or vendor method by name, for the forms this framework's interfaces no longer
     * declare (old no-argument and vendor *Gemini forms). Like a direct call compiled against the
     * old interface: NoSuchMethodError when the object lacks it, RemoteException passed through.
     */
    public static Object invokeHidden(Object target, String name, Object... args) throws RemoteException {
        // Only public methods are searched, matched by name and argument count alone; when two
        // overloads share a count, the first in getMethods() order wins, and that order is
        // unspecified.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    // Argument types are not checked first, so a mismatch surfaces as an
                    // IllegalArgumentException from invoke.
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping keeps the checked RemoteException that callers of a real binder
                    // call already handle; every other cause is rethrown unchecked.
                    if (e.getCause() instanceof RemoteException) {
                        throw (RemoteException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(name);
    }
}
