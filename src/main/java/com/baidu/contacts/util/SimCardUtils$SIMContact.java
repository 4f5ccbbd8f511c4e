package com.baidu.contacts.util;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.android.sim.PhoneProvider;

/**
 * SIM contact class definition.
 */
public final class SimCardUtils$SIMContact implements Parcelable {
    /**
     * A SIM phonebook entry passed between components. Fields are written and read in one fixed
     * order.
     */
    public static final Parcelable.Creator<SimCardUtils$SIMContact> CREATOR = new SimContactCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field, or values end up in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(number);
        parcel.writeString(email);
        parcel.writeString(anr);
        parcel.writeInt(index);
        parcel.writeInt(slot);
        // The boolean is sent as an int, and any nonzero value reads back as true.
        parcel.writeInt(extended ? 1 : 0);
    }

    public String name = "";
    public String number = "";
    public String email = "";
    public String anr = "";
    /**
     * -1 means no SIM record index has been assigned yet.
     */
    public int index = -1;

    public int slot = 0;
    public boolean extended = false;

    public SimCardUtils$SIMContact() {
    }

    SimCardUtils$SIMContact(Parcel in) {
        name = in.readString();
        number = in.readString();
        email = in.readString();
        anr = in.readString();
        index = in.readInt();
        slot = in.readInt();
        extended = in.readInt() == 0 ? false : true;
    }

    /**
     * Builds old-and-new values for an update. It changes this object and newName in place,
     * trimming them and stripping number separators. The new anr and email are sent only if
     * newName is extended.
     */
    public ContentValues toUpdateValues(SimCardUtils$SIMContact newName) {
        final ContentValues values = toContentValues();
        if (newName != null) {
            // Sent only together with the new fields, so the old record can be found by its index.
            values.put("index", index);
            if (newName.name == null) {
                newName.name = "";
            } else {
                newName.name = newName.name.trim();
            }
            values.put("newTag", newName.name); // insert new
            // name. "newTag".
            if (newName.number == null) {
                newName.number = "";
            } else {
                newName.number = PhoneNumberUtils.stripSeparators(newName.number.trim());
            }
            values.put("newNumber", newName.number); // insert new
            // number.
            if (newName.extended) {
                if (newName.anr == null) {
                    newName.anr = "";
                } else {
                    newName.anr = PhoneNumberUtils.stripSeparators(newName.anr.trim());
                }
                values.put(PhoneProvider.newAnrFieldName, newName.anr);
                if (newName.email == null) {
                    newName.email = "";
                } else {
                    newName.email = newName.email.trim();
                }
                values.put("newEmails", newName.email);
            }
        }
        return values;
    }

    public boolean hasNumber() {
        return number != null && !TextUtils.isEmpty(number.trim());
    }

    /**
     * A contact with only email or anr still counts as empty.
     */
    public boolean isEmpty() {
        return (name == null || TextUtils.isEmpty(name.trim()))
                && (number == null || TextUtils.isEmpty(number.trim()));
    }

    /**
     * Values are added without quotes or escaping, so they reach the provider exactly as stored.
     */
    public String toQueryString() {
        StringBuffer sb = new StringBuffer();
        sb.append("tag=" + (name == null ? "" : name.trim()));
        sb.append(" AND ");
        sb.append("number=" + (number == null ? "" : number.trim()));
        if (!TextUtils.isEmpty(email)) {
            sb.append(" AND ");
            sb.append("emails=" + email.trim());
        }
        if (!TextUtils.isEmpty(anr)) {
            sb.append(" AND ");
            sb.append(PhoneProvider.anrFieldName + "=" + anr.trim());
        }
        return sb.toString();
    }

    /**
     * Trims the fields and strips separators on this object itself, so calling it again gives the
     * same values. anr and emails are included only for extended (USIM) cards.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        if (this.name == null) {
            this.name = "";
        } else {
            this.name = this.name.trim();
        }
        values.put("tag", name);
        if (this.number == null) {
            this.number = "";
        } else {
            this.number = PhoneNumberUtils.stripSeparators(this.number.trim());
        }
        values.put("number", number);
        if (this.extended) {
            if (this.anr == null) {
                this.anr = "";
            } else {
                this.anr = PhoneNumberUtils.stripSeparators(this.anr.trim());
            }
            values.put(PhoneProvider.anrFieldName, anr);
            if (this.email == null) {
                this.email = "";
            } else {
                this.email = this.email.trim();
            }
            values.put("emails", email);
        }
        return values;
    }

    @Override
    public String toString() {
        return "SIMContact [name=" + name + ", number=" + number + ", email=" + email
                + ", anr=" + anr + ", index=" + index + "]";
    }
}
