/*
 * Dialog that hosts a Popupview: onCreate sets it as content, selects the fan for the given mode
 * and wires the children's click listeners to this dialog. Back presses and touches down outside
 * the window both go through PopupManager.hide, which plays animation 2 instead of dismissing at
 * once, and only while the dialog is showing.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class PopupDialog extends Dialog {
    private Context context;
    private Popupview popupView;

    private int mode = 5;

    public PopupDialog(Context context, int theme, Popupview popupView,
            int mode) {
        super(context, theme);
        this.popupView = popupView;
        this.mode = mode;
        this.context = context;
    }

    /**
     * Event coordinates are relative to the window, so the touch slop widens the accepted area:
     * with slop 16 and a 300-pixel-wide decor view, x from -16 to 316 counts as inside.
     */
    private boolean isOutsideTouch(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context)
                .getScaledWindowTouchSlop();
        View decor = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decor.getWidth() + slop))
                || (y > (decor.getHeight() + slop));
    }

    @Override
    public void onBackPressed() {
        PopupManager.getInstance().hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(popupView);
        popupView.selectFan(mode);
        popupView.setChildViewOnclickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && isOutsideTouch(event)) {
            PopupManager.getInstance().hide();
        }
        return super.onTouchEvent(event);
    }
}
