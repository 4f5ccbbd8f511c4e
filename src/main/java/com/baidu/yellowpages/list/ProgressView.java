/*
 * Draws a filled bar whose width is the progress percentage of the view's measured width, and
 * animates itself: each onDraw below 100 raises the progress by 2 through setProgress, whose
 * invalidate triggers the next onDraw, until the value reaches 100.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int progress;

    private Drawable barDrawable = new ColorDrawable(Color.parseColor("#9acd32"));
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable bar = barDrawable;
        if (bar != null) {
            final int vwidth = getMeasuredWidth();
            final int vheight = getMeasuredHeight();

            // Width scales linearly with progress: at 50 on a 300-pixel-wide view the bar spans 0
            // to 150.
            bar.setBounds(0, 0, (int)(vwidth * (progress / 100.0f)), vheight);
            bar.draw(canvas);

            // From 0 the bar needs 50 frames to fill; an odd value such as 99 steps to 101, which
            // setProgress clamps to 100.
            if (progress != 100) {
                setProgress(progress + 2);
            } else {
                bar.setBounds(0, 0, 0, 0);
                bar.draw(canvas);
            }
        }
    }

    public void setProgress(int progress) {
        progress = progress < 0 ? 0 : progress;
        progress = progress > 100 ? 100 : progress;

        // Redrawing only on a real change means calls at 100 schedule no further frame.
        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
        }
    }

}
