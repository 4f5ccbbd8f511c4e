/*
 * Keeps one process-wide GestureDetector fed by DialpadFlingListener, created lazily on the first
 * request.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.view.GestureDetector;

public class DialpadGestureDetector extends GestureDetector {
    private static DialpadGestureDetector instance = null;
    
    private DialpadGestureDetector(Context context, SimpleOnGestureListener listener) {
        super(context, listener);
    }

    public static DialpadGestureDetector getInstance(Context context) {
        // Only the first call's context builds the detector. Later calls ignore their context
        // argument and return that same instance.
        if (null == instance) {
            instance = new DialpadGestureDetector(context, new DialpadFlingListener());
        }

        return instance;
    }
}
