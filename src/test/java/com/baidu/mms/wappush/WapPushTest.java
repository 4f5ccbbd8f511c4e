/*
 * Builds a WBXML Service Indication by hand, broadcasts it as a WAP push to WapPushReceiver, runs
 * the service the receiver starts, and then reads the SMS inbox provider to check the sender and
 * the stored body. Robolectric only records the services an app starts, so the test builds
 * WapPushReceiverService from the recorded intent and drives that service's looper itself.
 */
package com.baidu.mms.wappush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.android.contacts.ContactsProcess;
import com.baidu.mms.wappush.transaction.WapPushReceiver;
import com.baidu.mms.wappush.transaction.WapPushReceiverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/** A binary Service Indication pushed to the declared receiver ends up in the inbox as its text and link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class WapPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Appends an inline WBXML string: the 0x03 token, the string's bytes, then a zero terminator.
     */
    private static void str(ByteArrayOutputStream out, String s) {
        out.write(0x03);
        out.write(s.getBytes(), 0, s.length());
        out.write(0x00);
    }

    @Test
    public void serviceIndicationIsStoredWithItsLink() {
        ByteArrayOutputStream si = new ByteArrayOutputStream();
        si.write(0x02); si.write(0x05); si.write(0x6A); si.write(0x00); // WBXML 1.2, SI 1.0, UTF-8, no strings
        si.write(0x45);                                               // <si>
        si.write(0xC6);                                               // <indication
        si.write(0x0C); str(si, "example"); si.write(0x85); str(si, "news"); // href="http://" "example" ".com/" "news"
        si.write(0x01);                                               // >
        str(si, "Breaking news");
        si.write(0x01); si.write(0x01);                               // </indication></si>

        // The explicit class name sends the ordered broadcast only to WapPushReceiver; address is
        // the sender that the inbox row must show.
        Intent push = new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED").setType("application/vnd.wap.sic")
                .putExtra("data", si.toByteArray()).putExtra("address", "10086")
                .setClassName(app, WapPushReceiver.class.getName());
        // Cleared so that getNextStartedService below returns the start made by the receiver.
        shadowOf(app).clearStartedServices(); // those the app's start started
        app.sendOrderedBroadcast(push, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WapPushReceiverService.class.getName(), started.getComponent().getClassName());
        WapPushReceiverService service = Robolectric.buildService(WapPushReceiverService.class, started)
                .create().startCommand(0, 1).get();
        // The service's work runs on its own looper, which is read by reflection from
        // mServiceLooper; idling that looper runs whatever was posted to it before the inbox is
        // queried.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();

        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/inbox"),
                new String[] { "address", "body" }, null, null, null);
        try {
            assertNotNull(c);
            c.moveToFirst();
            assertEquals("10086", c.getString(0));
            // The body is the indication text, a newline, then the href built from the two strings
            // and the tokens around them.
            assertEquals("Breaking news\nhttp://example.com/news", c.getString(1));
        } finally {
            c.close();
        }
    }
}
