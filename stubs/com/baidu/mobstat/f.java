// Stand-in for the analytics SDK's statistics entry point (com.baidu.mobstat, obfuscated as f):
// channel, page start/end and event calls. Nothing is collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public class f {
    /** Sets the app channel. */
    public static void a(Context context, String channel, boolean withLocation) {
    }

    /** Activity start (called from onResume). */
    public static void a(Context context) {
    }

    /** Activity end (called from onPause). */
    public static void b(Context context) {
    }

    /** Page start (called from onResume). */
    public static void a(Context context, String pageName) {
    }

    /** Page end (called from onPause). */
    public static void b(Context context, String pageName) {
    }

    /** Event with a label. */
    public static void a(Context context, String eventId, String label) {
    }

    /** Event with a label and a count. */
    public static void a(Context context, String eventId, String label, int count) {
    }
}
