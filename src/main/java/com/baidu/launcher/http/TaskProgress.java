/*
 * Tracks a task's state and byte counts, where a total of -1 means the size is unknown.
 */
package com.baidu.launcher.http;

public class TaskProgress {
    public TaskState state;
    public int total;
    public int receivedCount;

    final HttpTask task;

    TaskProgress(HttpTask task) {
        this.task = task;
        state = TaskState.Idle;
        total = -1;
    }

    public void reset() {
        total = -1;
        receivedCount = 0;
    }

    public int getPercent() {
        // Examples: total -1 gives 0, total 0 gives 100, and 512 of 2048 gives 25 by integer
        // division.
        if (-1 == total) {
            return 0;
        } else if (0 == total) {
            return 100;
        } else {
            return receivedCount * 100 / total;
        }
    }
}
