/*
 * Shows the home screens as a horizontally scrolling strip of thumbnails, with a fixed number
 * visible at once, and lets the user pick a screen or drop an app, widget, resolved item or folder
 * onto one. Each thumbnail is drawn by rendering the matching workspace CellLayout into a scaled
 * bitmap. An extra "add screen" slot can follow the last real screen. Dragging and flinging move
 * the scroll position through the shared scrollOffset, computeScroll and the Scroller. drop relies
 * on screenLocation, which canDropAt or the add-screen branch of drop fills first, and the
 * prev/next buttons must be set before the first draw or scroll.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.CellRect;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;

public class ThumbnailGroup extends ViewGroup implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener {

	/**
	 * Chosen so that over a 16 ms frame the easing factor in computeScroll, exp(0.016 / friction),
	 * equals exactly 0.75.
	 */
	private static final float friction = (float) (0.016 / Math.log(0.75));
	
	private EaseOutInterpolator scrollerListener;
	private VelocityTracker velocityTracker;
	/**
	 * Pending zoom for the thumbnail under a drag; hoverHandler fires it 800 ms after the drag
	 * enters a new screen.
	 */
	private ThumbnailZoomRunnable highlightRunnable;
	private Scroller scroller;
	private Handler hoverHandler;
	private Handler handler;
	LauncherViewManager workspace;
	private Context context;
	private ImageView prevButton;
	private ImageView nextButton;
	

	/**
	 * Number of thumbnails visible at once; it comes from the thumbnailCount style attribute,
	 * defaulting to 3.
	 */
	private int thumbnailCount;

	private int cellWidth;
	private int cellHeight;
	private int thumbnailWidth;
	private int thumbnailHeight;
	private int pageGap;
	/**
	 * Index of the leftmost fully visible thumbnail once scrolling has settled.
	 */
	private int currentPage;
	/**
	 * Page a running scroll animation is heading to, or -1 when none is pending.
	 */
	private int pendingPage;
	/**
	 * Selected screen: it gets the blue background and is the default target for getPageBounds.
	 */
	private int dropPage;
	private boolean highlightEnabled;
	private boolean addScreenEnabled;
	/**
	 * 0 is idle, 1 is dragging or easing the strip, and 2 means a finger is down in onTouchEvent
	 * but has not yet passed the touch slop.
	 */
	private int touchState;
	private int activePointerId;
	private float lastMotionX;
	private float lastMotionY;
	/**
	 * Scroll position that a drag aims for; while touchState is 1, computeScroll eases the real
	 * scroll toward it.
	 */
	private float scrollOffset;
	/**
	 * Cell coordinates filled in by CellLayout.findVacantCell and read by the drop methods as the
	 * item's position.
	 */
	private int[] screenLocation;
	private long lastTapTime;
	private boolean firstMeasure;
	private boolean skipComputeScroll;
	/**
	 * Set when the Scroller passes the left or right end, so the settle step can pick the first or
	 * last screen as dropPage.
	 */
	private boolean wrappedLeft;
	private boolean wrappedRight;

	private long lastFrameTime;
	private int touchSlop;
	private int maxFlingVelocity;
	private int hoverIndex;
	private int lastDropIndex;

	/**
	 * Stays true until the first dispatchDraw has rendered every thumbnail and placed the scroll
	 * position.
	 */
	private boolean needsInitialLayout;

	/**
	 * Negative until updateThumbnails computes the shared scale.
	 */
	private float thumbnailScale;

	private RectF pageRect;

	private boolean updatesPaused;

	public ThumbnailGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ThumbnailGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		thumbnailCount = 3;
		cellWidth = 0;
		cellHeight = 0;
		pageGap = 0;
		pendingPage = -1;
		highlightEnabled = true;
		addScreenEnabled = true;
		touchState = 0;
		activePointerId = -1;
		screenLocation = new int[2];
		hoverIndex = -1;
		lastDropIndex = -1;
		needsInitialLayout = true;
		thumbnailScale = -1.0f;
		pageRect = new RectF();
		updatesPaused = false;
		workspace = null;
		hoverHandler = new Handler();
		handler = new ThumbnailHandler(this);
		firstMeasure = true;
		skipComputeScroll = false;
		wrappedLeft = false;
		wrappedRight = false;

		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ThumbnailGroup, 0, 0);
		// The styled attribute replaces the default of 3 that was assigned above.
		thumbnailCount = a.getInt(R.styleable.ThumbnailGroup_thumbnailCount,
				3);
		
		setHapticFeedbackEnabled(false);

		init();
	}

	/**
	 * Blank slots past the last screen are handled first, so only real screens reach the rendering
	 * code. The page is drawn into a bitmap the size of the thumbnail and centred. For example, a
	 * 200 px wide thumbnail and a page scaled to 186 px gives a horizontal shift of 7 px.
	 */
	private void updateThumbnail(int index, float scale) {
		ImageView thumbnail = (ImageView) getChildAt(index);
		if (thumbnail == null) {
			return;
		}

		int screenCount = AppSettings.screenCount;
		// Only the slot right after the last screen can become the add-screen tile; every later
		// slot is hidden.
		if (index >= screenCount) {
			if (index == screenCount && addScreenEnabled) {
				thumbnail.setImageResource(R.drawable.home_preview_icon_add);
				thumbnail.setBackgroundResource(R.drawable.thumbnail_addscreen_background);
				thumbnail.setVisibility(View.VISIBLE);
			} else {
				thumbnail.setVisibility(View.GONE);
			}

			return;
		}
		int h = R.drawable.house_n;
		if (index != AppSettings.defaultScreen) {
			Resources r = context.getResources();
			String resName = "h" + (index + 1);
			h = r.getIdentifier(resName, "drawable",
					r.getResourcePackageName(h));
		}

		Rect pad = new Rect();
		thumbnail
				.setBackgroundResource((index == dropPage && highlightEnabled) ? R.drawable.home_preview_none_background_blue
						: R.drawable.launcher_edit_add_pages);
		Drawable background = thumbnail.getBackground();
		if (background != null) {
			background.getPadding(pad);
		}

		// now find child at index and draw
		CellLayout childLayout = (CellLayout) workspace.getWorkspace().getChildAt(
				index);
		int scaledWidth = (int) (scale * childLayout.getWidth());
		int scaledHeight = (int) (scale * childLayout.getHeight());
		int actualWidth = thumbnailWidth;
		int actualHeight = thumbnailHeight;
		Bitmap b = Bitmap.createBitmap(actualWidth, actualHeight,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.save();
		c.translate((actualWidth - scaledWidth) / 2,
				(actualHeight - scaledHeight) / 2);
		c.scale(scale, scale);
		childLayout.dispatchDraw(c);
		c.restore();
		// Detaches the canvas so that the bitmap is only held by the ImageView.
		c.setBitmap(null);
		thumbnail.setImageBitmap(b);
		thumbnail.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts an animated scroll and records the target in pendingPage; computeScroll commits it to
	 * currentPage when the Scroller finishes.
	 */
	private void scrollToPage(int pageNo, int velocity, boolean immediate) {
		pendingPage = pageNo;
		updateNavigation(pendingPage);

		int pageDelta = Math.max(1, Math.abs(pageNo - currentPage));
		// Scroller.startScroll takes a distance, so the current scroll is subtracted from the
		// target position.
		int newX = ((thumbnailWidth + pageGap) * pageNo) - getScrollX();
		int duration = (pageDelta + 1) * 100;

		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}

		int velocityX = Math.abs(velocity);
		if (velocityX > 0) {
			// A fling lengthens the base duration by less as it gets faster. For example, moving 1
			// page (base 200 ms) at 5000 px/s adds 200 / 2 * 0.4 = 40 ms, giving 240 ms. With no
			// velocity, 100 ms is added, giving 300 ms.
			duration = (int) (duration + (duration / (velocityX / 2500.0f)) * 0.4f);
		} else {
			duration += 100;
		}
		awakenScrollBars(duration);
		scroller.startScroll(getScrollX(), 0, newX, 0, duration);
		invalidate();
	}

	/**
	 * If the lifted finger was the one being tracked, tracking moves to the other finger. The
	 * velocity history is then cleared so the lifted finger's motion does not affect the fling
	 * speed.
	 */
	private void handlePointerUp(MotionEvent ev) {
		int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		if (ev.getPointerId(pointerIndex) == activePointerId) {
			int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
			lastMotionX = ev.getX(newPointerIndex);
			lastMotionY = ev.getY(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}

	/**
	 * Uses screenLocation, so canDropAt (via acceptDrop) must have found a vacant cell on this
	 * page first.
	 */
	private void dropShortcut(AppInfo info, int pageIndex) {
		workspace.addAppToHome(info, pageIndex, screenLocation[0],
				screenLocation[1]);
	}

	private void dropWidget(ComponentItemInfo info, int pageIndex) {
		workspace.addWidgetToHome(info, pageIndex, screenLocation[0],
				screenLocation[1]);
	}

	private void init() {
		Context context = getContext();
		scrollerListener = new EaseOutInterpolator();
		scroller = new Scroller(context, scrollerListener);

		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		currentPage = 0;

		// Requires the view to be inflated with a Launcher context; any other context fails the
		// cast.
		workspace = ((Launcher) context).getHomeView();
	}

	/**
	 * Repaints the selection backgrounds unless updatesPaused is set. The loop skips the last
	 * counted slot, which is the add-screen tile when that tile is shown. The follow-up check
	 * repaints the last screen when there is one child per screen.
	 */
	private void refreshHighlights() {
		if (updatesPaused) {
			return;
		}

		int visibleCount = AppSettings.screenCount < thumbnailCount ? thumbnailCount
				: getVisibleCount();
		for (int i = 0; i < visibleCount - 1; i++) {
			getChildAt(i)
					.setBackgroundResource(
							(i == dropPage && highlightEnabled) ? R.drawable.home_preview_none_background_blue
									: R.drawable.launcher_edit_add_pages);
		}

		if (AppSettings.screenCount == getChildCount()) {
			int index = AppSettings.screenCount - 1;
			getChildAt(index)
					.setBackgroundResource(
							(index == dropPage && highlightEnabled) ? R.drawable.home_preview_none_background_blue
									: R.drawable.launcher_edit_add_pages);
		}
	}

	private boolean canDropAt(Object dropObject, int index) {
		// Slots past the add-screen tile never accept a drop, while the add-screen tile always
		// does because a new empty screen will be made.
		if (index > AppSettings.screenCount) {
			return false;
		} else if (index == AppSettings.screenCount) {
			return true;
		}

		CellLayout layout = (CellLayout) workspace.getWorkspace().getChildAt(index);
		int[] spans = new int[] { 1, 1 };
		if (dropObject instanceof ComponentItemInfo) {
			ComponentItemInfo dropInfo = (ComponentItemInfo) dropObject;
			spans[0] = dropInfo.cellWidth;
			spans[1] = dropInfo.cellHeight;
		}
		// Widgets reserve their own cell span and everything else takes one cell; on success the
		// free cell is written into screenLocation.
		return layout.findVacantCell(screenLocation, spans[0], spans[1]);
	}

	private void refreshBackgrounds() {
		int visibleCount = getVisibleCount();
		for (int i = 0; i < visibleCount; i++) {
			getChildAt(i).setBackgroundResource(
					i == dropPage ? R.drawable.home_preview_none_background_blue
							: R.drawable.launcher_edit_add_pages);
		}
	}

	private boolean isEditable() {
		return workspace.getAppListView().isEditMode();
	}

	/**
	 * Level 2 gives the disabled look. Next is enabled while a later starting page exists: with 6
	 * slots and 3 visible, pages 0 to 2 are valid, so next is enabled below 2.
	 */
	private void updateNavigation(int pageNum) {
		boolean enabled = pageNum > 0 ? true : false;
		prevButton.setEnabled(enabled);
		prevButton.setImageLevel(enabled ? 0 : 2);
		enabled = pageNum < getVisibleCount() - thumbnailCount ? true : false;
		nextButton.setEnabled(enabled);
		nextButton.setImageLevel(enabled ? 0 : 2);
	}

	/**
	 * Counts the slots that can be scrolled through: the screens plus the add tile, limited to the
	 * children that exist and never fewer than thumbnailCount. For example, 5 screens with the add
	 * tile and 9 children gives 6, while 1 screen gives 3.
	 */
	private int getVisibleCount() {
		int pageCount = addScreenEnabled ? (AppSettings.screenCount + 1)
				: AppSettings.screenCount;
		pageCount = Math.min(pageCount, getChildCount());
		if (pageCount < thumbnailCount) {
			pageCount = thumbnailCount;
		}
		return pageCount;
	}

	/**
	 * Tests only the thumbnailCount thumbnails currently shown, starting from the page being
	 * animated to if there is one, and returns -1 when none contains the point.
	 */
	int findDropIndex(int x, int y, Object dropObject) {
		Rect r = new Rect();
		int index = -1;
		int i = 0;
		int[] location = new int[2];
		int currDisplayPage = pendingPage == -1 ? currentPage : pendingPage;
		for (i = currDisplayPage; i < (currDisplayPage + thumbnailCount); i++) {
			ImageView v = (ImageView) getChildAt(i);
			v.getHitRect(r);
			v.getLocationOnScreen(location);
			// Only the horizontal offset is added, so x is compared in screen coordinates and y in
			// the hit rect's own frame.
			r.offset(location[0] - v.getLeft(), 0);
			if (r.contains(x, y)) {
				index = i;
				break;
			}
		}

		// hoverIndex keeps the zoom timer from restarting while the drag stays over the same
		// thumbnail.
		if (index != -1 && hoverIndex != index) {
			/** Highlight */
			if (isEditable() && index < AppSettings.screenCount) {
				hoverHandler.removeCallbacks(highlightRunnable);
				highlightRunnable = new ThumbnailZoomRunnable(this,
						(ImageView) getChildAt(index));
				hoverHandler.postDelayed(highlightRunnable, 800);
				if (index != dropPage) {
					dropPage = index;
					refreshBackgrounds();
				}
			}
		}
		hoverIndex = index;
		return index;
	}

	/**
	 * Resetting hoverIndex means the next findDropIndex over any thumbnail re-arms the zoom.
	 */
	void cancelHover() {
		hoverHandler.removeCallbacks(highlightRunnable);
		hoverIndex = -1;
	}

	void goToPage(int index) {
		scrollToPage(index, 0, false);
	}

	/**
	 * Must run before the first draw or any scroll, because updateNavigation uses both buttons.
	 */
	public void setNavigationButtons(ImageView leftButton, ImageView rightButton) {
		prevButton = leftButton;
		nextButton = rightButton;
		leftButton.setOnTouchListener(this);
		rightButton.setOnTouchListener(this);

		this.updateNavigation(currentPage);
	}

	/**
	 * A full existing screen shows a toast and cancels the pending zoom; the add-screen tile is
	 * never rejected.
	 */
	boolean acceptDrop(Object dropObject, int index) {
		boolean able = canDropAt(dropObject, index);
		if (!able && index < AppSettings.screenCount) {
			Toast toast = Toast
					.makeText(context, R.string.screen_drop_full, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
			hoverHandler.removeCallbacks(highlightRunnable);
		}
		return able;
	}


	/**
	 * The scale is computed once, from the first workspace page, and reused for every thumbnail.
	 * It fits the page within the thumbnail less 10 px across and less the bottom gap down. For
	 * example, a 200x300 thumbnail, a 20 px gap and a 720x1080 page give min(190/720, 280/1080) ≈
	 * 0.259. An out-of-range index redraws all children.
	 */
	protected void updateThumbnails(int index) {
		if (thumbnailWidth == 0 || thumbnailHeight == 0) {
			return;
		}

		if (thumbnailScale < 0) {
			CellLayout layout = (CellLayout) workspace.getWorkspace().getChildAt(0);
			float scaleX = thumbnailWidth
					- 10;
			float scaleY = thumbnailHeight
					- getResources().getDimensionPixelSize(
							R.dimen.preview_bottom_gap);
			float thumbnailScale = Math.min(scaleX / layout.getWidth(),
					scaleY / layout.getHeight());
			this.thumbnailScale = thumbnailScale;
		}

		if (index < 0 || index >= getChildCount()) {
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				updateThumbnail(i, thumbnailScale);
			}
		} else {
			updateThumbnail(index, thumbnailScale);
		}
	}

	void drop(Object dropObject, int index) {
		hoverHandler.removeCallbacks(highlightRunnable);

		// Dropping on the add-screen tile first asks the home view to refresh, then finds a free
		// cell on the workspace's last page and redraws the tile after it.
		if (index == AppSettings.screenCount && addScreenEnabled) {
			// need to add a new screen!
			((Launcher) context).getHomeView().refreshWorkspace();

			int[] spans = new int[] { 1, 1 };
			if (dropObject instanceof ComponentItemInfo) {
				ComponentItemInfo dropInfo = (ComponentItemInfo) dropObject;
				spans[0] = dropInfo.cellWidth;
				spans[1] = dropInfo.cellHeight;
			}
			CellLayout newLayout = (CellLayout) workspace.getWorkspace().getChildAt(
					workspace.getWorkspace().getChildCount() - 1);
			newLayout.findVacantCell(screenLocation, spans[0], spans[1]);

			if (index < getChildCount() - 1) {
				this.updateThumbnails(index + 1);
			}
			updateNavigation(currentPage);
		}
		if (dropObject instanceof AppInfo) {// shortcut
			dropShortcut((AppInfo) dropObject, index);
		} else if (dropObject instanceof ComponentItemInfo) { // widget
			dropWidget((ComponentItemInfo) dropObject, index);
		} else if (dropObject instanceof ResolveInfo) { // intent-filter
			((Launcher) context).getHomeView().addResolvedItem((ResolveInfo) dropObject,
					index, screenLocation[0], screenLocation[1]);
		} else if (dropObject instanceof AppFolderInfo) {
			((Launcher) context).getHomeView().addItem((AppFolderInfo) dropObject,
					index, screenLocation[0], screenLocation[1]);
		}
		// The drop target becomes the selected screen and its highlight is repainted.
		lastDropIndex = index;
		dropPage = index;
		refreshHighlights();
	}

	/**
	 * Get the view coordinates of the screen area for transition purposes.
	 */
	protected ViewSwitchParams getPageBounds(int page) {
		// -1 selects the current dropPage; a missing child returns the parameters without in-data.
		if (page == -1) {
			page = dropPage;
		}

		ViewSwitchParams results = new ViewSwitchParams();
		View v = getChildAt(page);

		if (v != null) {
			int[] bounds = new int[2];
			v.getLocationOnScreen(bounds);
			RectF rect = new RectF(bounds[0], bounds[1],
					bounds[0] + v.getWidth(), bounds[1] + v.getHeight());
			results.animateIn = true;
			CellRect cellRect = new CellRect();
			cellRect.bounds = rect;
			cellRect.index = page;
			results.inData = cellRect;
		}

		return results;
	}

	@Override
	public void computeScroll() {
		// Three cases: a Scroller animation is running, an animation has just ended with a pending
		// page, or the user is dragging.
		if (scroller.computeScrollOffset()) {

			scrollOffset = scroller.getCurrX();
			this.mScrollX = scroller.getCurrX();

			lastFrameTime = System.nanoTime();
			this.mScrollY = scroller.getCurrY();

			postInvalidate();

			// Overshoot past either end is recorded here and resolved when the animation ends.
			if (getScrollX() < 0) {
				wrappedLeft = true;
			}
			if (getScrollX() > getChildAt(getVisibleCount() - thumbnailCount)
					.getLeft()) {
				wrappedRight = true;
			}

		} else if (pendingPage != -1) {
			// Clamped so that a full set of thumbnails is always shown, from 0 to
			// getVisibleCount() - thumbnailCount.
			currentPage = Math.max(
					0,
					Math.min(pendingPage, getVisibleCount() - thumbnailCount));
			updateNavigation(currentPage);

			if (!skipComputeScroll) {
				// By default the middle visible thumbnail becomes selected. After overshooting
				// left it is the first screen. After overshooting right it is the last real
				// screen, skipping the add tile.
				dropPage = currentPage + 1;
				if (wrappedLeft) {
					dropPage = 0;
					wrappedLeft = false;
				}
				if (wrappedRight) {
					if (AppSettings.screenCount < thumbnailCount) {
						dropPage = AppSettings.screenCount - 1;
					} else {
						if (addScreenEnabled) {
							dropPage = getVisibleCount() - 2;
						} else {
							dropPage = getVisibleCount() - 1;
						}
					}
					wrappedRight = false;
				}

			}
			skipComputeScroll = false;
			refreshHighlights();

			pendingPage = -1;
		} else if (touchState == 1) {

			long now = System.nanoTime();
			// Each frame closes the gap to scrollOffset by a factor that depends on the frame
			// time: at 16 ms e is 0.75, so the scroll moves three quarters of the remaining
			// distance.
			float e = (float) Math.exp((now - lastFrameTime) / 1000000000.0f / friction);
			float diff = scrollOffset - getScrollX();
			mScrollX = (int) (getScrollX() + diff * e);
			lastFrameTime = now;
			// The view may be pulled up to a third of a thumbnail past either end; with 180 px
			// thumbnails that is 60 px.
			int leftBound = -thumbnailWidth / 3;
			if (getScrollX() < leftBound) {
				mScrollX = leftBound;
			}

			int rightBound = getChildAt(getVisibleCount() - thumbnailCount)
					.getLeft() + thumbnailWidth / 3;
			if (getScrollX() > rightBound) {
				mScrollX = rightBound;
			}

			// Frames are requested only while more than 1 px remains, which ends the easing.
			if (diff > 1.0f || diff < -1.0f) {
				postInvalidate();
			}
		}
	}

	/**
	 * Counts from the pending page, so repeated taps during an animation add up: with pendingPage
	 * 2, the next button targets 3.
	 */
	int getTargetPage(int resId) {
		int increment = resId == R.id.thumbnail_previous ? -1 : 1;

		int targetPage = pendingPage != -1 ? pendingPage + increment
				: currentPage + increment;

		return targetPage;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The first draw renders all thumbnails and moves the scroll to currentPage, because sizes
		// are only known after measurement.
		if (needsInitialLayout) {
			updateThumbnails(-1);
			scrollTo(currentPage * (thumbnailWidth + pageGap), 0);
			updateNavigation(currentPage);
			needsInitialLayout = false;
		}

		// assume not scrolling or in motion
		boolean scrolling = true;
		if (touchState == 1
				|| pendingPage != -1) {
			scrolling = false;
		}

		if (scrolling) {
			// At rest, exactly the thumbnailCount thumbnails starting at currentPage are drawn.
			for (int i = currentPage; i < currentPage + thumbnailCount; i++) {
				View thumbnail = getChildAt(i);
				if (thumbnail.getVisibility() == View.VISIBLE) {
					drawChild(canvas, thumbnail, getDrawingTime());
				}
			}
		} else {
			int visibleCount = getVisibleCount();
			int leftPage = visibleCount - thumbnailCount;
			// While moving, the leftmost drawn slot follows the scroll. For example, with 240 px
			// pages and scrollX 300, pos is 1.25 and leftPage is 1. Scrolling far left draws from
			// slot 0, and scrolling past the end keeps the last starting page.
			float pos = (getScrollX() / (float) (thumbnailWidth + pageGap));

			if (pos > -1) {
				if (pos < leftPage + 1) {
					leftPage = (int) pos;
				}
			} else {
				leftPage = 0;
			}

			if (leftPage >= 0) {
				View thumbnail = getChildAt(leftPage);
				if (thumbnail.getVisibility() == View.VISIBLE) {
					drawChild(canvas, thumbnail, getDrawingTime());
				}
			}

			// One extra thumbnail past the visible count is drawn so a partly shown slot on the
			// right appears, limited to the counted slots.
			int rightPage = leftPage + thumbnailCount;
			for (int i = leftPage + 1; (i <= rightPage && i < visibleCount); i++) {
				View thumbnail = getChildAt(i);
				if (thumbnail.getVisibility() == View.VISIBLE) {
					drawChild(canvas, thumbnail, getDrawingTime());
				}
			}
		}
	}

	@Override
	public boolean dispatchUnhandledMove(View focused, int direction) {
		if (direction == View.FOCUS_LEFT) {
			if (currentPage > 0) {
				goToPage(currentPage - 1);
				return true;
			}
		} else if (direction == View.FOCUS_RIGHT) {
			if (currentPage < getVisibleCount() - thumbnailCount) {
				goToPage(currentPage + 1);
				return true;
			}
		}
		return super.dispatchUnhandledMove(focused, direction);
	}

	/**
	 * Valid start pages run from 0 to getVisibleCount() - thumbnailCount inclusive.
	 */
	boolean isValidPage(int pageNum) {
		return (pageNum >= 0 && pageNum <= getVisibleCount() - thumbnailCount);
	}

	public int getCurrentDropPage() {
		return dropPage;
	}

	int getThumbnailHeight() {
		return thumbnailWidth;
	}

	float getThumbnailScale() {
		return thumbnailScale;
	}

	int getThumbnailWidth() {
		return thumbnailWidth;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Settles any pending scroll state as soon as the view is attached.
		computeScroll();
	}

	@Override
	public void onClick(View v) {
		int screenCount = AppSettings.screenCount;
		int index = indexOfChild(v);
		if (index < screenCount) {
			if (index == dropPage) {
				((Launcher) context).getHomeView().switchView(R.id.home,
						getPageBounds(index));
				
			} else {
				dropPage = index;
				refreshHighlights();
			}
		} else if (index == AppSettings.screenCount) {
			((Launcher) context).getHomeView().refreshWorkspace();

			updateThumbnails(index);
			if (index < getChildCount() - 1) {
				this.updateThumbnails(index + 1);
			}
			updateNavigation(currentPage);
			dropPage = index;
			refreshHighlights();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Child order from the layout file is the screen index used everywhere else.
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.setOnClickListener(this);
			child.setOnLongClickListener(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();

		// Once a drag has started, further moves are taken from the children.
		if ((action == MotionEvent.ACTION_MOVE)
				&& (touchState != 0)) {
			return true;
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		if (velocityTracker != null) {
			velocityTracker.addMovement(ev);
		}

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			// Switch to scrolling when the user drags past the slop threshold.
			final int pointerIndex = ev.findPointerIndex(activePointerId);
			// x must pass the slop to start a drag; a vertical move alone leaves touchState
			// unchanged.
			final float x = ev.getX(pointerIndex);
			final float y = ev.getY(pointerIndex);
			final int xDiff = (int) Math.abs(x - lastMotionX);
			final int yDiff = (int) Math.abs(y - lastMotionY);

			boolean xMoved = xDiff > touchSlop;
			boolean yMoved = yDiff > touchSlop;

			if (xMoved || yMoved) {

				if (xMoved) {
					// Scroll if the user moved far enough along the X axis
					touchState = 1;
					lastMotionX = x;
					scrollOffset = getScrollX();
					lastFrameTime = System.nanoTime();
				}
			}
			break;

		case MotionEvent.ACTION_DOWN: {
			final float motionX = ev.getX();
			final float motionY = ev.getY();
			lastMotionX = motionX;
			lastMotionY = motionY;
			activePointerId = ev.getPointerId(0);
			// Touching down while an animation runs takes over the scroll immediately.
			touchState = scroller.isFinished() ? 0
					: 1;
			break;
		}

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = 0;
			activePointerId = -1;
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			handlePointerUp(ev);
			break;
		}

		// Touches are intercepted only while a drag or interrupted animation is active.
		return touchState != 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int childLeft = 0;

		final int count = getChildCount();
		int childWidth = 0;

		int pageCount = addScreenEnabled ? (AppSettings.screenCount + 1)
				: AppSettings.screenCount;
		pageCount = Math.min(pageCount, thumbnailCount);
		// The gap makes the visible thumbnails fill the width evenly. For example, 720 px, 3 slots
		// and 200 px thumbnails give a gap of 40, so thumbnails start at 20, 260 and 500. With
		// only two slots the gap is 160.
		pageGap = (getWidth() / pageCount) - thumbnailWidth;

		childLeft = pageGap / 2;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);

			// Hidden slots take no position, so later thumbnails close up.
			if (child.getVisibility() != View.GONE) {
				childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				child.layout(childLeft, getPaddingTop(), childLeft
						+ childWidth, getPaddingTop() + childHeight);
				childLeft += childWidth + pageGap;
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press selects a real screen and consumes the event; the add tile and blank slots
		// are not consumed.
		int count = AppSettings.screenCount;
		int index = indexOfChild(v);
		if (index < count) {
			dropPage = index;
			refreshHighlights();
			return true;
		}
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = 0;
		int maxHeight = 0;
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Both sizes come from the parent, so the thumbnail size can be computed from them.
		if (widthMode == MeasureSpec.UNSPECIFIED
				|| heightMode == MeasureSpec.UNSPECIFIED) {
			throw new RuntimeException(
					"ThumbnailGroup cannot have UNSPECIFIED dimensions");
		}

		// The workspace page size is read once and cached for the aspect ratio.
		if (cellHeight == 0) {
			CellLayout layout = (CellLayout) workspace.getWorkspace().getChildAt(0);
			cellWidth = layout.getWidth();
			cellHeight = layout.getHeight();
		}

		if (isEditable()) {
			// This subtracts padding from the size part of the MeasureSpec, keeping its mode.
			int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop();
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
					(int) (((long) height * cellWidth) / cellHeight), MeasureSpec.EXACTLY);
			final int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = this.getChildAt(i);
				child.measure(childWidthMeasureSpec,
						MeasureSpec.makeMeasureSpec(height, heightMode));
			}

			View child = this.getChildAt(0);
			maxWidth = child.getMeasuredWidth();
			maxHeight = child.getMeasuredHeight();
		} else {
			// Outside edit mode, the width is split evenly among the visible thumbnails.
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width
					/ thumbnailCount, MeasureSpec.EXACTLY);
			final int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = this.getChildAt(i);
				child.measure(childWidthMeasureSpec, heightMeasureSpec
						- getPaddingTop());
			}

			// All children get the same spec, so the first child's measured size is used as the
			// thumbnail size.
			View child = this.getChildAt(0);
			maxWidth = child.getMeasuredWidth();
			maxHeight = child.getMeasuredHeight();
		}
		this.thumbnailWidth = maxWidth;
		this.thumbnailHeight = maxHeight;

		if (firstMeasure) {
			firstMeasure = false;
			if (thumbnailWidth > 0) {
				scrollTo(currentPage * (thumbnailWidth + pageGap), 0);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			((ImageView) v).setImageLevel(1);
			int direction = getTargetPage(v.getId());
			if (isValidPage(direction)) {
				goToPage(direction);
			}
			lastTapTime = System.currentTimeMillis();
			break;
		}

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			((ImageView) v).setImageLevel(0);
			break;

		case MotionEvent.ACTION_MOVE: {
			float x = event.getX();
			float y = event.getY();
			final int width = v.getWidth();
			final int height = v.getHeight();

			// Outset the touch region by 10 pixels.
			if (x < -10 || y < -10 || x > (width + 10)
					|| y > (height + 10)) {
				((ImageView) v).setImageLevel(0);
				break;
			}

			long time = System.currentTimeMillis();
			long timeDiff = time - lastTapTime;
			if (timeDiff > 300) {
				int target = getTargetPage(v.getId());
				// Repeats are also held back so that the last start page does not pass screenCount
				// - thumbnailCount.
				if (isValidPage(target)
						&& (target <= (AppSettings.screenCount - thumbnailCount))) {
					goToPage(target);
				}
				lastTapTime = time;
			}
			break;
		}

		default:
			break;
		}

		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(ev);

		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			// 2 waits for the finger to move past the slop before the drag starts.
			touchState = 2;
			lastMotionX = ev.getX();
			activePointerId = ev.getPointerId(0);
			break;
		}

		case MotionEvent.ACTION_MOVE:
			if (touchState == 1
					|| touchState == 2) {
				final float x = ev
						.getX(ev.findPointerIndex(activePointerId));
				final float deltaX = lastMotionX - x;
				final float pageWidth = this.thumbnailWidth;

				// only scroll after minimum threshold met
				if (touchState == 1
						|| Math.abs(deltaX) > touchSlop) {
					touchState = 1;
					lastMotionX = x;

					// left edge
					if (deltaX < 0) {
						if (scrollOffset > 0) {
							scrollOffset += Math.max(-scrollOffset, deltaX); 
						} else if (scrollOffset > -pageWidth / 3) {
							scrollOffset += Math.max(-pageWidth / 3,
									deltaX / 3.0f);
						}
						lastFrameTime = System.nanoTime();
						invalidate();
					}
					// right edge
					else if (deltaX > 0) {
						// The left edge of the last starting page marks the end of the normal
						// range; past it the same one-third pull applies.
						int rightEdge = getChildAt(
								getVisibleCount() - thumbnailCount).getLeft();
						if (scrollOffset < rightEdge) {
							scrollOffset += Math.min(rightEdge - scrollOffset,
									deltaX);
						} else if (scrollOffset < rightEdge + pageWidth / 3) {
							scrollOffset += Math.min(pageWidth / 3,
									deltaX / 3.0f);
						}
						lastFrameTime = System.nanoTime();
						invalidate();
					} else {
						awakenScrollBars();
					}
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			if (touchState == 1) {
				final VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();

				int pageWidth = (thumbnailWidth + pageGap);
				// Rounds to the nearest page. For example, with 240 px pages and scrollX 300,
				// floor(420 / 240) is 1.
				int whichPage = (int) Math.floor((getScrollX() + pageWidth / 2.0) / pageWidth);
				int pageDelta = 1;
				float scrolledPages = getScrollX() / (float) pageWidth;

				// A fast rightward fling goes back at least one page from the one partly scrolled
				// past. For example, with currentPage 2 and scrollX 400 (1.67 pages), whichPage 2
				// becomes min(2, 1) = 1. Leftward flings mirror this, and slow releases snap to
				// the nearest page.
				if (velocityX > 600 && currentPage > 0) {
					whichPage = Math.min(whichPage, currentPage
							- (whichPage > scrolledPages ? pageDelta : 0));
					scrollToPage(whichPage, velocityX, true);
				} else if (velocityX < -600
						&& currentPage < getVisibleCount() - thumbnailCount) {
					whichPage = Math.max(whichPage, currentPage
							+ (scrolledPages > whichPage ? pageDelta : 0));
					scrollToPage(whichPage, velocityX, true);
				} else {
					scrollToPage(whichPage, 0, true);
				}

				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
			}
			touchState = 0;
			activePointerId = -1;
			break;

		case MotionEvent.ACTION_CANCEL:
			touchState = 0;
			activePointerId = -1;
			break;

		case MotionEvent.ACTION_POINTER_UP:
			handlePointerUp(ev);
			break;
		}

		return true;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
		scrollOffset = x;
		lastFrameTime = System.nanoTime();
	}
}
