/*
 * Shows a paged grid of apps for the user to pick from, with already chosen items placed first and
 * marked selected. setItems builds the display list from the passed items plus every loaded app
 * not among them; if app data is not loaded yet, it shows a progress bar and starts a LoadAppsTask
 * instead. The first measure after items exist computes the grid size, which sets the page count.
 * rebuildPages adds one empty page per page, and ensurePageLoaded fills a page with its slice of
 * items. Pages are stored in reverse child order, and dispatchDraw redraws visible pages shifted
 * by the over-scroll offset set in applyScrollEffect.
 */
package com.baidu.launcher.ui.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.homeview.Indicator;

import java.util.ArrayList;

public class SelectAppPagedView extends BaiduViewPagger implements View.OnClickListener {
    /**
     * Fraction of the page width an edge page moves at full over-scroll progress, e.g. a 1000 px
     * page at progress 0.5 shifts by -190 px.
     */
    private static float pageOffsetScale = 0.38f;
    /**
     * A value of -1 from the attribute means no column limit in computeCellLayout.
     */
    private int maxCellCountX;
    private int maxCellCountY;
    private int pageCount;
    /**
     * Content width of the measuring layout, used as each page's minimum width.
     */
    private int pageContentWidth;
    private final LayoutInflater inflater;
    private Indicator indicator;
    /**
     * Display order: an entry's position in this list fixes its page and cell.
     */
    private ArrayList<ItemInfo> items;
    /**
     * Never added as a child; only used to work out cell counts and content width.
     */
    private CellMeasureLayout cellMeasureLayout;
    /**
     * Preselected items kept until the app list is available, then cleared once the display list
     * is built.
     */
    ArrayList<com.baidu.launcher.data.model.ItemInfo> pendingItems;
    int filterType;
    private ItemClickListener itemClickListener;

    public SelectAppPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        items = new ArrayList<ItemInfo>();
        pendingItems = new ArrayList<com.baidu.launcher.data.model.ItemInfo>();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppsCustomizePagedView, 0, 0);
        maxCellCountX = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountX, -1);
        maxCellCountY = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountY, -1);
        a.recycle();
        cellMeasureLayout = new CellMeasureLayout(getContext());
        fadeInAdjacentScreens = false;
    }

    /**
     * Fills one page with its slice of items, e.g. on a 4x4 grid page 2 takes indices 32 to 47,
     * cut short at the list end.
     */
    private void fillPage(int page, boolean animated) {

        int numCells = cellCountX * cellCountY;
        int startIndex = page * numCells;
        int endIndex = Math.min(startIndex + numCells, items.size());

        PagedViewCellLayout layout = (PagedViewCellLayout) getPageAt(page);

        // Clearing first means filling the same page again does not duplicate its views.
        layout.removeAllViewsOnPage();

        for (int j = startIndex; j < endIndex; j++) {
            ItemInfo itemInfo = items.get(j);
            com.baidu.launcher.data.model.ItemInfo item = itemInfo.item;

            // An item without an icon is skipped but keeps its slot, so its cell stays empty.
            if(item.icon == null) continue;
            SelectAppTextView textView = (SelectAppTextView) inflater.inflate(R.layout.application_selected, layout, false);
            textView.pressEnabled = false;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(item.icon, 0.85f), null, null);
            textView.setText(item.title);
            // The tag is the wrapper, so the click listener can read the item and its selected
            // flag from the view.
            textView.setTag(itemInfo);
            textView.setOnClickListener(this);
            textView.setItemSelected(itemInfo.selected);
            int itemPosition = j - startIndex;
            // Row-major placement: with 4 columns, position 6 lands at x 2, y 1.
            int x = (itemPosition % cellCountX);
            int y = (itemPosition / cellCountX);
            PagedViewCellLayout.LayoutParams lp = new PagedViewCellLayout.LayoutParams(x, y, 1, 1, itemPosition);
            layout.addViewToCellLayout(textView, -1, j, lp);
        }

        layout.refreshLayout();
    }

    private void setChildrenVisibility(ViewGroup parent, int visibility) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            parent.getChildAt(i).setVisibility(visibility);
        }
    }

    /**
     * Finds the component of a shortcut's launch intent or an app, and removes the first app with
     * the same component so a preselected app is not listed twice; nothing changes if no component
     * is found.
     */
    private void removeAppFromList(ArrayList<AppInfo> apps, com.baidu.launcher.data.model.ItemInfo item) {
        ComponentName componentName = null;
        if (item instanceof ShortcutInfo) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) item;
            Intent intent = shortcutInfo.launchIntent;
            if (intent != null) {
                componentName = intent.getComponent();
            }
        } else if (item instanceof AppInfo) {
            AppInfo shortcutInfo = (AppInfo) item;
            componentName = shortcutInfo.componentName;
        }

        if (componentName == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (componentName.equals(app.componentName)) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            apps.remove(index);
        }
    }

    private boolean hasItems() {
        return !items.isEmpty();
    }

    private void updatePageCount() {
        if (cellCountX == 0 || cellCountY == 0) {
            pageCount = 0;
        } else {
            // Rounds up, e.g. 17 items on a 4x4 grid need 2 pages; stays 0 until the grid is
            // computed.
            pageCount = (int) Math.ceil((float) items.size() / (cellCountX * cellCountY));
        }
    }

    private void setupPage(PagedViewCellLayout layout) {
        layout.setCellCount(cellCountX, cellCountY);

        layout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
        layout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);
        // Children are hidden while the page is measured and shown again afterwards.
        setChildrenVisibility(layout, View.GONE);

        int width = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.AT_MOST);
        int height = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.AT_MOST);

        // Measured against this view's size as an upper bound, with the computed content width as
        // the minimum.
        layout.setMinimumWidth(getPageContentWidth());
        layout.measure(width, height);
        setChildrenVisibility(layout, View.VISIBLE);
    }

    @Override
    protected void init() {
        super.init();
        centerPagesVertically = false;
    }


    protected void computeCellLayout(int width, int height) {
        // A limit of -1 becomes Integer.MAX_VALUE, so the cell count is bounded by the space
        // alone.
        int maxCellCountX = this.maxCellCountX > -1 ? Math.min(Integer.MAX_VALUE, this.maxCellCountX) : Integer.MAX_VALUE;
        int maxCellCountY = this.maxCellCountY > -1 ? Math.min(Integer.MAX_VALUE, this.maxCellCountY) : Integer.MAX_VALUE;

        cellMeasureLayout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
        cellMeasureLayout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);

        cellMeasureLayout.calculateCellCount(width, height, maxCellCountX, maxCellCountY);
        cellCountX = cellMeasureLayout.getCellCountX();
        cellCountY = cellMeasureLayout.getCellCountY();

        // At least 3 rows, even when the height fits fewer.
        if (cellCountY < 3) {
            cellCountY = 3;
        }

        updatePageCount();

        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);

        cellMeasureLayout.measure(childWidthSpec, childHeightSpec);
        // Pages read this later through getPageContentWidth in setupPage.
        pageContentWidth = cellMeasureLayout.getContentWidth();
        invalidatePageData(0, false);
    }

    @Override
    protected void onPageTouch(MotionEvent ev) {
    }

    /**
     * Rebuilds the display list: preselected items first, marked selected, then the remaining
     * loaded apps, with index counting up across both groups.
     */
    public void setItems(ArrayList<? extends com.baidu.launcher.data.model.ItemInfo> items, int filterType, boolean animated) {
        this.items.clear();
        this.filterType = filterType;
        // Copies only when nothing is pending, so earlier pending items are not replaced.
        if (pendingItems.isEmpty() && items != null) {
            pendingItems.addAll(items);
        }

        AppsDataManager dataManager = AppsDataManager.getInstance(mContext);
        if (dataManager.isLoaded()) {
            ArrayList<AppInfo> apps = dataManager.getApps();
            int index = 0;
            // Preselected entries are added only when a non-null list was passed in.
            if (items != null) {
                for (com.baidu.launcher.data.model.ItemInfo item : pendingItems) {
                    ItemInfo itemInfo = new ItemInfo();
                    itemInfo.item = item;
                    itemInfo.index = index;
                    itemInfo.selected = true;
                    this.items.add(itemInfo);
                    removeAppFromList(apps, item);
                    index++;
                }
            }
            for (AppInfo app : apps) {
                if (filterType == 11) {
                    // Only apps outside any container and visible are offered here
                    if (app.container != -1000L || !app.visible) continue;
                }
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.item = app;
                itemInfo.index = index;
                this.items.add(itemInfo);
                index++;
            }

            pendingItems.clear();
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemsLoaded();
            }
            // Before the first grid computation, only the page count is updated and a layout is
            // requested so onMeasure computes the grid; afterwards the pages are rebuilt at once,
            // through reloadPages when animated.
            if (!isDataReady()) {
                updatePageCount();
                if (hasItems()) requestLayout();
            } else {
                updatePageCount();
                if (animated) {
                    reloadPages(0);
                } else {
                    rebuildPages();
                }
            }
        } else {
            // The progress bar is added to this view's grandparent, so the view must sit two
            // ViewGroups deep.
            ViewGroup waitingPage = (ViewGroup)getParent().getParent();
            LayoutInflater.from(mContext).inflate(R.layout.loading_progressbar,
                    waitingPage);

            // Loading continues in LoadAppsTask, which is given this view.
            LoadAppsTask loadAppsTask = new LoadAppsTask(this);
            loadAppsTask.execute();
        }

    }

    // Pages are kept in reverse child order.
    @Override
    public View getPageAt(int index) {
        // With 3 children, page 0 is child 2.
        return this.getChildAt(getChildCount() - index - 1);
    }

    public void clearItems() {
        this.items.clear();
    }

    @Override
    public void ensurePageLoaded(int page, boolean animated) {
        // Requests for pages at or beyond the page count are ignored.
        if (page < pageCount) {
            fillPage(page, animated);
        }
    }

    @Override
    public int getReversedIndex(int index) {
        return getChildCount() - index - 1;
    }

    @Override
    public void rebuildPages() {
        // Each page starts empty with one matching indicator item; content comes later through
        // ensurePageLoaded.
        this.removeAllViews();
        indicator.removeAllViews();
        Context context = getContext();

        for (int i = 0; i < pageCount; i++) {
            CellMeasureLayout layout = new CellMeasureLayout(context);
            setupPage(layout);
            addView(layout);
            indicator.addIndicatorItem();
        }
    }

    @Override
    public void applyScrollEffect(int screenCenter) {
        // Inside the scroll range, both end children lose any offset left from an earlier
        // over-scroll.
        if (overScrollX >= 0 && overScrollX <= maxScrollX) {
            PagedViewCellLayout v = (PagedViewCellLayout) this.getChildAt(0);
            PagedViewCellLayout last = (PagedViewCellLayout) this.getChildAt(this.getChildCount() - 1);

            if (v != null) {
                v.translationOffsetX = 0;
            }

            if (last != null) {
                last.translationOffsetX = 0;
            }
            return;
        }

        // Over-scrolling left moves page 0, and over-scrolling right moves the page at the last
        // index.
        int index = (overScrollX < 0 ? 0 : this.getChildCount() - 1);
        PagedViewCellLayout layout = (PagedViewCellLayout) getPageAt(index);
        if (layout != null) {
            float scrollProgress = getScrollProgress(screenCenter, layout, index);
            // The page moves against the scroll progress, scaled by pageOffsetScale.
            layout.translationOffsetX = (int) (-scrollProgress * layout.getWidth() * pageOffsetScale);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.getChildCount() <= 0) return;

        getVisiblePages(tempVisiblePagesRange);

        int pageToDraw = tempVisiblePagesRange[0];
        int lastPageToDraw = tempVisiblePagesRange[1];

        if (pageToDraw != -1 && lastPageToDraw != -1) {
            long drawingTime = getDrawingTime();

            // Draw the visible pages again, shifted by their over-scroll offset
            for (int i = pageToDraw; i <= lastPageToDraw; i++) {
                View v = getPageAt(i);
                float translationX = (v instanceof PagedViewCellLayout ? ((PagedViewCellLayout) v).translationOffsetX
                        : 0);

                canvas.save();
                canvas.translate(translationX, 0);
                drawChild(canvas, v, drawingTime);
                canvas.restore();
            }
        }
    }

    @Override
    public void onScrollStart() {
        super.onScrollStart();
    }

    @Override
    public void onPageChanged() {
        super.onPageChanged();
        // setIndicator must have been called before pages change.
        indicator.setCurrentScreen(getCurrentPage());
    }

    @Override
    public void onScrollEnd() {
        super.onScrollEnd();
    }

    public ArrayList<ItemInfo> getAllItems() {
        return this.items;
    }

    public int getPageContentWidth() {
        return pageContentWidth;
    }

    @Override
    public void onAnimationStop() {
        super.onAnimationStop();
    }


    @Override
    public void onClick(View view) {
        if (itemClickListener != null) itemClickListener.onItemClick(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wms = View.MeasureSpec.getSize(widthMeasureSpec);
        int hms = View.MeasureSpec.getSize(heightMeasureSpec);

        // Runs once, on the first measure after items exist. Setting the measured size first means
        // getMeasuredWidth and getMeasuredHeight inside computeCellLayout return this pass's
        // sizes.
        if (!isDataReady() && hasItems()) {
            setDataIsReady();
            setMeasuredDimension(wms, hms);
            computeCellLayout(wms, hms);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * The listener receives item clicks and the onItemsLoaded call from setItems.
     */
    public void setContainer(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        super.setCurrentPage(currentPage);
        indicator.setCurrentScreen(getCurrentPage());
    }

    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
    }
}
