/*
 * Looks up theme attributes and returns the resource they point to.
 */
package com.android.contacts.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Reads resources out of the current theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The resource the theme gives an attribute, such as its selectable-item background; 0 when none. */
    public static int getAttributeResourceId(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // resolveAttribute follows references here; an attribute the theme does not resolve yields
        // 0.
        return theme.resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
