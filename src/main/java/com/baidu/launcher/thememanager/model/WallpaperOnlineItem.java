/*
 * Describes one online wallpaper by name, URL, cover URL and duration, filled through setters or
 * restored from a Parcel in the order name, url, coverUrl, duration.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperOnlineItem implements Parcelable {


    private String url;
    private String name;
    private String coverUrl;

    public String getUrl() {
        return url;
    }

    private int duration;

    public void setDuration(Integer duration) {
        // Integer division by 1000 truncates, so 2500 is stored as 2, and writeToParcel sends this
        // stored value.
        this.duration = duration / 1000;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WallpaperOnlineItem() {

    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getThumbUrl() {
        // Drops everything from the first '?' and appends a fixed height and width query;
        // "a.jpg?k=1" becomes "a.jpg?h=330&w=350".
        String originUrl = url.split("[?]")[0];
        String param = "?h=330&w=350";
        return originUrl + param;
    }


    public WallpaperOnlineItem(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.coverUrl = in.readString();
        this.duration = in.readInt();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDuration() {
        return this.duration;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.url);
        out.writeString(this.coverUrl);
        out.writeInt(this.duration);

    }

    public static final Creator<WallpaperOnlineItem> CREATOR = new WallpaperOnlineItemCreator();
}
