/*
 * Shows a PagerAdapter's pages in a vertical column and moves between them by scrolling the whole
 * group along Y, so each page sits at paddingTop plus page height times its position. populate
 * keeps the items list in step with currentItem, creating and destroying adapter items between
 * startUpdate and finishUpdate. setCurrentItemInternal clamps the target, repopulates, then either
 * jumps or starts a Scroller animation that computeScroll advances frame by frame. Touch handling
 * turns drags into direct scrolls and a release into a target page, and dataSetChanged reconciles
 * the kept items when the adapter's data changes. firstLayout defers the initial scroll until
 * onLayout knows the page height.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A ViewPager whose pages are stacked top to bottom: pages come from a PagerAdapter, the current
 * page and one page on each side are kept, and a vertical drag or fling moves between pages.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * With one page on each side, items holds at most three entries: currentItem - 1, currentItem
     * and currentItem + 1, clipped to the adapter's range.
     */
    private static final int OFFSCREEN_PAGES = 1;
    /**
     * Upper bound in milliseconds for a settle animation, whatever the distance.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Converted to pixels per second in the constructor; at density 2 this gives 800.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips

    private static final ItemIndexComparator ITEM_COMPARATOR = new ItemIndexComparator();
    private static final LayoutParamsComparator DRAW_COMPARATOR = new LayoutParamsComparator();

    /**
     * After populate, sorted by position and covering exactly the kept range.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    /**
     * Children in the order getChildDrawingOrder hands out; rebuilt on every populate.
     */
    private final ArrayList<View> drawingOrder = new ArrayList<View>();
    PagerAdapter adapter;
    int currentItem;
    private DataSetObserver observer;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Scroller scroller;
    private final Runnable endScrollRunnable = new ScrollStateResetter(this);
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * True only while a settle animation started by smoothScrollTo is running, so completeScroll
     * knows there is something to finish.
     */
    private boolean scrolling;
    /**
     * Set again by setAdapter and cleared by the first onLayout, which then scrolls to currentItem
     * once the page height is known.
     */
    private boolean firstLayout = true;

    private boolean beingDragged;
    private float lastMotionY;
    private float initialMotionX;
    private float initialMotionY;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private final PagerAccessibilityDelegate accessibilityDelegate;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
        scroller = new Scroller(context, new QuinticEaseOutInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        accessibilityDelegate = new PagerAccessibilityDelegate(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
    }

    /**
     * Every item of the old adapter is destroyed within one update pass before the new adapter is
     * installed, and the scroll position is reset to the top.
     */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            currentItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            // One observer is created lazily and reused for every later adapter.
            if (observer == null) {
                observer = new PagerDataSetObserver(this);
            }
            registerObserver(adapter, observer);
            scrolling = false;
            firstLayout = true;
            populate();
        }
    }

    /**
     * The served support library keeps PagerAdapter.registerDataSetObserver package-private, so
     * it is called by reflection; without it the pager only follows the adapter on setAdapter.
     */
    private static void registerObserver(PagerAdapter adapter, DataSetObserver observer) {
        try {
            Method m = PagerAdapter.class.getDeclaredMethod("registerDataSetObserver",
                    DataSetObserver.class);
            m.setAccessible(true);
            m.invoke(adapter, observer);
        } catch (Exception e) {
            // The pager still shows the adapter's pages, it just misses later changes.
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Before the first layout the page height is still unknown, so the move is made without
        // animation.
        setCurrentItemInternal(item, !firstLayout, false);
    }

    /** Moves to the item, animated when smoothScroll is set. */
    public void scrollToItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Clamped into range first, so item 9 with three pages selects 2.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // always forces the full pass even for the same item, which dataSetChanged, a release and
        // state restore rely on to realign scroll and items.
        if (!always && currentItem == item && !items.isEmpty()) {
            return;
        }
        // Computed before currentItem is overwritten; otherwise a real change would never be
        // reported.
        final boolean dispatchSelected = currentItem != item;
        currentItem = item;
        // Items are populated before scrolling so the target page already exists when it comes
        // into view.
        populate();
        final int destY = getPageHeight() * item;
        if (smoothScroll) {
            smoothScrollTo(destY);
        } else {
            completeScroll();
            scrollTo(0, destY);
        }
        if (dispatchSelected && pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void smoothScrollTo(int y) {
        int sy = getScrollY();
        int dy = y - sy;
        if (dy == 0) {
            completeScroll();
            setScrollState(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        scrolling = true;
        setScrollState(ViewPager.SCROLL_STATE_SETTLING);
        // Max with 1 avoids dividing by zero before layout has given the pager a height.
        int height = Math.max(1, getPageHeight());
        // The duration grows with the number of pages crossed: one page (dy 1000, height 1000)
        // gives 400 ms, three pages give 800, capped below at 600.
        int duration = (int) ((Math.abs(dy) / (float) height + 1) * 200);
        scroller.startScroll(0, sy, 0, dy, Math.min(duration, MAX_SETTLE_DURATION));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs during drawing; each invalidate asks for another frame until the
        // Scroller reports it is done.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            pageScrolled(scroller.getCurrY());
            invalidate();
            return;
        }
        // Once the animation ends, this lands exactly on the final position; it does nothing when
        // no settle animation was running.
        completeScroll();
    }

    private void completeScroll() {
        if (scrolling) {
            scroller.abortAnimation();
            scrollTo(scroller.getFinalX(), scroller.getFinalY());
            scrolling = false;
            // Posted rather than run inline, so endScrollRunnable executes after the current draw
            // or touch handling has returned.
            post(endScrollRunnable);
        }
    }

    private void pageScrolled(int y) {
        int height = getPageHeight();
        if (height <= 0 || pageChangeListener == null) {
            return;
        }
        // Splits the scroll offset into page index, fraction and pixels: y 2300 with height 1000
        // reports page 2, offset 0.3, 300 pixels.
        pageChangeListener.onPageScrolled(y / height, (y % height) / (float) height, y % height);
    }

    void setScrollState(int newState) {
        // Repeated states are swallowed so listeners see each transition once.
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    /** Whether the pager can move up (direction < 0) or down (direction > 0) a page. */
    boolean canScroll(int direction) {
        if (adapter == null) {
            return false;
        }
        if (direction < 0) {
            return currentItem > 0;
        }
        return currentItem < adapter.getCount() - 1;
    }

    private ItemInfo infoForChild(View child) {
        // Linear search over the few kept items; returns null for views that belong to no current
        // item.
        for (ItemInfo ii : items) {
            if (ii.object != null && adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /**
     * Keeps the items from currentItem - 1 to currentItem + 1: the others are destroyed, the
     * missing ones instantiated.
     */
    void populate() {
        if (adapter == null) {
            return;
        }
        final int count = adapter.getCount();
        // For currentItem 5 of 7 pages the range is 4 to 6; at page 0 it starts at 0, and with one
        // page it is just 0.
        final int start = Math.max(0, currentItem - OFFSCREEN_PAGES);
        final int end = Math.min(count - 1, currentItem + OFFSCREEN_PAGES);
        adapter.startUpdate(this);
        // Walks backwards so removing an entry does not skip the next one.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < start || ii.position > end) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            boolean found = false;
            for (ItemInfo ii : items) {
                if (ii.position == pos) {
                    found = true;
                    break;
                }
            }
            // Only positions with no ItemInfo are created, so pages already kept are reused rather
            // than rebuilt.
            if (!found) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.widthFactor = 1.0f;
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        // Items are appended in whatever order they are created, so they are sorted by position
        // again here.
        Collections.sort(items, ITEM_COMPARATOR);
        for (ItemInfo ii : items) {
            if (ii.position == currentItem) {
                adapter.setPrimaryItem(this, currentItem, ii.object);
            }
        }
        adapter.finishUpdate(this);

        // The drawing order is rebuilt from the current children, and each child's LayoutParams
        // takes its item's position for DRAW_COMPARATOR to use; decor children keep their params
        // unchanged.
        drawingOrder.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            ItemInfo ii = lp.isDecor ? null : infoForChild(child);
            if (ii != null) {
                lp.position = ii.position;
            }
            drawingOrder.add(child);
        }
        Collections.sort(drawingOrder, DRAW_COMPARATOR);
        requestLayout();
    }

    /** The adapter's data changed: items are moved, dropped or kept as getItemPosition says. */
    void dataSetChanged() {
        final int count = adapter.getCount();
        int newCurrItem = currentItem;
        boolean needPopulate = false;
        // Each kept item is looked up again by its object; POSITION_UNCHANGED entries are left
        // exactly as they are.
        for (int i = 0; i < items.size(); i++) {
            final ItemInfo ii = items.get(i);
            final int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                // Index stepped back so the loop does not skip the entry that moves into slot i.
                items.remove(i);
                i--;
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (currentItem == ii.position) {
                    // If the current page vanished, the selection stays at the same index, clamped
                    // into the new count.
                    newCurrItem = Math.max(0, Math.min(currentItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == currentItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        Collections.sort(items, ITEM_COMPARATOR);
        // Number of items the range around newCurrItem should hold: newCurrItem 0 with count 5
        // gives min(4, 1) - max(0, -1) + 1 = 2.
        final int expected = Math.min(count - 1, newCurrItem + OFFSCREEN_PAGES)
                - Math.max(0, newCurrItem - OFFSCREEN_PAGES) + 1;
        // A forced pass runs on any move or removal, or when new pages are needed to fill the
        // range.
        if (needPopulate || items.size() < expected) {
            setCurrentItemInternal(newCurrItem, false, true);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // If children were added or removed since the last populate the list no longer matches, so
        // the default order is used instead.
        if (drawingOrder.size() != childCount) {
            return i;
        }
        int index = indexOfChild(drawingOrder.get(i));
        // A child missing from this group also falls back to its default slot.
        return index < 0 ? i : index;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            // Params of any other type are replaced by defaults (MATCH_PARENT in both directions);
            // their values are not carried over.
            params = generateLayoutParams(params);
        }
        ((LayoutParams) params).isDecor |= child instanceof DecorMarker;
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED spec the size comes out as 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Every visible child is measured to exactly one padded page, so pages fill the pager
        // whatever their own params ask for.
        int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scroll offsets are multiples of the page height, so a new height needs a realignment: on
        // item 2, a height change from 800 to 1000 moves the scroll from 1600 to 2000.
        if (h != oldh) {
            completeScroll();
            scrollTo(0, currentItem * getPageHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int height = getPageHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int top;
            if (lp.isDecor) {
                // Decor views are placed at the current scroll offset so they stay in view while
                // pages scroll beneath them.
                top = getScrollY() + getPaddingTop();
            } else {
                ItemInfo ii = infoForChild(child);
                if (ii == null) {
                    // Children with no matching item are not laid out again in this pass.
                    continue;
                }
                // With paddingTop 10, height 1000 and position 2, the page's top lands at 2010.
                top = getPaddingTop() + height * ii.position;
            }
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
        if (firstLayout) {
            scrollTo(0, currentItem * height);
            firstLayout = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            initialMotionX = ev.getX();
            initialMotionY = lastMotionY = ev.getY();
            // A touch landing during a settle animation is taken at once, so the moving page can
            // be caught.
            beingDragged = scrollState == ViewPager.SCROLL_STATE_SETTLING;
        } else if (action == MotionEvent.ACTION_MOVE && !beingDragged) {
            float dy = Math.abs(ev.getY() - initialMotionY);
            // Only a move past the touch slop that is more vertical than horizontal starts a drag;
            // horizontal gestures stay with the children.
            if (dy > touchSlop && dy > Math.abs(ev.getX() - initialMotionX)) {
                beingDragged = true;
                // Reset so the first scroll step is measured from where the drag began, not from
                // the down point.
                lastMotionY = ev.getY();
                setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
            }
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running settle animation where it is.
                scroller.abortAnimation();
                initialMotionX = ev.getX();
                initialMotionY = lastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Also starts a drag here for touches this pager receives directly, without going
                // through interception.
                if (!beingDragged && Math.abs(ev.getY() - initialMotionY) > touchSlop) {
                    beingDragged = true;
                    setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
                }
                if (beingDragged) {
                    // Finger moving up gives a positive delta and scrolls toward later pages.
                    float deltaY = lastMotionY - ev.getY();
                    lastMotionY = ev.getY();
                    int maxY = (adapter.getCount() - 1) * getPageHeight();
                    // Clamped between the first and the last page: with 4 pages of 1000, between 0
                    // and 3000.
                    int y = (int) Math.max(0, Math.min(maxY, getScrollY() + deltaY));
                    scrollTo(0, y);
                    pageScrolled(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    // Units of 1000 give pixels per second, capped at the system's maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    int height = Math.max(1, getPageHeight());
                    int page = getScrollY() / height;
                    float offset = (getScrollY() % height) / (float) height;
                    // A fling goes to the next page in its direction; a slow release to the
                    // nearer one.
                    int target = Math.abs(velocity) > minimumVelocity
                            ? (velocity > 0 ? page : page + 1) : (int) (page + offset + 0.5f);
                    setCurrentItemInternal(target, true, true);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    // A cancelled drag settles back onto the page it started from.
                    setCurrentItemInternal(currentItem, true, true);
                }
                endDrag();
                break;
        }
        return true;
    }

    private void endDrag() {
        beingDragged = false;
        if (velocityTracker != null) {
            // The tracker is released at the end of each gesture; onTouchEvent obtains a fresh one
            // on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (super.performAccessibilityAction(action, arguments)) {
            return true;
        }
        // The delegate is asked only when the default handling did not act.
        return accessibilityDelegate.performAccessibilityAction(this, action, arguments);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = currentItem;
        if (adapter != null) {
            // Adapter state is saved only when an adapter is set; otherwise it stays null.
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Without an adapter the saved page index is dropped.
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            // Forced and unanimated, so the restored page is selected and scrolled to even if
            // currentItem already has that value.
            setCurrentItemInternal(ss.position, false, true);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The given params are ignored; every converted child gets fresh defaults.
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Saved page index and adapter state. */
    public static class SavedState extends View.BaseSavedState {
        int position;
        Parcelable adapterState;
        /**
         * Read-side class loader, kept so adapter.restoreState can unparcel its own state; it is
         * never written to the parcel.
         */
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                // Falls back to this class's loader when the caller supplies none.
                loader = getClass().getClassLoader();
            }
            // Fields are read in the order writeToParcel writes them: position, then adapter
            // state.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            // Must stay in step with the read order in the Parcel constructor.
            out.writeParcelable(adapterState, flags);
        }

        /**
         * Built through ParcelableCompat, which passes a class loader through to
         * SavedStateCreator.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat
                .newCreator(new SavedStateCreator());
    }

    /** Layout params of a page (its adapter position) or of a decor view. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Decor children are laid out at the scroll offset instead of by page position; addView
         * also sets this for DecorMarker views.
         */
        public boolean isDecor;
        /**
         * Copied from the child's item in populate and used when drawing order is sorted.
         */
        int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
