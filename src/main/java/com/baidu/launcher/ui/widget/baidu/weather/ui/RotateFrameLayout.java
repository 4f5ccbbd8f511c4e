/*
 * Flips between a front and a back child view, like a card turned over about its horizontal axis.
 * A flip runs as two half-length FlipAnimations in sequence. The side being left turns edge-on and
 * hides, then its end listener starts the other side's animation, which turns from edge-on to
 * flat. mCurrentSide holds the target side, and mCurrentStatus is set to running while a half
 * plays, so flip and flipTo do nothing until the second half ends. The children must carry the ids
 * front and back, which are looked up in onFinishInflate before any flip.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.baidu.launcher.R;

public class RotateFrameLayout extends FrameLayout {

    View mFrontView;
    View mBackView;

    FlipAnimation mFrontAnim;
    FlipAnimation mBackAnim;

    public static final int FRONT_SIDE = 0;
    public static final int BACK_SIDE = 1;

    //0 running ;1 stop
    public static final int TRANSITION_RUNNING = 0;
    public static final int TRANSITION_STOP = 1;

    /**
     * Side the layout shows or is flipping towards; flipTo sets it before any animation starts.
     */
    int mCurrentSide = FRONT_SIDE;
    int mCurrentStatus = TRANSITION_STOP;

    private static final int TRANSITION_DURATION = 600;

    public RotateFrameLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RotateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateFrameLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // each side turns through a quarter circle in half of the total transition time
        mFrontAnim = new FlipAnimation();
        mFrontAnim.setDuration(TRANSITION_DURATION / 2);
        // The front turns from flat (0) to edge-on (90).
        mFrontAnim.setAngle(0, 90);
        mFrontAnim.setAlpha(1, 1);
        mFrontAnim.setAnimationListener(mFrontAnimListener);
        mFrontAnim.setInterpolator(new LinearInterpolator());

        mBackAnim = new FlipAnimation();
        mBackAnim.setDuration(TRANSITION_DURATION / 2);
        // The back turns from edge-on (270) to flat (360), so it comes into view as the front
        // disappears; flipTo replaces these alpha values.
        mBackAnim.setAngle(270, 360);
        mBackAnim.setAlpha(0, 0);
        mBackAnim.setAnimationListener(mBackAnimListener);
        mBackAnim.setInterpolator(new LinearInterpolator());
    }

    public void flip() {
        if (mCurrentStatus == TRANSITION_RUNNING) {
            return;
        }

        flipTo(mCurrentSide == FRONT_SIDE ? BACK_SIDE : FRONT_SIDE);
    }

    /**
     * direction is FRONT_SIDE or BACK_SIDE; any other value is still stored as the current side,
     * but no animation starts.
     */
    public void flipTo(int direction) {
        if (mCurrentStatus == TRANSITION_RUNNING) {
            return;
        }
        mCurrentSide = direction;
        switch (direction) {
            case FRONT_SIDE:
                // The setters continue from the last angles, so after a flip to the back this runs
                // the back from 360 to 270 with alpha 1 to 0, then the front from 90 to 0 with
                // alpha 0 to 1.
                mFrontAnim.setAngle(0);
                mFrontAnim.setAlpha(1);
                mBackAnim.setAngle(270);
                mBackAnim.setAlpha(0);
                mBackView.startAnimation(mBackAnim);
                break;
            case BACK_SIDE:
                // From the start state the front runs 0 to 90 with alpha 1 to 0, then the back
                // runs 270 to 360 with alpha 0 to 1.
                mFrontAnim.setAngle(90);
                mFrontAnim.setAlpha(0);
                mBackAnim.setAngle(360);
                mBackAnim.setAlpha(1);
                mFrontView.startAnimation(mFrontAnim);
                break;
            default:
                break;
        }
    }

    private Animation.AnimationListener mFrontAnimListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            mFrontView.setVisibility(View.VISIBLE);
            mCurrentStatus = TRANSITION_RUNNING;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // When leaving the front, this hides it and hands off to the back; when arriving at
            // the front, it keeps the front shown and ends the transition.
            int visibility = (mCurrentSide == FRONT_SIDE) ? View.VISIBLE : View.INVISIBLE;
            mFrontView.setVisibility(visibility);
            if (mCurrentSide == BACK_SIDE) {
                mBackView.startAnimation(mBackAnim);
            }
            if (mCurrentSide == FRONT_SIDE) {
                mCurrentStatus = TRANSITION_STOP;
            }
        }
    };

    private Animation.AnimationListener mBackAnimListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            mBackView.setVisibility(View.VISIBLE);
            mCurrentStatus = TRANSITION_RUNNING;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Mirror of the front listener: it hides the back and hands off to the front, or it
            // finishes the flip when the back is the target.
            int visibility = (mCurrentSide == BACK_SIDE) ? View.VISIBLE : View.INVISIBLE;
            mBackView.setVisibility(visibility);
            if (mCurrentSide == FRONT_SIDE) {
                mFrontView.startAnimation(mFrontAnim);
            }

            if (mCurrentSide == BACK_SIDE) {
                mCurrentStatus = TRANSITION_STOP;
            }
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mFrontView = findViewById(R.id.front);
        mBackView = findViewById(R.id.back);

        // The back starts hidden, so only the front shows before the first flip.
        mBackView.setVisibility(View.INVISIBLE);
        setAnimationCacheEnabled(true);
    }
}
