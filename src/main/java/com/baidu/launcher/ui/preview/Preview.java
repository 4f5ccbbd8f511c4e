/*
 * Shows the workspace pages as a 3×3 grid of thumbnails and lets the user open, add and reorder
 * pages and see which page is the default. onActivate sizes the grid from the workspace
 * (computeCellSize), fills it with one item per slot (bindWorkspace) and shrinks it from full-page
 * size around the current page's cell; onDeactivate clears it. A long press on a page thumbnail
 * starts a drag. onDragOver moves the thumbnails between the old and new slot through shiftRange
 * and a short animator, and finishShift commits those positions. onDrop or onDropCompleted then
 * pass the final order to the workspace with movePage. Each item's PreviewDragInfo tag holds its
 * current slot (index) and its slot when the drag began (originalIndex), and each
 * PreviewLayoutParams holds its pixel position and kind.
 */
package com.baidu.launcher.ui.preview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.CellRect;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.dragdrop.DeleteZone;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewController;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

/**
 * Slots are numbered 0–8 row by row and take their positions from cellPositions. Every child is
 * treated as a PreviewItem carrying PreviewLayoutParams and a PreviewDragInfo tag.
 */
public class Preview extends FrameLayout implements ViewController, DragSource,
        DropTarget, PreviewScreenListener {
    private Context context;
    private int cellWidth;
    private int cellHeight;
    private int paddingHorizontal, paddingTop, paddingBottom;
    private int widthGap, heightGap;
    /**
     * Scale from a workspace page to a cell. The value -1 means it is not yet computed, and
     * bindWorkspace recomputes it while it is below 0.1.
     */
    private float previewScale = -1;
    /**
     * xFactors, yFactors and yFactorsDrop weight the cell size and padding per column or row in
     * getCellCenter.
     */
    private float[] xFactors = {0, 0.5f, 1};
    private float[] yFactors = {0.5f, 0, -0.5f};
    private float[] yFactorsDrop = {0.5f, -0.5f, -1};
    /**
     * Set at long press from viewManager.isScreenEmpty for the dragged page. When true, a
     * successful drop on the delete zone keeps the shifted order.
     */
    private boolean canDelete;
    /**
     * originalScreen is the tag of the page that was current when the grid was bound. targetScreen
     * is the tag of the default page, whose index is passed to movePage.
     */
    private PreviewDragInfo originalScreen, targetScreen;
    /**
     * Top-left pixel of each of the nine slots, filled by computeCellSize and shifted by
     * offsetVertical.
     */
    private int[][] cellPositions = new int[9][2];
    /**
     * Views moved by the latest shiftRange call; finishShift commits their targets and empties the
     * list.
     */
    ArrayList<View> shiftingViews = new ArrayList<View>();
    LauncherViewManager viewManager;
    private View dragView;
    /**
     * Slot the dragged thumbnail currently occupies while the drag runs.
     */
    private int draggedIndex;
    /**
     * Half-open slot range [shiftStart, shiftEnd) touched by the last shiftRange call.
     */
    private int shiftStart, shiftEnd;
    private DragController dragController;
    private FloatAnimator scaleAnimator;
    /**
     * Set by onDrop and cleared by onDropCompleted, which uses it to tell that a drop on the grid
     * already happened.
     */
    private boolean dropPending;
    private Dialog2 deleteDialog;
    /**
     * Set after a successful delete-zone drop; finishShift reads and clears it.
     */
    private boolean pendingRearrange;

    public Preview(Context context) {
        this(context, null);
    }

    public Preview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Preview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Styled attributes override the padding and gap defaults (10, 30, 30, 8, 8 px), and the
        // array is recycled right after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewLayout,
                defStyle, 0);
        paddingHorizontal = a.getDimensionPixelSize(R.styleable.PreviewLayout_previewLayoutPaddingHorizontal, 10);
        paddingTop = a.getDimensionPixelSize(R.styleable.PreviewLayout_previewLayoutPaddingTop, 30);
        paddingBottom = a.getDimensionPixelSize(R.styleable.PreviewLayout_previewLayoutPaddingBottom, 30);
        widthGap = a.getDimensionPixelSize(R.styleable.PreviewLayout_previewLayoutWidthGap, 8);
        heightGap = a.getDimensionPixelSize(R.styleable.PreviewLayout_previewLayoutHeightGap, 8);
        a.recycle();
    }

    /**
     * Renders a page into a cell-sized bitmap for its thumbnail. It returns null for a missing or
     * empty page, or when no positive cell size can be computed, so empty pages show no image. The
     * page is scaled by previewScale, centred horizontally, and shifted down by its on-screen top
     * minus the status bar, scaled by the same factor.
     */
    private Bitmap captureLayout(CellLayout layout) {
        if (layout == null || layout.getChildCount() == 0) {
            return null;
        }

        if (cellWidth <= 0 || cellHeight <= 0) {
            computeCellSize();
        }
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Example: a 480 px wide page at scale 0.29 becomes 139 px, so in a 148 px cell it is
        // offset by (148 - 139) / 2 = 4.5 px.
        int scaledWidth = (int) (layout.getWidth() * previewScale);
        int[] loc = new int[2];
        layout.getLocationOnScreen(loc);
        loc[1] -= viewManager.getStatusBarHeight();
        canvas.save();
        canvas.translate((cellWidth - scaledWidth) / 2.0f,
                loc[1] * previewScale);
        canvas.scale(previewScale, previewScale);
        // dispatchDraw draws only the page's children, not its own background.
        layout.dispatchDraw(canvas);
        canvas.restore();

        return bitmap;
    }

    /**
     * Marks the thumbnails between two slots to slide one step toward fromIndex, making room for
     * the dragged page at toIndex. Moving forward (toIndex > fromIndex) shifts slots
     * fromIndex+1..toIndex back by one; moving backward shifts toIndex..fromIndex-1 forward by
     * one. Example: from 2 to 5 sends slots 3, 4, 5 to cells 2, 3, 4, while from 5 to 2 sends
     * slots 2, 3, 4 to cells 3, 4, 5. Only targets and the animating flag are set here; the tags'
     * indexes change in finishShift.
     */
    private void shiftRange(int fromIndex, int toIndex) {
        int sign;
        if (toIndex > fromIndex) {
            sign = -1;
        } else {
            sign = 1;
        }
        PreviewLayoutParams lp;

        int start = toIndex, end = fromIndex;
        if (sign == -1) {
            start = fromIndex + 1;
            end = toIndex + 1;
        }

        shiftStart = start;
        shiftEnd = end;

        View view;
        for (int i = start; i < end; i++) {
            view = findViewByPage(i);
            if (view != null) {
                lp = (PreviewLayoutParams) view.getLayoutParams();
                int[] whichCell = cellPositions[i + sign];
                lp.targetX = whichCell[0];
                lp.targetY = whichCell[1];
                lp.animating = true;
                lp.indexShift = sign;
                shiftingViews.add(view);
            }
        }
    }

    /**
     * Toggled on at drag start in onItemLongClick and off in onDrop and onDropCompleted.
     */
    private void setItemsHidden(boolean isHidden) {
        View child;
        PreviewLayoutParams lp;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            lp = (PreviewLayoutParams) child.getLayoutParams();
            // only the "add" and empty cells are hidden
            if (lp.type != 0) {
                child.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Looks a child up by the slot in its tag rather than by child order, since drags change slots
     * without reordering children. It returns the first match, or null.
     */
    private View findViewByPage(int pageIndex) {
        View ret = null;
        PreviewDragInfo info;
        for (int i = 0; i < getChildCount(); i++) {
            ret = getChildAt(i);
            info = (PreviewDragInfo) ret.getTag();
            if (info.index == pageIndex) {
                return ret;
            }
        }
        return null;
    }

    /**
     * Walks the first AppSettings.screenCount children in child order. It gives the selected style
     * to the one whose tag slot equals AppSettings.defaultScreen and records that one as
     * targetScreen; targetScreen keeps its old value if none matches.
     */
    private void refreshSelection() {
        PreviewItem child;
        PreviewDragInfo info;
        boolean isDefault;
        for (int i = 0; i < AppSettings.screenCount; i++) {
            child = (PreviewItem) getChildAt(i);
            
            info = (PreviewDragInfo) child.getTag();
            isDefault = info.index == AppSettings.defaultScreen;
            if (isDefault) {
                targetScreen = info;
            }

            child.setSelectedStyle(isDefault);
        }
    }

    /**
     * Runs a 200 ms 0→1 animator whose update and end listeners get this preview, cancelling any
     * earlier one first. onDragOver ignores slot changes while it runs, so only one shift animates
     * at a time.
     */
    private void startBounceAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        scaleAnimator = new FloatAnimator();
        scaleAnimator.setFloatValues(0, 1);
        scaleAnimator.setDuration(200);
        scaleAnimator
                .addUpdateListener(new ScaleAnimationUpdateListener(this));
        scaleAnimator
                .addListener(new AnimationEndListener(this));
        scaleAnimator.start();
    }

    /**
     * Leaves the preview for the home view, passing the slot's cell bounds and index as the
     * animate-in data.
     */
    private void addItemAt(int index) {
        ViewSwitchParams params = new ViewSwitchParams();
        params.animateIn = true;
        CellRect cellRect = new CellRect();
        cellRect.bounds = getCellRect(index);
        cellRect.index =  index;
        params.inData = cellRect;
        viewManager.switchView(R.id.home, params);
    }

    /**
     * Commits the shift prepared by shiftRange. Each moved view stops animating, takes its target
     * position and has its slot moved by indexShift; the dragged view is then placed at
     * draggedIndex's cell and given that slot.
     */
    final void finishShift() {
        PreviewLayoutParams lp;
        View child;
        PreviewDragInfo info;

        for (View view : shiftingViews) {
            child = view;
            info = (PreviewDragInfo) child.getTag();
            lp = (PreviewLayoutParams) child.getLayoutParams();
            lp.animating = false;
            lp.x = lp.targetX;
            // When a delete-zone drop has set pendingRearrange and the last shift covered only
            // slot 1, the target y is raised by the status-bar height. That range holds a single
            // view, and the flag and range are reset after it.
            if (shiftStart == 1 && shiftEnd == 2 && pendingRearrange) {
                lp.y = lp.targetY  - viewManager.getStatusBarHeight();
                pendingRearrange = false;
                shiftStart = 0;
                shiftEnd = 0;
            } else {
                lp.y = lp.targetY;
            }
            info.index += lp.indexShift;
        }

        // dragView is null after clearState, and in that case only the shifted views are updated.
        if (dragView != null) {
            info = (PreviewDragInfo) dragView.getTag();
            lp = (PreviewLayoutParams) dragView.getLayoutParams();
            int[] pos = cellPositions[draggedIndex];
            lp.animating = false;
            lp.x = pos[0];
            lp.y = pos[1];
            info.index = draggedIndex;
        }

        shiftingViews.clear();
    }

    @Override
    public View createButton(OnClickListener onClickListener) {
        return null;
    }

    /**
     * Splits the workspace's measured size into a 3×3 grid, after padding and two gaps per axis,
     * then stores each slot's top-left. It runs only while cellWidth or cellHeight is 0, so later
     * workspace size changes do not resize the grid, and it does nothing without a workspace.
     */
    public void computeCellSize() {
        Workspace workspace = viewManager.getWorkspace();
        if (workspace != null) {
            int width = workspace.getMeasuredWidth();
            int height = workspace.getMeasuredHeight();
            if (cellWidth == 0 || cellHeight == 0) {
                // Example: a width of 480 with padding 10 and gap 8 gives (480 - 20 - 16) / 3 =
                // 148; a height of 800 with padding 30/30 gives (800 - 60 - 16) / 3 = 241.
                cellWidth = (width - (paddingHorizontal * 2) - (widthGap * 2)) / 3;
                cellHeight = (height - paddingTop - paddingBottom - (heightGap * 2)) / 3;
                int[] pos;
                for (int i = 0; i < cellPositions.length; i++) {
                    pos = cellPositions[i];
                    // Slots go row by row: with the sizes above, slot 4 (column 1, row 1) lands at
                    // x = 10 + 156 = 166 and y = 30 + 249 = 279.
                    pos[0] = paddingHorizontal + (i % 3) * (widthGap + cellWidth);
                    pos[1] = paddingTop + (i / 3) * (heightGap + cellHeight);
                }
            }
        }
    }

    @Override
    public void setPage(int page) {
        Log.d("Preview", "onWorkspaceChanged");
    }

    /**
     * A page thumbnail opens that page on the home view. The add cell adds a workspace page, turns
     * itself into a plain page cell and passes the add role to the next child. Empty cells do
     * nothing.
     */
    @Override
    public void onItemClick(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof PreviewLayoutParams) {
            PreviewLayoutParams cellLp = (PreviewLayoutParams) lp;
            int index = ((PreviewDragInfo) v.getTag()).index;
            switch (cellLp.type) {
                case 0:
                    index = ((PreviewDragInfo) v.getTag()).index;
                    addItemAt(index);
                    break;

                case 1:
                    viewManager.getWorkspace().addScreen();
                    PreviewItem oldAddBtn = (PreviewItem) v;
                    PreviewItem newAddBtn;
                    // The new page is empty, so its cell gets no image, matching captureLayout's
                    // null for empty pages.
                    oldAddBtn.setImage(null);
                    oldAddBtn.setBackgroundResource(R.drawable.home_preview_normal_background);

                    oldAddBtn.setBottomVisible(true);

                    cellLp.type = 0;
                    // Slot 8 is the last cell, so once it becomes a page no add cell remains.
                    if (index < 8) {
                        newAddBtn = (PreviewItem) getChildAt(index + 1);
                        PreviewLayoutParams addLp = ((PreviewLayoutParams) newAddBtn.getLayoutParams());
                        addLp.type = 1;
                        newAddBtn.setImageResource(R.drawable.home_preview_icon_add);
                        newAddBtn.setBackgroundResource(R.drawable.home_preview_none_background);
                    }

                    break;
            }
        }
    }

    /**
     * Finishes a drag started from this preview, and handles only a drop on the delete zone. A
     * failed drop shows the thumbnail again and commits the reordered slots to the workspace. A
     * successful one keeps the shifted grid when a drop was pending or the page is empty, and
     * otherwise puts the moved thumbnails and the dragged one back. Any other target just clears
     * dropPending, since onDrop already committed the move.
     */
    @Override
    public void onDropCompleted(View target, boolean success) {
        Log.d("Preview", "onDropCompleted " + target.getClass().getSimpleName() + ", success " + success);
        if (target instanceof DeleteZone) {
            setItemsHidden(false);
            if (!success) {
                dragView.setVisibility(View.VISIBLE);
                if (scaleAnimator != null) {
                    scaleAnimator.cancel();
                }
                commitMove();
                PreviewDragInfo info;
                // Once the move is committed, the current slots become the starting slots for the
                // next drag.
                for (int i = 0; i < getChildCount(); i++) {
                    info = (PreviewDragInfo) getChildAt(i).getTag();
                    info.originalIndex = info.index;
                }
            } else {
                if (dropPending) {
                    dropPending = false;
                    finishShift();
                } else if (canDelete) {
                    finishShift();
                } else {
                    PreviewDragInfo info = (PreviewDragInfo) dragView.getTag();
                    PreviewItem child;
                    PreviewLayoutParams dragLp, childLp;
                    PreviewDragInfo childInfo;
                    int index;
                    // The undo walks the slots between the drop slot and the original one: each
                    // page found there moves one slot toward the drop slot and is placed at that
                    // cell.
                    if (info.index < info.originalIndex) {
                        for (int i = info.index + 1; i <= info.originalIndex; i++) {
                            child = (PreviewItem) findViewByPage(i);
                            childInfo = (PreviewDragInfo) child.getTag();
                            childLp = (PreviewLayoutParams) child.getLayoutParams();
                            childInfo.index--;
                            index = i - 1;
                            int[] pos = cellPositions[index];
                            childLp.animating = false;
                            childLp.x = pos[0];
                            childLp.y = pos[1];
                        }
                    } else {
                        for (int i = info.originalIndex; i < info.index; i++) {
                            child = (PreviewItem) findViewByPage(i);
                            childInfo = (PreviewDragInfo) child.getTag();
                            childLp = (PreviewLayoutParams) child.getLayoutParams();
                            childInfo.index++;
                            index = i + 1;
                            int[] pos = cellPositions[index];
                            childLp.animating = false;
                            childLp.x = pos[0];
                            childLp.y = pos[1];
                        }
                    }

                    // The dragged thumbnail returns to its original slot and cell.
                    info.index = info.originalIndex;
                    dragLp = (PreviewLayoutParams) dragView.getLayoutParams();
                    dragLp.animating = false;
                    int[] pos = cellPositions[info.originalIndex];
                    dragLp.x = pos[0];
                    dragLp.y = pos[1];
                }
                // pendingRearrange enables finishShift's slot-1 status-bar correction, and
                // requestLayout applies the new positions through onLayout.
                pendingRearrange = true;
                requestLayout();
            }
        } else {
            dropPending = false;
        }
        
    }

    @Override
    public void addFolderItem(FolderModel folder, Intent data) {
    }

    /**
     * Handles a thumbnail dropped on the preview itself. The drag object is animated into the
     * dragged thumbnail's cell, and the workspace moves the page from its original slot to its
     * current one along with the default page's slot. Every tag's originalIndex is then reset to
     * its index, so the new order becomes the baseline.
     */
    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragLayer, Object dragInfo) {
        Log.d("Preview", "onDrop " + source.getClass().getSimpleName());
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (dragView != null) {
            int[] topLeft = new int[2];
            // offsetY lifts the target by the status-bar height and is also passed on to
            // animateDropInto.
            int offsetY = -viewManager.getStatusBarHeight();
            PreviewDragInfo info = (PreviewDragInfo) dragView.getTag();
            PreviewLayoutParams lp = (PreviewLayoutParams) dragView.getLayoutParams();

            topLeft[0] = lp.x;
            topLeft[1] = lp.y + offsetY;
            // Centres the drag object on the cell by moving topLeft by half the size difference.
            // Example: a 200 px tall object over a 241 px cell gives (200 - 241) / 2 = -20, so
            // topLeft moves down 20 px.
            topLeft[1] -= (dragLayer.getMeasuredHeight() - cellHeight) / 2;
            topLeft[0] -= (dragLayer.getMeasuredWidth() - cellWidth) / 2;
            viewManager.getDragLayer().animateDropInto(dragLayer, dragView, topLeft, null, null, null, 1.0f, offsetY);

            // Falls back to AppSettings.defaultScreen when no default page was tagged during
            // binding.
            int screen = targetScreen != null ? targetScreen.index : AppSettings.defaultScreen;
            viewManager.getWorkspace().movePage(info.originalIndex, info.index, screen);
        }
        setItemsHidden(false);

        PreviewDragInfo info;
        for (int i = 0; i < getChildCount(); i++) {
            info = (PreviewDragInfo) getChildAt(i).getTag();
            info.originalIndex = info.index;
        }

        dropPending = true;
    }

    @Override
    public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragLayer, Object dragInfo) {}

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF offset) {}

    /**
     * This overload never accepts; the other overload accepts drags started by this preview.
     */
    @Override
    public boolean acceptDrop(Object dragInfo, int[] pos) {
        return false;
    }

    /**
     * Rebuilds the grid as nine items: one per workspace page with a captured thumbnail (type 0),
     * then the add cell (type 1), then empty cells (type 2). Tags start with index and
     * originalIndex equal to the slot. computeCellSize must run first, because previewScale and
     * the thumbnails use the cell size. The workspace is then given this preview.
     */
    public void bindWorkspace(Workspace workspace) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        PreviewItem btn;

        int cur = workspace.getCurrentScreen();
        int screenCount = workspace.getChildCount();
        // previewScale fits a page into the cell width minus 8 px and into the full cell height,
        // taking the smaller factor. Example: a 480×724 page and a 148×241 cell give min(140/480,
        // 241/724) = min(0.292, 0.333) = 0.292. Once set it stays above 0.1, so it is computed
        // only once.
        if (screenCount > 0 && previewScale < 0.1) {
            View samp = workspace.getChildAt(0);
            float desWidth = cellWidth - 8;
            previewScale = Math.min(desWidth / samp.getWidth(), (float) cellHeight / samp.getHeight());
        }
        int[] pos;

        for (int i = 0; i < 9; i++) {
            btn = (PreviewItem) inflater.inflate(R.layout.preview_item, null);
            pos = cellPositions[i];

            PreviewLayoutParams lp = new PreviewLayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            lp.x = pos[0];
            lp.y = pos[1];

            PreviewDragInfo info = new PreviewDragInfo();
            info.index = i;
            info.originalIndex = i;
            btn.setTag(info);

            // originalScreen records the page current at binding, which getOrinalScreen later
            // reads.
            if (i == cur) {
                originalScreen = info;
            }
            if (i == AppSettings.defaultScreen) {
                targetScreen = info;
                btn.setSelectedStyle(true);
            }

            // type 0: existing screen, 1: "add" cell, 2: empty cell
            if (i < screenCount) {
                lp.type = 0;
                btn.setBackgroundResource(R.drawable.home_preview_normal_background);
                Bitmap bitmap = captureLayout((CellLayout) workspace.getChildAt(i));
                btn.setImage(bitmap);
                // The current page's thumbnail gets the blue background instead of the normal one.
                if (cur == i) {
                    btn.setBackgroundResource(R.drawable.home_preview_none_background_blue);
                }
            } else if (i == screenCount) {
                btn.setBackgroundResource(R.drawable.home_preview_none_background);
                btn.setImageResource(R.drawable.home_preview_icon_add);
                lp.type = 1;
            } else {
                btn.setBackgroundResource(R.drawable.home_preview_none_background_normal);
                lp.type = 2;
            }

            btn.setBottomVisible(lp.type == 0);
            btn.setScreenListener(this);

            addView(btn, lp);
        }

        workspace.setPreview(this);
        requestLayout();
    }

    /**
     * Builds and shows a confirmation dialog for the given page. The cancel listener goes to
     * DeleteDialogListener, the negative button restores the thumbnail through showItem, and the
     * positive button deletes the page from the workspace. The dialog is kept so onDeactivate can
     * dismiss it.
     */
    public void showDeleteDialog(final PreviewDragInfo info) {
        deleteDialog = new DialogBuilder(context).setTitle(R.string.delete).setMessage(R.string.delete_confirm)
                .setOnCancelListener(new DeleteDialogListener(this, info))
                .setNegativeButton(android.R.string.cancel, new DeleteCancelListener(this, info))
                .setPositiveButton(android.R.string.ok, new DeleteConfirmListener(this, info)).create();
        deleteDialog.getWindow().setBackgroundDrawableResource(R.drawable.trans);
        deleteDialog.show();
    }

    /**
     * Finds the child tagged with this PreviewDragInfo and makes it visible, optionally fading it
     * in and growing it from 30% around its centre over 500 ms. It then commits any pending move
     * and makes the current slots the new baseline. Other item types or unmatched tags change
     * nothing.
     */
    public void showItem(Object item, boolean animated) {
        View view = null;
        if (item instanceof PreviewDragInfo) {
            view = findViewWithTag(item);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (animated) {
                AnimationSet set = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                ScaleAnimation scaleAnimation = new ScaleAnimation(
                        0.3f, 1,
                        0.3f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                set.addAnimation(alphaAnimation);
                set.addAnimation(scaleAnimation);
                set.setDuration(500);
                view.startAnimation(set);
            } else {
                view.clearAnimation();
            }

            commitMove();

            PreviewDragInfo info;
            for (int i = 0; i < getChildCount(); i++) {
                info = (PreviewDragInfo) getChildAt(i).getTag();
                info.originalIndex = info.index;
            }
        }
    }

    /**
     * Moves the grid up by the status-bar height when hasStatusBar is true and down otherwise,
     * updating paddingTop, all slot positions and each child's y. Each call applies the full
     * offset, so calls must alternate to keep positions stable. With no children, nothing changes.
     */
    public void offsetVertical(boolean hasStatusBar) {
        if (getChildCount() == 0) {
            return;
        }

        int offset = hasStatusBar ? -viewManager.getStatusBarHeight() : viewManager.getStatusBarHeight();
        paddingTop += offset;
        View child;
        for (int i = 0; i < 9; i++) {
            cellPositions[i][1] += offset;
            child = getChildAt(i);
            if (child != null) {
                ((PreviewLayoutParams) child.getLayoutParams()).y += offset;
            }
        }

        requestLayout();
    }

    /**
     * Tells the workspace to move the dragged page from its pre-drag slot to its current slot,
     * passing the default page's slot. Callers then copy index into originalIndex so the same move
     * isn't sent twice.
     */
    public void commitMove() {
        if (dragView != null) {
            PreviewDragInfo info = (PreviewDragInfo) dragView.getTag();
            int screen = targetScreen != null ? targetScreen.index : AppSettings.defaultScreen;
            viewManager.getWorkspace().movePage(info.originalIndex, info.index, screen);
        }
    }

    @Override
    public void clearPressed() {}

    /**
     * Order matters: cell size first, then the grid, then the zoom, since getPreviewScale and
     * getCellCenter read values that bindWorkspace sets. The grid starts at 1/previewScale around
     * the current page's cell centre, so that cell first covers roughly the full page, then
     * shrinks to normal size over 300 ms. API 14 and up animate the view's scale properties; older
     * versions use a view ScaleAnimation with the same pivot.
     */
    @Override
    public void onActivate(boolean isReturning, Object arguments) {
        Workspace workspace = viewManager.getWorkspace();
        computeCellSize();
        bindWorkspace(workspace);

        float scale = getPreviewScale();
        float[] center = getCellCenter(workspace.getCurrentScreen());
        if (LauncherApp.isAtLeastApi14()) {
            setPivotX(center[0]);
            setPivotY(center[1]);
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scale, 1);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scale, 1);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator(1.8f));
            animator.start();
        } else {
            ScaleAnimation animation = new ScaleAnimation(scale, 1, scale, 1, center[0], center[1]);
            animation.setDuration(300);
            animation.setInterpolator(new DecelerateInterpolator(1.8f));
            startAnimation(animation);
        }

        // These workspace flags are set the opposite way in onDeactivate.
        workspace.previewing = false;
        workspace.zooming = true;

        setVisibility(View.VISIBLE);
    }

    /**
     * Drops all thumbnails and drag state, flips the workspace flags back, closes any open delete
     * dialog and hides the preview.
     */
    @Override
    public void onDeactivate(boolean isReturning, Object arguments) {
        Workspace workspace = viewManager.getWorkspace();
        clearState();
        workspace.previewing = true;
        workspace.zooming = false;
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        setVisibility(View.GONE);
    }

    /**
     * Passes the page count and the chosen slot to AppSettings.loadScreenConfig. refreshSelection
     * then re-reads AppSettings.defaultScreen to move the selected style and targetScreen.
     */
    public void saveCurrentScreen(int which) {
        AppSettings.loadScreenConfig(AppSettings.screenCount, which, context);
        refreshSelection();
    }

    public void addView2(View view) {}

    @Override
    public boolean isFlingEnabled() {
        return true;
    }

    public int getID() {
        return R.id.preview;
    }

    /**
     * Slot of the page that was current at binding, or 0 before binding or after clearState.
     */
    public int getOrinalScreen() {
        return originalScreen != null ? originalScreen.index : 0;
    }

    /**
     * Inverse of the thumbnail scale, the factor that enlarges a cell to page size. Example: 0.292
     * gives about 3.42, and the initial -1 gives -1.
     */
    public float getPreviewScale() {
        return 1.0f / previewScale;
    }

    /**
     * The button under a thumbnail, whose icon tells the default page, makes that page the
     * default; a page is deleted by dragging it onto the delete zone.
     */
    @Override
    public void onItemDelete(int page) {
        saveCurrentScreen(page);
    }

    @Override
    public void onMenuItemClick(View view) {}

    /**
     * Back leaves the preview for the page the workspace currently shows, animating out from its
     * cell.
     */
    @Override
    public void onBack() {
        addItemAt(viewManager.getWorkspace().getCurrentScreen());
    }

    /**
     * Accepts only drags started by this preview, so items from elsewhere cannot land in the grid.
     */
    @Override
    public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragLayer, Object dragInfo) {
        return source == this;
    }

    /**
     * Returns a point inside the page's cell, used as the zoom pivot in onActivate. x adds
     * cellWidth times 0, 0.5 or 1 by column, plus paddingHorizontal times 0.5, -0.5 or -1; y does
     * the same by row with paddingTop and 0.5, 0 or -0.5. Example: a column-0 cell at x 10 with
     * padding 10 gives 10 + 0 + 5 = 15. The child is taken by child order, and a missing child or
     * other params give (0, 0).
     */
    public float[] getCellCenter(int page) {
        float[] ret = new float[2];
        float x, y;
        View child = getChildAt(page);
        int col = page % 3;
        int row = page / 3;
        if (child != null) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof PreviewLayoutParams) {
                PreviewLayoutParams lp = (PreviewLayoutParams) params;
                x = lp.x + cellWidth * xFactors[col] + yFactorsDrop[col] * paddingHorizontal;
                y = lp.y + cellHeight * xFactors[row] + yFactors[row] * paddingTop;
                ret[0] = x;
                ret[1] = y;
            }
        }

        return ret;
    }

    /**
     * Finds the slot under the pointer and clamps it to the last page, so add and empty cells map
     * there. When that slot differs from draggedIndex, it shifts the thumbnails in between and
     * starts the bounce. Example: with four pages, hovering over slot 7 targets slot 3. While the
     * bounce runs the method returns without change, so a new slot is taken only after it ends.
     */
    @Override
    public void onDragOver(DragSource source, int x, int y, int xOffset,
            int yOffset, DragController2 dragLayer, Object dragInfo) {
        if (dragView != null) {
            int[] pos;
            Rect cellRect = null;
            for (int i = 0; i < cellPositions.length; i++) {
                pos = cellPositions[i];
                cellRect = new Rect(pos[0], pos[1], pos[0] + cellWidth, pos[1] + cellHeight);
                if (cellRect.contains(x, y)) {
                    int index = Math.min(i, AppSettings.screenCount - 1);
                    if (index != draggedIndex) {
                        if (scaleAnimator != null
                                && (scaleAnimator.isRunning() || scaleAnimator.isStarted())) {
                            return;
                        }
                        shiftRange(draggedIndex, index);
                        draggedIndex = index;
                        startBounceAnimation();
                    }
                }
            }
        }
    }

    @Override
    public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragLayer, Object dragInfo) {
    }

    /**
     * Only page thumbnails can be dragged. The press records the dragged view and slot, sets
     * canDelete from whether the page is empty, hides the non-page cells and starts the drag with
     * the status-bar height as the y offset. It returns true to consume the press; non-page cells
     * return false.
     */
    @Override
    public boolean onItemLongClick(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof PreviewLayoutParams) {
            PreviewLayoutParams cellLp = (PreviewLayoutParams) lp;
            switch (cellLp.type) {
                case 0:
                    dragView = v;
                    draggedIndex = ((PreviewDragInfo) v.getTag()).index;
                    canDelete = viewManager.isScreenEmpty(((PreviewDragInfo) v.getTag()).index);
                    setItemsHidden(true);
                    dragController.startDrag(v,
                            this, v.getTag(), 0, viewManager.getStatusBarHeight(), true, true);
                    return true;
            }
        }
        return false;
    }

    /**
     * Pixel bounds of a slot in this view; page must be between 0 and 8.
     */
    public RectF getCellRect(int page) {
        int[] pos = cellPositions[page];
        return new RectF(pos[0], pos[1], pos[0] + cellWidth, pos[1] + cellHeight);
    }

    /**
     * Removes all items, detaching their listeners, and forgets the drag and screen references.
     * Cell sizes and previewScale are kept for the next binding.
     */
    public void clearState() {
        removeAllViews();
        originalScreen = null;
        targetScreen = null;
        dragView = null;
        shiftingViews.clear();
    }

    /**
     * Ignores the flag and leaves for the home view at the default page.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        addItemAt(AppSettings.defaultScreen);
    }

    @Override
    public void onPause() {
    }

    /**
     * Places every child at the fixed cell size: at animX/animY while its params are marked
     * animating, otherwise at x/y. Children with other params are not laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child;
        PreviewLayoutParams lp;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof PreviewLayoutParams) {
                lp = (PreviewLayoutParams) params;
                if (lp.animating) {
                    child.layout(lp.animX, lp.animY, lp.animX + cellWidth, lp.animY + cellHeight);
                } else {
                    child.layout(lp.x, lp.y, lp.x + cellWidth, lp.y + cellHeight);
                }
            }
        }
    }

    /**
     * Every child is measured exactly to the cell size, so before computeCellSize the children get
     * a size of 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthSpec, heightSpec);
        }
    }

    /**
     * Clears each item's screen listener before removal, so detached items no longer call back
     * into this preview.
     */
    @Override
    public void removeAllViews() {
        PreviewItem item;
        for (int i = 0; i < getChildCount(); i++) {
            item = (PreviewItem) getChildAt(i);
            item.setScreenListener(null);
        }
        super.removeAllViews();
    }

    @Override
    public boolean isVisibleToUser() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Must run before activation, because most methods read viewManager and dragController; the
     * preview also registers itself as a drop target here.
     */
    public void setViewManager(LauncherViewManager viewManager) {
        this.viewManager = viewManager;
        dragController = viewManager.getDragController();
        dragController.addDropTarget(this);
    }

}
