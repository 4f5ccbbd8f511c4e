/*
 * Inserts one blocked SMS straight into the blocker's provider, opens the main screen and checks
 * that the first tab's list shows that message's body.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.baidu.antidisturbance.foreground.HarassInterceptActivity;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen lists the blocked messages on its first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class HarassInterceptActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsBlockedMessages() throws Exception {
        // The row goes into the blocked-SMS table before the activity is built, so the list's
        // first load already contains it; filter_reason is given as it stands.
        ContentValues sms = new ContentValues();
        sms.put("address", "13800138000");
        sms.put("body", "win a prize");
        sms.put("date", 1000L);
        sms.put("date_sent", 1000L);
        sms.put("filter_reason", 3);
        context.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms"), sms);

        // setup runs create, start and resume, so the first tab's list is in place when it is
        // looked up.
        HarassInterceptActivity activity = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        // Polled, because the list's adapter is filled after setup returns.
        BlockerScreensTest.until(() -> list.getAdapter().getCount() == 1);
        // The row view is built straight from the adapter with no parent layout, so the test does
        // not depend on the list having been measured.
        TextView body = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.intercept_sms_content);
        assertEquals("win a prize", body.getText().toString());
    }
}
