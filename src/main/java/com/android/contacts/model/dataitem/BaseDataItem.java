/*
 * Wraps one data row's ContentValues and reads its columns, and createFrom chooses the subclass
 * from the mimetype. The getters read the shared values on every call, and setRawContactId writes
 * into them, so every holder of the same ContentValues sees the change. getDataKind and
 * getAccountKey build new objects from the current values each time.
 */
package com.android.contacts.model.dataitem;

import android.content.ContentValues;

import com.android.contacts.model.account.AccountKey;

/**
 * One data row of a raw contact (a name, a number, an email...), as the provider's data table
 * holds it: its mimetype and data1 come from the row's values.
 */
public class BaseDataItem {
    /**
     * Kept by reference, not copied, so the caller's ContentValues is the one that is read and
     * written.
     */
    private final ContentValues mValues;

    public BaseDataItem(ContentValues values) {
        mValues = values;
    }

    /** Picks the kind of item the row's mimetype names. */
    public static BaseDataItem createFrom(ContentValues values) {
        String mimeType = values.getAsString("mimetype");
        if ("vnd.android.cursor.item/name".equals(mimeType)) {
            return new StructuredNameItem(values);
        } else if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
            return new PhoneItem(values);
        } else if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
            return new EmailItem(values);
        } else if (mimeType != null) {
            switch (mimeType) {
                // Built with the public constructor, so the item reports isCreatedFromEmail() as
                // false.
                case "vnd.android.cursor.item/im": return new ImDataItem(values);
                case "vnd.android.cursor.item/organization": return new OrganizationDataItem(values);
                case "vnd.android.cursor.item/nickname": return new NicknameDataItem(values);
                case "vnd.android.cursor.item/note": return new NoteDataItem(values);
                case "vnd.android.cursor.item/postal-address_v2": return new StructuredPostalDataItem(values);
                case "vnd.android.cursor.item/website": return new WebsiteDataItem(values);
                case "vnd.android.cursor.item/contact_event": return new EventDataItem(values);
                case "vnd.android.cursor.item/relation": return new RelationDataItem(values);
                case "vnd.android.cursor.item/group_membership": return new GroupMembershipDataItem(values);
                case "vnd.android.cursor.item/app": return new AppDataItem(values);
                case "vnd.android.cursor.item/app_link": return new AppLinkDataItem(values);
                case "vnd.android.cursor.item/app_service": return new AppServiceDataItem(values);
                default: break;
            }
        }
        return new BaseDataItem(values);
    }

    public ContentValues getValues() {
        return mValues;
    }

    public String getData() {
        return mValues.getAsString("data1");
    }

    public long getId() {
        Long id = mValues.getAsLong("_id");
        // Returns -1 when the values hold no _id.
        return id == null ? -1 : id;
    }

    public void setRawContactId(long rawContactId) {
        mValues.put("raw_contact_id", rawContactId);
    }

    public String getMimeType() {
        return mValues.getAsString("mimetype");
    }

    /**
     * Null for any mimetype that DataKind does not list.
     */
    public DataKind getDataKind() {
        return DataKind.forMimeType(getMimeType());
    }

    public boolean isPrimary() {
        Integer primary = mValues.getAsInteger("is_primary");
        // A missing is_primary counts as not primary; any non-zero value, not just 1, counts as
        // primary.
        return primary != null && primary != 0;
    }

    /** The row's text as shown: data1 of most kinds. */
    public String buildDataString() {
        return getData();
    }

    /** The account the row's raw contact belongs to. */
    public AccountKey getAccountKey() {
        return new AccountKey(mValues.getAsString("account_type"), mValues.getAsString("account_name"));
    }
}
