/*
 * Cache entry for one key, holding the raw image bytes, the decoded bitmap with a soft copy, the
 * name to show and a yellow flag.
 */
package com.baidu.contacts.util;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

class PhotoHolder {
    Bitmap bitmap;
    final byte[] bytes;
    String name;
    Reference<Bitmap> softBitmap;
    boolean yellow;

    public PhotoHolder(String name, byte[] bytes) {
        this.bytes = bytes;
        this.yellow = true;
        this.name = name;
    }

    public PhotoHolder(boolean yellow) {
        this.bytes = null;
        this.yellow = yellow;
    }
}
