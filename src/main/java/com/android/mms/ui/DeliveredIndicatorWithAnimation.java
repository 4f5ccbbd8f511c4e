/*
 * Wraps the frames in a FrameAnimationDrawable whose callback, a DrawableSetter, gets the view and
 * the final mark. The animation is started by posting to the view's queue, not during the call.
 * Each call replaces the previous animation.
 */
package com.android.mms.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The delivery mark of a sent message: plays its frames once, then keeps showing the final mark. */
public class DeliveredIndicatorWithAnimation extends ImageView {
    FrameAnimationDrawable deliveredAnimation;

    public DeliveredIndicatorWithAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playDelivered(AnimationDrawable frames, Drawable finalMark) {
        deliveredAnimation = new FrameAnimationDrawable(frames);
        deliveredAnimation.setCallback(new DrawableSetter(this, finalMark));
        post(new DeliveredAnimationStarter(this));
    }
}
