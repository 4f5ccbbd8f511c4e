/*
 * Rebuilds WallpaperOnlineItem objects from a Parcel through its public Parcel constructor and
 * allocates typed arrays for Android's Parcelable framework.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WallpaperOnlineItemCreator implements Parcelable.Creator<WallpaperOnlineItem> {
	
	public WallpaperOnlineItem createFromParcel(Parcel source) {
		return new WallpaperOnlineItem(source);
	}
	
	public WallpaperOnlineItem[] newArray(int size) {
		return new WallpaperOnlineItem[size];
	}
}
