/*
 * Holds a 2D transform of position, rotation and x, y and uniform scales, each scale with a flag
 * that says whether it applies.
 */
package com.baidu.launcher.ui.homeview;

public class TransformState {
    float rotation;
    float x;
    float y;
    float scaleX;
    float scaleY;
    float scale;
    boolean useScaleX = false;
    boolean useScaleY = false;
    boolean useScale = false;

    /**
     * Returns 1 while useScaleX is false, whatever scaleX holds.
     */
    public float getScaleX() {
        return this.useScaleX ? this.scaleX : 1.0f;
    }

    protected void setTransform(float x, float y, float scaleX, float scaleY,
            float scale, float rotation) {
        this.x = x;
        this.y = y;
        // A zero scale is stored as 1, giving no scaling instead of collapsing the target.
        // setTransform leaves the use flags as they were.
        this.scaleX = (scaleX == 0) ? 1.0f : scaleX;
        this.scaleY = (scaleY == 0) ? 1.0f : scaleY;
        this.scale = (scale == 0) ? 1.0f : scale;
        this.rotation = rotation;
    }

    public void setTransformWithFlags(float x, float y, boolean useScaleX,
            float scaleX, boolean useScaleY, float scaleY, float scale,
            boolean useScale, float rotation) {
        this.x = x;
        this.y = y;
        this.useScaleX = useScaleX;
        this.scaleX = (scaleX == 0) ? 1.0f : scaleX;
        this.useScaleY = useScaleY;
        this.scaleY = (scaleY == 0) ? 1.0f : scaleY;
        this.scale = (scale == 0) ? 1.0f : scale;
        this.useScale = useScale;
        this.rotation = rotation;
    }
}
