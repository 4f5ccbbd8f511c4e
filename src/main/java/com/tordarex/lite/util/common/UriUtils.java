/*
 * Compares with equals after a null check, so two nulls count as equal and a single null never
 * does.
 */
package com.tordarex.lite.util.common;

/**
 * Null-safe equality of two uris (or labels).
 */
public final class UriUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
