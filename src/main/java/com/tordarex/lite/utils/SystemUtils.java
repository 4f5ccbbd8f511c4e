/*
 * Reads platform values through reflection on hidden classes: the compatibility scale of
 * Resources, typed system properties from android.os.SystemProperties, and binder services from
 * android.os.ServiceManager. Every method catches any exception, logs it and returns a fallback
 * (1.0, the given default, an empty string or null), so callers never see reflection errors.
 */
package com.tordarex.lite.utils;

import android.content.res.Resources;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemUtils {

	/**
	 * Calls Resources.getCompatibilityInfo() and reads the applicationScale float field of its
	 * result; any lookup or access failure leaves the result at 1.0.
	 */
	public static float getApplicationScale(Resources r) {
		float scaling = (float) 1.0;
		Method method = null;
		try {
			method = r.getClass().getMethod("getCompatibilityInfo");
			Object ci = method.invoke(r);
			Field field = ci.getClass().getField("applicationScale");
			field.setAccessible(true);
			scaling = field.getFloat(ci);
		} catch (Exception ex) {
			Log.e("SystemUtils", "reflect exception : ", ex);
		}
		return scaling;
	}

	public static int getSystemPropertyInt(String property, int defaultvalue) {
		try {
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method method1 = SystemProperties.getMethod("getInt", String.class, int.class);
			Object object = SystemProperties.newInstance();
			// getInt is static, so invoke ignores the object receiver; the boxed Integer result is
			// then unboxed.
			return ((Integer) method1.invoke(object, property, defaultvalue)).intValue();
		} catch (Exception ex) {
			Log.d("SystemUtils", "getSystemProperties exception : ", ex);
			return defaultvalue;
		}
	}

	/**
	 * As in the int variant, a failure here returns the given default.
	 */
	public static String getSystemPropertyString(String property, String defaultvalue) {
		try {
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			// defaultvalue is passed into the platform get call as well as being the fallback when
			// reflection fails.
			Method method1 = SystemProperties.getMethod("get", String.class, String.class);
			Object object = SystemProperties.newInstance();
			return (String) method1.invoke(object, property, defaultvalue);
		} catch (Exception ex) {
			Log.d("SystemUtils", "getSystemProperties exception : ", ex);
			return defaultvalue;
		}
	}

	/**
	 * Unlike the other property getters this one takes no default and returns an empty string when
	 * reflection fails.
	 */
	public static String getSystemProperty(String property) {
		try {
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method method1 = SystemProperties.getMethod("get", String.class);
			Object object = SystemProperties.newInstance();
			return (String) method1.invoke(object, property);
		} catch (Exception ex) {
			Log.d("SystemUtils", "getSystemProperties exception : ", ex);
			return "";
		}
	}

	public static boolean getSystemPropertyBoolean(String property, boolean defaultvalue) {
		try {
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method method1 = SystemProperties.getMethod("getBoolean", String.class, boolean.class);
			Object object = SystemProperties.newInstance();
			return ((Boolean) method1.invoke(object, property, defaultvalue)).booleanValue();
		} catch (Exception ex) {
			Log.d("SystemUtils", "getSystemProperties exception : ", ex);
			// falls back to the given default
			return defaultvalue;
		}
	}

	/**
	 * Returns the binder registered under name through ServiceManager.checkService, or null when
	 * reflection fails.
	 */
	public static IBinder checkService(String name) {
		IBinder service = null;
		try {
			Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
			Method method1 = ServiceManager.getMethod("checkService", String.class);
			Object object = ServiceManager.newInstance();
			service = (IBinder) method1.invoke(object, name);
		} catch (Exception ex) {
			Log.d("SystemUtils", "checkService exception : ", ex);
		}
		return service;
	}

	/**
	 * Same reflective path as checkService but calls ServiceManager.getService; null on failure.
	 */
	public static IBinder getService(String name) {
		IBinder service = null;
		try {
			Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
			Method method1 = ServiceManager.getMethod("getService", String.class);
			Object object = ServiceManager.newInstance();
			service = (IBinder) method1.invoke(object, name);
		} catch (Exception ex) {
			Log.d("SystemUtils", "getService exception : ", ex);
		}
		return service;
	}
}
