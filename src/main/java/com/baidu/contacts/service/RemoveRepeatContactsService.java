/*
 * Runs duplicate-contact jobs on the IntentService worker thread: action_remove_repeat_contacts
 * runs a full merge (mode 0), and action_merge_recommend_contacts merges the groups carried in the
 * intent (mode 1). onStartCommand, on the main thread, records whether any registered task is
 * unfinished, and the queued onHandleIntent starts a new task only when none was. Each task is
 * registered in the static jobs map, runs synchronously and removes itself through removeJob. A
 * tap on a progress notification arrives as action_repeat_progress and cancels that notification
 * if its job is no longer registered.
 */
package com.baidu.contacts.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.baidu.contacts.model.GroupedContactsValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoveRepeatContactsService extends IntentService {
    private static final String TAG = RemoveRepeatContactsService.class.getSimpleName();

    /**
     * Static so registrations persist across service instances within the process; entries stay
     * until removeJob drops them.
     */
    private static final Map<Integer, RemoveRepeatTask> jobs = new ConcurrentHashMap<Integer, RemoveRepeatTask>();

    /**
     * Volatile because onStartCommand writes it on the main thread and startJob reads it on the
     * worker thread.
     */
    private volatile boolean running;

    public RemoveRepeatContactsService() {
        super("RemoveRepeatContactsService");
    }

    private HashMap<Long, ArrayList<Long>> getGroupedContactsFromIntent(Intent intent) {
        HashMap<Long, ArrayList<Long>> groups = null;
        // The extra holds a GroupedContactsValues, so the class loader must be set before it can
        // be unmarshalled; a missing extra yields null.
        intent.setExtrasClassLoader(GroupedContactsValues.class.getClassLoader());
        Parcelable parcel = intent.getParcelableExtra("groupedcids");
        if (parcel != null) {
            GroupedContactsValues values = (GroupedContactsValues) parcel;
            groups = values.groupedContacts;
        }
        return groups;
    }

    private void startJob(int mode, Intent intent) {
        HashMap<Long, ArrayList<Long>> groups;
        if (!running) {
            // The new id is one more than the last key the iteration returns; with no jobs
            // registered it is 1.
            Iterator<Integer> iterator = jobs.keySet().iterator();
            int jobId = 0;
            while (iterator.hasNext()) {
                jobId = iterator.next();
            }
            jobId++;
            Log.d(TAG, "start to run job id: " + jobId);
            groups = null;
            if (mode == 1) {
                groups = getGroupedContactsFromIntent(intent);
            }
            RemoveRepeatTask task = new RemoveRepeatTask(this, jobId, mode, groups);
            jobs.put(Integer.valueOf(jobId), task);
            // The task runs on this worker thread, so startJob returns only after the task has
            // ended and called removeJob.
            task.run();
        } else {
            Log.d(TAG, "task is running, interrupt = " + running);
        }
    }

    private boolean hasRunningJob() {
        if (jobs.size() > 0) {
            Set<Entry<Integer, RemoveRepeatTask>> entrySet = jobs.entrySet();
            for (Entry<Integer, RemoveRepeatTask> entry : entrySet) {
                int jobId = entry.getKey();
                RemoveRepeatTask task = entry.getValue();
                if (!task.isFinished()) {
                    Log.d(TAG, "found running task, job id: " + jobId);
                    return true;
                }
            }
        }
        return false;
    }

    private void stopStaleJob(int jobId) {
        // An id absent from jobs has no live task, for example after a failed job or a killed
        // process, so a mode -1 task is built only to cancel its leftover notification.
        if (!jobs.containsKey(jobId)) {
            new RemoveRepeatTask(this, jobId, -1, null).cancelNotification();
            Log.e(TAG, "stop exception task, Maybe application had been killed, job id: " + jobId);
        }
    }

    void onJobStopped(int jobId) {
    }

    void removeJob(int jobId, boolean isSuccess) {
        RemoveRepeatTask r = jobs.remove(Integer.valueOf(jobId));
        if (null == r) {
            Log.d(TAG, "remove null task runnable, job id: " + jobId);
        } else {
            Log.d(TAG, "remove task runnable, job id: " + jobId);
        }
        // After dropping the given job, any other entry whose task reports finished is swept out
        // too.
        if (jobs.size() > 0) {
            Set<Entry<Integer, RemoveRepeatTask>> entrySet = jobs.entrySet();
            for (Entry<Integer, RemoveRepeatTask> entry : entrySet) {
                int key = entry.getKey();
                RemoveRepeatTask value = entry.getValue();
                if (value.isFinished()) {
                    // Removing inside the entry-set loop is allowed by the concurrent map's
                    // weakly consistent iterator.
                    jobs.remove(Integer.valueOf(key));
                    Log.d(TAG, "remove task runnable, job id: " + jobId);
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "onHandleIntent:action = " + action);
        if ("action_remove_repeat_contacts".equals(action)) {
            startJob(0, intent);
        } else if ("action_merge_recommend_contacts".equals(action)) {
            startJob(1, intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        Log.d(TAG, "onStartCommand = " + action + " startId = " + startId);
        if ("action_remove_repeat_contacts".equals(action)
                || "action_merge_recommend_contacts".equals(action)) {
            // Set on the main thread before onHandleIntent runs; the remove and merge actions
            // refresh it.
            running = hasRunningJob();
        } else if ("action_repeat_progress".equals(action)) {
            int jobId = intent.getIntExtra("job_id", -1);
            stopStaleJob(jobId);
        }
        // super.onStartCommand queues every intent for onHandleIntent on the worker thread,
        // including action_repeat_progress, which onHandleIntent ignores.
        return super.onStartCommand(intent, flags, startId);
    }
}
