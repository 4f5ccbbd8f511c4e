/*
 * Implements MessageQueue by storing a scheduled SMS rather than sending it. queue writes one row
 * per destination under the "timing" path of GroupSourceIds.CONTENT_URI, holding the body, the
 * creation timestamp, the thread, the subscription and the message id, then refreshes the thread
 * list. The delivery-report flag comes from default shared preferences, with the key prefixed by
 * the subscription on dual-SIM devices. setMessageId should come before queue, or the rows carry
 * message id 0.
 */
package com.baidu.mms.timingmessage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.mms.transaction.MessageQueue;
import com.android.mms.ui.MessageUtils;
import com.android.sim.DualSimSwitch;
import com.google.android.mms.MmsException;
import android.database.sqlite.SqliteWrapper;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.SmsUris;

public class TimingSmsMessageSender implements MessageQueue {
    protected final String mBody;

    protected final Context mContext;

    protected final int mDestCount;

    /**
     * Private copy of the recipients, so later changes to the caller's array do not alter the
     * stored rows; null when none were given.
     */
    private final String[] mDestinations;

    /**
     * Stays 0 unless the five-argument constructor sets a subscription.
     */
    protected long mSubscriptionId = 0L;

    /**
     * Set once at construction and reused as the timestamp of every recipient's row.
     */
    protected long mTimestamp;

    protected final long mThreadId;

    protected final String mServiceCenter;

    private long mMessageId;

    /**
     * Column 0 says whether a reply path is present; column 1, the service center, is used only in
     * that case.
     */
    private static final String[] SERVICE_CENTER_PROJECTION = {
            "reply_path_present",
            "service_center"
    };

    public TimingSmsMessageSender(Context context, String[] dests, String body, long threadId) {
        mContext = context;
        mBody = body;

        if (dests != null) {
            mDestCount = dests.length;
            mDestinations = new String[mDestCount];
            System.arraycopy(dests, 0, mDestinations, 0, mDestCount);
        } else {
            mDestCount = 0;
            mDestinations = null; }
        mTimestamp = System.currentTimeMillis();
        mThreadId = threadId;
        mServiceCenter = lookupServiceCenter(mThreadId);
    }

    public TimingSmsMessageSender(Context context, String[] dests, String body, long threadId, long subId) {
        mContext = context;
        mBody = body;

        if (dests != null) {
            mDestCount = dests.length;
            mDestinations = new String[mDestCount];
            System.arraycopy(dests, 0, mDestinations, 0, mDestCount);
        } else {
            mDestCount = 0;
            mDestinations = null;
        }
        mTimestamp = System.currentTimeMillis();
        mThreadId = threadId;
        mServiceCenter = lookupServiceCenter(mThreadId);
        mSubscriptionId = subId;
    }

    /**
     * Always returns false once the rows have been written.
     */
    private boolean queueMessage2(long token) throws MmsException {
        Log.d("TimingSmsMessageSender", "queueMessage()");

        // Checked before any write, so a null body or no recipients leaves the store untouched.
        if ((mBody == null) || (mDestCount == 0)) {
            throw new MmsException("Null message body or dest.");
        }

        boolean requestDeliveryReport = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to true when the preference is unset. On dual-SIM devices, subscription 2, for
        // example, reads "2_pref_key_sms_delivery_reports".
        if (DualSimSwitch.isDualCard) {
            requestDeliveryReport = prefs.getBoolean(Long.toString(mSubscriptionId) + "_pref_key_sms_delivery_reports", true);
        } else {
            requestDeliveryReport = prefs.getBoolean("pref_key_sms_delivery_reports", true);
        }

        Log.d("TimingSmsMessageSender", "SMS DR request=" + requestDeliveryReport);

        // Each destination gets its own row, all with the same body, timestamp and message id. A
        // SQLiteException from one insert is handed to SqliteWrapper.checkSQLiteException.
        for (int i = 0; i < mDestCount; i++) {
            try {
                MessageUtils.insertMessage(mContext.getContentResolver(),
                        Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "timing"),
                        mDestinations[i], mBody, null,
                        Long.valueOf(mTimestamp), true,
                        requestDeliveryReport, mThreadId,
                        mSubscriptionId, mMessageId);
            } catch (SQLiteException e) {
                SqliteWrapper.checkSQLiteException(mContext, e);
            }
        }
        MessageUtils.refreshThreads(mContext);
        return false;
    }

    /**
     * Reads the thread's newest message (date DESC) and returns its service center only if
     * reply_path_present is 1. It returns null when there are no messages or the flag differs, and
     * the finally block closes the cursor on every path.
     */
    private String lookupServiceCenter(long threadId) {
        Cursor serviceCenterCursor = null;
        try {
            serviceCenterCursor = SqliteWrapper.query(
                    mContext,
                    mContext.getContentResolver(),
                    SmsUris.SMS_URI,
                    SERVICE_CENTER_PROJECTION,
                    "thread_id = " + threadId,
                    null,
                    "date DESC");
            if (serviceCenterCursor == null) {
                return null;
            } else if (serviceCenterCursor.moveToFirst()) {
                if (1 == serviceCenterCursor.getInt(0)) {
                    return serviceCenterCursor.getString(1);
                }
            }
            return null;
        } finally {
            if (serviceCenterCursor != null) {
                serviceCenterCursor.close();
            }
        }
    }

    @Override
    public boolean queue(long token) throws MmsException {
        return queueMessage2(token);
    }

    @Override
    public boolean queue(long token, long delayMillis) {
        return false;
    }

    @Override
    public void setMessageId(long messageId) {
        mMessageId = messageId;
    }
}
