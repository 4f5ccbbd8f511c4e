/*
 * Forwards a MediaPlayer's playback-finished callback to the attachment view it was built with,
 * through that view's onPlaybackCompleted.
 */
package com.android.mms.ui;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioAttachmentView attachmentView;

    AudioCompletionListener(AudioAttachmentView view) {
        this.attachmentView = view;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        attachmentView.onPlaybackCompleted();
    }
}
