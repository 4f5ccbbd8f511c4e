/*
 * Background-priority looper thread that carries out the manager's slow work: dispatch runs,
 * clearing photo rows, loading avatar files for waiting views and reacting to font changes. Each
 * public request creates the handler on this thread's looper if needed, removes any queued message
 * of the same kind and posts a new one. Bursts therefore collapse into a single run, and all this
 * work executes in order on one thread. Results reach the UI only through the manager's cache and
 * its scheduleUpdateViews refresh.
 */
package com.baidu.contacts.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.provider.ContactsContract.Data;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;

import com.tordarex.lite.provider.ContactDataUris;

import java.io.File;
import java.util.ArrayList;

class PhotoWorkerThread extends HandlerThread implements Handler.Callback {

    private static final String TAG = "BaiduAutoPhotoManager";

    private static final int MESSAGE_DECODE_START = 0;
    private static final int MESSAGE_DECODE_CLEARING = 1;
    private static final int MESSAGE_REQUEST_LOAD_PENDING = 2;
    private static final int MESSAGE_FONT_CHANGED = 3;

    private Handler handler;
    private ArrayList<Long> pendingIds = new ArrayList<Long>();
    final ContactPhotoManager manager;


    public PhotoWorkerThread(ContactPhotoManager instance, String name) {
        super("AggregationSuggestions", Process.THREAD_PRIORITY_BACKGROUND);
        this.manager = instance;
    }

    public void checkFontsChanged() {
        Log.d(TAG, "entering checkFontsChanged");
        ensureHandler();
        handler.removeMessages(MESSAGE_FONT_CHANGED);
        handler.sendEmptyMessage(MESSAGE_FONT_CHANGED);
    }

    public void loadPendingPhotos() {
        boolean shouldStore = false;
        // Decodes the file of each waiting contact into the cache, even if it is already cached.
        // Views are left in pendingViews for refreshPendingViews to remove.
        for (ImageView target : manager.pendingViews.keySet()) {
            Long contactID = manager.pendingViews.get(target);
            long contactId = -1L;
            if (contactID != null) {
                contactId = contactID;
            }
            if (contactId != -1L) {
                File dataRoot = new File(manager.context.getFilesDir().
                        getAbsolutePath() + "/photo");
                File file = new File(dataRoot.getAbsolutePath(), String.valueOf(contactId));
                if (file.exists()) {
                    Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (photo != null) {
                        manager.photoCache.put(contactId, photo);
                    }
                } else {
                    // Any number of missing files leads to a single dispatch request after the
                    // loop.
                    shouldStore = true;
                }
            }
        }
        if (shouldStore) {
            manager.scheduleStore(0);
        }
        // Always requests a refresh, which on the main thread swaps in whatever is now cached.
        manager.scheduleUpdateViews();
    }

    public void clearPhotoDb() {
        Log.d(TAG, "entering clearingPhotoFromDB");
        ensureHandler();
        handler.removeMessages(MESSAGE_DECODE_CLEARING);
        handler.sendEmptyMessage(MESSAGE_DECODE_CLEARING);
    }

    public void persistPhotos() {
        Log.d(TAG, "entering persistentPhotoToDB");
        ensureHandler();
        handler.removeMessages(MESSAGE_DECODE_START);
        handler.sendEmptyMessage(MESSAGE_DECODE_START);
    }

    public void ensureHandler() {
        if (handler == null) {
            // getLooper returns null unless the thread has been started, so start must come before
            // the first request.
            handler = new Handler(getLooper(), this);
        }
    }


    public void requestLoadPending() {
        ensureHandler();
        handler.removeMessages(MESSAGE_REQUEST_LOAD_PENDING);
        handler.sendEmptyMessage(MESSAGE_REQUEST_LOAD_PENDING);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_DECODE_START:
                manager.autoDispatchPhotos();
                // Clearing the flag only after the run means contact changes reported during the
                // run start no new run.
                manager.storeScheduled = false;
                break;
            case MESSAGE_DECODE_CLEARING:
                // Deletes photo rows whose DATA13 is set and DATA12 is null; the MIME type is
                // passed as a bound argument.
                StringBuffer where = new StringBuffer();
                where.append(Data.MIMETYPE)
                        .append("=? AND ")
                        .append(Data.DATA13)
                        .append(" IS NOT NULL AND ")
                        .append(Data.DATA12).append(" IS NULL ");
                String selectionArgs[] = {"vnd.android.cursor.item/photo"};
                try {
                    manager.context.getContentResolver()
                            .delete(ContactDataUris.CONTENT_URI,
                                    where.toString(), selectionArgs);
                } catch (Exception e) {
                    Log.e(TAG, "MESSAGE_CLEARING_PHOTO_BEGIN exception : " , e);
                }
                break;

            case MESSAGE_REQUEST_LOAD_PENDING:
                loadPendingPhotos();
                break;
            case MESSAGE_FONT_CHANGED:
                // A missing setting reads as -1 and is handled like 1, so the first check with no
                // setting stored regenerates everything.
                int themeFontsChanged = Settings.System.getInt(manager.context.
                        getContentResolver(), "theme_fonts_changed", -1);
                if (themeFontsChanged == 1 ||
                        themeFontsChanged == -1) {
                    Log.d(TAG, "need changed photo fonts");
                    File dataRoot = new File(manager.context.getFilesDir().getAbsolutePath() +
                            "/photo");
                    try {
                        if (dataRoot.exists()) {
                            // Only the files are deleted and the preference entries stay, so the
                            // next dispatch finds a matching abbreviation with no file and redraws
                            // it in the current font.
                            File files[] = dataRoot.listFiles();
                            for (int i = 0; i < files.length; i++) {
                                if (!files[i].delete()) {
                                    Log.d(TAG, "delete failed:" + files[i].getAbsolutePath());
                                }
                            }
                            // Dropping cached bitmaps and pending views keeps avatars in the old
                            // font from being shown again.
                            manager.clearCaches();
                        }
                        // Resets the flag so later checks do nothing until it is set to 1 again; a
                        // failure is only logged.
                        Settings.System.putInt(manager.context.getContentResolver(),
                                "theme_fonts_changed", 0);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }


}
