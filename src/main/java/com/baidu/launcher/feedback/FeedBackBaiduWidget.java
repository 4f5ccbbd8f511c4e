/*
 * Frame layout that opens the feedback screen when tapped; the click listener is attached once
 * inflation finishes.
 */
package com.baidu.launcher.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FeedBackBaiduWidget extends FrameLayout {
    public FeedBackBaiduWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FeedBackBaiduWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedBackBaiduWidget(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set here rather than in the constructors, so the listener only applies when the widget
        // is inflated from XML.
        setOnClickListener(new FeedBackWidgetClickListener(this));
    }
}
