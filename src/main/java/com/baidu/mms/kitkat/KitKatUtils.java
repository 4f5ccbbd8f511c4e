/*
 * Static helpers for choosing the default SMS app: an API level check, a reflective lookup of the
 * default SMS package, a request to become the default, a call that disables a component, and a
 * device-model check. They hold no state and can be called in any order.
 */
package com.baidu.mms.kitkat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemProperties;
import android.util.Log;

import com.tordarex.device.AndroidVersion;
import com.tordarex.lite.utils.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;

public class KitKatUtils {
	/**
	 * Whatever the name says, this always writes the disabled state. DONT_KILL_APP keeps the app
	 * process alive after the change.
	 */
	public static void setComponentEnabled(Context context, ComponentName componentName){
        context.getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
	
	public static boolean isKitKatOrLater(){
		// API level 19 is where the platform's default SMS app role and
		// Telephony.Sms.getDefaultSmsPackage first appear.
		return (AndroidVersion.getSdkInt() >= 19);
	}
	
	public static boolean isDefaultSmsApp(Context context, String packageName){
		String defaultPkgName = null;
		try {
			// Reflection lets this run where the method is absent. Any listed failure is only
			// logged and leaves defaultPkgName null.
			defaultPkgName = (String)ReflectionUtils.invokeStaticMethod("android.provider.Telephony$Sms", "getDefaultSmsPackage", new Object[] { context }, new Class[] { Context.class });
		} catch (IllegalArgumentException ex) { 
			Log.d("KitKatMmsSmsDefalutSetUtils","IllegalArgumentException : " + ex.toString());
		} catch (ClassNotFoundException ex) { 
			Log.d("KitKatMmsSmsDefalutSetUtils","ClassNotFoundException : " + ex.toString());
		} catch (NoSuchMethodException ex) { 
			Log.d("KitKatMmsSmsDefalutSetUtils","NoSuchMethodException : " + ex.toString());
		} catch (IllegalAccessException ex) { 
			Log.d("KitKatMmsSmsDefalutSetUtils","IllegalAccessException : " + ex.toString());
		} catch (InvocationTargetException ex) { 
			Log.d("KitKatMmsSmsDefalutSetUtils","InvocationTargetException : " + ex.toString());
		} 
		
		// Returns false if the lookup failed or returned null. Otherwise it compares ignoring
		// case, so "Com.Example" matches "com.example".
		return (defaultPkgName != null && packageName.equalsIgnoreCase(defaultPkgName));
	}
	
	public static void requestDefaultSmsApp(Context context, String packageName){
		// Opens the system prompt asking the user to make packageName the default SMS app. The
		// action string and the "package" extra form the platform's change-default request.
		Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent.putExtra("package", packageName);
        context.startActivity(intent);
	}
	
	public static boolean isBlacklistedDevice(){
		// Reads the device model property and returns true only for two exact model names,
		// ignoring case.
		String model = SystemProperties.get("ro.product.model");
		return("Coolpad 8675".equalsIgnoreCase(model) || "MX4".equalsIgnoreCase(model));
	}
}
