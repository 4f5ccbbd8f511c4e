package com.android.contacts.calllog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.activities.PeopleActivity;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.CallLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The call log screen, opened as the missed-call notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class CallLogScreenTest {
    @Test
    public void listsTheCallsOfTheAppsCallLog() throws Exception {
        ContentValues call = new ContentValues();
        call.put("number", "5550101");
        call.put("date", System.currentTimeMillis());
        call.put("type", 3);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLogs.CONTENT_URI, call);

        Intent intent = new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/calls");
        ActivityController<PeopleActivity> controller =
                Robolectric.buildActivity(PeopleActivity.class, intent).setup();
        ListView list = controller.get().findViewById(android.R.id.list);
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The date banner is the list's header; the call comes after it.
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("5550101", ((TextView) row.findViewById(R.id.tv_number_or_name)).getText().toString());
        assertEquals("Missed", ((TextView) row.findViewById(R.id.tv_call_log_type)).getText().toString());
    }
}
