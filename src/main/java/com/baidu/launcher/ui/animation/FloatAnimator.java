/*
 * Wraps a ValueAnimator and passes its events on in this package's terms. The constructor
 * registers this object as the animator's update and life-cycle listener. Each event then goes to
 * the AnimationCallbacks inherited from AnimationEvent or to the AnimatorUpdateListeners, with
 * this FloatAnimator as the argument. Settings and control calls go straight to the inner
 * animator, so its rules on threads and values apply unchanged.
 */
package com.baidu.launcher.ui.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * A float value animation on the platform's ValueAnimator, telling its AnimationCallbacks and
 * AnimatorUpdateListeners.
 */
public class FloatAnimator extends AnimationEvent
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private final ValueAnimator animator = new ValueAnimator();
    private final ArrayList<AnimatorUpdateListener> updateListeners = new ArrayList<AnimatorUpdateListener>();

    public FloatAnimator() {
        // Registered once, for the animator's whole life. removeAllUpdateListeners clears only
        // this class's own list, not this registration.
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    /**
     * For example, ofFloat(0f, 1f).setDuration(300) animates from 0 to 1 over 300 ms, and
     * getAnimatedValue then returns a Float.
     */
    public static FloatAnimator ofFloat(float... values) {
        FloatAnimator anim = new FloatAnimator();
        anim.setFloatValues(values);
        return anim;
    }

    public void setFloatValues(float... values) {
        animator.setFloatValues(values);
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void addUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    public void removeAllUpdateListeners() {
        updateListeners.clear();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void end() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * Unlike isRunning, this is already true during the start delay.
     */
    public boolean isStarted() {
        return animator.isStarted();
    }

    @Override
    public FloatAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void setStartDelay(long delay) {
        animator.setStartDelay(delay);
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        // Each event iterates over a copy, so a listener can add or remove listeners during the
        // call without breaking the loop.
        for (AnimatorUpdateListener l : new ArrayList<AnimatorUpdateListener>(updateListeners)) {
            l.onAnimationUpdate(this);
        }
    }

    @Override
    public void onAnimationStart(Animator a) {
        for (AnimationCallback l : new ArrayList<AnimationCallback>(listeners)) {
            l.onAnimationStart(this);
        }
    }

    @Override
    public void onAnimationEnd(Animator a) {
        for (AnimationCallback l : new ArrayList<AnimationCallback>(listeners)) {
            l.onAnimationEnd(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator a) {
        for (AnimationCallback l : new ArrayList<AnimationCallback>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator a) {
        for (AnimationCallback l : new ArrayList<AnimationCallback>(listeners)) {
            l.onAnimationRepeat(this);
        }
    }
}
