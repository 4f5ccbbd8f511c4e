/*
 * An immutable rectangle with an id, built by Slideshow from SMIL region attributes already turned
 * into pixels.
 */
package com.android.mms.model;

/** A named area of a slide, as a SMIL region gives it: its place and size in pixels. */
public class RegionModel {
    /**
     * Slideshow keeps a region only when this is "Image" or "Text"; other ids are read and
     * dropped.
     */
    private final String mId;
    private final int mLeft;
    private final int mTop;
    private final int mWidth;
    private final int mHeight;

    public RegionModel(String id, int left, int top, int width, int height) {
        mId = id;
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }

    public String getId() {
        return mId;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
