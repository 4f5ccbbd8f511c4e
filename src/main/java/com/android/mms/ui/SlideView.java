/*
 * A frame that holds one image view and one text view, each placed at absolute coordinates. reset
 * hides both, and setImage or setText shows each one again. The presenter resets the frame first,
 * then places each child in its region and fills it. place turns left and top into margins of
 * frame layout params, so each child sits at that offset from the frame's top-left corner and has
 * the given size.
 */
package com.android.mms.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One slide: its image and its text, each placed at its region. The slide is at least as large
 * as the layout's top and bottom regions together.
 */
public class SlideView extends FrameLayout implements SlideViewer {
    private final ImageView mImageView;
    private final TextView mTextView;

    public SlideView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        addView(mImageView);
        addView(mTextView);
    }

    /**
     * Example: a bottom region of 320x100 and a top region of 240x200 give a minimum width of 320,
     * the wider of the two, and a minimum height of 300, the two heights stacked.
     */
    public void setRegionDimensions(int bottomWidth, int bottomHeight, int topWidth, int topHeight) {
        setMinimumWidth(Math.max(bottomWidth, topWidth));
        setMinimumHeight(bottomHeight + topHeight);
    }

    public void reset() {
        mImageView.setImageDrawable(null);
        // GONE rather than INVISIBLE, so an empty part takes no room until a later setImage or
        // setText makes it visible again.
        mImageView.setVisibility(View.GONE);
        mTextView.setText(null);
        mTextView.setVisibility(View.GONE);
    }

    public void setImage(String name, Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
        mImageView.setVisibility(View.VISIBLE);
    }

    public void setImageRegion(int left, int top, int width, int height) {
        place(mImageView, left, top, width, height);
    }

    public void setText(String name, String text) {
        mTextView.setText(text);
        mTextView.setVisibility(View.VISIBLE);
    }

    public void setTextRegion(int left, int top, int width, int height) {
        place(mTextView, left, top, width, height);
    }

    private static void place(View view, int left, int top, int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
