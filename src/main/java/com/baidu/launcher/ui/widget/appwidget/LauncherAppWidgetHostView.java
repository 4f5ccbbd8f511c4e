/*
 * Hosts one app widget on the home screen and adds long-press detection on top of the widget's own
 * touch handling. A touch-down posts a LongPressChecker after the system long-press timeout, and
 * lifting or cancelling the touch removes it. If the checker fires and performLongClick succeeds,
 * longPressed is set; the next event reaching onInterceptTouchEvent is then taken from the
 * widget's children and the flag is cleared. removeWidget deletes the widget's item from the data
 * layer, drops the view from its CellLayout, and releases the widget id on a background thread.
 */
package com.baidu.launcher.ui.widget.appwidget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.launcher.R;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.ui.homeview.CellLayout;

public class LauncherAppWidgetHostView extends AppWidgetHostView {

    private LayoutInflater inflater;
    private Context context;
    private LongPressChecker longPressChecker;
    /**
     * Set by LongPressChecker once a long click was performed; cleared by onInterceptTouchEvent,
     * startLongPress and cancelLongPress.
     */
    boolean longPressed;
    AppWidgetHost appWidgetHost;

    // Redeclared so LongPressChecker, in this package, can read it.
    @Override
    protected int getWindowAttachCount() {
        return super.getWindowAttachCount();
    }

    public LauncherAppWidgetHostView(Context context, AppWidgetHost appWidgetHost) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setWillNotDraw(false);
        this.appWidgetHost = appWidgetHost;
        setPadding(0, 0, 0, 0);
    }

    private void startLongPress() {
        // Clears the previous result and reuses one checker per view. The window attach count is
        // recorded so that a detach and re-attach before the timeout stops the long click.
        longPressed = false;
        if (longPressChecker == null)
            longPressChecker = new LongPressChecker(this);
        longPressChecker.saveAttachCount();
        postDelayed(longPressChecker, ViewConfiguration.getLongPressTimeout());
    }

    public void removeWidget() {
        Object info = getTag();
        if (info instanceof AppWidgetItemInfo) {
            AppWidgetItemInfo appWidgetInfo = (AppWidgetItemInfo) info;
            // Unlinks the view from its item before the item is deleted from the data layer.
            appWidgetInfo.hostView = null;
            DataExecutor.getInstance(getContext()).deleteItem(appWidgetInfo);
            CellLayout parent = (CellLayout) getParent();
            if (parent != null) {
                Rect rect = new Rect();
                // The hit rect is read before the view is removed, so the area it covered can be
                // invalidated afterwards.
                getHitRect(rect);
                parent.removeViewInLayout(this);
                parent.clearDisappearingChildren();
                parent.invalidate(rect);
            }

            new DeleteWidgetThread(this, "deleteWidget").start();
        }
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        longPressed = false;
        if (longPressChecker != null) {
            removeCallbacks(longPressChecker);
        }
    }

    @Override
    protected View getErrorView() {
        return inflater.inflate(R.layout.appwidget_error, this, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        // After a long press fired, the next event is intercepted so the widget's children do not
        // also treat the gesture as a tap.
        if (longPressed) {
            longPressed = false;
            intercept = true;
        } else {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startLongPress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressed = false;
                if (longPressChecker != null) {
                    removeCallbacks(longPressChecker);
                }
                break;
            }
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // A touch that no child took ends here, so lifting or cancelling drops the long press too.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            cancelLongPress();
        }
        return handled;
    }
}
