package com.baidu.launcher.thememanager.util;

/**
 * Callback that receives a path.
 *
 */
public interface PathCallback {
    /**
     * Receives the finished path. The contract for nulls is set by the caller.
     */
    public void onPathReady(String path);
}
