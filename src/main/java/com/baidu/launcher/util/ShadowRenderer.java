/*
 * Hands out one shared renderer, created lazily inside a synchronized getter. Each drawShadow call
 * reuses the renderer's two Paints and rebuilds the blur mask from the current dp12. Callers pass
 * a canvas drawing into the same bitmap, which ends up holding only the glow.
 */
package com.baidu.launcher.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.baidu.launcher.app.LauncherApp;

/**
 * Turns a drawn icon into its press/focus glow: the bitmap's content is replaced by a blurred halo
 * of its shape in the glow colour, with the shape itself filled in the outline colour.
 */
public class ShadowRenderer {
    private static ShadowRenderer sInstance;
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private ShadowRenderer() {
    }

    public static synchronized ShadowRenderer getInstance() {
        if (sInstance == null) {
            sInstance = new ShadowRenderer();
        }
        return sInstance;
    }

    /** Draws the glow of what canvas (backed by bitmap) holds, in place of it. */
    public void drawShadow(Bitmap bitmap, Canvas canvas, int glowColor, int outlineColor) {
        int[] offset = new int[2];
        // The halo spreads over the half-dp12 margin the callers leave round the icon.
        blurPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, LauncherApp.dp12 / 2f), BlurMaskFilter.Blur.OUTER));
        Bitmap shape = bitmap.extractAlpha();
        // With a blur paint, extractAlpha returns a larger bitmap and writes its origin's shift
        // from the source into offset, usually negative, so the halo is drawn shifted back into
        // place.
        Bitmap halo = bitmap.extractAlpha(blurPaint, offset);
        // Both masks are taken before this clear, because the canvas draws onto the very bitmap
        // they are read from.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        glowPaint.setColor(glowColor);
        canvas.drawBitmap(halo, offset[0], offset[1], glowPaint);
        glowPaint.setColor(outlineColor);
        canvas.drawBitmap(shape, 0, 0, glowPaint);
        // Both temporary masks are recycled at once; neither leaves this method.
        shape.recycle();
        halo.recycle();
    }

    /**
     * Gives the same result as drawShadow.
     */
    public void drawAlphaShadow(Bitmap bitmap, Canvas canvas, int glowColor, int outlineColor) {
        drawShadow(bitmap, canvas, glowColor, outlineColor);
    }
}
