package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.antidisturbance.receiver.DisturbReceiverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** An SMS the filter blocked goes to the declared service, which keeps it among the blocked messages. */
@RunWith(RobolectricTestRunner.class)
public class DisturbReceiverServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private static final Uri SMS = Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms");

    /** A 3GPP SMS-DELIVER from 13800138000 with a UCS-2 body. */
    private static byte[] deliverPdu(String body) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0x00, 0x04, 0x0b, (byte) 0x81, 0x31, 0x08, 0x10, (byte) 0x83, 0x00, (byte) 0xf0,
                0x00, 0x08, 0x62, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00});
        byte[] text = body.getBytes("UTF-16BE");
        out.write(text.length);
        out.write(text);
        return out.toByteArray();
    }

    @Test
    public void storesTheBlockedSms() throws Exception {
        Intent intent = new Intent("android.provider.Telephony.SMS_DELIVER")
                .setClass(context, DisturbReceiverService.class)
                .putExtra("pdus", new Object[] {deliverPdu("win a prize")})
                .putExtra("format", "3gpp")
                .putExtra("reason", 3);
        Robolectric.buildService(DisturbReceiverService.class, intent).create().startCommand(0, 1);

        Cursor c = null;
        for (int i = 0; i < 100; i++) {
            c = resolver.query(SMS, new String[] {"address", "body", "filter_reason"}, null, null, null);
            if (c.getCount() > 0) {
                break;
            }
            c.close();
            Thread.sleep(50);
        }
        assertTrue(c.moveToFirst());
        assertEquals("13800138000", c.getString(0));
        assertEquals("win a prize", c.getString(1));
        assertEquals(3, c.getInt(2));
        c.close();
    }
}
