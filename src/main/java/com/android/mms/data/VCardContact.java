/*
 * Holds one vCard contact's name and number and flattens them into a Parcel, name first, so the
 * contact can travel inside an Intent or a Bundle.
 */
package com.android.mms.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One contact of a vCard attachment: its formatted name and first phone number. */
public class VCardContact implements Parcelable {
    public static final Parcelable.Creator<VCardContact> CREATOR = new VCardContactCreator();

    public String name;
    public String number;

    public int describeContents() {
        return 0;
    }

    /**
     * The creator has to read the two strings back in this same order; either of them may be null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
    }
}
