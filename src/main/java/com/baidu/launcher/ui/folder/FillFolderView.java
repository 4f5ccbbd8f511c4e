/*
 * Shows a folder's FolderBase entries as a paged grid of icon-and-title cells, with an Indicator
 * that tracks the current page. The first measure pass that sees items calls measurePages. It
 * sizes the grid with a scratch ScaledCellLayout and derives the page count and the content width.
 * rebuildPages then creates one empty page per count, and ensurePageLoaded fills a page through
 * bindPage. Pages are stored in reverse child order, so page lookups go through getPageAt. For
 * over-scroll, applyScrollEffect stores an offset on the edge page and dispatchDraw redraws
 * visible pages shifted by it; setIndicator must be called before pages are rebuilt or changed.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.common.BaiduViewPagger;
import com.baidu.launcher.ui.common.PagedViewCellLayout;
import com.baidu.launcher.ui.common.ScaledIconDrawable;
import com.baidu.launcher.ui.homeview.Indicator;

import java.util.ArrayList;

public class FillFolderView extends BaiduViewPagger {

    /**
     * Fraction of the page width an edge page shifts per unit of over-scroll progress; e.g.
     * progress 0.5 on a 400 px page gives an offset of -76.
     */
    private static float SCROLL_SCALE = 0.38f;

    /**
     * Entries in cell order across all pages; each entry's item supplies the icon and title, and
     * its pending flag the selected state. Only entries with an icon get a view.
     */
    private ArrayList<FolderBase> items; // Folder数据
    private ArrayList<ItemInfo> appInfos;
    /**
     * Content width reported by the scratch layout in measurePages; setupPage uses it as each new
     * page's minimum width.
     */
    private int pageContentWidth;
    /**
     * Number of pages needed for items at the current grid size; it stays zero until measurePages
     * has run.
     */
    private int pageCount;

    private final LayoutInflater inflater;
    /**
     * Listener handed to every item view built in bindPage; setOnClickListener stores it here
     * instead of registering it on the pager.
     */
    private OnClickListener clickListener;

    /**
     * Scratch layout used only to compute cell counts and content width; it is never added as a
     * child.
     */
    private ScaledCellLayout measureLayout;
    private Indicator indicator;

    /**
     * The maximum number of cells in the X and Y direction respectively.
     */
    private int maxCellCountX;
    private int maxCellCountY;

    public FillFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        items = new ArrayList<FolderBase>();
        appInfos = new ArrayList<ItemInfo>();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AppsCustomizePagedView, 0, 0);
        // Both limits default to -1 when the attribute is absent, and measurePages then applies no
        // cap.
        maxCellCountX = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountX, -1);
        maxCellCountY = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountY, -1);
        a.recycle();

        measureLayout = new ScaledCellLayout(getContext());
        fadeInAdjacentScreens = false;
    }

    /**
     * Fills the given page with the views of its items.
     */
    private void bindPage(int curpage, boolean insertLoadHint) {
        // Items map to pages in blocks of cellCountX * cellCountY; e.g. page 1 of a 4 x 3 grid
        // covers indices 12 up to 24, cut at items.size().
        int startIndex = curpage * cellCountX * cellCountY;
        int endIndex = Math.min(startIndex + cellCountX * cellCountY, items.size());

        final PagedViewCellLayout cl = (PagedViewCellLayout) getPageAt(curpage);

        // Existing views are cleared first, so rebinding the same page does not duplicate cells.
        cl.removeAllViewsOnPage();

        for (int i = startIndex; i < endIndex; i++) {
            FolderBase itemInfo = items.get(i);
            ItemInfo info = itemInfo.item;

            // An item without an icon gets no view, but its cell stays empty, because positions
            // come from the item index and not from the views added.
            if (info.icon != null) {
                FillFolderTextView textView = (FillFolderTextView) inflater.inflate(
                        R.layout.application_selected, cl, false);
                textView.pressEnabled = false;
                textView.setCompoundDrawablesWithIntrinsicBounds(null, new ScaledIconDrawable(
                        info.icon, 0.85f), null, null);
                textView.setText(info.title);
                textView.setTag(itemInfo);
                textView.setOnClickListener(clickListener);
                textView.setItemSelected(itemInfo.pending); // 激活状态控制

                // Cells fill rows left to right; e.g. with 4 columns, slot 5 lands at x 1, y 1.
                int index = i - startIndex;
                int x = index % cellCountX;
                int y = index / cellCountX;
                cl.addViewToCellLayout(textView, -1, i,
                        new PagedViewCellLayout.LayoutParams(x, y, 1, 1, index));
            }
        }
        cl.createHardwareLayers();
    }

    /**
     * Sets the same visibility on every direct child of layout.
     */
    private void setChildrenVisibility(ViewGroup layout, int vis) {
        int childCount = layout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            layout.getChildAt(j).setVisibility(vis);
        }
    }

    private boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * Page count is the item count divided by the cells per page, rounded up; e.g. 13 items on a 4
     * x 2 grid gives ceil(1.625) = 2 pages. A grid with a zero dimension yields zero pages.
     */
    private void updatePageCount() {
        if (cellCountX == 0 || cellCountY == 0)
            pageCount = 0;
        else
            pageCount = (int) Math.ceil((float) items.size() / (cellCountX * cellCountY));
    }

    /**
     * Configures a fresh page with the current grid, gaps and padding, then measures it no larger
     * than the pager and at least pageContentWidth wide. Children are set GONE for the measure
     * pass and then all set VISIBLE, so a child that was hidden beforehand ends up visible.
     */
    private void setupPage(PagedViewCellLayout layout) {
        layout.setCellCount(cellCountX, cellCountY);
        layout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
        layout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight,
                pageLayoutPaddingBottom);

        setChildrenVisibility(layout, View.GONE);
        int pageWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int pageHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        layout.setMinimumWidth(getPageContentWidth());
        layout.measure(pageWidthSpec, pageHeightSpec);
        setChildrenVisibility(layout, View.VISIBLE);
    }

    @Override
    protected void init() {
        super.init();
        centerPagesVertically = false;
    }

    /**
     * Reads getMeasuredWidth and getMeasuredHeight, so the pager's own dimension must already be
     * set, as onMeasure does first.
     */
    protected void measurePages(int width, int height) {
        // Cell limits start unbounded and are capped by the styled maximums only when those were
        // given.
        int xSpacing = Integer.MAX_VALUE;
        int ySpacing = Integer.MAX_VALUE;
        int measuredCellWidth = xSpacing;
        int measuredCellHeight = ySpacing;
        if (maxCellCountX > -1) {
            measuredCellWidth = Math.min(measuredCellWidth, maxCellCountX);
        }
        if (maxCellCountY > -1) {
            measuredCellHeight = Math.min(measuredCellHeight, maxCellCountY);
        }

        measureLayout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
        measureLayout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight,
                pageLayoutPaddingBottom);

        measureLayout.calculateCellCount(width, height, measuredCellWidth,
                measuredCellHeight);

        cellCountX = measureLayout.getCellCountX();
        cellCountY = measureLayout.getCellCountY();

        // The grid always keeps at least two rows, even when the available height fits fewer.
        if (cellCountY < 2)
            cellCountY = 2; // 确保至少是2行

        // cellCountX、cellCountY一旦确定 update getPageCount 所以要放到measureLayout.calculateCellCount之后
        updatePageCount();

        int childWidthMode = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int childHeightMode = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        measureLayout.measure(childWidthMode, childHeightMode);
        // Taken after the scratch layout's measure so that it reflects the computed grid.
        pageContentWidth = measureLayout.getContentWidth();

        invalidatePageData(0, false);
    }

    @Override
    protected void onPageTouch(MotionEvent ev) {

    }

    // Pages are kept in reverse child order.
    @Override
    public View getPageAt(int index) {
        // With three children, page 0 is child 2 and page 2 is child 0.
        return getChildAt(getChildCount() - index - 1);
    }

    @Override
    public void ensurePageLoaded(int index, boolean animated) {
        // Indexes at or past pageCount are ignored; the animated flag is passed on as bindPage's
        // insertLoadHint.
        if (index < pageCount)
            bindPage(index, animated);
    }

    @Override
    public int getReversedIndex(int index) {
        // Same reversal as getPageAt, counted over the current children.
        int pageCount = getChildCount();
        return pageCount - index - 1;
    }

    @Override
    public void rebuildPages() {
        // Both pages and indicator dots are cleared, then one empty page and one dot are added per
        // pageCount; pages stay empty until ensurePageLoaded binds them. The indicator must
        // already be set.
        removeAllViews();
        indicator.removeAllViews();
        Context context = getContext();

        for (int index = 0; index < pageCount; ++index) {
            ScaledCellLayout newLayout = new ScaledCellLayout(context);
            setupPage(newLayout);

            addView(newLayout);
            indicator.addIndicatorItem();
        }
    }

    @Override
    public void applyScrollEffect(int scrollX) {
        // Inside the normal scroll range both outer children have their offset cleared; beyond it,
        // only the page chosen by the over-scroll direction is shifted, against its scroll
        // progress.
        if (overScrollX >= 0 && overScrollX <= maxScrollX) {
            // No over-scroll: reset the offsets of the outer pages
            PagedViewCellLayout left = (PagedViewCellLayout) getChildAt(0);
            PagedViewCellLayout right = (PagedViewCellLayout) getChildAt(getChildCount() - 1);
            if (left != null)
                left.translationOffsetX = 0.0f;
            if (right != null)
                right.translationOffsetX = 0.0f;
        } else {
            int i;
            if (overScrollX < 0) {
                i = 0;
            } else {
                i = getChildCount() - 1;
            }

            PagedViewCellLayout page = (PagedViewCellLayout) getPageAt(i);
            if (null != page) {
                float scrollProgress = getScrollProgress(scrollX, page, i);
                // The offset is truncated to whole pixels and has the opposite sign of the
                // progress.
                page.translationOffsetX = (int) (-scrollProgress * page.getWidth() * SCROLL_SCALE);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // After the normal draw, each visible page is drawn again shifted by its
        // translationOffsetX; save and restore keep one page's shift off the next. Pages that are
        // not PagedViewCellLayout get no shift.
        if (getChildCount() > 0) {
            getVisiblePages(tempVisiblePagesRange);
            int leftScreen = tempVisiblePagesRange[0];
            int rightScreen = tempVisiblePagesRange[1];
            // Nothing extra is drawn while either end of the visible range is -1.
            if (leftScreen != -1 && rightScreen != -1) {
                long drawingTime = getDrawingTime();

                for (int i = leftScreen; i <= rightScreen; i++) {
                    View view = getPageAt(i);
                    float localScrollX = view instanceof PagedViewCellLayout
                            ? ((PagedViewCellLayout) view).translationOffsetX
                            : 0;
                    canvas.save();
                    canvas.translate(localScrollX, 0);
                    drawChild(canvas, view, drawingTime);
                    canvas.restore();
                }
            }
        }
    }

    @Override
    public void onAnimationStop() {
        super.onAnimationStop();
    }

    @Override
    public void onPageChanged() {
        super.onPageChanged();
        // Keeps the indicator dot in step with the page the pager settled on.
        indicator.setCurrentScreen(getCurrentPage());
    }

    @Override
    public void onScrollStart() {
        super.onScrollStart();
    }

    protected ArrayList<FolderBase> getAllItems() {
        return items;
    }

    public int getPageContentWidth() {
        return pageContentWidth;
    }

    @Override
    public void onScrollEnd() {
        super.onScrollEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Grid sizing runs once, on the first measure after items exist; the dimension is set
        // before measurePages because that method reads the measured size.
        if (!isDataReady() && hasItems()) {
            setDataIsReady();
            setMeasuredDimension(widthSpecSize, heightSpecSize);
            measurePages(widthSpecSize, heightSpecSize);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        super.setCurrentPage(currentPage);
        indicator.setCurrentScreen(getCurrentPage());
    }

    protected void setIndicator(Indicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

}
