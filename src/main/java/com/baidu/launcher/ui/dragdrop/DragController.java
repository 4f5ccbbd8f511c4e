/*
 * Runs a launcher drag-and-drop session from touch-down to drop, fling or cancel. startDrag
 * renders the view into a bitmap, hides the source view and builds a floating DragController2 at
 * the last ACTION_DOWN point recorded by onTouchEvent. onDragTouchEvent then feeds each move to
 * updateDragPosition, which hit-tests the registered DropTargets in list order, sends enter, over
 * and exit callbacks, and arms a delayed edge scroll through ScrollRunnable. On release,
 * detectFling chooses between an animated fling whose teardown comes later in completeFlingToDrop
 * from an animation listener, and dropOnTarget followed by endDrag. Session state such as
 * dragSource, dragInfo, currentDropTarget, scrollState and the velocity tracker lives on the
 * controller and is reset by endDrag or endFlingToDrop.
 */
package com.baidu.launcher.ui.dragdrop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.applistview.AppsCustomizePagedView;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.PressedOrFocusedView;
import com.baidu.launcher.ui.editview.EditView;
import com.baidu.launcher.ui.editview.ScreenSnapshot;
import com.baidu.launcher.ui.folder.FolderView;
import com.baidu.launcher.ui.folder.UserFolder;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.ui.preview.PreviewDragInfo;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

public class DragController {

    static final String TAG = "DragController";
    /**
     * Delay in milliseconds between entering an edge scroll zone and the page scroll firing.
     */
    private static final int HOVER_OPEN_TIMEOUT = 600;
    private View workspaceView;
    private View unhandledMoveView;
    LauncherViewManager launcher;
    private Context context;
    DragHandler scroller;
    private IBinder windowToken;
    private Rect tmpRect = new Rect();
    private final int[] tmpLocation = new int[2];
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Width in pixels of the strip at each side of the workspace where holding the drag arms a
     * page scroll.
     */
    private int scrollZoneWidth;
    /**
     * Clamped raw screen point of the last ACTION_DOWN; startDragWithBitmap positions the drag
     * view from it, so a down event must reach onTouchEvent before startDrag.
     */
    private float downX;
    private float downY;
    private View draggedView;
    private Object dragInfo;
    /**
     * Area in which hovering at a screen edge does not scroll; null is allowed and treated as no
     * area.
     */
    private RectF dragRegion = new RectF();
    private DragSource dragSource;
    /**
     * Set only when a drag starts, to the bitmap's top-left on screen, and used by
     * animateDragViewBack as the return position; nothing in this class updates it during moves.
     */
    private int[] lastTouchLocation = new int[2];
    /**
     * Target under the drag at the last position update; dropTargetActive tells whether it has had
     * onDragEnter without a matching onDragExit.
     */
    private DropTarget currentDropTarget;
    private boolean dropTargetActive;
    /**
     * Target that receives a fling release; detectFling returns null while it is unset.
     */
    private DropTarget flingTarget;
    private Handler handler;
    private DeleteZone deleteZone;
    /**
     * Hit-test order: earlier entries win where rects overlap, and the add methods keep at most
     * one UserFolder in the list.
     */
    private ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
    private boolean dragging;
    /**
     * Obtained in the constructor, recycled when a drag ends and lazily obtained again by
     * trackVelocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * Fling speed threshold in pixels per second: the configured value scaled by screen density.
     */
    protected int flingToDeleteMinVelocity;

    private DragController2 dragView;
    private int dragViewColor;
    /**
     * Offset from the drag bitmap's top-left, less any drag-region left and top, to the finger;
     * passed to every target callback.
     */
    private float touchOffsetX;
    private float touchOffsetY;

    private InputMethodManager inputMethodManager;
    private final Vibrator vibrator;

    public DragController(Context context, LauncherViewManager launcher) {
        this.context = context;
        this.launcher = launcher;
        handler = new Handler();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        scrollZoneWidth = context.getResources().getDimensionPixelSize(R.dimen.scroll_zone);
        dragViewColor =  context.getResources().getColor(R.color.drag_view_multiply_color);
        velocityTracker = VelocityTracker.obtain();
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // Example: a configured 600 on a density-1.5 screen gives 900.
        flingToDeleteMinVelocity =
                (int) (resources.getInteger(R.integer.config_flingToDeleteMinVelocity) * density);
    }

    /**
     * Keeps val in [min, max - 1]: with max 720, 800 becomes 719 and -5 becomes 0. Until the first
     * ACTION_DOWN fills displayMetrics its width and height are 0, and then any non-negative
     * coordinate clamps to -1.
     */
    private static int clamp(int val, int min, int max) {
        if (val < min) {
            return min;
        } else if (val >= max) {
            return max - 1;
        } else {
            return val;
        }
    }

    /**
     * Sizes the bitmap to the top compound drawable plus padding for a TextView (a 48-pixel icon
     * with padding 24 gives 72 by 72) or to the whole view plus padding otherwise; startDrag
     * recycles the result once the drag view is built.
     */
    private Bitmap createDragBitmap(View v, Canvas canvas, int padding) {
        context.getResources().getColor(R.color.pressed_view_color);
        Bitmap b;

        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // Index 1 of getCompoundDrawables is the top drawable, so TextViews dragged here need
            // one.
            Drawable d = tv.getCompoundDrawables()[1];
            b = Bitmap.createBitmap(d.getIntrinsicWidth() + padding,
                    d.getIntrinsicHeight() + padding, Bitmap.Config.ARGB_8888);
        }else{
            b = Bitmap.createBitmap(v.getWidth() + padding,
                    v.getHeight() + padding, Bitmap.Config.ARGB_8888);
        }
        canvas.setBitmap(b);
        drawViewToCanvas(v, canvas, padding, true);
        // Detaches the bitmap from the canvas once drawn; done only on API 14 and later.
        if (LauncherApp.isAtLeastApi14()){
            canvas.setBitmap(null);
        }
        return b;
    }

    /**
     * Returns the release velocity when it counts as a fling, otherwise null. It needs a fling
     * target, a source that allows flings and a visible workspace or preview; the Y velocity must
     * then be below flingToDeleteMinVelocity and the direction within 35 degrees of straight up.
     */
    private PointF detectFling(DragSource source) {
        if (this.flingTarget == null
                || !source.isFlingEnabled()
                || (!launcher.getWorkspace().isVisibleToUser() && !launcher.getPreview()
                        .isVisibleToUser())) {
            return null;
        }

        ViewConfiguration configuration = ViewConfiguration.get(this.context);
        // Velocity in pixels per second, capped at the system maximum fling speed.
        velocityTracker.computeCurrentVelocity(1000,
                configuration.getScaledMaximumFlingVelocity());

        if (velocityTracker.getYVelocity() >= flingToDeleteMinVelocity) {
            return null;
        }

        PointF velocity = new PointF(velocityTracker.getXVelocity(),
                                     velocityTracker.getYVelocity());
        // Unit vector pointing up the screen, against which the release direction is measured.
        PointF six = new PointF(0.0f, -1.0f);
        float dotProduct = velocity.x * six.x + velocity.y * six.y;
        float magnitudes = velocity.length() * six.length();

        // Angle between the velocity and up: (100, -1000) gives dot 1000 over a length of about
        // 1005, roughly 5.7 degrees, so a fling; (1000, -1000) gives 45 degrees, so none.
        if ((float) Math.acos(dotProduct / magnitudes) <= Math.toRadians(35.0D)) {
            launcher.getWorkspace().invalidateCurrentPage();
            return velocity;
        } else {
            return null;
        }
    }

    /**
     * Targets are tested in list order and the first visible one whose on-screen rect holds the
     * point wins, so insertion order sets priority. On a hit, targetLocation holds the point
     * relative to that target; on a miss it may hold the last target's screen position.
     */
    private DropTarget findDropTarget(int touchX, int touchY, int[] targetLocation) {
        Rect rect = this.tmpRect;
        ArrayList<DropTarget> dropTargets = this.dropTargets;
        int count = dropTargets.size();

        for (int i = 0; i < count; i++) {
            DropTarget target = dropTargets.get(i);
            if (target.isVisibleToUser()) {
                target.getHitRect(rect);
                target.getLocationOnScreen(targetLocation);
                // The hit rect is in parent coordinates; shifting it by screen location minus left
                // and top puts it on screen, so a target at left 0 shown at screen (0, 300) moves
                // (0, 0, 720, 1000) to (0, 300, 720, 1300).
                rect.offset(targetLocation[0] - target.getLeft(),
                        targetLocation[1] - target.getTop());
                if (rect.contains(touchX, touchY)) {
                    // Converts the touch point to coordinates relative to the target's on-screen
                    // origin.
                    targetLocation[0] = touchX - targetLocation[0];
                    targetLocation[1] = touchY - targetLocation[1];
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * Moves the drag view to the raw point but hit-tests with the clamped one. A new target causes
     * an exit on the previous one, records that previous one on the drag view, then enters the new
     * one; staying on the same target sends onDragOver, and leaving every target sends onDragExit.
     * It then decides whether to arm an edge scroll.
     */
    private void updateDragPosition(int x, int y, int clampedX, int clampedY) {
        dragView.move(x, y);
        int[] dropTargetLocation = this.tmpLocation;
        DropTarget dropTarget = findDropTarget(clampedX, clampedY, dropTargetLocation);

        if (dropTarget != null) {
            if (currentDropTarget == dropTarget) {
                dropTarget.onDragOver(dragSource, dropTargetLocation[0], dropTargetLocation[1],
                        (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
            } else {
                if (currentDropTarget != null) {
                    currentDropTarget.onDragExit(dragSource, dropTargetLocation[0],
                            dropTargetLocation[1],
                            (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
                    dropTargetActive = false;
                }
                // Records the target being left, possibly null, before currentDropTarget is
                // replaced below.
                dragView.setLastDropTarget(currentDropTarget);
                dropTarget.onDragEnter(dragSource, dropTargetLocation[0], dropTargetLocation[1],
                        (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
                dropTargetActive = true;
            }
        } else if (currentDropTarget != null) {
            currentDropTarget.onDragExit(dragSource, dropTargetLocation[0],
                    dropTargetLocation[1],
                    (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
            dropTargetActive = false;
        }

        currentDropTarget = dropTarget;
        boolean isInDragRegion = dragRegion != null ?
                dragRegion.contains(clampedX, clampedY) : false;
        // Also true whenever the folder layer is visible, so edge scrolling is suppressed while it
        // shows.
        boolean isInDeleteZone = (dropTarget == deleteZone) | isTopBarVisible();
        // Hovering a ScreenSnapshot, the delete zone or the drag region keeps the drag in place
        // instead of scrolling pages.
        boolean shouldAccept = (dropTarget instanceof ScreenSnapshot)
                | isInDeleteZone | isInDragRegion;

        if (!shouldAccept && clampedX < scrollZoneWidth) {  //left
            notifyWorkspaceDragEnd(dragSource);
            // scrollState 1 means a scroll is already posted, so staying in the zone does not post
            // it again; ScrollRunnable or cancelScroll sets it back to 0.
            if (scrollState == 0) {
                scrollState = 1;
                launcher.getDragLayer().showHover(0);
                scrollRunnable.setScrollDirection(0);
                handler.postDelayed(scrollRunnable, HOVER_OPEN_TIMEOUT);
            }
        } else if (!shouldAccept && clampedX > workspaceView.getWidth() - scrollZoneWidth) {  //right
            notifyWorkspaceDragEnd(dragSource);
            if (scrollState == 0) {
                scrollState = 1;
                launcher.getDragLayer().showHover(1);
                scrollRunnable.setScrollDirection(1);
                handler.postDelayed(scrollRunnable, HOVER_OPEN_TIMEOUT);
            }
        } else {
            // Outside both edge zones any pending scroll is removed and the hover hidden.
            cancelScroll();
        }
    }

    /**
     * Sets up a drag from a prepared bitmap whose top-left is at screen (x, y). startDrag passes
     * its pressed flag as isProgrammaticDrag, its immediateDelete flag as isSourceZoom, its
     * TextView point as lastRelativePos and its icon rect as lastDragRegion.
     */
    private void startDragWithBitmap(Bitmap bitmap, int x, int y, DragSource dragSource,
            Object dragInfo, int dragAction, Point lastRelativePos, Rect lastDragRegion,
            boolean isProgrammaticDrag, boolean isSourceZoom) {

        if (inputMethodManager == null) {
            inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Closes the soft keyboard for the window token given to setWindowToken.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

        int viewLeft = (int) this.downX - x;
        int viewTop = (int) this.downY - y;
        int regionLeft = lastDragRegion == null ? 0 : lastDragRegion.left;
        int regionTop = lastDragRegion == null ? 0 : lastDragRegion.top;

        // init Touch offset
        touchOffsetX = downX - x - regionLeft;
        // Example: down at 200, bitmap left at 150 and region left 10 give touchOffsetX 40.
        touchOffsetY = downY - y - regionTop;
        lastTouchLocation[0] = x;
        lastTouchLocation[1] = y;

        dragging = true;
        this.dragSource = dragSource;
        this.dragInfo = dragInfo;

        // Vibrates 35 ms only when the system haptic setting is 1; a missing setting counts as 0.
        if (Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1) {
            vibrator.vibrate(35L);
        }

        if (isProgrammaticDrag) {
            launcher.onHide();
        }

        // The delete zone is shown only outside edit mode and when isSourceZoom is true. For a
        // PreviewDragInfo it is skipped only when originalIndex equals both
        // AppSettings.defaultScreen and 0 and the workspace has exactly one child.
        if (!isEditMode() && isSourceZoom) {
            if (dragInfo instanceof PreviewDragInfo) {
                PreviewDragInfo info = (PreviewDragInfo)dragInfo;
                if (info.originalIndex != AppSettings.defaultScreen || info.originalIndex != 0 ||
                        launcher.getWorkspace().getChildCount() != 1) {
                    deleteZone.show(dragSource, dragInfo, 0, true);
                }
            }else{
                deleteZone.show(dragSource, dragInfo, 0, true);
            }
        }

        // Removes any drag view left from an earlier drag before the new one is created.
        removeDragView();

        DragController2 dragView = new DragController2(
                launcher.getDragLayer(), bitmap,
                viewLeft, viewTop, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.dragView = dragView;
        dragView.setAlpha(1f);

        // Get the view scale and offset for vision
        if (lastRelativePos != null) {
            dragView.setDragVisualizeOffset(new Point(lastRelativePos));
        }

        if (lastDragRegion != null) {
            dragView.setDragRegion(new Rect(lastDragRegion));
        }

        int xTouchPosition = (int) downX;
        int yTouchPosition = (int) downY;

        int xClamped = clamp(xTouchPosition, 0, displayMetrics.widthPixels);
        int yClamped = clamp(yTouchPosition, 0, displayMetrics.heightPixels);
        dragView.show(xTouchPosition, yTouchPosition);

        // Runs the first hit test at the down point so a target under the finger gets onDragEnter
        // at once.
        updateDragPosition(xTouchPosition, yTouchPosition, xClamped, yClamped);
    }


    /**
     * Shared with ScrollRunnable: scrollState is 0 when no edge scroll is pending and 1 once one
     * has been posted and the hover shown.
     */
    private ScrollRunnable scrollRunnable = new ScrollRunnable(this);
    int scrollState = 0;

    /**
     * Called by both animation end listeners when the fling animation finishes. It passes
     * flingTarget the coordinates left in tmpLocation by the last hit test, reports success to the
     * source with the fling target cast to View, then tears the drag down.
     */
    void completeFlingToDrop(PointF endPoint) {
        int[] tmpLocation = this.tmpLocation;

        // Hand the dragged view to the delete zone
        if (flingTarget == deleteZone) {
            deleteZone.setDeleteView(draggedView);
        }

        if (flingTarget != null) {
            flingTarget.onFlingToDelete(dragSource, dragInfo,
                    tmpLocation[0], tmpLocation[1], endPoint);
        }

        if (dragSource != null) {
            dragSource.onDropCompleted((View) flingTarget, true);
        }

        endFlingToDrop();
    }

    /**
     * Same teardown as endDrag after a successful fling, except that the delete zone is always
     * hidden and the workspace drag resources are not released.
     */
    private void endFlingToDrop() {
        dragging = false;
        cancelScroll();
        removeDragView();
        launcher.onShow();

        deleteZone.hide(true);

        currentDropTarget = null;
        dragSource = null;
        releaseVelocityTracker();
        Log.v(TAG, "endFlingToDrop");
    }

    /**
     * Draws v into the canvas offset by half the padding on each side. For a pressed TextView only
     * the top compound drawable is drawn; otherwise the whole view is drawn clipped, and for text
     * views the clip ends just above the first text line so the label stays out of the bitmap.
     */
    private void drawViewToCanvas(View v, Canvas canvas, int padding, boolean pressed) {
        Rect clipRect = new Rect();
        v.getDrawingRect(clipRect);

        canvas.save();
        if(v instanceof TextView && pressed){
            TextView tv = (TextView) v;
            Drawable d = tv.getCompoundDrawables()[1];
            clipRect.set(0, 0,  d.getIntrinsicWidth() + padding,
                    d.getIntrinsicHeight() + padding);
            canvas.translate(padding / 2, padding / 2);
            d.draw(canvas);
        }else {
            if (v instanceof ActionTextView) {
                ActionTextView tv = (ActionTextView) v;
                // The bottom is the first line's top plus extended top padding, minus 1 for an
                // ActionTextView or minus the drawable padding for other TextViews.
                clipRect.bottom = tv.getExtendedPaddingTop() - 1 + tv.getLayout().getLineTop(0);
            } else if (v instanceof TextView) {
                TextView tv = (TextView) v;
                clipRect.bottom = tv.getExtendedPaddingTop() - tv.getCompoundDrawablePadding() + tv.getLayout().getLineTop(0);
            }

            // Undoes the view's scroll so its content lands at the bitmap origin plus half the
            // padding.
            canvas.translate(-v.getScrollX() + padding / 2, -v.getScrollY() + padding / 2);
            // REPLACE ignores any existing clip and uses clipRect alone.
            canvas.clipRect(clipRect, Region.Op.REPLACE);
            v.draw(canvas);
        }
        // Pairs with save above so the translation and clip do not carry into later draws on this
        // canvas.
        canvas.restore();
    }

    /**
     * success false means the drag was cancelled, so the hidden source view is shown
     * again.
     */
    private void endDrag(boolean success) {
        // Exit is sent only while the current target is still marked entered, so a target that
        // dropOnTarget or flingToDelete already exited is not exited twice.
        if (currentDropTarget != null &&
                dropTargetActive) {
            currentDropTarget.onDragExit(dragSource, 0, 0, 0, 0, dragView, dragInfo);
            dropTargetActive = false;
        }

        if (dragging) {
            dragging = false;
            cancelScroll();
            if (this.draggedView != null && !success) {
                this.draggedView.setVisibility(View.VISIBLE);
            }
            removeDragView();

            // In edit mode the launcher stays hidden and the delete zone is left as it is.
            if (!isEditMode()) {
                launcher.onShow();
                deleteZone.hide(success);
            }
        }

        // Runs on every call, even when no drag was active.
        launcher.getWorkspace().releaseDragResources();
        launcher.getWorkspace().invalidateCurrentPage();

        currentDropTarget = null;
        dragSource = null;
        releaseVelocityTracker();
    }

    /**
     * Hit-tests the release point and finishes the drop. Workspace and app list targets first get
     * a chance to take the item themselves; otherwise acceptDrop decides between onDrop plus
     * onDropCompleted on the source and animating the drag view back. A miss animates back with no
     * target and still returns true.
     */
    private boolean dropOnTarget(float rawX, float rawY) {
        int[] coordinate = tmpLocation;
        DropTarget target = findDropTarget((int) rawX, (int) rawY, coordinate);
        boolean onDropCompleted = false;

        if (target != null) {

            if (target instanceof UserFolder) {
                // Folder targets get Boolean.TRUE in place of dragInfo on this exit.
                target.onDragExit(dragSource, coordinate[0], coordinate[1], (int) touchOffsetX,
                        (int) touchOffsetY, dragView, (Object)Boolean.TRUE);
            } else if (target instanceof Workspace) {
                Workspace view = (Workspace) target;
                boolean droppedIntoIcon = view.dropIntoHoveredIcon(dragInfo);

                target.onDragExit(this.dragSource, coordinate[0], coordinate[1], (int) touchOffsetX, (int) touchOffsetY,
                        dragView, dragInfo);

                // When the workspace took the item into the icon it hovers on, the drop is
                // finished on the source with no target and the accept step is skipped.
                if (droppedIntoIcon) {
                    this.dragSource.onDropCompleted(null, true);
                    dropTargetActive = false;
                    return true;
                }
            } else if (target instanceof AppsCustomizePagedView) {
                AppsCustomizePagedView applistView = (AppsCustomizePagedView) target;
                boolean dragTarget = applistView.handleDropTarget(dragInfo);

                target.onDragExit(this.dragSource, coordinate[0],
                        coordinate[1],
                        (int) touchOffsetX, (int) touchOffsetY, this.dragView,
                        dragInfo);
                if (dragTarget) {
                    this.dragSource.onDropCompleted(
                            (View) target, true);

                    // The app list's focus update is skipped when the item came from the app list
                    // itself.
                    if (!(this.dragSource instanceof AppsCustomizePagedView)) {
                        launcher.getAppListView().getAppsView()
                                .onItemFocusChanged((View) target, true);
                    }

                    this.dropTargetActive = false;
                    return true;
                }
            }

            // Marked inactive before acceptDrop so the endDrag that follows does not send another
            // exit.
            this.dropTargetActive = false;

            onDropCompleted = target.acceptDrop(dragSource, coordinate[0], coordinate[1],
                    (int) this.touchOffsetX, (int) this.touchOffsetY, this.dragView, this.dragInfo);
            if (onDropCompleted) {

                // Hand the dragged view to the delete zone
                if (target == deleteZone) {
                    // The delete zone receives the dragged view before its onDrop runs.
                    deleteZone.setDeleteView(draggedView);
                }

                target.onDrop(this.dragSource, coordinate[0],
                        coordinate[1],
                        (int) this.touchOffsetX, (int) this.touchOffsetY, this.dragView,
                        this.dragInfo);
                this.dragSource.onDropCompleted((View) target, true);

                if (target instanceof AppsCustomizePagedView
                        && !(this.dragSource instanceof AppsCustomizePagedView)) {
                    ((AppsCustomizePagedView) target).onDropCompleted((View) target,
                            true);
                } else if (target instanceof ScreenSnapshot
                        && this.dragSource instanceof UserFolder) {
                    launcher.getAppListView().getAppsView()
                            .onItemFocusChanged((View) target, true);
                }
            } else {
                // The target refused the item, so the source is told and the drag view returns.
                animateDragViewBack((View) target);
            }
        } else {
            animateDragViewBack((View) null);
            onDropCompleted = true;
        }

        return onDropCompleted;
    }

    /**
     * Used when detectFling reports a fling. The fling target gets an enter and an exit, then
     * acceptDrop; if it accepts, the drag view animates to the delete zone and the drag ends later
     * in completeFlingToDrop, otherwise the view animates back and endDrag runs at once.
     */
    private void flingToDelete(float rawX, float rawY, PointF endPoint) {
        if (flingTarget.isVisibleToUser()) {
            int[] tmpLocation = this.tmpLocation;

            // Exits the target under the finger only when it is not the fling target, which is
            // entered and exited just below.
            if (currentDropTarget != null && flingTarget != currentDropTarget) {
                currentDropTarget.onDragExit(dragSource, 0, 0, 0, 0,
                        dragView, dragInfo);
                dropTargetActive = false;
            }

            // Uses whatever tmpLocation holds from the last hit test, not the release point.
            flingTarget.onDragEnter(dragSource, tmpLocation[0],
                    tmpLocation[1],
                    (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
            flingTarget.onDragExit(dragSource, tmpLocation[0],
                    tmpLocation[1],
                    (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo);
            if (flingTarget.acceptDrop(dragSource, tmpLocation[0],
                    tmpLocation[1],
                    (int) touchOffsetX, (int) touchOffsetY, dragView, dragInfo)) {
                animateToDeleteZone(rawX, rawY, endPoint);
            } else {
                animateDragViewBack((View) flingTarget);
                endDrag(true);
            }
        }else{
            // An invisible fling target ends the drag the same way as a refused fling.
            Log.v(TAG, "system app can't fling to delete");
            animateDragViewBack((View) flingTarget);
            endDrag(true);
        }
    }

    private void notifyWorkspaceDragStart() {
        if (launcher != null) {
            Workspace workspace = launcher.getWorkspace();
            if (workspace != null) {
                workspace.prepareDragLayer();
            }
        }
    }

    private void updateDisplayMetrics() {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
    }

    private void notifyWorkspaceDragEnd(DragSource dragSource) {
        if (launcher != null) {
            Workspace workspace = launcher.getWorkspace();
            if (workspace != null) {
                workspace.invalidateCurrentPage();
            }
        }

        // A folder view under the drag has its content refreshed.
        if (this.currentDropTarget instanceof FolderView) {
            ((FolderView) this.currentDropTarget).refreshContent();
        }
    }

    /**
     * Removes every UserFolder from the target list so that a folder added next is the only one.
     */
    private void removeFolderTargets() {
        ArrayList<DropTarget> dropTargets = this.dropTargets;
        ArrayList<UserFolder> folderDropTargets = new ArrayList<UserFolder>();
        for (DropTarget target : dropTargets) {
            if (target instanceof UserFolder) {
                folderDropTargets.add((UserFolder) target);
            }
        }

        dropTargets.removeAll(folderDropTargets);
    }

    /**
     * Obtains a new tracker after releaseVelocityTracker; each event of a drag must pass here for
     * detectFling to see the release speed.
     */
    private void trackVelocity(MotionEvent motion) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motion);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void removeDragView() {
        if (dragView != null) {
            // Also clears the drag view's last target before the reference is dropped.
            dragView.remove();
            dragView.setLastDropTarget(null);
            dragView = null;
        }
    }

    /**
     * Tells the source the drop failed (or succeeded, when the source is the app list) and, when
     * the source takes the item back at lastTouchLocation, animates the drag view home. dragSource
     * and dragView must be non-null.
     */
    private void animateDragViewBack(View view) {
        if (dragSource instanceof AppsCustomizePagedView) {
            dragSource.onDropCompleted(view, true);
        } else {
            dragSource.onDropCompleted(view, false);
        }
        if (dragSource.acceptDrop(dragInfo, lastTouchLocation)) {
            int[] viewLocation = new int[2];
            dragView.getLocationOnScreen(viewLocation);

            // A drag view at screen (0, 0) is left where it is, with no return animation.
            if (!(viewLocation[0] == 0 && viewLocation[1] == 0)) {
                if (dragSource instanceof AppsCustomizePagedView) {
                    ((AppsCustomizePagedView) dragSource).onDragEndSnap(
                            dragView, dragInfo);
                } else if (dragSource instanceof DockBar) {
                    // Dock bar items land above the recorded point: y 1700 with an 80-pixel
                    // dragged view becomes 1700 - 40 - 10 = 1650.
                    int[] realLocation = new int[]{lastTouchLocation[0],
                                                   lastTouchLocation[1] -
                                       draggedView.getHeight() / 2 - 10};
                    launcher.getDragLayer().animateDropInto(dragView, draggedView,
                            new int[]{realLocation[0], realLocation[1]},
                            dragSource, dragInfo, null, 1.0f, 0);
                } else {
                    launcher.getDragLayer().animateDropInto(
                            dragView, draggedView, lastTouchLocation, dragSource,
                            dragInfo, null, 1.0f, 0);
                }
            }
        }
    }

    /**
     * Receives touches whether or not a drag runs: it records the down point and display size that
     * startDrag needs, and on up or cancel during a drag runs the fling or drop path. Returns true
     * while a drag is active, including a fling whose animation is still running.
     */
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Display size is refreshed only on down, and every later clamp in the gesture uses
            // it.
            updateDisplayMetrics();
        }
        int clampedX = clamp((int) event.getRawX(), 0, this.displayMetrics.widthPixels);
        int clampedY = clamp((int) event.getRawY(), 0, this.displayMetrics.heightPixels);

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                downX = clampedX;
                downY = clampedY;
                currentDropTarget = null;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cancel is handled like up here: the item is dropped or flung rather than
                // cancelled.
                if (this.dragging) {
                    PointF vec = detectFling(this.dragSource);
                    if (vec != null) {
                        flingToDelete(clampedX, clampedY, vec);
                    } else {
                        dropOnTarget(clampedX, clampedY);
                        endDrag(true);
                    }
                    break;
                } else {
                    break;
                }
        }

        return dragging;
    }

    public boolean dispatchUnhandledMove(View focused, int direction) {
        return this.unhandledMoveView != null && this.unhandledMoveView.
                dispatchUnhandledMove(focused, direction);
    }

    /**
     * Unlike cancelScroll, this neither resets scrollState nor hides the hover.
     */
    public void cancelScrollRunnable() {
        this.handler.removeCallbacks(this.scrollRunnable);
    }

    /**
     * Re-runs hit testing at the drag view's current touch point; ScrollRunnable calls it after a
     * page scroll so targets update although the finger has not moved.
     */
    final void refreshDragPosition() {
        if (dragging && dragView != null) {
            int touchDragOriginX = dragView.touchX;
            int touchDragOriginY = dragView.touchY;

            int xClamped = clamp(touchDragOriginX, 0, this.displayMetrics.widthPixels);
            int yClamped = clamp(touchDragOriginY, 0, this.displayMetrics.heightPixels);

            updateDragPosition(touchDragOriginX, touchDragOriginY, xClamped, yClamped);
        }
    }

    /**
     * Removes any pending scroll; if one was armed, resets scrollState, the direction and the
     * hover.
     */
    private void cancelScroll() {
        handler.removeCallbacks(scrollRunnable);
        if (scrollState == 1) {
            scrollState = 0;
            scrollRunnable.setScrollDirection(1);
            launcher.getDragLayer().hideHover();
        }
    }

    /**
     * A visible folder layer counts here; updateDragPosition treats it like hovering the delete
     * zone.
     */
    private boolean isTopBarVisible() {
        return launcher.getFolderLayer().getVisibility() == View.VISIBLE;
    }

    /**
     * Follows dragSource, so it is false once a drag has ended and dragSource is null.
     */
    private boolean isEditMode() {
        return dragSource instanceof EditView;
    }

    /**
     * Consumes every key event while a drag is active.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return dragging;
    }

    public ArrayList<DropTarget> getDropTargets() {
        return dropTargets;
    }

    public void setWindowToken(IBinder token) {
        windowToken = token;
    }

    /**
     * Duplicates are ignored, and adding a UserFolder first removes any other folder targets;
     * appended targets are hit-tested after all earlier ones.
     */
    public void addDropTarget(DropTarget target) {
        if (!dropTargets.contains(target)) {
            if (target instanceof UserFolder) {
                removeFolderTargets();
            }

            dropTargets.add(target);
        }
    }

    public void setScroller(DragHandler scroller) {
        this.scroller = scroller;
    }

    public View getDraggedView() {
        return draggedView;
    }

    public void removeDropTarget(DropTarget target) {
        dropTargets.remove(target);
    }

    /**
     * Unlike endDrag, sends onDragExit to the current target even when it is not marked entered,
     * then restores the dragged view through endDrag(false).
     */
    public void cancelDrag() {
        if (currentDropTarget != null) {
            currentDropTarget.onDragExit(dragSource, 0, 0, 0, 0, dragView, dragInfo);
            dropTargetActive = false;
        }

        if (dragSource instanceof UserFolder) {
            // Folder sources are told the drop failed, with no target.
            dragSource.onDropCompleted(null, false);
        }

        if (launcher.getAppListView().isAppListVisible()) {
            launcher.getAppListView().getAppsView().onItemFocusChanged(null, true);
        }

        endDrag(false);
    }
    public void setDeleteZone(DeleteZone delete) {
        deleteZone = delete;
    }

    public void setWorkspaceView(View view) {
        workspaceView = view;
    }

    public void setUnhandledMoveView(View view) {
        unhandledMoveView = view;
    }

    public void cancelDragOnEdit() {
        if (dragSource instanceof EditView) {
        }

        cancelDrag();
    }

    public Object getDragInfo() {
        return dragInfo;
    }

    public boolean isDragging() {
        return dragging;
    }

    public DragController2 getDragView() {
        return dragView;
    }

    public RectF getDragRegion() {
        // An empty region is reported as null.
        return dragRegion.isEmpty() ? null : dragRegion;
    }

    public void setDragRegion(RectF region) {
        dragRegion = region;
    }

    public void setFlingTarget(DropTarget target) {
        flingTarget = target;
    }

    public void setDraggedView(View v) {
        draggedView = v;
    }

    /**
     * Like addDropTarget but inserts at index, so the target is hit-tested before those after it;
     * index must be within 0 to size, counted after any folder targets are removed.
     */
    public void addDropTargetAt(int index, DropTarget dropTarget) {
        if (!dropTargets.contains(dropTarget)) {
            if (dropTarget instanceof UserFolder) {
                removeFolderTargets();
            }

            dropTargets.add(index, dropTarget);
        }
    }

    /**
     * Same as addDropTargetAt with the arguments in the other order.
     */
    public void insertDropTargetAt(DropTarget dropTarget, int index) {
        if (!dropTargets.contains(dropTarget)) {
            if (dropTarget instanceof UserFolder) {
                removeFolderTargets();
            }

            dropTargets.add(index, dropTarget);
        }
    }

    /**
     * Starts a drag of view. The bitmap is centred horizontally over the view and raised by half
     * the padding; for a TextView, y moves down by its top padding and an icon-sized rect centred
     * in the bitmap becomes the drag region. dragAction 0 hides the view with GONE, 2 with
     * INVISIBLE, and other values leave it shown.
     */
    public void startDrag(View view, DragSource source, Object dragInfo,
            int dragAction, int extraPadding, boolean pressed, boolean immediateDelete) {
        draggedView = view;
        dragSource = source;
        view.clearFocus();
        view.setPressed(false);

        Canvas canvas = new Canvas();
        Resources res = context.getResources();
        int padding = LauncherApp.dp12;
        Bitmap bitmap = createDragBitmap(view, canvas, padding);
        int bitmapWidth = bitmap.getWidth();
        int[] location = new int[2];
        launcher.getDragLayer().getViewLocation(view, location, extraPadding);
        // Example: a 100-pixel view at x 300 with a 72-pixel bitmap gives x = 300 + 14 = 314.
        int x = location[0] + (view.getWidth() - bitmapWidth) / 2;
        int y = location[1] - padding / 2;
        Point relativeScale = null;
        Rect relativePos = null;

        if(view instanceof TextView){
            int iconSize = res.getDimensionPixelSize(R.dimen.app_icon_size);
            int iconMarginTop = res.getDimensionPixelSize(R.dimen.app_icon_padding_top);
            int paddingTop = view.getPaddingTop();
            int left = (bitmapWidth - iconSize) / 2;
            y += paddingTop;
            relativePos = new Rect(left, paddingTop,
                    left + iconSize, iconSize + paddingTop);
            relativeScale = new Point(-1, paddingTop + iconMarginTop - 1);
        }

        if (view instanceof PressedOrFocusedView) {
            ((PressedOrFocusedView) view).clearPressedState();
        }

        startDragWithBitmap(bitmap, x, y, source, dragInfo, dragAction, relativeScale, relativePos, pressed,
                immediateDelete);
        // Recycled as soon as the drag view has been built from it.
        bitmap.recycle();

        if (dragAction == 0) {
            view.setVisibility(View.GONE);
        } else if (dragAction == 2) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fades the drag view out while moving it to x at half the delete zone's width and y 0. Both
     * paths finish in completeFlingToDrop through a listener; if dragView or deleteZone is null no
     * listener is attached and completeFlingToDrop is not called.
     */
    public void animateToDeleteZone(float rawX, float rawY, PointF endPoint) {
        if (dragView != null && deleteZone != null) {
            float pivotX = (float) (deleteZone.getWidth() / 2);
            float pivotY = 0.0F;

            if (LauncherApp.isAtLeastApi14()) {
                ViewPropertyAnimator vpa = dragView.animate();
                vpa.setListener(new AnimatorEndListener(this, endPoint));
                // ViewPropertyAnimator x and y are absolute positions in the parent, run with its
                // default duration.
                vpa.x(pivotX).y(pivotY).alpha(0.0F);
            } else {
                AnimationSet set = new AnimationSet(true);
                AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
                // TranslateAnimation takes deltas, so the target point is offset by the view's
                // left and top.
                TranslateAnimation move = new TranslateAnimation(0.0F, pivotX -
                        (float) dragView.getLeft(), 0.0F, pivotY -
                        (float) dragView.getTop());

                set.addAnimation(move);
                set.addAnimation(animation);
                set.setAnimationListener(new AnimationEndListener(this, endPoint));
                set.setDuration(200L);
                set.setInterpolator(new AccelerateInterpolator());
                dragView.startAnimation(set);
            }
        }
    }

    /**
     * Handles touches only while a drag runs and then returns true for each; otherwise returns
     * false. Moves send the raw point to the drag view and the clamped point to hit testing; up
     * flings or drops, and cancel cancels the drag.
     */
    public boolean onDragTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (dragging) {
            trackVelocity(event);
            int action = event.getAction();
            int clampedX = clamp((int) event.getRawX(), 0, this.displayMetrics.widthPixels);
            int clampedY = clamp((int) event.getRawY(), 0, this.displayMetrics.heightPixels);

            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = (float) clampedX;
                    this.downY = (float) clampedY;
                    // A down in the middle band leaves nothing pending; in an edge zone a scroll
                    // is posted after 600 ms with whatever direction was last set and no hover
                    // shown.
                    if (clampedX >= this.scrollZoneWidth && clampedX <= this.workspaceView.getWidth() - this.scrollZoneWidth) {
                        this.scrollState = 0;
                    } else {
                        this.scrollState = 1;
                        this.handler.postDelayed(this.scrollRunnable, 600L);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateDragPosition((int) event.getRawX(), (int) event.getRawY(), clampedX,
                            clampedY);
                    break;
                case MotionEvent.ACTION_UP:
                    notifyWorkspaceDragStart();
                    notifyWorkspaceDragEnd(this.dragSource);
                    handler.removeCallbacks(this.scrollRunnable);
                    if (dragging) {
                        PointF vec = detectFling(this.dragSource);
                        if (vec != null) {
                            flingToDelete(clampedX, clampedY, vec);
                        } else {
                            dropOnTarget(clampedX, clampedY);
                            endDrag(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    notifyWorkspaceDragEnd(this.dragSource);
                    this.cancelDrag();
                    break;
            }

            handled = true;
        }

        return handled;
    }
}
