/*
 * Checks the rows the launcher's favorites provider holds on first use, and how its per-item URI
 * handles an update. The rows helper flattens each favorite into one string in _id order, so a
 * whole group of rows compares as one list.
 */
package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The launcher's provider, as declared, seeds its favorites from the default workspace on first
 * use: the phone's installed apps on their pages, the folder with its apps, the dock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class)
public class HomeLayoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each row becomes title@screen,cellX,cellY:itemType; a row titled Phone on screen 0 at cell
     * 0,0 with item type 1 reads Phone@0,0,0:1. Rows come in _id order.
     */
    private ArrayList<String> rows(String selection) {
        ArrayList<String> out = new ArrayList<String>();
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos/favorites"),
                new String[] { "title", "screen", "cellX", "cellY", "itemType" }, selection, null, "_id");
        while (c.moveToNext()) {
            out.add(c.getString(0) + "@" + c.getInt(1) + "," + c.getInt(2) + "," + c.getInt(3) + ":" + c.getInt(4));
        }
        c.close();
        return out;
    }

    @Test
    public void defaultWorkspaceGivesPagesFolderAndDockOfInstalledApps() {
        // Four rows under container -200, all with item type 1, in cells 0, 1, 3 and 4 of row 0;
        // cell 2 holds nothing.
        assertEquals("[Phone@0,0,0:1, Contacts@0,1,0:1, Messages@0,3,0:1, Browser@0,4,0:1]",
                rows("container=-200").toString());
        ArrayList<String> page1 = rows("container=-100 and screen=1");
        assertEquals(2, page1.size());
        // The second row on screen 1 is Tools at cell 1,3 with item type 2; the row itself is
        // passed as the failure message.
        assertTrue(page1.get(1), page1.get(1).startsWith("Tools@1,1,3:2"));
        // The default page's apps are packed from the bottom row's first cell; music is not
        // installed and stays out.
        assertEquals(3, rows("container=-100 and screen=2").size());
        assertEquals(0, rows("container=-100 and screen=3").size());
        // Two rows sit under some container other than the two used above.
        assertEquals(2, rows("container not in (-100, -200)").size());
    }
    @Test
    public void itemRowUriMovesOnlyThatItemAndRejectsASelection() {
        ContentValues v = new ContentValues();
        v.put("title", "Notes");
        v.put("container", -100);
        v.put("screen", 1);
        v.put("cellX", 0);
        v.put("cellY", 0);
        // The insert's returned URI ends with the new row's id, which builds the per-item URI
        // below.
        Uri row = app.getContentResolver().insert(Uri.parse("content://com.baidu.lightos/favorites?notify=false"), v);
        ContentValues move = new ContentValues();
        move.put("screen", 3);
        move.put("cellX", 2);
        // The update through the item's own URI reports one changed row; cellY keeps its inserted
        // 0, and itemType, never set, reads 0.
        assertEquals(1, app.getContentResolver().update(
                Uri.parse("content://com.baidu.lightos/favorites/" + row.getLastPathSegment() + "?notify=false"), move, null, null));
        assertEquals("[Notes@3,2,0:0]", rows("title='Notes'").toString());
        try {
            // A per-item URI combined with a selection must throw UnsupportedOperationException,
            // so reaching fail means it was accepted.
            app.getContentResolver().update(row, move, "screen=1", null);
            fail("a row uri takes no selection");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
