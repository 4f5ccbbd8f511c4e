/*
 * Frame around a ViewPager, which must be its first child in the inflated layout.
 */
package com.baidu.launcher.thememanager.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the preview ViewPager (its first child) and lets the neighbouring pages show beside the
 * current one: touches anywhere in the container go to the pager.
 */
public class PagerContainer extends FrameLayout {
    private ViewPager mPager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, pages drawn outside the pager's bounds would be clipped away.
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPager = (ViewPager) getChildAt(0);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child took are passed to the pager without shifting their coordinates.
        // Without a pager they are not consumed.
        return mPager != null && mPager.dispatchTouchEvent(ev);
    }
}
