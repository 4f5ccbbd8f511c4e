/*
 * Static helpers shared by the messaging screens, with no state but the threads uri. insertMessage
 * builds one row of SMS columns and puts in only the optional ones it was given. refreshThreads
 * notifies that uri, and createComposeIntent appends a thread id to it; createThreadIntent and
 * createConversationIntent build on that intent. formatTimeStamp chooses how much of a date to
 * show by comparing it with now, and each of the other helpers builds or starts an intent or
 * dialog in one call.
 */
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
import android.provider.Telephony;
import android.text.format.DateUtils;
import android.text.format.Time;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import com.android.mms.model.Slideshow;
import com.android.mms.util.SimUtils;
import com.android.sim.BaseSmsManager;
import com.android.sim.SimSettings;
import com.baidu.mms.ui.fragment.ConversationListFragment;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.MmsContentUris;

import java.util.Collection;

/**
 * Statics of the messaging screens: storing an SMS row, the intents that open a thread or the
 * compose screen, and the date texts of the lists.
 */
public class MessageUtils {
    /**
     * Base of the thread uris: refreshThreads notifies it, and with an id appended it is the data
     * of compose intents.
     */
    private static final Uri THREADS_URI = Uri.parse("content://com.baidu.lightos.mms-sms/conversations");

    /**
     * Stores one SMS under a box uri of the app's SMS store. A delivery report request marks the
     * row pending, otherwise it has no status. A timed SMS (dateToSend above 0)
     * keeps the time it is to go out at.
     */
    public static Uri insertMessage(ContentResolver resolver, Uri uri, String address, String body,
            String subject, Long date, boolean read, boolean deliveryReport, long threadId,
            long subId, long dateToSend) {
        ContentValues values = new ContentValues(10);
        // Only a positive dateToSend is stored; 0 or less leaves the column unset, so the message
        // is not a timed one.
        if (dateToSend > 0) {
            values.put("date_to_send", dateToSend);
        }
        values.put("address", address);
        // A null date leaves the column out of the row.
        if (date != null) {
            values.put("date", date);
        }
        // A message stored as read is also stored as seen, and an unread one as neither.
        values.put("read", read ? 1 : 0);
        values.put("seen", read ? 1 : 0);
        values.put("subject", subject);
        values.put("body", body);
        if (deliveryReport) {
            values.put("status", Telephony.Sms.STATUS_PENDING);
        }
        // Zero or a negative id leaves thread_id out of the row.
        if (threadId > 0) {
            values.put("thread_id", threadId);
        }
        // The SIM id column is always written, whatever subId is.
        values.put(SimSettings.simIdColumn, subId);
        // Returns what the resolver's insert returns for the new row.
        return resolver.insert(uri, values);
    }

    /** Tells the thread lists to load again. */
    public static void refreshThreads(Context context) {
        // No observer is excluded, so every observer registered on the threads uri hears it.
        context.getContentResolver().notifyChange(THREADS_URI, null);
    }

    public static Intent createComposeIntent(Context context, long threadId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is named by class within the caller's package, not resolved from the
        // action.
        intent.setComponent(new ComponentName(context, "com.android.mms.ui.ComposeMessageActivity"));
        // For thread 42 the data is the threads uri plus "/42"; with 0 or less there is no data,
        // and the compose screen gets no thread.
        if (threadId > 0) {
            intent.setData(ContentUris.withAppendedId(THREADS_URI, threadId));
        }
        return intent;
    }

    public static Intent createThreadIntent(Context context, long threadId) {
        Intent intent = createComposeIntent(context, threadId);
        // NEW_TASK lets a non-activity context start it; SINGLE_TOP with CLEAR_TOP brings back an
        // open compose screen instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** The thread's screen, whether it is a group's or an empty thread (the flag) or not. */
    public static Intent createConversationIntent(Context context, long threadId, boolean isGroupOrEmpty) {
        // Returns the plain compose intent, without the task flags that createThreadIntent adds.
        return createComposeIntent(context, threadId);
    }

    /** A plain notice with an OK button. */
    public static void showErrorDialog(Activity activity, String title, String message) {
        // The OK button has no listener, so a tap only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Today's messages show the time, this year's the day, older ones the full date. */
    public static String formatTimeStamp(Context context, long when) {
        // Both times are broken into local fields so that their year and day of year can be
        // compared.
        Time then = new Time();
        then.set(when);
        Time now = new Time();
        now.setToNow();
        int flags = DateUtils.FORMAT_NO_NOON_MIDNIGHT | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM;
        // E.g. a message of an earlier year shows its day and year, one of an earlier day this
        // year shows the day only, and one of today shows the time only.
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
        // Gives the same text as formatTimeStamp.
        return formatTimeStamp(context, when);
    }

    /** A message's subject or snippet from the cursor; the charset column matters for MMS only. */
    public static String getSubject(android.database.Cursor cursor, int subjectColumn, int charsetColumn) {
        // A null subject comes back as an empty string, never as null.
        String subject = cursor.getString(subjectColumn);
        return subject == null ? "" : subject;
    }

    /** 0 text only, 1 image, 2 video, 3 audio, 4 more than one media part (a slideshow). */
    public static int getAttachmentType(com.android.mms.model.Slideshow slideshow) {
        int type = 0;
        int media = 0;
        // Only image, video and audio types count, and anything else is skipped. E.g. text plus an
        // image gives 1, an image plus an audio part gives 4, and with one media part the type is
        // that part's.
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

    /** The app's contact picker, to add the number (or e-mail address) to a contact. */
    public static Intent createAddContactIntent(String address) {
        // The insert-or-edit action is sent to one explicitly named activity.
        Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
        intent.setClassName("com.baidu.lightos", "com.baidu.contacts.activities.ContactSelectionDialogActivity");
        intent.setType("vnd.android.cursor.item/contact");
        // The address goes in an "email" extra when isEmailAddress says so, and in a "phone" extra
        // otherwise.
        intent.putExtra(MmsContentUris.isEmailAddress(address) ? "email" : "phone", address);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /** Asks before deleting the threads, offering to delete their locked messages too. */
    public static void confirmDeleteThreads(ConversationLoadTask listener, Collection<Long> threadIds,
            boolean hasLocked, Context context) {
        ConversationListFragment.showDeleteDialog(listener, threadIds, hasLocked, context);
    }

    /**
     * Copies the SMS onto the SIM card of the slot (-1: the phone's only SIM), as a read message
     * when it was received, as a sent one otherwise; a toast tells how it went.
     */
    public static void resendMessage(Context context, MessageItem item, int slot) {
        // The submit PDU is built with no service centre address and no status report request.
        SmsMessage.SubmitPdu pdu = SmsMessage.getSubmitPdu(null, item.address, item.body, false);
        BaseSmsManager manager = BaseSmsManager.getInstance(context);
        // Nothing is copied when the PDU or the manager is null. A negative slot takes the first
        // SIM slot, and if that is negative too, slot 0 is used.
        boolean copied = pdu != null && manager != null && manager.copyMessageToIcc(pdu.encodedScAddress,
                pdu.encodedMessage, item.messageType == 1 ? 1 : 5,
                Math.max(slot < 0 ? SimUtils.getFirstSimSlot(context) : slot, 0));
        Toast.makeText(context, copied ? R.string.copy_to_sim_success : R.string.copy_to_sim_failed,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the app's viewer of the MMS (its slideshow) for a result; the progress shown while it
     * was prepared goes. The slideshow, when the caller has it, is read again by the viewer.
     */
    public static void viewMmsMessageAttachment(Fragment fragment, Uri msgUri, Slideshow slideshow, int requestCode,
            Dialog progress) {
        try {
            // setPackage keeps the viewer within this app; the result comes back to the fragment
            // under requestCode.
            fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, msgUri)
                    .setPackage(fragment.getActivity().getPackageName()), requestCode);
        } catch (ActivityNotFoundException e) {
            // With no viewer the call only logs.
            Log.w("MessageUtils", "No viewer for " + msgUri);
        } finally {
            // The progress dialog is dismissed in every case, whether the viewer started or not.
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /** Writes an e-mail to the address. */
    public static void sendEmail(Context context, String address) {
        // A null address starts nothing; NEW_TASK lets a non-activity context start the mail
        // screen.
        if (address != null) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
