package com.baidu.contacts.list.pick;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactLongItemCreator implements Parcelable.Creator {
    public ContactLongItem createItem(Parcel parcel)
    {
        return new ContactLongItem(parcel);
    }

    public ContactLongItem[] newItemArray(int i)
    {
        return new ContactLongItem[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createItem(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newItemArray(i);
    }
}
