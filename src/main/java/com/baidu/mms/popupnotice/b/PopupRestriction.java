/*
 * Queries system services for states in which an incoming-message popup is unwanted. Every check
 * runs fresh on each call and keeps no state beyond the context. A missing telephony or keyguard
 * service counts as idle and unlocked. The top-activity checks all read the first running task and
 * return false when none is reported.
 */
package com.baidu.mms.popupnotice.b;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The phone states in which no incoming-message popup is shown: a call, a ringing alarm, a
 * messaging or contacts screen on top, a locked keyguard.
 */
public class PopupRestriction {
    private final Context context;

    PopupRestriction(Context context) {
        this.context = context;
    }

    public boolean isNotInCall() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null TelephonyManager counts as not in a call, so the popup is not held back.
        return tm == null || tm.getCallState() == TelephonyManager.CALL_STATE_IDLE;
    }

    /** An alarm clock screen is on top. */
    public boolean isAlarmShowing() {
        ComponentName top = getTopActivity();
        // Case-insensitive substring match on the top activity's class name, so for example a
        // class named AlarmAlertActivity matches.
        return top != null && top.getClassName().toLowerCase().contains("alarm");
    }

    /** One of the app's messaging screens is on top; the message is seen there. */
    public boolean isTopActivityRestricted() {
        ComponentName top = getTopActivity();
        // Prefix match, so any class in these two packages counts, unlike the exact class names
        // checked in isTopActivityBlocked.
        return top != null && (top.getClassName().startsWith("com.android.mms.ui.")
                || top.getClassName().startsWith("com.baidu.mms.ui."));
    }

    /** The conversation or the people screen (with the thread list) is on top. */
    public boolean isTopActivityBlocked() {
        ComponentName top = getTopActivity();
        return top != null && (top.getClassName().equals("com.android.mms.ui.ComposeMessageActivity")
                || top.getClassName().equals("com.android.contacts.activities.PeopleActivity"));
    }

    public boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    private ComponentName getTopActivity() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested; its topActivity is the screen in front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }
}
