/*
 * Calls telephony classes by name through Java reflection, so code can use members that may be
 * absent or hidden on a given device. The typed helpers each load the class, look up a method
 * declared on that exact class, take the receiver from getDefaultInstance (which calls the class's
 * static getDefault()), and invoke the method. Every exception is swallowed and turned into -1,
 * false or null, and a stack trace is printed only when DualSimSwitch.debugLog is set.
 * invokeMethod and findDeclaredMethod instead work on an object or class the caller already holds.
 */
package com.android.telephony.dual;

import com.android.sim.DualSimSwitch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionUtils {
    /**
     * Class.forName also initializes the class, so its static initializers run. Only Exception
     * subclasses such as ClassNotFoundException are caught; an Error raised during linking or
     * initialization propagates to the caller.
     */
    public static boolean isClassAvailable(String className) {
        Class c = null;
        try {
            c = Class.forName(className);
        } catch (Exception e) {
        }

        return (c != null);
    }

    public static Object invokeMethod(Object cClass, String methodName, Class<?>[] paramTypes, Object[] params) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Object res = null;
        // The lookup below uses the runtime class of cClass, and getDeclaredMethod sees only
        // methods declared there, so a method inherited from a superclass counts as missing.
        Class<?> clazz = cClass.getClass();
        if (clazz != null) {
            // An absent method throws NoSuchMethodException; a void one returns null.
            Method m = findDeclaredMethod(clazz, paramTypes, methodName);
            if(m != null) {
                // A static method is invoked with a null receiver and an instance method on cClass
                // itself; params must match paramTypes in count and order.
                boolean sMethod = Modifier.isStatic(m.getModifiers());
                if (sMethod) {
                    res = m.invoke(null, params);
                } else {
                    res = m.invoke(cClass, params);
                }
            } else {
                throw new NoSuchMethodException(methodName);
            }

        }

        return res;
    }

    /**
     * Returns null rather than throwing when clazz is null or declares no method with that exact
     * name and parameter list; a null params array is treated by getDeclaredMethod as no
     * parameters. setAccessible lets private and package-private methods be invoked later.
     */
    public static Method findDeclaredMethod(Class<?> clazz, Class<?>[] params, String methodName){
        Method handledStateMethod = null;
        if(clazz != null){
            try {
                handledStateMethod = clazz.getDeclaredMethod(methodName, params);
                handledStateMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) e.printStackTrace();
            }
        }
        return handledStateMethod;
    }

    /**
     * Calls methodName(int) on the getDefault() instance of className with slot boxed as the
     * argument; for example, slot 1 leads to getDefault().methodName(1). A null default instance
     * still works for a static method. For an instance method the invoke throws, and that failure,
     * like a missing class, a null return or a non-Integer result, yields -1.
     */
    public static int invokeIntMethodForSlot(int slot, String methodName, String className) {
        int int_res = -1;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName, new Class[]{int.class});
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            int_res = (Integer) m.invoke(lObj, (slot));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return int_res;
    }

    public static int invokeIntMethod(String methodName, String className) {
        int int_res = -1;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName);
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            int_res = (Integer) m.invoke(lObj);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return int_res;
    }

    /**
     * The same false is returned for a failed call and for a method that answers false. Only the
     * failure path calls DualSimSwitch.reportUbcInfo, and only for the three card-presence names,
     * compared case-insensitively.
     */
    public static boolean invokeBooleanMethodForSlot(int slot, String methodName, String className) {
        boolean boolean_res = false;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName, new Class[]{int.class});
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            boolean_res = (Boolean) m.invoke(lObj, (slot));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();

            // Report a failed SIM card presence check
            if (methodName.equalsIgnoreCase("hasDualIccCard") || methodName.equalsIgnoreCase("hasIccCard") || methodName.equalsIgnoreCase("hasIccCardExt")) {
                DualSimSwitch.reportUbcInfo(3);
            }
        }

        return boolean_res;
    }

    /**
     * Like invokeBooleanMethodForSlot, for a method that takes a String ahead of the slot.
     */
    public static boolean invokeBooleanMethodForSlot(int slot, String arg, String methodName, String className) {
        boolean boolean_res = false;

        try {
            Class c = Class.forName(className);
            // The signature is looked up as (String, int), so the target must declare the String
            // parameter first; this overload never calls reportUbcInfo.
            Method m = c.getDeclaredMethod(methodName, new Class[]{String.class, int.class});
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            boolean_res = (Boolean) m.invoke(lObj, arg, (slot));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return boolean_res;
    }

    public static boolean invokeBooleanMethod(String methodName, String className) {
        boolean boolean_res = false;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName);
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            boolean_res = (Boolean) m.invoke(lObj);

        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return boolean_res;
    }


    public static String invokeStringMethodForSlot(int slot, String methodName, String className) {
        String str_res = null;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName, new Class[]{int.class});
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            str_res = (String) m.invoke(lObj, (slot));
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return str_res;
    }

    public static String invokeStringMethod(String methodName, String className) {
        String str_res = null;

        try {
            Class c = Class.forName(className);
            Method m = c.getDeclaredMethod(methodName);
            Object lObj = ReflectionUtils.getDefaultInstance(className);
            str_res = (String) m.invoke(lObj);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }

        return str_res;
    }

    /**
     * Calls the static no-argument getDefault() with a null receiver. If the class or method is
     * absent, or getDefault is not static and the null receiver makes invoke throw, null is
     * returned, and callers then pass that null on as their receiver.
     */
    public static Object getDefaultInstance(String className) {
        Object lObj = null;
        try {
            Class c = Class.forName(className);
            Method method = c.getDeclaredMethod("getDefault");
            lObj = method.invoke(null);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) e.printStackTrace();
        }
        return lObj;
    }
}
