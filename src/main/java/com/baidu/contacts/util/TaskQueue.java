/*
 * Tracks releasable tasks by integer id and frees them as the queue moves on. add stores the new
 * task, then releases whatever is filed under the id given to setCurrentId, which is the new task
 * itself when the two ids match. suspend pauses the queue when it names the current id. Paused is
 * never cleared here, so every later add releases its task at once.
 */
package com.baidu.contacts.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TaskQueue {
    private Context context;
    HashMap<Integer, Releasable> pendingTasks;
    private int currentId;
    private boolean paused;
    public TaskQueue(Context context) {
        currentId = -1;
        paused = false;
        pendingTasks = new HashMap<Integer, Releasable>();
        this.context = context;
    }

    private void releaseCurrent() {
        Releasable res = pendingTasks.get(currentId);
        if (res != null) {
            pendingTasks.remove(currentId);
            res.release();
        }
    }

    /**
     * Releases one entry, whichever the HashMap iterates first, which is not insertion order. The
     * break ends the loop right after the removal, before the iterator is used again.
     */
    private void releaseFirst() {
        Releasable res = null;
        Set<Map.Entry<Integer, Releasable>> entries = pendingTasks.entrySet();
        for (Map.Entry<Integer, Releasable> e : entries) {
            res = e.getValue();
            if (res != null) {
                pendingTasks.remove(e.getKey());
                res.release();
            }
            break;
        }
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public void add(int taskId, Releasable task) {
        if (!paused) {
            pendingTasks.put(taskId, task);
            if (currentId != -1) {
                releaseCurrent();
            }
        } else if (task != null) {
            task.release();
        }
    }

    public void suspend(int taskId) {
        if (taskId == currentId && !paused) {
            paused = true;
        }
        releaseFirst();
    }
}
