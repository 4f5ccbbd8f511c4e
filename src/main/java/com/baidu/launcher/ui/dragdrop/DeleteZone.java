/*
 * Drop target bar shown during a drag that deletes the dropped item; for app and folder items it
 * also offers a right-half area that switches to the home view. show sets the labels, icons and
 * launcherDropMode for the dragged item, the drag controller then calls onDragEnter, onDragOver,
 * acceptDrop, onDrop or onDragExit, and hide puts the bar away. While launcherDropMode is set,
 * each drag callback splits the zone at its horizontal midpoint on screen and tests the dragged
 * view's centre against it. Accepted drops go to the LauncherViewManager together with the view
 * set through setDeleteView.
 */
package com.baidu.launcher.ui.dragdrop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.preview.PreviewDragInfo;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.IconUtils;

/**
 * A view that can be dragged and dropped onto to delete the item that was
 * dropped.
 */
public class DeleteZone extends LinearLayout implements DropTarget {

	private TextView deleteIcon, dragToDesktopIcon;
	/**
	 * Trash icon states: normal, hover over a deletable item, and disabled over an item that can't
	 * be deleted.
	 */
	private Drawable trashcanDrawable, trashcanHoverDrawable, trashcanDisabledDrawable;
	/**
	 * Desktop icon states: normal, and active while the drag is over the right half.
	 */
	private Drawable toLauncherDrawable, toLauncherStartDrawable;

    private LauncherViewManager controller;
    /**
     * Passed to the controller with the next drop, then cleared, so setDeleteView must be called
     * again before each drop that needs it.
     */
    private View deleteView;

    // Animation used to show the delete zone
    private AnimationSet showAnimation;
    // Animation used to hide the delete zone
    private AnimationSet hideAnimation;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * True from show until hide; hide plays its animations only while this is set.
     */
    private boolean showing;

    /**
     * Buffer reused by show for its on-screen position; the drag callbacks allocate their own
     * arrays.
     */
    private final int[] location = new int[2];

    /**
     * Faded out or hidden while the zone shows, and made visible again by hide.
     */
    private View handleView;
    private final RectF dragBounds = new RectF();

    /**
     * Set by show for app and folder items not dragged from a Folder; turns on the left/right
     * split in every drag callback.
     */
    private boolean launcherDropMode = false;

    /**
     * Given to the dragged view while it hovers a deletable item; SRC_ATOP tints only the view's
     * opaque pixels with the delete color.
     */
    private final Paint hoverPaint = new Paint();

    public DeleteZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteZone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int color = context.getResources().getColor(R.color.delete_color_filter);
        hoverPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));

        loadDrawables();
    }

    private void loadDrawables() {
        Drawable background = getBackground();
        // With cross-fade on, the first layer fades out as the second fades in, instead of staying
        // drawn underneath it.
        if (background instanceof TransitionDrawable) {
            TransitionDrawable transition = (TransitionDrawable) background;
            transition.setCrossFadeEnabled(true);
        }

        Resources resources = mContext.getResources();
        trashcanDrawable = resources.getDrawable(R.drawable.trashcan);
        trashcanHoverDrawable = resources.getDrawable(R.drawable.trashcan_hover);
        trashcanDisabledDrawable = resources.getDrawable(R.drawable.trashcan_disable);

        toLauncherDrawable = resources.getDrawable(R.drawable.tolauncher);
        toLauncherStartDrawable = resources.getDrawable(R.drawable.tolauncherstart);
    }

    /**
     * Clears the pending view after the hand-off, so a following drop passes null unless
     * setDeleteView is called again.
     */
    private void completeDrop(DragSource source, Object dragInfo) {
        controller.onDrop(source, deleteView, dragInfo);
        deleteView = null;
    }

    /**
     * A deletable AppInfo passes; a non-deletable one passes only if IconUtils reports it as an
     * uninstalled shortcut and its component is outside one specific package. Preview items and
     * any other type, including null, pass.
     */
    private boolean canDeleteItem(Object dragInfo) {
        if (dragInfo instanceof AppInfo) {
            AppInfo info = (AppInfo) dragInfo;
            if (info.deletable) {
                return true;
            } else {
                if (!IconUtils.isUninstalledShortcut(this.mContext, dragInfo)) {
                    return false;
                }
                return !info.componentName.getPackageName().equals("com.baidu.lightos");
            }
        } else if (dragInfo instanceof PreviewDragInfo) {
            return true;
        }
        return true;
    }

    /**
     * Only a preview drag has a message; 0 tells acceptDrop to refuse without a toast.
     */
    private int getRemoveMessageRes(Object dragInfo) {
        if (dragInfo instanceof PreviewDragInfo) {
            return R.string.remove_default_screen;
        }
        return 0;
    }

    /**
     * Built on the first show and reused for every later show and hide.
     */
    private void ensureAnimations() {
        if (showAnimation == null) {
            showAnimation = createShowAnimation();
        }
        if (hideAnimation == null) {
            hideAnimation = createHideAnimation();
        }
    }

    /**
     * Fade-out fills after, so the handle stays transparent once it ends until hide starts fadeIn
     * on it.
     */
    private void ensureFadeAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(300);
        }
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setFillAfter(true);
            fadeOutAnimation.setDuration(300);
        }
    }

    /**
     * Slides down from one own height above while fading in, over 300 ms with acceleration.
     */
    private AnimationSet createShowAnimation() {
        AnimationSet animationSet = new FadeSlideAnimationSet();
        animationSet.setInterpolator(new AccelerateInterpolator());

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(fadeIn);

        Animation translate = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animationSet.addAnimation(translate);
        animationSet.setDuration(300);

        return animationSet;
    }

    /**
     * Mirror of the show animation: fades out while sliding up by its own height.
     */
    private AnimationSet createHideAnimation() {
        AnimationSet animationSet = new FadeSlideAnimationSet();
        animationSet.setInterpolator(new AccelerateInterpolator());

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        animationSet.addAnimation(fadeOut);

        Animation translate = new BoundsFreeTranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animationSet.addAnimation(translate);
        animationSet.setDuration(300);

        return animationSet;
    }

    /**
     * In split mode a drop whose centre lies right of the midpoint is ignored here; otherwise, and
     * outside split mode, the item is handed on only while the zone is visible.
     */
    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo) {

        if (launcherDropMode == true) {
        	// Centre is x - xOffset + half the dragged width: x 300, xOffset 40 and width 80 give
        	// 300; a zone at screen x 0 and 480 wide has midpoint 240, so this drop is on the
        	// right half.
        	int center = x - xOffset + dragView.getWidth() / 2;
            int[] screen = new int[2];
            getLocationOnScreen(screen);

            // the right half is the "drag to desktop" area
            if(center > (screen[0] + getWidth() / 2)){
            	return;
            }

            if (this.getVisibility() == View.VISIBLE) {
            	completeDrop(source, dragInfo);
            }
        } else {
            if (this.getVisibility() == View.VISIBLE) {
                completeDrop(source, dragInfo);
            }
        }
    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo,
            int x, int y, PointF dragVelocity) {

        // Flings hand the item on whenever the zone is visible, with no half split and no
        // canDeleteItem check.
        if (isVisibleToUser()) {
            completeDrop(source, dragInfo);
        }
    }

    public void show(DragSource source, Object dragInfo,
                     int dragAction, boolean animate) {

        // Reset first, so a null dragInfo returns with the split off and the zone otherwise left
        // as it was.
        launcherDropMode = false;
        if (dragInfo == null) {
            return;
        }
        showing = true;
        ensureAnimations();

        final int[] location = this.location;
        getLocationOnScreen(location);
        // Width and height come from the layout edges, mRight - mLeft and mBottom - mTop.
        dragBounds.set(location[0], location[1],
                location[0] + mRight - mLeft, location[1] + mBottom - mTop);

        // Raised in its parent's drawing order so it draws above its siblings.
        bringToFront();

        ensureFadeAnimations();
        // Without animation the handle is hidden at once instead of faded out.
        if (animate) {
            startAnimation(showAnimation);
            if (handleView != null) {
                handleView.startAnimation(fadeOutAnimation);
            }
        } else if (handleView != null) {
            handleView.setVisibility(INVISIBLE);
        }

        // Deletable apps get the plain delete label and other apps the launcher-removal label,
        // previews and folders their own, and anything else keeps the home label; apps and folders
        // also show the desktop icon and turn the split on.
        int deleteRes = R.string.delete_zone_home;
        if (dragInfo instanceof AppInfo) {
            AppInfo item = (AppInfo) dragInfo;
            deleteRes = item.deletable ? R.string.delete : R.string.delete_zone_launhcher;
            dragToDesktopIcon.setText(R.string.drag_to_desktop);
            dragToDesktopIcon.setCompoundDrawablesWithIntrinsicBounds(toLauncherDrawable, null, null, null);
            dragToDesktopIcon.setTextColor(0xffffffff);
            dragToDesktopIcon.setVisibility(View.VISIBLE);
            launcherDropMode = true;
        } else if (dragInfo instanceof PreviewDragInfo) {
            deleteRes = R.string.delete_zone_preview;
        } else if (dragInfo instanceof AppFolderInfo) {
            deleteRes = R.string.delete_folder_zone_launhcher;
            dragToDesktopIcon.setText(R.string.drag_to_desktop);
            dragToDesktopIcon.setCompoundDrawablesWithIntrinsicBounds(toLauncherDrawable, null, null, null);
            dragToDesktopIcon.setTextColor(0xffffffff);
            dragToDesktopIcon.setVisibility(View.VISIBLE);

            launcherDropMode = true;
        }

        // Items dragged out of a Folder never get the desktop area, whatever their type.
        if (source instanceof Folder){
        	dragToDesktopIcon.setVisibility(View.GONE);
            launcherDropMode = false;
        }

        // Each drag starts with the normal trash icon and white text.
        deleteIcon.setText(deleteRes);
        deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanDrawable, null, null, null);
        deleteIcon.setTextColor(0xffffffff);
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Animations play only on the first hide after a show; the handle becomes visible and the zone
     * gone on every call, animated or not.
     */
    public void hide(boolean animate) {
        if (showing) {
            showing = false;
            if (animate) {
                startAnimation(hideAnimation);
                if (handleView!=null)
                    handleView.startAnimation(fadeInAnimation);
            }
        }
        if (handleView != null) {
            handleView.setVisibility(VISIBLE);
        }
        dragToDesktopIcon.setVisibility(View.GONE);
        this.setVisibility(GONE);
    }

    /**
     * Restyles on each move: in split mode the right half turns the desktop icon active and red;
     * otherwise the trash icon turns to hover red and tints the dragged view if canDeleteItem
     * passes, or disabled grey if not.
     */
    @Override
    public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragView, Object dragInfo) {

        if (launcherDropMode) {
            int center = x - xOffset + dragView.getWidth() / 2;
            int[] screen = new int[2];
            getLocationOnScreen(screen);

            if(center > (screen[0] + getWidth() / 2)){
                dragToDesktopIcon.setCompoundDrawablesWithIntrinsicBounds(toLauncherStartDrawable, null, null, null);
                dragToDesktopIcon.setTextColor(Color.RED);
            } else {
                if (canDeleteItem(dragInfo)) {
                    deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanHoverDrawable, null, null, null);
                    deleteIcon.setTextColor(Color.RED);
                    dragView.setPaint(hoverPaint);
                } else {
                    deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanDisabledDrawable, null, null, null);
                    deleteIcon.setTextColor(Color.DKGRAY);
                }
            }
        } else {
            if (canDeleteItem(dragInfo)) {
                deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanHoverDrawable, null, null, null);
                deleteIcon.setTextColor(Color.RED);
                dragView.setPaint(hoverPaint);
            } else {
                deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanDisabledDrawable, null, null, null);
                deleteIcon.setTextColor(Color.DKGRAY);
            }
        }
    }

    /**
     * Only entering on the right half in split mode acts, switching to the home view with default
     * parameters; entering on the left half leaves styling to onDragOver.
     */
    @Override
    public void onDragEnter(DragSource source, int x, int y, int xOffset,
            int yOffset, DragController2 dragView, Object dragInfo) {

        if (launcherDropMode) {
            int center = x - xOffset + dragView.getWidth() / 2;
            int[] screen = new int[2];
            getLocationOnScreen(screen);

            if (center > (screen[0] + getWidth() / 2)) {
                controller.switchView(R.id.home, new ViewSwitchParams());
            }
        }
    }

    /**
     * In every mode, restores both icons to normal with white text and removes the hover tint from
     * the dragged view.
     */
    @Override
    public void onDragExit(DragSource source, int x, int y, int xOffset,
            int yOffset, DragController2 dragView, Object dragInfo) {
        deleteIcon.setCompoundDrawablesWithIntrinsicBounds(trashcanDrawable, null, null, null);
        deleteIcon.setTextColor(0xffffffff);
        dragToDesktopIcon.setCompoundDrawablesWithIntrinsicBounds(toLauncherDrawable, null, null, null);
        dragToDesktopIcon.setTextColor(0xffffffff);
        dragView.setPaint(null);
    }

    /**
     * The right half in split mode always refuses. Elsewhere a drop is accepted only if
     * canDeleteItem passes and the zone is visible. Since canDeleteItem passes every preview drag,
     * the remove-default-screen toast shows only when the zone is not visible; other refusals are
     * silent.
     */
    @Override
    public boolean acceptDrop(DragSource source, int x, int y, int xOffset,
            int yOffset, DragController2 dragView, Object dragInfo) {

        boolean ret = true;
        if (launcherDropMode){
            int center = x - xOffset + dragView.getWidth() / 2;
            int[] screen = new int[2];
            getLocationOnScreen(screen);

            if(center > (screen[0] + getWidth() / 2)){
                ret = false;
            } else {
                ret = canDeleteItem(dragInfo) && getVisibility() == View.VISIBLE;
                if (!ret) {
                    int message = getRemoveMessageRes(dragInfo);
                    if (message != 0) {
                        //show message
                        int alignFlag = (message==R.string.remove_default_screen) ?
                            Gravity.TOP : Gravity.BOTTOM;
                        int gravity = Gravity.CENTER_HORIZONTAL | alignFlag;
                        Toast toast = Toast.makeText(this.mContext, message, Toast.LENGTH_SHORT);
                        toast.setGravity(gravity, 0, 0);
                        toast.show();
                    } else {
                        ret = false;
                    }
                }
            }
        } else {
            ret = canDeleteItem(dragInfo) && getVisibility() == View.VISIBLE;

            if (!ret) {
                int message = getRemoveMessageRes(dragInfo);
                if (message != 0) {
                    //show message
                    int alignFlag = (message==R.string.remove_default_screen) ?
                        Gravity.TOP : Gravity.BOTTOM;
                    int gravity = Gravity.CENTER_HORIZONTAL | alignFlag;
                    Toast toast = Toast.makeText(this.mContext, message, Toast.LENGTH_SHORT);
                    toast.setGravity(gravity, 0, 0);
                    toast.show();
                } else {
                    ret = false;
                }
            }
        }

        return ret;
    }

    /**
     * Both labels must exist in the inflated layout under these ids; show, hide and the drag
     * callbacks use them without null checks.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        deleteIcon = (TextView) findViewById(R.id.delete_zone_icon);
        dragToDesktopIcon = (TextView) findViewById(R.id.drag_to_desktop_icon);
    }

    /**
     * Visible here means only that this view's own visibility is VISIBLE; onFlingToDelete relies
     * on it.
     */
    @Override
    public boolean isVisibleToUser() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void setDeleteView(View view) {
        deleteView = view;
    }

    /**
     * May stay null; every use of the handle checks for null first.
     */
    void setHandle(View handle) {
        handleView = handle;
    }

    /**
     * Must run before any drop or fling, since completeDrop calls the manager without a null
     * check; it also registers this zone with the manager's drag controller.
     */
    public void setViewManager(LauncherViewManager controller) {
        this.controller = controller;
        controller.getDragController().addDropTarget(this);
    }
}
