/*
 * Deletes one desktop screen's data, then moves every later screen down by one through the
 * executor. Rows on that screen with container -100 are deleted first. Then, for each folder
 * passed in items, all rows whose container is that folder's id are deleted.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

class ScreenDeleteTask implements Runnable {
    final DataExecutor executor;
    final int screen;
    /**
     * Raw list; each element is cast to ShortcutFolderInfo in run(), so any other element type
     * throws ClassCastException.
     */
    final ArrayList items;

    ScreenDeleteTask(DataExecutor executor, int screen, ArrayList items) {
        this.executor = executor;
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void run() {
        ContentResolver cr = executor.context.getContentResolver();
        cr.delete(FavoritesProvider.favoritesNoNotifyUri, "screen=" + screen + " and container=-100", null);
        for (Object o : items) {
            cr.delete(FavoritesProvider.favoritesNoNotifyUri, "container=" + ((ShortcutFolderInfo) o).getId(), null);
        }

        // Ascending order moves screen n into n-1 before n+1 moves into n. For example, with
        // screenCount 5 and screen 2, the shifts are 3→2, 4→3 and 5→4.
        for (int i = screen + 1; i < AppSettings.screenCount + 1; i++) {
            executor.shiftScreen(i, i - 1);
        }
    }
}
