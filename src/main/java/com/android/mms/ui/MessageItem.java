package com.android.mms.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tordarex.lite.provider.GroupSourceIds;

/**
 * One SMS of a conversation, read from the app's message store. A text sent to several recipients
 * at once is a group message: one row per recipient, all of the same thread and date.
 */
public class MessageItem {
    private static final String[] PROJECTION = { "thread_id", "type", "address", "body", "date", "locked", "subject" };

    final Context context;
    public final String type;
    public final long msgId;
    public final Uri messageUri;
    public long threadId;
    public int messageType;
    public String address;
    public String body;
    public long date;
    public boolean locked;
    public String subject;

    public MessageItem(Context context, String type, long msgId) {
        this.context = context;
        this.type = type;
        this.msgId = msgId;
        messageUri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, msgId);
        Cursor c = context.getContentResolver().query(messageUri, PROJECTION, null, null, null);
        if (c == null) {
            return;
        }
        try {
            if (c.moveToFirst()) {
                threadId = c.getLong(0);
                messageType = c.getInt(1);
                address = c.getString(2);
                body = c.getString(3);
                date = c.getLong(4);
                locked = c.getInt(5) != 0;
                subject = c.getString(6);
            }
        } finally {
            c.close();
        }
    }

    public boolean isSms() {
        return "sms".equals(type);
    }

    /** Box 5 holds the messages whose sending failed. */
    public boolean isFailed() {
        return messageType == 5;
    }

    public boolean isGroupMessage() {
        Uri[] uris = getGroupMessageUris();
        return uris != null && uris.length > 1;
    }

    /** The rows sent together with this one (this one included). */
    public Uri[] getGroupMessageUris() {
        Cursor c = context.getContentResolver().query(GroupSourceIds.CONTENT_URI, new String[] { "_id" },
                "thread_id = ? AND date = ?", new String[] { String.valueOf(threadId), String.valueOf(date) }, null);
        if (c == null) {
            return null;
        }
        try {
            Uri[] uris = new Uri[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                uris[i] = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, c.getLong(0));
            }
            return uris;
        } finally {
            c.close();
        }
    }
}
