/*
 * What a presenter needs of a slide view beyond reset: put in the image and the text, and give the
 * rectangle each one occupies as left, top, width and height.
 */
package com.android.mms.ui;

import android.graphics.Bitmap;

/** A view of one slide: its image and its text, each in its region. */
public interface SlideViewer extends SlideshowViewer {
    void setImage(String name, Bitmap bitmap);

    void setImageRegion(int left, int top, int width, int height);

    void setText(String name, String text);

    void setTextRegion(int left, int top, int width, int height);
}
