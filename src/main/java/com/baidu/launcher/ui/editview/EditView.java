/*
 * Shows the edit mode of the home screen: a tab bar and a paged list of apps, widgets and
 * shortcuts sit beside thumbnails of the workspace screens, and items from the list are dropped
 * onto a thumbnail page. onActivate hides the workspace, refreshes the thumbnails and plays a
 * scale-and-fade show animation; onAnimationFinished then posts the list update. A drop is
 * prepared by updateDropScale, which stores the target page, scale and position in fields that
 * handleDropResult later reads to animate the dragged view into place. onBack, setRefreshing and
 * exitToPage return to the home view with a page's drag info, and onDeactivate stops animations,
 * frees thumbnails, list and preview cache, and shows the workspace again.
 */
package com.baidu.launcher.ui.editview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.WidgetPreviewCache;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragLayer;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.widget.appwidget.AppWidgetHost2;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewController;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.IconUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class EditView extends FrameLayout implements ViewController, DragSource {
    /**
     * Passed as the last argument of animateViewTo when handleDropResult animates a finished drop.
     */
    private boolean allowDrop;
    /**
     * Cleared when a drop is cancelled, including when handleShortcutIntent finds no room.
     */
    boolean dropPending = false;
    /**
     * Zero-based page recorded by updateDropScale as the current drop page minus one;
     * handleDropResult compares it with the page at result time.
     */
    int dropPageIndex = 0;
    /**
     * View measured by computeDropScale and animated into place by handleDropResult; while null,
     * that animation is skipped.
     */
    View dragView = null;
    /**
     * Copy of the five-slot array filled by computeDropScale; slots 3 and 4 are used as the x and
     * y of the drop target.
     */
    int[] dropPosition = null;
    /**
     * Scale from the last updateDropScale; handleShortcutIntent treats zero or below as no room.
     */
    private float dropScale = 0.0f;
    /**
     * Gives addFolderItem the layout bounds of the new folder icon and the start rectangle of its
     * drop animation.
     */
    private View dragTarget;
    EditAppsListView appsList;
    LauncherViewManager viewManager;
    ScreenSnapshotEditView snapshot;
    private LinearLayout topPane;
    private EditViewIndicator indicator;

    View tabApp;
    private View tabWidget;
    private View tabShortcut;
    View selectedTab;
    /**
     * Maps each tab to the list page type it opens: app 0, widget 1, shortcut 2. Its key set is
     * also the list of tabs that selectTab restyles.
     */
    Map<View, Integer> tabIndexes = new HashMap<View, Integer>();

    private ImageView leftArrow;
    private ImageView rightArrow;

    private AlertDialog dialog;

    /**
     * Held so resetAnimation can cancel a show animation that is still running.
     */
    private ObjectAnimator animator;
    /** Items put on the home screen from here since the edit view was opened. */
    private final HashSet<Object> addedItems = new HashSet<Object>();

    public EditView(Context context) {
        super(context);
    }

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getID() {
        return R.id.edit_view;
    }

    public int getCurrentPage() {
        return snapshot.getThumbnailGroup().getCurrentDropPage();
    }

    public void setCurrentPage(int page) {
        snapshot.getThumbnailGroup().setCurrentPage(page);
    }

    /**
     * Registers the snapshot as a drop target so items dragged from the list can land on
     * thumbnails; snapshot is set in onFinishInflate, so this must run after inflation.
     */
    public void setViewManager(LauncherViewManager viewManager) {
        this.viewManager = viewManager;

        this.viewManager.getDragController().addDropTarget((DropTarget) snapshot);
    }

    @Override
    public void setPage(int mLauncherView) {
        snapshot.goToPage(mLauncherView);
    }

    @Override
    public boolean isFlingEnabled() {
        return false;
    }

    /**
     * Acts only on a ComponentItemInfo whose sourceType is -1: it allocates a widget id on a host
     * with id 1024 and opens the system widget picker with request code 3. Returns true only when
     * the picker was started. The context is cast to Activity, so a context of any other kind
     * throws ClassCastException.
     */
    boolean startWidgetPick(Object item) {
        if ((item instanceof ComponentItemInfo)) {
            if (((ComponentItemInfo) item).sourceType == -1) {
                AppWidgetHost2 appWidgetHost = new AppWidgetHost2(mContext.getApplicationContext(),
                        1024);
                int widgetId = appWidgetHost.allocateAppWidgetId();

                Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
                pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                ((Activity) mContext).startActivityForResult(pickIntent, 3);
                return true;
            }
        }
        return false;
    }

    /**
     * Grows the view back from thumbnail size. The start scale is the inverse of the larger of the
     * two thumbnail-to-view ratios: a 240x400 thumbnail on a 720x1280 view gives ratios 0.333 and
     * 0.3125, so the scale starts at 3.0 and eases to 1.0 over 300 ms.
     */
    final void playShowAnimation() {
        resetAnimation();

        ThumbnailGroupEditView thumbnailGroup = snapshot.getThumbnailGroup();
        int thumbnailWidth = thumbnailGroup.getThumbnailWidth();
        int thumbnailHeight = thumbnailGroup.getThumbnailHeight();

        // A width of zero means the thumbnails are not laid out yet; onActivate then posts
        // EditViewRunnable instead of calling this at once.
        if (thumbnailWidth != 0 && viewManager != null) {
            int currentDropPage = viewManager.getWorkspace().getCurrentScreen();
            int width = getMeasuredWidth();

            int height = getMeasuredHeight();

            float widthRatio = (float) thumbnailWidth / width;
            float heightRatio = (float) thumbnailHeight / height;

            float scale = 1.0f / Math.max(widthRatio, heightRatio);

            float[] pxyPair = new float[2];
            // Pivot used only by the pre-API 14 path. Screens 0 and 8 put it 16 px in from the
            // left or right edge, plus half the gap between the thumbnail width and the scaled
            // view width; any other screen pivots at the horizontal center.
            if (currentDropPage == 0) {
                pxyPair[0] = 16
                        + (thumbnailWidth - thumbnailGroup.getThumbnailScale() * width) / 2.0f;
            } else if (currentDropPage == 8) {
                pxyPair[0] = width - 16
                        - (thumbnailWidth - thumbnailGroup.getThumbnailScale() * width) / 2.0f;
            } else {
                pxyPair[0] = width / 2.0f;
            }

            // The y pivot lies below the view by the status bar height, and ScaleAnimation
            // receives it negated.
            pxyPair[1] = height + viewManager.getStatusBarHeight();

            // On API 14 and later the view scales about the top center of the screen and fades in
            // from transparent, using a hardware layer when one is available.
            if (LauncherApp.isAtLeastApi14()) {
                setPivotX(IconUtils.getScreenWidth(mContext) / 2);
                setPivotY(0);
                if (isHardwareAccelerated()) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", scale, 1.0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", scale, 1.0f);
                animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY, alpha);
                animator.setDuration(300L);
                animator.setInterpolator(new DecelerateInterpolator(1));
                animator.addListener(new EditViewAnimationEndListener(this));
                animator.start();
            } else {
                ScaleAnimation sa = new ScaleAnimation(scale, 1.0f, scale, 1.0f, pxyPair[0],
                        -pxyPair[1]);
                sa.setDuration(300L);
                sa.setInterpolator(new DecelerateInterpolator(2.0f));
                sa.setAnimationListener(new EditViewAnimationListener(this));

                startAnimation(sa);
            }
        }
    }

    /**
     * Binds the child views by id, links the thumbnail group to the page indicator, and gives all
     * three tabs one shared click listener.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftArrow = (ImageView) findViewById(R.id.edit_applist_left);
        rightArrow = (ImageView) findViewById(R.id.edit_applist_right);
        appsList = (EditAppsListView) findViewById(R.id.view_add_list_pane);
        appsList.setListener(new EditViewDropCallback(this));
        snapshot = (ScreenSnapshotEditView) findViewById(R.id.view_edit_snapshot);
        topPane = (LinearLayout) findViewById(R.id.launcher_edit_top_pane);
        tabApp = findViewById(R.id.launcher_edit_tab_app);
        tabWidget = findViewById(R.id.launcher_edit_tab_widget);
        tabShortcut = findViewById(R.id.launcher_edit_tab_shortcut);
        indicator = (EditViewIndicator) findViewById(R.id.edit_view_indicator);
        snapshot.getThumbnailGroup().setIndicator(indicator);
        tabIndexes.clear();
        tabIndexes.put(tabApp, 0);
        tabIndexes.put(tabWidget, 1);
        tabIndexes.put(tabShortcut, 2);
        EditViewClickListener listener = new EditViewClickListener(this);
        tabApp.setOnClickListener(listener);
        tabWidget.setOnClickListener(listener);
        tabShortcut.setOnClickListener(listener);
    }

    /**
     * Gives every tab a grey look with no background, then highlights the chosen tab; with
     * scrollTo set, the list scrolls to that tab's page type. The view must be a key of
     * tabIndexes, because a missing key unboxes null and throws.
     */
    final void selectTab(View view, boolean scrollTo) {
        selectedTab = view;

        Iterator<View> i = tabIndexes.keySet().iterator();
        View v;
        while (i.hasNext()) {
            v = i.next();
            v.setBackgroundDrawable(null);
            ((TextView) v).setTextColor(Color.rgb(0xb8, 0xb8, 0xb8));
        }

        selectedTab.setBackgroundResource(R.drawable.tab_bar_bg_p);
        ((TextView) selectedTab).setTextColor(Color.rgb(255, 255, 255));

        if (scrollTo) {
            int pivot = tabIndexes.get(selectedTab).intValue();
            appsList.setPageTypeAndScroll(pivot, true);
        }
    }

    final void postDelayedUpdate() {
        // No delay on API 14 and later, 100 ms on older versions.
        int delay = LauncherApp.isAtLeastApi14() ? 0 : 100;
        postDelayed(new ShowEditViewRunnable(this), delay);
    }

    /**
     * The item is added in a posted runnable only when updateDropScale reports room; otherwise a
     * toast says the screen is full and the drop is handled as cancelled, which also clears
     * dropPending.
     */
    public void handleShortcutIntent(Intent intent) {
        float scale = viewManager.getEditView().updateDropScale();
        if (scale > 0) {
            postDelayed(new AddShortcutRunnable(this, intent), 0);
        } else {
            Toast.makeText(mContext, R.string.screen_is_full, Toast.LENGTH_SHORT).show();
            viewManager.getEditView().handleDropResult(Activity.RESULT_CANCELED);
            dropPending = false;
        }

    }

    /**
     * The animation starts at dragView's rectangle in drag layer coordinates and ends at a
     * rectangle of the same size whose top left is toWorkspace. With a null dragView nothing is
     * animated and onComplete is not run here.
     */
    public void animateDrop(final View dragView, final View dropView, final int[] toWorkspace,
            final Runnable onComplete, float scale) {
        if (dragView != null) {
            Rect from = new Rect();
            DragLayer dragLayer = viewManager.getDragLayer();
            dragLayer.getDescendantRect(dragView, from);

            Rect to = new Rect(toWorkspace[0], toWorkspace[1], toWorkspace[0] + dragView.getWidth(),
                    toWorkspace[1] + dragView.getHeight());

            dragLayer.animateDrop(dropView, from, to, 1.0f, scale, -1, null, null,
                    onComplete, false);
        }
    }

    /**
     * Shows the dragged view again, zooms it in when asked, and marks the dragged item as being
     * edited in the thumbnail group.
     */
    @Override
    public void onDropCompleted(View dragTarget, boolean animate) {
        DragController dragController = viewManager.getDragController();
        dragController.getDraggedView().setVisibility(View.VISIBLE);
        animateViewIn(dragController.getDraggedView(), animate);
        snapshot.getThumbnailGroup().setEditing(dragController.getDragInfo(), true);
    }

    @Override
    public boolean acceptDrop(Object dragInfo, int[] xy) {
        return true;
    }

    /**
     * computeDropScale fills pos and may move the current drop page to one with room. A negative
     * scale means no room, shown as a toast; a changed page gets its own toast. Otherwise the icon
     * is laid out over dragTarget and animated to pos[3], pos[4], and AddWidgetRunnable runs when
     * the animation completes.
     */
    @Override
    public void addFolderItem(FolderModel folderInfo, Intent intent) {
        int pos[] = new int[5];
        FolderIcon folderIcon = FolderIcon.createFolderIcon(R.layout.folder_icon, mContext,
                (ViewGroup) viewManager.getWorkspace().getChildAt(getCurrentPage()), folderInfo);

        ThumbnailGroupEditView thumbnailGroup = snapshot.getThumbnailGroup();
        int oldDropPage = thumbnailGroup.getCurrentDropPage();
        float scale = snapshot.getThumbnailGroup().computeDropScale(folderIcon, folderInfo, pos,
                oldDropPage);
        if (scale < 0) {
            Toast.makeText(getContext(), R.string.screen_is_full, Toast.LENGTH_SHORT).show();
        } else {
            int newDropPage = thumbnailGroup.getCurrentDropPage();
            if (oldDropPage != newDropPage) {
                Toast.makeText(getContext(), R.string.screen_full, Toast.LENGTH_SHORT).show();
            }
            Runnable onCompleteRunnable = new AddWidgetRunnable(this, folderInfo, pos);

            folderIcon.layout(dragTarget.getLeft(), dragTarget.getTop(), dragTarget.getRight(),
                    dragTarget.getBottom());

            animateDrop(dragTarget, folderIcon, new int[] {
                    pos[3], pos[4]
            }, onCompleteRunnable, scale);
        }
    }

    /**
     * Stores the page, scale and position of the next drop for handleDropResult and returns the
     * scale, which is negative when computeDropScale finds no room.
     */
    public float updateDropScale() {
        int pos[] = new int[5];
        dropPageIndex = snapshot.getThumbnailGroup().getCurrentDropPage() - 1;
        dropScale = snapshot.getThumbnailGroup().computeDropScale(dragView, null, pos, dropPageIndex);
        dropPosition = pos.clone();
        return dropScale;
    }

    /**
     * On RESULT_OK the view is animated only if the drop page still matches the one stored by
     * updateDropScale; if the page changed, a toast is shown instead. Any other result code just
     * clears dropPending.
     */
    public void handleDropResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            ClearPendingDropRunnable runnable = new ClearPendingDropRunnable(this);

            if (dropPageIndex == snapshot.getThumbnailGroup().getCurrentDropPage() - 1) {
                if (dropPosition != null && dragView != null) {
                    viewManager.getDragLayer().animateViewTo(dragView,
                            new int[] {
                                    dropPosition[3], dropPosition[4]
                            }, runnable, dropScale, allowDrop);
                }
            } else {
                Toast.makeText(getContext(), R.string.screen_drop_full, Toast.LENGTH_SHORT).show();
            }
        } else {
            dropPending = false;
        }
    }

    /**
     * Clearing addedItems lets every item be dropped again in each new edit session.
     */
    @Override
    public void onActivate(boolean playAnimation, Object params) {
        viewManager.onHide();
        addedItems.clear();

        setVisibility(View.VISIBLE);

        snapshot.setSelectedPage(-1);

        ThumbnailGroupEditView thumbnailGroup = snapshot.getThumbnailGroup();
        thumbnailGroup.refreshPages();

        // Before layout the thumbnail width is still 0, so the show animation is posted to run
        // after a layout pass.
        if (thumbnailGroup.getThumbnailWidth() == 0) {
            post(new EditViewRunnable(this));
        } else {
            playShowAnimation();
        }

        thumbnailGroup.refreshPages();
    }

    /**
     * Cancels both the view animation and the property animator, and stops any list scroll, so
     * that a new show or a hide starts from rest.
     */
    private void resetAnimation() {
        clearAnimation();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        appsList.stopScroll();
    }

    @Override
    public void onDeactivate(boolean playAnimation, Object params) {
        resetAnimation();

        // Thumbnails, the app list and the widget preview cache are released while the view is
        // hidden; onActivate builds the thumbnails again.
        snapshot.getThumbnailGroup().recycleThumbnails();

        setVisibility(View.GONE);

        appsList.clearAppList();
        appsList.resetPageStates();

        WidgetPreviewCache.getInstance(mContext).clearCache();

        viewManager.onShow();
    }

    /**
     * With animate set, the view fades from 0 to 1 while zooming from 0.3 to full size about its
     * center over 200 ms; without it, any running animation is cleared.
     */
    public void animateViewIn(View view, boolean animate) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (animate) {
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
                ScaleAnimation zoomAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animationSet.addAnimation(fadeAnimation);
                animationSet.addAnimation(zoomAnimation);
                animationSet.setDuration(200L);
                view.startAnimation(animationSet);
            } else {
                view.clearAnimation();
            }
        }

    }

    @Override
    public void onBack() {
        ThumbnailGroupEditView thumbnailGroup = this.snapshot.getThumbnailGroup();
        int dropPage = thumbnailGroup.getCurrentDropPage();
        // The drop page is capped at screenCount here, as in setRefreshing.
        // Both then pass page - 1 to getScreenDragInfo.
        if (dropPage > AppSettings.screenCount) {
            dropPage = AppSettings.screenCount;
        }

        // For example, with screenCount 5 and drop page 6, page 5 is used and getScreenDragInfo
        // receives 4.
        viewManager.switchView(R.id.home, thumbnailGroup.getScreenDragInfo(dropPage - 1));
    }

    /**
     * Leaves edit mode for the home screen, showing the given 1-based thumbnail page.
     */
    public void exitToPage(int page) {
        viewManager.switchView(R.id.home, snapshot.getThumbnailGroup().getScreenDragInfo(page - 1));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        ThumbnailGroupEditView thumbnailGroup = snapshot.getThumbnailGroup();
        int currentDropPage = thumbnailGroup.getCurrentDropPage();
        if (currentDropPage > AppSettings.screenCount)
            currentDropPage = AppSettings.screenCount;

        viewManager.switchView(R.id.home, thumbnailGroup.getScreenDragInfo(currentDropPage - 1));
    }

    @Override
    public void clearPressed() {

    }

    @Override
    public void onMenuItemClick(View view) {
    }

    /**
     * The show animation ended: the tabbed list is filled and its first tab selected.
     */
    void onAnimationFinished() {
        postDelayedUpdate();
    }

    public ImageView getEdit_applist_left() {
        return leftArrow;
    }

    public ImageView getEdit_applist_right() {
        return rightArrow;
    }

    public ScreenSnapshotEditView getScreenSnapshot() {
        return snapshot;
    }

    @Override
    public void onPause() {
    }

    @Override
    public View createButton(OnClickListener clickListener) {
        return null;
    }

    public void addView2(View addView) {
    }

    /**
     * Asks for confirmation before deleting the given screen; only the positive button passes that
     * screen on, to DeleteScreenClickListener. The dialog is kept in a field and given a
     * transparent window background.
     */
    public void showDeleteDialog(final int screen) {
        dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_confirm)
                .setOnCancelListener(new DismissOnCancelListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissDialogClickListener(this))
                .setPositiveButton(android.R.string.ok,
                        new DeleteScreenClickListener(this, screen))
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.trans);
        dialog.show();
    }

    public void snapToPage(int page) {
        snapshot.getThumbnailGroup().snapToPage(page);
    }

    /** Marks the item of the view as put on the home screen; it then takes no second drop. */
    void setItemAdded(View view, boolean added) {
        // The view's tag is the key, so isDropBlocked must be called with that same tag object.
        if (added) {
            addedItems.add(view.getTag());
        } else {
            addedItems.remove(view.getTag());
        }
    }

    /**
     * Returns true after setItemAdded recorded the item, until it is removed again or the next
     * onActivate clears the set.
     */
    boolean isDropBlocked(Object item) {
        return addedItems.contains(item);
    }
}
