/*
 * Abstract animation that keeps its listener list here. Subclasses such as FloatAnimator read the
 * list to tell each AnimationCallback about start, end, cancel and repeat.
 */
package com.baidu.launcher.ui.animation;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

/**
 * Base of the launcher's animations: a start/cancel/end life cycle told to AnimationCallbacks.
 */
public abstract class AnimationEvent {
    /**
     * Package-visible so subclasses in this package can iterate it directly; it is not
     * synchronized.
     */
    ArrayList<AnimationCallback> listeners = new ArrayList<AnimationCallback>();

    public abstract void start();

    public abstract void cancel();

    public abstract void end();

    public abstract boolean isRunning();

    public abstract AnimationEvent setDuration(long duration);

    public abstract long getDuration();

    public abstract void setStartDelay(long delay);

    public abstract void setInterpolator(TimeInterpolator interpolator);

    public void addListener(AnimationCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(AnimationCallback listener) {
        listeners.remove(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public ArrayList<AnimationCallback> getListeners() {
        // Returns the live list, not a copy, so changes made through it affect who is told.
        return listeners;
    }
}
