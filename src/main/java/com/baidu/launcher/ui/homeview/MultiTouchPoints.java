/*
 * Holds a snapshot of one touch event and derives two-finger gesture measures from its first two
 * pointers: centre, horizontal and vertical span, squared distance, radius and angle. setPointers
 * copies the event in and clears the cached values. Distance, radius and angle are then computed
 * on first request and reused until the next setPointers.
 */
package com.baidu.launcher.ui.homeview;

public class MultiTouchPoints {
    long time;
    private int pointerCount;
    /**
     * Room for ten pointers; setPointers copies pointerCount entries without a bounds check, so
     * more than ten throws ArrayIndexOutOfBoundsException.
     */
    private float[] xs = new float[10];
    private float[] ys = new float[10];
    private float[] pressures = new float[10];
    private int[] pointerIds = new int[10];

    private boolean distanceCached;
    private boolean radiusCached;
    private boolean angleCached;
    private float spanX;
    private float spanY;
    private float distanceSquared;
    private float radius;
    private float angle;
    private float centerX;
    private float centerY;
    private float centerSize;
    private boolean twoPointers;
    private boolean down;
    private int action;

    // bitwise integer square root
    private static int integerSqrt(int x) {
        int res = 0;
        int add = 0x8000;
        // Builds the floor of the root one bit at a time from bit 15 down. Each step tests (2*res
        // + add) * add, which equals (res+add)^2 - res^2, against what is left of x. Example: for
        // x=25, add 4 takes 16 (res 4, x 9), add 2 needs 20 and is skipped, add 1 takes 9, giving
        // 5.
        for (int shift = 15; add > 0; shift--) {
            int temp = ((res << 1) + add) << shift;
            if (x >= temp) {
                res += add;
                x -= temp;
            }
            add >>= 1;
        }
        return res;
    }

    final void setPointers(int pointerCount, float[] xs, float[] ys,
            float[] pressures, int[] pointerIds, int action, boolean down,
            long time) {
        this.time = time;
        this.action = action;
        this.pointerCount = pointerCount;
        for (int i = 0; i < pointerCount; i++) {
            this.xs[i] = xs[i];
            this.ys[i] = ys[i];
            this.pressures[i] = pressures[i];
            this.pointerIds[i] = pointerIds[i];
        }
        this.down = down;

        // Only pointers 0 and 1 feed the gesture values; any others are stored but unused here.
        // With one pointer the centre is that pointer and both spans are 0. Even when pointerCount
        // is 0, the caller's arrays are read at index 0.
        this.twoPointers = pointerCount >= 2;
        if (twoPointers) {
            this.centerX = (xs[0] + xs[1]) * 0.5f;
            this.centerY = (ys[0] + ys[1]) * 0.5f;
            this.centerSize = (pressures[0] + pressures[1]) * 0.5f;
            this.spanX = Math.abs(xs[1] - xs[0]);
            this.spanY = Math.abs(ys[1] - ys[0]);
        } else {
            this.centerX = xs[0];
            this.centerY = ys[0];
            this.centerSize = pressures[0];
            this.spanX = this.spanY = 0.0f;
        }
        // Invalidates the cached values so the next getters recompute from this event.
        this.angleCached = this.radiusCached = this.distanceCached = false;
    }

    public boolean isMultiTouch() {
        return this.twoPointers;
    }

    public float getSpanX() {
        return this.twoPointers ? this.spanX : 0.0f;
    }

    public float getSpanY() {
        return this.twoPointers ? this.spanY : 0.0f;
    }

    public float getDistanceSquared() {
        if (!this.distanceCached) {
            this.distanceSquared = this.twoPointers ? this.spanX * this.spanX
                    + this.spanY * this.spanY : 0;
            this.distanceCached = true;
        }
        return this.distanceSquared;
    }

    public float getRadius() {
        if (!this.radiusCached) {
            if (!this.twoPointers) {
                this.radius = 0.0f;
            } else {
                float dist = this.getDistanceSquared();
                // Scaling by 256 before the integer root keeps 4 fractional bits, which the
                // division by 16 restores. Example: spans 3 and 4 give 25, integerSqrt(6400) is
                // 80, radius 5.0. The radius is then raised to at least the larger span, making up
                // for the root rounding down.
                this.radius = (dist == 0 ? 0
                        : (integerSqrt((int) (dist * 256)) / 16.0f));
                if (this.radius < this.spanX) {
                    this.radius = this.spanX;
                }
                if (this.radius < this.spanY) {
                    this.radius = this.spanY;
                }
            }
            this.radiusCached = true;
        }
        return this.radius;
    }

    public float getAngle() {
        if (!this.angleCached) {
            if (!this.twoPointers) {
                this.angle = 0.0f;
            } else {
                // Angle in radians, from -pi to pi, of the vector from pointer 0 to pointer 1.
                this.angle = (float) Math.atan2(this.ys[1] - this.ys[0],
                        this.xs[1] - this.xs[0]);
            }
            this.angleCached = true;
        }
        return this.angle;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public boolean isDown() {
        return this.down;
    }

    public long getTime() {
        return this.time;
    }

}
