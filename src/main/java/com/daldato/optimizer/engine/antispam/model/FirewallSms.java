/*
 * Parcelable model of a filtered SMS, including its blocking and reporting state. writeToParcel
 * and the package-private Parcel constructor, reached through FirewallSmsCreator, must handle
 * fields in exactly the same order, or values land in the wrong fields.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FirewallSms implements Parcelable {
    public String body;
    public String address;
    public boolean read;
    public String remark;
    public int messageId;
    public int location;
    public long date;
    public long time;
    public boolean blocked;
    public boolean reported;
    public String reason;

    public FirewallSms() {
    }

    FirewallSms(Parcel in) {
        messageId = in.readInt();
        body = in.readString();
        address = in.readString();
        date = in.readLong();
        // Booleans travel as ints: 1 for true and 0 for false.
        read = in.readInt() == 1;
        location = in.readInt();
        remark = in.readString();
        time = in.readLong();
        blocked = in.readInt() == 1;
        reported = in.readInt() == 1;
        reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(body);
        dest.writeString(address);
        dest.writeLong(date);
        dest.writeInt(read ? 1 : 0);
        dest.writeInt(location);
        // A null or empty remark is written as "", so after a round trip remark is never null.
        dest.writeString(TextUtils.isEmpty(remark) ? "" : remark);
        dest.writeLong(time);
        dest.writeInt(blocked ? 1 : 0);
        dest.writeInt(reported ? 1 : 0);
        dest.writeString(reason);
    }

    /**
     * Android finds the creator by this field name when it rebuilds instances from a Parcel.
     */
    public static final Creator<FirewallSms> CREATOR = new FirewallSmsCreator();
}
