/*
 * Checks the theme content provider through the app's content resolver: rows go in with a title,
 * key and theme_level, are queried with no sort order so the provider's own default order is what
 * gets tested, and are removed by key.
 */
package com.baidu.launcher.thememanager;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.baidu.launcher.thememanager.util.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The declared theme provider keeps the local theme index the theme lists are built from. */
@RunWith(RobolectricTestRunner.class)
public class ThemeProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Inserts a row whose title and key are both the given key; the level decides where it sorts.
     */
    private void addTheme(String key, int level) {
        ContentValues v = new ContentValues();
        v.put("title", key);
        v.put("key", key);
        v.put("theme_level", level);
        resolver.insert(ThemeConstants.themeUri, v);
    }

    @Test
    public void themesAreListedByLevelThenNewestFirstAndCanBeDeleted() {
        addTheme("first", 2);
        addTheme("second", 2);
        addTheme("builtin", 1);
        // Expected order, traced: builtin has level 1 so it comes before both level-2 rows, and of
        // those second was inserted after first, so it comes next; the third row is not checked.
        Cursor c = resolver.query(ThemeConstants.themeUri, new String[] {"key"}, null, null, null);
        try {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("builtin", c.getString(0));
            c.moveToNext();
            assertEquals("second", c.getString(0));
        } finally {
            c.close();
        }
        // Delete by key must report exactly one row removed, and a query for that key must then
        // find none.
        assertEquals(1, resolver.delete(ThemeConstants.themeUri, "key=?", new String[] {"first"}));
        c = resolver.query(ThemeConstants.themeUri, new String[] {"key"}, "key=?", new String[] {"first"}, null);
        try {
            assertEquals(0, c.getCount());
        } finally {
            c.close();
        }
    }
}
