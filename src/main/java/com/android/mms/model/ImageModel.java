/*
 * Wraps an image part for a slide: the media base gets the "img" tag, type and source, and this
 * class keeps the uri where the data is stored.
 */
package com.android.mms.model;

import android.content.Context;
import android.net.Uri;

import com.android.mms.attachment.MediaModel;

/** The image of a slide: a part of the message, read from where the message store keeps it. */
public class ImageModel extends MediaModel {
    private final Uri mUri;

    public ImageModel(Context context, String contentType, String src, Uri uri) {
        super(context, "img", contentType, src, null, null);
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }
}
