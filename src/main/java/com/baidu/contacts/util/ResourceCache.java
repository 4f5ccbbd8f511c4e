/*
 * Holds decoded default drawables in an LRU cache sized in bytes via Bitmap.getByteCount. Entries
 * are keyed by resource id, and removal notifications are ignored.
 */
package com.baidu.contacts.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 缺省图片 缓存类
 */
class ResourceCache extends LruCache<Object, Bitmap> {

    final ContactPhotoManager manager;

    ResourceCache(ContactPhotoManager instance, int size) {
        super(size);
        this.manager = instance;
    }

    protected int sizeOfBitmap(Object key, Bitmap bitmap) {
        // Uses the same sizing as the photo cache, so both limits are in bytes.
        return bitmap.getByteCount();
    }

    @Override
    protected int sizeOf(Object key, Bitmap value) {
        return sizeOfBitmap(key, (Bitmap) value);
    }

    protected void onEntryRemoved(boolean evicted, Object key, Bitmap oldValue,
            Bitmap newValue) {
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Bitmap oldValue, Bitmap newValue) {
        onEntryRemoved(evicted, key, (Bitmap)oldValue , (Bitmap)newValue);
    }

}
