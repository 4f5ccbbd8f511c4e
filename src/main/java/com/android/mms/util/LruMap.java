/*
 * LinkedHashMap kept in access order that drops its least recently used entry once its size passes
 * maxEntries; HybridCache uses it in strong mode.
 */
package com.android.mms.util;

import java.util.LinkedHashMap;
import java.util.Map;

class LruMap extends LinkedHashMap {
    private final int maxEntries;
    final HybridCache owner;

    public LruMap(HybridCache owner, int initialCapacity, int maxEntries, float loadFactor) {
        super(initialCapacity, loadFactor, true);
        this.owner = owner;
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insertion. With maxEntries 2, the calls put a, put b, get a, put c
        // evict b, because get a made b the eldest.
        return size() > this.maxEntries;
    }
}
