/*
 * Supplies the parcel creation callbacks for VerticalViewPager.SavedState. Each instance is built
 * through its constructor that takes a Parcel and a ClassLoader, and arrays are allocated with the
 * requested size.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
