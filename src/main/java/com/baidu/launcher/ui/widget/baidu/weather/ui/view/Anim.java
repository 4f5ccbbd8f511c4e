/*
 * Drives one timed change on a Node: the node calls Step each frame, and Step turns wall-clock
 * time since start() into a fraction clamped to 0..1, interpolates it and hands it to the
 * subclass's doTransform. Instances begin stopped, so nothing changes until start().
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Anim {

	public static final int STATUS_RUNNING = 0;
	public static final int STATUS_STOP = 1;

	protected long mStartTime;
	protected long mCurrentTime;
	protected int mStatus = STATUS_STOP;
	protected int mDuration = 1000;
	protected boolean mRepeat = false;
	protected Interpolator mInterpolater = new LinearInterpolator();
	protected Node mNode;

	public Anim(Node Node) {
		mNode = Node;
		stop();
	}

	public void Step() {
		if (mStatus == STATUS_STOP) {
			return;
		}

		mCurrentTime = System.currentTimeMillis();
		// Example: duration 1000 and a Step 250 ms after start give 0.25; a frame past the end
		// clamps to 1, so the end value is applied.
		float normalizedTime = (float) (mCurrentTime - mStartTime) / mDuration;
		normalizedTime = clamp(normalizedTime, 0.0f, 1.0f);

		doTransform(mInterpolater.getInterpolation(normalizedTime));

		if (mCurrentTime >= (mStartTime + mDuration)) {
			if (mRepeat) {
				start();
			} else {
				stop();
			}
		}
	}

	protected float clamp(float n, float min, float max) {
		return n < min ? min : (n > max ? max : n);
	}

	public abstract void doTransform(float interpolatedTime);

	public void setDuration(int duration) {
		mDuration = duration;
	}

	public void setInterpolator(Interpolator interpolater) {
		mInterpolater = interpolater;
	}

	public void setRepeat(boolean repeat) {
		mRepeat = repeat;
	}

	public void start() {
		mStartTime = System.currentTimeMillis();
		mStatus = STATUS_RUNNING;
	}

	public void stop() {
		mStatus = STATUS_STOP;
	}

	/**
	 * Unlike stop(), which leaves the node at its last stepped value, this jumps to the end state.
	 */
	public void finish() {
		mStatus = STATUS_STOP;
		doTransform(1.f);
	}
}
