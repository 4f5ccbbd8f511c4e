/*
 * Base class for time-driven animations on a ThemeNode. update is polled each frame: while
 * running, it turns elapsed time into a progress from 0 to 1, passes it through the interpolator
 * to applyProgress, and at the end either restarts (if looping) or returns to sleeping. Subclasses
 * supply applyProgress. Defaults are one second, no looping and linear interpolation.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Tween {

	// 0 while running, 1 while sleeping
	protected int state;
	protected ThemeNode node;
	protected long startTime;
	protected long currentTime;

	protected int duration;
	protected boolean looping;

	protected Interpolator interpolator;

	/**
	 * Starts sleeping, so update does nothing until start is called.
	 */
	public Tween(ThemeNode node) {
		state = 1;
		duration = 1000;
		looping = false;
		interpolator = new LinearInterpolator();

		this.node = node;

		reset();
	}

	protected float clamp(float value, float min, float max) {
		if (value < min) {
			value = min;
		} else if (value > max) {
			value = max;
		}

		return value;
	}

	public void update() {
		if (state != 1) {
			currentTime = System.currentTimeMillis();

			// Example: duration 1000 with 250 ms elapsed gives 0.25, and clamping keeps late
			// frames at 1.0.
			float progress = (currentTime - startTime) / (float) duration;
			progress = clamp(progress, 0.0f, 1.0f);

			// apply interpolation to pass a smart progress
			progress = interpolator.getInterpolation(progress);
			applyProgress(progress);

			// the animation has reached its end
			if (currentTime >= startTime + duration) {
				// keep animation looping
				if (looping) {
					start();
				} else {
					reset();
				}
			}
		}
	}

	// used to apply progresses to concrete tweens
	public abstract void applyProgress(float progress);

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void start() {
		Log.d("anim", "start");

		// Taking the current time as the new start resets elapsed progress to zero, which is how
		// looping restarts.
		startTime = System.currentTimeMillis();
		state = 0;
	}

	public void reset() {
		state = 1;
	}

}
