/*
 * Background thread that resolves queued photo requests in batches. Each load message makes it
 * copy the manager's uncached requests into its two sets. It looks up all numbers in one query
 * against the lookup table and opens each Uri as a stream, and every result, whether a photo or a
 * flag, goes into the manager's cache. It then sends message 2 to the manager's handler, which
 * renders the views whose keys are now cached. The sets and the query builder are used only from
 * this thread's handler.
 */
package com.baidu.contacts.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tordarex.lite.yellow.T9LookupUris;
import com.tordarex.lite.yellow.mode.RawYellowPageItem;
import com.google.common.collect.Sets;
import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Set;

class YellowPhotoLoader extends HandlerThread implements Handler.Callback {
    private Handler handler;
    final YellowPhotoManager owner;
    private final StringBuilder queryBuilder = new StringBuilder();
    private final ContentResolver resolver;
    /**
     * Numbers still without a result in the current batch. Entries are removed as photos are
     * found, so whatever is left afterwards gets a negative flag.
     */
    private final Set<String> pendingNumbers = Sets.newHashSet();
    private final Set<Uri> pendingUris = Sets.newHashSet();

    public YellowPhotoLoader(YellowPhotoManager yellowPhotoManager, ContentResolver contentResolver) {
        super("YellowPhotoLoader");
        this.owner = yellowPhotoManager;
        this.resolver = contentResolver;
    }

    /**
     * Refills both sets from the manager's pending requests, then runs the batch.
     */
    private void drainPending() {
        YellowPhotoManager.collectPending(owner, pendingNumbers, pendingUris);
        queryAndLoad();
    }

    private void queryAndLoad() {
        if (!pendingNumbers.isEmpty()) {
            queryBuilder.setLength(0);
            // For numbers 123 and 456 this builds number IN('123','456'), with each value escaped
            // as an SQL string literal.
            queryBuilder.append("number IN(");
            int i = 0;
            for (String number : pendingNumbers) {
                if (i != 0) {
                    queryBuilder.append(',');
                }
                DatabaseUtils.appendEscapedSQLString(queryBuilder, number);
                i++;
            }
            queryBuilder.append(')');
            Cursor cursor = null;
            try {
                // Columns are read by index in projection order: number, thumbnail, name, content.
                cursor = resolver.query(T9LookupUris.T9_LOOKUP_URI, YellowPhotoManager.projection, queryBuilder.toString(), null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String phone = cursor.getString(0);
                        String thumbnail = cursor.getString(1);
                        String name = cursor.getString(2);
                        String content = cursor.getString(3);
                        // When the JSON content parses to an item, its name replaces the name
                        // column.
                        RawYellowPageItem rawYellowPageItem = new Gson().fromJson(content, RawYellowPageItem.class);
                        if (rawYellowPageItem != null) {
                            name = rawYellowPageItem.getName();
                        }
                        // An empty thumbnail gives no Uri, so that number stays pending and is
                        // flagged false below.
                        Uri thumbnailUri = owner.buildThumbnailUri(thumbnail);
                        try {
                            InputStream inputStream = thumbnailUri != null ? resolver.openInputStream(thumbnailUri) : null;
                            if (inputStream != null) {
                                YellowPhotoManager.putHolder(owner, phone, owner.readAll(inputStream), name);
                                // Removing the number keeps it out of the negative-flag pass that
                                // follows.
                                pendingNumbers.remove(phone);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Numbers left without a photo are cached as not yellow.
            for (String number : pendingNumbers) {
                YellowPhotoManager.putFlag(owner, number, false);
            }
        }
        if (pendingUris != null) {
            for (Uri uri : pendingUris) {
                try {
                    // A Uri that yields no stream or cannot be found is flagged true with no
                    // bytes, which the manager shows with its fixed drawable rather than the
                    // request's placeholder.
                    InputStream inputStream = resolver.openInputStream(uri);
                    byte[] bytes = inputStream != null ? owner.readAll(inputStream) : null;
                    if (bytes != null) {
                        // The cached name is the Uri's last path segment.
                        YellowPhotoManager.putHolder(owner, uri, bytes, uri.getLastPathSegment());
                    } else {
                        YellowPhotoManager.putFlag(owner, uri, true);
                    }
                } catch (FileNotFoundException e2) {
                    YellowPhotoManager.putFlag(owner, uri, true);
                    e2.printStackTrace();
                }
            }
        }
        // collectPending clears both sets at the start of the next drain anyway.
        pendingUris.clear();
        // Message 2 makes the manager run processPending on its own handler's thread.
        owner.handler.sendEmptyMessage(2);
    }

    /**
     * getLooper returns a looper only once the thread has started, so this must run after start.
     */
    public void ensureHandler() {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }
    }

    /**
     * Called through the manager's message 1. Each call queues a separate drain, and each drain
     * re-reads the pending requests.
     */
    public void requestLoad() {
        ensureHandler();
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1 does work, yet every message is reported as handled.
        switch (msg.what) {
            case 1:
                drainPending();
                break;
        }
        return true;
    }
}
