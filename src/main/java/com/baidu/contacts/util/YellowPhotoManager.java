/*
 * Shows round photos and names for phone numbers or content Uris in image and text views, backed
 * by an LRU cache that a background loader fills. A request checks the cache first. On a miss it
 * shows the placeholder, records the view in the pending maps and posts message 1, which starts
 * the loader and asks it to load. The loader caches a holder for each key and posts message 2,
 * which renders every pending view whose key is now cached and schedules again while any remain.
 * Pending work is keyed by ImageView, so a newer request for the same view replaces the older one.
 */
package com.baidu.contacts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.yellow.ThumbnailUris;
import com.tordarex.lite.yellow.YellowInfoHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class YellowPhotoManager implements Handler.Callback {
    private static boolean debug = false;
    private static YellowPhotoManager instance;
    private static final String[] EMPTY_STRINGS = {};
    /**
     * The loader reads these columns by index 0 to 3, so their order matters.
     */
    static final String[] projection = {
        "number",
        "thumbnail",
        "name",
        "content"
    };
    private YellowPhotoLoader loader;
    /**
     * Set while a message 1 is queued, so repeated misses post it only once. It is cleared when
     * that message is handled.
     */
    private boolean loadScheduled;
    /**
     * Bound to the looper of the thread that constructs the manager; the loader posts message 2
     * here.
     */
    final Handler handler = new Handler(this);
    private final Context context;
    private final LruCache<Object, PhotoHolder> cache;
    /**
     * Also read from the loader thread through collectPending.
     */
    private final ConcurrentHashMap<ImageView,PhotoRequest> pendingRequests = new ConcurrentHashMap();
    /** TextView of each pending ImageView; used on the main thread only. */
    private final HashMap<ImageView, TextView> pendingTextViews = new HashMap<ImageView, TextView>();

    public static YellowPhotoManager getInstance() {
        if (instance == null) {
            instance = new YellowPhotoManager(ContactsApplication.getInstance().getContext());
        }
        return instance;
    }

    /**
     * These static bridges let the loader reach the private instance methods.
     */
    static void putFlag(YellowPhotoManager manager, Object key, boolean yellow) {
        manager.putFlag(key, yellow);
    }

    static void putHolder(YellowPhotoManager manager, Object key, byte[] bytes, String name) {
        manager.putHolder(key, bytes, name);
    }

    static void collectPending(YellowPhotoManager manager, Set<String> numbers, Set<Uri> uris) {
        manager.collectPending(numbers, uris);
    }

    public YellowPhotoManager(Context context) {
        this.context = context;
        // Holds 500 holders, because the cache counts each entry as one.
        this.cache = new YellowPhotoCache(this, 500);
    }

    /**
     * When the holder is not cached yet, the view shows its placeholder now and is queued. Its
     * TextView is kept with its ImageView so a later pass can fill in the name.
     */
    private void displayRequest(TextView textView, ImageView imageView, PhotoRequest request) {
        // A hit, including a cached flag, settles the view and drops any older pending request for
        // it.
        if (applyHolder(textView, imageView, request)) {
            pendingTextViews.remove(imageView);
            pendingRequests.remove(imageView);
        } else {
            pendingTextViews.put(imageView, textView);
            pendingRequests.put(imageView, request);
            scheduleUpdate();
        }
    }

    /**
     * Reuses the soft-referenced bitmap while it is still alive; otherwise it decodes and rounds
     * the bytes. Empty bytes or an out-of-memory error set no new bitmap.
     */
    private static void decodeBitmap(PhotoHolder holder) {
        byte[] bytes = holder.bytes;
        if (bytes == null || bytes.length == 0) {
            return;
        }
        if (holder.softBitmap != null) {
            holder.bitmap = holder.softBitmap.get();
            if (holder.bitmap != null) {
                return;
            }
        }
        try {
            Bitmap bitmap = ContactPhotoManager.toRoundBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null));
            holder.bitmap = bitmap;
            // The strong field is cleared after each render, so this soft reference is what lets a
            // later render skip decoding.
            holder.softBitmap = new SoftReference(bitmap);
        } catch (OutOfMemoryError e) {
        }
    }

    private void putFlag(Object key, boolean yellow) {
        // A flag holder has no bytes: false means there is no photo, and true means the fixed
        // drawable is shown.
        PhotoHolder holder = new PhotoHolder(yellow);
        cache.put(key, holder);
    }

    private void putHolder(Object key, byte[] bytes, String name) {
        PhotoHolder holder = new PhotoHolder(name, bytes);
        // Decoding on the loader thread lets the main-thread render usually reuse the bitmap
        // through its soft reference.
        decodeBitmap(holder);
        cache.put(key, holder);
    }

    /**
     * Only requests whose key is still missing are collected, so cached keys, including flags, are
     * not queried again. The sets merge keys shared by several views.
     */
    private void collectPending(Set<String> numbers, Set<Uri> uris) {
        numbers.clear();
        uris.clear();
        for (PhotoRequest request : pendingRequests.values()) {
            if (cache.get(request.getKey()) == null) {
                if (request.hasUri()) {
                    uris.add(request.uri);
                } else {
                    numbers.add(request.text);
                }
            }
        }
    }

    /**
     * Each pending request gets the name in the TextView stored with its ImageView.
     */
    private boolean renderIfCached(ImageView imageView, PhotoRequest request) {
        // A view stored with a null TextView passes null, which setTextOrDefault ignores.
        boolean done = applyHolder(pendingTextViews.get(imageView), imageView, request);
        if (done) {
            pendingTextViews.remove(imageView);
        }
        return done;
    }

    /** Returns true when the request is settled and no longer needs loading. */
    private boolean applyHolder(TextView textView, ImageView imageView, PhotoRequest request) {
        // A miss returns false, so the view stays queued. A false flag shows the request's
        // placeholder, a true flag without bytes shows the fixed drawable, and bytes are decoded
        // and shown with the cached name.
        PhotoHolder holder = cache.get(request.getKey());
        if (holder == null) {
            if (debug) {
                Object key = request.getKey();
                Log.i("YellowPhotoManager", "holder not cached, key = " + key);
            }
            request.applyPlaceholder(imageView);
            request.setTextOrDefault(textView, "");
            return false;
        } else if (!holder.yellow) {
            if (debug) {
                Object key = request.getKey();
                Log.i("YellowPhotoManager", "holder is not yellow, key = " + key);
            }
            request.applyPlaceholder(imageView);
            request.setTextOrDefault(textView, "");
            return true;
        } else if (holder.bytes == null) {
            if (debug) {
                Object key = request.getKey();
                Log.i("YellowPhotoManager", "holder.bytes is null, key = " + key);
            }
            request.showPlaceholder(imageView);
            request.setTextOrDefault(textView, "");
            return true;
        } else {
            decodeBitmap(holder);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundDrawable(null);
            imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), holder.bitmap));
            request.setTextOrDefault(textView, holder.name);
            // Only the strong reference is dropped. The soft reference keeps the bitmap reusable
            // until memory runs short.
            holder.bitmap = null;
            return true;
        }
    }

    private void scheduleUpdate() {
        if (!loadScheduled) {
            loadScheduled = true;
            handler.sendEmptyMessage(1);
        }
    }

    private void processPending() {
        // The concurrent map's iterator supports remove, so settled views can be dropped while
        // looping.
        Iterator<ImageView> keys = pendingRequests.keySet().iterator();
        while (keys.hasNext()) {
            ImageView key = keys.next();
            PhotoRequest value = pendingRequests.get(key);
            if (renderIfCached(key, value)) {
                keys.remove();
            }
        }
        // Drops the strong bitmap of every cached holder, so only soft references keep decoded
        // images alive.
        clearBitmaps();
        if (debug) {
            logPendingSize();
        }
        // A view can still be missing if, for example, it was queued after the loader collected
        // its batch; it then triggers another load.
        if (!pendingRequests.isEmpty()) {
            scheduleUpdate();
        }
    }

    private void logPendingSize() {
        StringBuilder sb = new StringBuilder("photo: size of pending requests = ");
        int size = pendingRequests.size();
        LightLog.log("YellowPhotoManager", sb.append(size).toString());
        for (ImageView view : pendingRequests.keySet()) {
            PhotoRequest request = pendingRequests.get(view);
        }
    }

    private void clearBitmaps() {
        for (PhotoHolder holder : cache.snapshot().values()) {
            holder.bitmap = null;
        }
    }

    public Uri buildThumbnailUri(String thumbnail) {
        // An empty thumbnail gives null, which the loader treats as no photo.
        if (TextUtils.isEmpty(thumbnail)) {
            return null;
        }
        return ThumbnailUris.THUMBNAIL_URI.buildUpon().appendQueryParameter("thumbnail", thumbnail).build();
    }

    public void setImage(ImageView imageView, Uri uri, int placeholderRes) {
        if (uri != null) {
            displayRequest(null, imageView, PhotoRequest.forUri(uri, placeholderRes));
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    public void setNumberImage(ImageView imageView, String number, int placeholderRes) {
        // The key is the digits extracted by YellowInfoHelper. An empty number gives an empty key
        // and so the plain placeholder.
        setImageByKey(null, imageView, TextUtils.isEmpty(number) ? "" : YellowInfoHelper.extractDigits(number), placeholderRes);
    }

    public void setImageByKey(TextView textView, ImageView imageView, String key, int placeholderRes) {
        if (TextUtils.isEmpty(key)) {
            imageView.setImageResource(placeholderRes);
        } else {
            displayRequest(textView, imageView, PhotoRequest.forText(key, placeholderRes));
        }
    }

    /** Reads the stream fully and closes it; on a read error returns what was read so far. */
    public byte[] readAll(InputStream inputStream) {
        // Copies in 1024-byte chunks. An empty stream gives an empty array, not null.
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null comes back only if the output stream was never created.
        return byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : null;
    }

    public Uri buildNumberUri(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        // Builds the same thumbnail Uri as buildThumbnailUri, but with a number parameter.
        return ThumbnailUris.THUMBNAIL_URI.buildUpon().appendQueryParameter("number", number).build();
    }

    public void startLoader() {
        // Each manager creates and starts one loader thread, before any handler is made on it.
        if (loader == null) {
            loader = new YellowPhotoLoader(this, context.getContentResolver());
            loader.start();
        }
    }

    public void clearCache() {
        // With the pending maps cleared, a load in flight only fills the cache and renders
        // nothing.
        pendingRequests.clear();
        pendingTextViews.clear();
        cache.evictAll();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1:
                // Cleared first so that misses during this load can schedule the next round.
                loadScheduled = false;
                startLoader();
                loader.requestLoad();
                break;
            case 2:
                processPending();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
