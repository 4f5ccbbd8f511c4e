/*
 * Adds a drag gesture on top of a paging view. Child views report touches through onTouch, which
 * records the touched view, while both intercepted and direct touch events pass through
 * handleDragEvent. On a move, handleDragMove starts a drag when the motion is mostly vertical. A
 * long click can also start a drag. Once dragging is set, onPagerTouch no longer forwards events
 * to the paging logic. Drag state is cleared on every down event and on detach.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class DraggableViewPagger extends BaiduViewPagger
        implements View.OnLongClickListener, View.OnTouchListener {
    private boolean dragging;
    private float dragSlope;
    private boolean dragPending;
    private View touchedView;

    public DraggableViewPagger(Context context) {
        this(context, null);
    }

    public DraggableViewPagger(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableViewPagger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void handleDragEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture drops any earlier drag and touched view before a fresh touch is
                // marked pending.
                resetDragState();
                dragPending = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Only tests for a drag while scrollState is not 1, no drag is active and a touch
                // is pending.
                if (scrollState != 1 && !dragging && dragPending) {
                    handleDragMove(event);
                }

                break;
            default:
            	break;
        }
    }

    protected void resetDragState() {
        dragging = false;
        touchedView = null;
        dragPending = false;
    }

    protected void handleDragMove(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);
        // Distances are truncated to whole pixels before comparison.
        final int xDiff = (int) Math.abs(x - lastMotionX);
        final int yDiff = (int) Math.abs(y - lastMotionY);
        final boolean stopped = yDiff > touchSlop;
        // Vertical-to-horizontal movement ratio must exceed the configured slope
        final boolean dragSlopeMet = ((float) yDiff / xDiff) > dragSlope;

        if (dragSlopeMet && stopped && touchedView != null) {
            startDrag(touchedView);

            // Cancels the current page's pending long press so a long click does not also fire for
            // this gesture.
            if (allowLongPress) {
                allowLongPress = false;
                final View currentView = getPageAt(currentPage);

                if (currentView != null) {
                    currentView.cancelLongPress();
                }
            }
        }
    }

    protected boolean startDrag(View view) {
        // Returns true only for the call that starts the drag. While dragging is already set, it
        // returns false.
        final boolean started = !dragging;
        dragging = true;
        return started;
    }

    @Override
    protected void onPagerTouch(MotionEvent event) {
        if (!dragging) {
            super.onPagerTouch(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        resetDragState();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleDragEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onLongClick(View view) {
        // Starts a drag only in touch mode and when nextPage is -1.
        return view.isInTouchMode() && nextPage == -1 ? startDrag(view) : false;
    }

    @Override
	public boolean onTouch(View view, MotionEvent event) {
        touchedView = view;
        dragPending = true;
        // Returning false leaves the event to the child view's own handling.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	handleDragEvent(event);
    	return super.onTouchEvent(event);
    }
    
    public void setDragSlopeThreshold(float dragSlope) {
        this.dragSlope = dragSlope;
    }
}
