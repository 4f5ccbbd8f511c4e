/*
 * The contract a slide view fulfils, so one caller can drive picture, video, audio and text the
 * same way. Each medium has a setter and a visibility switch. Video and audio also have start,
 * stop, pause and seek calls, and reset returns the view to empty.
 */
package com.android.mms.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Map;

/** A view that shows one slide of a message: its image, video, audio and text. */
public interface AttachmentView {
    void reset();

    void setVisibility(boolean visible);

    void setImage(String name, Bitmap bitmap);

    void setImageRegionFit(String fit);

    void setImageVisibility(boolean visible);

    void setVideo(String name, Bitmap bitmap, Uri uri);

    void setVideoThumbnail(String name, Bitmap bitmap);

    void setVideoVisibility(boolean visible);

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void seekVideo(int position);

    void setAudio(Uri uri, String name, Map<String, ?> extras);

    void startAudio();

    void stopAudio();

    void pauseAudio();

    void seekAudio(int position);

    void setText(String name, String text);

    void setTextVisibility(boolean visible);
}
