/*
 * Carries one SMS spam verdict across processes as a Parcelable. The two ints and the message
 * travel in a fixed order that the Parcel constructor and writeToParcel share, so a new field has
 * to be added at the same position in both.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The verdict on one SMS: spamResult (1 is spam) and the reason code, with the message it is
 * about.
 */
public class SpamSmsInfo implements Parcelable {

    public int spamResult;

    public int reason;

    public SmsInMessage numberInfo;

    /**
     * Leaves numberInfo null; the caller attaches the message afterwards.
     */
    public SpamSmsInfo(int spamResult, int reason) {
        this.spamResult = spamResult;
        this.reason = reason;
    }

    /** Must mirror writeToParcel: spamResult, reason, the message. */
    SpamSmsInfo(Parcel in) {
        spamResult = in.readInt();
        reason = in.readInt();
        numberInfo = in.readParcelable(SmsInMessage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(spamResult);
        dest.writeInt(reason);
        dest.writeParcelable(numberInfo, flags);
    }

    public static final Creator<SpamSmsInfo> CREATOR = new SpamSmsInfoCreator();
}
