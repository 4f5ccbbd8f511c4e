/*
 * Parcelable creator for DatePicker.SavedState. createFromParcel and newArray delegate to helpers
 * that build a state from the parcel or an array of the given size with every slot null.
 */
package com.android.contacts.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<DatePicker.SavedState>
{
    public DatePicker.SavedState createSavedState(Parcel parcel)
    {
        return new DatePicker.SavedState(parcel);
    }

    public DatePicker.SavedState[] newSavedStateArray(int size)
    {
        return new DatePicker.SavedState[size];
    }

    @Override
    public DatePicker.SavedState createFromParcel(Parcel parcel)
    {
        return createSavedState(parcel);
    }

    @Override
    public DatePicker.SavedState[] newArray(int size)
    {
        return newSavedStateArray(size);
    }
}
