/*
 * Reference count shared by widgets for the optimization update service. The first retain starts
 * the service, and the release that brings the count back to zero stops it. Both calls address the
 * service by action name within the caller's own package. getInstance creates the single instance
 * with double-checked locking.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.content.Intent;

import com.baidu.lightos.log.LightLog;

public class WidgetRegistry {
    private static WidgetRegistry sInstance = null;
    /**
     * Counts retains not yet released. Calls must pair up: an extra release takes the count below
     * zero, and then the next retain does not reach 1, so it does not start the service.
     */
    private int startCount;

    private WidgetRegistry() {
    }

    public static WidgetRegistry getInstance() {
        if (sInstance == null) {
            synchronized (WidgetRegistry.class) {
                if (sInstance == null) {
                    sInstance = new WidgetRegistry();
                }
            }
        }

        return sInstance;
    }

    public synchronized void retain(Context cxt) {
        startCount++;
        if (1 == startCount) {
            LightLog.error("OneKeyWidgetManager", "startService");
            // A null context still changes the count, but nothing is started. The service then
            // stays down until the count falls to zero and climbs to 1 again.
            if (null != cxt) {
                // 在widget中使用隐式调用
                Intent intent = new Intent("com.baidu.launcher.onekeywidget.optimization_update_service");
                // Restricting the intent to the caller's own package keeps the action from
                // resolving to a service in another app.
                intent.setPackage(cxt.getPackageName());
                cxt.startService(intent);
            }
        }
    }

    public synchronized void release(Context cxt) {
        startCount--;
        if (startCount == 0) {
            LightLog.error("OneKeyWidgetManager", "stopService");

            // As in retain, a null context still lowers the count but leaves the service running.
            if (null != cxt) {
                // 在widget中使用隐式调用
                Intent intent = new Intent("com.baidu.launcher.onekeywidget.optimization_update_service");
                intent.setPackage(cxt.getPackageName());
                cxt.stopService(intent);
            }
        }
    }

}
