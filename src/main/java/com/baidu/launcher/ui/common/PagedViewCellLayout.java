package com.baidu.launcher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class PagedViewCellLayout extends ViewGroup {
    public PagedViewCellLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
