/*
 * Draws one bitmap through the renderer's matrix and owns it, recycling it when replaced or when
 * the node is recycled.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class ImageNode extends Node {

	protected Paint mPaint = new Paint();
	protected Bitmap mBitmap;

	public ImageNode(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	@Override
	public void doDraw(Canvas canvas, Matrix matrix) {
		// This class's own paint takes the alpha field on every draw, so animations writing alpha
		// show on the next frame.
		mPaint.setAlpha(alpha);
		if (mBitmap != null && (!mBitmap.isRecycled())) {
			canvas.drawBitmap(mBitmap, matrix, mPaint);
		}
	}

	@Override
	public void doRecycle() {
		if (mBitmap != null && (!mBitmap.isRecycled())) {
			mBitmap.recycle();
		}
	}

	
	public void setImageBitmap(Bitmap bitmap) {
		if (mBitmap != null && (!mBitmap.isRecycled())) {
			mBitmap.recycle();
		}
		mBitmap = bitmap;
	}
}
