/*
 * Builds a message part by reading every byte behind a uri at construction, so the part holds its
 * content in memory and not just the uri. The content type is settled in order: the caller's type,
 * then the content resolver's, then the fallback given. The source name is the uri's last path
 * segment.
 */
package com.android.mms.attachment;

import android.content.Context;
import android.net.Uri;

import com.google.android.mms.MmsException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A part whose bytes are read from a content or file uri. Its type is the given one, else what the
 * resolver reports, else the default type.
 */
public class UriModel extends MediaModel {
    protected final Uri uri;

    public UriModel(Context context, Uri uri) throws MmsException {
        this(context, uri, null, "application/octet-stream");
    }

    public UriModel(Context context, Uri uri, String contentType, String defaultType) throws MmsException {
        // The bytes are read inside the super call, before the type is settled, so an unreadable
        // uri fails construction with MmsException and no part is created.
        super(context, "ref", contentType, uri.getLastPathSegment(), read(context, uri), null);
        this.uri = uri;
        if (this.contentType == null) {
            this.contentType = context.getContentResolver().getType(uri);
        }
        if (this.contentType == null) {
            this.contentType = defaultType;
        }
    }

    public Uri getUri() {
        return uri;
    }

    private static byte[] read(Context context, Uri uri) throws MmsException {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new MmsException("Cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new MmsException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
