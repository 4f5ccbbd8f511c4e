/*
 * Callback contract through which a message part reports that its content changed.
 */
package com.android.mms.attachment;

/** Told when an attachment's content changes. */
public interface AttachmentListener {
    void onModelChanged(MediaModel model, boolean dataChanged);
}
