/*
 * Reveals a bitmap through a pie-slice mask that grows or shrinks over time. loadImage scales the
 * picture and allocates a same-sized offscreen bitmap, setDirection places an oval around it, and
 * initialize picks a start angle and target percentage and starts ProgressTween, which feeds
 * setProgress. Each draw repaints the slice offscreen, keeps only the picture inside it, and draws
 * that result through the node's matrix. loadImage must come before setDirection, which reads the
 * offscreen bitmap's size.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class ArcWipeNode extends ThemeNode {

	/* Member variables */
	private Bitmap sourceBitmap;
	private Bitmap offscreenBitmap;
	private PorterDuffXfermode xfermode;

	private int startAngle;
	/**
	 * Sweep as a percentage of a full turn; negative values sweep counterclockwise, e.g. -25 gives
	 * -90 degrees.
	 */
	private int progress;
	private int direction;

	private RectF arcRect;
	private Paint fillPaint;
	private ProgressTween tween;

	/* Methods */
	public ArcWipeNode(final Context ctx) {
		super();

		this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		this.direction = 0;
		this.fillPaint = new Paint();
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setColor(Color.argb(255, 255, 255, 255));
		this.fillPaint.setAntiAlias(true);

		// Create progress tween
		this.tween = new ProgressTween(this, this);
		this.tween.setDuration(300);
		// Registering the tween puts it in the node's list, so it advances each time NodeRenderer
		// calls updateTweens before drawing.
		this.addTween(tween);

		this.setProgress(0);
	}

	@Override
	public void draw(final Canvas can, final Matrix matrix) {
		if ((offscreenBitmap != null) && (!offscreenBitmap.isRecycled())) {
			if ((sourceBitmap != null) && (!sourceBitmap.isRecycled())) {
				renderMask();

				can.drawBitmap(offscreenBitmap, matrix, this.paint);
			}
		}
	}

	private void renderMask() {
		// Clear offscreen bitmap
		offscreenBitmap.eraseColor(0);

		// Draw arc mask
		Canvas tempCan = new Canvas(offscreenBitmap);
		// Sweep degrees come from the percentage with integer division: progress 50 gives 180, and
		// 33 gives 118.
		tempCan.drawArc(this.arcRect, this.startAngle, (progress * 360) / 100,
				true, this.fillPaint);
		// SRC_IN keeps the following bitmap only where the opaque white slice already is, so
		// pixels outside the slice stay transparent.
		this.fillPaint.setXfermode(xfermode);

		// Draw bitmap
		tempCan.drawBitmap(sourceBitmap, 0.0f, 0.0f, this.fillPaint);
		// Cleared afterwards, otherwise the next drawArc onto the erased bitmap would also use
		// SRC_IN and leave nothing visible.
		this.fillPaint.setXfermode(null);
	}

	public void initialize() {
		switch (direction) {
		case 0:
			setStartAngle(180);
			animateTo(50);
			break;
		case 1:
			setStartAngle(270);
			animateTo(50);
			break;
		case 2:
			setStartAngle(0);
			animateTo(25);
			break;
		case 3:
			setStartAngle(180);
			animateTo(-50);
			break;
		case 4:
			setStartAngle(270);
			animateTo(-50);
			break;
		case 5:
			setStartAngle(180);
			animateTo(-25);
			break;
		}
	}

	public void reset() {
		animateTo(0);
	}

	public void setDirection(final int direction) {
		float top;
		float left;
		float right;
		float bottom;

		this.direction = direction;

		// Each rectangle centres the oval on an edge midpoint or corner of the bitmap, e.g. case 0
		// spans (0, 0, w, 2h) so its centre is the bottom middle; any other value gives an empty
		// rectangle.
		switch (direction) {
		case 0:
			left = 0.0f;
			top = 0.0f;
			right = (float) offscreenBitmap.getWidth();
			bottom = offscreenBitmap.getHeight() * 2.0f;
			break;
		case 1:
			left = -offscreenBitmap.getWidth();
			top = 0.0f;
			right = (float) offscreenBitmap.getWidth();
			bottom = (float) offscreenBitmap.getHeight();
			break;
		case 2:
			left = -offscreenBitmap.getWidth();
			top = -offscreenBitmap.getHeight();
			right = (float) offscreenBitmap.getWidth();
			bottom = (float) offscreenBitmap.getHeight();
			break;
		case 3:
			left = 0.0f;
			top = -offscreenBitmap.getHeight();
			right = (float) offscreenBitmap.getWidth();
			bottom = (float) offscreenBitmap.getHeight();
			break;
		case 4:
			left = 0.0f;
			top = 0.0f;
			right = offscreenBitmap.getWidth() * 2.0f;
			bottom = (float) offscreenBitmap.getHeight();
			break;
		case 5:
			left = 0.0f;
			top = -offscreenBitmap.getHeight();
			right = offscreenBitmap.getWidth() * 2.0f;
			bottom = (float) offscreenBitmap.getHeight();
			break;
		default:
			left = 0.0f;
			top = 0.0f;
			right = 0.0f;
			bottom = 0.0f;
			break;
		}

		this.arcRect = new RectF(left, top, right, bottom);
	}

	/**
	 * Replaces both bitmaps with new ones of width by height and then resets to direction 0, so
	 * another direction must be set afterwards.
	 */
	public void loadImage(final Context ctx, final int resourceId,
			final int width, final int height) {
		// recycle source bitmap
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
		}

		// Scale source bitmap
		Bitmap sourceBmp = BitmapFactory.decodeResource(ctx.getResources(),
				resourceId);
		sourceBitmap = Bitmap.createScaledBitmap(sourceBmp, width, height, true);
		// createScaledBitmap may hand back the decoded bitmap itself
		if (sourceBmp != null && sourceBmp != sourceBitmap) {
			sourceBmp.recycle();
		}

		// recycle offscreen bitmap
		if (offscreenBitmap != null) {
			offscreenBitmap.recycle();
		}

		// Create new offscreen bitmap
		offscreenBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		// Re-calculate arc rectangle
		setDirection(0);
	}

	public void setStartAngle(final int startAngle) {
		this.startAngle = startAngle;
	}

	public void setProgress(final int progress) {
		this.progress = progress;
	}

	public void animateTo(final int progress) {
		this.tween.setRange(this.progress, progress);
		this.tween.reset();
		this.tween.start(); // Start this tween.
	}

}
