/*
 * Bounded, access-ordered cache whose values are held either strongly or through soft references,
 * a choice fixed at construction. Exactly one of the two map fields is set, and each operation
 * branches on whether the soft map exists. In soft mode values are wrapped on put and unwrapped on
 * get, put and remove, so a value the garbage collector has cleared reads back as null, just like
 * a missing key.
 */
package com.android.mms.util;

import java.lang.ref.SoftReference;

public class HybridCache<K, V> {
    private final SoftLruMap softMap;
    private final LruMap strongMap;

    // Values are held strongly when useStrongReferences is set, otherwise through soft references.
    public HybridCache(int initialCapacity, int maxEntries, float loadFactor, boolean useStrongReferences) {
        if (useStrongReferences) {
            this.softMap = null;
            this.strongMap = new LruMap(this, initialCapacity, maxEntries, loadFactor);
        } else {
            this.softMap = new SoftLruMap(this, initialCapacity, maxEntries, loadFactor);
            this.strongMap = null;
        }
    }

    /**
     * A null reference (no entry) and a cleared referent both come back as null, so callers cannot
     * tell the two cases apart.
     */
    private static <V> V deref(SoftReference<V> ref) {
        return ref != null ? ref.get() : null;
    }

    public V get(Object key) {
        if (this.softMap != null) {
            return (V) deref((SoftReference) this.softMap.get(key));
        }
        return (V) this.strongMap.get(key);
    }

    public V put(K key, V value) {
        if (this.softMap != null) {
            return (V) deref((SoftReference) this.softMap.put(key, new SoftReference(value)));
        }
        return (V) this.strongMap.put(key, value);
    }

    public void clear() {
        if (this.softMap != null) {
            this.softMap.clear();
        } else {
            this.strongMap.clear();
        }
    }

    public V remove(K key) {
        if (this.softMap != null) {
            return (V) deref((SoftReference) this.softMap.remove(key));
        }
        return (V) this.strongMap.remove(key);
    }
}
