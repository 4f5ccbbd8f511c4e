/*
 * A LinearLayout that the user drags vertically inside a FrameLayout, between a collapsed top
 * offset and an expanded top offset read from dimensions. onInterceptTouchEvent takes an upward
 * drag whenever the drawer is below the collapsed offset. It takes a downward drag only if the
 * content under the pager is scrolled to its top, which isAtTop checks. onTouchEvent then moves
 * the view with offsetTopAndBottom, clamps it, stores the new top as the top margin and reports
 * each delta to the listener. On release, settle flings it to the nearer offset through
 * DrawerScroller.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tordarex.contacts.R;

public class ContactsSlidingDrawer extends LinearLayout {
    private DrawerScroller mScroller;
    private DrawerOffsetListener mMoveListener;
    /**
     * Fixed at 5 pixels; a move must exceed it vertically before a drag is taken.
     */
    private int mTouchSlop;

    /**
     * The y position of the last touch event.
     */
    private int mLastY;
    /**
     * Recorded only on down, so the horizontal distance is measured from the down point, while the
     * vertical delta is measured per event.
     */
    private int mLastX;

    /** Whether the UI is currently being dragged by the user. */
    private boolean mIsDragging = false;

    /** Length of settle animation. */
    int mAnimationLength = 400;

    /**
     * How far the drawer may be dragged past the expanded offset.
     */
    private int mOverScrollLimit = 100;

    /**
     * While the input method is active, move events are not intercepted.
     */
    private boolean mImeActive = false;

    /**
     * While mState is STATE_SETTLING, onTouchEvent consumes move events without moving the drawer.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_DRAGGING = 1;
    private final int STATE_SETTLING = 2;

    int mState = STATE_IDLE;

    /**
     * The clamps in onTouchEvent make mCollapsedOffset the smallest top a drag reaches, and
     * mExpandedOffset plus mOverScrollLimit the largest.
     */
    private int mCollapsedOffset;
    private int mExpandedOffset;

    /**
     * Caches the first ListView result found during one isAtTop walk; childChecked is cleared on
     * every intercept call, and canScrollUp on up or cancel.
     */
    boolean childChecked = false;
    boolean canScrollUp = false;

    public ContactsSlidingDrawer(Context context) {
        super(context);
        mScroller = new DrawerScroller(this);
        mCollapsedOffset =  context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_basic_info_height_collapse);
        mExpandedOffset = context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_tab_margin_top);
        setMotionEventSplittingEnabled(true);
      
        ViewConfiguration.get(context);
        mTouchSlop = 5;
    }

    public ContactsSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new DrawerScroller(this);
        mCollapsedOffset =  context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_basic_info_height_collapse);
        mExpandedOffset = context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_tab_margin_top);
        setMotionEventSplittingEnabled(true);
       
        ViewConfiguration.get(context);
        mTouchSlop = 5;
    }

    public ContactsSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new DrawerScroller(this);
        mCollapsedOffset =  context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_basic_info_height_collapse);
        mExpandedOffset = context.getResources().getDimensionPixelSize(
                R.dimen.contact_detail_tab_margin_top);
        setMotionEventSplittingEnabled(true);
       
        ViewConfiguration.get(context);
        mTouchSlop = 5;
    }

    /**
     * The walk descends into the pager's child at the current item index, then depth first through
     * other groups. The first ListView reached decides: it counts as at top when its first visible
     * position is 0 and its first child's top is not above the list's top, and an empty list
     * counts as at top. The value returned is canScrollUp, not the recursive results.
     */
    private boolean isAtTop(View view) {
        boolean ret = false;
        if (childChecked) {
            return canScrollUp;
        }
        if (view instanceof ViewGroup) {
            if (view instanceof ViewPager) {
                ViewPager pager = (ViewPager) view;
                View childView = pager.getChildAt(pager.getCurrentItem());
                ret = isAtTop(childView);
            } else if (view instanceof ListView) {
                ListView listView = (ListView) view;
                if (listView.getChildCount() > 0) {
                    View firstChild = listView.getChildAt(0);
                    canScrollUp = listView.getFirstVisiblePosition() == 0
                            && firstChild.getTop() >= listView.getTop();
                } else {
                    canScrollUp = true;
                }
                childChecked = true;
            } else {
                int count = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    ret = isAtTop(child);
                }
            }
        }
        ret = canScrollUp;
        return ret;
    }

    /**
     * Snaps the drawer to the collapsed or the expanded offset, whichever is nearer.
     */
    final void settle() {

        if (mState != STATE_SETTLING) {
            mState = STATE_SETTLING;
        }

        final int top = getTop();
        int offset = 0;

        // With collapsed 100 and expanded 500, the midpoint is 300: a top of 250 gives an offset
        // of -150, to 100, and a top of 350 gives +150, to 500.
        if (top <= (mExpandedOffset + mCollapsedOffset) / 2) {
            offset = mCollapsedOffset - top;
        } else if (top > mExpandedOffset || top > (mExpandedOffset + mCollapsedOffset) / 2) {
            offset = mExpandedOffset - top;
        }
        mScroller.fling(offset);
    }

    /**
     * Unlike settle, this always flings toward the collapsed offset, however near the drawer is to
     * being expanded.
     */
    public void collapse() {
        final int top = getTop();
        final int offset = mCollapsedOffset - top;
        if (mState != STATE_SETTLING) {
            mState = STATE_SETTLING;
        }

        mScroller.fling(offset);
    }

    /**
     * Called when the drawer is moving
     */
    public void notifyMove(int offset) {
        if (mMoveListener != null) {
            mMoveListener.onOffsetChanged(offset);
        }
    }

    /**
     * Copies the current top into the top margin so a later layout pass keeps the position that
     * offsetTopAndBottom set; the layout params must be FrameLayout params.
     */
    public void updateMargins() {
        final int top = getTop();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(lp.leftMargin, top, lp.rightMargin, lp.bottomMargin);
    }

    /**
     * Returns mIsDragging, which persists until up or cancel, so the drag is taken on the move
     * event that first sets it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        final int action = ev.getAction();
        final int top = getTop();
        childChecked = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastY = (int) ev.getY();
                mLastX = (int) ev.getX();
                // A new touch stops any running fling.
                mScroller.stopScroll(false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (mImeActive) {
                    return result;
                }

                final int y = (int) ev.getY();
                final int x = (int) ev.getX() - mLastX;
                final int dy = y - mLastY;
                mLastY = y;

                // intercept going up
                if (!mIsDragging && dy < 0 && top > mCollapsedOffset
                        && Math.abs(dy) > mTouchSlop && Math.abs(x) < Math.abs(dy)) {
                    mIsDragging = true;
                }

                // going down

                System.currentTimeMillis();
                if ((dy > 0 && !mIsDragging) && (Math.abs(dy) > mTouchSlop)
                        && (Math.abs(x) < Math.abs(dy))) {
                    // The layout must contain a ViewPager with id pager, because it is cast
                    // directly before the walk.
                    mIsDragging = isAtTop((ViewPager) findViewById(R.id.pager));
                    Log.d("ContactsSlidingDrawer", "mIsDragging is:" + mIsDragging);
                }

                break;
            }
        }
        result = mIsDragging;
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
       
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    boolean released = false;

    /**
     * getY is relative to this view, which offsetTopAndBottom moves, so dy is the shift that
     * brings the touched point back under the finger; mLastY, set during interception, serves as
     * the anchor and is not updated here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        int action = ev.getAction();
        final int y = (int) ev.getY();
        int dy = y - mLastY;
        final int top = getTop();
        switch (action) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:// finish the drag;
                // Releasing snaps the drawer and resets both flags, so the next gesture starts
                // over.
                released = true;
                settle();
                mIsDragging = false;
                canScrollUp = false;
                result = true;
                break;
            case MotionEvent.ACTION_DOWN:
                released = false;
                // dy here is measured against mLastY from an earlier event, and only an upward
                // difference below the collapsed offset starts a drag.
                if (dy < 0 && top > mCollapsedOffset) {
                    mIsDragging = true;
                }
                result = mIsDragging;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_SETTLING){
                    result = true;
                    break;
                } else {
                    // Clamp the drag between the collapsed offset and the
                    // over-scroll limit below the expanded offset.
                    if (dy < 0 && top + dy < mCollapsedOffset) {
                        dy = mCollapsedOffset - top;
                        offsetTopAndBottom(dy);
                        mIsDragging = false;
                    } else if (dy > 0 && top + dy > mExpandedOffset + mOverScrollLimit) {
                        dy = mExpandedOffset + mOverScrollLimit - top;
                        offsetTopAndBottom(dy);
                        mIsDragging = false;
                    } else {
                        offsetTopAndBottom(dy);
                    }

                    // Storing the margin before requestLayout keeps the new top through the coming
                    // layout pass.
                    invalidate();
                    updateMargins();
                    requestLayout();

                    if (mMoveListener != null) {
                        // The listener receives the delta after clamping, not the raw finger
                        // movement.
                        mMoveListener.onOffsetChanged(dy);
                    }
                    result = mIsDragging;
                }
                break;
            default:
                // Other actions go to LinearLayout's own handling.
                result = super.onTouchEvent(ev);
                break;
        }
        return result;
    }

    /**
     * While true, move events are not intercepted.
     */
    public void setImeStatus(boolean active) {
        mImeActive = active;
    }

    /**
     * Set move listener for drawer.
     */
    public void setOnMoveListener(DrawerOffsetListener listener) {
        mMoveListener = listener;
    }

}
