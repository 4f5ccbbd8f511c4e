/*
 * Horizontal pager built on a plain ViewGroup: page i is laid out at i times the view width plus
 * pageSpacing, and the scroll position decides what is shown. A drag moves the scroll directly. On
 * release, snapToPage starts the Scroller toward a page, and computeScroll applies its steps until
 * it finishes, then makes nextPage the currentPage, loads nearby pages and fires the hooks. Pages
 * are bound lazily through pageDirtyFlags: invalidatePageData rebuilds and marks them, and
 * loadAssociatedPages binds the dirty ones around the current page. With loopEnabled and more than
 * one page, a snap may go one page past either end and then jumps to the page at the other end.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;

import com.baidu.launcher.R;

/**
 * Base of the launcher's paged grids: pages sit side by side, one view width apart, and are
 * scrolled with the finger, flung or snapped to. Page i is the view getPageAt(i). Subclasses build
 * the pages (rebuildPages) and fill one page's items (ensurePageLoaded) once the data is ready,
 * and draw the visible pages themselves after applyScrollEffect has placed them.
 */
public abstract class BaiduViewPagger extends ViewGroup {
    /**
     * Also used as the no-pointer value of activePointerId.
     */
    protected static final int INVALID_PAGE = -1;
    private static final int SNAP_DURATION = 550;
    private static final int MIN_FLING_VELOCITY = 500;

    protected int currentPage;
    /**
     * Target of a running snap, or INVALID_PAGE when no snap is pending; computeScroll turns it
     * into currentPage.
     */
    protected int nextPage = INVALID_PAGE;
    /**
     * Scroll position of the last page, set in onMeasure from the page count, the width and
     * pageSpacing.
     */
    protected int maxScrollX;
    /**
     * The requested scroll x before clamping, which can lie past either end. scrollBy, snapToPage
     * and the draw pass all start from it.
     */
    protected int overScrollX;
    protected Scroller scroller;
    protected float lastMotionX;
    protected float lastMotionY;
    private float downMotionX;
    /** 0 at rest, 1 while the finger scrolls the pages. */
    protected int scrollState;
    protected int touchSlop;
    /**
     * Id of the pointer being tracked, or INVALID_PAGE (-1) when no gesture is active.
     */
    protected int activePointerId = INVALID_PAGE;
    /**
     * Reset to true on each down and cleared once scrolling starts, so the page's long press is
     * cancelled only once per gesture.
     */
    protected boolean allowLongPress = true;
    protected float densityScale;

    protected int cellCountX;
    protected int cellCountY;
    protected int pageLayoutWidthGap;
    protected int pageLayoutHeightGap;
    protected int pageLayoutPaddingLeft;
    protected int pageLayoutPaddingTop;
    protected int pageLayoutPaddingRight;
    protected int pageLayoutPaddingBottom;
    protected boolean centerPagesVertically = true;
    protected boolean fadeInAdjacentScreens = true;
    protected int[] tempVisiblePagesRange = new int[2];
    /** Space between two pages. */
    protected int pageSpacing;
    /** Scrolling past the last page comes round to the first and back. */
    protected boolean loopEnabled;
    /** Per page: its items must be bound again before it is shown. */
    protected ArrayList<Boolean> pageDirtyFlags = new ArrayList<Boolean>();

    private boolean dataReady;
    /**
     * Posted from onLayout so that dirty pages are bound after the layout pass rather than during
     * it.
     */
    private final Runnable loadDirtyPages = new Runnable() {
        @Override
        public void run() {
            loadAssociatedPages(currentPage);
        }
    };
    private boolean firstLayout = true;
    private VelocityTracker velocityTracker;
    private int maximumVelocity;

    public BaiduViewPagger(Context context) {
        this(context, null);
    }

    public BaiduViewPagger(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiduViewPagger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagedView, defStyle, 0);
        pageLayoutWidthGap = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutWidthGap, 0);
        pageLayoutHeightGap = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutHeightGap, 0);
        pageLayoutPaddingLeft = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutPaddingLeft, 0);
        pageLayoutPaddingTop = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutPaddingTop, 0);
        pageLayoutPaddingRight = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutPaddingRight, 0);
        pageLayoutPaddingBottom = a.getDimensionPixelSize(R.styleable.PagedView_pageLayoutPaddingBottom, 0);
        a.recycle();
        setHapticFeedbackEnabled(false);
        init();
    }

    protected void init() {
        // The decelerating interpolator makes a snap start fast and slow down as it reaches the
        // page.
        scroller = new Scroller(getContext(), new DecelerateInterpolator(2.0f));
        currentPage = 0;
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Pixels per dp, used to scale the minimum fling speed.
        densityScale = getResources().getDisplayMetrics().density;
    }

    /** Removes and re-creates the pages for the current data. */
    public abstract void rebuildPages();

    /** Binds the items of one page. */
    public abstract void ensurePageLoaded(int page, boolean immediate);

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /** Child index of page index (and back); the same when pages are in child order. */
    public int getReversedIndex(int index) {
        return index;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public boolean isDataReady() {
        return dataReady;
    }

    /**
     * Until this is called, loadAssociatedPages and invalidatePageData do nothing, so subclasses
     * call it once their data can be bound.
     */
    protected void setDataIsReady() {
        dataReady = true;
    }

    /**
     * Shows the page at once, without scrolling.
     */
    public void setCurrentPage(int page) {
        // A running snap is stopped and its target dropped, so computeScroll will not later move
        // to the old page.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        nextPage = INVALID_PAGE;
        if (getChildCount() == 0) {
            return;
        }
        // Clamped to the existing pages: with 4 pages, 7 becomes 3 and -2 becomes 0.
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        updatePageScroll(currentPage);
        invalidate();
        onPageChanged();
        loadAssociatedPages(currentPage);
    }

    /** Scrolls the strip so that the page fills the view. */
    protected void updatePageScroll(int page) {
        scrollTo(getPageOffset(page), 0);
    }

    /**
     * A single page never loops, so it cannot be scrolled past its ends.
     */
    private boolean isLooping() {
        return loopEnabled && getPageCount() > 1;
    }

    /** First page loaded along with the given one. */
    protected int getLowerPageBound(int page) {
        // Together with getUpperPageBound this covers the page and its neighbours: page 0 of 5
        // covers pages 0 to 1, and page 4 covers 3 to 4.
        return Math.max(0, page - 1);
    }

    /** Last page loaded along with the given one. */
    protected int getUpperPageBound(int page) {
        return Math.min(page + 1, getPageCount() - 1);
    }

    /** Binds the dirty pages from the lower to the upper bound of the page. */
    protected void loadAssociatedPages(int page) {
        if (!dataReady) {
            return;
        }
        // The range is also bounded by the flag list, which can be shorter than the page count
        // before invalidatePageData has filled it, so get never reads past its end.
        int upper = Math.min(getUpperPageBound(page), pageDirtyFlags.size() - 1);
        for (int i = getLowerPageBound(page); i <= upper; i++) {
            if (pageDirtyFlags.get(i)) {
                // Each flag is cleared before its page is bound, and only pages still marked dirty
                // are bound, so each page is bound once per invalidation.
                pageDirtyFlags.set(i, false);
                ensurePageLoaded(i, true);
            }
        }
    }

    /**
     * Rebuilds all pages (when the data is ready) and shows the given page.
     */
    protected void invalidatePageData(int page, boolean immediateAndOnly) {
        if (!dataReady) {
            return;
        }
        rebuildPages();
        // Measures the new pages at the current size before they are used. This also updates
        // maxScrollX for the new page count, so setCurrentPage can scroll to a new last page.
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        // A negative page leaves currentPage unchanged.
        if (page > -1) {
            setCurrentPage(Math.min(getPageCount() - 1, page));
        }
        int count = getPageCount();
        // Every page starts out dirty and is cleared below as it is bound.
        pageDirtyFlags.clear();
        for (int i = 0; i < count; i++) {
            pageDirtyFlags.add(Boolean.TRUE);
        }
        for (int i = 0; i < count; i++) {
            // With immediateAndOnly, only the current page is bound now: with 5 pages and current
            // page 2, only page 2 is bound. The others stay dirty until loadAssociatedPages or the
            // post from onLayout binds them. Otherwise every page is bound, with immediate set to
            // false.
            if (!immediateAndOnly || i == currentPage) {
                pageDirtyFlags.set(i, Boolean.FALSE);
                ensurePageLoaded(i, immediateAndOnly);
            }
        }
        requestLayout();
    }

    public void reloadPages(int page) {
        invalidatePageData(page, false);
    }

    // Hooks of the scroll life cycle.
    public void onScrollStart() {
    }

    public void onScrollEnd() {
    }

    public void onPageChanged() {
    }

    public void onAnimationStop() {
    }

    /** A touch gesture ended; per-gesture state can be dropped. */
    public void onStateReset() {
    }

    /**
     * The pages moved: position is the page at the left edge, offset how far (0 to 100) and
     * offsetPixels how many pixels the next one shows.
     */
    protected void onPageScrolled(int position, int offset, int offsetPixels) {
    }

    /** A tap that scrolled nothing. */
    protected void onPageTouch(MotionEvent ev) {
    }

    /**
     * Called on every draw with the horizontal centre of the screen in scroll coordinates, for
     * subclasses to place, scale or fade pages.
     */
    public void applyScrollEffect(int screenCenter) {
    }

    private int getPageOffset(int page) {
        // Example: width 1000 and spacing 20 put page 3 at x 3060.
        return page * (getMeasuredWidth() + pageSpacing);
    }

    /** Width one page takes in the strip. */
    protected int getPageWidthOf(View page) {
        return page.getMeasuredWidth();
    }

    /**
     * How far the page is from the screen centre, in page widths, from -1 to 1: 0 when centred,
     * negative when it lies to the left.
     */
    protected float getScrollProgress(int screenCenter, View v, int page) {
        int width = getMeasuredWidth();
        if (width == 0) {
            return 0;
        }
        int pageCenter = getPageOffset(page) + width / 2;
        // Example: width 1000, no spacing and page 2 centred at 2500, with the screen centre at
        // 2000, give 0.5. A page three widths away is capped at 1.
        float progress = (pageCenter - screenCenter) / (float) width;
        return Math.max(-1.0f, Math.min(1.0f, progress));
    }

    /**
     * First and last page at least partly on screen, or -1, -1 without pages.
     */
    protected void getVisiblePages(int[] range) {
        int count = getPageCount();
        int width = getMeasuredWidth();
        if (count == 0 || width == 0) {
            range[0] = -1;
            range[1] = -1;
            return;
        }
        int scrollX = getScrollX();
        // Example: scrollX 1500 and width 1000 give pages 1 to 2, while scrollX 2000 gives pages 2
        // to 2.
        int left = Math.max(0, Math.min(count - 1, scrollX / width));
        int right = Math.max(0, Math.min(count - 1, (scrollX + width - 1) / width));
        range[0] = left;
        range[1] = right;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Pages get at most the padded size and may be smaller; onLayout centres them horizontally
        // in their slot.
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.AT_MOST);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.AT_MOST);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
        // Example: 5 pages, width 1000 and spacing 20 give 4080; no pages give 0.
        maxScrollX = Math.max(0, (getPageCount() - 1) * (width + pageSpacing));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            View page = getPageAt(i);
            if (page == null || page.getVisibility() == GONE) {
                continue;
            }
            int w = page.getMeasuredWidth();
            int h = page.getMeasuredHeight();
            // Each page is centred in its slot. With width 1000 and no spacing, a 900-wide page 1
            // sits from 1050 to 1950.
            int left = getPageOffset(i) + (width - w) / 2;
            // Without vertical centring, the page sits at the top padding.
            int top = centerPagesVertically ? (height - h) / 2 : getPaddingTop();
            page.layout(left, top, left + w, top + h);
        }
        // Only the first layout scrolls to currentPage, so a page restored or set before layout is
        // shown. Later layouts keep the current scroll.
        if (firstLayout && currentPage >= 0 && currentPage < count) {
            scrollTo(getPageOffset(currentPage), 0);
            firstLayout = false;
        }
        // Pages whose items were dropped are bound again once the layout pass is over.
        if (dataReady && pageDirtyFlags.contains(Boolean.TRUE)) {
            // Removing first keeps a single post queued across repeated layouts.
            removeCallbacks(loadDirtyPages);
            post(loadDirtyPages);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Past either end the pages stay put and the overscroll is kept for the scroll effect.
        overScrollX = x;
        // Looping allows one page step beyond either end. With 3 pages, width 1000 and no spacing,
        // x is clamped to -1000..3000 instead of 0..2000.
        int edge = isLooping() ? getMeasuredWidth() + pageSpacing : 0;
        super.scrollTo(Math.max(-edge, Math.min(x, maxScrollX + edge)), y);
        int width = getMeasuredWidth();
        if (width > 0) {
            int scrollX = getScrollX();
            // Example: scrollX 2500 with width 1000 gives position 2, offset 50 and offsetPixels
            // 500. A negative scroll while looping gives negative values, so -500 gives 0, -50 and
            // -500.
            onPageScrolled(scrollX / width, (scrollX % width) * 100 / width, scrollX % width);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Adds to the unclamped overScrollX, not getScrollX. Dragging past an end keeps counting,
        // so dragging back must undo that distance first.
        scrollTo(overScrollX + x, getScrollY() + y);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame scrolls one step and asks for another draw, which
        // calls computeScroll again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (nextPage != INVALID_PAGE) {
            int count = getPageCount();
            // A looping snap past either end lands on the page at the other end.
            currentPage = isLooping() ? (nextPage + count) % count : Math.max(0, Math.min(nextPage, count - 1));
            // Example with 5 looping pages: a snap to -1 lands on page 4 and a snap to 5 lands on
            // page 0. The scroll then jumps to that page without animating.
            if (currentPage != nextPage) {
                updatePageScroll(currentPage);
            }
            nextPage = INVALID_PAGE;
            loadAssociatedPages(currentPage);
            onPageChanged();
            // onScrollEnd fires only when no finger is scrolling; a snap that ends under a held
            // finger skips it.
            if (scrollState == 0) {
                onScrollEnd();
            }
            onAnimationStop();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only places the pages; subclasses draw the visible ones.
        applyScrollEffect(overScrollX + getMeasuredWidth() / 2);
    }

    public void scrollLeft() {
        // At rest, this moves only when a page exists on that side. During a snap it steps from
        // the pending target, so repeated calls move several pages. Neither direction loops.
        if (scroller.isFinished()) {
            if (currentPage > 0) {
                snapToPage(currentPage - 1);
            }
        } else if (nextPage > 0) {
            snapToPage(nextPage - 1);
        }
    }

    public void scrollRight() {
        // Same as scrollLeft, but toward higher pages.
        if (scroller.isFinished()) {
            if (currentPage < getPageCount() - 1) {
                snapToPage(currentPage + 1);
            }
        } else if (nextPage != INVALID_PAGE && nextPage < getPageCount() - 1) {
            snapToPage(nextPage + 1);
        }
    }

    public void snapToPage(int page) {
        snapToPage(page, SNAP_DURATION);
    }

    protected void snapToPage(int page, int duration) {
        int edge = isLooping() ? 1 : 0;
        // Clamped to the existing pages, plus one page beyond each end when looping.
        page = Math.max(-edge, Math.min(page, getPageCount() - 1 + edge));
        nextPage = page;
        // Measured from the unclamped overScrollX. After a drag past an end, the pages stay at the
        // edge until the snap's position comes back into the allowed range. Example: overScrollX
        // 2300 snapping to page 2 at 2000 gives a delta of -300.
        int delta = getPageOffset(page) - overScrollX;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(overScrollX, 0, delta, 0, duration);
        invalidate();
    }

    /**
     * Obtained on first use in a gesture and recycled on up or cancel, because VelocityTracker
     * instances are pooled.
     */
    private void acquireVelocityTracker(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Starts scrolling once the finger has moved more than the touch slop sideways.
     */
    protected void onPagerTouch(MotionEvent ev) {
        // activePointerId may be missing from this event, for example after that pointer has left;
        // then nothing happens.
        int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
            return;
        }
        float x = ev.getX(pointerIndex);
        int xDiff = (int) Math.abs(x - lastMotionX);
        // Only horizontal travel counts, so vertical movement never starts a scroll here.
        if (xDiff > touchSlop) {
            scrollState = 1;
            lastMotionX = x;
            onScrollStart();
            if (allowLongPress) {
                // The pressed page's pending long press is cancelled once, so a drag does not also
                // fire a long press.
                allowLongPress = false;
                View page = getPageAt(currentPage);
                if (page != null) {
                    page.cancelLongPress();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        acquireVelocityTracker(ev);
        if (getChildCount() <= 0) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // Once scrolling has started, every move is taken from the children without further
        // checks.
        if (action == MotionEvent.ACTION_MOVE && scrollState == 1) {
            return true;
        }
        switch (action) {
        case MotionEvent.ACTION_MOVE:
            if (activePointerId != INVALID_PAGE) {
                onPagerTouch(ev);
            }
            break;
        case MotionEvent.ACTION_DOWN:
            downMotionX = lastMotionX = ev.getX();
            lastMotionY = ev.getY();
            activePointerId = ev.getPointerId(0);
            allowLongPress = true;
            // A touch that lands while a snap is still running counts as scrolling, so it catches
            // the moving pages instead of reaching a child.
            scrollState = scroller.isFinished() ? 0 : 1;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            scrollState = 0;
            allowLongPress = false;
            activePointerId = INVALID_PAGE;
            releaseVelocityTracker();
            break;
        default:
            break;
        }
        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return scrollState != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() <= 0) {
            return super.onTouchEvent(ev);
        }
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            downMotionX = lastMotionX = ev.getX();
            lastMotionY = ev.getY();
            activePointerId = ev.getPointerId(0);
            if (scrollState == 1) {
                onScrollStart();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (scrollState == 1) {
                int pointerIndex = ev.findPointerIndex(activePointerId);
                // Falls back to the first pointer when the tracked one is missing.
                float x = pointerIndex == -1 ? ev.getX() : ev.getX(pointerIndex);
                float deltaX = lastMotionX - x;
                lastMotionX = x;
                // deltaX is the finger's travel reversed: moving the finger 30 px to the right
                // scrolls 30 px to the left.
                scrollBy((int) deltaX, 0);
            } else {
                onPagerTouch(ev);
            }
            break;
        case MotionEvent.ACTION_UP:
            if (scrollState == 1) {
                // Gives pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity(activePointerId);
                int width = getMeasuredWidth();
                int delta = (int) (ev.getX() - downMotionX);
                // The page changes if the finger travelled more than 40% of the width or moved
                // fast enough. Example: width 1080 needs 433 px, and density 3 needs more than
                // 1500 px/s. The direction comes from the total travel, not from the sign of the
                // velocity.
                boolean farEnough = Math.abs(delta) > width * 0.4f;
                boolean fling = Math.abs(velocityX) > MIN_FLING_VELOCITY * densityScale;
                int edge = isLooping() ? 1 : 0;
                // Without looping, page 0 cannot go left. With looping it may go to -1, which
                // computeScroll turns into the last page.
                if ((farEnough || fling) && delta > 0 && currentPage + edge > 0) {
                    snapToPage(currentPage - 1);
                } else if ((farEnough || fling) && delta < 0 && currentPage < getPageCount() - 1 + edge) {
                    snapToPage(currentPage + 1);
                } else {
                    // Otherwise the pages spring back to the current one.
                    snapToPage(currentPage);
                }
            } else {
                // A gesture that never passed the touch slop is reported as a tap.
                onPageTouch(ev);
            }
            scrollState = 0;
            activePointerId = INVALID_PAGE;
            releaseVelocityTracker();
            onStateReset();
            break;
        case MotionEvent.ACTION_CANCEL:
            if (scrollState == 1) {
                // A cancelled drag always springs back to the current page.
                snapToPage(currentPage);
            }
            scrollState = 0;
            activePointerId = INVALID_PAGE;
            releaseVelocityTracker();
            onStateReset();
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = currentPage;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // -1 means no page was saved, so the current page is kept. A restored index takes effect
        // wherever currentPage is read next, such as the scroll in the first layout.
        if (savedState.currentPage != -1) {
            currentPage = savedState.currentPage;
        }
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * -1 until onSaveInstanceState fills it in. It is written and read as one int after the
         * parent's state, in the same order both times.
         */
        int currentPage = -1;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPage);
        }

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
