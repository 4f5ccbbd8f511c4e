/*
 * Holds the side of the row where photos go, for the whole process. prepare reads the layout
 * direction once. Until it is called, getDefault returns LEFT.
 */
package com.android.contacts.model;

import android.content.Context;
import android.view.View;

import com.baidu.contacts.list.ContactSide;

/**
 * The side of a contact row its photo takes: the start side of the reading direction, worked out
 * once at start so the list need not ask while binding rows.
 */
public final class PhotoPosition {
    private static ContactSide sDefault = ContactSide.LEFT;

    private PhotoPosition() {
    }

    public static void prepare(Context context) {
        int direction = context.getResources().getConfiguration().getLayoutDirection();
        // Right-to-left layouts put the photo on the right. Every other direction keeps it on the
        // left.
        sDefault = direction == View.LAYOUT_DIRECTION_RTL ? ContactSide.RIGHT : ContactSide.LEFT;
    }

    public static ContactSide getDefault() {
        return sDefault;
    }
}
