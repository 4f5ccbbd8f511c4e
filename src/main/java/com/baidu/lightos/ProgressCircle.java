/*
 * Progress bar drawn as a bitmap revealed like a pie. onDraw paints the progress drawable's bitmap
 * into a layer and erases the sector past the current angle. setProgress turns the value into
 * sweepAngle, which onDraw reads.
 */
package com.baidu.lightos;

import com.baidu.launcher.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressCircle extends ProgressBar {

    /**
     * Angle where the filled sector starts; -90 is the top, since canvas angles run clockwise from
     * 3 o'clock.
     */
    private float startAngle = -90;

    private float sweepAngle = 0;

    private int progress;

    private final Paint paint = new Paint();

    private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getProgress() {
        // Returns the value last given to setProgress here, not the framework's clamped value.
        return progress;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Drawable d = getProgressDrawable();
        if (d == null) {
            return;
        }
        try {
            // Draw the progress image into a separate layer
            RectF rect = new RectF(d.getBounds());
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            paint.setXfermode(null);
            // The layer confines the DST_OUT erase to the bitmap just drawn; without it the erase
            // would clear whatever lies under the view.
            canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // The progress drawable must be a BitmapDrawable, and its bounds set the bitmap's size
            // and place.
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            canvas.drawBitmap(bmp, null, rect, paint);

            // Erase the sector that the progress has not reached yet.
            paint.setXfermode(xfermode);
            // Grows the rect so the arc covers the whole bitmap: bounds (0,0,100,100) become
            // (-100,-100,200,200), with the same centre and three times the width.
            rect.left = rect.left - rect.right;
            rect.top = rect.top - rect.bottom;
            rect.right = 2 * rect.right;
            rect.bottom = 2 * rect.bottom;
            // At 25 of 100 the sweep is 90°, so the wedge from 0° round 270° is erased and the
            // quarter from 12 to 3 o'clock stays.
            canvas.drawArc(rect, startAngle + sweepAngle, 360 - sweepAngle, true, paint);
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        this.progress = progress;
        // Float division, so 25 of max 100 gives 90° rather than 0.
        sweepAngle = (float) progress / getMax() * 360;
        invalidate();
    }

    public void setStartAngle(float angle) {
        startAngle = angle;
    }
}
