/*
 * Parcelable creator for BaiduViewPagger.SavedState: the untyped createFromParcel and newArray
 * delegate to typed helpers that read a state from the parcel or allocate an empty array.
 */
package com.baidu.launcher.ui.common;

import android.os.Parcel;

final class SavedStateCreator
    implements android.os.Parcelable.Creator
{

    SavedStateCreator()
    {
    }

    public BaiduViewPagger.SavedState readState(Parcel in)
    {
        return new BaiduViewPagger.SavedState(in);
    }

    public BaiduViewPagger.SavedState[] newStateArray(int size)
    {
        return new BaiduViewPagger.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readState(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newStateArray(size);
    }
}
