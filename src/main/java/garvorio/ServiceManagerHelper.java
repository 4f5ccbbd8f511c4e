package garvorio;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reflective access to the hidden android.os.ServiceManager. */
public class ServiceManagerHelper {
    /**
     * Copied once when the class loads, so setting debugEnabled later has no effect here.
     */
    private static final boolean DEBUG = SettingsHelper.debugEnabled;
    private static Class<?> serviceManagerClass;
    private static Method getServiceMethod;
    static {
        try {
            // Loaded by name because ServiceManager is hidden; on failure getServiceMethod stays
            // null.
            serviceManagerClass = Class.forName("android.os.ServiceManager", false, Thread.currentThread().getContextClassLoader());
            getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
        } catch (ClassNotFoundException e) {
            if (DEBUG)
                e.printStackTrace();
        } catch (NoSuchMethodException e) {
            if (DEBUG)
                e.printStackTrace();
        }
    }

    public static IBinder getService(Object objParam) {
        // Lookup failed at class load; callers always get null rather than an exception.
        if (getServiceMethod == null) {
            return null;
        }
        try {
            // Static method, so the receiver is null; any failure during invocation is swallowed
            // and returns null.
            return (IBinder) getServiceMethod.invoke(null, objParam);
        } catch (IllegalAccessException e) {
            if (DEBUG)
                e.printStackTrace();
        } catch (InvocationTargetException e) {
            if (DEBUG)
                e.printStackTrace();
        } catch (Exception e) {
            if (DEBUG)
                e.printStackTrace();
        }
        return null;
    }
}
