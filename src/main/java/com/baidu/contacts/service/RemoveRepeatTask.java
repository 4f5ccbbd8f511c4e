/*
 * Performs one duplicate-contact job through update and query calls on paths under
 * AuthorizeUri.BASE_URI. It reports progress and results as notifications posted with tag
 * remove_repeat_contacts_notification and the job id, so a job's result replaces its own progress
 * notification. Mode 0 removes repeated contacts with a single update, then counts same-name
 * contacts and points the user to the recommend-merge screen when there are any. Mode 1 sends one
 * update per group of at least two raw ids. Both paths set finished only after the final
 * notification is posted and call removeJob in finally.
 */
package com.baidu.contacts.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.android.contacts.activities.PeopleActivity;
import com.baidu.contacts.activities.ContactsRecommendMergeActivity;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.AuthorizeUri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RemoveRepeatTask implements Runnable {
    private static final String TAG = RemoveRepeatTask.class.getSimpleName();
    /**
     * Provider paths for the full removal, the same-name count and the per-group recommended
     * merge.
     */
    private static final Uri REMOVE_REPEATED_URI = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_remove_repeated").build();

    private static final Uri SAME_NAME_COUNT_URI = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_same_name_count").build();

    private static final Uri RECOMMEND_REPEAT_URI = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_remove_recommend_repeat_contacts").build();

    private final int jobId;
    private final RemoveRepeatContactsService service;
    private final NotificationManager notificationManager;

    /**
     * Written on the worker thread at the end of a successful run and read by the service through
     * isFinished.
     */
    private boolean finished;

    private Resources resources;

    /**
     * Maps a group key to raw contact ids taken from the intent; only mode 1 receives a map.
     */
    private HashMap<Long, ArrayList<Long>> recommendGroups;
    /**
     * 0 runs runMerge and 1 runs runRecommendMerge; the service also builds mode -1 tasks only to
     * cancel a notification.
     */
    private int mode;

    public RemoveRepeatTask(RemoveRepeatContactsService service, int jobId, int mode, HashMap<Long, ArrayList<Long>> groups) {
        this.jobId = jobId;
        this.service = service;
        this.notificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
        resources = this.service.getResources();

        this.recommendGroups = groups;
        this.mode = mode;
    }

    /**
     * Reads column 0 of the first row as the count; a null or empty cursor gives 0, and the cursor
     * is closed even if reading throws.
     */
    private int countSameNameContacts(ContentResolver resolver) {
        int sameNameCount = 0;
        Cursor cursor = null;
        try {
            cursor = resolver.query(SAME_NAME_COUNT_URI, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                sameNameCount = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return sameNameCount;
    }

    /**
     * Result for mode 1: a count of 0 picks the no-merge text, otherwise the count fills the
     * format string. Tapping opens PeopleActivity and dismisses the notification.
     */
    private void showFinishNotification(int repeatedCount) {
        String contentTitle = resources.getString(R.string.contacts_notification_finish_content_title);
        String contentText = null;
        if (repeatedCount > 0) {
            contentText = String.format(resources.getString(R.string.contacts_notification_finish_content_text), repeatedCount);
        } else {
            contentText = resources.getString(R.string.contacts_notification_finish_content_text_no_merge);
        }

        Notification.Builder builder = new Notification.Builder(service);
        Intent intent = new Intent(service, PeopleActivity.class);

        builder.setAutoCancel(true).setSmallIcon(R.drawable.remove_repeat_icon).setContentTitle(contentTitle).setTicker(contentTitle)
                .setContentText(contentText).
                setContentIntent(PendingIntent.getActivity(service, 0, intent, 0))
        ;
        Notification notification = builder.getNotification();
        notificationManager.notify("remove_repeat_contacts_notification", jobId, notification);
    }

    private boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the top task's activity; an empty running task list counts as not in front.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName componentInfo = tasks.get(0).topActivity;
        return componentInfo.getPackageName().equals(context.getApplicationInfo().packageName);
    }

    /**
     * Groups with fewer than two ids are skipped; each other group is sent as the selection args
     * of one update with empty values, and every id in it is counted. Groups of sizes 3, 1 and 2
     * send two updates and report 5.
     */
    private void runRecommendMerge() {
        try {
            service.onJobStopped(jobId);
            Log.d(TAG, "recommend merge contacts begin");
            showProgressNotification();
            ContentResolver resolver = service.getContentResolver();
            Iterator<Long> iterator = recommendGroups.keySet().iterator();
            int recommendCount = 0;
            while (iterator.hasNext()) {
                Long hash = iterator.next();
                ArrayList<Long> rawIds = recommendGroups.get(hash);
                if (rawIds.size() > 1) {
                    String[] rawIdStrs = new String[rawIds.size()];
                    for (int i = 0; i < rawIds.size(); i++) {
                        rawIdStrs[i] = String.valueOf(rawIds.get(i));
                    }
                    recommendCount += rawIds.size();
                    resolver.update(RECOMMEND_REPEAT_URI, new ContentValues(), null, rawIdStrs);
                }
            }
            showFinishNotification(recommendCount);
            finished = true;
        } catch (Exception e) {
            // An exception is only logged, leaving finished false and the ongoing progress
            // notification posted; a later tap on it reaches stopStaleJob, which cancels it
            // because removeJob has already unregistered the job.
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the job is unregistered once run returns.
            service.removeJob(jobId, finished);
        }
    }

    private void runMerge() {
        try {
            service.onJobStopped(jobId);
            long start = System.currentTimeMillis();
            Log.d(TAG, "merge contacts begin");
            showProgressNotification();
            ContentResolver resolver = service.getContentResolver();
            // The update's return value is taken as the count of repeated contacts for the result
            // text.
            int repeatedCount = resolver.update(REMOVE_REPEATED_URI, new ContentValues(), null, null);
            Log.d(TAG, "merge contacts end, time cost:" + (System.currentTimeMillis() - start) + "ms==repeatedcount =" + repeatedCount);
            int sameNameCount = countSameNameContacts(resolver);
            showResultNotification(repeatedCount, sameNameCount);
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            service.removeJob(jobId, finished);
        }
    }

    /**
     * Ongoing, with indeterminate progress; a tap sends action_repeat_progress with this job id
     * back to the service so it can clear a notification whose job is gone.
     */
    void showProgressNotification() {
        String contentTitle = resources.getString(R.string.contacts_notification_progress_content_title);
        String contentText = resources.getString(R.string.contacts_notification_progress_content_text);

        Intent intent = new Intent(service, RemoveRepeatContactsService.class);
        intent.setAction("action_repeat_progress");
        intent.putExtra("job_id", jobId);

        Notification.Builder builder = new Notification.Builder(service);
        builder.setOngoing(true).setSmallIcon(R.drawable.remove_repeat_icon).setContentTitle(contentTitle).setContentText(contentText).
                setTicker(contentTitle)

                .setProgress(-1, 0, true)
                .setContentIntent(PendingIntent.getService(service, 0, intent, 0));

        Notification notification = builder.getNotification();
        notificationManager.notify("remove_repeat_contacts_notification", jobId, notification);
    }

    /**
     * When same-name contacts exist, the text gives both counts, or only the same-name count when
     * nothing was merged, and a tap opens ContactsRecommendMergeActivity; for example, 3 merged
     * and 2 same-name fill text_2 with 3 and 2. Otherwise the text matches showFinishNotification
     * and a tap opens PeopleActivity.
     */
    void showResultNotification(int repeatedCount, int sameNameCount) {
        String contentTitle = resources.getString(R.string.contacts_notification_finish_content_title);
        String contentText = null;

        Context context = service.getApplicationContext();

        boolean appInForeground = isAppInForeground(context);

        Notification.Builder builder = new Notification.Builder(service);
        Intent intent = null;
        if (sameNameCount > 0) {
            intent = new Intent(context, ContactsRecommendMergeActivity.class);
            // NEW_TASK is required because the activity may be started from the application
            // context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (repeatedCount > 0) {
                contentText = String.format(resources.getString(R.string.contacts_notification_finish_content_text_2), repeatedCount, sameNameCount);
            } else {
                contentText = String.format(resources.getString(R.string.contacts_notification_finish_content_text_2_no_merge), sameNameCount);
            }

            // The recommend screen opens at once if this app's activity is on top; the
            // notification is posted either way.
            if (appInForeground) {
                context.startActivity(intent);
            }

            builder.setAutoCancel(true).setSmallIcon(R.drawable.remove_repeat_icon).setContentTitle(contentTitle).setTicker(contentTitle)
                    .setContentText(contentText).
                    setContentIntent(PendingIntent.getActivity(service, 0, intent, 0))
            ;
        } else {
            if (repeatedCount > 0) {
                contentText = String.format(resources.getString(R.string.contacts_notification_finish_content_text), repeatedCount);
            } else {
                contentText = resources.getString(R.string.contacts_notification_finish_content_text_no_merge);
            }
            intent = new Intent(service, PeopleActivity.class);

            builder.setAutoCancel(true).setSmallIcon(R.drawable.remove_repeat_icon).setContentTitle(contentTitle).setTicker(contentTitle)
                    .setContentText(contentText).
                    setContentIntent(PendingIntent.getActivity(service, 0, intent, 0))
            ;
        }
        Notification notification = builder.getNotification();
        notificationManager.notify("remove_repeat_contacts_notification", jobId, notification);
    }

    void cancelNotification() {
        // Uses the same tag and id as the posts, so it removes this job's progress or result
        // notification.
        notificationManager.cancel("remove_repeat_contacts_notification", jobId);
    }

    synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        // Any mode other than 0 or 1 leaves run without effect.
        if (mode == 0) {
            runMerge();
        } else if (mode == 1) {
            runRecommendMerge();
        }
    }
}
