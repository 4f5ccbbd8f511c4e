/*
 * Starts the city picker with AsyncTasks run on the calling thread, types a partial name, expects
 * exactly one search result, and picks it through the list's item click. The last broadcast sent
 * must then carry the picked city's code, 101020100, in its location_update bundle, and the
 * activity must be finishing.
 */
package com.baidu.launcher.ui.widget.baidu.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.ui.SetLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * The weather widget's city picker: a typed name is looked up in the widget's city table, and the
 * city picked from the results is announced to the widget by location_changed_message.
 */
@RunWith(RobolectricTestRunner.class)
public class SetLocationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The executor override is static shadow state, so it is reset to leave later tests on the
        // normal executor.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void searchedCityIsPickedAndAnnounced() {
        // The provider builds its city table in an AsyncTask; run it in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<SetLocationActivity> controller = Robolectric.buildActivity(
                SetLocationActivity.class, new Intent(app, SetLocationActivity.class)).setup();
        SetLocationActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.search_city_input)).setText("Shang");
        ListView results = (ListView) activity.findViewById(R.id.search_list);
        // The results appear straight after setText with no search button pressed, so the search
        // runs as the text changes.
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());

        View row = results.getAdapter().getView(0, null, results);
        // performItemClick is given the row view, position and id that a real tap on the list
        // would pass to the listener.
        results.performItemClick(row, 0, results.getAdapter().getItemId(0));
        // Idling the main looper runs work the click posted, so the broadcast is recorded before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent announced = sent.get(sent.size() - 1);
        assertEquals("location_changed_message", announced.getAction());
        assertEquals("101020100",
                announced.getBundleExtra("location_update").getString("location_code"));
        assertTrue(activity.isFinishing());
    }
}
