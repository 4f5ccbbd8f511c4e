/*
 * Deletes one desktop screen's rows from the favorites table, then the rows inside each given
 * folder, and then renumbers every later screen down by one. The deletes use the no-notify URI,
 * and every element of items must be a ShortcutFolderInfo, or the cast in the loop throws.
 */
package com.baidu.launcher.data;

import android.content.ContentResolver;

import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.util.AppSettings;

import java.util.ArrayList;

/** Task for delete screen. */
class DeleteScreenTask implements Runnable {

    final int screen;
    final DataExecutor owner;
    @SuppressWarnings("unchecked")
    final ArrayList items;

    @SuppressWarnings("unchecked")
    DeleteScreenTask(DataExecutor owner, int screen, ArrayList items) {
        this.owner = owner;
        this.screen = screen;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ContentResolver resolver = owner.context.getContentResolver();

        // Delete the whole screen.
        resolver.delete(FavoritesProvider.favoritesNoNotifyUri,
                "screen=" + screen + " and container=-100", null);

        // Delete the contents of each folder.
        for (ShortcutFolderInfo folderInfo : (ArrayList<ShortcutFolderInfo>) items) {
            resolver.delete(FavoritesProvider.favoritesNoNotifyUri,
                    "container=" + folderInfo.getId(), null);
        }

        // Example: deleting screen 2 when AppSettings.screenCount is 5 shifts 3 to 2, 4 to 3 and 5
        // to 4.
        for (int i = screen + 1; i < (AppSettings.screenCount + 1); i++) {
            owner.shiftScreen(i, i - 1);
        }
    }
}
