/*
 * Parcelable creator that rebuilds WallpaperLocalItem objects by passing the Parcel to their
 * constructor, and allocates typed arrays on request.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WallpaperLocalItemCreator implements Parcelable.Creator<WallpaperLocalItem> {

    public WallpaperLocalItem createFromParcel(Parcel source) {
        return new WallpaperLocalItem(source);
    }

    public WallpaperLocalItem[] newArray(int size) {
        return new WallpaperLocalItem[size];
    }
}
