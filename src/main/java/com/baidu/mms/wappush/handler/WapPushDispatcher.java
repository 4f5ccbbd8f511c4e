/*
 * Turns a parsed SI or SL push into a new unread row in the message store's inbox and refreshes
 * the new-message indicator. create filters by push type and returns null for other types, so
 * callers must null-check before calling dispatch.
 */
package com.baidu.mms.wappush.handler;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.mms.transaction.MessagingNotification;
import com.android.sim.SimSettings;
import com.baidu.mms.wappush.parser.WapPushMessage;
import com.tordarex.lite.provider.GroupSourceIds;

/**
 * Delivers a parsed WAP push into the app's inbox as an unread message: the indication's text and
 * its link, or the link alone for a Service Loading.
 */
public class WapPushDispatcher {
    private final Context context;

    private WapPushDispatcher(Context context) {
        this.context = context;
    }

    /** A dispatcher for SI and SL messages; null for any other type. */
    public static WapPushDispatcher create(Context context, int type) {
        if (type == WapPushMessage.TYPE_SI || type == WapPushMessage.TYPE_SL) {
            return new WapPushDispatcher(context);
        }
        return null;
    }

    public Uri dispatch(WapPushMessage message) {
        // With text T and href H the body is "T\nH"; null or empty text leaves the href alone.
        String body = TextUtils.isEmpty(message.getText()) ? message.getHref()
                : message.getText() + "\n" + message.getHref();
        ContentValues values = new ContentValues();
        values.put("address", message.getAddress());
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("read", 0);
        values.put("seen", 0);
        values.put("service_center", message.getServiceCenter());
        // A SIM id of zero or less leaves the SIM column unset.
        if (message.getSimId() > 0) {
            values.put(SimSettings.simIdColumn, message.getSimId());
        }
        Uri uri = context.getContentResolver().insert(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "inbox"), values);
        // The indicator is refreshed only when the insert returned a row URI; a null result is
        // passed back to the caller unchanged.
        if (uri != null) {
            MessagingNotification.updateNewMessageIndicator(context, MessagingNotification.THREAD_NONE, true);
        }
        return uri;
    }
}
