/*
 * Three-key comparison of ContentValues rows, where each later key is read only when the earlier
 * keys tie.
 */
package com.baidu.launcher.db;

import android.content.ContentValues;

import java.util.Comparator;

/**
 * Orders favorites rows by screen, then row, then column, so equal positions come next to each
 * other.
 */
class FavoriteComparator implements Comparator<ContentValues> {
    @Override
    public int compare(ContentValues a, ContentValues b) {
        // Example: two rows on screen 1 with cellY 2 and 3 give -1 from the row key, so cellX is
        // never compared.
        int d = a.getAsInteger("screen") - b.getAsInteger("screen");
        if (d == 0) {
            d = a.getAsInteger("cellY") - b.getAsInteger("cellY");
        }
        if (d == 0) {
            d = a.getAsInteger("cellX") - b.getAsInteger("cellX");
        }
        return d;
    }
}
