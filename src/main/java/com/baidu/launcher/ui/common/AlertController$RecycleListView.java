package com.baidu.launcher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that adds only a recycleOnMeasure flag, initially true. All three constructors pass
 * straight through to ListView.
 */
public class AlertController$RecycleListView extends ListView {
    boolean recycleOnMeasure = true;

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertController$RecycleListView(Context context) {
        super(context);
    }

    public AlertController$RecycleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
