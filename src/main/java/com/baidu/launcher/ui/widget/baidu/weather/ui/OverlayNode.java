/*
 * An image node that glides to a target at a set speed while its alpha rises and falls.
 * setTargetLocation computes the move duration from the distance, caps the fade at the max alpha
 * duration, and starts both anims.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.graphics.Bitmap;
import android.view.animation.CycleInterpolator;

import com.baidu.launcher.ui.widget.baidu.weather.ui.view.AlphaAnim;
import com.baidu.launcher.ui.widget.baidu.weather.ui.view.ImageNode;
import com.baidu.launcher.ui.widget.baidu.weather.ui.view.TranslateAnim;

public class OverlayNode extends ImageNode {
	private int mSpeed = 50;
	private int mMaxAlphaAnimLength = 1000;

	private TranslateAnim mTranslateAnim = new TranslateAnim(this);
	private AlphaAnim mAlphaAnim = new AlphaAnim(this);

	public OverlayNode(Bitmap b) {
		super(b);
		// A CycleInterpolator with 0.5 cycles runs half a sine wave, rising from 0 to 1 and back,
		// so the node fades in and then out.
		mAlphaAnim.setInterpolator(new CycleInterpolator(0.5f));
		addAnim(mTranslateAnim);
		addAnim(mAlphaAnim);
	}

	@Override
	public void doRecycle() {
	}

	public AlphaAnim getAlphaAnim() {
		return mAlphaAnim;
	}

	@Override
	public void setImageBitmap(Bitmap b) {
		// A null bitmap leaves the current image, size and pivot unchanged.
		if (b != null) {
			mBitmap = b;

			width = mBitmap.getWidth();
			height = mBitmap.getHeight();

			mPivotX = width / 2;
			mPivotY = height / 2;
		}
	}

	public void setMaxAlphaDuration(int length) {
		mMaxAlphaAnimLength = length;
	}

	public void setSpeed(int speed) {
		mSpeed = speed;
	}

	public void setTargetLocation(int targetX, int targetY) {

		// Euclidean distance, truncated: (0,0) to (300,400) gives 500; at speed 50 the move takes
		// 10000, and the fade takes min(10000, 5000) = 5000 with a 5000 cap.
		int distance = (int) Math.pow(
				Math.pow(x - targetX, 2) + Math.pow(y - targetY, 2), 0.5);
		
		mTranslateAnim.setTarget(x, y, targetX, targetY);
		int duration = distance * 1000 / mSpeed;
		mTranslateAnim.setDuration(duration);

		mAlphaAnim.setTargetAlpha(0, 255);
		
		mAlphaAnim.setDuration(Math.min(duration, mMaxAlphaAnimLength));

		startAnims();
	}
}
