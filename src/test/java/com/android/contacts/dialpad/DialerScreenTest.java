package com.android.contacts.dialpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.DialtactsActivity;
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
    @Test
    public void dialsTheTypedNumberOnTheChosenSim() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(DialtactsActivity.class, new Intent(Intent.ACTION_DIAL))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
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
}
