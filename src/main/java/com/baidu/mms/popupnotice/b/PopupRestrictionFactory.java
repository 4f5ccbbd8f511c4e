/*
 * Builds a new PopupRestriction on every call, bound to the application context so that no
 * activity is held.
 */
package com.baidu.mms.popupnotice.b;

import android.content.Context;

/** Hands out the popup restriction checks for a context. */
public class PopupRestrictionFactory {
    public static PopupRestriction getInstance(Context context) {
        return new PopupRestriction(context.getApplicationContext());
    }
}
