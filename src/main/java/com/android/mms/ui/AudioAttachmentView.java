/*
 * Implements the slide contract for sound only: every picture, video and text call is a no-op.
 * setAudio only remembers the URI and shows the name. The player is created lazily on the first
 * startAudio and released by stopAudio, which the completion and error paths also reach. The
 * player, the URI and the playing flag are shared state, guarded by synchronizing the audio
 * methods. Pause keeps the player, so a later start resumes instead of building a new one.
 */
package com.android.mms.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.Map;

/**
 * The audio part of a message: shows the sound's name and plays it. A sound that cannot be played
 * shows an error line instead.
 */
public class AudioAttachmentView extends LinearLayout implements AttachmentView {
    private TextView nameView;
    private TextView errorView;
    /**
     * Null until the first start and again after every stop. While non-null it holds player
     * resources that only stopAudio releases.
     */
    private MediaPlayer player;
    private Uri audioUri;
    /**
     * True only between a start and the next pause, stop or error. It makes a repeated start a
     * no-op and gates seek and pause.
     */
    private boolean playing;

    public AudioAttachmentView(Context context) {
        super(context);
    }

    public AudioAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so for an instance built in code these stay
        // null and every use checks for null.
        nameView = (TextView) findViewById(R.id.audio_name);
        errorView = (TextView) findViewById(R.id.audio_error_msg);
    }

    /**
     * A finished sound is stopped and released, so the next start plays from the beginning with a
     * fresh player.
     */
    void onPlaybackCompleted() {
        stopAudio();
    }

    void onPlaybackError() {
        if (errorView != null) {
            // The error line stays visible until reset hides it.
            errorView.setText(R.string.cannot_play_audio);
            errorView.setVisibility(View.VISIBLE);
        }
        stopAudio();
    }

    public synchronized void startAudio() {
        // Already playing, or no sound set: nothing to do.
        if (playing || audioUri == null) {
            return;
        }
        // A kept player (after a pause) resumes where it stopped instead of being recreated.
        if (player != null) {
            playing = true;
            player.start();
            return;
        }
        player = MediaPlayer.create(getContext(), audioUri);
        // create returns null when the sound can't be prepared; that path shows the error line.
        if (player == null) {
            onPlaybackError();
            return;
        }
        player.setOnCompletionListener(new AudioCompletionListener(this));
        player.setOnErrorListener(new AudioErrorListener(this));
        playing = true;
        player.start();
    }

    public synchronized void stopAudio() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playing = false;
    }

    public synchronized void pauseAudio() {
        if (player != null && playing) {
            player.pause();
        }
        // The flag is cleared whatever the state, so the next startAudio resumes the kept player.
        playing = false;
    }

    public synchronized void seekAudio(int position) {
        // Seeking only works while playing; a seek on a paused player is dropped.
        if (player != null && playing) {
            player.seekTo(position);
        }
    }

    public synchronized void setAudio(Uri uri, String name, Map<String, ?> extras) {
        // A new URI doesn't replace a player that already exists: the new sound plays only after a
        // stop or reset has released the old one.
        audioUri = uri;
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void reset() {
        // Releases any player and hides an earlier error line, leaving the view ready for a new
        // sound.
        stopAudio();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void setVisibility(boolean visible) {
        // Overloads View.setVisibility(int): true means VISIBLE, false means GONE.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImage(String name, Bitmap bitmap) {
    }

    public void setImageRegionFit(String fit) {
    }

    public void setImageVisibility(boolean visible) {
    }

    public void setVideo(String name, Bitmap bitmap, Uri uri) {
    }

    public void setVideoThumbnail(String name, Bitmap bitmap) {
    }

    public void setVideoVisibility(boolean visible) {
    }

    public void startVideo() {
    }

    public void stopVideo() {
    }

    public void pauseVideo() {
    }

    public void seekVideo(int position) {
    }

    public void setText(String name, String text) {
    }

    public void setTextVisibility(boolean visible) {
    }
}
