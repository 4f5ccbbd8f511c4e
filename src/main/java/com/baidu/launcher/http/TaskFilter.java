/*
 * Single-method interface that DownloadManager calls while holding its tasks lock; TaskRemover
 * supplies the implementation.
 */
package com.baidu.launcher.http;

/** Drops the queued entries of one download. */
interface TaskFilter {
    void removeByTaskId(long taskId);
}
