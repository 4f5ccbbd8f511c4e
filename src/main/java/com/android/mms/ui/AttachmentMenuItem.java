/*
 * Icon list row that also stores an integer code naming the menu action it stands for.
 */
package com.android.mms.ui;

public class AttachmentMenuItem extends IconListItem {
    private int code;

    public AttachmentMenuItem(String text, int iconResId, int code) {
        super(text, iconResId);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
