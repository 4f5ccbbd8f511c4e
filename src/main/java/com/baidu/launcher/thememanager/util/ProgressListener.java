package com.baidu.launcher.thememanager.util;

/**
 * Progress call back.
 *
 */
public interface ProgressListener {
    /**
     * Reports progress. The values' range is set by the caller.
     */
    public void onProgress(int progress);
}
