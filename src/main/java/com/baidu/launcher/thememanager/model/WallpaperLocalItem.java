/*
 * Plain data holder for a stored wallpaper that can be passed between components as a Parcel.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wallpaper stored on the device (a row of the wallpaper table): id, type, size, path. */
public class WallpaperLocalItem implements Parcelable {
    private int id;
    private int type;
    private int size;
    private String path;

    public static final Creator<WallpaperLocalItem> CREATOR = new WallpaperLocalItemCreator();

    public WallpaperLocalItem() {
    }

    /**
     * Reads the fields in writeToParcel's order (id, type, size, path); changing one side without
     * the other shifts every later field.
     */
    WallpaperLocalItem(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        size = in.readInt();
        path = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes the size in bytes; only getSizeKb reads it back.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /** size in kilobytes, e.g. 524288 bytes give 512 */
    public int getSizeKb() {
        // Integer division truncates: 1500 bytes give 1, and anything under 1024 gives 0.
        return size / 1024;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(type);
        out.writeInt(size);
        out.writeString(path);
    }
}
