/*
 * Parcelable model of an incoming SMS. It can be filled from a Cursor row, from an address and
 * body pair, or from a Parcel through SmsInMessageCreator.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SmsInMessage implements Parcelable {
    public long id;
    public String body;
    public String address;
    public boolean read;
    public long date;
    /**
     * This field is not written to or read from the parcel, so it is null after a round trip; only
     * toString shows it.
     */
    private String publicLocation;

    public SmsInMessage() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing only one side misaligns
     * every later field.
     */
    SmsInMessage(Parcel in) {
        id = in.readLong();
        body = in.readString();
        address = in.readString();
        date = in.readLong();
        read = in.readInt() == 1;
    }

    public SmsInMessage(String address, String body) {
        this.address = address;
        this.body = body;
    }

    public static SmsInMessage fromCursor(Cursor cursor) {
        SmsInMessage message = new SmsInMessage();
        // Expects columns in the order id, body, address, date, read; read is true only when
        // column 4 equals 1.
        message.id = cursor.getLong(0);
        message.body = cursor.getString(1);
        message.address = cursor.getString(2);
        message.date = cursor.getLong(3);
        message.read = cursor.getInt(4) == 1;
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SmsMessage [id=" + id + ", body=" + body + ", address=" + address + ", date=" + date + ", read="
                + read + ", publicLocation=" + publicLocation + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(body);
        dest.writeString(address);
        dest.writeLong(date);
        dest.writeInt(read ? 1 : 0);
    }

    public static final Creator<SmsInMessage> CREATOR = new SmsInMessageCreator();
}
