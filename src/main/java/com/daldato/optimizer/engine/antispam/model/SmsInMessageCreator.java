/*
 * Parcelable creator for SmsInMessage: it delegates to the package-private Parcel constructor, and
 * newArray returns an array of null slots.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SmsInMessageCreator implements Parcelable.Creator<SmsInMessage> {
    @Override
    public SmsInMessage createFromParcel(Parcel source) {
        return new SmsInMessage(source);
    }

    @Override
    public SmsInMessage[] newArray(int size) {
        return new SmsInMessage[size];
    }
}
