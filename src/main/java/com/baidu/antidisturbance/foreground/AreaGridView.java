/*
 * Lets a GridView placed inside a ScrollView show every row instead of scrolling on its own.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of area names that shows all its rows, for use inside the area screen's ScrollView.
 */
public class AreaGridView extends GridView {

    public AreaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so under AT_MOST the
        // grid measures to the full height of all its rows.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
