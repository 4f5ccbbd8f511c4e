/*
 * Hosts a drag-and-drop overlay above the launcher's screens. It sends touches and keys to a
 * DragController unless a widget resize item added with addDragItem claims the gesture, and it
 * paints extra layers around its children in dispatchDraw. Below the children it draws the
 * wallpaper itself when asked, or a cross-fade when the scroll goes past the first or last screen;
 * above them it draws the view being dropped, a pressed-icon highlight and page-edge hover
 * indicators. setScrollOffset, setWallpaperScroll and scrollToScreen set the shared scrollOffset,
 * and both the system wallpaper offset and the drawing read it. The drop methods store the moving
 * view and its alpha in package-visible fields, pass this layer to their animation listeners, and
 * dispatchDraw paints that view from dragOffset, dragScale and dragAlpha; setControllers must run
 * before events arrive, because the touch, key and hover paths use the controller and launcher
 * without null checks.
 */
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

public class DragLayer extends FrameLayout {

    /**
     * The resize item that claimed the current gesture in findDragItemAt; while it is non-null,
     * onTouchEvent feeds it moves and clears it on up or cancel.
     */
    private WidgetSizeCalculator activeDragItem;
    /**
     * Each item here is also a child view of this layer; findDragItemAt hit-tests them in
     * insertion order, and clearDragItems removes them from both places.
     */
    private final ArrayList<WidgetSizeCalculator> dragItems = new ArrayList<WidgetSizeCalculator>();
    /**
     * Point of the down that activated the item; every move, up or cancel delta is measured from
     * it.
     */
    private int touchDownX, touchDownY;
    private PressedOrFocusedView pressedIcon;
    DragController controller;
    /**
     * Set once an edge cross-fade has been painted, so the next frame back inside the screens
     * clears it once and setWallpaperScroll knows a redraw is still needed.
     */
    private boolean drawingWallpaperEdge = false;
    /**
     * Each drop or fade call cancels the pending animation of its own kind and the fade before it
     * builds a new one.
     */
    private Animation moveAnimation = null;
    private FloatAnimator dropAnim = null;
    private FloatAnimator fadeAnim = null;
    /**
     * Horizontal scroll in pixels; 0 to screenWidth*(screenCount-1) lies within the screens, and
     * values outside that range are overscroll.
     */
    private int scrollOffset;
    private BroadcastReceiver wallpaperObserver;
    private LauncherViewManager launcher;

    /**
     * Read once from the display metrics in the constructor.
     */
    private int screenWidth;
    private int screenHeight;

    private Context context;
    /**
     * Factor 1.5 gives the curve 1-(1-t)^3; the drop methods use it both to shorten durations and
     * as their default interpolator.
     */
    private Interpolator dropInterpolator = new DecelerateInterpolator(1.5f);

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // On API 14 and up, multi-touch events are not split across children. Below 14, a receiver
        // for the wallpaper-changed broadcast redraws the layer, because on those versions
        // dispatchDraw may paint the static wallpaper itself.
        if (LauncherApp.isAtLeastApi14()) {
            setMotionEventSplittingEnabled(false);
        } else {
            IntentFilter filter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
            wallpaperObserver = new WallpaperObserver(this);
            context.registerReceiver(wallpaperObserver, filter);
        }
        hoverLeftDrawable = getResources().getDrawable(R.drawable.page_hover_left_holo);
        hoverRightDrawable = getResources().getDrawable(R.drawable.page_hover_right_holo);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    // Cross-fades the wallpaper when scrolled past the first or last screen.
    private void drawWallpaperEdges(Canvas canvas) {
        // Outside the cross-fade case, the edge is cleared once: on API 14+ the canvas is wiped to
        // transparent so an old cross-fade does not linger. Example: 1080 px wide with 3 screens
        // keeps 0..2160 in range, so 2200 draws an edge.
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
        // Both copies are placed with their top at -statusBarHeight, that far above the layer's
        // origin.
        int statusBarHeight = launcher.getStatusBarHeight();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        canvas.save();
        if (scrollOffset < 0) {
            // getWallpaperInfo is null only for a static image wallpaper, the one kind that can be
            // drawn here as a Drawable.
            if (wallpaperManager.getWallpaperInfo() == null) {
                Drawable wallpaperDrawable = null;
                // Any Error thrown while loading the bitmap, such as running out of memory, is
                // swallowed and this edge is skipped.
                try {
                    wallpaperDrawable = wallpaperManager.getDrawable();
                } catch (Error e) {
                }
                if (wallpaperDrawable != null) {
                    int intrinsicWidth = wallpaperDrawable.getIntrinsicWidth();
                    int intrinsicHeight = wallpaperDrawable.getIntrinsicHeight();
                    wallpaperDrawable.setBounds(screenWidth - intrinsicWidth, -statusBarHeight, screenWidth, intrinsicHeight - statusBarHeight);
                    // A right-aligned copy at alpha darkAlpha is blended with a left-aligned copy
                    // at 255-darkAlpha. Example: width 1080, offset -270 gives 68850/1080 = 63 by
                    // integer division, so the copies get 63 and 192.
                    int darkAlpha = -255 * scrollOffset / screenWidth;
                    wallpaperDrawable.setAlpha(darkAlpha);
                    wallpaperDrawable.draw(canvas);

                    wallpaperDrawable.setBounds(0, -statusBarHeight, intrinsicWidth, intrinsicHeight - statusBarHeight);
                    wallpaperDrawable.setAlpha(255 - darkAlpha);
                    wallpaperDrawable.draw(canvas);
                    // Drops the drawable's callback so it does not keep a link to a view for
                    // invalidation.
                    wallpaperDrawable.setCallback(null);
                }
            }
            // The flag is set even when nothing was drawn, such as with a live wallpaper, so the
            // in-range path still runs its one-time clear.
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

                    // Mirror of the left edge, growing with the distance past the last screen.
                    // Example: 1080 px, 3 screens, offset 2430 gives 255*270/1080 = 63, so the
                    // right-aligned copy gets 192 and the left-aligned copy gets 63.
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
     * Invalidates the icon's rect grown by its padding on every side, which matches where
     * dispatchDraw draws the highlight bitmap at left-padding, top-padding.
     */
    private void invalidatePressedIcon(PressedOrFocusedView icon) {
        int padding = icon.getPressedOrFocusedBackgroundPadding();
        Rect rect = new Rect();
        getDescendantRect((View) icon, rect);
        invalidate(rect.left - padding, rect.top - padding, rect.right + padding, padding + rect.bottom);
    }

    /**
     * The event counts as handled without hit testing when showMenu(false) returns true.
     * Otherwise the first item whose hit rect holds the point and whose beginResize accepts it
     * becomes active. The method returns false if no item qualifies.
     */
    private boolean findDragItemAt(MotionEvent event, boolean isFindDrag) {
        if (!launcher.showMenu(false)) {
            Rect hitRect = new Rect();
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            Iterator<WidgetSizeCalculator> iterator = dragItems.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return false;
                }
                WidgetSizeCalculator item = iterator.next();
                // The hit rect is in the parent's coordinates, which are this layer's because each
                // item is a direct child, so it can be compared with the touch point.
                item.getHitRect(hitRect);
                if ((hitRect.contains(touchX, touchY))
                        && (item.beginResize(touchX - item.getLeft(), touchY - item.getTop()))) {
                    this.activeDragItem = item;
                    touchDownX = touchX;
                    touchDownY = touchY;
                    // Asks ancestors not to intercept the rest of this gesture, so its moves keep
                    // arriving here.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Builds a new 150 ms animator from 0 to 1 on each call and replaces the field; both listeners
     * get this layer.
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

    private void updateWallpaperOffset() {
        IBinder windowToken = getWindowToken();
        int lastScreen = AppSettings.screenCount - 1;
        // Nothing happens while the layer is detached (no window token) or with a single screen.
        // lastScreen > 0 also keeps 1/lastScreen and the division by scrollWidth from dividing by
        // zero.
        if ((windowToken != null) && (lastScreen > 0)) {
            int scrollWidth = lastScreen * this.screenWidth;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context.getApplicationContext());
            wallpaperManager.setWallpaperOffsetSteps(1.0F / lastScreen, 0.0F);
            // Example: 1080 px and 5 screens give scrollWidth 4320 and step 0.25; offset 2160
            // gives 0.5. Overscroll is clamped to 0 or 1.
            wallpaperManager.setWallpaperOffsets(getWindowToken(), Math.max(0.0F, Math.min((float) this.scrollOffset / scrollWidth, 1.0F)), 0.0F);
        }
    }

    /**
     * showHover and hideHover both return early while this holds.
     */
    private boolean isWorkspaceHidden() {
        Workspace workspace = this.launcher.getWorkspace();
        // INVISIBLE, GONE or a missing workspace all count as hidden.
        return (workspace == null) || (workspace.getVisibility() != View.VISIBLE);
    }

    /**
     * On API 14+, this maps the point in loc from the view's coordinates up to this layer through
     * each ancestor's matrix, left/top and scroll. It writes the result back into loc with yOffset
     * added to y and returns the product of scaleX values. Below 14, loc gets screen coordinates,
     * yOffset is ignored and 1 is returned.
     */
    public float mapCoordinatesToLayer(View view, int loc[], int yOffset) {
        if (LauncherApp.isAtLeastApi14()) {
            float[] point = {loc[0], loc[1]};
            // The view's own matrix is applied before its left/top are added, because that matrix
            // works relative to the view's position.
            view.getMatrix().mapPoints(point);
            float scale = 1.0F * view.getScaleX();
            point[0] += view.getLeft();
            point[1] += view.getTop();
            // The walk stops at this layer or at a parent that is not a View. Example with
            // identity matrices: x 5 in a child at left 10, inside a parent at left 100 with
            // scrollX 50, becomes 5+10 = 15, then 15+100-50 = 65.
            for (ViewParent parent = view.getParent(); (parent instanceof View) && (parent != this); parent = view.getParent()) {
                view = (View) parent;
                view.getMatrix().mapPoints(point);
                scale *= view.getScaleX();
                point[0] += view.getLeft() - view.getScrollX();
                point[1] += view.getTop() - view.getScrollY();
            }
            loc[0] = Math.round(point[0]);
            loc[1] = (yOffset + Math.round(point[1]));
            return scale;
        } else {
            // Screen coordinates differ from layer coordinates by this layer's own position on
            // screen.
            view.getLocationOnScreen(loc);
        }
        return 1F;
    }

    public void unregisterWallpaperObserver() {
        // Only does something when the constructor registered the receiver, that is below API 14.
        if (this.wallpaperObserver != null) {
            this.context.unregisterReceiver(this.wallpaperObserver);
        }
    }

    public void setWallpaperScroll(int offset) {
        if (!AppSettings.useWallpaperScroll) {
            return;
        }
        scrollOffset = offset;
        // Within the screens, the system wallpaper offset moves. Below 14 that happens only for a
        // live wallpaper, since a static one is painted by dispatchDraw.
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
            // A redraw is needed only to erase a cross-fade left from an earlier frame.
            // postInvalidate also works off the UI thread.
            if (drawingWallpaperEdge) {
                postInvalidate();
            }
        } else {
            // Overscroll: the redraw lets drawWallpaperEdges paint the cross-fade.
            postInvalidate();
        }
    }

    public void getDescendantRect(View descendant, Rect rect) {
        int[] location = new int[2];
        // Subtracting the two window positions gives the view's place relative to this layer, so
        // any view in the same window works, not only direct children. Example: layer at (0,75)
        // and view at (40,300) give left 40, top 225.
        getLocationInWindow(location);
        int layerX = location[0];
        int layerY = location[1];
        descendant.getLocationInWindow(location);
        int viewX = location[0];
        int viewY = location[1];
        int left = viewX - layerX;
        int top = viewY - layerY;
        // Uses the measured size, so scale or other transforms are not reflected.
        rect.set(left, top, left + descendant.getMeasuredWidth(), top + descendant.getMeasuredHeight());
    }

    /**
     * With duration < 0, the duration is config_dropAnimMaxDuration, shortened along a decelerate
     * curve (1-(1-t)^3) for moves shorter than config_dropAnimMaxDist. For example, with 600 and
     * 300, a 300 px move takes 300*0.875 = 262 ms. Moves at or beyond the maximum distance get the
     * full duration.
     */
    public void animateDrop(View view, Rect from, Rect to, float finalAlpha, float finalScale, int duration, Interpolator motionInterpolator, Interpolator alphaInterpolator, Runnable onEnd, boolean fadeOut) {
        // Distance counts only the top-left corners, so a change in size alone adds nothing.
        float distance = (float) Math.sqrt(Math.pow(to.left - from.left, 2.0D) + Math.pow(to.top - from.top, 2.0D));
        Resources res = getResources();
        float maxDistance = res.getInteger(R.integer.config_dropAnimMaxDist);
        if (duration < 0) {
            duration = res.getInteger(R.integer.config_dropAnimMaxDuration);
            if (distance < maxDistance) {
                duration = (int) (duration * this.dropInterpolator.getInterpolation(distance / maxDistance));
            }
        }
        // Cancelled before the shared drag fields below are overwritten for the new view.
        if (this.dropAnim != null) {
            this.dropAnim.cancel();
        }
        if (this.fadeAnim != null) {
            this.fadeAnim.cancel();
        }
        this.dragView = view;
        boolean useAlpha = LauncherApp.isAtLeastApi14();
        if (useAlpha) {
            // savedAlpha keeps the view's own alpha, and dragAlpha starts from it. Below 14 there
            // is no per-view alpha, so 1 is used and dispatchDraw applies it with a layer instead.
            this.savedAlpha = this.dragView.getAlpha();
            this.dragAlpha = this.savedAlpha;
        } else {
            this.dragAlpha = 1.0F;
        }
        this.dropAnim = new FloatAnimator();
        // The default is set only when an interpolator is missing; when both are given, nothing is
        // set here and both go to the update listener.
        if ((motionInterpolator == null) || (alphaInterpolator == null)) {
            this.dropAnim.setInterpolator(this.dropInterpolator);
        }
        this.dropAnim.setDuration((long) duration);
        this.dropAnim.setFloatValues(0.0F, 1.0F);
        this.dropAnim.removeAllUpdateListeners();
        this.dropAnim.addUpdateListener(new DropUpdateListener(this, view, alphaInterpolator, motionInterpolator, from, to, finalScale, useAlpha, finalAlpha));
        this.dropAnim.addListener(new DropEndListener(this, onEnd, fadeOut));
        this.dropAnim.start();
        // The view is hidden in the tree while dispatchDraw paints it through dragView, so only
        // the layer's copy shows.
        view.setVisibility(View.INVISIBLE);
    }

    public void animateDropTranslate(View dragView, Rect startRect, Rect endRect, float finalAlpha, float finalScale, int duration, Interpolator motionInterpolator, Interpolator alphaInterpolator, Runnable onEnd, boolean fadeOut, boolean unusedOption) {
        float distance = (float) Math.sqrt(Math.pow(endRect.left - startRect.left, 2.0D) + Math.pow(endRect.top - startRect.top, 2.0D));
        Resources res = getResources();
        float maxDistance = res.getInteger(R.integer.config_dropAnimMaxDist);
        if (duration < 0) {
            duration = res.getInteger(R.integer.config_dropAnimMaxDuration);
            // Unlike animateDrop, duration grows linearly with no cap. Example: max duration 600
            // and max distance 300 give a 150 px move 150*600/300+300 = 600 ms, and a 600 px move
            // 1500 ms.
            duration = (int) (distance * duration / maxDistance) + 300;
        }
        if (this.moveAnimation != null) {
            this.moveAnimation.cancel();
        }

        if (fadeAnim != null) {
            fadeAnim.cancel();
        }
        this.dragView = dragView;

        boolean useAlpha = LauncherApp.isAtLeastApi14();
        if (useAlpha) {
            savedAlpha = dragView.getAlpha();
            dragAlpha = savedAlpha;
        } else {
            dragAlpha = 1.0F;
        }

        // Animates the view itself with a view Animation rather than an animator. setFillAfter
        // keeps its final transform after the end.
        moveAnimation = new DropAnimation(this, dragView, alphaInterpolator, motionInterpolator, startRect, endRect, useAlpha, finalAlpha, finalScale);

        if ((motionInterpolator == null) || (alphaInterpolator == null)) {
            moveAnimation.setInterpolator(dropInterpolator);
        }

        moveAnimation.setDuration(duration);
        moveAnimation.setFillAfter(true);
        moveAnimation.setAnimationListener(new DropAnimationListener(this, onEnd, fadeOut, dragView));
        dragView.startAnimation(moveAnimation);

        // The tag key is this layer's id, so the layer needs an id from the app's resources;
        // setTag(int, Object) rejects other keys.
        dragView.setTag(getId(), Boolean.valueOf(true));

        dragView.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing if either view is null. The start rect is the item's current place shifted down
     * by yOffset. The end rect has the item's size at location. The destination stays
     * hidden (alpha 0 on API 14+) until FadeInRunnable runs when the drop ends.
     */
    public void animateDropInto(View dropItem, View destView, int[] location, DragSource source, Object dragInfo, Runnable onEnd, float scale, int yOffset) {
        if ((dropItem == null) || (destView == null)) {
            return;
        }
        Rect from = new Rect();
        getDescendantRect(dropItem, from);
        // yOffset moves only the start rect; the end rect is used as given.
        from.offset(0, yOffset);
        // The end rect keeps the unscaled size; the scale is passed separately.
        Rect to = new Rect(location[0], location[1],
                location[0] + dropItem.getWidth(),
                location[1] + dropItem.getHeight());
        destView.setVisibility(INVISIBLE);
        if (LauncherApp.isAtLeastApi14()) {
            destView.setAlpha(0.0F);
        }
        // Duration -1 selects the distance-based duration, and the null interpolators select
        // dropInterpolator.
        animateDrop(dropItem, from, to, 1.0F, scale, -1, null, null, new FadeInRunnable(this, destView, onEnd), true);
    }

    /**
     * The same animateDrop path as animateDropInto, but with no destination view to hide and
     * reveal. The target rect has the view's own size at location.
     */
    public void animateViewTo(View view, int[] location, Runnable onEnd, float scale, boolean fadeOut) {
        if (view == null) return;
        Rect from = new Rect();
        getDescendantRect(view, from);
        Rect to = new Rect(location[0], location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
        animateDrop(view, from, to, 1.0F,
                scale, -1, null, null, onEnd, fadeOut);
    }

    /**
     * Same rects as animateViewTo, but run through animateDropTranslate and its linear duration.
     */
    public void animateViewToWithOptions(View dragView, int location[], Runnable runnable, float scale, boolean fadeOut, boolean unusedOption) {
        if (dragView == null) {
            return;
        }
        Rect from = new Rect();
        getDescendantRect(dragView, from);
        Rect to = new Rect(
                location[0], location[1],
                location[0] + dragView.getWidth(),
                location[1] + dragView.getHeight()
        );
        animateDropTranslate(dragView, from, to, 1.0F,
                scale, -1, null, null, runnable, fadeOut, unusedOption);
    }

    public void addDragItem(WorkspaceItemInfo itemInfo, LauncherAppWidgetHostView hostView, CellLayout cellLayout) {
        // The item gets this layer as well as the widget's host view and cell layout.
        WidgetSizeCalculator item = new WidgetSizeCalculator(getContext(), itemInfo, hostView, cellLayout, this);

        // customPosition makes onLayout place the item from its x, y, width and height.
        DragLayerParams params = new DragLayerParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.customPosition = true;
        addView(item, params);
        dragItems.add(item);
        // updateFrame runs only after the item is both a child and in dragItems.
        item.updateFrame(false);
    }

    /**
     * Where the view sits in this layer. topOffset is the status bar the caller expects above the
     * layer; the layer's own place on screen is what lies above it, with the status bar shown or
     * hidden (in full screen the layer starts at the top, under the bar).
     */
    public void getViewLocation(View view, int[] location, int topOffset) {
        int[] layer = new int[2];
        getLocationOnScreen(layer);
        // Example: layer on screen at (0,75) and view at (40,300) give (40,225).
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
            // Needs a window token; 0.5 is the horizontal centre and 0 the top.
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

    /**
     * Must be called before any touch, key or hover call, since those paths use both references
     * without null checks.
     */
    public void setControllers(LauncherViewManager worker, DragController controller) {
        launcher = worker;
        this.controller = controller;
    }

    public void clearDragItems() {
        // Each item is removed from the view tree before the list is emptied.
        if (dragItems.size() > 0) {
            Iterator<WidgetSizeCalculator> iterator = dragItems.iterator();
            while (iterator.hasNext()) {
                removeView(iterator.next());
            }
            dragItems.clear();
        }
    }

    /**
     * side: 0 is left, 1 is right. Ignored while the workspace is hidden.
     */
    void showHover(int side) {
        if (isWorkspaceHidden()) {
            return;
        }
        hoverActive = true;
        hoverSide = side;
        invalidate();
    }

    void hideHover() {
        // While the workspace is hidden, hoverActive keeps whatever value it had.
        if (isWorkspaceHidden()) {
            return;
        }
        hoverActive = false;
        invalidate();
    }

    public void scrollToScreen(boolean followScreen) {
        int scrollWidth = screenWidth * (AppSettings.screenCount - 1);
        // Example with 1080 px: following screen 2 gives 2160; otherwise 4 screens give 3240/2 =
        // 1620. Only the wallpaper offset is updated here, with no invalidate.
        if (followScreen) {
            scrollOffset = launcher.getWorkspace().getCurrentScreen() * screenWidth;
        } else {
            scrollOffset = scrollWidth / 2;
        }
        updateWallpaperOffset();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Paint order, bottom to top: edge cross-fade, full wallpaper, children, dropping view,
        // pressed highlight, hover indicators.
        drawWallpaperEdges(canvas);

        // The full wallpaper is drawn when requested, or below 14 with scrolling on and no edge
        // drawn this frame.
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

                // With no static drawable, the system wallpaper offset is updated instead.
                if (wallpaperDrawable == null) {
                    updateWallpaperOffset();
                } else {
                    int width = screenWidth;
                    int widthDiff = width * (AppSettings.screenCount - 1);
                    // The clamp is written back to the field, so later offset updates see the
                    // clamped value.
                    scrollOffset = Math.max(0, Math.min(scrollOffset, widthDiff));

                    int intrinsicWidth = wallpaperDrawable.getIntrinsicWidth();
                    int intrinsicHeight = wallpaperDrawable.getIntrinsicHeight();
                    // A wallpaper no wider than the screen is stretched to it; a wider one is
                    // panned. Example: 2160 px image, 1080 px screen, 3 screens (widthDiff 2160),
                    // offset 1080 gives left = -1080*1080/2160 = -540, the centred position.
                    if (intrinsicWidth <= screenWidth) {
                        wallpaperDrawable.setBounds(0, 0, screenWidth, intrinsicHeight);
                    } else {
                        int left = 0;
                        if (widthDiff > 0) {
                            left = -scrollOffset * (intrinsicWidth - screenWidth) / widthDiff;
                        }
                        wallpaperDrawable.setBounds(left, 0, intrinsicWidth + left, intrinsicHeight);
                    }

                    canvas.save();
                    // When the layer is shorter than the screen, the wallpaper moves up by the
                    // difference. Example: height 1845 against 1920 gives -75.
                    canvas.translate(0.0F, getHeight() - screenHeight);
                    wallpaperDrawable.draw(canvas);
                    wallpaperDrawable.setCallback(null);
                    canvas.restore();
                }
            }
        }
        super.dispatchDraw(canvas);

        // The copy is translated to dragOffset and then shifted by half the size lost to scaling,
        // so it shrinks about its centre. Example: width 100 at scale 0.8 is shifted 10 px.
        if (dragView != null) {
            int offsetL = dragOffset[0];
            int offsetT = dragOffset[1];
            int widthChild = dragView.getMeasuredWidth();
            int heightChild = dragView.getMeasuredHeight();

            int scrollX = dragView.getScrollX();
            int scrollY = dragView.getScrollY();
            boolean useRect = true;

            if (LauncherApp.isAtLeastApi14()) {
                canvas.save(1);
                canvas.translate(offsetL, offsetT);
                canvas.translate(widthChild * (1.0f - dragScale) / 2.0f, heightChild * (1.0f - dragScale) / 2.0f);
                canvas.scale(dragScale, dragScale);
                // View.draw is called directly, so the copy is drawn even though the view is
                // invisible in the tree.
                dragView.setAlpha(dragAlpha);

                // An ActionTextView with a non-zero scroll is drawn with its scroll set to 0,0 and
                // then restored, so the copy shows unscrolled content.
                if (((scrollX == 0) && (scrollY == 0)) || (!(dragView instanceof ActionTextView))) {
                    useRect = false;
                }
                if (useRect) {
                    ActionTextView actionTextView = (ActionTextView) dragView;
                    actionTextView.setScrollPosition(0, 0);
                    dragView.draw(canvas);
                    actionTextView.setScrollPosition(scrollX, scrollY);
                } else {
                    dragView.draw(canvas);
                }
                canvas.restore();
            } else {
                // Below 14 the alpha comes from an offscreen layer over the unscaled rect.
                // Example: dragAlpha 0.5 gives 127.
                int alpha = (int) (255.0f * dragAlpha);
                canvas.saveLayerAlpha(offsetL, offsetT, offsetL + widthChild, offsetT + heightChild, alpha, 4);
                canvas.translate(offsetL, offsetT);
                canvas.translate(widthChild * (1.0f - dragScale) / 2.0f, heightChild * (1.0f - dragScale) / 2.0f);
                canvas.scale(dragScale, dragScale);

                if (((scrollX == 0) && (scrollY == 0)) || (!(dragView instanceof ActionTextView))) {
                    useRect = false;
                }

                if (useRect) {
                    ActionTextView actionTextView = (ActionTextView) dragView;
                    actionTextView.setScrollPosition(0, 0);
                    dragView.draw(canvas);
                    actionTextView.setScrollPosition(scrollX, scrollY);
                } else {
                    dragView.draw(canvas);
                }
                canvas.restore();
            }
        }

        // Drawn at the same padded offset that invalidatePressedIcon invalidates.
        if (pressedIcon != null) {
            int padding = pressedIcon.getPressedOrFocusedBackgroundPadding();
            Bitmap bitmap = pressedIcon.getPressedOrFocusedBackground();
            if (bitmap != null) {
                Rect rect = new Rect();
                getDescendantRect((View) pressedIcon, rect);
                canvas.drawBitmap(bitmap,
                        rect.left - padding,
                        rect.top - padding,
                        null);
            }

        }

        // An indicator shows only when a neighbour page exists on that side of the next screen.
        // Its vertical extent comes from the first CellLayout's top and bottom padding.
        if (hoverActive && (hoverSide > -1)) {
            Workspace workspace = launcher.getWorkspace();
            int width = workspace.getWidth();
            int height = workspace.getHeight();
            int currentScreen = workspace.getNextScreen();
            CellLayout child = (CellLayout) workspace.getChildAt(0);
            int padTop = child.getTopPadding();
            int padBottom = child.getBottomPadding();
            if ((hoverSide == 0) && (currentScreen > 0)) {
                hoverLeftDrawable.setBounds(0, padTop,
                        hoverLeftDrawable.getIntrinsicWidth(),
                        height - padBottom);
                hoverLeftDrawable.draw(canvas);
            } else if ((hoverSide == 1) && (currentScreen < workspace.getChildCount() - 1)) {
                hoverRightDrawable.setBounds(width - hoverRightDrawable.getIntrinsicWidth(), padTop,
                        width, height - padBottom
                );
                hoverRightDrawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The controller sees keys first, and normal dispatch runs only if it does not consume
        // them.
        return (controller.dispatchKeyEvent(event)) || (super.dispatchKeyEvent(event));
    }

    @Override
    public boolean dispatchUnhandledMove(View view, int direction) {
        // All unhandled focus moves go to the controller.
        return controller.dispatchUnhandledMove(view, direction);
    }

    /**
     * Null until the first animateDrop.
     */
    public FloatAnimator getDropAnim() {
        return dropAnim;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A down that misses every drag item, and any other event reaching here, removes all drag
        // items before the controller decides.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && (findDragItemAt(event, true))) {
            return true;
        } else {
            clearDragItems();
            return controller.onTouchEvent(event);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After the normal FrameLayout pass, children with customPosition are laid out again from
        // their params, overriding the frame placement.
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        for (int i = 0; ; i++) {
            if (i >= count) {
                return;
            }
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp instanceof DragLayerParams)) {
                DragLayerParams params = (DragLayerParams) lp;
                if (params.customPosition) {
                    child.layout(params.x, params.y, params.x + params.width, params.y + params.height);
                }

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchAction = event.getAction();
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // A down is tested against the items here as well, for events that reach this method
        // directly.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && (findDragItemAt(event, false))) {
            return true;
        }
        if (activeDragItem != null) {
            switch (touchAction) {
                case MotionEvent.ACTION_MOVE:
                    // Example: a down at (200,300) and a move to (230,290) give applyDrag(30,-10).
                    activeDragItem.applyDrag(touchX - touchDownX, touchY - touchDownY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so the item always finishes its resize and the
                // gesture is released.
                case MotionEvent.ACTION_UP:
                    activeDragItem.finishResize(touchX - touchDownX, touchY - touchDownY);
                    activeDragItem = null;
                    break;
            }
            return true;
        }
        // With no active item, the rest goes to the controller's drag handling.
        return controller.onDragTouchEvent(event);
    }

    public void setDrawWallpaper(boolean drawWallpaper) {
        // Read on the next dispatchDraw; there is no invalidate here.
        this.drawWallpaper = drawWallpaper;
    }

    public void setPressedOrFocusedIcon(PressedOrFocusedView icon) {
        PressedOrFocusedView oldIcon = pressedIcon;
        pressedIcon = icon;
        // The old icon is invalidated so its highlight is erased, and the new one so it is drawn.
        if (oldIcon != null) {
            invalidatePressedIcon(oldIcon);
        }
        if (pressedIcon != null) {
            invalidatePressedIcon(pressedIcon);
        }
    }

    /**
     * Top-left of the dropping view's copy in this layer's coordinates, read by dispatchDraw.
     */
    int[] dragOffset = new int[2];
    /**
     * While non-null, dispatchDraw paints this view above the children on every frame.
     */
    View dragView = null;
    float dragScale;
    float savedAlpha;
    float dragAlpha;
    private boolean drawWallpaper = false;
    private boolean hoverActive = false;
    /**
     * 0 is left, 1 is right, -1 is none.
     */
    private int hoverSide = -1;
    private Drawable hoverLeftDrawable;
    private Drawable hoverRightDrawable;
    float hoverProgress = 0.0F;

/**
 * Receiver for the wallpaper-changed broadcast, registered only below API 14. It posts a redraw of
 * the layer and then asks the runtime for a garbage collection.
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
