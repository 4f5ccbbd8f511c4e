package com.android.contacts;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;

/**
 * Puts contact photos into the list rows: the photo stored in the data row photoId of the app's
 * contacts provider, or the default picture for the theme when there is none. Decoded photos are
 * kept in a small cache; while paused (a fling), uncached photos wait with the default picture.
 */
public class PhotoManager {
    private static PhotoManager sInstance;

    private final Context mContext;
    private final LruCache<Long, Bitmap> mCache = new LruCache<Long, Bitmap>(64);
    private boolean mPaused;

    private PhotoManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PhotoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PhotoManager(context);
        }
        return sInstance;
    }

    public void loadPhoto(ImageView view, long photoId, boolean darkTheme, Context context, long contactId) {
        Bitmap photo = photoId > 0 ? mCache.get(photoId) : null;
        if (photo == null && photoId > 0 && !mPaused) {
            photo = decodePhoto(photoId);
            if (photo != null) {
                mCache.put(photoId, photo);
            }
        }
        if (photo != null) {
            view.setImageBitmap(photo);
        } else {
            view.setImageResource(darkTheme ? R.drawable.ic_contact_picture_holo_dark
                    : R.drawable.ic_contact_picture_holo_light);
        }
    }

    public void loadThumbnail(ImageView view, long photoId, boolean darkTheme, Context context, long contactId) {
        loadPhoto(view, photoId, darkTheme, context, contactId);
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    private Bitmap decodePhoto(long photoId) {
        Cursor c = mContext.getContentResolver().query(ContentUris.withAppendedId(ContactDataUris.CONTENT_URI, photoId),
                new String[] { "data15" }, null, null, null);
        if (c == null) {
            return null;
        }
        try {
            byte[] data = c.moveToFirst() ? c.getBlob(0) : null;
            return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        } finally {
            c.close();
        }
    }
}
