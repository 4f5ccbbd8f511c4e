/*
 * Detects a two-finger pinch from raw MotionEvents. Each event's pointers, up to 10, are copied
 * into arrays and passed to MultiTouchPoints. When a multi-touch first appears, the controller
 * picks a target, receives the touch state and fills the start transform. Later moves send the
 * controller a transform at the fingers' centre, with the start scale multiplied by the ratio of
 * the current radius to the start radius. Lifting, cancelling, or dropping to one finger ends the
 * pinch through reset.
 */
package com.baidu.launcher.ui.homeview;

import android.view.MotionEvent;

/**
 * Two-finger pinch detector. On the second finger down it asks the controller for a target and
 * its transform at rest; while both fingers move it hands the controller the transform scaled by
 * the change in finger distance. Takes the touch only while a pinch is under way.
 */
class ActionQueryHandler<T> {
	private final TouchController<T> controller;
	private final MultiTouchPoints points = new MultiTouchPoints();
	private final TransformState start = new TransformState();
	private final TransformState current = new TransformState();
	/**
	 * Fixed buffers reused for every event; pointers past the tenth are ignored.
	 */
	private final float[] xs = new float[10];
	private final float[] ys = new float[10];
	private final float[] pressures = new float[10];
	private final int[] ids = new int[10];
	private T target;
	private float startRadius;

	ActionQueryHandler(TouchController<T> controller, boolean unused) {
		this.controller = controller;
	}

	void reset() {
		if (target != null) {
			// Passing a null target tells the controller the pinch is over; it is sent only if a
			// pinch was actually active.
			controller.applyState(null, points);
		}
		target = null;
	}

	boolean consumeTouch(MotionEvent ev) {
		int action = ev.getActionMasked();
		int count = Math.min(ev.getPointerCount(), 10);
		for (int i = 0; i < count; i++) {
			xs[i] = ev.getX(i);
			ys[i] = ev.getY(i);
			pressures[i] = ev.getPressure(i);
			ids[i] = ev.getPointerId(i);
		}
		// Only UP and CANCEL end the gesture; every other action counts as still down.
		boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		points.setPointers(count, xs, ys, pressures, ids, action, down, ev.getEventTime());
		// At POINTER_UP the count still includes the lifting finger, so a count of 2 or less means
		// at most one finger stays.
		if (!down || (action == MotionEvent.ACTION_POINTER_UP && count <= 2)) {
			reset();
			return false;
		}
		if (!points.isMultiTouch()) {
			return false;
		}
		if (target == null) {
			target = controller.toTarget(points);
			// With no target the event is not taken, and the next multi-touch event asks the
			// controller again.
			if (target == null) {
				return false;
			}
			controller.applyState(target, points);
			controller.applyTransform(target, start);
			// Clamped to at least 1 so the ratio below never divides by zero.
			startRadius = Math.max(points.getRadius(), 1.0f);
			return true;
		}
		// Example: start radius 100, current 150 and start scale 2 give ratio 1.5 and a scale of
		// 3.
		float ratio = points.getRadius() / startRadius;
		current.setTransformWithFlags(points.getCenterX(), points.getCenterY(), true,
				start.getScaleX() * ratio, false, 1, 1, false, 0);
		// A true result from the controller ends the pinch, but this event is still reported as
		// consumed.
		if (controller.applyTransformWithState(target, current, points)) {
			reset();
		}
		return true;
	}
}
