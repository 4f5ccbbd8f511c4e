/*
 * A lazily created singleton over the favorites provider. Callers change a WorkspaceItemInfo's
 * fields and its matching row through it. Inserts run on the caller's thread and write the new id
 * back into the item. Position changes, updates and deletes are wrapped in task objects and queued
 * on a single-thread executor, so they reach the provider in the order they were requested. query
 * rebuilds items from rows, nesting folder contents, and sendItems delivers lists to ItemsCallback
 * listeners through a main-looper Handler.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the home screen's items in the favorites table. Inserts run at once so the caller gets the
 * row id; moves, updates and deletes run in order on one worker thread. Item changes are reported
 * to the listeners on the main thread.
 */
public class DataExecutor {

    private static DataExecutor sInstance;

    final Context context;
    /**
     * With one worker thread, queued writes never run in parallel, and a later move of an item
     * cannot overtake an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Listener callbacks are posted here, so ItemsCallback always runs on the main thread,
     * whatever thread produced the items.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ItemsCallback> listeners = new ArrayList<ItemsCallback>();

    private DataExecutor(Context context) {
        // Keeping the application context lets the singleton outlive the activity that first asked
        // for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized DataExecutor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataExecutor(context);
        }
        return sInstance;
    }

    public void addListener(ItemsCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The home screen has bound its items; nothing waits on it here. */
    public void onBindFinished() {
        LightLog.debug("DataExecutor", "bind finished");
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Lets the pending writes finish, then ends the worker; the next getInstance starts anew. */
    public void shutdown() {
        synchronized (DataExecutor.class) {
            // The singleton is cleared only if it is still this instance, so shutting down a stale
            // executor does not drop a newer one.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        executor.shutdown();
        try {
            // Waits at most five seconds; tasks still running after that keep going on their own.
            // If the wait is interrupted, the calling thread's interrupt flag is set again.
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Inserts the item at the given place; a folder's items are saved after it. */
    public void addItemToDatabase(WorkspaceItemInfo item, long container, int screen, int cellX,
            int cellY, boolean notify) {
        // The item's fields are set before fillValues so that the row gets the new position.
        item.container = container;
        item.screen = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        final ContentValues values = new ContentValues();
        item.fillValues(values, context);
        // Folders go through ItemInsertTask, run synchronously here, instead of the single insert
        // below, so this method itself does not set the folder's id.
        if (item instanceof ShortcutFolderInfo) {
            new ItemInsertTask(this, values, (ShortcutFolderInfo) item).run();
            return;
        }
        Uri uri = context.getContentResolver().insert(
                notify ? FavoritesProvider.favoritesUri : FavoritesProvider.favoritesNoNotifyUri, values);
        if (uri != null) {
            item.id = ContentUris.parseId(uri);
        }
    }

    /** Adds an item that has no row yet, else moves it. */
    public void addOrMoveItem(WorkspaceItemInfo item, long container, int screen, int cellX, int cellY) {
        // An id of -1 means the item has no row yet; it is then inserted without notifying.
        if (item.id == -1) {
            addItemToDatabase(item, container, screen, cellX, cellY, false);
        } else {
            moveItemInDatabase(item, container, screen, cellX, cellY);
        }
    }

    public void moveItemInDatabase(WorkspaceItemInfo item, long container, int screen, int cellX,
            int cellY) {
        // The item keeps its current spans, so a move never resizes it.
        saveItemPosition(item, container, screen, cellX, cellY, item.spanX, item.spanY);
    }

    public void saveItemPosition(WorkspaceItemInfo item, long container, int screen, int cellX,
            int cellY, int spanX, int spanY) {
        // The in-memory item changes at once, while the row is written later on the worker; until
        // then the table still holds the old position.
        item.container = container;
        item.screen = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        item.spanX = spanX;
        item.spanY = spanY;
        final ContentValues values = new ContentValues();
        values.put("container", container);
        values.put("screen", screen);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
        execute(new ItemUpdateTask(this, item, values));
    }

    /** Writes all of the item's columns again. */
    public void updateItemInfo(WorkspaceItemInfo item) {
        final ContentValues values = new ContentValues();
        item.fillValues(values, context);
        execute(new ItemUpdateTask3(this, values, item));
    }

    static void updateItem(DataExecutor owner, ContentValues values, WorkspaceItemInfo item) {
        owner.context.getContentResolver().update(
                FavoritesProvider.favoritesItemUri(item.id, false), values, null, null);
    }

    public void setItemStatus(ItemInfo item, int status) {
        item.status = status;
    }

    public void deleteItem(WorkspaceItemInfo item) {
        // The row URI is computed at call time from item.id, so the id must already be set when
        // the delete is queued.
        execute(new UriDeleteTask(this, FavoritesProvider.favoritesItemUri(item.id, false)));
    }

    /** Deletes the folder's items, and its own row when asked. */
    public void deleteFolder(ShortcutFolderInfo folder, boolean deleteFolderRow) {
        execute(new ContainerDeleteTask(this, deleteFolderRow, folder));
    }

    /** Writes the folder's row and its items again. */
    public void saveFolder(ShortcutFolderInfo folder) {
        execute(new ContainerRemoveTask(this, folder));
    }

    /** Moves a page's items to another page, shifting the pages between. */
    public void moveScreen(int from, int to) {
        execute(new MoveItemTask(this, from, to));
    }

    /** Renumbers the workspace items of one page. */
    void shiftScreen(int from, int to) {
        final ContentValues values = new ContentValues();
        // Only rows with container -100, the value addShortcut uses for page items, are
        // renumbered; items inside folders keep their screen value.
        values.put("screen", to);
        context.getContentResolver().update(FavoritesProvider.favoritesNoNotifyUri, values,
                "container=-100 and screen=?", new String[] {String.valueOf(from)});
    }

    /** Deletes a page's items, the items of its folders, and moves the later pages down. */
    public void deleteScreenItems(int screen, ArrayList folders, boolean async) {
        final Runnable task = new DeleteScreenTask(this, screen, folders);
        // With async false the delete runs on the calling thread, ahead of anything still queued
        // on the worker.
        if (async) {
            execute(task);
        } else {
            task.run();
        }
    }

    /** Adds a 1x1 shortcut made from an INSTALL/CREATE_SHORTCUT result. */
    public ShortcutInfo addShortcut(Intent data, int screen, int cellX, int cellY, boolean notify) {
        final ShortcutInfo info = new ShortcutInfo();
        final Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        info.title = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        info.intent = intent;
        info.launchIntent = intent;
        final Bitmap bitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        // A bitmap extra takes precedence over an icon resource; with neither, iconResource is
        // null and getIcon decides the icon.
        if (bitmap != null) {
            info.useBitmapIcon = true;
            info.setIcon(bitmap);
        } else {
            info.iconResource = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            info.getIcon(context);
        }
        // Shortcuts added this way always go on a page container, using the caller's notify
        // choice.
        addItemToDatabase(info, -100L, screen, cellX, cellY, notify);
        return info;
    }

    /** Loads the preset rows and sends them to the listeners, after the home's own items. */
    public void loadPresets() {
        execute(new PresetLoadTask(this));
    }

    /** The preset items now on the home screen. */
    ArrayList<WorkspaceItemInfo> loadCurrentItems() {
        return query("isPreset=1");
    }

    /** Reads the favorites rows the selection picks; a picked folder holds its picked items. */
    public ArrayList<WorkspaceItemInfo> query(String selection) {
        final ArrayList<WorkspaceItemInfo> items = new ArrayList<WorkspaceItemInfo>();
        final HashMap<Long, ShortcutFolderInfo> folders = new HashMap<Long, ShortcutFolderInfo>();
        // A null projection reads every column, which the getColumnIndexOrThrow calls below rely
        // on; the selection is passed as raw SQL with no arguments.
        final Cursor c = context.getContentResolver().query(FavoritesProvider.favoritesNoNotifyUri,
                null, selection, null, null);
        if (c == null) {
            return items;
        }
        try {
            while (c.moveToNext()) {
                final int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                final int widgetId = c.getInt(c.getColumnIndexOrThrow("appWidgetId"));
                WorkspaceItemInfo info;
                // A folder row reuses any folder object already created for that id, so a folder
                // and its items meet in one instance. Types 4 and 5 are built around the row's
                // widget id.
                if (itemType == 2) {
                    info = findOrCreateFolder(this, folders, c.getLong(c.getColumnIndexOrThrow("_id")));
                } else if (itemType == 4) {
                    info = new AppWidgetItemInfo(widgetId);
                } else if (itemType == 5) {
                    info = new PendingAppWidgetItemInfo(widgetId);
                } else {
                    info = new ShortcutInfo();
                }
                // These common columns are written after construction, so they overwrite whatever
                // the constructors set.
                info.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                info.itemType = itemType;
                info.title = c.getString(c.getColumnIndexOrThrow("title"));
                info.container = c.getLong(c.getColumnIndexOrThrow("container"));
                info.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
                info.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                info.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                info.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                info.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                info.isPreset = c.getInt(c.getColumnIndexOrThrow("isPreset")) == 1;
                info.presetId = c.getLong(c.getColumnIndexOrThrow("presetID"));
                info.clickCount = c.getLong(c.getColumnIndexOrThrow("clickCount"));
                final String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                if (uri != null) {
                    // A malformed intent string is logged, and the item is kept with no intent.
                    try {
                        info.intent = Intent.parseUri(uri, 0);
                    } catch (Exception e) {
                        LightLog.error("DataExecutor", "bad intent " + uri);
                    }
                }
                if (info instanceof ShortcutInfo) {
                    readIcon((ShortcutInfo) info, c);
                } else {
                    final byte[] blob = c.getBlob(c.getColumnIndexOrThrow("icon"));
                    if (blob != null) {
                        info.icon = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                    }
                }
                items.add(info);
            }
        } finally {
            c.close();
        }
        // A folder's items go into it rather than onto the page or the dock.
        for (int i = items.size() - 1; i >= 0; i--) {
            final ShortcutFolderInfo folder = folders.get(items.get(i).container);
            if (folder != null) {
                folder.addItem(items.remove(i));
            }
        }
        return items;
    }

    private void readIcon(ShortcutInfo info, Cursor c) {
        info.launchIntent = info.intent;
        final String pkg = c.getString(c.getColumnIndexOrThrow("iconPackage"));
        final String res = c.getString(c.getColumnIndexOrThrow("iconResource"));
        if (pkg != null && res != null) {
            info.iconResource = new Intent.ShortcutIconResource();
            info.iconResource.packageName = pkg;
            info.iconResource.resourceName = res;
        }
        // The stored blob is preferred; the resource is looked up only when there is no blob.
        final byte[] blob = c.getBlob(c.getColumnIndexOrThrow("icon"));
        if (blob != null) {
            info.useBitmapIcon = c.getInt(c.getColumnIndexOrThrow("iconType")) == 1;
            info.icon = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        } else if (info.iconResource != null) {
            // getIdentifier with a null type and package needs res to be a fully qualified name
            // such as package:type/entry. It returns 0 when nothing matches, and the icon is then
            // left to getIcon.
            final int id = context.getResources().getIdentifier(res, null, null);
            if (id != 0) {
                info.icon = BitmapFactory.decodeResource(context.getResources(), id);
            }
        }
        info.getIcon(context);
    }

    static void sendItems(final DataExecutor owner, final ArrayList<WorkspaceItemInfo> items,
            final int type) {
        // The list is handed over by reference, not copied, and the type is passed unchanged to
        // every listener.
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                // The live listener list is iterated when the post runs, so a listener added
                // before then also receives these items.
                for (ItemsCallback listener : owner.listeners) {
                    listener.onItemsChanged(items, type);
                }
            }
        });
    }

    /**
     * Folders are keyed by row id: the first request for an id creates the folder, and every later
     * request returns that same object.
     */
    static ShortcutFolderInfo findOrCreateFolder(DataExecutor owner,
            HashMap<Long, ShortcutFolderInfo> folders, long id) {
        ShortcutFolderInfo folder = folders.get(id);
        if (folder == null) {
            folder = new ShortcutFolderInfo();
            folders.put(id, folder);
        }
        return folder;
    }

    static void registerFolder(DataExecutor owner, ShortcutFolderInfo folder, long id) {
        folder.id = id;
    }

    /** Gives a preset item the icon and intent its preset row holds. */
    static void assignItem(DataExecutor owner, WorkspaceItemInfo info, long presetId) {
        // The selection is built by appending presetId to SQL. When several rows match, only the
        // first supplies the icon, intent and iconPath.
        final ArrayList<WorkspaceItemInfo> rows = owner.query("presetID=" + presetId);
        // With no matching row, the item keeps its current icon and intent.
        if (!rows.isEmpty()) {
            info.icon = rows.get(0).icon;
            info.intent = rows.get(0).intent;
            info.iconPath = rows.get(0).iconPath;
        }
    }
}
