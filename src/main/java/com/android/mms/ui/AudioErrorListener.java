/*
 * Passes any MediaPlayer error to the attachment view's onPlaybackError, ignoring the error codes,
 * and returns true so the player treats the error as handled.
 */
package com.android.mms.ui;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final AudioAttachmentView attachmentView;

    AudioErrorListener(AudioAttachmentView view) {
        this.attachmentView = view;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        attachmentView.onPlaybackError();
        return true;
    }
}
