package com.android.contacts;

import android.text.TextUtils;

import com.android.contacts.detail.DetailItem;

import java.util.List;

/**
 * Helpers of the detail screen's row lists.
 */
public class DetailUtils {
    /** Drops rows that repeat an earlier row's mimetype and text, keeping a primary flag. */
    public static void collapseList(List<DetailItem> items) {
        for (int i = 0; i < items.size(); i++) {
            DetailItem kept = items.get(i);
            for (int j = items.size() - 1; j > i; j--) {
                DetailItem other = items.get(j);
                if (TextUtils.equals(kept.mimetype, other.mimetype) && TextUtils.equals(kept.data, other.data)) {
                    kept.isPrimary |= other.isPrimary;
                    items.remove(j);
                }
            }
        }
    }
}
