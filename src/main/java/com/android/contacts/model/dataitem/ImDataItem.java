/*
 * Reads the IM handle, protocol and chat capability from a data row, and can build such an item
 * from an email row. The flag set at construction records which way the item was made, and nothing
 * changes it afterwards.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

/**
 * An instant-messaging row: handle in data1, protocol in data5 (-1 custom, named in data6), chat
 * capability in data15. One can also be made from an e-mail address that has a presence.
 */
public class ImDataItem extends BaseDataItem {
    private final boolean mCreatedFromEmail;

    public ImDataItem(ContentValues values) {
        this(values, false);
    }

    private ImDataItem(ContentValues values, boolean createdFromEmail) {
        super(values);
        mCreatedFromEmail = createdFromEmail;
    }

    public static ImDataItem createFromEmail(EmailItem email) {
        // The copy keeps the email's _id and data1, so changing the mimetype leaves the email
        // row's own values untouched.
        ContentValues values = new ContentValues(email.getValues());
        values.put("mimetype", "vnd.android.cursor.item/im");
        return new ImDataItem(values, true);
    }

    public boolean isCreatedFromEmail() {
        return mCreatedFromEmail;
    }

    public boolean isProtocolValid() {
        return getValues().getAsInteger("data5") != null;
    }

    /**
     * A missing data5 also yields -1, the same value as the custom protocol; isProtocolValid tells
     * the two cases apart.
     */
    public int getProtocol() {
        Integer protocol = getValues().getAsInteger("data5");
        return protocol == null ? -1 : protocol;
    }

    public String getCustomProtocol() {
        return getValues().getAsString("data6");
    }

    public int getChatCapability() {
        Integer capability = getValues().getAsInteger("data15");
        // A row with no data15 counts as capability 0.
        return capability == null ? 0 : capability;
    }
}
