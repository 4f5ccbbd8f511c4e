/*
 * Keeps one child view, the alpha layer, drawn above the frame's other children.
 */
package com.android.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose alpha layer, a view covering the other children, is drawn on top of them.
 */
public class FrameLayoutWithOverlay extends FrameLayout {
    private View mAlphaLayer;

    public FrameLayoutWithOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlphaLayer(View layer) {
        mAlphaLayer = layer;
        if (mAlphaLayer != null) {
            // bringToFront moves the view to the end of its parent's child order, so it draws on
            // top; a null layer only clears the field.
            mAlphaLayer.bringToFront();
        }
    }
}
