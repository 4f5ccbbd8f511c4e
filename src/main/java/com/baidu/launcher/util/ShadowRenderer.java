package com.baidu.launcher.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * Turns the picture of a pressed or focused icon, drawn into a bitmap with a margin around it,
 * into the highlight the DragLayer draws behind the icon: a blurred glow of the icon's shape.
 */
public class ShadowRenderer {
    private static ShadowRenderer sInstance;

    private final Paint mBlurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private ShadowRenderer() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mBlurPaint.setMaskFilter(new BlurMaskFilter(3 * density, BlurMaskFilter.Blur.NORMAL));
    }

    public static synchronized ShadowRenderer getInstance() {
        if (sInstance == null) {
            sInstance = new ShadowRenderer();
        }
        return sInstance;
    }

    /**
     * Replaces the bitmap's content by a glow of outerColor with the icon's shape in innerColor.
     */
    public void drawShadow(Bitmap bitmap, Canvas canvas, int outerColor, int innerColor) {
        render(bitmap, canvas, outerColor, innerColor, true);
    }

    /**
     * Replaces the bitmap's content by the glow alone: outerColor around, innerColor inside it.
     */
    public void drawAlphaShadow(Bitmap bitmap, Canvas canvas, int outerColor, int innerColor) {
        render(bitmap, canvas, outerColor, innerColor, false);
    }

    private void render(Bitmap bitmap, Canvas canvas, int outerColor, int innerColor,
            boolean fillShape) {
        int[] offset = new int[2];
        Bitmap shape = bitmap.extractAlpha();
        Bitmap glow = shape.extractAlpha(mBlurPaint, offset);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        mColorPaint.setColor(outerColor);
        canvas.drawBitmap(glow, offset[0], offset[1], mColorPaint);
        mColorPaint.setColor(innerColor);
        if (fillShape) {
            canvas.drawBitmap(shape, 0, 0, mColorPaint);
        } else {
            mColorPaint.setAlpha(Math.min(0x80, mColorPaint.getAlpha()));
            canvas.drawBitmap(glow, offset[0], offset[1], mColorPaint);
        }
        glow.recycle();
        shape.recycle();
    }
}
