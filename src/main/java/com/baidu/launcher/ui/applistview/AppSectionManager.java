/*
 * Holds the flat item list and turns it into rows of four: folders fill the first rows, then app
 * sections follow, each keyed by a time bucket or by the first letter of the sort key. Adds,
 * removals, filter and label changes only set a dirty flag. rebuild, reached through the adapter's
 * getCount, regroups the items when they are dirty and always recomputes row counts and the row at
 * which each section title starts. getRowItems, getTitleAt and findPosition read that layout, so
 * they reflect the last rebuild.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.format.Time;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class AppSectionManager {
    final AppListAdapter adapter;

    /**
     * The master list that every regroup starts from; the grouping maps are derived from it.
     */
    private ArrayList<SortableItemInfo> items;
    /**
     * Section key to its apps. Only apps whose container is -1000 are placed here.
     */
    private Map<String, List<SortableItemInfo>> sectionItems;
    /**
     * Section keys in display order, refilled on each rebuild; getRowItems walks them in this
     * order.
     */
    private ArrayList<String> sectionKeys;
    private List<AppFolderInfo> folders;
    /**
     * Row counts from the last rebuild; folder rows always come before section rows.
     */
    private int folderRows;
    private int sectionRows;
    private boolean dirty;
    /**
     * When true, every item that is not preset is shown whatever its visible flag; when false,
     * only visible items are shown. Folders are shown in both modes.
     */
    private boolean filterMode;

    /**
     * Row index to the key of the section that starts there; row 0 holds "@".
     */
    private Map<Integer, String> positionTitles;
    /**
     * The same row indexes kept sorted, so the lookups can scan them in order.
     */
    private TreeSet<Integer> positions;

    /**
     * Time-bucket labels; they are null outside time mode.
     */
    private String todayLabel;
    private String weekLabel;
    private String monthLabel;
    private String earlierLabel;

    public AppSectionManager(AppListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.items = new ArrayList<SortableItemInfo>();
        this.sectionItems = new HashMap<String, List<SortableItemInfo>>();
        this.sectionKeys = new ArrayList<String>();
        this.folders = new ArrayList<AppFolderInfo>();
        this.folderRows = 0;
        this.sectionRows = 0;
        this.dirty = false;
        this.filterMode = false;

        positionTitles = new HashMap<Integer, String>();
        positions = new TreeSet<Integer>();

        loadLabels(context);
    }

    /**
     * Computes the section key for the given item type.
     * 
     * @param item
     *            Item to place.
     * @param now
     *            Current time, used for time-based computation.
     * @param tmp
     *            A temporary instance of Time, used for time-based computation.
     * @return Title String, or null if it cannot be computed.
     */
    private String computeSectionKey(SortableItemInfo item, Time now, Time tmp) {
        final SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(adapter.context);
        // The mode comes from shared preferences, with 2 as the default, not from AppSettings.
        int sectionMode = prefs.getInt("SORT_LIST", 2);
        // In time mode, only apps get a bucket; any other item falls through to "#".
        if (sectionMode == 0) {
            if (item instanceof AppInfo) {
                AppInfo data = (AppInfo) item;
                if (data.componentName == null) {
                    return "$";
                }
                try {
                    int dayDifference = Integer.MAX_VALUE;

                    // A given Time is replaced by a fresh one; without one, set() fails and null is returned.
                    if (null != tmp) {
                        tmp = new Time();
                    }
                    tmp.set(data.installTime);
                    // Different years keep the difference at MAX_VALUE, which means "earlier".
                    // With now at day 100, an install on day 95 gives 5, so "week"; one on day 60
                    // gives 40, so "earlier". A negative difference counts as today.
                    if (now.year == tmp.year) {
                        dayDifference = now.yearDay - tmp.yearDay;
                    }

                    if (dayDifference < 1) {
                        return todayLabel;
                    } else if (dayDifference < 7) {
                        return weekLabel;
                    } else if (dayDifference < 30) {
                        return monthLabel;
                    } else {
                        return earlierLabel;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        } else {
            if (item instanceof AppInfo && ((AppInfo) item).componentName == null) {
                return "$";
            } else {
                // The first letter of the key picks the section, and anything outside A to Z, such
                // as '3', becomes '#'. An empty key also goes to "#".
                if (item.uri.length() > 0) {
                    char firstLetter = item.uri.toUpperCase().charAt(0);
                    if (firstLetter < 'A' || firstLetter > 'Z') {
                        firstLetter = '#';
                    }

                    return String.valueOf(firstLetter);
                }
            }
        }

        return "#";
    }

    /**
     * Adds an application item to the section.
     * 
     * @param key
     *            Key of the section where item is placed.
     * @param item
     *            Application data item.
     */
    private synchronized void addToSection(String key, SortableItemInfo item) {
        // A null key means the time bucket could not be computed, so the item is left out.
        if (key == null)
            return;
        AppItemComparator appItemComparator = new AppItemComparator(adapter);

        // The folder list is sorted on every add: preset folders first, then by key ignoring case,
        // with null keys last.
        if (item instanceof AppFolderInfo) {
            folders.add((AppFolderInfo) item);
            Collections.sort(folders, appItemComparator);
        } else if (item instanceof AppInfo) {
            if (item.container == -1000) {
                List<SortableItemInfo> listItems = sectionItems.get(key);
                if (listItems == null) {
                    listItems = new ArrayList<SortableItemInfo>();
                    sectionItems.put(key, listItems);
                }
                listItems.add(item);
                // In time mode a section keeps its insertion order, which rebuild has already set
                // with the package comparator.
                if (AppSettings.sortListMode != 0) {
                    Collections.sort(listItems, appItemComparator);
                }
            }
        }
    }

    /**
     * Called when items are updated.
     */
    public int rebuild() {
        // The layout is always recomputed, while the grouping maps are refilled only when dirty.
        folderRows = 0;
        sectionRows = 0;
        positionTitles.clear();
        positions.clear();
        sectionKeys.clear();

        if (dirty) {
            sectionItems.clear();
            folders.clear();

            Time today = null;
            // In time mode, items are sorted first and missing labels are loaded. The adapter's
            // date is set to now and used as the current time, and a fresh Time is passed as the
            // scratch value; outside this mode the scratch value stays null.
            if (AppSettings.sortListMode == 0) {
                Collections.sort(items,
                        AppsDataManager.getPackageComparator(adapter.context.getPackageManager()));
                if (todayLabel == null) {
                    loadLabels(adapter.context);
                }
                today = new Time();
                adapter.today.setToNow();
            }

            // Add the folders and the items that pass the filter.
            for (SortableItemInfo item : items) {
                if (item instanceof AppFolderInfo || (filterMode && !item.isPreset)
                        || (!filterMode && item.visible)) {
                    addToSection(computeSectionKey(item, adapter.today, today), item);
                }
            }

            dirty = false;
        }

        // Rounds up, so 9 folders take 3 rows.
        folderRows = (int) Math.ceil((float) folders.size() / (float) 4);

        // Compute section row counts.
        positionTitles.put(0, "@");
        // Letter mode sorts the keys with "$" first and the rest ignoring case. Time mode uses the
        // fixed order $, today, week, month, earlier.
        if (AppSettings.sortListMode != 0) {
            sectionKeys.addAll(sectionItems.keySet());
            Collections.sort(sectionKeys, new SectionTitleComparator(adapter));
        } else {
            Set<String> keys = sectionItems.keySet();
            if (keys.contains("$"))
                sectionKeys.add("$");
            if (keys.contains(todayLabel))
                sectionKeys.add(todayLabel);
            if (keys.contains(weekLabel))
                sectionKeys.add(weekLabel);
            if (keys.contains(monthLabel))
                sectionKeys.add(monthLabel);
            if (keys.contains(earlierLabel))
                sectionKeys.add(earlierLabel);
        }

        for (String key : sectionKeys) {
            List<SortableItemInfo> listItems = sectionItems.get(key);
            if (listItems != null) {
                // Stores position info.
                positionTitles.put(sectionRows + folderRows, key);

                sectionRows += Math.ceil((float) listItems.size() / (float) 4);
            }
        }
        positions.addAll(positionTitles.keySet());

        return folderRows + sectionRows;
    }

    public int getItemType(int position) {
        if (position < folderRows) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Scans the rows in ascending order and returns the first one whose key matches ignoring case;
     * "@" finds row 0.
     */
    public int findPosition(String key) {
        for (final Integer item : this.positions) {
            if (positionTitles.get(item).equalsIgnoreCase(key)) {
                return item.intValue();
            }
        }

        return -1;
    }

    /**
     * The mode check here reads AppSettings, so the labels follow that setting and not the
     * preference used for keys.
     */
    public void loadLabels(Context context) {
        final Resources res = context.getResources();
        if (AppSettings.sortListMode == 0) {
            this.todayLabel = res.getString(R.string.sort_time_today);
            this.weekLabel = res.getString(R.string.sort_time_week);
            this.monthLabel = res.getString(R.string.sort_time_month);
            this.earlierLabel = res.getString(R.string.sort_time_earlier);
        } else {
            this.todayLabel = null;
            this.weekLabel = null;
            this.monthLabel = null;
            this.earlierLabel = null;
        }
    }

    /**
     * Only the folder's apps are added here, each once; the folder itself reaches the list through
     * addItem.
     */
    public void addFolderItems(AppFolderInfo folder) {
        for (AppInfo baseInfo : folder.getItems()) {
            if (!items.contains(baseInfo))
                items.add(baseInfo);
        }
    }

    /**
     * For an app, any existing entry whose iconPath equals the new app's package name is replaced.
     * The new item takes over its sort index, container and preset id, gets display mode 3, and is
     * written through the data manager. An existing entry with the same iconPath as the new app is
     * dropped. The app is then appended, and any other item is added only if it is absent.
     */
    public synchronized void addItem(SortableItemInfo item) {
        if (item instanceof AppInfo) {
            AppsDataManager dataManager = AppsDataManager
                    .getInstance(adapter.context);
            for (Iterator<SortableItemInfo> i = items.iterator(); i.hasNext();) {
                SortableItemInfo _item = i.next();
                if (_item instanceof AppInfo && ((AppInfo) item).componentName != null
                        && _item.iconPath != null
                        && _item.iconPath.equals(((AppInfo) item).componentName.getPackageName())) {
                    i.remove();

                    item.sortIndex = _item.sortIndex;
                    item.displayMode = 3;
                    item.container = _item.container;
                    item.presetId = _item.presetId;

                    // update item
                    dataManager.removeItem(_item);
                    dataManager.moveItem(item, item.container, item.sortIndex);

                    // Outside container -1000, the container is matched against folder ids, and
                    // the old entry is swapped inside that folder.
                    if (item.container != -1000L) {
                        for (AppFolderInfo baseInfo : folders) {
                            if (baseInfo.id == item.container) {
                                baseInfo.removeItem(_item);
                                baseInfo.addItem(item);
                                break;
                            }
                        }
                    }
                } else if (_item instanceof AppInfo && ((AppInfo) item).iconPath != null
                        && _item.iconPath != null
                        && _item.iconPath.equals(((AppInfo) item).iconPath)) {
                    i.remove();
                }
            }

            items.add(item);
        } else if (!items.contains(item)) {
            items.add(item);
        }
        this.dirty = true;
    }

    /**
     * The flag is set only on a real change, which avoids needless regrouping.
     */
    public void setFilter(boolean showAll) {
        if (this.filterMode != showAll) {
            this.filterMode = showAll;
            this.dirty = true;
        }
    }

    /**
     * A folder row takes folders by index: row 1 holds folders 4 to 7. Otherwise the row is
     * reduced by the folder rows and by each section's row count in turn. With 1 folder row and a
     * first section of 5 apps, row 3 becomes row 0 of the second section and carries its title. A
     * row past the end comes back empty with a null title.
     */
    public AppSection getRowItems(int position) {
        List<SortableItemInfo> listItems;

        AppSection row = new AppSection(adapter);
        if (position < folderRows) {
            for (int i = 0; i < 4; i++) {
                if (position == 0)
                    row.title = "";
                int positionInList = position * 4 + i;
                if (positionInList < folders.size()) {
                    row.items.add(folders.get(positionInList));
                }
            }
        } else {
            position -= folderRows;
            // In sorted key order, scan for item corresponding to position.
            for (String key : sectionKeys) {
                listItems = sectionItems.get(key);
                if (listItems == null)
                    continue;
                final int rows = (int) Math.ceil((float) listItems.size() /
                        (float) 4);
                if (position < rows) {
                    // This section contains current row.
                    for (int i = 0; i < 4; i++) {
                        int positionInList = position * 4 + i;
                        if (positionInList < listItems.size()) {
                            row.items.add(listItems.get(positionInList));
                        }
                    }

                    if (position == 0) {
                        row.title = key;
                    }

                    break;
                } else {
                    // Deduct rows from position.
                    position -= rows;
                }
            }
        }

        return row;
    }

    /**
     * Drops every preset item; they come back only when added again.
     */
    public synchronized void removeSystemItems() {
        for (Iterator<SortableItemInfo> i = items.iterator(); i.hasNext();) {
            SortableItemInfo item = i.next();
            if (item.isPreset) {
                i.remove();
            }
        }
        this.dirty = true;
    }

    public void reloadLabels(Context context) {
        this.loadLabels(context);
        this.dirty = true;
    }

    /**
     * Marks the layout dirty even when the item was not in the list.
     */
    public synchronized void removeItem(SortableItemInfo item) {
        if (items.contains(item)) {
            items.remove(item);
        }
        this.dirty = true;
    }

    /**
     * Returns the key of the last section that starts at or before the row. With sections at 0
     * "@", 2 "A" and 4 "B", row 3 gives "A", and any row after 4 gives "B". Empty titles do not
     * stop the scan.
     */
    public String getTitleAt(int position) {
        String title = "";
        for (Integer item : positions) {
            if (item > position) {
                if (!title.equalsIgnoreCase("")) {
                    return title;
                }
            }
            title = positionTitles.get(item);
        }

        return title;
    }

    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Empties the item list and the grouping maps, but leaves the dirty flag and the row counts as
     * they are.
     */
    public void clear() {
        this.items.clear();
        this.sectionItems.clear();
        this.folders.clear();
        this.positionTitles.clear();
        this.positions.clear();
    }

    /**
     * Returns the live list, which countVisibleItems walks directly.
     */
    public ArrayList<SortableItemInfo> getItems() {
        return items;
    }

    /**
     * Writes each item back through the data manager. For folders it also writes their apps and
     * resyncs their visible contents. The item list itself is not changed.
     */
    public void deleteAll() {
        for (SortableItemInfo item : items) {
            AppsDataManager.getInstance(adapter.context).updateItemInfo(item);
            if (item instanceof AppFolderInfo) {
                for (AppInfo appInfo : ((AppFolderInfo) item).getAllItems()) {
                    AppsDataManager.getInstance(adapter.context).updateItemInfo(appInfo);
                }
                ((AppFolderInfo) item).syncVisibleItems();
            }
        }
    }
}
