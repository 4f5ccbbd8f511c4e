/*
 * Logs a warning with a fresh Throwable attached, so the log shows the stack of whoever called
 * report. Execution then carries on normally.
 */
package com.baidu.lightos.core.util;

import android.util.Log;

/**
 * Records, in the log, that a state the code does not expect was reached, with where it happened.
 */
public class ErrorTrace {
    public static void report() {
        Log.w("ErrorTrace", "unexpected state", new Throwable());
    }
}
