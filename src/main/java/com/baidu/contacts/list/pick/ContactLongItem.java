package com.baidu.contacts.list.pick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact id with a list index, flags and a timestamp, passed between components as a
 * Parcelable.
 */
public class ContactLongItem extends ContactIdItem implements Parcelable{
    public int index = -1;
    public int flags;
    public long timestamp;

    public static final Parcelable.Creator<ContactLongItem> CREATOR = new ContactLongItemCreator();

    public ContactLongItem(long id, int flags, int index, long timestamp) {
        super(id);
        this.flags = flags;
        this.index = index;
        this.timestamp = timestamp;
    }

    /**
     * Read order must match writeToParcel: id, then flags, then index.
     */
    ContactLongItem(Parcel in) {
        super(in.readLong());
        this.flags = in.readInt();
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(this.flags);
        dest.writeInt(index);
    }
}
