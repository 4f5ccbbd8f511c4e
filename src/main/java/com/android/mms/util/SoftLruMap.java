/*
 * Same access-ordered, size-bounded map as LruMap, used by HybridCache in soft mode. Its values
 * are SoftReference objects, so entries whose referents were cleared still count toward maxEntries
 * until they are evicted or replaced.
 */
package com.android.mms.util;

import java.util.LinkedHashMap;
import java.util.Map;

class SoftLruMap extends LinkedHashMap {
    private final int maxEntries;
    final HybridCache owner;

    public SoftLruMap(HybridCache owner, int initialCapacity, int maxEntries, float loadFactor) {
        super(initialCapacity, loadFactor, true);
        this.owner = owner;
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxEntries;
    }
}
