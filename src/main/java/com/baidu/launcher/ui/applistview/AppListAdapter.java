/*
 * Supplies the rows of a four-column app list and leaves all grouping to an AppSectionManager.
 * Callers feed items through updateSortKey or addFolder, which derive a lowercase sort key into
 * uri and hand the item to the manager. getCount makes the manager rebuild its row layout, and
 * getView reads each row from that layout, so getCount has to run before getView for counts and
 * rows to agree. Rows of type 0 hold folders, rows of type 1 hold apps, and a section's first row
 * shows its title. updatePinnedHeader keeps a floating header in step with scrolling and stores
 * the offset that getHeaderOffset returns.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.tordarex.lite.utils.PinyinToken;
import com.tordarex.lite.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the application list.
 * 
 */
public class AppListAdapter extends BaseAdapter {
    /**
     * Read directly by AppSectionManager for preferences, resources and the data manager, so it
     * must be set for the adapter's whole life.
     */
    Context context;
    /**
     * Receives the hidden-item count from countVisibleItems; it must be set before that method
     * runs while the list state is 1 or 4.
     */
    ItemActionListener countListener;
    private LayoutInflater inflater;
    private AppSectionManager sectionManager;

    /**
     * One listener instance is shared by every icon view, which carries its item in its tag.
     */
    private ItemClickListener clickListener = new ItemClickListener(this);
    private ItemLongClickListener longClickListener = new ItemLongClickListener(
            this);

    /**
     * Scratch slots for the four icons of the row being bound; getView refills them on each call,
     * so they only describe the last row bound.
     */
    private ActionTextView[] iconViews = new ActionTextView[4];
    /**
     * Date of the last time-mode rebuild: the manager's rebuild sets it to now and uses it as the
     * current time for section keys, and refreshData compares it with the clock.
     */
    Time today;

    /**
     * Maps each item to its visible flag as it was before the first change, so restoreHideStates
     * can undo a whole editing session.
     */
    private Map<SortableItemInfo, Boolean> savedHideStates = new HashMap<SortableItemInfo, Boolean>();

    /**
     * Zero, or negative by the number of pixels the next section title overlaps the pinned header.
     */
    private int headerOffset = 0;
    /**
     * Stays 0 until createHeaderView runs; with 0, updatePinnedHeader treats every first row as
     * not covered.
     */
    private int headerHeight = 0;

    /**
     * The manager gets the constructor's context for its labels; later it reads this adapter's
     * context field instead.
     */
    public AppListAdapter(Context context) {
        sectionManager = new AppSectionManager(this, context);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        today = new Time();
    }

    /**
     * Returns the row where a section with this key starts, ignoring case, or -1 when no such
     * section exists.
     */
    public int getSectionPosition(String letter) {
        return sectionManager.findPosition(letter);
    }

    /**
     * Measures the header with unspecified specs and lays it out at that size, so its height is
     * known before any list layout and can be stored for the overlap checks.
     */
    public View createHeaderView() {
        View headerView = inflater.inflate(R.layout.list_section_title, null,
                false);
        headerView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        headerHeight = headerView.getMeasuredHeight();

        ImageTextView headerText = (ImageTextView) headerView
                .findViewById(R.id.header_text);
        headerText.setBitmapId(R.drawable.ic_indexlistview_folder);
        int left = context.getResources().getDimensionPixelSize(
                R.dimen.apps_list_indexview_title_padding_left);
        int iconSize = context.getResources().getDimensionPixelSize(
                R.dimen.apps_list_indexview_folder_size);
        int cellHeight = context.getResources().getDimensionPixelSize(
                R.dimen.apps_list_indexview_indicator_folder_size);
        // Centers the icon vertically in the cell: with a cell height of 48 and an icon size of
        // 32, the rect spans from 8 to 40.
        headerText.setDstRect(new Rect(
                left,
                (cellHeight - iconSize) / 2,
                left + iconSize,
                (cellHeight + iconSize) / 2));

        return headerView;
    }

    public String getSectionTitle(int position) {
        return sectionManager.getTitleAt(position);
    }

   /**
    * Sets the pinned header to the title of the section holding the given row, then adjusts the
    * inline titles of the visible rows and the header offset.
    */
   public void updatePinnedHeader(int position, HeaderListView listView,
            View headerView) {
        String sectionString = sectionManager.getTitleAt(position);
        ImageTextView headerTextView = (ImageTextView) headerView
                .findViewById(R.id.header_text);
        // "$" is the key for apps without a component and is shown as the localized recommended
        // label; "@" is the title kept for row 0, the folder row, and gets the folder icon.
        if ("$".equals(sectionString)) {
            sectionString = context.getResources().getString(R.string.sort_time_recommend);
            headerTextView.setBitmapId(0);
        } else if ("@".equals(sectionString)) {
            headerTextView.setBitmapId(R.drawable.ic_indexlistview_folder);
        } else {
            headerTextView.setBitmapId(0);
        }
        headerTextView.setText(sectionString);

        // Walks the visible children by index, so i is a position on screen and not in the
        // adapter.
        for (int i = 0; i < listView.getLastVisiblePosition()
                - listView.getFirstVisiblePosition(); i++) {
            View child = listView.getChildAt(i);
            if (child != null) {
                View title = child.findViewById(R.id.header_text);
                if (title != null) {
                    // The top row hides its own title while the pinned header covers it: with
                    // headerHeight 40, a top of -10 hides it, while -40 or 5 shows it.
                    if (i == 0 && title.getVisibility() != View.GONE) {
                        // 显示时间区域标题
                        int c = child.getTop();
                        if (c > 0 || c <= -headerHeight) {
                            title.setVisibility(View.VISIBLE);
                        } else {
                            title.setVisibility(View.INVISIBLE);
                        }
                    } else if (i == 1 && title.getVisibility() != View.GONE) {
                        // 显示时间区域标题
                        title.setVisibility(View.VISIBLE);
                        // When the second row's title moves into the header area, the header is
                        // pushed up by the overlap: a top of 25 with headerHeight 40 gives an
                        // offset of -15.
                        int bottom = child.getTop();
                        if (bottom < headerHeight) {
                            headerOffset = bottom - headerHeight;
                        } else {
                            headerOffset = 0;
                        }
                    } else if (i == 1) {
                        headerOffset = 0;
                    } else {
                        // Lower rows show again any title that was hidden while they were the top
                        // row.
                        if (title.getVisibility() == View.INVISIBLE) {
                            title.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The manager marks itself dirty here, so the notify leads to a full regroup on the next
     * getCount.
     */
    public void reloadSectionLabels(Context context) {
        sectionManager.reloadLabels(context);
        notifyDataSetChanged();
    }

    /**
     * The folder is keyed and added first, then its apps join the flat item list when they are not
     * there already.
     */
    public void addFolder(AppFolderInfo folderInfo) {
        updateSortKey(folderInfo);
        sectionManager.addFolderItems(folderInfo);
    }

    public void removeItem(SortableItemInfo info) {
        sectionManager.removeItem(info);
    }

    public void setCountListener(ItemActionListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Each element must be a SortableItemInfo, or the cast throws.
     */
    public void removeItems(ArrayList<?> items) {
        if (null == items)
            return;
        for (Object item : items) {
            sectionManager.removeItem((SortableItemInfo) item);
        }
    }

    /**
     * Only marks the manager dirty when the mode changes; the caller must notify the list to see
     * the result.
     */
    public void setFilter(boolean showAll) {
        sectionManager.setFilter(showAll);
    }

    public int getHeaderOffset() {
        return headerOffset;
    }

    /**
     * Builds the sort key from the title's tokens: tokens of type 2 add their target text, the
     * others their source text, and the lowercased result goes into uri. The item is then added to
     * the manager, which replaces older entries for the same app.
     */
    public void updateSortKey(SortableItemInfo item) {
        String title = null;
        if (item.title != null) {
            title = item.title.toString();
        }
        
        if (item instanceof AppFolderInfo) {
            // An unnamed folder is keyed by the default folder name so it still sorts among named
            // folders.
            if (title == null || title.equalsIgnoreCase("")) {
                title = context.getResources().getString(R.string.folder_name);
            }
        }

        StringBuilder sb;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            List<PinyinToken> pinyinTokens = StringUtils.getInstance().tokenize(
                    title, false);

            sb = new StringBuilder();
            // A null or empty token list leaves uri empty, and the manager then files the item
            // under "#".
            if (pinyinTokens != null && pinyinTokens.size() > 0) {
                for (PinyinToken token : pinyinTokens) {
                    if (2 == token.type) {
                        sb.append(token.target);
                    } else {
                        sb.append(token.source);
                    }
                }
            }

            item.uri = sb.toString().toLowerCase();
        } else {
            List<PinyinToken> pinyinTokens = StringUtils.getInstance().tokenize(
                    title, false);

            sb = new StringBuilder();
            if (pinyinTokens != null && pinyinTokens.size() > 0) {
                for (PinyinToken token : pinyinTokens) {
                    if (2 == token.type) {
                        sb.append(token.target);
                    } else {
                        sb.append(token.source);
                    }
                }
            }

            item.uri = sb.toString().toLowerCase();
        }
        
        sectionManager.addItem(item);
    }

    /**
     * Unchecked cast: each element must be a SortableItemInfo, or the loop throws.
     */
    public void updateSortKeys(ArrayList<?> items) {
        for (SortableItemInfo item : (ArrayList<SortableItemInfo>) items) {
            updateSortKey(item);
        }
    }

    /**
     * A forced refresh always regroups. In time mode, a change of calendar day also regroups: if
     * today is day 100 and now is day 101, the buckets are rebuilt. The list is notified in every
     * case.
     */
    public void refreshData(boolean forceRebuild) {
        if (forceRebuild) {
            sectionManager.markDirty();
        } else if (AppSettings.sortListMode == 0) {
            // Only re-build if in time mode and date has changed
            Time now = new Time();
            now.setToNow();
            
            if (today.year != now.year || today.yearDay != now.yearDay) {
                sectionManager.markDirty();
            }
        }
        
        notifyDataSetChanged();
    }

    public void removeSystemItems() {
        sectionManager.removeSystemItems();
    }

    /**
     * Keeps only the first saved value per item, so later toggles in the same session cannot
     * overwrite the original state.
     */
    public void saveHideState(SortableItemInfo info) {
        if (!savedHideStates.containsKey(info)) {
            savedHideStates.put(info, info.visible);
        }
    }

    /**
     * Clears all items.
     */
    public void clearAll() {
        sectionManager.clear();
    }

    public void deleteAll() {
        sectionManager.deleteAll();
        savedHideStates.clear();
    }

    /**
     * Writes each saved flag back, then forgets them so the next session starts empty.
     */
    public void restoreHideStates() {
        for (SortableItemInfo info : savedHideStates.keySet()) {
            info.visible = savedHideStates.get(info);
        }
        savedHideStates.clear();
    }

    /**
     * Counts the items that are not visible: a hidden folder adds its own count, and a hidden app
     * adds 1. For example, a hidden folder of 3 apps plus 2 hidden apps reports 5. It runs only in
     * list states 1 and 4.
     */
    public void countVisibleItems() {
        if (AppSettings.appListState != 1 && AppSettings.appListState != 4) {
            return;
        }

        int count = 0;
        for (SortableItemInfo info : sectionManager.getItems()) {
            if (info.visible) {
                continue;
            }

            if (info instanceof AppFolderInfo) {
                count += ((AppFolderInfo) info).getCount();
            } else if (info instanceof AppInfo) {
                count++;
            }
        }
        countListener.onItemPositionChanged(count);
    }
 
    /**
     * Each call regroups the manager's items if they are dirty and recomputes the row layout that
     * getView reads.
     */
    @Override
    public int getCount() {
        return sectionManager.rebuild();
    }

    /**
     * Rows are built from the manager in getView, so there is no single item per position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionManager.getItemType(position);
    }

    /**
     * Matches the two values getItemType returns: 0 for folder rows and 1 for app rows.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no view can be recycled; the two view types keep folder and app
        // layouts from being mixed up.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = this.inflater.inflate(R.layout.list_section_folder,
                        parent, false);
                convertView.setFocusable(false);
                convertView.setEnabled(false);
            } else {
                convertView = this.inflater.inflate(R.layout.list_section_icon,
                        parent, false);
                convertView.setFocusable(false);
                convertView.setEnabled(false);
            }
        }

        convertView.setVisibility(View.VISIBLE);

        AppSection section = sectionManager.getRowItems(position);
        // Only a section's first row has a title. Folder row 0 has the title "", so its header
        // view stays visible.
        if (section.title == null) {
            convertView.findViewById(R.id.header_text).setVisibility(View.GONE);
        } else {
            View title = convertView
                    .findViewById(R.id.header_text);
            title.setVisibility(View.VISIBLE);
            if (title instanceof TextView) {
                if (section.title.equals("$")) {
                    ((TextView) convertView.findViewById(R.id.header_text))
                            .setText(R.string.sort_time_recommend);
                } else {
                    ((TextView) convertView.findViewById(R.id.header_text))
                            .setText(section.title);
                }
            }
        }

        iconViews[0] = (ActionTextView) convertView.findViewById(R.id.icon1);
        iconViews[1] = (ActionTextView) convertView.findViewById(R.id.icon2);
        iconViews[2] = (ActionTextView) convertView.findViewById(R.id.icon3);
        iconViews[3] = (ActionTextView) convertView.findViewById(R.id.icon4);

        // The tag holds the row position as a string.
        convertView.setTag(String.valueOf(position));

        // update views
        DropTargetManager dragManager = DropTargetManager.getInstance();
        // Every slot is reset first because the view may be recycled: it is hidden, untagged, and
        // either detached from its folder or unregistered as a drop target. Slots past the row's
        // item count stay hidden.
        for (int i = 0; i < 4; i++) {
            iconViews[i].setVisibility(View.INVISIBLE);
            iconViews[i].setTag(null);
            
            if (iconViews[i] instanceof FolderIcon) {
                ((FolderIcon) iconViews[i]).setup(null);
            } else {
                dragManager.unregister(iconViews[i]);
            }
            
            if (i >= section.items.size())
                continue;
            
            SortableItemInfo item = section.items.get(i);
            if (item instanceof AppInfo) {
                AppInfo appInfo = (AppInfo) item;

                // An app without an icon leaves its slot hidden.
                if (appInfo.icon != null) {
                    iconViews[i].setVisibility(View.VISIBLE);

                    AlphaDrawable cachedIcon = new AlphaDrawable(appInfo.icon, AppSettings.scaleIcon);
                    iconViews[i].setCompoundDrawablesWithIntrinsicBounds(null, cachedIcon, null, null);
                    iconViews[i].setText(section.items.get(i).title);
                    iconViews[i].setOnClickListener(clickListener);
                    iconViews[i].setOnLongClickListener(longClickListener);
                    iconViews[i].setTag(item);

                    // The view becomes a drop target only for items the drag manager is tracking.
                    if (dragManager.track(item)) {
                        dragManager.register(iconViews[i]);
                    }

                    // Hidden apps are drawn with the icon and text at alpha 76 of 255, and the
                    // view is flagged as hidden.
                    if (!((AppInfo) item).visible) {
                        cachedIcon.setAlphaValue(76);
                        iconViews[i].setTextColor(Color.argb(76, 255, 255, 255));
                        iconViews[i].setHide(true);
                    } else {
                        cachedIcon.setAlphaValue(255);
                        iconViews[i].setTextColor(Color.argb(255, 255, 255, 255));
                        iconViews[i].setHide(false);
                    }
                }
            } else if (item instanceof AppFolderInfo) {
                // A folder is shown only when the slot's view is a FolderIcon, which comes from
                // the folder-row layout.
                if (iconViews[i] instanceof FolderIcon) {
                    AppFolderInfo folderInfo = (AppFolderInfo) item;

                    String title = folderInfo.getDisplayTitle(context);
                    
                    if (item instanceof AppFolderInfo) {
                        if (title == null || title.equalsIgnoreCase("")) {
                            title = context.getResources().getString(R.string.folder_name);
                        }
                    }
                    
                    ((FolderIcon) iconViews[i]).setup((FolderModel) folderInfo);
                    iconViews[i].setVisibility(View.VISIBLE);
                    iconViews[i].setText(title);
                    iconViews[i].setOnClickListener(clickListener);
                    iconViews[i].setOnLongClickListener(longClickListener);
                    iconViews[i].setTag(item);

                    // Expects setup to have set an AlphaDrawable as the top compound drawable; any
                    // other drawable makes the cast throw.
                    if (!((AppFolderInfo) item).visible) {
                        ((AlphaDrawable) iconViews[i].getCompoundDrawables()[1]).setAlphaValue(76);
                        iconViews[i].setTextColor(Color.argb(76, 255, 255, 255));
                        iconViews[i].setHide(true);
                    } else {
                        ((AlphaDrawable) iconViews[i].getCompoundDrawables()[1]).setAlphaValue(255);
                        iconViews[i].setTextColor(Color.argb(255, 255, 255, 255));
                        iconViews[i].setHide(false);
                    }
                }
            }
        }
        return convertView;
    }

}
