/*
 * Rebuilds ThemeOnlineInfo objects from a Parcel through its package-private constructor and
 * allocates typed arrays for Android's Parcelable machinery.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeOnlineInfoCreator implements Parcelable.Creator<ThemeOnlineInfo> {
    public ThemeOnlineInfo createFromParcel(Parcel source) {
        return new ThemeOnlineInfo(source);
    }
    
    public ThemeOnlineInfo[] newArray(int size) {
        return new ThemeOnlineInfo[size];
    }
}
