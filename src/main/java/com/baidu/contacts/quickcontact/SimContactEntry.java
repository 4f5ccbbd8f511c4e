/*
 * A ContactEntry that also keeps a drawable resource id; every other argument is passed unchanged
 * to the ContactEntry constructor, so a SIM row differs only in the icon it carries.
 */
package com.baidu.contacts.quickcontact;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.android.contacts.quickcontact.ContactEntry;

/**
 * A quick-contact row of a SIM contact; it shows its own icon (iconResId) in the action view.
 */
class SimContactEntry extends ContactEntry {
    final int iconResId;

    SimContactEntry(String mimeType, String data, Intent intent, Intent alternateIntent,
            Drawable alternateIcon, String alternateIconDescription, int iconResId) {
        super(mimeType, data, intent, alternateIntent, alternateIcon, alternateIconDescription);
        this.iconResId = iconResId;
    }
}
