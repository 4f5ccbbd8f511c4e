/*
 * Base record for launcher items: identity, type, container, title, intent, icon and usage fields,
 * with defaults such as id -1 and clickCount 1. fillValues writes the shared database columns, and
 * subclasses extend it by calling super first. putIcon and compressIcon turn a bitmap into PNG
 * bytes for the icon column.
 */
package com.baidu.launcher.data.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ItemInfo {
    public long id = -1;
    public int itemType;
    public long container = -1;
    public CharSequence title;
    public Intent intent;
    public Bitmap icon;
    public String iconPath;
    public boolean isPreset = false;
    public long presetId = -1;
    public String uri;
    public boolean selected;
    public String shortTitle = null;
    public String fullTitle = null;
    public long rank = -1;
    public long clickCount = 1;
    public int displayMode = 4;
    public int status = 0;
    /** The item stays where it is: it is neither dragged into nor out of the dock. */
    public boolean locked;

    /**
     * Writes only these five columns, with isPreset stored as 1 or 0; title, intent and icon are
     * left to subclasses.
     */
    public void fillValues(ContentValues contentValues, Context context) {
        contentValues.put("itemType", Integer.valueOf(this.itemType));
        contentValues.put("container", Long.valueOf(this.container));
        contentValues.put("isPreset", Integer.valueOf(this.isPreset ? 1 : 0));
        contentValues.put("presetID", Long.valueOf(this.presetId));
        contentValues.put("clickCount", Long.valueOf(this.clickCount));
    }

    public static void putIcon(ContentValues contentValues, Bitmap bitmap) {
        if (bitmap != null) {
            contentValues.put("icon", compressIcon(bitmap));
        }
    }

    public static byte[] compressIcon(Bitmap bitmap) {
        // The starting capacity is the raw size at four bytes per pixel; for example, 48 by 48
        // gives 9216 bytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((bitmap.getWidth() * bitmap.getHeight()) * 4);
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Log.w("Favorite", "Could not write icon");
            return null;
        }
    }
}
