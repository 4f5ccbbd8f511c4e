/*
 * Delegates to the platform's Im.getProtocolLabel; the label argument matters only when type is
 * the custom protocol.
 */
package com.tordarex.lite.format;

import android.content.res.Resources;
import android.provider.ContactsContract;

/**
 * The display label of an IM protocol (e.g. 5 is Google Talk), or the custom label for a custom one.
 */
public final class ImLabels {
    public static CharSequence getProtocolLabel(Resources res, int type, CharSequence label) {
        return ContactsContract.CommonDataKinds.Im.getProtocolLabel(res, type, label);
    }
}
