/*
 * Opens the template picker with AsyncTasks run on the calling thread, reads the fragment on the
 * pager's page 1, and taps its second template. It then checks that the activity finishes with
 * RESULT_OK and that the result intent carries widget id 9 and the parcelled triangle template.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.baidu.launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The free-home template picker lists the shape templates of freehome_config and hands the one
 * picked back to the launcher as the free-home widget's template.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeHomeConfigActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The executor override is static shadow state, so it is reset after each test to leave
        // the others on the normal executor.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void pickedShapeTemplateIsReturned() {
        // The categories are read in an AsyncTask; run it in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FreeHomeConfigActivity activity = Robolectric.buildActivity(FreeHomeConfigActivity.class,
                new Intent(app, FreeHomeConfigActivity.class)).setup().get();
        // Idling the main looper runs whatever the finished task posted back, before the grid is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        TemplateListFragment shapes = (TemplateListFragment) ((FragmentPagerAdapter) pager
                .getAdapter()).getItem(1);
        GridView grid = (GridView) shapes.getView().findViewById(R.id.gridView);
        ListAdapter templates = grid.getAdapter();
        // Two entries are expected; position 1, tapped below, is the triangle.
        assertEquals(2, templates.getCount());

        templates.getView(1, null, grid).findViewById(R.id.templateItem).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // -1 is only a default, so a result without the widget id fails here.
        assertEquals(9, result.getIntExtra("baidu_widget_id", -1));
        FreeHomeTemplate picked = result.getParcelableExtra("freehome_template");
        assertEquals("triangle", picked.name);
        assertEquals("graph_triangle", picked.thumbnail);
    }
}
