/*
 * Shows a paged strip of four sections in page order: installed apps, widgets, activity entries,
 * then empty pages. updatePageCounts sizes each section from its item count and grid size.
 * rebuildPages then creates one layout per page, adding the children in reverse section order so
 * that getPageAt maps page index 0 to the first app page. ensurePageLoaded sends each page index
 * to its section's loader, which inflates item views tagged with their data and routes clicks and
 * long-clicks back through this view to the EditViewCallback. Crossing into another section
 * updates pageType and notifies the callback, and scroll position drives the coverflow transform
 * applied to every page.
 */
package com.baidu.launcher.ui.editview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.DraggableViewPagger;
import com.baidu.launcher.ui.common.GridLayout;
import com.baidu.launcher.ui.common.PagedViewCellLayout;
import com.baidu.launcher.ui.common.PagedCellContainer;
import com.baidu.launcher.ui.common.PagedGridLayout;
import com.baidu.launcher.ui.common.PagedGridLayoutParams;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.IconUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cell counts and page counts are set on the first measure that finds items. Pages must be rebuilt
 * and reloaded after any change to the item lists.
 */
public class EditAppsListView extends DraggableViewPagger implements View.OnClickListener {

	/**
	 * Off-screen layout used only to compute cell counts and content width; it is never added as a
	 * child.
	 */
	private PagedViewCellLayout measureLayout;

	/**
	 * Page count of each section. Together these sums define every section boundary used by
	 * getPageTypeAt, ensurePageLoaded and setPageTypeAndScroll.
	 */
	private int activityPageCount;
	/**
	 * Only ever assigned zero in this class, so the empty section has no pages unless something
	 * else sets it.
	 */
	private int emptyPageCount;

	/**
	 * Content width reported by measureLayout in setCellCounts, used as the minimum width of every
	 * page.
	 */
	private int contentWidth;
	private final LayoutInflater inflater;
	private int appPageCount;
	/**
	 * App items shown on app pages; loadAppPage slices it by cellCountX * cellCountY.
	 */
	ArrayList<AppInfo> appInfos;
	/**
	 * Widget entries; only ComponentItemInfo elements produce views in loadWidgetPage.
	 */
	public ArrayList<Object> widgetItems;
	private int widgetPageCount;
	/**
	 * Section of the current page, coded as in getPageTypeAt (0 apps, 1 widgets, 2 activities, 3
	 * empty).
	 */
	private int pageType;
	/**
	 * Activity entries shown on the activity pages, loaded one page slice at a time by
	 * loadResolvePage.
	 */
	public ArrayList<ResolveInfo> resolveInfos;

	/**
	 * Upper bounds on the app grid from XML, where -1 means no bound.
	 */
	private int maxCellCountX;
	private int maxCellCountY;
	/**
	 * Pixel gaps between widget cells, applied as left and top margins to every cell but the first
	 * in a row or column.
	 */
	private int widgetGapX;
	private int widgetGapY;
	/**
	 * Widget grid size per page, defaulting to 2 columns by 3 rows.
	 */
	private int widgetCountX;
	private int widgetCountY;

	private EditViewCallback listener = null;

	/**
	 * Cleared on every rebuild and page reset, so they hold nothing from an earlier page set.
	 */
	private HashMap<String, ActionTextView> actionViewMap;
	private ArrayList<ActionTextView> actionViewList;

	// Index of the item currently being dragged
	private int dragItemIndex;
	// Item index whose page is restored when the cell counts are recomputed
	private int savedPageIndex = -1;

	// Page transition effect parameters
	private static float minScale = (float) 0.48;

	/**
	 * Multiplied by densityScale before use, so the 3D perspective looks the same across screen
	 * densities.
	 */
	private static float cameraDistance = 6500;
	private static float rotationAngle = 22;
	/**
	 * Fraction of page width used as the rotation pivot of the first page; the last page uses one
	 * minus this.
	 */
	private static float pivotFraction = 0.65f;
	/**
	 * Share of the page width by which an edge page is shifted per unit of scroll progress during
	 * overscroll before API 14.
	 */
	private static float scrollFactor = 0.38f;

	private LauncherViewManager launcherEditor;

	/**
	 * Maps a page's left-side scroll distance to how far it shrinks toward minScale.
	 */
	DecelerateFactorInterpolator scaleInterpolator = new DecelerateFactorInterpolator(0.5f);
	/**
	 * AccelerateInterpolator(0.9) returns t^1.8 and DecelerateInterpolator(4) returns 1-(1-t)^8.
	 * Pages moving off to the left fade quickly, and pages on the right stay nearly opaque until
	 * close to the edge.
	 */
	private AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(0.9f);
	private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4);

	public EditAppsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		appInfos = new ArrayList<AppInfo>();
		widgetItems = new ArrayList<Object>();
		resolveInfos = new ArrayList<ResolveInfo>();
		// The attribute set is shared with the apps-customize view. The array must be recycled
		// after reading, as happens below.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppsCustomizePagedView, 0, 0);

		maxCellCountX = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountX, -1);
		maxCellCountY = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountY, -1);
		widgetGapX = a.getDimensionPixelSize(R.styleable.AppsCustomizePagedView_widgetCellWidthGap, 0);
		widgetGapY = a.getDimensionPixelSize(R.styleable.AppsCustomizePagedView_widgetCellHeightGap, 0);
		widgetCountX = a.getInt(R.styleable.AppsCustomizePagedView_widgetCountX, 2);
		widgetCountY = a.getInt(R.styleable.AppsCustomizePagedView_widgetCountY, 3);

		a.recycle();

		measureLayout = new PagedViewCellLayout(getContext());

		// Adjacent pages are not faded by the base pager, because applyCoverflowEffect sets alpha
		// itself.
		fadeInAdjacentScreens = false;

	}

	private void updateScrollOffset(float scrollOffsetX) {
	}

	private void setChildrenVisibility(ViewGroup viewGroup, int visibility) {
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			viewGroup.getChildAt(i).setVisibility(visibility);
		}
	}

	/**
	 * Returns the type of content on the given page: 0 apps, 1 widgets, 2 activities, 3 empty.
	 */
	private int getPageTypeAt(int page) {
		// With 2 app pages, 1 widget page and 1 activity page, page 1 gives 0, page 2 gives 1,
		// page 3 gives 2 and page 4 gives 3. Each later test overrides the earlier one.
		int pageType = 0;
		if (page >= appPageCount) {
			pageType = 1;
		}
		if (page >= appPageCount + widgetPageCount) {
			pageType = 2;
		}
		if (page >= appPageCount + widgetPageCount + activityPageCount) {
			pageType = 3;
		}
		return pageType;
	}

	@Override
	public void onAnimationStop() {
		super.onAnimationStop();
	}

	@Override
	public void onStateReset() {
		super.onStateReset();
		savedPageIndex = -1;
	}

	/**
	 * Configures and measures a cell layout page.
	 */
	private void setupPage(PagedViewCellLayout layout) {
		// Applies the pager's current cell counts, gaps and padding, so setCellCounts must already
		// have run for pages to match.
		layout.setCellCount(cellCountX, cellCountY);
		layout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
		layout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);
		// Children are set to GONE during this measure pass so only the page's own settings count,
		// then made visible again.
		setChildrenVisibility(layout, View.GONE);
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
		int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		// AT_MOST lets the page be smaller than the pager, but the minimum width keeps it at least
		// the computed content width.
		layout.setMinimumWidth(getPageContentWidth());
		layout.measure(widthSpec, heightSpec);
		setChildrenVisibility(layout, View.VISIBLE);
	}

	/**
	 * Configures and measures a widget grid page.
	 */
	private void setupPage(PagedGridLayout layout) {
		// Widget pages get only padding and measurement; their grid size comes from the
		// PagedGridLayout constructor.
		layout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
		int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		layout.setMinimumWidth(getPageContentWidth());
		layout.measure(widthSpec, heightSpec);
	}

	final boolean hasItems() {
		// Widgets are not counted, so a list that holds only widgets does not trigger the
		// first-measure setup in onMeasure.
		return !appInfos.isEmpty() || !resolveInfos.isEmpty();
	}

	/**
	 * Record number of pages
	 */
	final void updatePageCounts() {
		// Each section has at least one page whenever its grid is non-zero, even with no items.
		// With a 4 x 5 grid, 23 apps give ceil(23/20) = 2 pages and 0 apps still give 1.
		if (cellCountX == 0 || cellCountY == 0) {
			activityPageCount = 0;
		} else {
			int max = (int) Math.ceil(resolveInfos.size() / ((float) (cellCountX * cellCountY)));
			activityPageCount = Math.max(max, 1);
		}
		if (widgetCountX == 0 || widgetCountY == 0) {
			widgetPageCount = 0;
		} else {
			// With the default 2 x 3 widget grid, 7 widgets give ceil(7/6) = 2 pages.
			int max = (int) Math.ceil(widgetItems.size() / ((float) (widgetCountX * widgetCountY)));
			widgetPageCount = Math.max(max, 1);
		}
		if (cellCountX == 0 || cellCountY == 0) {
			appPageCount = 0;
		} else {
			int max = (int) Math.ceil(appInfos.size() / ((float) (cellCountX * cellCountY)));
			appPageCount = Math.max(max, 1);
		}
		// Only zeroes the empty section; otherwise its previous value is kept.
		if (cellCountX == 0 || cellCountY == 0) {
			emptyPageCount = 0;
		}
	}

	/**
	 * Current page, clamped to the last page of the current page type
	 */
	final int getTypeStartPage() {
		// Clamps the current page to the last page of the current section. With 2 app pages and
		// pageType 0, current page 3 gives 1. The earlier sections are included in the bound, but
		// the first page of the section is not enforced.
		int startPage = 0;
		if (pageType == 0) {
			startPage = Math.min(getCurrentPage(), Math.max(0, appPageCount - 1));
		} else if (pageType == 1) {
			startPage = Math.min(getCurrentPage(), Math.max(0, appPageCount + widgetPageCount - 1));
		} else if (pageType == 2) {
			startPage = Math.min(getCurrentPage(), Math.max(0, appPageCount + widgetPageCount + activityPageCount - 1));
		} else if (pageType == 3) {
			startPage = Math.min(getCurrentPage(), Math
					.max(0, appPageCount + widgetPageCount + activityPageCount + emptyPageCount - 1));
		}
		return startPage;
	}

	/**
	 * Page that holds the application at the given index
	 */
	int getPageForItemIndex(int itemIndex) {
		// Any index outside appInfos, including the -1 held by savedPageIndex after a reset, maps
		// to page 0. With 20 cells per page, index 45 maps to page 2.
		if (itemIndex >= 0 && itemIndex < appInfos.size()) {
			return itemIndex / (cellCountX * cellCountY);
		}
		return 0;
	}

	/**
	 * Layout inflated for each app and activity cell; it must have an ActionTextView as its root.
	 */
	protected int getItemLyout() {
		return R.layout.application_boxed;
	}

	public int getPageType() {
		return pageType;
	}

	@Override
	protected void init() {
		super.init();
		centerPagesVertically = false;
		final Context context = getContext();
		// The resource is a percentage, so 50 becomes a slope threshold of 0.5.
		setDragSlopeThreshold(context.getResources().getInteger(R.integer.config_appsCustomizeDragSlopeThreshold) / 100f);
		// The context is cast to Launcher, so this view can only be inflated inside that activity.
		launcherEditor = ((Launcher) context).getHomeView();
		actionViewMap = new HashMap<String, ActionTextView>();
		actionViewList = new ArrayList<ActionTextView>(1);
	}

	@Override
	public void onClick(View v) {
		// Forwards the tap with the view's tag, which is an AppInfo, ResolveInfo or
		// ComponentItemInfo depending on the section.
		if (listener != null) {
			listener.onItemDragOver(v, v.getTag());
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return super.onLongClick(v);
	}

	@Override
	public void rebuildPages() {
		// Children are added as empty, activity, widget and then app pages. getPageAt reverses
		// child order, so page indices run apps, widgets, activities, empty, matching
		// getPageTypeAt. New pages are empty until ensurePageLoaded fills them.
		actionViewMap.clear();
		actionViewList.clear();
		removeAllViews();
		Context context = getContext();
		for (int i = 0; i < emptyPageCount; i++) {
			PagedViewCellLayout layout = new PagedViewCellLayout(context);
			setupPage(layout);
			addView(layout);
		}
		for (int i = 0; i < activityPageCount; i++) {
			PagedViewCellLayout layout = new PagedViewCellLayout(context);
			setupPage(layout);
			addView(layout);
		}
		for (int i = 0; i < widgetPageCount; ++i) {
			PagedGridLayout layout = new PagedGridLayout(context, widgetCountX, widgetCountY);
			setupPage(layout);
			// Widget pages fill the pager in both directions; the other pages use default layout
			// params.
			addView(layout, new PagedGridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		for (int i = 0; i < appPageCount; i++) {
			PagedViewCellLayout layout = new PagedViewCellLayout(context);
			setupPage(layout);
			addView(layout);
		}
	}

	// Pages are stored in reverse child order.
	@Override
	public View getPageAt(int index) {
		// With 5 children, page 0 is child 4 and page 4 is child 0.
		return getChildAt(getChildCount() - index - 1);
	}

	@Override
	public int getReversedIndex(int index) {
		return getChildCount() - index - 1;
	}

	/** Halts a running page scroll where it is. */
	public void stopScroll() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
	}

	public void clearAppList() {
		if (appInfos != null) {
			appInfos.clear();
		}
	}

	@Override
	public void ensurePageLoaded(int page, boolean immediately) {
		// Section offsets are subtracted so each loader gets an index local to its section. For
		// example, with 2 app pages, page 3 becomes widget page 1.
		if (page < appPageCount) {
			loadAppPage(page, immediately);
		} else if (page < appPageCount + widgetPageCount) {
			loadWidgetPage(page - appPageCount, immediately);
		} else if (page < appPageCount + widgetPageCount + activityPageCount) {
			loadResolvePage(page - appPageCount - widgetPageCount, immediately);
		} else {
			loadEmptyPage(page - appPageCount - widgetPageCount - activityPageCount, immediately);
		}
	}

	@Override
	protected boolean startDrag(View v) {
		if (listener != null) {
			// Without a callback the drag is always allowed to start.
			return listener.onItemDragStart(v, v.getTag());
		}
		return true;
	}

	@Override
	protected void handleDragMove(MotionEvent ev) {
	}

	private ObjectAnimator fadeAnimator;

	boolean isEditMode() {
		return false;
	}

	/**
	 * Cancels the fade-in animation and hides the view
	 */
	public void cancelFadeAnimation() {
		if (fadeAnimator != null) {
			fadeAnimator.cancel();
		}
		// Alpha is set to zero so the fade started in setPageTypeAndScroll always runs from
		// transparent to opaque. Before API 14 alpha is left unchanged.
		if (LauncherApp.isAtLeastApi14()) {
			setAlpha(0f);
		}
	}

	public void resetToFirstPage(boolean immediately) {
		setCurrentPage(0);
		// Page 0 is marked for reload before the asynchronous load is queued.
		invalidatePageData(0, true);
		loadAppsAsync(immediately);
	}

	public void resetPageStates() {
		// Each existing page is emptied and marked dirty, so every page is reloaded the next time
		// it is shown. Index i in the flag list matches page i.
		pageDirtyFlags.clear();
		int pageCount = getChildCount();
		for (int i = 0; i < pageCount; ++i) {
			((PagedCellContainer) getPageAt(i)).removeAllViewsOnPage();
			pageDirtyFlags.add(true);
		}
		actionViewMap.clear();
		actionViewList.clear();
	}

	protected void setCellCounts(int availableWidth, int availableHeight) {
		// A bound of -1 becomes Integer.MAX_VALUE, meaning no bound.
		int maxXCount = (maxCellCountX > -1) ? Math.min(Integer.MAX_VALUE, maxCellCountX) : Integer.MAX_VALUE;
		int maxYCount = (maxCellCountY > -1) ? Math.min(Integer.MAX_VALUE, maxCellCountY) : Integer.MAX_VALUE;
		measureLayout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
		measureLayout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);
		measureLayout.calculateCellCount(availableWidth, availableHeight, maxXCount, maxYCount);
		// Columns are fixed at four whatever the measured X count. Only the row count comes from
		// measureLayout.
		cellCountX = 4;
		cellCountY = measureLayout.getCellCountY();

		// Page counts depend on the new cell counts, so they are recomputed before any page is
		// invalidated.
		updatePageCounts();

		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
		int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		measureLayout.measure(widthSpec, heightSpec);
		contentWidth = measureLayout.getContentWidth();
		// Keeps the page that holds savedPageIndex, or page 0 if the index does not fit.
		int page = getPageForItemIndex(savedPageIndex);
		page = Math.max(0, page);
		invalidatePageData(page, false);
	}

	private void applyCoverflowEffect(int screenCenter) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View v = getPageAt(i);
			if (null == v) {
				continue;
			}
			// d is the page's signed scroll progress; negative means it lies left of the screen
			// centre.
			float d = getScrollProgress(screenCenter, v, i);
			float interpolationScale = scaleInterpolator.getInterpolation(Math.abs(Math.min(d, 0f)));
			// scale = 1 - 0.52 * s, where s is the interpolated distance, so a page falls from
			// full size toward 0.48. For d of zero or more only min(d, 0) = 0 reaches the
			// interpolator, and translationX is zero.
			float scale = ((1 - interpolationScale) + interpolationScale * minScale);
			float translationX = Math.min(0f, d) * v.getMeasuredWidth();
			float alpha;
			if (d < 0f) {
				if (d < 0f) {
					// For example, d = -0.5 gives alpha 0.5^1.8, about 0.29, while d = 0.5 takes
					// the other branch and gives 1-0.5^8, about 0.996.
					alpha = accelerateInterpolator.getInterpolation(1 - Math.abs(d));
				} else {
					alpha = 1f;
				}
			} else {
				alpha = decelerateInterpolator.getInterpolation(1 - d);
			}
			v.setCameraDistance(densityScale * cameraDistance);
			int pageWidth = v.getMeasuredWidth();
			int pageHeight = v.getMeasuredHeight();
			// A page overscrolled past the start or end is not scaled, shifted or faded. It only
			// rotates about an off-centre pivot by 22 * d degrees, giving a bounce effect.
			if (i == 0 && d < 0f) {
				v.setPivotX(pivotFraction * pageWidth);
				v.setRotationY(-rotationAngle * d);
				alpha = 1.0f;
				translationX = 0;
				scale = 1.0f;
			} else if (i == (childCount - 1) && d > 0f) {
				v.setPivotX((1 - pivotFraction) * pageWidth);
				v.setRotationY(-rotationAngle * d);
				alpha = 1.0f;
				translationX = 0;
				scale = 1.0f;
			} else {
				// Middle pages are unrotated and scale about a point horizontally centred and 3/25
				// of the page width from the top.
				v.setPivotY(pageWidth * 3 / 25);
				v.setPivotX(pageWidth / 2f);
				v.setRotationY(0f);
			}
			v.setTranslationX(translationX);
			v.setScaleX(scale);
			v.setScaleY(scale);
			v.setAlpha(alpha);
			// Nearly transparent pages are made INVISIBLE so they are skipped, and are made
			// visible again once alpha rises.
			if (alpha < 0.01f) {
				v.setVisibility(View.INVISIBLE);
			} else if (v.getVisibility() != View.VISIBLE) {
				v.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Applies the page transition effect for the current scroll position.
	 */
	@Override
	public void applyScrollEffect(int screenCenter) {
		// From API 14 the per-view transform properties are used. Older versions shift edge pages
		// through translationOffsetX, which dispatchDraw applies.
		if (LauncherApp.isAtLeastApi14()) {
			updateScrollOffset(mScrollX);
			applyCoverflowEffect(screenCenter);
		} else if (overScrollX >= 0 && overScrollX <= maxScrollX) {
			// Inside the normal scroll range both end pages lose any leftover overscroll shift.
			PagedViewCellLayout childPageEdge = (PagedViewCellLayout) getChildAt(0);
			PagedViewCellLayout childPageEdge2 = (PagedViewCellLayout) getChildAt(getChildCount() - 1);
			if (childPageEdge != null) {
				childPageEdge.translationOffsetX = 0;
			}
			if (childPageEdge2 != null) {
				childPageEdge2.translationOffsetX = 0;
			}
			updateScrollOffset(mScrollX);
		} else {
			int index;
			// Negative overscroll shifts the first page; overscroll past maxScrollX shifts the
			// last one.
			if (overScrollX < 0) {
				index = 0;
			} else {
				index = getChildCount() - 1;
			}
			PagedViewCellLayout childPage = (PagedViewCellLayout) getPageAt(index);
			if (childPage != null) {
				// The shift is the page's scroll progress times its width times 0.38, with the
				// sign reversed. For example, progress 0.5 on a 400 px page gives -76 px.
				childPage.translationOffsetX = (int) (-getScrollProgress(screenCenter, childPage, index)
						* childPage.getWidth() * scrollFactor);
				updateScrollOffset(mScrollX - childPage.translationOffsetX);
			}
		}
	}

	@Override
	protected void onPageScrolled(int position, int positionOffset, int positionOffsetPixels) {
		// The left and right arrow views are hidden on the first and last page respectively.
		if (position == 0) {
			launcherEditor.getEditView().getEdit_applist_left().setVisibility(View.INVISIBLE);
		} else {
			launcherEditor.getEditView().getEdit_applist_left().setVisibility(View.VISIBLE);
		}
		if (position == getPageCount() - 1) {
			launcherEditor.getEditView().getEdit_applist_right().setVisibility(View.INVISIBLE);
		} else {
			launcherEditor.getEditView().getEdit_applist_right().setVisibility(View.VISIBLE);
		}
		// When the scrolled position is in a different section from currentPage, the callback gets
		// that section's type. pageType then takes the current page's section, and it changes only
		// when a callback is set.
		if (getPageTypeAt(position) != getPageTypeAt(currentPage)) {
			if (listener != null) {
				listener.removeAt(getPageTypeAt(position));
				pageType = getPageTypeAt(currentPage);
			}
		}
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void setCurrentPage(int currentPage) {
		// The old page is captured before the superclass updates currentPage, so a section change
		// can be detected by comparing the two.
		int currentPageP = this.currentPage;
		super.setCurrentPage(currentPage);
		if (currentPageP != this.currentPage) {
			if (getPageTypeAt(currentPageP) != getPageTypeAt(this.currentPage)) {
				if (listener != null) {
					listener.removeAt(getPageTypeAt(this.currentPage));
					pageType = getPageTypeAt(this.currentPage);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int children = MeasureSpec.getSize(widthMeasureSpec);
		final int parent = MeasureSpec.getSize(heightMeasureSpec);
		// Cell counts are computed only once, on the first measure that finds apps or activities.
		// The ready flag is set first so later passes skip this step. The measured size is set
		// before setCellCounts, which reads getMeasuredWidth and getMeasuredHeight.
		if (!isDataReady() && hasItems()) {
			setDataIsReady();
			setMeasuredDimension(children, parent);
			setCellCounts(children, parent);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setPageTypeAndScroll(int pageType, boolean immediate) {
		launcherEditor.getEditView().getEdit_applist_left().setVisibility(View.VISIBLE);
		launcherEditor.getEditView().getEdit_applist_right().setVisibility(View.VISIBLE);
		// Each section's first page is the sum of the page counts before it. With 2 app pages and
		// 1 widget page, type 2 starts at page 3.
		int newPage = 0;
		this.pageType = pageType;
		if (pageType == 0) {
			newPage = 0;
			launcherEditor.getEditView().getEdit_applist_left().setVisibility(View.INVISIBLE);
		} else if (pageType == 1) {
			newPage = appPageCount;
		} else if (pageType == 2) {
			newPage = appPageCount + widgetPageCount;
		} else if (pageType == 3) {
			newPage = appPageCount + widgetPageCount + activityPageCount;
		}
		// A running scroll is aborted and ended first, so it cannot carry the pager away from the
		// chosen page.
		if (!scroller.isFinished()) {
			nextPage = -1;
			scroller.abortAnimation();
			onScrollEnd();
		}
		setCurrentPage(newPage);
		updatePageScroll(currentPage);
		// The fade uses a hardware layer when available. cancelFadeAnimation sets alpha to zero,
		// then the animator raises it to 1 over 500 ms.
		if (immediate && LauncherApp.isAtLeastApi14()) {
			if (isHardwareAccelerated()) {
				setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
			cancelFadeAnimation();
			fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f);
			fadeAnimator.setDuration(500);
			fadeAnimator.addListener(new LayerResetListener(this));
			fadeAnimator.start();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Visible pages are drawn again over the normal child pass, using the range from
		// getVisiblePages. A range of -1 at either end means nothing is visible.
		super.dispatchDraw(canvas);
		final int childCount = getChildCount();
		if (childCount <= 0) {
			return;
		}
		getVisiblePages(tempVisiblePagesRange);
		int leftScreen = tempVisiblePagesRange[0], rightScreen = tempVisiblePagesRange[1];
		if (leftScreen == -1 || rightScreen == -1) {
			return;
		}
		long drawingTime = getDrawingTime();
		if (LauncherApp.isAtLeastApi14()) {
			canvas.save();
			canvas.clipRect(mScrollX, mScrollY, mScrollX + mRight - mLeft, mScrollY + mBottom - mTop);
			// Drawing runs from the right page down to the left, so lower-numbered pages are drawn
			// last and end up on top. The clip limits drawing to the currently scrolled viewport.
			for (int i = rightScreen; i >= leftScreen; --i) {
				final View child = getPageAt(i);
				drawChild(canvas, child, drawingTime);
			}
			canvas.restore();
		} else {
			for (int i = leftScreen; i <= rightScreen; ++i) {
				final View child = getPageAt(i);
				PagedViewCellLayout layout;
				float layoutX = 0;
				// Before API 14 each page is drawn with its translationOffsetX applied as a canvas
				// translation. Widget pages are drawn with no shift.
				if (child instanceof PagedViewCellLayout) {
					layout = (PagedViewCellLayout) child;
					layoutX = layout.translationOffsetX;
				}
				canvas.save();
				canvas.translate(layoutX, 0);
				drawChild(canvas, child, drawingTime);
				canvas.restore();
			}
		}
	}

	public int getDragItemIndex() {
		return dragItemIndex;
	}

	public void setDragItemIndex(int dragItemIndex) {
		this.dragItemIndex = dragItemIndex;
	}

	/**
	 * Returns the column count, which setCellCounts fixes at four.
	 */
	public int getAppCountOneLine() {
		return cellCountX;
	}

	public int getPageContentWidth() {
		return contentWidth;
	}

	@Override
	public void addView(View child) {
		super.addView(child);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
	}

	public void loadAppPage(int page, boolean immediately) {
		// Page n holds apps n*k up to (n+1)*k - 1, where k = cellCountX * cellCountY, with the
		// last page cut at the list size. Cells fill row by row: with 4 columns, local index 6
		// goes to column 2, row 1.
		final int appsPerPage = cellCountX * cellCountY;
		final int startIndex = page * appsPerPage;
		final int endIndex = Math.min(startIndex + appsPerPage, appInfos.size());
		PagedViewCellLayout layout = (PagedViewCellLayout) getPageAt(page);
		layout.removeAllViewsOnPage();
		final ArrayList<AppInfo> itemsToAdd = new ArrayList<AppInfo>();
		for (int index = startIndex; index < endIndex; ++index) {
			final AppInfo info = appInfos.get(index);
			// Apps without an icon are skipped and leave no gap. Later apps keep the cell position
			// given by their list index.
			if (info.icon != null) {
				ActionTextView v = (ActionTextView) inflater.inflate(getItemLyout(), layout, false);
				v.pressEnabled = isEditMode();
				v.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(info.icon), null, null);
				v.setCompoundDrawablePadding(6); // 图标和字之间留空
				v.setText(info.title);
				v.setTag(info);
				v.setOnClickListener(this);
				v.setOnLongClickListener(this);
				final int localIndex = index - startIndex;
				final int x = localIndex % cellCountX;
				final int y = localIndex / cellCountX;
				// The app's global list index is passed along with the cell position.
				layout.addViewToCellLayout(v, -1, index, new PagedViewCellLayout.LayoutParams(x, y, 1, 1, localIndex));
				itemsToAdd.add(info);
			}
		}
		layout.refreshLayout();
	}

	public void loadResolvePage(int page, boolean immediately) {
		final int appsPerPage = cellCountX * cellCountY;
		final int startIndex = page * appsPerPage;
		final int endIndex = Math.min(startIndex + appsPerPage, resolveInfos.size());
		// Activity pages follow the app and widget sections, so the page index is offset by both
		// counts.
		PagedViewCellLayout layout = (PagedViewCellLayout) getPageAt(appPageCount + page + widgetPageCount);
		layout.removeAllViewsOnPage();
		final PackageManager packageManager = mContext.getPackageManager();
		for (int index = startIndex; index < endIndex; ++index) {
			final ResolveInfo info = resolveInfos.get(index);
			// Entries from this one package name are skipped, leaving their cell empty, because
			// positions come from the list index.
			if (info.activityInfo.packageName.equalsIgnoreCase("com.baidu.BaiduMap")) {
				continue;
			} else {
				ActionTextView v = (ActionTextView) inflater.inflate(getItemLyout(), layout, false);
				v.pressEnabled = isEditMode();
				// Icons come from PackageManager and are rebuilt as bitmaps through IconUtils for
				// every cell at each load.
				Bitmap bitmap = IconUtils.createIcon(info.loadIcon(packageManager), mContext.getApplicationContext(),
						null);
				v.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(bitmap), null, null);
				v.setCompoundDrawablePadding(6); // 图标和字之间留空
				v.setText(info.loadLabel(packageManager));
				v.setTag(info);
				v.setOnClickListener(this);
				v.setOnLongClickListener(this);
				final int localIndex = index - startIndex;
				final int x = localIndex % cellCountX;
				final int y = localIndex / cellCountX;
				layout.addViewToCellLayout(v, -1, index, new PagedViewCellLayout.LayoutParams(x, y, 1, 1));
			}
		}
		layout.refreshLayout();
	}

	public void loadEmptyPage(int page, boolean immediately) {
	}

	public void loadWidgetPage(int page, boolean immediately) {
		final int widgetsPerPage = widgetCountX * widgetCountY;
		ArrayList<Object> widgets = new ArrayList<Object>();
		// Each widget cell is the content area split evenly after gaps. For example, width 600
		// with 2 columns and a 20 px gap gives (600 - 20) / 2 = 290 px.
		int contentWidthN = measureLayout.getContentWidth() - pageLayoutPaddingLeft - pageLayoutPaddingRight;
		int contentHeightN = getMeasuredHeight() - pageLayoutPaddingTop - pageLayoutPaddingBottom;
		int maxWidgetWidth_n = (contentWidthN - (widgetCountX - 1) * widgetGapX) / (widgetCountX);
		int maxWidgetHeight_n = (contentHeightN - (widgetCountY - 1) * widgetGapY) / (widgetCountY);
		int startIndex = page * widgetsPerPage;
		int endIndex = Math.min(startIndex + widgetsPerPage, widgetItems.size());
		for (int i = startIndex; i < endIndex; ++i) {
			widgets.add(widgetItems.get(i));
		}
		// Widget pages follow the app pages, so the layout is found at appPageCount plus the local
		// page.
		final PagedGridLayout layout = (PagedGridLayout) getPageAt(appPageCount + page);
		// The grid's column count is taken from the layout, which was built with widgetCountX
		// columns.
		layout.setColumnCount(layout.getCellCountX());
		for (int i = 0; i < widgets.size(); i++) {
			// Only ComponentItemInfo entries get a view, but positions come from the slice index,
			// so other entries leave empty cells.
			if (widgets.get(i) instanceof ComponentItemInfo) {
				final ComponentItemInfo info = (ComponentItemInfo) widgets.get(i);
				final PagedViewWidget view = (PagedViewWidget) inflater.inflate(R.layout.edit_view_widget, layout, false);
				int previewWidth = info.cellWidth;
				int previewHeight = info.cellHeight;
				// The preview size is the item's own cellWidth and cellHeight, while the grid cell
				// size is set separately below.
				view.bind(info, -1, new int[] { previewWidth, previewHeight });
				// Set up the widget.
				view.setTag(info);
				view.setOnClickListener(this);
				view.setOnLongClickListener(this);
				view.refreshPreview();
				// Cells fill row by row: with 2 columns, index 3 goes to column 1, row 1.
				int xx = i % widgetCountX;
				int yy = i / widgetCountX;
				GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(yy, GridLayout.TOP),
						GridLayout.spec(xx, GridLayout.LEFT));
				lp.width = maxWidgetWidth_n;
				lp.height = maxWidgetHeight_n;
				lp.setGravity(Gravity.LEFT | Gravity.TOP);
				// Gaps are added only between cells, so the first column and first row sit flush
				// with the padding.
				if (xx > 0) {
					lp.leftMargin = widgetGapX;
				}
				if (yy > 0) {
					lp.topMargin = widgetGapY;
				}
				layout.addView(view, lp);
				layout.refreshLayout();
			}
		}
	}

	public void loadAppsAsync(boolean immediate) {
		// Starts a new AppsLoadTask on every call.
		new AppsLoadTask(this, immediate).execute();
	}

	public void setListener(EditViewCallback listener) {
		this.listener = listener;
	}

}
