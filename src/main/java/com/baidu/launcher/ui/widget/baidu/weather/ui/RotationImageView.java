/*
 * Spins an image about its own centre, one turn per 1200 ms, for a bounded number of repeats while
 * a play flag is set. startAnimation starts the rotation and sets the flag. stopAnimation only
 * clears the flag, and the spin halts at the next repeat boundary, when the repeat callback clears
 * the animation. A registered AnimationEndListener is told of the end only when the flag is still
 * set, so a spin stopped through stopAnimation does not report.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotationImageView extends ImageView {

    private Animation mRotateAnim = null;
    boolean mPlayAnimation = false;
    AnimationEndListener mListener = null;

    private static final int TRANSITION_DURATION = 1200;
    /**
     * 30 repeats after the first turn gives 31 turns, about 37.2 s at 1200 ms each.
     */
    private static final int REPEAT_COUNT = 30;

    public RotationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationImageView(Context context) {
        super(context);
    }

    public void setListener(AnimationEndListener listener) {
        mListener = listener;
    }

    private Animation.AnimationListener mAnimListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mListener != null) {
                if (mPlayAnimation) {
                    mListener.AnimationEnd();
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Clearing only at a repeat lets the current turn complete, so the image stops back at
            // 0 degrees.
            if (!mPlayAnimation) {
                clearAnimation();
            }
        }
    };

    public void startAnimation() {
        // The animation object is built once and reused; each start re-applies the listener,
        // duration, interpolator and repeat count.
        if (mRotateAnim == null) {
            mRotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        mRotateAnim.setAnimationListener(mAnimListener);
        mRotateAnim.setDuration(TRANSITION_DURATION);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatCount(REPEAT_COUNT);
        startAnimation(mRotateAnim);
        mPlayAnimation = true;
    }

    public void stopAnimation() {
        mPlayAnimation = false;
    }

    public interface AnimationEndListener {
        public void AnimationEnd();
    }
}
