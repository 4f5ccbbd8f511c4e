/*
 * Parcelable creator that rebuilds ContactLongItem objects from a Parcel and allocates typed
 * arrays; the raw-typed Object overrides only delegate to the typed helpers.
 */
package com.baidu.contacts.list.pick;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactLongItemCreator implements Parcelable.Creator {
    public ContactLongItem createItem(Parcel parcel)
    {
        return new ContactLongItem(parcel);
    }

    public ContactLongItem[] newItemArray(int size)
    {
        return new ContactLongItem[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createItem(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newItemArray(size);
    }
}
