/*
 * One data row of a contact in the detail list. fromValues fills in the id, uri, text and labels
 * from a data item, and leaves intents, icons, line count and presence at their defaults for
 * callers to set. The adapter reads kind, typeString, data and maxLines, and a tap runs intent
 * through the DetailListener when one is set.
 */
package com.android.contacts.detail;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;

import com.android.contacts.model.dataitem.BaseDataItem;
import com.android.contacts.model.dataitem.EmailItem;
import com.android.contacts.model.dataitem.PhoneItem;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;

/**
 * A data row of the contact: its kind (the section), the type label, the text, and what a tap,
 * the second button and the SIM button do.
 */
public class DetailItem extends DetailData {
    public String kind;
    public String typeString;
    public String data;
    public String name;
    public Uri uri;
    public long id = 0;
    public String mimetype;
    public Intent intent;
    public Intent secondaryIntent;
    public Intent simIntent;
    public boolean isPrimary = false;
    public int maxLines = 1;
    public int actionIcon = -1;
    public int secondaryIcon = -1;
    public int chatCapability = 0;
    public int presence = -1;

    /** A row of the data item: section label, type label and text from its values. */
    public static DetailItem fromValues(Context context, BaseDataItem item, boolean isDirectory,
            int exportSupport) {
        DetailItem entry = new DetailItem();
        entry.id = item.getId();
        // Directory entries have no local data row, so they get no uri.
        entry.uri = isDirectory ? null : ContentUris.withAppendedId(ContactDataUris.CONTENT_URI, entry.id);
        entry.mimetype = item.getMimeType();
        entry.data = item.buildDataString();
        entry.isPrimary = item.isPrimary();
        if (item instanceof PhoneItem) {
            entry.kind = context.getString(R.string.phoneLabelsGroup);
            // The phone label comes from the phone type, with data3 as the label text used for a
            // custom type.
            entry.typeString = CommonDataKinds.Phone.getTypeLabel(context.getResources(),
                    ((PhoneItem) item).getPhoneType(), item.getValues().getAsString("data3")).toString();
        } else if (item instanceof EmailItem) {
            // Emails get a section but no type label, so the adapter hides the label.
            entry.kind = context.getString(R.string.emailLabelsGroup);
        } else {
            // Other kinds use the raw mime type as their section.
            entry.kind = entry.mimetype;
        }
        return entry;
    }

    public void setPresence(int presence) {
        this.presence = presence;
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_ITEM;
    }

    @Override
    boolean isEnabled() {
        return true;
    }

    @Override
    void click(View view, DetailListener listener) {
        // Without an intent, a tap does nothing.
        if (intent != null) {
            listener.onItemClicked(intent);
        }
    }
}
