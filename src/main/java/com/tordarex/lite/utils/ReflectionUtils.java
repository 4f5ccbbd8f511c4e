/*
 * Reflection helpers that resolve a class by its fully qualified name and read a public field or
 * call a public method. The field readers create an instance first, so the class needs an
 * accessible no-argument constructor even when the field is static.
 */
package com.tordarex.lite.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Object getStaticField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException {
        Class c = Class.forName(className);

        Object cc = c.newInstance();

        // getField finds only public fields, inherited ones included; an unknown name throws
        // NoSuchFieldException.
        Field aIntOne_field = c.getField(fieldName);
        aIntOne_field.setAccessible(true);

        Object aIntOne_field_value = aIntOne_field.get(cc);

        return aIntOne_field_value;
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] values, Class<?>[] parameterTypes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class c = Class.forName(className);

        Method method = c.getMethod(methodName, parameterTypes);
        method.setAccessible(true);

        // A null receiver works only for static methods; an exception thrown by the method arrives
        // wrapped in InvocationTargetException.
        Object ret = method.invoke(null, values);

        return ret;
    }

    public static int getStaticIntField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException {
        Class c = Class.forName(className);

        Object cc = c.newInstance();

        Field aIntOne_field = c.getField(fieldName);
        aIntOne_field.setAccessible(true);

        // getInt reads int fields and narrower integer types widened to int; any other field type
        // throws IllegalArgumentException.
        int aIntOne_field_value = aIntOne_field.getInt(cc);

        return aIntOne_field_value;
    }
}
