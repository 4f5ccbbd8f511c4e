/*
 * Home-screen widget that lays out app icon cells over a template background. Each cell is a
 * FreeHomeWidgetImageView child tagged with a WidgetItem. Cells are created from a fresh template
 * in onWidgetAdd, or from stored items in bindItems. launchSelection records the index of a given
 * cell and asks the Launcher to pick apps; onIntentsLoaded then fills the empty cells from that
 * index onward, wrapping to the start, and saves each filled item. onLayout fits a 32:40 area
 * inside the view and places the cells in it, and draw paints the background into the same area.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.IntentListCallback;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.AppsDataCallback;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;
import com.baidu.launcher.util.IconUtils;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

public class FreeHomeWidget extends FrameLayout implements IntentListCallback,
        AppsDataCallback, WidgetCallback {
    /**
     * 0 means normal mode and 1 means edit mode; enterEditMode and exitEidtMode touch the children
     * only when the mode actually changes.
     */
    int editMode = 0;
    private Drawable background;
    /**
     * Set by onLayout as the origin and size of the fitted 32:40 area; draw uses them for the
     * background and onLayout uses them to place the cells.
     */
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;
    /**
     * Child index of the view last passed to launchSelection; it starts at 0 and keeps its old
     * value when that view is not a child.
     */
    private int clickedIndex;

    public FreeHomeWidget(Context context) {
        super(context);
    }

    public FreeHomeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeHomeWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 填充列表对应的icon显示状态，intents的数目可能与列表view的数量并不对应，需要一一匹配
     */
    private int fillIntents(ArrayList<Intent> intents, int start, int end,
            int iStart, int iEnd) {
        // Walks the children from start to end-1 and gives intents, starting at index iStart, to
        // cells whose item has no intent yet. Callers must pass iStart < iEnd, because an intent
        // is taken before the bound is checked. Every child in the range must be an ImageView, or
        // the cast throws. The method returns the index of the next unused intent.
        int i = iStart;
        IconCache cache = IconCache.getInstance(getContext());
        FreeHomeDataHelper helper = FreeHomeDataHelper
                .getInstance(getContext());
        for (int j = start; j < end; ++j) {
            ImageView iv = (ImageView) getChildAt(j);
            Object tag = iv.getTag();
            if (tag instanceof WidgetItem) {
                WidgetItem item = (WidgetItem) tag;
                if (item.intent == null) {
                    Intent intent = intents.get(i++);
                    Bitmap icon = cache.getCachedIcon(intent.getComponent());
                    // A cell is filled only when IconCache already holds the icon; on a miss the
                    // cell stays empty, but its intent is still used up.
                    if (icon != null) {
                        item.intent = intent;
                        iv.setImageBitmap(icon);
                        helper.saveItem(getContext(), item);
                    }
                    // The bound is checked only after an intent is taken, so the walk stops as
                    // soon as the last intent has been handed out.
                    if (i >= iEnd) {
                        break;
                    }
                }
            }
        }
        return i;
    }

    void launchSelection(View v) {
        final int childCount = getChildCount();
        // Starts at the child count and drops by one for each cell that already has an intent, so
        // it counts empty cells plus any children without a WidgetItem tag. Example: 9 cells with
        // 3 filled gives 6.
        int selectCount = childCount;
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child == v) {
                clickedIndex = i;
            }
            Object tag = child.getTag();
            if (tag instanceof WidgetItem) {
                WidgetItem item = (WidgetItem) tag;
                if (item.intent != null) {
                    selectCount--;
                }
            }
        }

        // Requires the view's context to be the Launcher activity; any other context makes this
        // cast throw.
        Launcher launcher = (Launcher) getContext();
        launcher.selectApps(this, true, selectCount);
    }

    private void setEditMode(boolean edit) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a FreeHomeWidgetImageView, or this cast throws.
            FreeHomeWidgetImageView iv = (FreeHomeWidgetImageView) getChildAt(i);
            iv.setEdit(edit);
        }
        invalidate();
    }

    final void bindItems(ArrayList<WidgetItem> items) {
        // Each item becomes a cell that shows its cached icon, or the add image when it has no
        // intent or its icon is not cached. All cells share one click listener, which is also set
        // on the widget itself.
        String bg = null;
        IconCache cache = IconCache.getInstance(getContext());
        WidgetCellClickListener l = new WidgetCellClickListener(this);
        for (WidgetItem item : items) {
            FreeHomeWidgetImageView image = new FreeHomeWidgetImageView(
                    getContext());
            if (item.intent == null) {
                image.setImageResource(R.drawable.app_add);
            } else {
                Bitmap icon = cache.getCachedIcon(item.intent.getComponent());
                if (icon != null) {
                    image.setImageBitmap(icon);
                } else {
                    image.setImageResource(R.drawable.app_add);
                }
            }
            image.setTag(item);
            image.setOnClickListener(l);
            // bg is overwritten for each item, so the last item's key wins; if that key is null,
            // no background is loaded even when earlier items had one.
            bg = item.background;
            addView(image);
        }

        if (bg != null) {
            background = FreeHomeTemplate.loadBackground(getContext(), bg);
        }

        // Registers for app-list callbacks; onDetachedFromWindow, onWidgetRemove and
        // onWidgetDestory each remove the registration.
        AppsDataManager.getInstance(getContext()).addListener(this);
        setOnClickListener(l);

        invalidate();
    }

    @Override
    public void onIntentsLoaded(ArrayList<Intent> intents) {
        if (intents == null) {
            return;
        }
        final int size = intents.size();
        if (size < 1) {
            return;
        }
        final int childCount = getChildCount();
        // Filling starts at the last tapped cell and wraps around. Example: 6 empty cells,
        // clickedIndex 4 and 3 intents: cells 4 and 5 take intents 0 and 1, the first pass returns
        // 2, and the second pass gives intent 2 to cell 0.
        final int start = clickedIndex;

        int i = fillIntents(intents, start, childCount, 0, size);
        if (i < size) {
            // Fill the views from beginning, if there are more intents left.
            fillIntents(intents, 0, start, i, size);
        }
        invalidate();
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> items, int load_type) {
        // Only load types 1 and 6 start the cleanup, and that work is posted to the UI thread
        // instead of running inside the callback.
        if (items != null
                && (load_type == 1 || load_type == 6)) {
            post(new ClearRemovedAppsRunnable(this, items));
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<SortableItemInfo> items,
            int load_type) {
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is painted before super.draw so the cells appear on top of it; save and
        // restore keep the translation away from the children.
        if (background != null) {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
            canvas.restore();
        }
        super.draw(canvas);
    }

    @Override
    public void enterEditMode() {
        if (editMode != 1) {
            this.editMode = 1;
            setEditMode(true);
        }
    }

    @Override
    public void exitEidtMode() {
        if (editMode != 0) {
            this.editMode = 0;
            setEditMode(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppsDataManager.getInstance(getContext()).removeListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // Fits the largest 32:40 area (width/height 0.8) and centres it along the longer axis;
        // ratios from 0.79 to 0.81 keep the full size. Example: 400x600 gives 0.667, so height
        // becomes 400/0.8 = 500 and offsetY = (600-500)/2 = 50. For 600x400, width becomes 320 and
        // offsetX becomes 140.
        width = right - left;
        height = bottom - top;
        // With a height of 0 the ratio is infinite or NaN: infinity takes the second branch and
        // sets width to 0, while NaN fails both tests and keeps the full size.
        float widthFactor = (float) width / height;
        offsetX = 0;
        offsetY = 0;
        if (widthFactor < 0.79F) {
            height = (int) (width / ((float) 32 / 40));
            offsetY = (bottom - top - height) / 2;
        } else if (widthFactor > 0.81F) {
            width = (int) (height * ((float) 32 / 40));
            offsetX = (right - left - width) / 2;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            Object tag = v.getTag();
            // Only children tagged with a WidgetItem are positioned here; any other child is not
            // laid out at all.
            if (tag instanceof WidgetItem) {
                WidgetItem item = (WidgetItem) tag;
                // Each cell measures item.size dp plus its right padding across, and item.size dp
                // plus its bottom padding down.
                int localWidth = IconUtils.dip2px(getContext(),
                        item.size)
                        + v.getPaddingRight();
                // A cell sits at its item's proportion of the fitted area plus the offset, and is
                // pulled back if it would pass the right or bottom edge. Example: width 320,
                // offsetX 140, proportionX 0.9 and a 60px cell give x = 428; since 488 > 460, x
                // becomes 400.
                int localX = (int) (item.proportionX * width) + offsetX;
                if (localX + localWidth > width + offsetX) {
                    localX = offsetX + width - localWidth;
                }
                int localY = (int) (item.proportionY * height) + offsetY;
                int localHeight = IconUtils.dip2px(getContext(),
                        item.size)
                        + v.getPaddingBottom();
                if (localY + localHeight > height + offsetY) {
                    localY = offsetY + height - localHeight;
                }
                v.layout(localX, localY, localX + localWidth, localY
                        + localHeight);
            }
        }
    }

    @Override
    public void onWidgetAdd(PendingAppWidgetItemInfo info, Intent data) {
        LightLog.trace();
        // Builds new cells for the template in the freehome_template extra, saves the new items,
        // and loads the background only when isBackgroundAvailable finds it; a null intent or a
        // missing template only logs an error.
        if (data != null) {
            FreeHomeTemplate template = (FreeHomeTemplate) data
                    .getParcelableExtra("freehome_template");
            if (template == null) {
                LightLog.e("FreeHomeWidget",
                        "onWidgetAdd: template get from intent shouldn't be null!");
            } else {
                FreeHomeDataHelper helper = FreeHomeDataHelper
                        .getInstance(getContext());
                // Items are loaded for this widget's id, and every cell starts with the add image
                // whatever the loaded items hold.
                ArrayList<WidgetItem> items = helper.loadTemplateItems(
                        template, info.id);
                WidgetCellClickListener l = new WidgetCellClickListener(
                        this);
                for (WidgetItem item : items) {
                    FreeHomeWidgetImageView image = new FreeHomeWidgetImageView(
                            getContext());
                    image.setImageResource(R.drawable.app_add);
                    image.setTag(item);
                    image.setOnClickListener(l);
                    addView(image);
                }
                helper.saveItems(getContext(), items);

                if (template.isBackgroundAvailable(getContext())) {
                    background = FreeHomeTemplate.loadBackground(getContext(),
                            template.background);
                }

                AppsDataManager.getInstance(getContext()).addListener(this);
                setOnClickListener(l);
                invalidate();
            }
        } else {
            LightLog.e("FreeHomeWidget",
                    "onWidgetAdd: intent shouldn't be null!");
        }
    }

    @Override
    public void onWidgetBind(PendingAppWidgetItemInfo info) {
        LightLog.trace();
        // Starts LoadWidgetItemsTask with this widget's id to fetch its stored items.
        new LoadWidgetItemsTask(this).execute(info.id);
    }

    @Override
    public void onWidgetUpdate(Intent data) {
    }

    @Override
    public void onWidgetRemove(PendingAppWidgetItemInfo info, boolean keepItems) {
        AppsDataManager.getInstance(getContext()).removeListener(this);
        // The app-list listener is removed in either case; the stored items are deleted only when
        // keepItems is false.
        if (!keepItems) {
            FreeHomeDataHelper helper = FreeHomeDataHelper
                    .getInstance(getContext());
            helper.deleteWidgetItems(getContext(), info.id);
        }
    }

    @Override
    public void onWidgetDestory() {
        AppsDataManager.getInstance(getContext()).removeListener(this);
    }

}
