/*
 * Holds one message part's tag, content type, source name and bytes, and passes change notices to
 * an optional listener given at construction. Only context, tag and listener are final, so
 * subclasses may replace contentType, src and data after the super constructor runs.
 */
package com.android.mms.attachment;

import android.content.Context;

/** One part of a message: its tag ("text", "ref", ...), content type, source name and bytes. */
public class MediaModel {
    protected final Context context;
    protected final String tag;
    protected String contentType;
    protected String src;
    protected byte[] data;
    private final AttachmentListener listener;

    public MediaModel(Context context, String tag, String contentType, String src, byte[] data,
            AttachmentListener listener) {
        this.context = context;
        this.tag = tag;
        this.contentType = contentType;
        this.src = src;
        this.data = data;
        this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSrc() {
        return src;
    }

    public byte[] getBytes() {
        return data;
    }

    /**
     * Does nothing when no listener was given; dataChanged is passed through as is, so the
     * listener can tell a change of bytes from other changes.
     */
    protected void notifyChanged(boolean dataChanged) {
        if (listener != null) {
            listener.onModelChanged(this, dataChanged);
        }
    }
}
