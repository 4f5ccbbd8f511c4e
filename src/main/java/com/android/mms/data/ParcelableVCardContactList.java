/*
 * Carries a list of vCard contacts across a parcel: writeToParcel writes them as a typed list, and
 * the parcel constructor reads them back in the same order through VCardContact's creator.
 */
package com.android.mms.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The contacts of a vCard attachment, handed to the vCard list screen in an intent. */
public class ParcelableVCardContactList implements Parcelable {
    public static final Parcelable.Creator<ParcelableVCardContactList> CREATOR = new ParcelableVCardContactListCreator();

    private final List<VCardContact> contacts;

    public ParcelableVCardContactList(List<VCardContact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Must read exactly what writeToParcel writes; the list read back is always a new ArrayList.
     */
    ParcelableVCardContactList(Parcel in) {
        contacts = new ArrayList<VCardContact>();
        in.readTypedList(contacts, VCardContact.CREATOR);
    }

    public List<VCardContact> getContacts() {
        return contacts;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(contacts);
    }
}
