/*
 * Loads one contact from the app's provider in three steps. First the contact row comes from the
 * share uri by the id at the end of the given uri. Next come its undeleted raw contacts, each with
 * all its data rows. Last come all undeleted groups. The getters read the contact row or the
 * loaded lists. Several give fixed answers because these contacts have no directory, profile,
 * presence or invitable accounts.
 */
package com.android.contacts.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.android.contacts.AccountEntry;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.GroupsUri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One contact of the app's provider as the detail screen shows it: the contact row, its raw
 * contacts each with their data rows, and the groups there are.
 */
public class ContactData {
    private final ContentValues mContact;
    private final ArrayList<DataItem> mRawContacts = new ArrayList<DataItem>();
    private final ArrayList<AccountEntry> mGroups = new ArrayList<AccountEntry>();

    private ContactData(ContentValues contact) {
        mContact = contact;
    }

    /** Reads the contact the uri names (content://.../contacts/ID); null when there is none. */
    public static ContactData load(Context context, Uri contactUri) {
        ContentResolver resolver = context.getContentResolver();
        // The last path segment is taken as the contact id without checking that it is numeric.
        String contactId = contactUri.getLastPathSegment();
        Cursor c = resolver.query(ContactShareUri.CONTENT_URI, null, "_id = ?", new String[] {contactId}, null);
        if (c == null) {
            return null;
        }
        ContactData data = null;
        // Only the first matching row is used. An empty result leaves data null, and load returns
        // null.
        if (c.moveToFirst()) {
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(c, values);
            data = new ContactData(values);
        }
        c.close();
        if (data == null) {
            return null;
        }
        // Raw contacts marked deleted are skipped. Ordering by _id keeps raw contacts, and so
        // getContentValues, in a stable order.
        Cursor raw = resolver.query(ContactsUri.CONTENT_URI, null, "contact_id = ? AND deleted = 0",
                new String[] {contactId}, "_id");
        while (raw != null && raw.moveToNext()) {
            ContentValues rawValues = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(raw, rawValues);
            ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
            Cursor d = resolver.query(ContactDataUris.CONTENT_URI, null, "raw_contact_id = ?",
                    new String[] {rawValues.getAsString("_id")}, "_id");
            while (d != null && d.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(d, row);
                // Each data row is tagged with its raw contact's account type and name, so a data
                // item knows its account without looking at the raw contact.
                row.put("account_type", rawValues.getAsString("account_type"));
                row.put("account_name", rawValues.getAsString("account_name"));
                rows.add(row);
            }
            if (d != null) {
                d.close();
            }
            // A raw contact with no data rows is still added. It then counts toward
            // isWritableContact.
            data.mRawContacts.add(new DataItem(rawValues, rows));
        }
        if (raw != null) {
            raw.close();
        }
        // All undeleted groups are listed, not just those the contact belongs to.
        Cursor g = resolver.query(GroupsUri.CONTENT_URI, new String[] {"_id", "title", "system_id"},
                "deleted = 0", null, null);
        while (g != null && g.moveToNext()) {
            data.mGroups.add(new AccountEntry(g.getLong(0), g.getString(1), g.getString(2)));
        }
        if (g != null) {
            g.close();
        }
        return data;
    }

    public List<DataItem> getRawContacts() {
        return mRawContacts;
    }

    public List<AccountEntry> getGroupMetaData() {
        return mGroups;
    }

    /** Every data row of the contact, for copying it into another account. */
    public ArrayList<ContentValues> getContentValues() {
        // Rows come out raw contact by raw contact, in load order, with each item's values
        // including the added account columns.
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        for (DataItem rawContact : mRawContacts) {
            for (com.android.contacts.model.dataitem.BaseDataItem item : rawContact.getDataItems()) {
                rows.add(item.getValues());
            }
        }
        return rows;
    }

    public String getDisplayName() {
        return mContact.getAsString("display_name");
    }

    public String getLookupKey() {
        return mContact.getAsString("lookup");
    }

    public long getNameRawContactId() {
        Long id = mContact.getAsLong("name_raw_contact_id");
        // A missing column gives -1 rather than a null unboxing.
        return id == null ? -1 : id;
    }

    /** The app's contacts keep no display-name source; 0 is "undefined". */
    public int getDisplayNameSource() {
        return 0;
    }

    public boolean isStarred() {
        Integer starred = mContact.getAsInteger("starred");
        // A null or 0 starred value counts as not starred.
        return starred != null && starred != 0;
    }

    public boolean isFavorite() {
        return isStarred();
    }

    public String getCustomRingtone() {
        return mContact.getAsString("custom_ringtone");
    }

    /** Contacts here come from the app's own provider: never a directory or the user's profile. */
    public boolean isDirectoryEntry() {
        return false;
    }

    public boolean isUserProfile() {
        return false;
    }

    /** Whether the contact can be exported to another account (0: no). */
    public int getExportSupport() {
        return 0;
    }

    /** Presence by data row id; the app's contacts carry none. */
    public Map<Long, Object> getStatuses() {
        return new HashMap<Long, Object>();
    }

    /** Accounts the contact could be invited to; there are none here. */
    public List<String> getInvitableAccountTypes() {
        return Collections.emptyList();
    }

    /** A contact can be edited while it has a raw contact of its own. */
    public boolean isWritableContact(Context context) {
        // The context is not used. The answer depends only on whether load found at least one
        // undeleted raw contact.
        return !mRawContacts.isEmpty();
    }
}
