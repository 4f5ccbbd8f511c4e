/*
 * Maps a mimetype to its display settings: how many lines its text may take and which icon, if
 * any, its second action shows. Each lookup builds a new DataKind, and an icon of 0 means none.
 */
package com.android.contacts.model.dataitem;

import com.tordarex.contacts.R;

/**
 * How rows of one mimetype show: how many lines, and the icon of their second action.
 */
public class DataKind {
    public final String mimeType;
    public final int maxLinesForDisplay;
    public final int iconAltRes;

    public DataKind(String mimeType, int maxLinesForDisplay, int iconAltRes) {
        this.mimeType = mimeType;
        this.maxLinesForDisplay = maxLinesForDisplay;
        this.iconAltRes = iconAltRes;
    }

    /** The kinds the detail screen shows; null for other mimetypes. */
    public static DataKind forMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "vnd.android.cursor.item/phone_v2":
                // Phones are the only kind with a second-action icon, and they show on one line.
                return new DataKind(mimeType, 1, R.drawable.baidu_ic_phone_holo_light);
            case "vnd.android.cursor.item/postal-address_v2":
            case "vnd.android.cursor.item/note":
                // Addresses and notes may span up to 10 lines, and neither has a second-action
                // icon.
                return new DataKind(mimeType, 10, 0);
            case "vnd.android.cursor.item/name":
            case "vnd.android.cursor.item/email_v2":
            case "vnd.android.cursor.item/im":
            case "vnd.android.cursor.item/organization":
            case "vnd.android.cursor.item/nickname":
            case "vnd.android.cursor.item/website":
            case "vnd.android.cursor.item/contact_event":
            case "vnd.android.cursor.item/relation":
            case "vnd.android.cursor.item/group_membership":
            case "vnd.android.cursor.item/app":
            case "vnd.android.cursor.item/app_link":
            case "vnd.android.cursor.item/app_service":
                return new DataKind(mimeType, 1, 0);
            default:
                // Unlisted mimetypes, like a null one above, get no kind, so callers must check
                // for null.
                return null;
        }
    }
}
