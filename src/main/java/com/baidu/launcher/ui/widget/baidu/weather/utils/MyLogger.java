/*
 * Gives each class a logger tagged with its simple name, e.g. "a.b.WebServiceUtil" becomes
 * "WebServiceUtil". Warnings and errors always reach the log.
 */
package com.baidu.launcher.ui.widget.baidu.weather.utils;

import android.util.Log;

import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;

/**
 * The weather widget's logger: one per class, tagged with the class name's last part; debug and
 * info lines only while Constants.LOGD is set.
 */
public class MyLogger {
    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger getLogger(String className) {
        // lastIndexOf gives -1 for a name without dots, so the +1 keeps the whole name.
        return new MyLogger(className.substring(className.lastIndexOf('.') + 1));
    }

    public void d(String msg) {
        if (Constants.LOGD) {
            Log.d(tag, msg);
        }
    }

    public void i(String msg) {
        if (Constants.LOGD) {
            Log.i(tag, msg);
        }
    }

    public void w(String msg) {
        Log.w(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
