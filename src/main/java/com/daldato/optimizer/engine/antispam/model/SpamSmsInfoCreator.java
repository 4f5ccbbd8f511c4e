/*
 * Parcelable creator for SpamSmsInfo: it passes the Parcel to that class's constructor, and
 * newArray returns a null-filled array of the given size.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpamSmsInfoCreator implements Parcelable.Creator<SpamSmsInfo> {
    @Override
    public SpamSmsInfo createFromParcel(Parcel source) {
        return new SpamSmsInfo(source);
    }

    @Override
    public SpamSmsInfo[] newArray(int size) {
        return new SpamSmsInfo[size];
    }
}
