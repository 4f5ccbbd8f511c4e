/*
 * Detects the soft keyboard opening from its own size changes and reports it through an optional
 * KeyboardUpListener.
 */
package com.android.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public class MmsLinearLayout extends LinearLayout {
    private KeyboardUpListener keyboardUpListener = null;

    public MmsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: the width stays at 720 and the height falls from 1200 to 800, a drop of 400, so the
     * listener fires. A rotation changes the width and never triggers it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Same width and a height drop of more than 300px means the soft keyboard came up
        if (w == oldw && oldh - h > 300) {
            Log.v("MmsLinearLayout", "KEYBOARD up ");
            if (keyboardUpListener != null) {
                keyboardUpListener.onKeyboardUp();
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnKeyboardUpListener(KeyboardUpListener keyboardUpListener) {
        this.keyboardUpListener = keyboardUpListener;
    }
}
