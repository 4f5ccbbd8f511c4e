/*
 * LRU cache of photo holders capped by entry count, since sizeOf is not overridden; it also keeps
 * a reference to its manager.
 */
package com.baidu.contacts.util;

import android.util.LruCache;

class YellowPhotoCache extends LruCache<Object, PhotoHolder> {
    final YellowPhotoManager owner;

    YellowPhotoCache(YellowPhotoManager owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }
}
