/*
 * Broadcasts a delivered SMS and drains the main looper so the receiver runs and starts
 * PopupNoticeActivity through the application. The test then builds that activity from the
 * recorded intent and reads the sender and body views. No preference is written beforehand, so the
 * pop-up depends on its setting defaulting to on.
 */
package com.baidu.mms.popupnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * A delivered SMS pops up (the setting is on by default): the pop-up shows its sender and text, in
 * the app's contacts process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class PopupNoticeTest {
    // A GSM deliver PDU from +31641600986 saying "How are you?".
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This turns each pair of hex digits into one byte. For example, "FF" parses to 255, and the
     * byte cast makes it -1.
     */
    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void aDeliveredSmsPopsUpWithItsText() {
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { bytes(PDU) }).putExtra("format", "3gpp"), null);
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver starts the pop-up from the application context, so the shadow application
        // is what records the intent.
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupNoticeActivity.class.getName(), popup.getComponent().getClassName());
        PopupNoticeActivity activity = Robolectric.buildActivity(PopupNoticeActivity.class, popup).setup().get();
        // A second idle lets whatever the activity posts during setup fill in its views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+31641600986", ((TextView) activity.findViewById(R.id.popup_contact)).getText().toString());
        TextView body = (TextView) activity.findViewById(R.id.popup_body);
        // The check uses startsWith, so the body view may add text after the message.
        assertTrue(body.getText().toString().startsWith("How are you?"));
    }
}
