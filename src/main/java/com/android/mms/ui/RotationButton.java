/*
 * A button that spins on long press. When rotation is enabled, a long click runs a 500 ms
 * accelerating rotation from 180 back to 0 degrees about its centre. It uses the caller's
 * animation listener if one is set, or a fresh RotationAnimationListener otherwise.
 */
package com.android.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;

public class RotationButton extends Button implements View.OnLongClickListener {
    /**
     * rotateEnabled used to indicate whether a long click starts the rotation.
     */
    private boolean rotateEnabled = true;

    /**
     * Listener set on the rotation animation; a default one is used when null.
     */
    private Animation.AnimationListener animationListener;

    public RotationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(this);
    }

    /**
     * The pivot is half the current width and height, so the rotation turns about the button's
     * centre; if it runs before layout, both are 0 and the pivot is the top-left corner.
     */
    private void startRotation(float fromDegrees, float toDegrees) {
        final float centerX = getWidth();
        final float centerY = getHeight();
        RotationAnimation rotation = new RotationAnimation(fromDegrees, toDegrees,
                centerX / 2.0f, centerY / 2.0f, 0.0f, false);
        rotation.setDirection(0);
        rotation.setDuration(500);
        rotation.setInterpolator(new AccelerateInterpolator());
        if (animationListener != null) {
            rotation.setAnimationListener(animationListener);
        } else {
            rotation.setAnimationListener(new RotationAnimationListener(this));
        }
        startAnimation(rotation);
    }

    /**
     * Returning true when the rotation starts consumes the long press; when rotation is disabled
     * it returns false and the press is not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean retval = false;
        
        if (rotateEnabled) {
            // rotate from 180 back to 0 degrees
            startRotation(180.0f, 0.0f);
            retval = true;
        }
        
        return retval;
    }
    
    /**
     * Passing null makes later rotations use the default RotationAnimationListener again.
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }
    
    public void setRotateEnable(boolean enable) {
        rotateEnabled = enable;
    }
}
