package com.baidu.launcher.ui.common;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaiduViewPagger extends ViewGroup {
    public BaiduViewPagger(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiduViewPagger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static class SavedState extends View.BaseSavedState {
        SavedState(Parcel in) {
            super(in);
        }
    }
}
