/*
 * Turns a tween factor into an integer progress between a start and an end value and pushes it
 * into an ArcWipeNode.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

public class ProgressTween extends Tween {

	final ArcWipeNode target;
	private int startValue;
	private int endValue;

	public ProgressTween(final ArcWipeNode target, final ThemeNode node) {
		super(node);
		this.target = target;
	}

	@Override
	public void applyProgress(final float factor) {
		// The cast truncates toward zero: range 0 to -50 at factor 0.33 gives -16.
		int diff = (int) ((endValue - startValue) * factor);
		int value = startValue + diff;
		target.setProgress(value);
	}

	public void setRange(final int startValue, final int endValue) {
		this.startValue = startValue;
		this.endValue = endValue;
	}

}
