/*
 * Stateless helpers over PackageManager and ActivityManager.
 */
package com.baidu.launcher.operation.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/** Package checks of the operation code. */
public class AppUtil {

	public static boolean isInstalled(Context context, String packageName) {
		if (packageName == null) {
			return false;
		}
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which is mapped
			// to false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** True when the top task of the device belongs to packageName. */
	public static boolean isAppOnTop(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most the top task; on recent Android versions this call returns only the
		// caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty()
				&& packageName.equals(tasks.get(0).topActivity.getPackageName());
	}
}
