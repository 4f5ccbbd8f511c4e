/*
 * The first two constructors delegate to the three-argument one, which hands the attributes and
 * style to Indicator. Each added item is a centred ImageView at image level 0.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.launcher.R;

/**
 * Indicator of DoubleClickSelectView<br>
 * each item is an image of the desktop setting indicator
 */
public class DoubleClickSelectIndicator extends Indicator {

    public DoubleClickSelectIndicator(Context context) {
        this(context, null);
    }

    public DoubleClickSelectIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleClickSelectIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addIndicatorItem() {
        // Uses the context field inherited from Indicator.
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.drawable.desktop_setting_indicator);
        iv.setImageLevel(0);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        addView(iv);
    }
}
