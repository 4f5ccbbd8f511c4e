package com.baidu.launcher.ui.dragdrop;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.PressedOrFocusedView;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.ui.widget.appwidget.LauncherAppWidgetHostView;
import com.baidu.launcher.ui.widget.appwidget.WidgetSizeCalculator;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Hosts the workspace layers and draws over them in this order: wallpaper edges, wallpaper,
 * children, drag view, pressed highlight, page hover edges. Key and touch input goes to
 * DragController unless a drag item takes the touch.
 */
public class DragLayer extends FrameLayout {

    private WidgetSizeCalculator activeDragItem;
    private final ArrayList<WidgetSizeCalculator> dragItems = new ArrayList<WidgetSizeCalculator>();
    private int touchDownX, touchDownY;
    private PressedOrFocusedView pressedIcon;
    DragController controller;
    private boolean drawingWallpaperEdge = false;
    private Animation moveAnimation = null;
    private FloatAnimator dropAnim = null;
    private FloatAnimator fadeAnim = null;
    private int scrollOffset;
    private BroadcastReceiver wallpaperObserver;
    private LauncherViewManager launcher;

    private int screenWidth;
    private int screenHeight;

    private Context context;
    private Interpolator dropInterpolator = new DecelerateInterpolator(1.5f);

    public DragLayer(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
        // From API 14, multi-touch is kept on one child instead of being split across children.
        // Below 14 a receiver is registered instead, and it must be released with
        // unregisterWallpaperObserver.
        if (LauncherApp.isAtLeastApi14()) {
            setMotionEventSplittingEnabled(false);
        } else {
            IntentFilter localIntentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
            wallpaperObserver = new WallpaperObserver(this);
            context.registerReceiver(wallpaperObserver, localIntentFilter);
        }
        hoverLeftDrawable = getResources().getDrawable(R.drawable.page_hover_left_holo);
        hoverRightDrawable = getResources().getDrawable(R.drawable.page_hover_right_holo);
        // Every scroll range and wallpaper bound below uses these sizes, read once at
        // construction.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    // Cross-fades the wallpaper when scrolled past the first or last screen.
    private void drawWallpaperEdges(Canvas canvas) {
        // No edge drawing when scrolling is off, there is one screen, or the offset is within
        // 0..screenWidth*(screenCount-1). For example, 5 screens at 720 px gives 0..2880. On
        // leaving edge mode the canvas is cleared once (API 14+) and the flag is reset.
        if (!AppSettings.useWallpaperScroll || !AppSettings.wallpaperScrollEnabled
                || ((scrollOffset >= 0) && (scrollOffset <= screenWidth * (AppSettings.screenCount - 1)))
                || AppSettings.screenCount <= 1) {
            if (drawingWallpaperEdge) {
                if (LauncherApp.isAtLeastApi14()) {
                    canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
                }
                drawingWallpaperEdge = false;
            }
            return;
        }
        // The wallpaper is shifted up by the status bar height so it lines up with the full
        // screen, not with this layer.
        int statusBarHeight = launcher.getStatusBarHeight();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        canvas.save();
        if (scrollOffset < 0) {
            // Only a static wallpaper is drawn here; getWallpaperInfo() is non-null for a live
            // wallpaper.
            if (wallpaperManager.getWallpaperInfo() == null) {
                Drawable wallpaperDrawable = null;
                // Any Error from getDrawable() is swallowed; the drawable stays null and nothing
                // is drawn this frame.
                try {
                    wallpaperDrawable = wallpaperManager.getDrawable();
                } catch (Error e) {
                }
                if (wallpaperDrawable != null) {
                    int intrinsicWidth = wallpaperDrawable.getIntrinsicWidth();
                    int intrinsicHeight = wallpaperDrawable.getIntrinsicHeight();
                    // The right-aligned copy shows the wallpaper's far end, blended in as the
                    // offset goes further below 0.
                    wallpaperDrawable.setBounds(screenWidth - intrinsicWidth, -statusBarHeight, screenWidth, intrinsicHeight - statusBarHeight);
                    // The offset is negative here. For example, -180 with a 720 px screen gives
                    // 255*180/720 = 63, so the right-aligned copy is drawn at alpha 63 and the
                    // left-aligned copy at 192.
                    int darkAlpha = -255 * scrollOffset / screenWidth;
                    wallpaperDrawable.setAlpha(darkAlpha);
                    wallpaperDrawable.draw(canvas);

                    wallpaperDrawable.setBounds(0, -statusBarHeight, intrinsicWidth, intrinsicHeight - statusBarHeight);
                    wallpaperDrawable.setAlpha(255 - darkAlpha);
                    wallpaperDrawable.draw(canvas);
                    wallpaperDrawable.setCallback(null);
                }
            }
            // Set even when nothing was drawn (live wallpaper), so the next in-range frame still
            // clears.
            drawingWallpaperEdge = true;
        }
        if (scrollOffset > screenWidth * (AppSettings.screenCount - 1)) {
            if (wallpaperManager.getWallpaperInfo() == null) {
                Drawable wallpaperDrawable = null;
                try {
                    wallpaperDrawable = wallpaperManager.getDrawable();
                } catch (Error e) {
                }
                if (wallpaperDrawable != null) {
                    int intrinsicWidth = wallpaperDrawable.getIntrinsicWidth();
                    int intrinsicHeight = wallpaperDrawable.getIntrinsicHeight();
                    wallpaperDrawable.setBounds(screenWidth - intrinsicWidth, -statusBarHeight, screenWidth, intrinsicHeight - statusBarHeight);

                    // Overscroll past the last screen. For example, 5 screens at 720 px and an
                    // offset of 3060 give 255*180/720 = 63. The right-aligned copy is drawn at
                    // 192, the left-aligned copy at 63.
                    int darkAlpha = 255
                            * (scrollOffset - screenWidth * (AppSettings.screenCount - 1))
                            / screenWidth;

                    wallpaperDrawable.setAlpha(255 - darkAlpha);
                    wallpaperDrawable.draw(canvas);

                    wallpaperDrawable.setBounds(0, -statusBarHeight, intrinsicWidth, intrinsicHeight - statusBarHeight);
                    wallpaperDrawable.setAlpha(darkAlpha);
                    wallpaperDrawable.draw(canvas);
                    wallpaperDrawable.setCallback(null);
                }
            }
            drawingWallpaperEdge = true;
        }
        canvas.restore();
    }

    /**
     * The region grows by the background padding on every side because the highlight bitmap is
     * drawn that far outside the icon (see dispatchDraw).
     */
    private void invalidatePressedIcon(PressedOrFocusedView paramPressedOrFocusedView) {
        int i = paramPressedOrFocusedView.getPressedOrFocusedBackgroundPadding();
        Rect localRect = new Rect();
        getDescendantRect((View) paramPressedOrFocusedView, localRect);
        invalidate(localRect.left - i, localRect.top - i, localRect.right + i, i + localRect.bottom);
    }

    /**
     * The event counts as handled without hit testing when setLauncherEnabled(false) returns true.
     * Otherwise the first item whose hit rect holds the point and whose beginResize accepts it
     * becomes active. The method returns false if no item qualifies.
     */
    private boolean findDragItemAt(MotionEvent event, boolean isFindDrag) {
        if (!launcher.setLauncherEnabled(false)) {
            Rect localRect = new Rect();
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            Iterator<WidgetSizeCalculator> localIterator = dragItems.iterator();
            while (true) {
                if (!localIterator.hasNext()) {
                    return false;
                }
                WidgetSizeCalculator localDragItemContainer = localIterator.next();
                localDragItemContainer.getHitRect(localRect);
                if ((localRect.contains(touchX, touchY))
                        && (localDragItemContainer.beginResize(touchX - localDragItemContainer.getLeft(), touchY - localDragItemContainer.getTop()))) {
                    this.activeDragItem = localDragItemContainer;
                    touchDownX = touchX;
                    touchDownY = touchY;
                    // Keeps ancestors from taking the rest of this gesture away from the active
                    // item.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * A 150 ms 0→1 animation; each call replaces fadeAnim with a new animator.
     */
    final void animateFadeIn() {
        fadeAnim = new FloatAnimator();
        fadeAnim.setDuration(150L);
        fadeAnim.setFloatValues(0.0F, 1.0F);
        fadeAnim.removeAllUpdateListeners();
        fadeAnim.addUpdateListener(new DropStartListener(this));
        fadeAnim.addListener(new DropResetListener(this));
        fadeAnim.start();
    }

    /**
     * Needs a window token and at least two screens. The step is 1/(screenCount-1), and the offset
     * is scrollOffset over the full scroll width, clamped to 0..1. For example, 5 screens at 720
     * px give a step of 0.25, and an offset of 1440 gives 1440/2880 = 0.5.
     */
    private void updateWallpaperOffset() {
        IBinder iBinder = getWindowToken();
        int i = AppSettings.screenCount - 1;
        if ((iBinder != null) && (i > 0)) {
            int j = i * this.screenWidth;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context.getApplicationContext());
            wallpaperManager.setWallpaperOffsetSteps(1.0F / i, 0.0F);
            wallpaperManager.setWallpaperOffsets(getWindowToken(), Math.max(0.0F, Math.min((float) this.scrollOffset / j, 1.0F)), 0.0F);
        }
    }

    private boolean isWorkspaceHidden() {
        Workspace localObject = this.launcher.getWorkspace();
        // 0 is View.VISIBLE, so INVISIBLE, GONE or a missing workspace all count as hidden.
        return (localObject == null) || (localObject.getVisibility() != 0);
    }

    /**
     * On API 14+, this maps the point in loc from the view's coordinates up to this layer through
     * each ancestor's matrix, left/top and scroll. It writes the result back into loc with i added
     * to y and returns the product of scaleX values. Below 14, loc gets screen coordinates, i is
     * ignored and 1 is returned.
     */
    public float mapCoordinatesToLayer(View view, int loc[], int i) {
        if (LauncherApp.isAtLeastApi14()) {
            float[] arrayOfFloat = {loc[0], loc[1]};
            view.getMatrix().mapPoints(arrayOfFloat);
            float f = 1.0F * view.getScaleX();
            arrayOfFloat[0] += view.getLeft();
            arrayOfFloat[1] += view.getTop();
            // Stops at this layer or at the first parent that is not a View. The update reads the
            // parent of the view just reassigned in the body.
            for (ViewParent localObject = view.getParent(); (localObject instanceof View) && (localObject != this); localObject = view.getParent()) {
                view = (View) localObject;
                view.getMatrix().mapPoints(arrayOfFloat);
                f *= view.getScaleX();
                arrayOfFloat[0] += view.getLeft() - view.getScrollX();
                arrayOfFloat[1] += view.getTop() - view.getScrollY();
            }
            loc[0] = Math.round(arrayOfFloat[0]);
            loc[1] = (i + Math.round(arrayOfFloat[1]));
            return f;
        } else {
            view.getLocationOnScreen(loc);
        }
        return 1F;
    }

    /**
     * Call at most once. The field is not cleared, and unregistering the same receiver twice
     * throws IllegalArgumentException.
     */
    public void unregisterWallpaperObserver() {
        if (this.wallpaperObserver != null) {
            this.context.unregisterReceiver(this.wallpaperObserver);
        }
    }

    /**
     * Does nothing, not even storing the offset, when useWallpaperScroll is off. Within range, the
     * offset goes to WallpaperManager; below API 14 only for a live wallpaper, since dispatchDraw
     * paints a static one itself. Out of range, a redraw lets drawWallpaperEdges paint the
     * cross-fade. postInvalidate makes this callable off the UI thread.
     */
    public void setWallpaperScroll(int paramInt) {
        if (!AppSettings.useWallpaperScroll) {
            return;
        }
        scrollOffset = paramInt;
        if (!AppSettings.wallpaperScrollEnabled || ((scrollOffset >= 0) && (scrollOffset <= screenWidth * (AppSettings.screenCount - 1)))
                || (AppSettings.screenCount <= 1)) {
            if (LauncherApp.isAtLeastApi14()) {
                updateWallpaperOffset();
            } else {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                if (wallpaperManager.getWallpaperInfo() != null) {
                    updateWallpaperOffset();
                }
            }
            // One more redraw clears the edge fade left from the last overscroll frame.
            if (drawingWallpaperEdge) {
                postInvalidate();
            }
        } else {
            postInvalidate();
        }
    }

    /**
     * The position is relative to this layer, taken from the difference of window locations. The
     * size is the measured size, with no scale applied.
     */
    public void getDescendantRect(View paramView, Rect paramRect) {
        int[] arrayOfInt = new int[2];
        getLocationInWindow(arrayOfInt);
        int i = arrayOfInt[0];
        int j = arrayOfInt[1];
        paramView.getLocationInWindow(arrayOfInt);
        int k = arrayOfInt[0];
        int l = arrayOfInt[1];
        int i1 = k - i;
        int i2 = l - j;
        paramRect.set(i1, i2, i1 + paramView.getMeasuredWidth(), i2 + paramView.getMeasuredHeight());
    }

    /**
     * With paramInt < 0, the duration is config_dropAnimMaxDuration, shortened along a decelerate
     * curve (1-(1-t)^3) for moves shorter than config_dropAnimMaxDist. For example, with 600 and
     * 300, a 300 px move takes 300*0.875 = 262 ms. Moves at or beyond the maximum distance get the
     * full duration.
     */
    public void animateDrop(View view, Rect paramRect1, Rect paramRect2, float paramFloat1, float paramFloat2, int paramInt, Interpolator paramInterpolator1, Interpolator paramInterpolator2, Runnable paramRunnable, boolean paramBoolean) {
        float f1 = (float) Math.sqrt(Math.pow(paramRect2.left - paramRect1.left, 2.0D) + Math.pow(paramRect2.top - paramRect1.top, 2.0D));
        Resources localResources = getResources();
        float f2 = localResources.getInteger(R.integer.config_dropAnimMaxDist);
        if (paramInt < 0) {
            paramInt = localResources.getInteger(R.integer.config_dropAnimMaxDuration);
            if (f1 < f2) {
                paramInt = (int) (paramInt * this.dropInterpolator.getInterpolation(f1 / f2));
            }
        }
        // A new drop or fade must not race an old one over dragView and dragAlpha.
        if (this.dropAnim != null) {
            this.dropAnim.cancel();
        }
        if (this.fadeAnim != null) {
            this.fadeAnim.cancel();
        }
        // dispatchDraw paints dragView on top of the children while it is set.
        this.dragView = view;
        boolean bool = LauncherApp.isAtLeastApi14();
        if (bool) {
            this.savedAlpha = this.dragView.getAlpha();
            this.dragAlpha = this.savedAlpha;
        } else {
            this.dragAlpha = 1.0F;
        }
        this.dropAnim = new FloatAnimator();
        // The default decelerate curve is used unless both interpolators are given.
        if ((paramInterpolator1 == null) || (paramInterpolator2 == null)) {
            this.dropAnim.setInterpolator(this.dropInterpolator);
        }
        this.dropAnim.setDuration((long) paramInt);
        this.dropAnim.setFloatValues(0.0F, 1.0F);
        this.dropAnim.removeAllUpdateListeners();
        this.dropAnim.addUpdateListener(new DropUpdateListener(this, view, paramInterpolator2, paramInterpolator1, paramRect1, paramRect2, paramFloat2, bool, paramFloat1));
        this.dropAnim.addListener(new DropEndListener(this, paramRunnable, paramBoolean));
        this.dropAnim.start();
        // The view is hidden for normal drawing; dispatchDraw calls draw() on it directly, which
        // ignores visibility.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The default duration grows linearly with no cap: distance*maxDuration/maxDist + 300 ms. For
     * example, 300 px with 600 and 300 gives 450 ms.
     */
    public void animateDropTranslate(View dragView, Rect paramRect1, Rect endRect, float paramFloat1, float paramFloat2, int paramInt, Interpolator paramInterpolator1, Interpolator paramInterpolator2, Runnable paramRunnable, boolean paramBoolean1, boolean paramBoolean2) {
        float f1 = (float) Math.sqrt(Math.pow(endRect.left - paramRect1.left, 2.0D) + Math.pow(endRect.top - paramRect1.top, 2.0D));
        Resources localResources = getResources();
        float f2 = localResources.getInteger(R.integer.config_dropAnimMaxDist);
        if (paramInt < 0) {
            paramInt = localResources.getInteger(R.integer.config_dropAnimMaxDuration);
            paramInt = (int) (f1 * paramInt / f2) + 300;
        }
        if (this.moveAnimation != null) {
            this.moveAnimation.cancel();
        }

        if (fadeAnim != null) {
            fadeAnim.cancel();
        }
        this.dragView = dragView;

        boolean bool = LauncherApp.isAtLeastApi14();
        if (bool) {
            savedAlpha = dragView.getAlpha();
            dragAlpha = savedAlpha;
        } else {
            dragAlpha = 1.0F;
        }

        moveAnimation = new DropAnimation(this, dragView, paramInterpolator2, paramInterpolator1, paramRect1, endRect, bool, paramFloat1, paramFloat2);

        if ((paramInterpolator1 == null) || (paramInterpolator2 == null)) {
            moveAnimation.setInterpolator(dropInterpolator);
        }

        moveAnimation.setDuration(paramInt);
        // fillAfter keeps the final translation applied after the animation ends.
        moveAnimation.setFillAfter(true);
        moveAnimation.setAnimationListener(new DropAnimationListener(this, paramRunnable, paramBoolean1, dragView));
        dragView.startAnimation(moveAnimation);

        // The key is this layer's id. View.setTag(int, Object) throws unless the key is a resource
        // id, so this layer needs an id from resources.
        dragView.setTag(getId(), Boolean.valueOf(true));

        dragView.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing if either view is null. The start rect is the item's current place shifted down
     * by paramInt. The end rect has the item's size at paramArrayOfInt. The destination stays
     * hidden (alpha 0 on API 14+) until FadeInRunnable runs when the drop ends.
     */
    public void animateDropInto(View dropItem, View destView, int[] paramArrayOfInt, DragSource paramDragSource, Object paramObject, Runnable paramRunnable, float paramFloat, int paramInt) {
        if ((dropItem == null) || (destView == null)) {
            return;
        }
        Rect localRect1 = new Rect();
        getDescendantRect(dropItem, localRect1);
        localRect1.offset(0, paramInt);
        Rect localRect2 = new Rect(paramArrayOfInt[0], paramArrayOfInt[1],
                paramArrayOfInt[0] + dropItem.getWidth(),
                paramArrayOfInt[1] + dropItem.getHeight());
        destView.setVisibility(INVISIBLE);
        if (LauncherApp.isAtLeastApi14()) {
            destView.setAlpha(0.0F);
        }
        // -1 asks animateDrop for a distance-based duration.
        animateDrop(dropItem, localRect1, localRect2, 1.0F, paramFloat, -1, null, null, new FadeInRunnable(this, destView, paramRunnable), true);
    }

    public void animateViewTo(View paramView, int[] paramArrayOfInt, Runnable paramRunnable, float paramFloat, boolean useTouchPoint) {
        if (paramView == null) return;
        Rect localRect1 = new Rect();
        getDescendantRect(paramView, localRect1);
        Rect localRect2 = new Rect(paramArrayOfInt[0], paramArrayOfInt[1],
                paramArrayOfInt[0] + paramView.getWidth(),
                paramArrayOfInt[1] + paramView.getHeight());
        animateDrop(paramView, localRect1, localRect2, 1.0F,
                paramFloat, -1, null, null, paramRunnable, useTouchPoint);
    }

    public void animateViewToWithOptions(View dragView, int paramArrayOfInt[], Runnable runnable, float paramFloat, boolean paramBoolean1, boolean paramBoolean2) {
        if (dragView == null) {
            return;
        }
        Rect localRect1 = new Rect();
        getDescendantRect(dragView, localRect1);
        Rect localRect2 = new Rect(
                paramArrayOfInt[0], paramArrayOfInt[1],
                paramArrayOfInt[0] + dragView.getWidth(),
                paramArrayOfInt[1] + dragView.getHeight()
        );
        animateDropTranslate(dragView, localRect1, localRect2, 1.0F,
                paramFloat, -1, null, null, runnable, paramBoolean1, paramBoolean2);
    }

    public void addDragItem(WorkspaceItemInfo itemInfo, LauncherAppWidgetHostView paramLauncherAppWidgetHostView, CellLayout paramCellScreenLayout) {
        WidgetSizeCalculator localDragItemContainer = new WidgetSizeCalculator(getContext(), itemInfo, paramLauncherAppWidgetHostView, paramCellScreenLayout, this);

        // The -1 sizes are MATCH_PARENT. customPosition makes onLayout place the item from its x,
        // y, width and height.
        DragLayerParams localLayoutParams = new DragLayerParams(-1, -1);
        localLayoutParams.customPosition = true;
        addView(localDragItemContainer, localLayoutParams);
        // Listed so touch hit testing and clearDragItems can find it.
        dragItems.add(localDragItemContainer);
        localDragItemContainer.updateFrame(false);
    }

    /**
     * Where the view sits in this layer. topOffset is the status bar the caller expects above the
     * layer; the layer's own place on screen is what lies above it, with the status bar shown or
     * hidden (in full screen the layer starts at the top, under the bar).
     */
    public void getViewLocation(View view, int[] location, int topOffset) {
        int[] layer = new int[2];
        getLocationOnScreen(layer);
        view.getLocationOnScreen(location);
        location[0] -= layer[0];
        location[1] -= layer[1];
    }

    /**
     * Turned on, the wallpaper moves to the workspace's scroll at once; turned off, it rests
     * centred.
     */
    public void setWallpaperSliding(boolean sliding) {
        if (sliding) {
            updateWallpaperOffset();
        } else if (getWindowToken() != null) {
            WallpaperManager.getInstance(context.getApplicationContext()).setWallpaperOffsets(getWindowToken(), 0.5F, 0.0F);
        }
        invalidate();
    }

    /**
     * The workspace's scroll, which moves the wallpaper with it.
     */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
        updateWallpaperOffset();
        invalidate();
    }

    public void setControllers(LauncherViewManager worker, DragController controller) {
        launcher = worker;
        this.controller = controller;
    }

    public void clearDragItems() {
        if (dragItems.size() > 0) {
            Iterator<WidgetSizeCalculator> localIterator = dragItems.iterator();
            while (localIterator.hasNext()) {
                removeView(localIterator.next());
            }
            dragItems.clear();
        }
    }

    /**
     * i is the side: 0 is left, 1 is right. Ignored while the workspace is hidden.
     */
    void showHover(int i) {
        if (isWorkspaceHidden()) {
            return;
        }
        hoverActive = true;
        hoverSide = i;
        invalidate();
    }

    void hideHover() {
        if (isWorkspaceHidden()) {
            return;
        }
        hoverActive = false;
        invalidate();
    }

    /**
     * true follows the current screen; false centres the wallpaper. For example, 5 screens at 720
     * px give 1440, an offset of 0.5.
     */
    public void scrollToScreen(boolean flag) {
        int i = screenWidth * (AppSettings.screenCount - 1);
        if (flag) {
            scrollOffset = launcher.getWorkspace().getCurrentScreen() * screenWidth;
        } else {
            scrollOffset = i / 2;
        }
        updateWallpaperOffset();
    }

    @Override
    protected void dispatchDraw(Canvas paramCanvas) {
        drawWallpaperEdges(paramCanvas);

        // The full wallpaper is drawn when asked, or below API 14 with static scrolling when no
        // edge fade was drawn this frame.
        if (drawWallpaper || (!LauncherApp.isAtLeastApi14()
                && AppSettings.useWallpaperScroll && !drawingWallpaperEdge)) {

            WallpaperManager wallpaperManager =
                    WallpaperManager.getInstance(context.getApplicationContext());

            if (wallpaperManager.getWallpaperInfo() == null) {
                Drawable wallpaperDrawable = null;
                try {
                    wallpaperDrawable = wallpaperManager.getDrawable();
                } catch (Error e) {
                }

                if (wallpaperDrawable == null) {
                    updateWallpaperOffset();
                } else {
                    int width = screenWidth;
                    int widthDiff = width * (AppSettings.screenCount - 1);
                    // Writes the clamped value back into scrollOffset.
                    scrollOffset = Math.max(0, Math.min(scrollOffset, widthDiff));

                    int intrinsicWidth = wallpaperDrawable.getIntrinsicWidth();
                    int intrinsicHeight = wallpaperDrawable.getIntrinsicHeight();
                    // A wallpaper no wider than the screen is stretched to it. A wider one pans.
                    // For example, 1440 px wide, 720 px screen, 5 screens and an offset of 1440
                    // give left = -1440*720/2880 = -360.
                    if (intrinsicWidth <= screenWidth) {
                        wallpaperDrawable.setBounds(0, 0, screenWidth, intrinsicHeight);
                    } else {
                        int left = 0;
                        if (widthDiff > 0) {
                            left = -scrollOffset * (intrinsicWidth - screenWidth) / widthDiff;
                        }
                        wallpaperDrawable.setBounds(left, 0, intrinsicWidth + left, intrinsicHeight);
                    }

                    paramCanvas.save();
                    // The wallpaper's screen-height frame sits flush with this layer's bottom
                    // edge.
                    paramCanvas.translate(0.0F, getHeight() - screenHeight);
                    wallpaperDrawable.draw(paramCanvas);
                    wallpaperDrawable.setCallback(null);
                    paramCanvas.restore();
                }
            }
        }
        super.dispatchDraw(paramCanvas);

        if (dragView != null) {
            int offsetL = dragOffset[0];
            int offsetT = dragOffset[1];
            int widthChild = dragView.getMeasuredWidth();
            int heightChild = dragView.getMeasuredHeight();

            int scrollX = dragView.getScrollX();
            int scrollY = dragView.getScrollY();
            boolean useRect = true;

            if (LauncherApp.isAtLeastApi14()) {
                // Flag 1 saves only the matrix.
                paramCanvas.save(1);
                paramCanvas.translate(offsetL, offsetT);
                // Scales about the view's centre. For example, width 100 at scale 0.8 shifts it
                // right by 10 px.
                paramCanvas.translate(widthChild * (1.0f - dragScale) / 2.0f, heightChild * (1.0f - dragScale) / 2.0f);
                paramCanvas.scale(dragScale, dragScale);
                dragView.setAlpha(dragAlpha);

                // A scrolled view has its scroll zeroed for this draw and restored after, so its
                // content lands at the canvas origin.
                if (((scrollX == 0) && (scrollY == 0)) || (!(dragView instanceof ActionTextView))) {
                    useRect = false;
                }
                if (useRect) {
                    ActionTextView actionTextView = (ActionTextView) dragView;
                    actionTextView.setScrollPosition(0, 0);
                    dragView.draw(paramCanvas);
                    actionTextView.setScrollPosition(scrollX, scrollY);
                } else {
                    dragView.draw(paramCanvas);
                }
                paramCanvas.restore();
            } else {
                // Below API 14 there is no View.setAlpha, so alpha goes through an offscreen layer
                // (flag 4). For example, 0.5 becomes 127.
                int i6 = (int) (255.0f * dragAlpha);
                paramCanvas.saveLayerAlpha(offsetL, offsetT, offsetL + widthChild, offsetT + heightChild, i6, 4);
                paramCanvas.translate(offsetL, offsetT);
                paramCanvas.translate(widthChild * (1.0f - dragScale) / 2.0f, heightChild * (1.0f - dragScale) / 2.0f);
                paramCanvas.scale(dragScale, dragScale);

                if (((scrollX == 0) && (scrollY == 0)) || (!(dragView instanceof ActionTextView))) {
                    useRect = false;
                }

                if (useRect) {
                    ActionTextView actionTextView = (ActionTextView) dragView;
                    actionTextView.setScrollPosition(0, 0);
                    dragView.draw(paramCanvas);
                    actionTextView.setScrollPosition(scrollX, scrollY);
                } else {
                    dragView.draw(paramCanvas);
                }
                paramCanvas.restore();
            }
        }

        // Drawn at the same padded rect that invalidatePressedIcon marks dirty.
        if (pressedIcon != null) {
            int padding = pressedIcon.getPressedOrFocusedBackgroundPadding();
            Bitmap bitmap = pressedIcon.getPressedOrFocusedBackground();
            if (bitmap != null) {
                Rect rect = new Rect();
                getDescendantRect((View) pressedIcon, rect);
                paramCanvas.drawBitmap(bitmap,
                        rect.left - padding,
                        rect.top - padding,
                        null);
            }

        }

        // A hover side of -1 means none. The left edge is shown only if a screen exists to the
        // left of the target screen, and the right edge only if one exists to its right. Both use
        // the first CellLayout's top and bottom padding.
        if (hoverActive && (hoverSide > -1)) {
            Workspace workspace = launcher.getWorkspace();
            int itemCount = workspace.getWidth();
            int itemHeight = workspace.getHeight();
            int currentScreen = workspace.getNextScreen();
            CellLayout child = (CellLayout) workspace.getChildAt(0);
            int padTop = child.getTopPadding();
            int padBottom = child.getBottomPadding();
            if ((hoverSide == 0) && (currentScreen > 0)) {
                hoverLeftDrawable.setBounds(0, padTop,
                        hoverLeftDrawable.getIntrinsicWidth(),
                        itemHeight - padBottom);
                hoverLeftDrawable.draw(paramCanvas);
            } else if ((hoverSide == 1) && (currentScreen < workspace.getChildCount() - 1)) {
                hoverRightDrawable.setBounds(itemCount - hoverRightDrawable.getIntrinsicWidth(), padTop,
                        itemCount, itemHeight - padBottom
                );
                hoverRightDrawable.draw(paramCanvas);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The controller sees keys before the normal focus dispatch.
        return (controller.dispatchKeyEvent(event)) || (super.dispatchKeyEvent(event));
    }

    @Override
    public boolean dispatchUnhandledMove(View view, int paramInt) {
        return controller.dispatchUnhandledMove(view, paramInt);
    }

    public FloatAnimator getDropAnim() {
        return dropAnim;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // 0 is ACTION_DOWN. A down that misses every drag item, and any other event reaching here,
        // removes all drag items before the controller decides.
        if ((paramMotionEvent.getAction() == 0) && (findDragItemAt(paramMotionEvent, true))) {
            return true;
        } else {
            clearDragItems();
            return controller.onTouchEvent(paramMotionEvent);
        }
    }

    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        // After normal layout, custom-positioned children are placed again at absolute x, y, width
        // and height.
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        int i = getChildCount();
        for (int j = 0; ; j++) {
            if (j >= i) {
                return;
            }
            View localView = getChildAt(j);
            LayoutParams dL = (LayoutParams) localView.getLayoutParams();
            if ((dL instanceof DragLayerParams)) {
                DragLayerParams localDrawableLayoutParams = (DragLayerParams) dL;
                if (localDrawableLayoutParams.customPosition) {
                    int l = localDrawableLayoutParams.x;
                    int i1 = localDrawableLayoutParams.y;
                    int i2 = localDrawableLayoutParams.x + localDrawableLayoutParams.width;
                    int i3 = localDrawableLayoutParams.y + localDrawableLayoutParams.height;
                    localView.layout(l, i1, i2, i3);
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        int touchAction = paramMotionEvent.getAction();
        int touchX = (int) paramMotionEvent.getX();
        int touchY = (int) paramMotionEvent.getY();
        // A down on a drag item starts a resize. Later moves pass the offset from the touch-down
        // point. Up or cancel finishes and releases the item.
        if ((paramMotionEvent.getAction() == 0) && (findDragItemAt(paramMotionEvent, false))) {
            return true;
        }
        if (activeDragItem != null) {
            switch (touchAction) {
                case MotionEvent.ACTION_MOVE:
                    activeDragItem.applyDrag(touchX - touchDownX, touchY - touchDownY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    activeDragItem.finishResize(touchX - touchDownX, touchY - touchDownY);
                    activeDragItem = null;
                    break;
            }
            return true;
        }
        return controller.onDragTouchEvent(paramMotionEvent);
    }

    public void setDrawWallpaper(boolean drawWallpaper) {
        this.drawWallpaper = drawWallpaper;
    }

    /**
     * Both the old and the new icon are redrawn so the old highlight is erased.
     */
    public void setPressedOrFocusedIcon(PressedOrFocusedView paramPressedOrFocusedView) {
        PressedOrFocusedView icon = pressedIcon;
        pressedIcon = paramPressedOrFocusedView;
        if (icon != null) {
            invalidatePressedIcon(icon);
        }
        if (pressedIcon != null) {
            invalidatePressedIcon(pressedIcon);
        }
    }

    int[] dragOffset = new int[2];
    View dragView = null;
    float dragScale;
    float savedAlpha;
    float dragAlpha;
    private boolean drawWallpaper = false;
    private boolean hoverActive = false;
    private int hoverSide = -1;
    private Drawable hoverLeftDrawable;
    private Drawable hoverRightDrawable;
    float hoverProgress = 0.0F;

/**
 * Registered only below API 14; it repaints the self-drawn wallpaper after a change.
 */
static class WallpaperObserver extends BroadcastReceiver {
    final DragLayer layout;

    WallpaperObserver(DragLayer layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        layout.postInvalidate();
        System.gc();
    }
}
}
