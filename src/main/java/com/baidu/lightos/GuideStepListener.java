package com.baidu.lightos;

/**
 * Listener used to notify the guide step is ready or syncing
 */
public interface GuideStepListener {
    /**
     * Notify when the last page change view is ready
     */
    void onStepReady();
}
