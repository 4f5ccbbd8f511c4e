/*
 * Checks that the SMS filter intercepts a message from a listed sender. The test lists a number in
 * the provider, builds a delivery PDU and sends it as an ordered SMS_DELIVER broadcast. It then
 * takes the service intent the filter started, checks its reason extra, and runs that service.
 * Finally it polls until the message appears in the blocked-SMS table and checks that the inbox
 * stays empty.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.contacts.ContactsProcess;
import com.baidu.antidisturbance.receiver.DisturbReceiverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

/**
 * An SMS from a black-listed number is taken from the messaging receiver by the filter, handed to the
 * blocker's service and kept among the blocked messages, not in the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class SmsFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Appends the body encoded as UTF-16BE to a fixed header, with its byte length in front; "win
     * a prize" gives 11 chars, so 22 bytes and a length byte of 22.
     * ByteArrayOutputStream.write(int) keeps only the low eight bits, so the body must encode to
     * at most 255 bytes.
     */
    private static byte[] deliverPdu(String body) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0x00, 0x04, 0x0b, (byte) 0x81, 0x31, 0x08, 0x10, (byte) 0x83, 0x00, (byte) 0xf0,
                0x00, 0x08, 0x62, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00});
        byte[] text = body.getBytes("UTF-16BE");
        out.write(text.length);
        out.write(text);
        return out.toByteArray();
    }

    /**
     * Counts all rows at the uri; the cursor is closed only if getCount returns normally.
     */
    private int count(String uri) {
        Cursor c = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void blackListedSenderIsBlocked() throws Exception {
        // The sender's number is listed with type, phone and mms all set to 1, before the message
        // is sent.
        ContentValues v = new ContentValues();
        v.put("number", "13800138000");
        v.put("type", 1);
        v.put("phone", 1);
        v.put("mms", 1);
        context.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.antidisturbance/phonenumberlist"), v);

        // Aimed at the app's own package, with the PDU array under "pdus" and the 3gpp format the
        // PDU is built in.
        Intent sms = new Intent("android.provider.Telephony.SMS_DELIVER")
                .setPackage(context.getPackageName())
                .putExtra("pdus", new Object[] {deliverPdu("win a prize")})
                .putExtra("format", "3gpp");
        // SMS receivers normally require the sender to hold BROADCAST_SMS, so it is granted before
        // the ordered broadcast goes out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BROADCAST_SMS");
        // Clears services started earlier, so the next started service read below is the one the
        // filter started.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        context.sendOrderedBroadcast(sms, null);
        ShadowLooper.idleMainLooper();
        // The receiver hands the message to the blocker by starting DisturbReceiverService; the
        // reason extra defaults to 0, so the assert on 3 fails if the extra is missing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DisturbReceiverService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("reason", 0));
        Robolectric.buildService(DisturbReceiverService.class, started).create().startCommand(0, 1);
        // Polls up to 100 times at 50 ms, about five seconds, because the service stores the
        // message after startCommand returns.
        for (int i = 0; i < 100 && count("content://com.baidu.lightos.antidisturbance/disturbancesms") == 0; i++) {
            Thread.sleep(50);
        }

        assertEquals(1, count("content://com.baidu.lightos.antidisturbance/disturbancesms"));
        // The message must not also reach the inbox.
        assertEquals(0, count("content://com.baidu.lightos.sms/inbox"));
    }
}
