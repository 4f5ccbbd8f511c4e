package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

/** A text written on the compose screen goes to the outbox, the SIM's SMS manager, then the sent box. */
@RunWith(RobolectricTestRunner.class)
public class ComposeSendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String body(String box) {
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/" + box),
                new String[] { "body" }, "address = '10086'", null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void composedTextIsSentAndKept() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "10086", null))
                .setClass(app, ComposeMessageActivity.class);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        EditText editor = (EditText) activity.findViewById(R.id.embedded_text_editor);
        assertFalse(activity.findViewById(R.id.button_left).isEnabled());
        editor.setText("see you at eight");
        assertTrue(activity.findViewById(R.id.button_left).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", editor.getText().toString());
        assertEquals("see you at eight", body("outbox"));
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertNotNull(sent);
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("see you at eight", sent.getParts().get(0));

        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("see you at eight", body("sent"));
    }
}
