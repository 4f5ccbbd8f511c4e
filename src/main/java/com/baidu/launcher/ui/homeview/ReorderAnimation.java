/*
 * Makes a child view nudge while cells are reordered. The constructor turns a move between two
 * cells into pixel points and picks a target offset of shiftDistance pointing against the move. It
 * also records the view's current translation and scale as the start. animate cancels any
 * animation already registered for the view, then starts an endlessly reversing 300 ms loop. With
 * the API 14 path this is a FloatAnimator driving translation and a small shrink; otherwise it is
 * a plain TranslateAnimation. resetTransform cancels the loop and restores translation 0 and scale
 * 1.
 */
package com.baidu.launcher.ui.homeview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.animation.AnimationEvent;
import com.baidu.launcher.ui.animation.FloatAnimator;

class ReorderAnimation {
	final CellLayout layout;
	View view;
	/**
	 * Typed Object because it holds either the FloatAnimator or the TranslateAnimation.
	 * cancelAnimation tells them apart with instanceof.
	 */
	Object animator;
	float startX;
	float startY;
	float targetX;
	float targetY;
	float scaleDelta;
	float startScale;

	public ReorderAnimation(CellLayout cellLayout, View child, int fromCellX, int fromCellY,
			int toCellX, int toCellY, int spanX, int spanY) {
		layout = cellLayout;
		// tempXY is shared scratch on the layout, so each result is copied out before the next
		// cellToPoint call overwrites it.
		cellLayout.cellToPoint(fromCellX, fromCellY, spanX, spanY, layout.tempXY);
		int fromX = layout.tempXY[0];
		int fromY = layout.tempXY[1];
		cellLayout.cellToPoint(toCellX, toCellY, spanX, spanY, layout.tempXY);
		int toX = layout.tempXY[0];
		int toY = layout.tempXY[1];
		int deltaX = toX - fromX;
		int deltaY = toY - fromY;
		targetX = 0.0F;
		targetY = 0.0F;
		// True when either delta is non-zero. With no move both targets stay 0, which animate
		// treats as a reset.
		if (deltaX != deltaY || deltaX != 0) {
			if (deltaY == 0) {
				// A horizontal-only move leans against the move: deltaX 80 with shiftDistance 10
				// gives targetX -10.
				targetX = -Math.signum(deltaX) * cellLayout.shiftDistance;
			} else if (deltaX == 0) {
				targetY = -Math.signum(deltaY) * cellLayout.shiftDistance;
			} else {
				// Diagonal move: the angle splits shiftDistance, so deltaX 30 and deltaY 40 with
				// shiftDistance 10 give about -6 and -8, which the int cast then truncates toward
				// zero.
				double angle = Math.atan((float) deltaY / (float) deltaX);
				targetX = (int) (-Math.signum(deltaX) * Math.abs(cellLayout.shiftDistance
						* Math.cos(angle)));
				targetY = (int) (-Math.signum(deltaY) * Math.abs(cellLayout.shiftDistance
						* Math.sin(angle)));
			}
		}
		boolean useTransform = LauncherApp.isAtLeastApi14();
		startX = useTransform ? child.getTranslationX() : 0.0F;
		startY = useTransform ? child.getTranslationY() : 0.0F;
		// End scale of each swing: a 200 pixel wide view gets 1 - 4/200 = 0.98, which is 4 pixels
		// narrower.
		scaleDelta = 1.0F - 4.0F / child.getWidth();
		startScale = useTransform ? child.getScaleX() : 1.0F;
		if (useTransform) {
			child.setPivotY(0.5F * (float) child.getMeasuredHeight());
			child.setPivotX(0.5F * (float) child.getMeasuredWidth());
		}
		view = child;
	}

	private void cancelAnimation() {
		if (animator instanceof AnimationEvent) {
			((AnimationEvent) animator).cancel();
		} else if (view != null && (animator instanceof Animation)) {
			view.clearAnimation();
			((Animation) animator).cancel();
		}
	}

	final void resetTransform() {
		cancelAnimation();
		if (LauncherApp.isAtLeastApi14()) {
			view.setTranslationX(0.0F);
			view.setTranslationY(0.0F);
			view.setScaleX(1.0F);
			view.setScaleY(1.0F);
		}
	}

	void animate() {
		// Each view has at most one registered animation. The old one is cancelled and dropped,
		// and a zero target then only resets the view.
		if (layout.activeAnimations.containsKey(view)) {
			((ReorderAnimation) layout.activeAnimations.get(view)).cancelAnimation();
			layout.activeAnimations.remove(view);
			if (targetX == 0.0F && targetY == 0.0F) {
				resetTransform();
				return;
			}
		}
		if (targetX != 0.0F || targetY != 0.0F) {
			if (LauncherApp.isAtLeastApi14()) {
				FloatAnimator floatAnimator = FloatAnimator.ofFloat(new float[] {
						0.0F, 1.0F });
				animator = floatAnimator;
				floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
				floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
				floatAnimator.setDuration(300L);
				// A random start delay of 0 to 59 ms, so neighbouring views do not move in step.
				floatAnimator.setStartDelay((int) (Math.random() * 60D));
				// The repeat hook in ReorderEndListener resets the start values to rest, so after
				// the first swing the loop runs between rest and the target.
				floatAnimator.addUpdateListener(new ReorderUpdateListener(this));
				floatAnimator.addListener(new ReorderEndListener(this));
				layout.activeAnimations.put(view, this);
				floatAnimator.start();
			} else {
				// This path moves the view without the shrink.
				TranslateAnimation translateAnimation = new TranslateAnimation(
						startX, targetX, startY, targetY);
				translateAnimation.setRepeatMode(Animation.REVERSE);
				translateAnimation.setRepeatCount(Animation.INFINITE);
				translateAnimation.setDuration(300L);
				animator = translateAnimation;
				layout.activeAnimations.put(view, this);
				view.startAnimation(translateAnimation);
			}
		}
	}
}
