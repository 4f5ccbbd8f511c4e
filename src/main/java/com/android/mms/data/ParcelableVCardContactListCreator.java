/*
 * Parcelable creator that rebuilds a ParcelableVCardContactList by handing the Parcel to its
 * constructor, and allocates arrays of that type for newArray.
 */
package com.android.mms.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableVCardContactListCreator implements Parcelable.Creator
{
  public ParcelableVCardContactList createFromParcel(Parcel parcel)
  {
    return new ParcelableVCardContactList(parcel);
  }

  public ParcelableVCardContactList[] newArray(int size)
  {
    return new ParcelableVCardContactList[size];
  }
}
