/*
 * Hosts a list and a footer bar laid out just below it, and lets the user drag the footer up once
 * the list is scrolled to its end. footDistance, the pixels of footer revealed, is the state that
 * layout, touch handling and animation all read. Touches reach dispatchTouchEvent, which feeds the
 * gesture detector so onScroll can shift both children through moveFootBar. On release,
 * handleRelease either settles the footer at its full height or closes it, and both motions run on
 * a Scroller stepped by computeScroll. The footer moves through pull-up, release and loading
 * states, and each state change goes to the registered listener.
 */
package com.baidu.yellowpages.list;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.tordarex.contacts.R;

/**
 * Provide support for a list with a pull-up footer button.
 *
 * Note: Set Padding does nothing.
 */
public class PullUpView extends FrameLayout implements GestureDetector.OnGestureListener {
    private static final Interpolator INTERPOLATOR = new EaseOutQuartInterpolator();

    private static final String TAG = PullUpView.class.getSimpleName();

    // Keys the movement
    private int activePointerId = -1;
    private float lastTouchY;

    private boolean hasFootBar;

    private GestureDetector gestureDetector;

    private View refreshBar;

    private ListView listView;

    /**
     * footDistance is how far the footer is pulled into view, 0 when hidden; footBarHeight is the
     * footer's measured height and is the point where a pull switches to the release label.
     */
    int footDistance;
    int footBarHeight;

    private Scroller scroller;
    /**
     * scrollRange is the list's measured height minus the footer height; lastScrollY is the
     * Scroller position already applied, so computeScroll moves only by the difference.
     */
    private int scrollRange;
    private int lastScrollY;

    /**
     * These are the values passed to the listener's onIndexChanged.
     */
    private static final int FOOTBAR_STATE_PULUP = 0;
    private static final int FOOTBAR_STATE_RELEASE = 1;
    private static final int FOOTBAR_STATE_LOADING = 2;

    private int footBarState = FOOTBAR_STATE_PULUP;
    private SelectionListener2 footBarListener;

    private int lastFootDistance; // 记录上次刷新时newDistance

    ImageView arrowView;
    private String releaseLabel;
    private String pullUpLabel;
    private String loadingLabel;

    private ProgressBar progressBar;
    private TextView titleView;

    private AnimatorListenerAdapter arrowAnimatorListener;

    public PullUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 0, 0, 0);

        setWillNotDraw(false);
        scroller = new Scroller(getContext(), INTERPOLATOR);
        gestureDetector = new GestureDetector(getContext(), this);
        // With long press off, a held finger does not stop the detector from reporting scrolls.
        gestureDetector.setIsLongpressEnabled(false);

        pullUpLabel = context.getResources().getString(R.string.footbar_pullup_loading);
        releaseLabel = context.getResources().getString(R.string.footbar_release_loading);
        loadingLabel = context.getResources().getString(R.string.footbar_loading_more);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is forced to zero because onLayout places the list and footer at absolute
        // coordinates that ignore padding.
        super.setPadding(0, 0, 0, 0);
    }

    /**
     * 阻尼运动
     */
    private float dampen(float delta) {
        // Upward drags slow as the footer opens: at footDistance 100 damp is 0.75, so a 10-pixel
        // drag becomes 10 × 0.75 × 0.9 = 6.75, which moveFootBar truncates to 6; at 400 an upward
        // drag adds nothing. Downward drags always scale by 0.72.
        float damp = 1;
        if (delta > 0) {
            damp = 1 - (float)footDistance / 400;
        } else {
            damp = 0.8f;
        }

        float res = delta * damp * 0.9f;

        return res;
    }

    /**
     * The listener hears only real changes, so repeated calls with the same state are silent.
     */
    private void setFootBarState(int state) {
        if (state != footBarState) {
            footBarState = state;
            if (footBarListener != null) {
                footBarListener.onIndexChanged(footBarState);
            }
        }
    }

    /**
     * The scroll always runs from 0 to the absolute distance, so computeScroll turns its steps
     * into negative deltas that only ever close the footer, and they sum to exactly minus that
     * distance; lastScrollY is reset so the first step starts from 0.
     */
    private void animateScroll(int distance, int duration) {
        lastScrollY = 0;
        scroller.abortAnimation();
        scroller.startScroll(0, 0, 0, Math.abs(distance), duration);
        invalidate();
    }

    private void updateFootBar(boolean animate) {
        // Nothing changes while loading. Drag updates (animate true) matter only in the pull-up
        // state, and Scroller updates (animate false) only in the release state.
        if (footBarState != FOOTBAR_STATE_LOADING) {
            if (animate) {
                if (footBarState == FOOTBAR_STATE_PULUP) {
                    ensureArrowListener();
                    // With footBarHeight 120, a move from 110 to 130 flips to the release label
                    // and turns the arrow to 180, and a later move from 130 to 115 flips back;
                    // moves that stay on one side do nothing.
                    if (footDistance > footBarHeight && lastFootDistance <= footBarHeight) {
                        titleView.setText(releaseLabel);
                        progressBar.setVisibility(GONE);
                        arrowView.setVisibility(VISIBLE);
                        arrowView.animate().rotation(180).setDuration(200).setListener(arrowAnimatorListener);
                    } else if (footDistance < footBarHeight && lastFootDistance >= footBarHeight){
                        arrowView.setVisibility(VISIBLE);
                        progressBar.setVisibility(GONE);
                        titleView.setText(pullUpLabel);
                        arrowView.animate().rotation(0).setDuration(200).setListener(arrowAnimatorListener);
                    }
                    lastFootDistance = footDistance;
                }
            }else {
                if (footBarState == FOOTBAR_STATE_RELEASE) {
                    // flingFootBar scrolls by footBarHeight minus footDistance, so the Scroller
                    // steps end exactly at footBarHeight and this test fires on the last step.
                    if (footDistance == footBarHeight) {
                        titleView.setText(loadingLabel);
                        progressBar.setVisibility(VISIBLE);
                        arrowView.setVisibility(INVISIBLE);
                        setFootBarState(FOOTBAR_STATE_LOADING);
                    }
                }
            }
        }
    }

    /**
     * Move refresh bar.
     */
    private boolean moveFootBar(float deltaY, boolean animate) {
        boolean hit;
        // A closing delta with the footer already hidden moves nothing and returns false, which
        // onScroll passes back; footDistance is still resynced from the footer's position.
        if (deltaY < 0 && footDistance == 0) {
            updateDistance();
            hit = false;
        } else {
            // Calculate the new distance and bounce off zero
            int newDistance = footDistance + (int)deltaY;
            // Example: footDistance 30 and deltaY -50 would give -20, so deltaY becomes -30 and
            // the footer stops at 0.
            if (newDistance < 0) {
                // we have over scrolled
                deltaY = -footDistance;
            }

            // Both children shift by the same amount so the footer stays attached under the list;
            // footDistance is then recomputed from the footer's new top rather than summed.
            refreshBar.offsetTopAndBottom((int)-deltaY);
            listView.offsetTopAndBottom((int)-deltaY);
            updateDistance();

            updateFootBar(animate);

            invalidate();
            hit = true;
        }

        return hit;
    }

    private void updateDistance() {
        // This is the list height minus the footer top: with a 1000-pixel list and 120-pixel
        // footer scrollRange is 880, so a footer top of 900 gives 880 + 120 - 900 = 100 pixels
        // revealed.
        footDistance = scrollRange + footBarHeight - refreshBar.getTop();
    }

    private void closeFootBar(boolean animate) {
        // Scroll back to hide the foot bar
        if (footDistance != 0) {
            Log.d(TAG, "closeFootBar, distance=" + footDistance);
            // The arrow is reset without animation so the next pull starts from rotation 0.
            arrowView.setRotation(0);
            animateScroll(footDistance, 600);
        }

        // An animated close keeps the loading state, so a load already started survives the footer
        // hiding; resetFootBar passes false and forces the pull-up state.
        if (animate) {
            if (footBarState != FOOTBAR_STATE_LOADING) {
                setFootBarState(FOOTBAR_STATE_PULUP);
            }
        } else {
            setFootBarState(FOOTBAR_STATE_PULUP);
        }
    }

    private void ensureArrowListener() {
        if (arrowAnimatorListener == null) {
            arrowAnimatorListener = new PullUpAnimatorListener(PullUpView.this);
        }
    }

    private boolean handleRelease() {
        // A footer pulled past its full height settles at that height and enters release, a
        // partial pull springs back closed, and a closed footer is left alone; the return value is
        // always false.
        if (footDistance > footBarHeight) {
            flingFootBar();
        } else if (footDistance != 0) {
            closeFootBar(true);
        }

        return false;
    }

    private void flingFootBar() {
        // Negative when called from handleRelease, since footDistance exceeds footBarHeight there:
        // 150 with a 120-pixel footer gives -30, and animateScroll scrolls 30 pixels.
        int flingDis = footBarHeight - footDistance;
        Log.d(TAG, "flingFootBar, distance=" + flingDis);
        animateScroll(flingDis, 300);

        // While loading, the state is left as is, so a pull during a load does not notify the
        // listener again.
        if (footBarState != FOOTBAR_STATE_LOADING) {
            setFootBarState(FOOTBAR_STATE_RELEASE);
        }
    }

    public void resetFootBar() {
        closeFootBar(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // In foot-bar mode the event is always reported as handled, which keeps the gesture coming
        // to this view whatever the children return.
        boolean handled = true;

        if (hasFootBar) {
            final int action = ev.getAction();
            final int pointerIndex;

            // The detector sees each event before the children and with its original action,
            // before any rewrite to cancel below, so onScroll can move the footer.
            gestureDetector.onTouchEvent(ev);

            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing the pointer makes later moves without a new down stop at the -1
                    // check.
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    handleRelease();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex == -1) {
                        break;
                    }
                    float y = ev.getY(pointerIndex);
                    float dy = lastTouchY - y;
                    lastTouchY = y;

                    // While the footer is open, any move reaches the children as a cancel, so the
                    // list stops handling the drag; only whether dy is non-zero matters here.
                    if (footDistance > 0) {
                        if (dy != 0) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                    break;
            }

            super.dispatchTouchEvent(ev);
        } else {
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    /**
     * @return  The child list view
     */
    public ListView getListView() {
        return listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) findViewById(android.R.id.list);
        refreshBar = findViewById(R.id.refresh_bar);
        arrowView = (ImageView) refreshBar.findViewById(R.id.arrow);
        progressBar = (ProgressBar) refreshBar.findViewById(R.id.progress_bar);
        titleView = (TextView) refreshBar.findViewById(android.R.id.title);
        arrowView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        titleView.setText(pullUpLabel);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean hit = false;
        // The footer moves only when the last adapter item is showing with its bottom on the
        // list's bottom padding edge, so the list cannot scroll further; once the footer is open,
        // drags in either direction keep moving it.
        if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
            View lastView = listView.getChildAt(listView.getChildCount() - 1);
            boolean lastVisible = lastView != null && (lastView.getBottom() == (listView.getBottom() - listView.getPaddingBottom()));

            if ((distanceY > 0 && lastVisible) || footDistance > 0) {
                hit = moveFootBar(dampen(distanceY), true);
            }
        }
        return hit;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;

        // Children are placed from footDistance, not from their current offsets, so a relayout
        // reproduces what moveFootBar did: with height 1000 and footDistance 100 the list spans
        // -100 to 900 and the footer starts at 900.
        listView.layout(0, -footDistance, width, height - footDistance);
        refreshBar.layout(0, height - footDistance, width, height + footBarHeight - footDistance);

        // If we're currently scrolling due to a fling start an invalidate to
        // continue scrolling.
        if (!scroller.isFinished()) {
            invalidate();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values come from the measured children and stay 0 until the first measure;
        // updateDistance and onLayout rely on them.
        footBarHeight = refreshBar.getMeasuredHeight();
        scrollRange = listView.getMeasuredHeight() - footBarHeight;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                // Move the foot bar by the scroller's latest step
                final int y = scroller.getCurrY();
                // animate false means only the release-to-loading switch in updateFootBar can
                // happen during Scroller motion.
                moveFootBar(lastScrollY - y, false);
                lastScrollY = y;
            }
        }
    }

    public void setHasFootBar(boolean hasFootBar) {
        if (this.hasFootBar != hasFootBar) {
            this.hasFootBar = hasFootBar;

            // Turning the foot bar off closes it and forces the pull-up state; dispatchTouchEvent
            // then passes events straight through.
            if (!hasFootBar) {
                resetFootBar();
            }
        }
    }

    public void setOnFootBarListener(SelectionListener2 listener) {
        footBarListener = listener;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning true tells children to delay their pressed state, since a touch here may
        // become a drag of the footer.
        return true;
    }
}
