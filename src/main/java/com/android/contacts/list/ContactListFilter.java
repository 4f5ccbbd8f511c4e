/*
 * An immutable choice of which contacts a list shows, which can be sent between components through
 * a Parcel. The account type and name matter only when filterType is the account type.
 * addAccountQueryParameterToUrl copies them onto a query uri. writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.android.contacts.list;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which contacts the lists show: all accounts (the default), one account (filterType 0 with its
 * name and type), starred ones or those with numbers.
 */
public final class ContactListFilter implements Parcelable {
    public static final int FILTER_TYPE_ACCOUNT = 0;
    public static final int FILTER_TYPE_ALL_ACCOUNTS = -2;

    public final int filterType;
    public final String accountType;
    public final String accountName;

    public ContactListFilter(int filterType, String accountType, String accountName) {
        this.filterType = filterType;
        this.accountType = accountType;
        this.accountName = accountName;
    }

    /** Narrows a contacts uri to the filter's account. */
    public void addAccountQueryParameterToUrl(Uri.Builder builder) {
        builder.appendQueryParameter("account_name", accountName);
        builder.appendQueryParameter("account_type", accountType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as int, type, name. createFromParcel reads them back in exactly
        // this order, so reordering either side would silently swap account type and name.
        dest.writeInt(filterType);
        dest.writeString(accountType);
        dest.writeString(accountName);
    }

    public static final Parcelable.Creator<ContactListFilter> CREATOR = new Parcelable.Creator<ContactListFilter>() {
        public ContactListFilter createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills accountType
            // and the second fills accountName, matching the write order.
            return new ContactListFilter(source.readInt(), source.readString(), source.readString());
        }

        public ContactListFilter[] newArray(int size) {
            return new ContactListFilter[size];
        }
    };
}
