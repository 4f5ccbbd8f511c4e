/*
 * Parcelable creator for FirewallSms: it rebuilds one instance through the package-private
 * constructor, and newArray gives an array of null slots.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FirewallSmsCreator implements Parcelable.Creator<FirewallSms> {
    @Override
    public FirewallSms createFromParcel(Parcel source) {
        return new FirewallSms(source);
    }

    @Override
    public FirewallSms[] newArray(int size) {
        return new FirewallSms[size];
    }
}
