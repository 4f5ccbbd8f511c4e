/*
 * FrameLayout that registers itself as its own click listener once inflation finishes. The click
 * handler and the detach override add nothing beyond the framework defaults.
 */
package com.baidu.launcher.ui.widget.baidu.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ClockView extends FrameLayout implements View.OnClickListener {

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Clicks anywhere on the layout reach onClick below, which does nothing.
        setOnClickListener(this);
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
    }

}
