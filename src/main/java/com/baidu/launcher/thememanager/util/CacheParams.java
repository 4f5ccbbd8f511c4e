/*
 * Public fields with defaults that callers change directly before building a cache.
 * setMemoryPercent replaces the fixed memory size with one scaled to the device.
 */
package com.baidu.launcher.thememanager.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** Settings of a KeyHasher cache: memory share, disk folder and size, image format. */
public class CacheParams {
    /**
     * In bytes: 5 MiB unless setMemoryPercent changes it.
     */
    public int memoryCacheSize = 5 * 1024 * 1024;
    public long diskCacheSize = 10 * 1024 * 1024;
    public File diskCacheDir;
    public Bitmap.CompressFormat compressFormat = KeyHasher.compressFormat;
    /**
     * Quality from 0 to 100 for Bitmap.compress; lossless formats such as PNG ignore it.
     */
    public int compressQuality = 70;
    public boolean memoryCacheEnabled = true;
    public boolean diskCacheEnabled = true;

    public CacheParams(Context context, String uniqueName) {
        diskCacheDir = KeyHasher.getDiskCacheDir(context, uniqueName);
    }

    /** Memory cache size as a share (0.05 to 0.8) of the app's memory class. */
    public void setMemoryPercent(Context context, float percent) {
        if (percent < 0.05f || percent > 0.8f) {
            throw new IllegalArgumentException("percent must be between 0.05 and 0.8");
        }
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass();
        // getMemoryClass is in megabytes: 0.25 of 64 gives 16 MiB, or 16777216 bytes.
        memoryCacheSize = Math.round(percent * memoryClass * 1024 * 1024);
    }
}
