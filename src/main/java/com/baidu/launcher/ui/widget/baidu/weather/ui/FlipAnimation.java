/*
 * Rotates a view about its horizontal centre line while fading it, moving the angle and the alpha
 * linearly in interpolated time from a start value to an end value. Each frame stores the angle
 * and alpha it produced, so the one-argument setters can start the next run from wherever the last
 * run stopped. The framework calls initialize before frames are drawn, and it sets the pivot to
 * the view's centre.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FlipAnimation extends Animation {
    private float mFromAngle, mToAngle;
    private float mLastTransformedAngle;
    private float mFromAlpha, mToAlpha;
    private float mLastTransformedAlpha;
    private int mCenterX, mCenterY;
    private Camera mCamera = new Camera();
    private Matrix mCameraMatrix = new Matrix();
    private int mWidth, mHeight;

    public FlipAnimation() {}

    private float genTargetAlpha(float percentage) {
        mLastTransformedAlpha = mFromAlpha + (mToAlpha - mFromAlpha) * percentage;
        return mLastTransformedAlpha;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation t) {
        // Linear blend of the two angles: from 0 to 90 at interpolatedTime 0.5 gives 45 degrees,
        // and the result is kept for setAngle(toAngle).
        mLastTransformedAngle = mFromAngle
                + ((mToAngle - mFromAngle) * interpolatedTime);
        final Matrix matrix = t.getMatrix();

        // save and restore keep the shared Camera from stacking one frame's rotation onto the
        // next.
        mCamera.save();
        mCamera.rotateX(mLastTransformedAngle);//use x by default
        mCameraMatrix.reset();
        mCamera.getMatrix(mCameraMatrix);
        mCamera.restore();

        // Moves the pivot to the origin before the camera rotation and back after it, so the flip
        // turns about the view centre and not its top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postConcat(mCameraMatrix);
        matrix.postTranslate(mCenterX, mCenterY);
        t.setAlpha(genTargetAlpha(interpolatedTime));
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mWidth = width;
        mHeight = height;
        mCenterX = width / 2;
        mCenterY = height / 2;
    }

    /**
     * Starts from the last alpha a frame produced, so a reversed run fades back from where the
     * previous one ended.
     */
    public void setAlpha(float toAlpha) {
        mToAlpha = toAlpha;
        mFromAlpha = mLastTransformedAlpha;
    }

    /**
     * Also resets the remembered alpha, so a later setAlpha(toAlpha) starts from 'from'.
     */
    public void setAlpha(float from, float to) {
        mFromAlpha = from;
        mToAlpha = to;
        mLastTransformedAlpha = mFromAlpha;
    }

    public void setAngle(float toAngle) {
        mToAngle = toAngle;
        mFromAngle = mLastTransformedAngle;
    }

    /**
     * Also resets the remembered angle, so a later setAngle(toAngle) starts from 'from'.
     */
    public void setAngle(float from, float to) {
        mFromAngle = from;
        mToAngle = to;
        mLastTransformedAngle = mFromAngle;
    }
}
