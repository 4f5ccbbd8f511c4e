/*
 * Pager that shows either the installed apps or the activities answering ACTION_CREATE_SHORTCUT as
 * a grid of labelled icons, one grid page per child view. setMode fills the item list for the
 * chosen mode. The first measure that finds items marks the data ready and computes the cell grid,
 * the page count and the page content width through updateLayout. rebuildPages then creates one
 * empty PagedViewCellLayout and one indicator dot per page, and ensurePageLoaded fills a page's
 * cells on demand. Scrolling is rendered with view transforms on API 14 and later, and with a
 * per-page draw offset on older releases.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.BaiduViewPagger;
import com.baidu.launcher.ui.common.PagedViewCellLayout;
import com.baidu.launcher.util.IconUtils;

import java.util.ArrayList;

public class DoubleClickSelectView extends BaiduViewPagger {
	/**
	 * Mode values for setMode: apps fills appItems, shortcuts fills shortcutItems, and every count
	 * and bind step branches on which one is active.
	 */
	public static int MODE_APPS = 0;
	public static int MODE_SHORTCUTS = 1;

	private Indicator indicator;
	private final LayoutInflater inflater;
	private int maxCellCountX;
	private int maxCellCountY;
	private PagedViewCellLayout cellLayout;
	private int pageContentWidth;
	private int pageCount;
	

	private int mode = MODE_APPS;

	private ArrayList<ItemInfo> appItems;
	private ArrayList<ResolveInfo> shortcutItems;

	/**
	 * Tuning for the scroll effect: camera distance is multiplied by densityScale, scale shrinks
	 * toward 0.48, edge pages rotate up to 22 degrees around a pivot at 65% of the width, and on
	 * old releases the over-scrolled page moves by 38% of its width.
	 */
	private static float CAMERA_DISTANCE = 6500;
	private static float SCALE_FACTOR = 0.48f;
	private static float PIVOT_RATIO = 0.65f;
	private static float ROTATION_ANGLE = 22;
	private static float TRANSLATION_FACTOR = 0.38f;
	
	/**
	 * The scale interpolator shapes the shrink of pages leaving to the left. The accelerate
	 * interpolator fades those pages, and the decelerate interpolator fades pages coming in from
	 * the right.
	 */
	ScaleInterpolator scrollInterpolator = new ScaleInterpolator(0.5f);
	private AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(0.9f);
	private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4);
	/**
	 * Listener given to every item view; setOnClickListener stores it here instead of attaching it
	 * to the pager.
	 */
	private OnClickListener clickListener;
	
	/**
	 * The maximum cell counts default to -1 when the attribute is absent, which updateLayout reads
	 * as no limit.
	 */
	public DoubleClickSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		appItems = new ArrayList<>();
		shortcutItems = new ArrayList<>();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppsCustomizePagedView, 0, 0);
		maxCellCountX = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountX, -1);
		maxCellCountY = a.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountY, -1);
		a.recycle();
		
		cellLayout = new PagedViewCellLayout(getContext());
		fadeInAdjacentScreens = false;
	}
	
    /**
     * Sets translation, scale, rotation and alpha on every page from its scroll progress. Negative
     * progress means the page is moving off to the left. For example, at progress -0.5 the page
     * shifts left by half its width, its scale runs from 1 toward 0.48, and its alpha is the
     * accelerate curve 0.5^1.8, about 0.29. At progress +0.5 it keeps full scale and position, and
     * its alpha is 1 - 0.5^8, about 0.996.
     */
    private void applyScrollTransform(int scrollPos) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {

             View page = getPageAt(i);
            if (page == null) continue;

            float scrollProgress = getScrollProgress(scrollPos, page, i);
            float absScrollProgress = Math.abs(scrollProgress);

            float interpolatedProgress;
            float translationX;
            float alpha;

            interpolatedProgress =
                    scrollInterpolator.getInterpolation(Math.abs(Math.min(scrollProgress, 0)));
            float scale = (1 - interpolatedProgress) + interpolatedProgress * SCALE_FACTOR;
            translationX = Math.min(0, scrollProgress) * page.getMeasuredWidth();
            if (scrollProgress < 0) {
                alpha = scrollProgress < 0 ? accelerateInterpolator.getInterpolation(
                        (1 - absScrollProgress)) : 1.0f;
            } else {
                alpha = decelerateInterpolator.getInterpolation(1 - absScrollProgress);
            }

            page.setCameraDistance(densityScale * CAMERA_DISTANCE);

            int pageWidth = page.getMeasuredWidth();
            int pageHeight = page.getMeasuredHeight();

            // Over-scroll past either end rotates the edge page about a pivot near the opposite
            // side and cancels the shift, fade and shrink. At progress -0.5 on the first page the
            // rotation is 11 degrees.
            if (i == 0 && scrollProgress < 0) {
                // The first page rotates in place instead of sliding away
                page.setPivotX(PIVOT_RATIO * pageWidth);
                page.setRotationY(-ROTATION_ANGLE * scrollProgress);
                translationX = 0;
                alpha = 1.0f;
                scale = 1.0f;
            } else if (i == getChildCount() - 1 && scrollProgress > 0) {
                page.setPivotX((1 - PIVOT_RATIO) * pageWidth);
                page.setRotationY(-ROTATION_ANGLE * scrollProgress);
                translationX = 0;
                alpha = 1.0f;
                scale = 1.0f;
            } else {
                page.setPivotY(pageHeight / 2f);
                page.setPivotX(pageWidth / 2f);
                page.setRotationY(0f);
            }

            page.setTranslationX(translationX);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(alpha);

            // If the view is almost transparent, we set it to be invisible so as to prevent
            // it from accepting touches
            if (alpha < 0.020833334f) {
                page.setVisibility(INVISIBLE);
            } else if (page.getVisibility() != VISIBLE) {
                page.setVisibility(VISIBLE);
            }
        }

    }

	private void setGroupVisibility(ViewGroup group, int visibility) {
		int childCount = group.getChildCount();
		for (int i = 0; i < childCount; i++) {
			group.getChildAt(i).setVisibility(visibility);
		}
	}

	private boolean hasItems() {
		if (mode == MODE_APPS) {
			return !appItems.isEmpty();
		} else {
			return !shortcutItems.isEmpty();
		}
	}

	/**
	 * Pages needed to hold every item of the current mode, rounded up. For example, 25 apps on a
	 * 4x3 grid give ceil(25 / 12) = 3 pages. An empty grid yields 0 pages instead of dividing by
	 * zero.
	 */
	private void updatePageCount() {
		if (cellCountX == 0 || cellCountY == 0) {
			pageCount = 0;
		} else {
			if (mode == MODE_APPS) {
				pageCount = (int) Math.ceil(appItems.size() / (float) (cellCountX * cellCountY));
			} else {
				pageCount = (int) Math.ceil(shortcutItems.size() / (float) (cellCountX * cellCountY));
			}
		}
	}

	/**
	 * Fills one page with the app items in the range [page * cells, page * cells + cells), capped
	 * at the list size. Each item's row and column come from its offset inside the page. For
	 * example, with 4 columns and 12 cells, item 17 on page 1 has offset 5, so it goes to row 1,
	 * column 1. Items without an icon are skipped, and their cell stays empty.
	 */
	private void bindAppPage(int page, boolean immediate) {
		final int count = cellCountX * cellCountY;
		final int offset = page * count;
		final int index = offset;
		final int bound = Math.min(offset + count, appItems.size());

		final PagedViewCellLayout layout = (PagedViewCellLayout) getPageAt(page);
		layout.removeAllViewsOnPage();
		for (int i = index; i < bound; i++) {
			final ItemInfo itemInfo = appItems.get(i);
			if (itemInfo.icon != null) {
				final int row = (i - index) / cellCountX;
				final int col = (i - index) % cellCountX;
				final ActionTextView selected = (ActionTextView) inflater
						.inflate(R.layout.selected_item, layout, false);
				selected.pressEnabled = false;
				selected.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(itemInfo.icon), null, null);
				selected.setText(itemInfo.title);
				// The ItemInfo is stored as the view's tag, so the shared click listener can tell
				// which item was picked.
				selected.setTag(itemInfo);
				selected.setOnClickListener(clickListener);
				PagedViewCellLayout.LayoutParams lp = new PagedViewCellLayout.LayoutParams(col,
						row, 1, 1, i - index);
				layout.addViewToCellLayout(selected, -1, i, lp);
				
			}
		}
		layout.refreshLayout();
	}

	/**
	 * Same paging as bindAppPage, but each cell's icon and label are loaded from the package
	 * manager for the ResolveInfo on every bind. The icon is passed through IconUtils.createIcon,
	 * and the ResolveInfo becomes the view's tag.
	 */
	private void bindShortcutPage(int page, boolean immediate) {
		final int count = cellCountX * cellCountY;
		final int offset = page * count;
		final int index = offset;
		final int bound = Math.min(offset + count, shortcutItems.size());

		final ArrayList<ResolveInfo> shortcuts = shortcutItems;
		final PagedViewCellLayout layout =  ((PagedViewCellLayout) getPageAt(page));
		layout.removeAllViewsOnPage();
		for (int i = index; i < bound; i++) {
			final int row = (i - index) / cellCountX;
			final int col = (i - index) % cellCountX;

			final ResolveInfo shortcut = shortcuts.get(i);
			final ActionTextView selected = (ActionTextView) inflater
					.inflate(R.layout.selected_item, layout, false);
			selected.pressEnabled = false;
			
			final Bitmap icon = IconUtils.createIcon(
					(shortcut.loadIcon(mContext.getPackageManager())
							), mContext.getApplicationContext(), null);
			selected.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(icon),
					null, null);
			
			selected.setText(shortcut.loadLabel(mContext.getPackageManager()));
			selected.setTag(shortcut);
			selected.setOnClickListener(clickListener);

			final PagedViewCellLayout.LayoutParams lp = new PagedViewCellLayout.LayoutParams(
					col, row, 1, 1);
			layout.addViewToCellLayout(selected, -1, i, lp);
		}

		layout.refreshLayout();
	}

	/**
	 * Applies the current grid, gaps and padding to a new page and measures it within this view's
	 * size. The page's minimum width comes from pageContentWidth, so updateLayout must have run
	 * before pages are built.
	 */
	private void setupPage(PagedViewCellLayout layout) {
		// Set cellCountX and cellCountY
		layout.setCellCount(cellCountX, cellCountY);

		// Update the page to match the current spec
		layout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
		layout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);

		// Hide the content of the page while it is measured
		setGroupVisibility(layout, View.GONE);

		// Measure the page to at most the size of this view
		final int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
		final int heightSpec = MeasureSpec
				.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		layout.setMinimumWidth(getPageContentWidth());
		layout.measure(widthSpec, heightSpec);

		// Restore the content
		setGroupVisibility(layout, View.VISIBLE);
	}

	@Override
	protected void init() {
		super.init();
		centerPagesVertically = false;
	}

	/**
	 * Recompute the cell grid for the given size.
	 */
	protected void updateLayout(int w, int h) {
		// A maximum of -1 or less means no limit.
		final int maxCellX = maxCellCountX > -1 ? Math.min(Integer.MAX_VALUE, maxCellCountX)
				: Integer.MAX_VALUE;
		final int maxCellY = maxCellCountY > -1 ? Math.min(Integer.MAX_VALUE, maxCellCountY)
				: Integer.MAX_VALUE;
		cellLayout.setGap(pageLayoutWidthGap, pageLayoutHeightGap);
		cellLayout.setPadding(pageLayoutPaddingLeft, pageLayoutPaddingTop, pageLayoutPaddingRight, pageLayoutPaddingBottom);
		cellLayout.calculateCellCount(w, h, maxCellX, maxCellY);
		cellCountX = cellLayout.getCellCountX();
		cellCountY = cellLayout.getCellCountY();
		// At least 3 rows are kept, whatever the template layout calculated.
		if (cellCountY < 3) {
			cellCountY = 3;
		}

		updatePageCount();

		// Measure the template page to get the content width of a page
		final int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
		final int heightSpec = MeasureSpec
				.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
		cellLayout.measure(widthSpec, heightSpec);
		pageContentWidth = cellLayout.getContentWidth();

		// Page data is invalidated starting at page 0, after the page count and content width are
		// updated.
		invalidatePageData(0, false);
	}

	/**
	 * Reloads the item list for the given mode. Apps are copied from AppsDataManager when it has
	 * loaded. Otherwise a progress bar is inflated into the parent and an AppsLoadTask is started
	 * with this view. Shortcuts come from the activities that resolve ACTION_CREATE_SHORTCUT. If
	 * the data is not yet marked ready, only a layout request is made, and only when there are
	 * items; onMeasure then finishes the setup. Otherwise the pages are rebuilt, either from page
	 * 0 or from the current page.
	 */
	public void setMode(int mode, boolean resetPage) {
		this.mode = mode;
		if (this.mode == MODE_APPS) {
			appItems.clear();
			AppsDataManager adm = AppsDataManager.getInstance(mContext);
			if (adm.isLoaded()) {
				for (AppInfo info : adm.getApps()) {
					appItems.add(info);
				}
			} else {
				ViewGroup parent = (ViewGroup) getParent();
				LayoutInflater.from(mContext).inflate(R.layout.loading_progressbar, parent);
				
				AppsLoadTask appsLoadTask = new AppsLoadTask(this );
				appsLoadTask.execute();
			}
		} else {
			shortcutItems.clear();
			Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
			shortcutItems = (ArrayList<ResolveInfo>) mContext.getPackageManager()
					.queryIntentActivities(intent, 0);
		}
		if (!isDataReady()) {
			updatePageCount();
			if (hasItems()) {
				requestLayout();
			}
		} else {
			updatePageCount();
			if (resetPage) {
				reloadPages(0);
			} else {
				rebuildPages();
			}
		}
	}

	@Override
	protected void onPageTouch(MotionEvent ev) {

	}


	// Pages are stored in reverse child order
	@Override
	public View getPageAt(int index) {
		// Page index 0 is the last child. For example, with 3 children page 0 is child 2 and page
		// 2 is child 0. Pages are appended by addView, so their indices run in reverse of creation
		// order.
		return getChildAt(getChildCount() - index - 1);
	}

	@Override
	public void ensurePageLoaded(int page, boolean immediate) {
		// Requests for pages at or beyond pageCount are ignored.
		if (page < pageCount){
			if (mode == MODE_APPS) {
				bindAppPage(page, immediate);
			} else {
				bindShortcutPage(page, immediate);
			}
		}
	}

	@Override
	public int getReversedIndex(int index) {
		return getChildCount() - index - 1;
	}

	/**
	 * Clears all pages and indicator dots, then creates pageCount empty pages, each with one dot.
	 * setIndicator must have been called first, because the indicator is used here without a
	 * check.
	 */
	@Override
	public void rebuildPages() {
		removeAllViews();
		indicator.removeAllViews();
		Context context = getContext();
		for (int i = 0; i < pageCount; ++i) {
			final PagedViewCellLayout layout = new PagedViewCellLayout(context);
			setupPage(layout);
			addView(layout);
			indicator.addIndicatorItem();
		}
	}

	@Override
	public void applyScrollEffect(int scroll) {
		if(LauncherApp.isAtLeastApi14()){
			applyScrollTransform(scroll);
		}else if (overScrollX >= 0 && overScrollX <= maxScrollX) {
	            final PagedViewCellLayout startLay = ((PagedViewCellLayout) getChildAt(0));
	            final PagedViewCellLayout endLay = ((PagedViewCellLayout) getChildAt(getChildCount() - 1));
	            if (startLay != null) {
	                startLay.translationOffsetX = 0.f;
	            }
	            if (endLay != null) {
	                endLay.translationOffsetX = 0.f;
	            }
		}else{
	            // Over-scrolling: shift the edge page
	            final int index = overScrollX < 0 ? 0 : getChildCount() - 1;
	            final PagedViewCellLayout view = (PagedViewCellLayout) getPageAt(index);
	            if (view != null) {
	                view.translationOffsetX = (int) (-getScrollProgress(scroll, view, index) *
	                        view.getWidth() * TRANSLATION_FACTOR);
	            }
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
	    super.dispatchDraw(canvas);

	    
	    
	    // After the normal child drawing, the visible page range is drawn again. Nothing is drawn
	    // when there are no children or when either end of the range is -1.
	    if (getChildCount() <= 0) return;
	    getVisiblePages(tempVisiblePagesRange);
	    int leftScreen = tempVisiblePagesRange[0];
	    int rightScreen = tempVisiblePagesRange[1];
	    if (leftScreen != -1 && rightScreen != -1) {
	        final long drawingTime = getDrawingTime();
	        if(LauncherApp.isAtLeastApi14()){
	        // Clip to the bounds
	        canvas.save();
	        canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getRight() - getLeft(),
	                getScrollY() + getBottom() - getTop());

	        // Draw the visible pages from right to left
	        for (int i = rightScreen; i >= leftScreen; i--) {
	            final View v = getPageAt(i);
	            drawChild(canvas, v, drawingTime);
	        }
	        canvas.restore();
	        }else{
	        // Draw the visible pages, each shifted by its extra translation
	        for (int i = leftScreen; i <= rightScreen; i++) {
	            final View v = getPageAt(i);
	            float extraTranslationX = 0f;
	            if (v instanceof PagedViewCellLayout) {
	                extraTranslationX = ((PagedViewCellLayout) v).translationOffsetX;
	            }
	            canvas.save();
	            canvas.translate(extraTranslationX, 0f);
	            drawChild(canvas, v, drawingTime);
	            canvas.restore();
	        }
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
		// Keeps the indicator's highlighted dot on the current page.
		indicator.setCurrentScreen(getCurrentPage());
	}

	@Override
	public void onScrollEnd() {
		super.onScrollEnd();
	}

	protected ArrayList<ItemInfo> getAllItems() {
		// Always returns the app list, whichever mode is active.
		return appItems;
	}

	public int getPageContentWidth() {
		return pageContentWidth;
	}

	@Override
	public void onAnimationStop() {
		super.onAnimationStop();
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		// On the first measure that finds items, the view is marked ready and sets its measured
		// size before updateLayout, because updateLayout reads getMeasuredWidth and
		// getMeasuredHeight.
		if (!isDataReady() && hasItems()) {
			setDataIsReady();

			setMeasuredDimension(width, height);
			updateLayout(width, height);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setCurrentPage(int page) {
		super.setCurrentPage(page);
		indicator.setCurrentScreen(getCurrentPage());
	}

	public void setIndicator(Indicator indicator) {
		this.indicator= indicator;
	}
	@Override
	public void setOnClickListener(OnClickListener l) {
	 this.clickListener = l;
	 
	}
}
