/*
 * Caches thread objects by id in one static map, filled through from, which reuses an existing
 * object and overwrites its fields from a cursor row. get serves the cache, queries a single row
 * when allowed, or else returns an uncached object holding only the id. createNew and
 * ensureThreadId let a thread with no id get one from the store and join the cache. Store work
 * runs on new plain threads through runnables, or through a caller's AsyncQueryHandler via the
 * start methods, whose cookies and columns the handler must expect. prepareMarkAsRead waits on the
 * object's monitor until blockMarkAsRead(false) wakes it.
 */
package com.android.mms.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.android.mms.transaction.MessagingNotification;
import com.android.sim2.SimConstants;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One message thread of the app's own store, and the process-wide cache of the threads by id.
 * Threads are read from the mms-sms conversations table; their messages, SMS and MMS, are marked
 * read through the thread's uri there.
 */
public class Conversation {
    public static final Uri ALL_THREADS_URI = Uri.parse("content://com.baidu.lightos.mms-sms/conversations");
    static final String[] UNREAD_PROJECTION = { "_id", "read" };
    /**
     * Sets read and seen to 1 for every mark-read update here; each update's where clause limits
     * it to rows where either is still 0.
     */
    static final ContentValues READ_VALUES = new ContentValues(2);
    static {
        READ_VALUES.put("read", 1);
        READ_VALUES.put("seen", 1);
    }
    /** The thread's columns, with the time it was pinned (0: not pinned), its unread received messages and its drafts. */
    private static final String[] THREAD_PROJECTION = { "_id", "date", "message_count", "snippet", "read",
            "has_attachment", "date_set_top",
            "(SELECT COUNT(*) FROM sms WHERE sms.thread_id = threads._id AND type = 1 AND read = 0)"
                    + " + (SELECT COUNT(*) FROM pdu WHERE pdu.thread_id = threads._id AND msg_box = 1 AND read = 0)",
            "(SELECT COUNT(*) FROM sms WHERE sms.thread_id = threads._id AND type = 3)" };
    /** Pinned threads first (the latest pinned on top), then the newest. */
    private static final String THREAD_ORDER = "date_set_top DESC, date DESC";

    /** Held while a delete of threads runs; DataQueryHandler clears the flag when it completes. */
    public static final Object deletingThreadsLock = new Object();
    public static boolean deletingThreads;

    private static final HashMap<Long, Conversation> sCache = new HashMap<Long, Conversation>();

    final Context context;
    private long threadId;
    int unreadCount;
    private int messageCount;
    private long date;
    private String snippet;
    private boolean hasUnreadMessages;
    private boolean hasAttachment;
    private boolean hasDraft;
    private boolean markAsReadBlocked;
    private long lastUsedSimId;

    private Conversation(Context context, long threadId) {
        this.context = context;
        this.threadId = threadId;
    }

    /**
     * Column indexes follow THREAD_PROJECTION: 0 id, 1 date, 2 message count, 3 snippet, 4 read
     * flag, 5 attachment, 6 pin time, 7 unread count, 8 draft count; reordering the projection
     * breaks this.
     */
    private void fill(Cursor c) {
        threadId = c.getLong(0);
        date = c.getLong(1);
        messageCount = c.getInt(2);
        snippet = c.getString(3);
        // A thread read column of 0 means the thread still has unread messages.
        hasUnreadMessages = c.getInt(4) == 0;
        hasAttachment = c.getInt(5) != 0;
        pinned = c.getLong(6) > 0;
        unreadCount = c.getInt(7);
        hasDraft = c.getInt(8) > 0;
    }

    /**
     * The cached thread; when not cached, loaded from the store when allowQuery (null if there is
     * none), else the thread by its id alone, as the callers that may not query use it.
     */
    public static Conversation get(Context context, long threadId, boolean allowQuery) {
        // The lock is released before the query, so two callers missing the same id may both
        // query; from then settles on one cached object.
        synchronized (sCache) {
            Conversation conv = sCache.get(threadId);
            if (conv != null) {
                return conv;
            }
        }
        if (!allowQuery) {
            // This object is not cached, so later calls get a different instance, and every field
            // but the id keeps its default.
            return new Conversation(context, threadId);
        }
        Cursor c = context.getContentResolver().query(ALL_THREADS_URI, THREAD_PROJECTION, "_id = ?",
                new String[] { String.valueOf(threadId) }, null);
        // A failed query and a missing row both give null.
        if (c == null) {
            return null;
        }
        try {
            return c.moveToFirst() ? from(context, c) : null;
        } finally {
            c.close();
        }
    }

    /** The thread of the cursor's current row (columns as THREAD_PROJECTION), cached. */
    public static Conversation from(Context context, Cursor cursor) {
        synchronized (sCache) {
            // Looking up before filling keeps one object per id, so existing holders see the new
            // row; all of it runs under the cache lock.
            Conversation conv = sCache.get(cursor.getLong(0));
            if (conv == null) {
                conv = new Conversation(context, cursor.getLong(0));
                sCache.put(conv.threadId, conv);
            }
            conv.fill(cursor);
            return conv;
        }
    }

    public static Conversation fromCursor(Context context, Cursor cursor) {
        return from(context, cursor);
    }

    /** A thread not stored yet; it gets its id when its first message goes out (ensureThreadId). */
    public static Conversation createNew(Context context) {
        // Id 0 marks the thread as unstored: getUri returns null, and setRecipients accepts
        // numbers until ensureThreadId gives it an id.
        Conversation conv = new Conversation(context, 0);
        conv.recipients = new RecipientList();
        return conv;
    }

    /** The cached threads. */
    public static HashSet<Conversation> getAll() {
        synchronized (sCache) {
            // A copy, so callers may iterate without the lock while the cache changes.
            return new HashSet<Conversation>(sCache.values());
        }
    }

    /** Fills the cache on a background thread. */
    public static void init(Context context) {
        new Thread(new ConversationLoadRunnable(context), "Conversation.init").start();
    }

    static void loadConversations(Context context) {
        Cursor c = context.getContentResolver().query(ALL_THREADS_URI, THREAD_PROJECTION, null, null, null);
        if (c == null) {
            return;
        }
        try {
            // Rows are cached one by one; cached threads are refreshed in place and none are
            // removed.
            while (c.moveToNext()) {
                from(context, c);
            }
        } finally {
            c.close();
        }
    }

    /** Empties the cache and loads it again from the store on a background thread. */
    public static void rebuildCache(Context context) {
        new Thread(new ConversationReloadRunnable(context), "Conversation.rebuildCache").start();
    }

    static void reloadThreads(Context context) {
        // Only empties the map; objects already handed out stay usable, but the next from or get
        // for their id builds a new object.
        synchronized (sCache) {
            sCache.clear();
        }
    }

    /** Drops every cached thread; the next get loads it again from the store. */
    static void flushCache() {
        // Passing null is enough, since reloadThreads never uses its context.
        reloadThreads(null);
    }

    static void reloadCache(Context context) {
        loadConversations(context);
    }

    /**
     * The thread list's "mark read" of chosen threads, on a background thread: their messages
     * become read and seen, and the cached threads have no unread ones any more.
     */
    public static void deleteThreads(Context context, Collection<Long> threadIds) {
        new Thread(new DeleteThreadsRunnable(context, threadIds), "Conversation.deleteThreads").start();
    }

    static void removeThreads(Context context, Collection<Long> threadIds) {
        for (Long id : threadIds) {
            // One update per id through the thread's uri; only messages still unread or unseen are
            // written, so repeating it changes nothing.
            context.getContentResolver().update(ContentUris.withAppendedId(ALL_THREADS_URI, id), READ_VALUES,
                    "(read=0 OR seen=0)", null);
        }
    }

    static void removeThreadCache(Context context, Collection<Long> threadIds) {
        // Ids missing from the cache are skipped; their state is read fresh from the store when
        // next loaded.
        synchronized (sCache) {
            for (Long id : threadIds) {
                Conversation conv = sCache.get(id);
                if (conv != null) {
                    conv.setUnreadCount(0);
                }
            }
        }
    }

    public static void markAllConversationsAsRead(Context context) {
        // Both tables get the same values and clause. In the cache only the unread flag is
        // cleared, so each cached unreadCount keeps its old value. Notifications are refreshed
        // last.
        context.getContentResolver().update(GroupSourceIds.CONTENT_URI, READ_VALUES, "(read=0 OR seen=0)", null);
        context.getContentResolver().update(MmsContentUris.CONTENT_URI, READ_VALUES, "(read=0 OR seen=0)", null);
        synchronized (sCache) {
            for (Conversation conv : sCache.values()) {
                conv.setHasUnreadMessages(false);
            }
        }
        MessagingNotification.updateNotifications(context);
    }

    public long getThreadId() {
        return threadId;
    }

    public Uri getUri() {
        // Ids of 0 and below have no uri, which marks a thread that was never stored.
        return threadId <= 0 ? null : ContentUris.withAppendedId(ALL_THREADS_URI, threadId);
    }

    public int getMessageCount() {
        return messageCount;
    }

    public long getDate() {
        return date;
    }

    public String getSnippet() {
        return snippet;
    }

    /** A message of the thread holds more than text (an MMS with a picture, a sound...). */
    public boolean hasAttachment() {
        return hasAttachment;
    }

    /** The thread holds an unsent text (its draft). */
    public boolean hasDraft() {
        return hasDraft;
    }

    public synchronized boolean hasUnreadMessages() {
        return hasUnreadMessages;
    }

    synchronized void setHasUnreadMessages(boolean hasUnread) {
        hasUnreadMessages = hasUnread;
    }

    /** Marks the thread's messages read and seen in the background, once marking is not blocked. */
    public void markAsRead() {
        Uri messages = ContentUris.withAppendedId(ALL_THREADS_URI, threadId);
        new MarkAsReadTask(this, messages, messages).execute();
    }

    /**
     * Clearing the block wakes every thread waiting in prepareMarkAsRead; setting it makes later
     * calls to prepareMarkAsRead wait.
     */
    public synchronized void blockMarkAsRead(boolean block) {
        markAsReadBlocked = block;
        if (!block) {
            notifyAll();
        }
    }

    public void setMarkAsReadBlocked(boolean block) {
        blockMarkAsRead(block);
    }

    /** The SIM the thread's last text went out on; 0 once no default SMS SIM is set any more. */
    public synchronized void setLastUsedSimId(long simId) {
        lastUsedSimId = simId;
    }

    /** Waits while marking as read is blocked (a message of the thread is still being shown). */
    synchronized void prepareMarkAsRead() {
        // Loops because wait can return without a notify; an interrupt makes it return at once,
        // even while still blocked.
        while (markAsReadBlocked) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Once no SIM is chosen for SMS, the stored default SMS SIM is cleared rather than left
     * pointing at the old SIM.
     */
    public static void resetDefaultSmsSim(Context context) {
        // Both the settings key and the unset value come from SimConstants; with no key nothing is
        // written.
        String key = SimConstants.getSystemSettingString("SMS_SIM_SETTING");
        long unset = SimConstants.getSystemSettingLong("DEFAULT_SIM_NOT_SET");
        // A missing setting reads as unset, so a write happens only when a real value differs from
        // unset and no absent key is created.
        if (key != null && Settings.System.getLong(context.getContentResolver(), key, unset) != unset) {
            Settings.System.putLong(context.getContentResolver(), key, unset);
        }
    }

    /** Drops the cached threads, so none that has gone from the store stays. */
    public static void cleanup(Context context) {
        reloadThreads(context);
    }

    private RecipientList recipients;
    private boolean pinned;
    private boolean scheduled;
    private long dateToSendSms;

    /** A new thread takes the numbers it is written to; a stored thread keeps its own. */
    public synchronized void setRecipients(RecipientList list) {
        // Ignored once the thread has an id, so a stored thread's recipients are never replaced
        // here.
        if (threadId <= 0) {
            recipients = list;
        }
    }

    /**
     * The stored thread of exactly these recipients (created by the store when there is none),
     * for a thread that has no id yet.
     */
    public synchronized long ensureThreadId() {
        // A stored thread or one with no recipients is left alone, and its current id, possibly 0,
        // is returned.
        if (threadId <= 0 && recipients != null && !recipients.isEmpty()) {
            Uri.Builder uri = Uri.parse("content://com.baidu.lightos.mms-sms/threadID").buildUpon();
            for (String number : recipients.getNumbers()) {
                // Each number becomes a repeated recipient query parameter, in list order.
                uri.appendQueryParameter("recipient", number);
            }
            Cursor c = context.getContentResolver().query(uri.build(), new String[] { "_id" }, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        threadId = c.getLong(0);
                    }
                } finally {
                    c.close();
                }
            }
            // Only a positive id is cached; if the query fails, the thread stays at 0 and a later
            // call tries again.
            if (threadId > 0) {
                synchronized (sCache) {
                    sCache.put(threadId, this);
                }
            }
        }
        return threadId;
    }

    /** A timed text: the next send of the thread goes out at dateToSendSms. */
    public synchronized void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public synchronized boolean isScheduled() {
        return scheduled;
    }

    public synchronized void setDateToSendSms(long date) {
        dateToSendSms = date;
    }

    public synchronized long getDateToSendSms() {
        return dateToSendSms;
    }

    /** The thread's numbers, read from its canonical addresses once. */
    public synchronized RecipientList getRecipients() {
        // Filled once; later calls return the same list even if the store's recipients change.
        if (recipients == null) {
            recipients = new RecipientList();
            Cursor c = context.getContentResolver().query(ALL_THREADS_URI, new String[] { "recipient_ids" },
                    "_id = ?", new String[] { String.valueOf(threadId) }, null);
            String ids = null;
            if (c != null) {
                try {
                    ids = c.moveToFirst() ? c.getString(0) : null;
                } finally {
                    c.close();
                }
            }
            if (ids != null) {
                // recipient_ids holds space-separated ids, e.g. "3 7" gives ids 3 and 7, and each
                // id is resolved to its address by its own query.
                for (String id : ids.trim().split(" +")) {
                    Cursor a = context.getContentResolver().query(
                            Uri.parse("content://com.baidu.lightos.mms-sms/canonical-address/" + id),
                            new String[] { "address" }, null, null, null);
                    if (a != null) {
                        try {
                            if (a.moveToFirst()) {
                                // Entries come from the number cache without blocking, so names
                                // may fill in later; ids with no address row are skipped.
                                recipients.add(CallLogNumber.get(a.getString(0), false));
                            }
                        } finally {
                            a.close();
                        }
                    }
                }
            }
        }
        return recipients;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    public synchronized void setUnreadCount(Integer count) {
        unreadCount = count;
        // Keeps the unread flag in step with the count: 0 clears it, and any positive count sets
        // it.
        hasUnreadMessages = count > 0;
    }

    public synchronized boolean isPinned() {
        return pinned;
    }

    /** Pins the thread to the top of the list (true) or unpins it; the store keeps it as date_set_top. */
    public void markRead(boolean setTop) {
        // The flag changes at once, and the store is updated on a new thread through getUri, which
        // is null for a thread with no id.
        synchronized (this) {
            pinned = setTop;
        }
        new Thread(new SetTopUpdater(this, setTop, getUri()), "Conversation.setTop").start();
    }

    /** The threads of the list (those of type 0), pinned first, then newest first, with this class's columns. */
    public static void startThreadQuery(android.content.AsyncQueryHandler handler, int token) {
        // Cancelling first drops any pending query with this token, so only the newest result
        // reaches the handler.
        handler.cancelOperation(token);
        handler.startQuery(token, null, ALL_THREADS_URI, THREAD_PROJECTION, "type = 0", null, THREAD_ORDER);
    }

    /** The unread received messages (column thread_id), narrowed by the selection when given. */
    public static void startThreadQuery(android.content.AsyncQueryHandler handler, int token, String selection) {
        handler.cancelOperation(token);
        // A caller's selection is wrapped in parentheses so its ORs stay inside the read = 0
        // condition, e.g. "a OR b" gives read = 0 AND (a OR b).
        handler.startQuery(token, null, Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "inbox"),
                new String[] { "_id", "thread_id" }, selection == null ? "read = 0" : "read = 0 AND (" + selection + ")",
                null, null);
    }

    /** The notification threads (type 1), pinned first, then newest first, with this class's columns. */
    public static void startLockedQuery(android.content.AsyncQueryHandler handler, int token, String selection) {
        handler.cancelOperation(token);
        handler.startQuery(token, null, ALL_THREADS_URI, THREAD_PROJECTION,
                selection == null ? "type = 1" : "type = 1 AND (" + selection + ")", null, THREAD_ORDER);
    }

    /**
     * One row summing up the notification threads: their count, the unread ones, the newest date,
     * its address and snippet with the snippet's charset.
     */
    public static void startSummaryQuery(android.content.AsyncQueryHandler handler, int token) {
        handler.cancelOperation(token);
        // Aggregates over the type-1 rows give a single row; SUM(read = 0) counts the threads
        // whose read flag is 0.
        handler.startQuery(token, null, ALL_THREADS_URI, new String[] { "COUNT(*)", "SUM(read = 0)", "MAX(date)",
                "(SELECT address FROM canonical_addresses WHERE _id = recipient_ids)", "snippet", "snippet_cs" },
                "type = 1", null, null);
    }

    /** Asks whether the threads (all when null) hold locked messages; the cookie is the collection. */
    public static void startDelete(android.content.AsyncQueryHandler handler, Collection<Long> threadIds, int token,
            boolean deleteAll) {
        handler.cancelOperation(token);
        // Builds locked = 1 AND thread_id IN (?,?,...) with one placeholder per id, e.g. ids 5 and
        // 9 give IN (?,?) with args "5","9"; null ids match every locked message.
        StringBuilder where = new StringBuilder("locked = 1");
        String[] args = null;
        if (threadIds != null) {
            args = new String[threadIds.size()];
            where.append(" AND thread_id IN (");
            int i = 0;
            for (Long id : threadIds) {
                where.append(i == 0 ? "?" : ",?");
                args[i++] = String.valueOf(id);
            }
            where.append(")");
        }
        // The id collection goes as the cookie, so the handler's result tells which threads were
        // asked about.
        handler.startQuery(token, threadIds, GroupSourceIds.CONTENT_URI, new String[] { "_id" }, where.toString(),
                args, null);
    }

    /** Asks whether the thread holds locked messages; the cookie is a list holding the thread id. */
    public static void startQueryHaveLockedMessages(android.content.AsyncQueryHandler handler, long threadId,
            int token) {
        // Reuses startDelete's query with a one-element list, so the handler gets the same cookie
        // form for one thread as for many.
        ArrayList<Long> threadIds = new ArrayList<Long>();
        threadIds.add(threadId);
        startDelete(handler, threadIds, token, false);
    }

    /** Drops the threads no message refers to any more (the store removes them as it deletes). */
    public static void deleteObsoleteThreads(android.content.AsyncQueryHandler handler, int token) {
        handler.startDelete(token, null, ALL_THREADS_URI, "_id < 0", null);
    }

    /** Every message counts as seen, so none is announced again. */
    public static void markAllSeen(Context context) {
        ContentValues values = new ContentValues(1);
        values.put("seen", 1);
        // Only rows still unseen are written; read is left as it is.
        context.getContentResolver().update(GroupSourceIds.CONTENT_URI, values, "seen = 0", null);
    }

    /** The shared storage that holds message attachments is mounted. */
    public static boolean isStorageReady() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }
}
