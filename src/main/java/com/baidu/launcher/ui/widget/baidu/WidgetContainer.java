/*
 * Frame around one widget view, with the widget's PendingAppWidgetItemInfo in its tag. addWidget
 * or bindWidget picks the first child that implements WidgetCallback and keeps it. The notify,
 * update and remove methods forward to that child and do nothing until one is picked. Touch
 * interception runs a long-press timer through LongPressChecker; once the timer fires, the next
 * intercepted event is taken from the child.
 */
package com.baidu.launcher.ui.widget.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ui.homeview.CellLayout;

public class WidgetContainer extends FrameLayout {

	private Context context;

	private WidgetCallback widgetCallback;

	private LongPressChecker longPressChecker;

	/**
	 * Set by LongPressChecker after a handled long click; cleared by the next intercepted event,
	 * by up or cancel, and by cancelLongPress.
	 */
	boolean longPressTriggered;

	// Redeclared so LongPressChecker, in this package, can read it.
	@Override
	protected int getWindowAttachCount() {
		return super.getWindowAttachCount();
	}

	public WidgetContainer(Context context) {
		super(context);
		this.context = context;
		int padding = context.getResources().getDimensionPixelSize(
				R.dimen.baidu_widget_padding);
		setPadding(padding, padding, padding, padding);
	}

	/**
	 * Runs on each touch-down: it clears the flag, reuses one checker, records the attach count
	 * the checker compares later, and posts it after the system long-press timeout.
	 */
	private void startLongPressCheck() {
		longPressTriggered = false;
		if (longPressChecker == null) {
			longPressChecker = new LongPressChecker(this);
		}
		longPressChecker.recordAttachCount();
		postDelayed(longPressChecker, ViewConfiguration.getLongPressTimeout());
	}

	public void removeWidget() {
		// Acts only when the tag is a PendingAppWidgetItemInfo; the stored item is deleted before
		// the view leaves its layout.
		Object tag = getTag();
		if (tag instanceof PendingAppWidgetItemInfo) {
			PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) tag;
			DataExecutor.getInstance(context).deleteItem(info);

			// detach the view from its cell layout
			CellLayout layout = (CellLayout) getParent();
			if (null != layout) {
				// The hit rect is taken before removal, in the parent's coordinates, so the area
				// the widget covered can be invalidated afterwards.
				Rect bounds = new Rect();
				getHitRect(bounds);
				layout.removeViewInLayout(this);
				layout.clearDisappearingChildren();
				layout.invalidate(bounds);
			}

			if (widgetCallback != null) {
				widgetCallback.onWidgetRemove(info, false);
			}
		}
	}

	public void updateWidget(Intent intent) {
		if (widgetCallback != null) {
			widgetCallback.onWidgetUpdate(intent);
		}
	}

	public void bindWidget(PendingAppWidgetItemInfo info) {
		int count = getChildCount();

		// Only the first WidgetCallback child is used; with none, the previous callback stays in
		// place.
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof WidgetCallback) {
				widgetCallback = (WidgetCallback) child;
				widgetCallback.onWidgetBind(info);
				break;
			}
		}
	}

	public void addWidget(PendingAppWidgetItemInfo info, Intent intent) {
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof WidgetCallback) {
				widgetCallback = (WidgetCallback) child;
				widgetCallback.onWidgetAdd(info, intent);
				break;
			}
		}
	}

	public void notifyEnterEditMode() {
		if (widgetCallback != null) {
			widgetCallback.enterEditMode();
		}
	}

	public void notifyExitEditMode() {
		if (widgetCallback != null) {
			widgetCallback.exitEidtMode();
		}
	}

	@Override
	public void cancelLongPress() {
		super.cancelLongPress();
		longPressTriggered = false;
		if (longPressChecker != null) {
			removeCallbacks(longPressChecker);
		}
	}

	public void notifyRemoved() {
		if (widgetCallback != null) {
			widgetCallback.onWidgetRemove(null, true);
		}
	}

	public void notifyDestroyed() {
		if (widgetCallback != null) {
			widgetCallback.onWidgetDestory();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// After a handled long click, the next event is intercepted so the child gets a cancel
		// instead of finishing a tap; the flag is cleared at the same time.
		if (longPressTriggered) {
			longPressTriggered = false;
			return true;
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startLongPressCheck();

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			longPressTriggered = false;
			if (longPressChecker != null) {
				removeCallbacks(longPressChecker);
			}
			break;

		}
		return false;
	}
}
