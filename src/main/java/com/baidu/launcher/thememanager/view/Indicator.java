/*
 * Draws count dots centred in the view, four radii apart. The dot at the current index is opaque
 * white and the rest are half-transparent. Each setter requests a redraw.
 */
package com.baidu.launcher.thememanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots under the theme previews, the current one drawn solid. */
public class Indicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;
    private Context mDetail;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen the indicator belongs to. */
    public void setDetail(Context detail) {
        mDetail = detail;
    }

    public void setIndicator(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentDetail(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        // The radius is a quarter of the height, so each dot is half as tall as the view. Example:
        // height 20, width 200 and count 3 give radius 5, step 20, first x 80 and dots at 80, 100
        // and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (mCount - 1)) / 2f;
        for (int i = 0; i < mCount; i++) {
            // The modulo keeps an index past the last dot in range; for example, current 4 with 3
            // dots lights dot 1.
            mPaint.setColor(i == mCurrent % mCount ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, mPaint);
        }
    }
}
