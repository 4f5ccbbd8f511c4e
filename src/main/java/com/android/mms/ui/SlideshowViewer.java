package com.android.mms.ui;

/** A view that a slideshow presenter shows slides on. */
public interface SlideshowViewer {
    /** Takes away what the slide before showed. */
    void reset();
}
