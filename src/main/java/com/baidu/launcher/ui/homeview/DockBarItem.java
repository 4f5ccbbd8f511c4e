/*
 * Dock icon view that shows a shortcut icon, a folder icon or the all-apps button, chosen from its
 * WorkspaceItemInfo. It also acts as a folder icon for drops. Dropped apps or shortcuts are added
 * to the item's folder model and persisted through DataExecutor, and then the icon is rebuilt.
 * startHighlight starts a timed fade of the folder highlight, which draw repeats until it is fully
 * opaque; updateLayout ends the highlight. The status badge is drawn only while no highlight is
 * shown.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.BadgeDrawer;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.folder.FolderView;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.launcher.util.IconUtils;

public class DockBarItem extends ImageView implements FolderView {
    public int slot;
    public int index;
    public int level;
    public int gravity;

    /* for the dock's layout and shift animation */
    int posX;
    int targetX;
    int animX;
    int targetIndex;
    boolean shifting;

    /* for folder */
    private boolean folderHighlight;
    /**
     * Set by startHighlight; draw measures the fade from this time.
     */
    private long highlightStartTime = 0;

    private BadgeDrawer badgeDrawer;
    public boolean highlighted = false;

    /**
     * draw and updateIcon dereference this model, so it must be set before the view is drawn or
     * updated.
     */
    private WorkspaceItemInfo shortcutInfo;

    protected Context context;

    /**
     * Creates the badge drawer and keeps the context used by later icon rebuilds.
     */
    public DockBarItem(Context c, AttributeSet as) {
        super(c);

        Log.d("DockBarItem", "DockBarItem(Context context, AttributeSet attrs)");

        badgeDrawer = new BadgeDrawer(c);

        this.context = c;
    }

    /**
     * Turns a dropped object into a shortcut stored in this item's folder. Returns null when this
     * item is not a folder or when the object is neither an AppInfo nor a ShortcutInfo.
     */
    private WorkspaceItemInfo resolveShortcut(Object dataItem) {
        ShortcutInfo info = null;
        if (shortcutInfo instanceof ShortcutFolderInfo) {
            if (dataItem instanceof AppInfo) {
                info = new ShortcutInfo((AppInfo) dataItem);
            } else if (dataItem instanceof ShortcutInfo) {
                info = (ShortcutInfo) dataItem;
            } else {
                return info;
            }

            info.getIcon(context);

            // The persist call receives the folder's id and its current count, and the in-memory
            // add follows, so the count is read before it grows.
            DataExecutor.getInstance(context).addOrMoveItem(info,
                    ((ShortcutFolderInfo) shortcutInfo).getId(), 0,
                    ((ShortcutFolderInfo) shortcutInfo).getCount(), 0);

            ((ShortcutFolderInfo) shortcutInfo).addItem(info);
        } else if (shortcutInfo instanceof ShortcutInfo) {
        }

        return info;
    }

    void updateIcon(Context c, boolean notUpdateTitleAndIcon) {
        // Real icons are drawn for preset items, for models that are not ShortcutInfo (such as
        // folders) and for shortcuts with a launch intent; any other shortcut shows the all-apps
        // button.
        if (shortcutInfo.isPreset
                || !(shortcutInfo instanceof ShortcutInfo)
                || ((ShortcutInfo)shortcutInfo).launchIntent != null) {
            // the icon is scaled by at most 1
            float s = 1;
            // Example: a scaleIcon of 0.8 shrinks a 96 px icon to 76 px (96 * 0.8 = 76.8,
            // truncated), while a scaleIcon of 1.5 leaves s at 1.
            if (!(AppSettings.scaleIcon > 1)) {
                s = AppSettings.scaleIcon;
            }

            Bitmap icon;

            if (shortcutInfo instanceof ShortcutFolderInfo) {
                // The folder icon is built with the current highlight state, so startHighlight and
                // updateLayout rebuild it.
                icon = ((AlphaDrawable) IconUtils.createFolderIcon(c,
                        (ShortcutFolderInfo) shortcutInfo, folderHighlight)).getBitmap();
                icon = Bitmap.createScaledBitmap(icon,
                        (int) (icon.getWidth() * s),
                        (int) (icon.getHeight() * s), true);
            } else {
                int width = (int) (shortcutInfo.icon.getWidth() * s);
                int height = (int) (shortcutInfo.icon.getHeight() * s);
                icon = Bitmap.createScaledBitmap(shortcutInfo.icon, width,
                        height, true);
            }

            // Every caller in this class passes true, which adds the dock shadow.
            if (notUpdateTitleAndIcon) {
                setImageBitmap(IconUtils.createDockShadow(icon, c));
            } else {
                setImageBitmap(icon);
            }
        } else {
            setImageResource(R.drawable.all_apps_button);
        }
    }

    public void onDrop(DragSource source, int x, int y, int xOffset,
            int yOffset, DragController2 dragView, Object dragInfo) {
        // A null result means nothing was added, so registration and redraw are skipped.
        WorkspaceItemInfo info = resolveShortcut(dragInfo);
        if (info == null) {
            return;
        }

        final DropTargetManager dm = DropTargetManager.getInstance();
        // Registers this view only when the drop target manager tracks its model.
        if (dm.track(shortcutInfo)) {
            dm.register(this);
        }
        
        this.notifyContentChanged();
        
        this.updateLayout();
    }

    /**
     * Accepts any drop, but dragInfo must be an ItemInfo or the cast throws ClassCastException.
     */
    public boolean acceptsDrop(Object dragInfo) {
        int type = ((ItemInfo) dragInfo).itemType;

        return true;
    }

    @Override
    public void finishDrop() {

    }

    /**
     * Rebuilding the icon and invalidating starts the fade that draw animates.
     */
    public void startHighlight() {
        folderHighlight = true;
        highlightStartTime = System.currentTimeMillis();
        updateIcon(context, true);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (folderHighlight) {
            // Scroll offsets; the canvas is shifted by them so the highlight follows the scrolled
            // content, then shifted back.
            final int paddingLeft = mScrollX;
            final int paddingTop = mScrollY;

            long time = System.currentTimeMillis() - highlightStartTime;

            Drawable g = IconUtils.getFolderDrawable(getContext());
            // Sized to the whole view from its left, top, right and bottom bounds.
            g.setBounds(0, 0, mRight - mLeft, mBottom - mTop);

            // fade the highlight in over 600 ms
            int a = ((int) time) * 255 / 600;
            // Example: 300 ms after startHighlight gives 300 * 255 / 600 = 127; from 600 ms on, a
            // is clamped to 255.
            if (a > 255) {
                a = 255;
            }
            g.setAlpha(a);

            if ((paddingLeft | paddingTop) == 0) {
                g.draw(canvas);
            } else {
                canvas.translate(paddingLeft, paddingTop);
                g.draw(canvas);
                canvas.translate(-paddingLeft, -paddingTop);
            }

            if (a < 255) {
                // Keeps scheduling redraws until the fade reaches full alpha.
                postInvalidate();
            }
        }

        super.draw(canvas);

        if (!folderHighlight) {
            int status = shortcutInfo.status;
            if (status > 0) {
                int x;
                int y;
                // Badge offsets depend on density: at 1.5 the badge sits 7 px past the width and 5
                // px up; at 2.0 it sits 8 px past with no vertical shift.
                if (LauncherApp.density < 1.25) {
                    x = getScrollX() + getWidth() + 2;
                    y = getScrollY() - 1;
                } else if (LauncherApp.density >= 1.25
                        && LauncherApp.density < 1.75) {
                    x = getScrollX() + getWidth() + 7;
                    y = getScrollY() - 5;
                } else {
                    x = getScrollX() + getWidth() + 8;
                    y = getScrollY();
                }
                // The whole left padding is subtracted from x but only half the top padding from
                // y.
                badgeDrawer.drawBadge(canvas, status,
                        x - getPaddingLeft(),
                        y - getPaddingTop() / 2);
            }
        }
    }

    @Override
    public void setText(CharSequence text) {

    }

    @Override
    public void refreshContent() {
        updateLayout();
    }

    @Override
    public void notifyContentChanged() {
        updateIcon(context, true);
    }

    @Override
    public void updateLayout() {
        // Ends any highlight and rebuilds the icon without it.
        folderHighlight = false;
        updateIcon(context, true);
        invalidate();
    }

    public boolean getDrawFolderHighlight() {
        return folderHighlight;
    }

    public WorkspaceItemInfo getShortcutInfo() {
        return shortcutInfo;
    }

    public void setShortcutInfo(WorkspaceItemInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
        // The tag holds the same model; FolderManager.prepare casts that tag to FolderModel.
        setTag(this.shortcutInfo);
    }
}
