package com.baidu.launcher.data;

import android.graphics.Bitmap;

/**
 * 图标实体用于存放 {@code com.baidu.launcher.data.IconCache}
 *
 * @see com.baidu.launcher.data.IconCache
 */
class CacheEntry {
    /**
     * The icon and label are both filled at most once by loadEntry and shared by every caller.
     */
    public Bitmap icon;
    public String label;
}
