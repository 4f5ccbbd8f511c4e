/*
 * Builds workspace page images for the share popup and shares the chosen pages as one image.
 * renderPage draws one page off screen into a bitmap: wallpaper, the page's CellLayout, the dock
 * bar and the page indicator dots. SnapshotAdapter keeps which pages are checked. The share button
 * hands the work to ShareImageThread, which reads this object's package-private fields and calls
 * renderPage. release dismisses the popup and recycles the snapshot bitmaps.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

import java.util.ArrayList;

public class SharePopup implements View.OnClickListener {
    private LauncherViewManager homeView;
    Context context;
    private PopupWindow popupWindow;
    String fileName;
    private RelativeLayout bottomBar;
    private GridView gridView;
    SnapshotAdapter adapter;
    private Drawable background;
    private ArrayList<Bitmap> snapshots;
    /**
     * maxWidth is the width pages and wallpaper are laid out against; contentHeight places the
     * dock bar; imageWidth and itemHeight are the output page size, and ShareImageThread sets
     * them.
     */
    int maxWidth;
    int contentHeight;
    int imageWidth;
    int itemHeight;
    private boolean spread;
    private Drawable dotNormal;
    private Drawable dotSelected;
    private PaintFlagsDrawFilter drawFilter;

    /**
     * Returns null when the workspace has no child at position. The canvas moves down by the
     * page's screen top minus the status bar height, times scale, and is then scaled, so the
     * bitmap keeps the on-screen vertical layout.
     */
    final Bitmap renderPage(int position, int width, int height, float scale) {
        Bitmap image = null;
        CellLayout cell = (CellLayout) homeView.getWorkspace().getChildAt(
                position);
        if (cell == null)
            return image;
        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        int[] location = new int[2];
        cell.getLocationOnScreen(location);
        location[1] -= homeView.getStatusBarHeight();
        canvas.save();
        canvas.translate(0.0f, location[1] * scale);
        if (scale != 1.0f) {
            canvas.scale(scale, scale);
        }
        canvas.setDrawFilter(drawFilter);

        if (background != null) {
            int screens = homeView.getWorkspace().getChildCount();
            int translation = 0;
            // a spread wallpaper scrolls with the page index, otherwise it is centered
            if (spread) {
                if (screens <= 1) {
                    translation = 0;
                } else {
                    // Integer division happens before the multiply. Example: a 960-wide wallpaper,
                    // maxWidth 480 and 5 screens give 120 per page, so page 3 shifts 360. A
                    // wallpaper no wider than maxWidth is not shifted.
                    translation = (background.getIntrinsicWidth() - maxWidth)
                            / (screens - 1) * position;
                    if (translation <= 0) {
                        translation = 0;
                    }
                }
            } else {
                // Shifts the wallpaper left by half its extra width; 960 against 480 gives 240.
                translation = (background.getIntrinsicWidth() - maxWidth) / 2;
                if (translation <= 0) {
                    translation = 0;
                }
            }
            background.setBounds(-translation, 0, -translation
                    + background.getIntrinsicWidth(),
                    background.getIntrinsicHeight());
            background.draw(canvas);
        }

        cell.dispatchDraw(canvas);

        // Translations add up: this moves to the dock bar's top, contentHeight minus its height,
        // and draws its background then its children; the next step moves up by the indicator
        // height so the dots sit just above the dock.
        canvas.translate(0, contentHeight
                - homeView.getHomeView().dockBar.getHeight());
        Drawable bg = homeView.getHomeView().dockBar.getBackground();
        bg.draw(canvas);
        homeView.getHomeView().dockBar.dispatchDraw(canvas);

        canvas.translate(0, -homeView.getWorkspace().getIndicator().getHeight());
        drawDots(canvas, position);

        canvas.restore();
        return image;
    }

    private void drawDots(Canvas canvas, int index) {
        int screens = homeView.getWorkspace().getChildCount();
        int dotWidth = dotNormal.getIntrinsicWidth();
        int dotHeight = dotNormal.getIntrinsicHeight();
        // Centres a row of dots that are dotWidth wide with 2-pixel gaps, screens*(dotWidth+2)-2
        // wide in all. Example: 5 screens of 10-pixel dots on 480 start at (480-60+2)/2 = 211.
        canvas.translate((maxWidth - (2 + dotWidth) * screens + 2) / 2, 0);
        for (int i = 0; i < screens; i++) {
            if (i == index) {
                dotSelected.setBounds(0, 0, dotWidth, dotHeight);
                dotSelected.draw(canvas);
            } else {
                dotNormal.setBounds(0, 0, dotWidth, dotHeight);
                dotNormal.draw(canvas);
            }
            canvas.translate(dotWidth + 2, 0);
        }

    }

    private void share() {
        if (adapter.getCheckedCount() >= 1) {
            // run() is called directly, so the image is built and the chooser started on the
            // calling thread, not on a new thread. Nothing happens when no page is checked.
            new ShareImageThread(this, "shareSnapshot").run();
        }
    }

    public void release() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Recycles every snapshot before clearing the list. The fields nulled below mean share and
        // renderPage cannot be used after release. Calling release again only finds a null popup
        // and an empty list.
        for (Bitmap snapshot : snapshots) {
            if (snapshot != null) {
                snapshot.recycle();
            }
        }
        snapshots.clear();
        popupWindow = null;
        bottomBar = null;
        gridView = null;
        adapter = null;
        homeView = null;
        background = null;
        context = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_button) {
            release();
        } else if (id == R.id.share_button) {
            share();
        }
    }
}
