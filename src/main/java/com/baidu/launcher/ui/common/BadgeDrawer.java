/*
 * Draws a count badge whose right and top edges are given. A positive count draws the indicator
 * drawable with the number centred on it, a negative count draws the failure drawable with no
 * text, and zero draws nothing. The canvas is translated to the badge corner and back, leaving it
 * as the caller passed it. The text paint is created on the first positive count and reset to 14dp
 * on each later one, because shrinking may have changed it.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.baidu.launcher.util.IconUtils;

/**
 * Utility class to draw indicator.
 */
public class BadgeDrawer {

    private Paint paint;
    private Context context;
    private float density;

	public BadgeDrawer(Context context) {
		this.context = context;
        density = context.getResources().getDisplayMetrics().density;
	}

	private void initPaint() {
		// init paint for text
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(14*density);

		paint.setShadowLayer(2, 1, 1, Color.DKGRAY);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.WHITE);
	}

	public void drawBadge(Canvas canvas, int count, int right, int top) {
		// draw indicator
		if (count > 0) {
			Drawable indicator = IconUtils.getIndicatorDrawable(context);
			// Turns the right edge into the badge's left edge, which becomes the drawing origin.
			right -= indicator.getIntrinsicWidth();
			canvas.translate(right, top);
			indicator.setBounds(0, 0,
                        indicator.getIntrinsicWidth(),
                        indicator.getIntrinsicHeight());
			indicator.draw(canvas);

			if (paint == null) {
				initPaint();
			} else {
				paint.setTextSize(14*density);
			}

			// center the count on the indicator
			int imgWidth = indicator.getIntrinsicWidth();
			int imgHeight = indicator.getIntrinsicHeight();
			int textWidth = (int) paint.measureText(String.valueOf(count));
			int x = (imgWidth - textWidth) / 2;
			int y = imgHeight / 2 + 3;
			if (count > 99) {
				// shrink the text until it fits
				for (int i = 22; i >= 2; i -= 2) {
					paint.setTextSize(i);
					textWidth = (int) paint.measureText(String.valueOf(count));

					if (textWidth < (imgWidth - 20)) {
						break;
					}
				}
				x = (imgWidth - textWidth) / 2;
				y = imgHeight / 2 + 3;
			}
			canvas.drawText(String.valueOf(count), x, y, paint);
			canvas.translate(-right, -top);
		} else if (count < 0) {
			Drawable indicator = IconUtils.getIndicatorFailureDrawable(context);
			right -= indicator.getIntrinsicWidth();
			canvas.translate(right, top);
			indicator.setBounds(0, 0,
                        indicator.getIntrinsicWidth(),
                        indicator.getIntrinsicHeight());
			indicator.draw(canvas);
			canvas.translate(-right, -top);
		}
	}
}
