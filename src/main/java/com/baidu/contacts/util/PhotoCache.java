/*
 * LRU bitmap cache whose budget counts bytes, taking each entry's size from Bitmap.getByteCount;
 * its removal hook delegates to onEntryRemoved, which does nothing.
 */
package com.baidu.contacts.util;

import android.graphics.Bitmap;
import android.util.LruCache;

class PhotoCache extends LruCache<Object, Bitmap> {

    final ContactPhotoManager manager;

    PhotoCache(ContactPhotoManager instance, int size) {
        super(size);
        this.manager = instance;
    }

    /**
     * 重写计算图片大小方法
     */
    @Override
    protected int sizeOf(Object key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(Object key, Bitmap bitmap) {
        // A 96x96 ARGB_8888 avatar counts as 36,864 bytes against the limit.
        return bitmap.getByteCount();
    }

    protected void onEntryRemoved(boolean evicted, Object key, Bitmap oldValue,
            Bitmap newValue) {

    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Bitmap oldValue, Bitmap newValue) {
        onEntryRemoved(evicted, key, (Bitmap) oldValue, (Bitmap) newValue);
    }
}
