/*
 * A list of RawContactDelta that can be parcelled. Each delta is written as its values followed by
 * its row list, after a leading count. The creator reads back in that same order.
 */
package com.android.contacts.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The raw contacts of one contact being saved, sent between screens and the SIM service as a
 * Parcelable extra.
 */
public class RawContactDeltaList extends ArrayList<RawContactDelta> implements Parcelable {
    public RawContactDeltaList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so the reader knows how many value/row pairs follow.
        dest.writeInt(size());
        for (RawContactDelta delta : this) {
            // The values come before the rows, and createFromParcel reads in that order.
            dest.writeParcelable(delta.getValues(), flags);
            dest.writeTypedList(delta.getContentValues());
        }
    }

    public static final Parcelable.Creator<RawContactDeltaList> CREATOR = new Parcelable.Creator<RawContactDeltaList>() {
        @Override
        public RawContactDeltaList createFromParcel(Parcel in) {
            RawContactDeltaList list = new RawContactDeltaList();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // The ContentValues class loader is passed so the values can be unparcelled in a
                // process whose default loader doesn't know the class.
                ContentValues values = in.readParcelable(ContentValues.class.getClassLoader());
                // createTypedArrayList is the reading counterpart of writeTypedList, and gives a
                // new list of rows for each delta.
                list.add(new RawContactDelta(values, in.createTypedArrayList(ContentValues.CREATOR)));
            }
            return list;
        }

        @Override
        public RawContactDeltaList[] newArray(int size) {
            return new RawContactDeltaList[size];
        }
    };
}
