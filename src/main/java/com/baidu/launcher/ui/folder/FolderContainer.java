/*
 * On API 14 and later, the alpha, pivot and scale setters go to the platform View as usual. On
 * older versions each value is only stored in the matching protected field and the view itself is
 * not changed, which leaves any use of those values to code that reads the fields.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.baidu.launcher.app.LauncherApp;

/**
 * Compatible ViewHelper for Important Properties Set Method
 * For Compat Usage
 */
public class FolderContainer extends LinearLayout {

    public FolderContainer(Context context) {
        super(context);
    }

    public FolderContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FolderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On API 14 and later the setters never write these fields.
     */
    protected float scaleXValue;
    protected float scaleYValue;
    protected float pivotXValue;
    protected float pivotYValue;
    protected float alphaValue;

    @Override
    public void setAlpha(float value) {
        if (LauncherApp.isAtLeastApi14())
            super.setAlpha(value);
        else
            this.alphaValue = value;
    }

    @Override
    public void setPivotX(float value) {
        if (LauncherApp.isAtLeastApi14())
            super.setPivotX(value);
        else
            this.pivotXValue = value;
    }

    @Override
    public void setPivotY(float value) {
        if (LauncherApp.isAtLeastApi14())
            super.setPivotY(value);
        else
            this.pivotYValue = value;
    }

    @Override
    public void setScaleX(float value) {
        if (LauncherApp.isAtLeastApi14())
            super.setScaleX(value);
        else
            this.scaleXValue = value;
    }

    @Override
    public void setScaleY(float value) {
        if (LauncherApp.isAtLeastApi14())
            super.setScaleY(value);
        else
            this.scaleYValue = value;
    }
}
