/*
 * Parcelable creator that rebuilds a VCardContact by reading its name and then its number as
 * strings.
 */
package com.android.mms.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VCardContactCreator implements Parcelable.Creator
{
  public VCardContact createFromParcel(Parcel parcel)
  {
    VCardContact contact = new VCardContact();
    // These reads must follow the order in which the strings were written, or name and number
    // would be swapped.
    contact.name = parcel.readString();
    contact.number = parcel.readString();
    return contact;
  }

  public VCardContact[] newArray(int size)
  {
    return new VCardContact[size];
  }
}
