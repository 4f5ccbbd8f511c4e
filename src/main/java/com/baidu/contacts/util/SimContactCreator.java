/*
 * Parcelable creator that rebuilds SimCardUtils.SIMContact objects through their Parcel
 * constructor and allocates typed arrays of them.
 */
package com.baidu.contacts.util;

import android.os.Parcel;
import android.os.Parcelable;

final class SimContactCreator implements
        Parcelable.Creator<SimCardUtils.SIMContact> {
    @Override
    public SimCardUtils.SIMContact createFromParcel(Parcel in) {
        return new SimCardUtils.SIMContact(in);
    }

    @Override
    public SimCardUtils.SIMContact[] newArray(int size) {
        return new SimCardUtils.SIMContact[size];
    }
}
