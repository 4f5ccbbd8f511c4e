package com.baidu.contacts.list.pick;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A checked contact: its id, the SIM slot it is stored on (1-based, 0 or less for the phone), its
 * index on that SIM (-1 for none) and its raw contact, passed between components as a Parcelable.
 */
public class ContactLongItem extends ContactIdItem implements Parcelable{
    public int simIndex = -1;
    public int simSlot;
    public long rawContactId;

    public static final Parcelable.Creator<ContactLongItem> CREATOR = new ContactLongItemCreator();

    public ContactLongItem(long id, int simSlot, int simIndex, long rawContactId) {
        super(id);
        this.simSlot = simSlot;
        this.simIndex = simIndex;
        this.rawContactId = rawContactId;
    }

    /**
     * Read order must match writeToParcel: id, then SIM slot, then SIM index, then raw contact id.
     */
    ContactLongItem(Parcel in) {
        super(in.readLong());
        this.simSlot = in.readInt();
        this.simIndex = in.readInt();
        this.rawContactId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(simSlot);
        dest.writeInt(simIndex);
        dest.writeLong(rawContactId);
    }
}
