package com.baidu.contacts.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A contact row whose extra actions (call on a SIM, message...) open on a long press and close
 * again on a touch outside the row.
 */
public class ActionView extends LinearLayout {
    private boolean mExpanded = false;

    public ActionView(Context context) {
        super(context);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performLongClick() {
        mExpanded = true;
        setActivated(true);
        return super.performLongClick();
    }

    public void dismiss() {
        mExpanded = false;
        setActivated(false);
    }

    /** Closes the open actions when the touch falls outside this row; true when it did. */
    public boolean handleTouchOutside(MotionEvent event) {
        if (!mExpanded) {
            return false;
        }
        Rect bounds = new Rect();
        getGlobalVisibleRect(bounds);
        if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            return false;
        }
        dismiss();
        return true;
    }
}
