package com.android.mms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.text.format.Time;

import com.android.sim.SimSettings;

/**
 * Statics of the messaging screens: storing an SMS row, the intents that open a thread or the
 * compose screen, and the date texts of the lists.
 */
public class MessageUtils {
    private static final Uri THREADS_URI = Uri.parse("content://com.baidu.lightos.mms-sms/conversations");

    /**
     * Stores one SMS under a box uri of the app's SMS store. A delivery report request marks the
     * row pending (status 32), otherwise it has no status (-1).
     */
    public static Uri insertMessage(ContentResolver resolver, Uri uri, String address, String body,
            String subject, Long date, boolean read, boolean deliveryReport, long threadId,
            long subId, long messageId) {
        ContentValues values = new ContentValues(9);
        values.put("address", address);
        if (date != null) {
            values.put("date", date);
        }
        values.put("read", read ? 1 : 0);
        values.put("seen", read ? 1 : 0);
        values.put("subject", subject);
        values.put("body", body);
        if (deliveryReport) {
            values.put("status", 32);
        }
        if (threadId > 0) {
            values.put("thread_id", threadId);
        }
        values.put(SimSettings.simIdColumn, subId);
        return resolver.insert(uri, values);
    }

    /** Tells the thread lists to load again. */
    public static void refreshThreads(Context context) {
        context.getContentResolver().notifyChange(THREADS_URI, null);
    }

    public static Intent createComposeIntent(Context context, long threadId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(context, "com.android.mms.ui.ComposeMessageActivity"));
        if (threadId > 0) {
            intent.setData(ContentUris.withAppendedId(THREADS_URI, threadId));
        }
        return intent;
    }

    public static Intent createThreadIntent(Context context, long threadId) {
        Intent intent = createComposeIntent(context, threadId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** The thread's screen; an entry that is not valid any more opens an empty compose screen. */
    public static Intent createConversationIntent(Context context, long threadId, boolean isValidEntry) {
        return createComposeIntent(context, isValidEntry ? threadId : 0L);
    }

    /** A plain notice with an OK button. */
    public static void showErrorDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Today's messages show the time, this year's the day, older ones the full date. */
    public static String formatTimeStamp(Context context, long when) {
        Time then = new Time();
        then.set(when);
        Time now = new Time();
        now.setToNow();
        int flags = DateUtils.FORMAT_NO_NOON_MIDNIGHT | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM;
        if (then.year != now.year) {
            flags |= DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE;
        } else if (then.yearDay != now.yearDay) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        } else {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, when, flags);
    }

    public static String formatDate(Context context, long when) {
        return formatTimeStamp(context, when);
    }

    /** A message's subject or snippet from the cursor; the charset column matters for MMS only. */
    public static String getSubject(android.database.Cursor cursor, int subjectColumn, int charsetColumn) {
        String subject = cursor.getString(subjectColumn);
        return subject == null ? "" : subject;
    }

    /** 0 text only, 1 image, 2 video, 3 audio, 4 more than one media part (a slideshow). */
    public static int getAttachmentType(com.android.mms.model.Slideshow slideshow) {
        int type = 0;
        int media = 0;
        for (String contentType : slideshow.getContentTypes()) {
            if (contentType.startsWith("image/")) {
                type = 1;
            } else if (contentType.startsWith("video/")) {
                type = 2;
            } else if (contentType.startsWith("audio/")) {
                type = 3;
            } else {
                continue;
            }
            media++;
        }
        return media > 1 ? 4 : type;
    }
}
