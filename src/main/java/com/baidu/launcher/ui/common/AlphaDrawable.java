/*
 * Draws a bitmap, optionally scaled and optionally over an overlay bitmap, through one paint whose
 * alpha is the drawable's opacity. Intrinsic and minimum sizes are the bitmap size times the
 * scale, or 0 with no bitmap. Opacity changes go through setAlphaValue, which also invalidates;
 * the framework's setAlpha and setColorFilter leave the paint untouched.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AlphaDrawable extends Drawable {
	private Paint paint = new Paint();
	private Bitmap bitmap;
	private int width, height;

	/**
	 * The constructors without a scale leave it at 1 and the matrix at identity, so the bitmap
	 * draws unscaled at the canvas origin.
	 */
	float scale = 1.0f;

	Matrix matrix = new Matrix();
	private Bitmap overlayBitmap;

	public AlphaDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;

        if (bitmap != null) {
            width = this.bitmap.getWidth();
            height = this.bitmap.getHeight();
        } else {
            width = height = 0;
        }
	}

	public AlphaDrawable(Bitmap bitmap, float scale) {
	    this.bitmap = bitmap;

	    this.scale = scale;

	    matrix.postScale(this.scale, this.scale);

	    if (bitmap != null) {
	        // Sizes truncate toward zero: a 75-pixel bitmap at scale 1.5 reports 112.
	        width = (int)(bitmap.getWidth() * scale);
	        height = (int)(bitmap.getHeight() * scale);
	    } else {
	        width = height = 0;
	    }

	    paint.setAlpha(255);
	    paint.setFilterBitmap(true);
	}

	/**
	 * The overlay is drawn first, at the origin, and the bitmap over it.
	 */
	public AlphaDrawable(Bitmap overlay, Bitmap bitmap) {
		this(bitmap);
		this.overlayBitmap = overlay;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Changes the paint shared by the overlay and the bitmap, then requests a redraw.
	 */
	public void setAlphaValue(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		// nothing to draw without a live bitmap
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}

		if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, 0, 0, paint);
            float deltaW = overlayBitmap.getWidth() - bitmap.getWidth();
            float deltaH = overlayBitmap.getHeight() - bitmap.getHeight();
		}
		// Drawn through the matrix, not the drawable's bounds, so it always starts at the canvas
		// origin.
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		return width;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		// do nothing
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// do nothing
	}
}
