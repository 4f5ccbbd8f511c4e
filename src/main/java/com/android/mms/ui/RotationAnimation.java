/*
 * An Animation that, on each frame, rotates a Camera by the interpolated angle and moves it along
 * Z, then centres the resulting matrix on (centerX, centerY). initialize must run before any frame
 * is applied, because it creates the camera.
 */
package com.android.mms.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D about an axis through (centerX, centerY): the Y axis for direction 0, the X
 * axis otherwise, pushed back by up to depthZ (towards the end when reverse, else towards the start).
 */
class RotationAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    /**
     * 0 turns about the Y axis and any other value about X; it is read on every frame.
     */
    private int direction;
    private Camera camera;

    RotationAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: from 0 to 90 degrees, time 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With depthZ 300 at time 0.25, the depth is 75 when reverse and 225 otherwise.
        camera.translate(0.0f, 0.0f, depthZ * (reverse ? interpolatedTime : 1.0f - interpolatedTime));
        if (direction == 0) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        // Saving and restoring keep the camera's state from building up from frame to frame.
        camera.restore();
        // Moving the pivot to the origin first and back afterwards makes the turn happen about the
        // given centre, not about the view's corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
