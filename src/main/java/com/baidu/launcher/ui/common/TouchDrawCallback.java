/*
 * Hooks for setting alpha, drawing an overlay over a view and handling touch events.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public interface TouchDrawCallback {

	void setAlpha(int alpha);

	void drawOverlay(Canvas canvas, View view);

	boolean onTouchEventHandled(MotionEvent evn);
}
