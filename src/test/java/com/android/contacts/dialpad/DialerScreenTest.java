package com.android.contacts.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.DialtactsActivity;
import com.baidu.contacts.list.ContactListTest;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dialer, opened by DIAL in the contacts process of a phone with two SIMs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class DialerScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity openDialer() {
        Activity activity = Robolectric.buildActivity(DialtactsActivity.class, new Intent(Intent.ACTION_DIAL))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void dialsTheTypedNumberOnTheChosenSim() throws Exception {
        Activity activity = openDialer();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.one).performClick();
        // The second SIM's button.
        activity.findViewById(R.id.dialButtonBlue).performClick();

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "551", null), call.getData());
        assertEquals(1, call.getIntExtra("slot", -1));
    }

    @Test
    public void typedDigitsListTheMatchingContactWhoseRowCalls() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");

        Activity activity = openDialer();
        ContactsProcess.idle();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        ContactsProcess.idle();

        ListView results = (ListView) activity.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        View row = results.getAdapter().getView(0, null, results);
        assertTrue(ContactListTest.shows(row, "Ann Lee"));
        row.findViewById(R.id.button_green).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "5550101", null), call.getData());
    }
}
