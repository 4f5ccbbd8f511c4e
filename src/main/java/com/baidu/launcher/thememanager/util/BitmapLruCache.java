/*
 * An LRU map from string keys to bitmaps whose capacity is counted in bytes: sizeOf sends each
 * entry to bitmapSize, which uses KeyHasher.getBitmapSize, and each removal or replacement is
 * passed to the empty onBitmapEvicted hook.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final KeyHasher imageCache;

    /**
     * The size is a byte budget, not an entry count, because sizeOf reports row bytes times height
     * for each bitmap.
     */
    BitmapLruCache (KeyHasher cache, int size) { super(size); imageCache = cache; }

    protected int bitmapSize(String key, Bitmap value) {
        return KeyHasher.getBitmapSize(value);
    }

    protected void onBitmapEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {}

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        onBitmapEvicted(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmapSize(key, bitmap);
    }

}
