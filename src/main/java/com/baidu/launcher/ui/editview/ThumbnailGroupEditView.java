/*
 * Shows a horizontally scrolling strip of workspace-screen thumbnails for the home editor. Child 0
 * is a hidden leading slot, children 1 to screenCount show scaled snapshots of workspace screens 0
 * to screenCount-1, and the next slot becomes an empty "add screen" tile while its index is below
 * 10. Touch input moves a target scrollPosition that computeScroll eases mScrollX toward while
 * dragging; scrollToPage drives a Scroller for snaps, and when it finishes computeScroll commits
 * pendingPage to currentPage and picks dropPage. Drag-and-drop callers use findDropTarget,
 * handleDrop, computeDropScale and dropItemOnScreen, which share dropPage and dropLocation.
 * Thumbnails are only rendered after onMeasure has set a non-zero thumbnailWidth and
 * thumbnailHeight.
 */
package com.baidu.launcher.ui.editview;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.CellRect;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.widget.appwidget.WidgetSizeCalculator;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ThumbnailGroupEditView extends ViewGroup implements View.OnClickListener, View.OnTouchListener
{
	/**
	 * Number of thumbnails the strip shows at once, read from the ThumbnailGroup_thumbnailCount
	 * attribute with a default of 1. Expressions such as getVisibleCount() - thumbnailCount give
	 * the last page that still fills the strip.
	 */
	private int thumbnailCount = 1;
	/**
	 * Size of a workspace screen, cached by the first edit-mode onMeasure and used for the
	 * thumbnail aspect ratio; a cellHeight of 0 means it has not been read yet.
	 */
	private int cellWidth = 0;
	private int cellHeight = 0;

	/**
	 * Taken from child 0's measured size in onMeasure. While either is 0, updateThumbnails returns
	 * early and getThumbnailScale keeps its unset value.
	 */
	private int thumbnailWidth;
	private int thumbnailHeight;

	/**
	 * Horizontal space between thumbnails, set in onLayout; page p is reached by scrolling to p *
	 * (thumbnailWidth + pageGap).
	 */
	private int pageGap = 0;
	/**
	 * Index of the leftmost shown thumbnail. Every assignment in this class clamps it to at least
	 * 1, so the hidden slot 0 never becomes the current page.
	 */
	private int currentPage;
	/**
	 * Target of a running snap, or -1 when no snap is running. getAdjacentPage and findDropTarget
	 * prefer it over currentPage, so repeated presses step on from the destination rather than
	 * from the page being left.
	 */
	private int pendingPage = -1;

	/**
	 * Gates the delete icon that refreshScreenBackgrounds shows on the dropPage thumbnail.
	 */
	private boolean showDeleteButtons = true;

	/** Whether the trailing "add screen" thumbnail is shown. */
	private boolean hasAddPage = true;
	/**
	 * updateThumbnail appends to this list every time it renders, including when it reuses the
	 * bitmap already on the ImageView, so recycleThumbnails reaches every bitmap rendered here.
	 */
	private ArrayList<Bitmap> thumbnailBitmaps = new ArrayList<Bitmap>();

	/** Touch states. */
	private final static int T_OTHERS = 0;
	/**
	 * T_DRAG means the finger is scrolling the strip. T_PRESS means onTouchEvent saw a down but
	 * the move has not yet passed touchSlop. T_OTHERS is idle; it is also what makes
	 * onInterceptTouchEvent leave events to the children.
	 */
	private final static int T_DRAG = 1;
	private final static int T_PRESS = 2;
	private int touchState = T_OTHERS;

	/**
	 * Holds cell coordinates after findVacantCell (in canDropAt, findFittingCell or
	 * dropItemOnScreen). computeDropScale then overwrites it with on-screen pixel coordinates for
	 * the drop animation.
	 */
	private int[] dropLocation = new int[2];
	/**
	 * Delayed runnable posted 800 ms after the pointer enters a new thumbnail during an edit-mode
	 * drag. dropItemOnScreen, cancelPendingDrop and a failed handleDrop remove it.
	 */
	private ThumbnailEditZoomRunnable dropHighlightTask;
	/**
	 * Thumbnail under the pointer on the previous findDropTarget call, or -1 when none. The
	 * delayed highlight is only rescheduled when the pointer enters a different thumbnail.
	 */
	private int lastHitIndex = -1;

	/** Thumbnail index currently targeted for dropping. */
	private int dropPage;
	private int lastDropScreen = -1;
	/**
	 * The first dispatchDraw renders all thumbnails and jumps to currentPage, then clears this
	 * flag.
	 */
	private boolean needsInitialScroll = true;
	/**
	 * Set to -1 until getThumbnailScale computes it. Nothing in this class resets it, so the first
	 * value computed after measuring is kept.
	 */
	private float thumbnailScale = -1;
	/**
	 * Scratch rect reused by computeDropScale for cellToRect, so no Rect is allocated per drag
	 * move.
	 */
	private Rect tempRect = new Rect();
	/**
	 * When true, onMeasure sizes thumbnails from the screen aspect ratio and
	 * refreshScreenBackgrounds does nothing.
	 */
	private boolean editMode = false;
	private EditViewIndicator indicator;
	/**
	 * Assigned in initView from Launcher.getHomeView(). It supplies the workspace, drag layer and
	 * edit view used throughout.
	 */
	LauncherViewManager launcherHost = null;
	private Handler handler = new Handler();
	/**
	 * Receives the codes passed to notifyWorkspaceChanged as empty messages.
	 */
	private Handler screenChangeHandler = new ThumbnailEditHandler(this);

	public ThumbnailGroupEditView(Context context)
	{
		this(context, null);
	}

	public ThumbnailGroupEditView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ThumbnailGroupEditView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Read before initView so the count is set before any page math runs.
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ThumbnailGroup, 0, 0);
		thumbnailCount = attributes.getInt(R.styleable.ThumbnailGroup_thumbnailCount, 1);
		setHapticFeedbackEnabled(false);
		// initView casts the context to Launcher, so this view can only be created with a Launcher
		// context.
		initView();
	}

	/**
	 * Looks up the workspace screen for the given index and asks it for a vacant block of
	 * cellSpans size, writing the found cell into cellLoc. It returns null if the index is outside
	 * 0..screenCount, the workspace has no child there, or the screen is full. On success dropPage
	 * moves to the matching thumbnail.
	 */
	private CellLayout findFittingCell(int screen, int[] cellLoc, int[] cellSpans)
	{
		CellLayout cl = null;
		if (isValidScreen(screen))
		{
			cl = (CellLayout) launcherHost.getWorkspace().getChildAt(screen);
		}
		boolean fit = (cl != null && cl.findVacantCell(cellLoc, cellSpans[0], cellSpans[1]));

		if (fit && cl != null)
		{
			// A thumbnail index is the workspace index plus 1, because child 0 is the hidden
			// leading slot.
			if (dropPage != screen + 1)
			{
				dropPage = screen + 1;
			}
		}

		return (fit && cl != null) ? cl : null;
	}

	/**
	 * Chooses each slot's role from pageIndex. For example, with screenCount 3: slot 0 is a hidden
	 * placeholder, slots 1 to 3 show snapshots of workspace screens 0 to 2, slot 4 is the add
	 * tile, and slots 5 and above are GONE. With screenCount 9, slot 10 fails the below-10 test
	 * and is hidden.
	 */
	private void updateThumbnail(int pageIndex, float scale)
	{
		RelativeLayout frame = (RelativeLayout) getChildAt(pageIndex);
		ImageView thumbnailView = (ImageView) frame.findViewById(R.id.image_screen);
		ImageView setDefaultButton = (ImageView) frame.findViewById(R.id.image_set_home);
		ImageView imageViewForDeleting = (ImageView) frame.findViewById(R.id.image_delete_screen);
		if (thumbnailView == null)
			return;
		int screenCount = AppSettings.screenCount;
		if (pageIndex == 0)
		{
			thumbnailView.setVisibility(INVISIBLE);
			setDefaultButton.setVisibility(INVISIBLE);
			imageViewForDeleting.setVisibility(INVISIBLE);
			frame.setVisibility(VISIBLE);
		}
		else if (pageIndex <= screenCount)
		{
			int id = R.drawable.house_n;
			if (pageIndex != AppSettings.defaultScreen)
			{
				Resources res = mContext.getResources();
				id = res.getIdentifier("h" + (pageIndex + 1), "drawable", res.getResourcePackageName(id));
			}
			Rect clip = new Rect();
			// Render to image
			CellLayout v = (CellLayout) launcherHost.getWorkspace().getChildAt((pageIndex - 1));

			// The scaled screen size is used only to centre the snapshot inside the thumbnail
			// bitmap.
			int clipWidth = (int) (v.getWidth() * scale);
			int clipHeight = (int) (v.getHeight() * scale);

			int screenWidth = thumbnailWidth;
			int screenHeight = thumbnailHeight;
			Bitmap bitmap = null;
			// Reuses the bitmap already on the ImageView so a re-render draws into the same
			// memory. A fresh thumbnail-sized ARGB bitmap is allocated only when there is none.
			BitmapDrawable thumbnailDrawable = (BitmapDrawable) thumbnailView.getDrawable();
			if (thumbnailDrawable != null)
			{
				bitmap = thumbnailDrawable.getBitmap();
				if (bitmap == null)
				{
					bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
				}
			}
			else
			{
				bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
			}

			thumbnailBitmaps.add(bitmap);
			// Clears to transparent first, because a reused bitmap still holds the previous
			// snapshot.
			bitmap.eraseColor(0);
			Canvas c = new Canvas(bitmap);
			c.save();
			// Centres horizontally but uses a quarter of the spare height vertically, so the
			// snapshot sits toward the top. For example, a 200x300 bitmap with a 180x270 clip
			// translates by (10, 7).
			c.translate((screenWidth - clipWidth) / 2, (screenHeight - clipHeight) / 4);
			c.scale(scale, scale);
			// Draws the screen's children straight into the bitmap canvas at the translated,
			// scaled position.
			v.dispatchDraw(c);
			c.restore();

			thumbnailView.setImageBitmap(bitmap);
			// The "on" icon marks the thumbnail of the default workspace screen, which is
			// thumbnail index defaultScreen + 1.
			setDefaultButton.setBackgroundResource((pageIndex == AppSettings.defaultScreen + 1) ? R.drawable.home_button_sethome_on
					: R.drawable.home_button_sethome);

			thumbnailView.setBackgroundDrawable(null);
			// Deleting is hidden when only one screen exists. Otherwise refreshScreenBackgrounds
			// controls the delete icon's visibility.
			if (screenCount == 1)
			{
				imageViewForDeleting.setVisibility(GONE);
			}
			thumbnailView.setVisibility(VISIBLE);
			setDefaultButton.setVisibility(VISIBLE);
			frame.setVisibility(VISIBLE);
		}
		else if (pageIndex == screenCount + 1 && pageIndex < 10)
		{
			// The add tile shows no snapshot and no buttons; its look comes from the add_screen
			// background set in refreshScreenBackgrounds.
			thumbnailView.setImageBitmap(null);
			thumbnailView.setVisibility(VISIBLE);
			setDefaultButton.setVisibility(GONE);
			imageViewForDeleting.setVisibility(GONE);
			frame.setVisibility(VISIBLE);
		}
		else
		{
			// GONE slots are skipped by onLayout, so they take no horizontal space, and
			// dispatchDraw does not draw them.
			frame.setVisibility(GONE);
			thumbnailView.setVisibility(GONE);
			setDefaultButton.setVisibility(GONE);
			imageViewForDeleting.setVisibility(GONE);
		}

	}

	private void ensurePageVisible(int screen)
	{
		if (screen < getVisibleCount() - thumbnailCount)
		{
		}
	}

	/**
	 * Accepts 0 to screenCount inclusive.
	 */
	private boolean isValidScreen(int screen)
	{
		if (screen < 0 || screen > AppSettings.screenCount)
		{
			return false;
		}
		return true;
	}

	/**
	 * Finds a vacant cell for the dragged item on the given workspace screen and fills position:
	 * [0] the workspace screen, [1] and [2] the cell x and y, [3] and [4] the on-screen pixel
	 * point where the shrunken drag view should land. It returns the factor that shrinks the drag
	 * view to the item's footprint on the thumbnail, or -1 when the screen has no room. position
	 * needs at least five entries.
	 */
	public float computeDropScale(View dragView, Object dropObj, int[] position, int screen)
	{
		// Saved so a change of target made by findFittingCell can be detected below.
		int dropOldPage = dropPage;

		// The span defaults to 1x1. ComponentItemInfo supplies its own cell size, and widget
		// provider info is converted by WidgetSizeCalculator.
		int[] spanXY = new int[] { 1, 1 };
		if (dropObj instanceof ComponentItemInfo)
		{
			ComponentItemInfo info = (ComponentItemInfo) dropObj;
			spanXY[0] = info.cellWidth;
			spanXY[1] = info.cellHeight;
		}
		else if (dropObj instanceof AppWidgetProviderInfo)
		{
			AppWidgetProviderInfo info = (AppWidgetProviderInfo) dropObj;
			spanXY = WidgetSizeCalculator.getSpanFromInfo(getContext(), info);
		}

		if (dropObj instanceof ComponentItemInfo)
		{
			ComponentItemInfo cInfo = (ComponentItemInfo) dropObj;
			spanXY[0] = cInfo.cellWidth;
			spanXY[1] = cInfo.cellHeight;
		}

		// Find a fitting cell
		CellLayout cell = findFittingCell(screen, dropLocation, spanXY);
		if (cell == null)
			return -1;
		// Taken after findFittingCell, so it is the thumbnail for the possibly updated dropPage.
		View thumbnailView = getChildAt(dropPage);
		// When the target thumbnail changed, the backgrounds are repainted and the cell is re-read
		// from dropPage - 1, which is the same screen.
		if (dropPage != dropOldPage)
		{
			refreshScreenBackgrounds();
			cell = (CellLayout) launcherHost.getWorkspace().getChildAt(dropPage - 1);
		}
		position[0] = dropPage - 1;
		position[1] = dropLocation[0];
		position[2] = dropLocation[1];

		// A value of 1 keeps the divisions below finite when there is no drag view.
		int dragWidth = 1, dragHeight = 1;
		if (dragView != null)
		{
			dragHeight = dragView.getHeight();
			dragWidth = dragView.getWidth();
		}

		float scale = this.getThumbnailScale();

		// Screen position of the target thumbnail
		int[] drawableLoc = new int[2];
		thumbnailView.getLocationOnScreen(drawableLoc);
		int drawableX = drawableLoc[0];
		int screenWidth = launcherHost.getDragLayer().getWidth();
		// For the current page, a thumbnail reported in the right half of the drag layer is
		// treated as centred. For example, with a layer width of 1080 and a thumbnail width of
		// 600, drawableX becomes 240.
		if (dropPage - 1 == currentPage)
		{
			if (drawableX > screenWidth >> 1)
			{
				drawableX = (screenWidth - this.getThumbnailWidth()) >> 1;
			}
		}
		int drawableY = drawableLoc[1];

		// cellToPoint gives the cell's pixel origin inside the screen. That origin is mapped into
		// the thumbnail as the thumbnail origin, plus half the unused width, plus the offset times
		// the scale. For example, a thumbnail width of 300, a screen width of 720 and a scale of
		// 0.375 leave 15 px of margin; a cell x of 180 becomes 67.5, so drawableX 100 gives 182.
		cell.cellToPoint(dropLocation[0], dropLocation[1], 1, 1, dropLocation);
		dropLocation[0] = (int) (drawableX + (getThumbnailWidth() - cell
				.getWidth() * getThumbnailScale()) / 2.0f + dropLocation[0]
				* getThumbnailScale());
		dropLocation[1] = (int) (drawableY + (getThumbnailHeight() - cell
				.getHeight() * getThumbnailScale()) / 2.0f + dropLocation[1]
				* getThumbnailScale());

		// The footprint rect is in screen pixels, and the scale maps its scaled width onto the
		// drag view. For example, a 360 px rect at 0.375 is 135 px; divided by a 270 px drag view,
		// the scale is 0.5.
		cell.cellToRect(position[1], position[2], spanXY[0],
				spanXY[1], tempRect);
		scale = tempRect.width() * getThumbnailScale()
				/ dragWidth;
		// The drag view shrinks about its centre, so half the shrink is subtracted and the result
		// is re-centred inside the footprint. With a width of 270 and a scale of 0.5, the shift is
		// 67.5 - 0 = 67 px.
		dropLocation[0] -= (int) ((1.0f - scale) * dragWidth / 2.0f - (tempRect.width()
				* getThumbnailScale() - dragWidth * scale) / 2.0f);
		dropLocation[1] -= (int) ((1.0f - scale) * dragHeight / 2.0f - (tempRect.height()
				* getThumbnailScale() - dragHeight * scale) / 2.0f);

		position[3] = dropLocation[0];
		position[4] = dropLocation[1];

		return scale;
	}

	/**
	 * Finds the index of the thumbnail under the given screen point, or -1.
	 */
	int findDropTarget(int x, int y, Object obj)
	{
		// Tests only the thumbnailCount children starting at the page being shown or snapped to.
		// Only the hit rect's x is moved into screen coordinates; y is compared against the rect's
		// own vertical bounds.
		Rect r = new Rect();
		int[] location = new int[2];
		int pageNum = pendingPage != -1 ? pendingPage : currentPage;
		for (int i = pageNum; i < pageNum + thumbnailCount; i++)
		{
			RelativeLayout frame = (RelativeLayout) getChildAt(i);
			ImageView thumbnailView = (ImageView) frame.findViewById(R.id.image_screen);
			thumbnailView.getHitRect(r);
			thumbnailView.getLocationOnScreen(location);
			r.offset(location[0] - thumbnailView.getLeft(), 0);
			if (r.contains(x, y))
			{
				if (lastHitIndex != i)
				{
					// On entering a new thumbnail of a real screen while dragging an AppInfo in
					// edit mode, the 800 ms ThumbnailEditZoomRunnable restarts and the highlight
					// moves to this thumbnail right away.
					if (isEditMode() && i <= AppSettings.screenCount && obj instanceof AppInfo)
					{
						handler.removeCallbacks(dropHighlightTask);
						dropHighlightTask = new ThumbnailEditZoomRunnable(this, thumbnailView);
						handler.postDelayed(dropHighlightTask, 800);
						if (i != dropPage)
						{
							dropPage = i;
							updateHighlight();
						}
					}
				}
				lastHitIndex = i;
				return i;
			}
		}
		lastHitIndex = -1;
		return -1;
	}

	/**
	 * Do all the initialization.
	 * 
	 */
	private void initView()
	{
		Context context = getContext();
		// The ease-out interpolator shapes the snap animations; touch slop and the fling cap come
		// from the platform configuration for this display.
		scrollInterpolator = new EaseOutQuintInterpolator();
		scroller = new Scroller(context, scrollInterpolator);
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		// Starts on page 1 because slot 0 is the hidden placeholder.
		currentPage = 1;
		launcherHost = ((Launcher) context).getHomeView();
	}

	/**
	 * Only works when editMode is false. It walks slots 1 to screenCount+1, giving real screens
	 * the normal background and a delete icon that appears only on dropPage, and only while
	 * showDeleteButtons is set and there is more than one screen. The add slot gets its own
	 * background and ends the loop. The highlight background is painted separately by
	 * updateHighlight.
	 */
	private void refreshScreenBackgrounds()
	{
		if (!editMode)
		{
			int screenCount = AppSettings.screenCount;
			int maxThumbnailsCount = AppSettings.screenCount < thumbnailCount ? thumbnailCount : getVisibleCount();
			for (int i = 1; i <= screenCount + 1; i++)
			{
				// Uses the same below-10 cap as updateThumbnail, so the add-slot background and
				// the add tile appear together.
				if (hasAddPage && i == screenCount + 1 && i < 10)
				{
					getChildAt(i).setBackgroundResource(R.drawable.add_screen);
					break;
				}
				getChildAt(i).setBackgroundResource(R.drawable.editing_screen_bg);
				ImageView deleteBtn = (ImageView) getChildAt(i).findViewById(R.id.image_delete_screen);
				if (i == dropPage && showDeleteButtons)
				{
					deleteBtn.setVisibility(VISIBLE);
				}
				else
				{
					deleteBtn.setVisibility(GONE);
				}
				if (screenCount == 1)
				{
					deleteBtn.setVisibility(GONE);
				}
			}
		}

	}

	public void setContaniner(FrameLayout container)
	{
	}

	/**
	 * This method permits to change the background for the current thumbnail.
	 * 
	 */
	private void updateHighlight()
	{
		// Repaints slots 1 to visibleCount-1, giving only the dropPage slot the highlight
		// background.
		for (int i = 1; i < getVisibleCount(); i++)
		{
			getChildAt(i).setBackgroundResource(
					i == dropPage ? R.drawable.editing_screen_bg_highlight : R.drawable.editing_screen_bg);
		}
	}

	/**
	 * Returns the edit mode flag.
	 */
	private boolean isEditMode()
	{
		return editMode;
	}

	/**
	 * Get the count of visible thumbnails.
	 */
	private int getVisibleCount()
	{
		// Counts the real screens, slot 0 and the add slot if present, capped by the child count
		// and raised to at least thumbnailCount. For example, with 4 screens, an add page, 11
		// children and thumbnailCount 3, the result is 6, so the last full page is 3.
		final int visibleScreens = hasAddPage ? AppSettings.screenCount + 2 : AppSettings.screenCount + 1;
		int counts = Math.min(visibleScreens, getChildCount());
		return counts < thumbnailCount ? thumbnailCount : counts;
	}

	private int touchSlop;
	private int maxFlingVelocity;
	private int activePointerId = -1;
	private EaseOutQuintInterpolator scrollInterpolator;
	private Scroller scroller;
	private float lastTouchX;
	private float lastTouchY;
	private long lastTouchTime;
	private long lastScrollTime;
	private float scrollPosition;
	private VelocityTracker velocityTracker;
	/**
	 * Because log(0.75) is negative, a 16 ms frame gives computeScroll a factor of exactly 0.75,
	 * so mScrollX covers three quarters of the gap to scrollPosition in that frame.
	 */
	private static final float SCROLL_TIME_CONSTANT = (float) (0.016 / Math.log(0.75f));//16ms is an estimate of a frame. 

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Once dragging, every move is taken from the children without re-checking slop.
		if (ev.getAction() == MotionEvent.ACTION_MOVE && touchState != T_OTHERS)
		{
			return true;
		}
		if (velocityTracker == null)
		{
			velocityTracker = VelocityTracker.obtain();
		}
		if (velocityTracker != null)
		{
			velocityTracker.addMovement(ev);
		}
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			final float x = ev.getX();
			final float y = ev.getY();
			lastTouchX = x;
			lastTouchY = y;
			activePointerId = ev.getPointerId(0);
			// A down while a snap is still animating counts as a drag, so the strip catches the
			// finger instead of passing the touch to a thumbnail.
			touchState = scroller.isFinished() ? T_OTHERS : T_DRAG;
			break;
		case MotionEvent.ACTION_MOVE:
			int pointerIndex = ev.findPointerIndex(activePointerId);
			final float newX = ev.getX(pointerIndex);
			final float newY = ev.getY(pointerIndex);
			final int xDiff = (int) Math.abs(newX - lastTouchX);
			final int yDiff = (int) Math.abs(newY - lastTouchY);

			// Only horizontal travel past touchSlop starts a drag; vertical travel alone leaves
			// the gesture to the children. scrollPosition restarts from the current scroll so the
			// easing in computeScroll starts where the strip is.
			boolean xMoved = xDiff > touchSlop;
			boolean yMoved = yDiff > touchSlop;

			if (xMoved || yMoved)
			{
				if (xMoved)
				{
					touchState = T_DRAG;
					lastTouchX = newX;
					scrollPosition = getScrollX();
					lastScrollTime = System.nanoTime();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touchState = T_OTHERS;
			activePointerId = -1;
			if (velocityTracker != null)
			{
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onSecondaryPointerUp(ev);
			break;
		}
		// Intercepts only when a drag is active.
		return touchState != T_OTHERS;
	}

	/**
	 * If the lifted pointer was the tracked one, tracking switches to the other pointer (index 0
	 * or 1) and the velocity history is cleared, so the jump in position does not count as a
	 * fling.
	 */
	private void onSecondaryPointerUp(MotionEvent ev)
	{
		final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
				>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		final int pointerId = ev.getPointerId(pointerIndex);
		if (pointerId == activePointerId)
		{
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			lastTouchX = ev.getX(newPointerIndex);
			lastTouchY = ev.getY(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
			if (velocityTracker != null)
			{
				velocityTracker.clear();
			}
		}
	}

	/**
	 * Handles the previous/next arrow images. A press shows image level 1 and snaps one page.
	 * Holding inside the view, with a 10 px margin, repeats the snap every 300 ms as long as move
	 * events arrive, but only up to page screenCount - thumbnailCount. Sliding out of the margin
	 * restores level 0.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev)
	{
		ImageView iv = (ImageView) v;
		switch (ev.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			iv.setImageLevel(0);
			break;
		case MotionEvent.ACTION_DOWN:
		{
			iv.setImageLevel(1);
			int targetPage = getAdjacentPage(v.getId());
			if (isValidPage(targetPage))
			{
				snapToPage(targetPage);
			}

			lastTouchTime = System.currentTimeMillis();
		}
			break;
		case MotionEvent.ACTION_MOVE:
		{
			int touchSlop = 10;
			float x = ev.getX();
			float y = ev.getY();
			int w = v.getWidth();
			int h = v.getHeight();
			if (x < -touchSlop || y < -touchSlop || x > w + touchSlop || y > h + touchSlop)
			{
				iv.setImageLevel(0);
			}
			else
			{
				long now = System.currentTimeMillis();
				if (now - lastTouchTime > 300)
				{
					int targetPage = getAdjacentPage(v.getId());
					if (isValidPage(targetPage) && targetPage <= AppSettings.screenCount - thumbnailCount)
					{
						snapToPage(targetPage);
					}
					lastTouchTime = now;
				}
			}
		}
			break;
		}
		return true;
	}

	/**
	 * thumbnail_previous steps back one page and any other id steps forward one page, counted from
	 * pendingPage while a snap is running. For example, with currentPage 2 and pendingPage 3, next
	 * gives 4.
	 */
	int getAdjacentPage(int id)
	{
		int page = (id == R.id.thumbnail_previous ? -1 : 1);
		return pendingPage != -1 ? page + pendingPage : page + currentPage;
	}

	/**
	 * Valid pages run from 0 to the last page that still fills the strip.
	 */
	boolean isValidPage(int page)
	{
		return page >= 0 && page <= (getVisibleCount() - thumbnailCount);
	}

	void snapToPage(int whichPage)
	{
		scrollToPage(whichPage, 0, false);
	}

	/**
	 * Clamps to page 1 or later, records pendingPage and animates scrollX to page *
	 * (thumbnailWidth + pageGap). The duration is (max(1, pages moved) + 1) * 100 ms, plus 100 ms
	 * without a velocity. For example, moving from 2 to 4 takes 400 ms; with a velocity of 5000,
	 * 300 ms becomes 300 + (300 / 2) * 0.4 = 360 ms.
	 */
	private void scrollToPage(int page, int velocity, boolean settle)
	{
		page = Math.max(1, page);
		pendingPage = page;
		ensurePageVisible(pendingPage);
		int duration = (Math.max(1, Math.abs(pendingPage - currentPage)) + 1) * 100;
		int newX = page * (thumbnailWidth + pageGap);
		int delta = newX - getScrollX();
		// Aborting first makes startScroll begin from the current on-screen position.
		if (!scroller.isFinished())
			scroller.abortAnimation();
		int velocityAbs = Math.abs(velocity);
		if (velocityAbs > 0)
		{
			duration += (duration / (velocityAbs / 2500.0f)) * 0.4f;
		}
		else
		{
			duration += 100;
		}
		awakenScrollBars(duration);
		scroller.startScroll(getScrollX(), 0, delta, 0, duration);
		invalidate();
	}

	/**
	 * D-pad left and right step one page within 0 to the last full page; other directions fall
	 * through to ViewGroup.
	 */
	@Override
	public boolean dispatchUnhandledMove(View focused, int direction)
	{
		if (direction == View.FOCUS_LEFT)
		{
			if (currentPage > 0)
			{
				snapToPage(currentPage - 1);
				return true;
			}
		}
		else if (direction == View.FOCUS_RIGHT)
		{
			if (currentPage < getVisibleCount() - thumbnailCount)
			{
				snapToPage(currentPage + 1);
				return true;
			}
		}
		return super.dispatchUnhandledMove(focused, direction);
	}

	/**
	 * Places the visible children in a row, with child 0 centred in this view. For example, with a
	 * width of 1080 and thumbnails 600 wide, child 0 starts at 240 and child 1 at 866. Scrolling
	 * by page * (thumbnailWidth + pageGap) therefore centres that page.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// This local count of all children hides the field of the same name in this method.
		int thumbnailCount = getChildCount();
		int visibleCount = Math.min(hasAddPage ? AppSettings.screenCount + 1 : AppSettings.screenCount,
				this.thumbnailCount);
		pageGap = 26;
		int childLeft = (this.getWidth() - thumbnailWidth) / 2;

		final int count = thumbnailCount;
		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE)
			{
				final int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, mPaddingTop, childLeft + childWidth, mPaddingTop + child.getMeasuredHeight());
				childLeft += childWidth + pageGap;
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// super.onMeasure sets this view's own size from the specs; the children are then measured
		// here.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED)
		{
			throw new RuntimeException("ThumbnailGroup cannot have UNSPECIFIED dimensions");
		}

		if (isEditMode())
		{
			if (cellHeight == 0)
			{
				// Measured once from the last workspace screen, with its bottom padding excluded.
				final int screenCount = launcherHost.getWorkspace().getChildCount();
				CellLayout v = (CellLayout) launcherHost.getWorkspace().getChildAt(screenCount - 1);
				cellWidth = v.getWidth();
				cellHeight = v.getHeight() - v.getBottomPadding();
			}
			// heightMeasureSpec is a packed spec, not a size, so its size is read before padding
			// is subtracted. Thumbnail width follows the screen's aspect ratio.
			int childHeight = MeasureSpec.getSize(heightMeasureSpec) - mPaddingTop;
			// Keeps the screen's aspect ratio. For example, a 720x1100 screen and a 440 px child
			// height give 440 * 720 / 1100 = 288.
			int childWidth = childHeight * cellWidth / cellHeight;
			final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
			final int count = getChildCount();
			for (int i = 0; i < count; i++)
			{
				getChildAt(i).measure(childWidthMeasureSpec, MeasureSpec.makeMeasureSpec(childHeight, heightMode));
			}
			View child = getChildAt(0);
			// All children share the same specs, so child 0's size stands for every thumbnail.
			thumbnailWidth = child.getMeasuredWidth();
			thumbnailHeight = child.getMeasuredHeight();
		}
		else
		{
			// Outside edit mode each thumbnail is four fifths of the available width, for example
			// 864 px out of 1080.
			int childWidth = widthSize * 4 / 5;
			final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
			final int count = getChildCount();
			for (int i = 0; i < count; i++)
			{
				getChildAt(i).measure(childWidthMeasureSpec, heightMeasureSpec - mPaddingTop);
			}
			View child = getChildAt(0);
			thumbnailWidth = child.getMeasuredWidth();
			thumbnailHeight = child.getMeasuredHeight();
		}

	}

	/**
	 * The first draw renders all thumbnails and jumps to currentPage without animation. After
	 * that, only slots currentPage-2 to currentPage+2 are drawn; getChildAt returns null outside
	 * the child range, which the null check handles.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		if (needsInitialScroll)
		{
			updateThumbnails(-1);
			scrollTo(currentPage * (thumbnailWidth + pageGap), 0);
			ensurePageVisible(currentPage);
			needsInitialScroll = false;
		}
		if (touchState != T_DRAG && pendingPage == -1)
		{

		}
		for (int i = currentPage - 2; i < currentPage + 3; i++)
		{
			final View c = getChildAt(i);
			if (c != null && c.getVisibility() == View.VISIBLE)
			{
				drawChild(canvas, c, getDrawingTime());
			}
		}
	}

	/**
	 * Always consumes the event. A down stops any snap and enters T_PRESS. Moves past touchSlop
	 * switch to T_DRAG and adjust scrollPosition, which computeScroll eases toward. Up picks a
	 * page to snap to from the position and the fling velocity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (velocityTracker == null)
		{
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
		{
			if (!scroller.isFinished())
			{
				scroller.abortAnimation();
			}
			touchState = T_PRESS;
			lastTouchX = ev.getX();
			activePointerId = ev.getPointerId(0);
		}
			break;
		case MotionEvent.ACTION_MOVE:
		{
			if (touchState == T_DRAG || touchState == T_PRESS)
			{
				final float x = ev.getX(ev.findPointerIndex(activePointerId));
				// deltaX is positive when the finger moves left, which scrolls toward later pages.
				final float deltaX = lastTouchX - x;
				float width = thumbnailWidth;
				if (touchState == T_DRAG || Math.abs(deltaX) > touchSlop)
				{
					touchState = T_DRAG;
					lastTouchX = x;
					if (deltaX < 0)
					{
						//Hovering at the first page, have the page "go along" with the users touch
						if (scrollPosition > 0)
						{
							// Stops at 0. For example, with scrollPosition 50 and deltaX -80, the
							// step is max(-50, -80) = -50, giving 0.
							scrollPosition += Math.max(-scrollPosition, deltaX);
						}
						else if (scrollPosition > width - width / 3)
						{
							//Push the visible scroll out a little bit.
							scrollPosition += Math.max(width - width / 3, deltaX / 3);
						}
						lastScrollTime = System.nanoTime();
						invalidate();
					}
					else if (deltaX > 0)
					{
						// Room left before reaching the left edge of the child that begins the
						// last full page.
						float availableToScroll = getChildAt(getVisibleCount() - thumbnailCount).getLeft() - scrollPosition;
						if (availableToScroll > 0)
						{
							scrollPosition += Math.min(availableToScroll, deltaX);
						}
						else if (scrollPosition < getChildAt(getVisibleCount() - thumbnailCount).getLeft() + width / 3)
						{
							// Past the last page only a third of the finger movement is applied,
							// capped at a third of a thumbnail width.
							scrollPosition += Math.min(width / 3, deltaX / 3);
						}
						lastScrollTime = System.nanoTime();
						invalidate();
					}
					else
					{
						awakenScrollBars();
					}
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		{
			if (touchState == T_DRAG)
			{
				final VelocityTracker velocityTracker = this.velocityTracker;
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				final int screenWidth = thumbnailWidth + pageGap;
				// Rounds the scroll to the nearest page. For example, with 626 px per page and
				// scrollX 900, floor((900 + 313) / 626) = 1, and scrolledPos is 1.44.
				int whichScreen = (int) Math.floor((getScrollX() + (screenWidth / 2.0)) / screenWidth);
				float scrolledPos = (float) getScrollX() / screenWidth;

				// A fling faster than 600 px/s moves at most one page from currentPage. In the
				// example above, scrolledPos 1.44 is not below 1, so the bound stays at
				// currentPage and the target is min(1, currentPage).
				if (velocityX > 600 && currentPage > 0)
				{
					// Fling hard enough to move left.
					// Don't fling across more than one screen at a time.
					final int bound = scrolledPos < whichScreen ? currentPage - 1 : currentPage;
					scrollToPage(Math.min(whichScreen, bound), velocityX, true);
				}
				else if (velocityX < -600 && currentPage < getVisibleCount() - thumbnailCount)
				{
					final int bound = scrolledPos > whichScreen ? currentPage + 1 : currentPage;
					scrollToPage(Math.max(whichScreen, bound), velocityX, true);
				}
				else
				{
					scrollToPage(whichScreen, 0, true);
				}
				if (this.velocityTracker != null)
				{
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
			}
			// Each up ends the gesture, whether or not it was a drag.
			touchState = T_OTHERS;
			activePointerId = -1;
		}
			break;
		case MotionEvent.ACTION_CANCEL:
			touchState = T_OTHERS;
			activePointerId = -1;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onSecondaryPointerUp(ev);
			break;
		}
		return true;
	}

	/**
	 * pendingPageScroll is true when setCurrentPage scrolled to reveal dropPage, so the settle in
	 * computeScroll keeps that dropPage. The edge flags record that an animated scroll passed the
	 * start or the last page, and they are consumed on settle.
	 */
	private boolean pendingPageScroll = false;
	private boolean reachedLeftEdge = false;
	private boolean reachedRightEdge = false;

	@Override
	public void computeScroll()
	{
		// Runs in three phases. While the Scroller runs, its position is copied into mScrollX and
		// edge overshoots are flagged. When it finishes with a pending page, that page is
		// committed. During a drag, mScrollX is eased toward scrollPosition and clamped.
		if (scroller.computeScrollOffset())
		{
			scrollPosition = scroller.getCurrX();
			mScrollX = (int) scrollPosition;
			lastScrollTime = System.nanoTime();
			mScrollY = scroller.getCurrY();
			postInvalidate();
			if (mScrollX < 0)
			{
				reachedLeftEdge = true;
			}
			if (mScrollX > getChildAt(getVisibleCount() - thumbnailCount).getLeft())
			{
				reachedRightEdge = true;
			}
		}
		else if (pendingPage != -1)
		{
			// The committed page is clamped to 1 to the last full page, then shown on the
			// indicator and stored in AppSettings.defaultScreenIndex.
			currentPage = Math.max(1, Math.min(pendingPage, getVisibleCount() - thumbnailCount));
			indicator.setCurrentScreen(currentPage);
			ensurePageVisible(currentPage);
			AppSettings.defaultScreenIndex = currentPage;
			// Unless setCurrentPage started the scroll, dropPage follows currentPage, with the
			// edge flags overriding it.
			if (!pendingPageScroll)
			{
				dropPage = currentPage;
				if (reachedLeftEdge)
				{
					dropPage = 0;
					reachedLeftEdge = false;
				}
				if (reachedRightEdge)
				{
					if (AppSettings.screenCount < thumbnailCount)
					{
						dropPage = AppSettings.screenCount - 1;
					}
					else
					{
						dropPage = getVisibleCount() - 1;
					}
					reachedRightEdge = false;
				}
			}
			refreshScreenBackgrounds();
			pendingPageScroll = false;
			pendingPage = -1;
		}
		else if (touchState == T_DRAG)
		{
			long now = System.nanoTime();
			float timePassed = (now - lastScrollTime) / 1000000000.0f;
			float scale = (float) Math.exp(timePassed / SCROLL_TIME_CONSTANT);
			float delta = scrollPosition - mScrollX;
			mScrollX = (int) (scale * delta + mScrollX);
			lastScrollTime = now;
			// The drag range runs from two thirds of a thumbnail width to a third past the last
			// page's left edge. For example, with a 600 px thumbnail the minimum is 400, while
			// page 1 sits at 626.
			int min = thumbnailWidth - thumbnailWidth / 3;
			int max = getChildAt(getVisibleCount() - thumbnailCount).getLeft() + thumbnailWidth / 3;
			if (mScrollX < min)
			{
				mScrollX = min;
			}
			if (mScrollX > max)
			{
				mScrollX = max;
			}
			//Termination condition.
			if (delta > 1 || delta < -1)
			{
				postInvalidate();
			}
		}
	}

	/**
	 * Keeps scrollPosition in step with direct scrolls, so later drag easing does not pull the
	 * strip back to an old target.
	 */
	@Override
	public void scrollTo(int x, int y)
	{
		super.scrollTo(x, y);
		scrollPosition = x;
		lastScrollTime = System.nanoTime();
	}

	/**
	 * This method has to invoked when we update the thumbnails of the launcher.
	 * 
	 * @param index
	 *            the thumbnail to update, or an out-of-range value to update all
	 */
	public void updateThumbnails(int index)
	{
		// Does nothing before measuring. An index within the child range renders one slot; any
		// other index renders them all. The backgrounds are repainted first.
		if (thumbnailWidth == 0 || thumbnailHeight == 0)
			return;
		refreshScreenBackgrounds();
		if (index >= 0 && index < getChildCount())
		{
			updateThumbnail(index, getThumbnailScale());
		}
		else
		{
			for (int i = 0; i < getChildCount(); i++)
			{
				updateThumbnail(i, getThumbnailScale());
			}
		}
	}

	/**
	 * Called when item is dropped on a screen.
	 */
	void dropItemOnScreen(Object object, int dropIndex)
	{
		// A drop on the add slot asks the home view to refresh the workspace, finds a vacant cell
		// on the last workspace screen and renders the next slot. Every drop is then added at
		// workspace screen dropIndex - 1 using dropLocation. For other slots, dropLocation must
		// already hold the cell found by canDropAt or findFittingCell.
		handler.removeCallbacks(dropHighlightTask);
		if (dropIndex == AppSettings.screenCount + 1 && hasAddPage)
		{
			((Launcher) mContext).getHomeView().refreshWorkspace();
			int[] spanXY = new int[] { 1, 1 };
			if (object instanceof ComponentItemInfo)
			{
				ComponentItemInfo info = (ComponentItemInfo) object;
				spanXY[0] = info.cellWidth;
				spanXY[1] = info.cellHeight;
			}
			else if (object instanceof AppWidgetProviderInfo)
			{
				AppWidgetProviderInfo info = (AppWidgetProviderInfo) object;
				spanXY = WidgetSizeCalculator.getSpanFromInfo(mContext, info);
			}
			CellLayout cell = (CellLayout) launcherHost.getWorkspace().getChildAt(launcherHost.getWorkspace().getChildCount() - 1);
			cell.findVacantCell(dropLocation, spanXY[0], spanXY[1]);
			if (dropIndex < getChildCount() - 1)
				updateThumbnails(dropIndex + 1);
			ensurePageVisible(currentPage);
		}
		launcherHost.addItem(object, dropIndex - 1, dropLocation[0], dropLocation[1]);
		lastDropScreen = dropIndex;
		dropPage = dropIndex;
		refreshScreenBackgrounds();
	}

	/**
	 * Forgetting the last hit lets the same thumbnail schedule its highlight again on the next
	 * findDropTarget.
	 */
	void cancelPendingDrop()
	{
		handler.removeCallbacks(dropHighlightTask);
		lastHitIndex = -1;
	}

	/**
	 * Makes page the drop target. If it is the last real screen, the following slot is rendered
	 * when hidden. If it lies in the visible window, only the backgrounds are repainted; otherwise
	 * the strip snaps to reveal it. For example, with thumbnailCount 3, currentPage 1 and page 5,
	 * the strip snaps to 3, showing 3 to 5.
	 */
	public void setCurrentPage(int page)
	{
		if (page != dropPage)
		{
			dropPage = page;

			if (dropPage < getChildCount() - 1 && dropPage == AppSettings.screenCount - 1)
			{
				View lastChild = getChildAt(dropPage + 1);
				if (lastChild.getVisibility() != VISIBLE)
				{
					updateThumbnails(dropPage + 1);
				}
			}
			if (dropPage >= currentPage && dropPage <= currentPage + thumbnailCount - 1)
			{
				refreshScreenBackgrounds();
			}
			else
			{
				pendingPageScroll = true;
				if (dropPage < currentPage)
				{
					snapToPage(page);
				}
				else
				{
					if (dropPage - (thumbnailCount - 1) > 0)
					{
						snapToPage(page - (thumbnailCount - 1));
					}
					else
					{
						snapToPage(0);
					}
				}
			}

		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Running one scroll step on attach commits any pendingPage left from before the view was
		// attached.
		computeScroll();
	}

	@Override
	protected void onFinishInflate()
	{
		// Each child must be a RelativeLayout holding image_screen, image_set_home and
		// image_delete_screen, and every click on those images goes to onClick.
		super.onFinishInflate();
		final int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			RelativeLayout frame = (RelativeLayout) getChildAt(i);
			ImageView thumbnailView = (ImageView) frame.findViewById(R.id.image_screen);
			ImageView setDefaultButton = (ImageView) frame.findViewById(R.id.image_set_home);
			ImageView deleteWorkspaceView = (ImageView) frame.findViewById(R.id.image_delete_screen);
			thumbnailView.setOnClickListener(this);
			setDefaultButton.setOnClickListener(this);
			deleteWorkspaceView.setOnClickListener(this);
		}

	}

	/**
	 * An index of -1 means the dropPage thumbnail. The thumbnail's on-screen bounds and index go
	 * into the switch params, and the params stay empty when no child exists at that index.
	 */
	protected ViewSwitchParams getScreenDragInfo(int viewIndex)
	{
		View view = viewIndex == -1 ? this.getChildAt(dropPage) : this.getChildAt(viewIndex);
		ViewSwitchParams dragInfo = new ViewSwitchParams();
		if (view != null)
		{
			int[] loc = new int[2];
			view.getLocationOnScreen(loc);
			RectF bounds = new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
			dragInfo.animateIn = true;
			CellRect cellRect = new CellRect();
			cellRect.bounds = bounds;
			cellRect.index = viewIndex == -1 ? dropPage : viewIndex;
			dragInfo.inData = cellRect;
		}
		return dragInfo;
	}

	public EditViewIndicator getEditViewIndicator()
	{
		return indicator;
	}

	/**
	 * Calls a public no-argument method by name. Any failure, including a null target, is logged
	 * and ignored.
	 */
	private void callReflective(Object object, String className, String methodName)
	{
		try
		{
			Method method = Class.forName(className).getMethod(methodName);
			method.invoke(object);
		}
		catch (Exception e)
		{
			Log.e("ThumbnailGroup", "detail info : " + e);
		}
	}

	/**
	 * On click listener for image views inside thumbnails.
	 * 
	 * @param view
	 *            the view which is clicked
	 */
	@Override
	public void onClick(View view)
	{
		// Clicks within 1000 ms of the last accepted click are ignored; a lastClickTime of 0 marks
		// that there has been no click yet.
		synchronized (mContext)
		{
			if (lastClickTime == 0)
			{
				lastClickTime = System.currentTimeMillis();
			}
			else
			{
				long time = System.currentTimeMillis();
				if ((lastClickTime != 0) && time - lastClickTime < 1000)
				{
					return;
				}
				lastClickTime = time;
			}
		}
		updateThumbnails(-1);
		int targetIndex = -1;
		int screenCount = AppSettings.screenCount;
		for (int i = 0; i < getChildCount(); i++)
		{
			RelativeLayout frame = (RelativeLayout) getChildAt(i);
			// Only direct children of a frame match, so the clicked view must be one of the
			// frame's own images.
			if (frame.indexOfChild(view) != -1)
			{
				targetIndex = indexOfChild(frame);
			}
		}
		int id = view.getId();
		if (id == R.id.image_set_home)
		{
			// The home button acts only on the thumbnail that is already the drop target, and
			// passes its workspace index to loadScreenConfig.
			int currentScreen = dropPage;
			if (targetIndex == currentScreen)
			{
				AppSettings.loadScreenConfig(AppSettings.screenCount, targetIndex - 1, mContext);
				updateThumbnails(-1);
			}
		}
		else if (id == R.id.image_delete_screen)
		{
			if (targetIndex > 0 && targetIndex <= AppSettings.screenCount
					&& launcherHost.getWorkspace().getChildCount() != 1)
			{

				// An empty screen is removed at once; a screen with content goes through the edit
				// view's delete dialog. Neither happens when the workspace has a single screen.
				if (launcherHost.getWorkspace().isScreenEmpty(targetIndex - 1))
				{
					launcherHost.getWorkspace().removeScreen(targetIndex - 1);
				}
				else
				{
					launcherHost.getEditView().showDeleteDialog(targetIndex - 1);
				}
			}
		}
		else if (id == R.id.image_screen)
		{
			// Tapping the selected real screen switches back to the home view with bounds from
			// getScreenDragInfo. A tap on any other screen does nothing here.
			if (targetIndex <= screenCount)
			{
				int currentIndex = targetIndex;
				if (currentIndex == dropPage)
				{
					((Launcher) mContext).getHomeView().switchView(R.id.home, getScreenDragInfo(targetIndex - 1));
				}
			}
			else
			{
				if (targetIndex == AppSettings.screenCount + 1 && targetIndex == dropPage)
				{
					((Launcher) mContext).getHomeView().refreshWorkspace();
					// Slot 9 as the new screen reaches the nine-screen limit, so the add slot is
					// turned off; otherwise it stays and the following slot is re-rendered as the
					// new add tile.
					if (targetIndex == 9)
					{
						hasAddPage = false;
						updateThumbnails(targetIndex);
					}
					else
					{
						hasAddPage = true;
						updateThumbnails(targetIndex);
						updateThumbnails(targetIndex + 1);
					}
					if (targetIndex < getChildCount() - 1)
						updateThumbnails(targetIndex + 1);
					ensurePageVisible(currentPage);
					dropPage = targetIndex;
					refreshScreenBackgrounds();
				}
			}

		}
	}

	private long lastClickTime = 0;

	int getThumbnailWidth()
	{
		return thumbnailWidth;
	}

	int getThumbnailHeight()
	{
		return thumbnailHeight;
	}

	/**
	 * The drop check needs the scale as soon as the strip is measured, before its first draw
	 * renders the thumbnails.
	 */
	float getThumbnailScale()
	{
		// Leaves 10 px horizontally and the preview bottom gap vertically, takes the smaller ratio
		// and shrinks it by 0.9. For example, a 300x480 thumbnail with a 40 px gap over a 720x1200
		// screen gives min(0.403, 0.367) * 0.9, about 0.33.
		if (thumbnailScale < 0 && thumbnailWidth != 0 && thumbnailHeight != 0)
		{
			CellLayout v = (CellLayout) launcherHost.getWorkspace().getChildAt(0);

			float thumbnailPadding = 10;
			float thumbnailContentWidth = thumbnailWidth - thumbnailPadding;
			float thumbnailContentHeight = thumbnailHeight - getResources().getDimensionPixelSize(R.dimen.preview_bottom_gap);
			float scaleX = thumbnailContentWidth / v.getWidth();
			float scaleY = thumbnailContentHeight / v.getHeight();
			thumbnailScale = Math.min(scaleX, scaleY) * 0.9f;
		}
		return thumbnailScale;
	}

	public int getCurrentDropPage()
	{
		return dropPage;
	}

	/**
	 * Adds one indicator dot per screen, plus one for the add slot unless there are already nine
	 * screens.
	 */
	public void setIndicator(EditViewIndicator indicator)
	{
		this.indicator = indicator;
		if (AppSettings.screenCount == 9)
		{
			for (int i = 0; i < AppSettings.screenCount; i++)
				this.indicator.addIndicator();
		}
		else
		{
			for (int i = 0; i < AppSettings.screenCount + 1; i++)
				this.indicator.addIndicator();
		}
		this.indicator.setCallback(new ThumbnailEditCallback(this));
	}

	/**
	 * Sets editMode to the opposite of isEditing. Passing true therefore clears editMode, which
	 * lets the refreshScreenBackgrounds call that follows repaint.
	 */
	public void setEditing(Object dragInfo, boolean isEditing)
	{
		for (int i = 0; i < getVisibleCount(); i++)
		{
			RelativeLayout frame = (RelativeLayout) getChildAt(i);
			ImageView thumbnailView = (ImageView) frame.findViewById(R.id.image_screen);
			ImageView setDefaultButton = (ImageView) frame.findViewById(R.id.image_set_home);
			if (i < AppSettings.screenCount && !isEditing)
			{
			}
		}
		this.editMode = !isEditing;
		if (isEditing)
		{
			refreshScreenBackgrounds();
		}
	}

	public void refreshPages()
	{
		// The workspace screen index plus 1 gives the matching thumbnail slot.
		int currentPage = launcherHost.getWorkspace().getCurrentScreen() + 1;
		dropPage = currentPage;
		lastDropScreen = dropPage;
		// Rebuilds the indicator from scratch so its dot count matches the current screen count.
		int count = indicator.getChildCount();
		for (int i = 0; i < count; i++)
			indicator.removeViewAt(0);
		if (AppSettings.screenCount == 9)
		{
			for (int i = 0; i < AppSettings.screenCount; i++)
				indicator.addIndicator();
		}
		else
		{
			for (int i = 0; i < AppSettings.screenCount + 1; i++)
				indicator.addIndicator();
		}
		if(currentPage < 0){
			currentPage = 0;
		}
		// The page is clamped to the last full page; the later Math.max keeps it at 1 or above.
		if(currentPage > getVisibleCount() - thumbnailCount){
			currentPage = getVisibleCount() - thumbnailCount;
		}
		if (AppSettings.screenCount == 9)
		{
			hasAddPage = false;
		}
		else {
			hasAddPage = true;
		}
		this.currentPage = Math.max(1, currentPage);
		// Jumps without animation, and the scrollTo override keeps scrollPosition in step.
		this.scrollTo((thumbnailWidth + pageGap)*this.currentPage,0);
		ensurePageVisible(this.currentPage);

		refreshScreenBackgrounds();
		indicator.setCurrentScreen(currentPage);
	}

	/**
	 * Clears every slot's background and image, asks each view's display list to end through
	 * reflection, then recycles and forgets every rendered bitmap. When a reflective lookup fails,
	 * its null result makes the following call log and do nothing.
	 */
	public void recycleThumbnails()
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).setBackgroundDrawable(null);
			ImageView iv = (ImageView) getChildAt(i).findViewById(R.id.image_screen);
			if (iv != null)
			{
				callReflective(callReflectiveForResult(iv, "android.widget.ImageView", "getDisplayList"),
						"android.view.GLES20DisplayList", "end");
				iv.setImageBitmap(null);
			}
			callReflective(callReflectiveForResult(getChildAt(i), "android.widget.ImageView", "getDisplayList"),
					"android.view.GLES20DisplayList", "end");
		}
		for (Bitmap bitmap : thumbnailBitmaps)
		{
			bitmap.recycle();
		}
		thumbnailBitmaps.clear();
		System.gc();
	}

	/**
	 * Returns null after logging if the class, the method or the call fails.
	 */
	private Object callReflectiveForResult(Object object, String className, String methodName)
	{
		Object result = null;
		try
		{
			Method method = Class.forName(className).getMethod(methodName);
			result = method.invoke(object);
		}
		catch (Exception e)
		{
			Log.e("ThumbnailGroup", "detail info : " + e);
			result = null;
		}
		return result;
	}

	/**
	 * The message is posted, so the handler reacts on a later pass of its looper rather than
	 * inside this call.
	 */
	public void notifyWorkspaceChanged(int what)
	{
		screenChangeHandler.sendEmptyMessage(what);
		LightLog.log("ThumbnailGroup", "workspace changed");
	}

	/**
	 * Changes what getVisibleCount and refreshScreenBackgrounds see, but repaints nothing by
	 * itself.
	 */
	public void setHasAddPage(boolean hasAddPage)
	{
		this.hasAddPage = hasAddPage;
	}

	/**
	 * Slots past the add slot are rejected silently, and the add slot is rejected with a toast.
	 * For a real screen, findVacantCell both answers whether the item fits and writes the cell
	 * into dropLocation.
	 */
	private boolean canDropAt(Object dropObj, int index)
	{
		if (index > AppSettings.screenCount + 1)
		{
			return false;
		}
		else if (index == AppSettings.screenCount + 1)
		{
			Toast.makeText(mContext, R.string.this_screen_is_addscreen, Toast.LENGTH_SHORT).show();
			return false;
		}
		CellLayout l = (CellLayout) launcherHost.getWorkspace().getChildAt(index - 1);
		int[] spanXY = new int[] { 1, 1 };
		if (dropObj instanceof ComponentItemInfo)
		{
			ComponentItemInfo info = (ComponentItemInfo) dropObj;
			spanXY[0] = info.cellWidth;
			spanXY[1] = info.cellHeight;
		}
		else if (dropObj instanceof AppWidgetProviderInfo)
		{
			AppWidgetProviderInfo info = (AppWidgetProviderInfo) dropObj;
			spanXY = WidgetSizeCalculator.getSpanFromInfo(mContext, info);
		}
		return l.findVacantCell(dropLocation, spanXY[0], spanXY[1]);
	}

	/**
	 * A full real screen gets a bottom toast and cancels the pending highlight. The add slot is
	 * skipped here because canDropAt already showed its own toast.
	 */
	boolean handleDrop(Object dropObj, int index)
	{
		boolean hasSpace = this.canDropAt(dropObj, index);
		if ((!hasSpace) && index <= AppSettings.screenCount)
		{
			Toast t = Toast.makeText(mContext, R.string.screen_drop_full, Toast.LENGTH_SHORT);
			t.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			t.show();
			handler.removeCallbacks(dropHighlightTask);
		}
		return hasSpace;
	}
}
