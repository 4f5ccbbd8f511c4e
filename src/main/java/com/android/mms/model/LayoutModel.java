/*
 * Holds the image and text regions a slideshow read and tells which of them is drawn above the
 * other.
 */
package com.android.mms.model;

/**
 * Where the slides of a slideshow put their image and their text; either region may be missing.
 * The top region is the one of the two that starts higher, the bottom one the other.
 */
public class LayoutModel {
    private final RegionModel mImageRegion;
    private final RegionModel mTextRegion;

    public LayoutModel(RegionModel imageRegion, RegionModel textRegion) {
        mImageRegion = imageRegion;
        mTextRegion = textRegion;
    }

    public RegionModel getImageRegion() {
        return mImageRegion;
    }

    public RegionModel getTextRegion() {
        return mTextRegion;
    }

    public RegionModel getTopRegion() {
        // Ties go to the image, and a missing text region makes the image the top; image top 240
        // and text top 0 make the text the top.
        return mTextRegion == null || mImageRegion != null && mImageRegion.getTop() <= mTextRegion.getTop()
                ? mImageRegion : mTextRegion;
    }

    public RegionModel getBottomRegion() {
        RegionModel top = getTopRegion();
        // The region that is not the top one, so with a single region the bottom is null.
        return top == mImageRegion ? mTextRegion : mImageRegion;
    }
}
