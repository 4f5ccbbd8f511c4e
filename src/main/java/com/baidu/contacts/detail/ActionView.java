/*
 * Holds two PosImageViews, slot 0 on the left and slot 1 on the right, and an expanded flag
 * mirrored in the activated state. A long press on either button, or on the whole view, sets the
 * flag and activates the row. The host must forward touches to handleTouchOutside so that a touch
 * outside the row clears both, or it can call dismiss. setIconState and setSingleIcon choose which
 * buttons show; the click and tag setters apply to both buttons at once.
 */
package com.baidu.contacts.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A contact row's action buttons: one (call, mail...) or, for a number on a two-SIM phone, one
 * per ready SIM. A long press on a button opens the row's extra actions, which close again on a
 * touch outside the row.
 */
public class ActionView extends LinearLayout {
    /**
     * True between a long press and dismiss; while it is false, handleTouchOutside does nothing.
     */
    private boolean mExpanded = false;
    private final PosImageView mLeftView;
    private final PosImageView mRightView;
    private ChildLongPressCallback mLongPressCallback;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slot numbers given here fix what each button marks on a call intent, whatever icon
        // it shows later.
        mLeftView = new PosImageView(context, 0);
        mRightView = new PosImageView(context, 1);
        addView(mLeftView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // One listener serves both buttons; the callback learns which one was pressed through
        // child.
        OnLongClickListener longClick = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View child) {
                mExpanded = true;
                setActivated(true);
                if (mLongPressCallback != null) {
                    mLongPressCallback.onLongPress(ActionView.this, child);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        };
        mLeftView.setOnLongClickListener(longClick);
        mRightView.setOnLongClickListener(longClick);
    }

    @Override
    public boolean performLongClick() {
        mExpanded = true;
        setActivated(true);
        // A long press on the row outside the buttons expands it the same way, then runs the
        // normal long-click handling.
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
        // Uses screen coordinates to match the event's raw coordinates, so the test holds wherever
        // the row sits among scrolled parents.
        getGlobalVisibleRect(bounds);
        if (bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            return false;
        }
        dismiss();
        // True tells the caller that the touch was used to close the actions.
        return true;
    }

    public void setOnChildLongPressCallbackListener(ChildLongPressCallback callback) {
        mLongPressCallback = callback;
    }

    public void setOnChildClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
        mRightView.setOnClickListener(listener);
    }

    /** The buttons carry the row's entry, which their click listener reads. */
    public void setChildrenTag(Object tag) {
        mLeftView.setTag(tag);
        mRightView.setTag(tag);
    }

    /** The side (0 left, 1 right) the default SIM's button takes: SIM 2 right, else left. */
    public int toDefaultSide(int defaultSlot) {
        // Any slot other than 1, including -1, maps to the left side.
        return defaultSlot == 1 ? 1 : 0;
    }

    /** One button per ready SIM; with one SIM ready, its button alone, on the default side. */
    public void setIconState(boolean hasSimOne, boolean hasSimTwo, int defaultSide) {
        // Both icons are reset on each call, which undoes an earlier setSingleIcon on the left
        // button.
        mLeftView.setImageResource(ActionIcons.sim1Icon);
        mRightView.setImageResource(ActionIcons.sim2Icon);
        mLeftView.setVisibility(hasSimOne ? VISIBLE : GONE);
        mRightView.setVisibility(hasSimTwo ? VISIBLE : GONE);
        // When neither flag is set, one left button shows: the SIM 2 icon for side 1, otherwise
        // the SIM 1 icon.
        if (!hasSimOne && !hasSimTwo) {
            setSingleIcon(defaultSide == 1 ? ActionIcons.sim2Icon : ActionIcons.sim1Icon);
        }
    }

    /** A single button with the icon; 0 shows none. */
    public void setSingleIcon(int resId) {
        // The left button carries the single icon; the right one is hidden so that only one shows.
        mRightView.setVisibility(GONE);
        if (resId == 0) {
            mLeftView.setVisibility(GONE);
        } else {
            mLeftView.setImageResource(resId);
            mLeftView.setVisibility(VISIBLE);
        }
    }

    public PosImageView getLeftView() {
        return mLeftView;
    }

    public boolean isOnlyLeftVisible() {
        // True in single-button mode and whenever only the SIM 1 button shows.
        return mLeftView.getVisibility() == VISIBLE && mRightView.getVisibility() != VISIBLE;
    }
}
