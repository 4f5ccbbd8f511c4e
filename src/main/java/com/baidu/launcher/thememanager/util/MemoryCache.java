/*
 * LRU cache for ImageCache whose size is counted in bitmap bytes (rowBytes × height), so maxSize
 * is a byte budget; for example, a 100×100 ARGB_8888 bitmap counts 400 × 100 = 40000. Bitmaps
 * dropped by eviction are recycled. Constructing it also replaces ImageCache's static int-keyed
 * map.
 */
package com.baidu.launcher.thememanager.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.HashMap;

/**
 * 主题图片的内存缓存，以字符串为key，bitmap为value
 */
class MemoryCache extends LruCache<String, Bitmap> {

    final ImageCache owner;

    public MemoryCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        owner = imageCache;
        ImageCache.memoryCache = new HashMap<Integer, Bitmap>();
    }

    public int bitmapSize(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Only evictions recycle; values replaced by put or removed explicitly are left alone.
     */
    protected void recycleEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (evicted && oldValue != null && !oldValue.isRecycled()) {
            oldValue.recycle();
        }
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
                                Bitmap newValue) {
        recycleEvicted(evicted, key, oldValue, newValue);
    }

    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        return bitmapSize(key, bitmap);
    }

}
