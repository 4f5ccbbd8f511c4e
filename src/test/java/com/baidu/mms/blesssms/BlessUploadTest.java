/*
 * Starts a local BlessServer before each test, runs AsyncTask bodies inline and gives the app a
 * device id and the phone-state permissions it needs to read it. The test picks the first greeting
 * from the compose screen's attachment menu and then broadcasts a Wi-Fi connection. It checks that
 * the server recorded one use of that greeting's id, that the pending task table is empty and that
 * an upload time was stored. The After method stops the server and restores the AsyncTask
 * executor, so later tests do not inherit either.
 */
package com.baidu.mms.blesssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.mms.ui.AttachmentMenuAdapter;
import com.android.mms.ui.ComposeMessageActivity;
import com.baidu.mms.blesssms.server.BlessServer;
import com.tordarex.contacts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Map;

/**
 * A greeting picked from the compose screen's greetings is counted, and the count goes up to the
 * greetings cloud (its replacement, BlessServer, at the host's address) once a network is there.
 * In the app's contacts process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class BlessUploadTest {
    /**
     * The one application instance for this test. Compose, the connectivity broadcast, the
     * provider query and the preferences all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BlessServer server;

    @Before
    public void cloud() throws Exception {
        server = new BlessServer("127.0.0.50", 80);
        // With Runnable::run, AsyncTask work runs on the posting thread, so the upload finishes
        // inside the looper idle that follows the broadcast instead of on a pool thread the test
        // never waits for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's TelephonyManager refuses to return the device id without these
        // permissions, and the upload needs that id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.READ_PRIVILEGED_PHONE_STATE");
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000123");
    }

    @After
    public void stop() {
        server.stop();
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void aPickedGreetingIsCountedAndUploadedWhenANetworkComesUp() {
        Activity compose = Robolectric.buildActivity(ComposeMessageActivity.class, new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("smsto", "10086", null)).setClass(app, ComposeMessageActivity.class)).setup().get();
        compose.findViewById(R.id.attachment_button).performClick();
        GridView menu = (GridView) compose.findViewById(R.id.attachment_menu);
        AttachmentMenuAdapter items = (AttachmentMenuAdapter) menu.getAdapter();
        // The loop scans every entry by its code instead of assuming a position, so reordering the
        // menu does not break the test. Any entry with code 100 gets clicked.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemCode(i) == 100) {
                menu.performItemClick(null, i, i);
            }
        }
        ListView greetings = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // In the dialog row's cursor, column 0 is the greeting id, which later serves as the
        // server's count key, and column 1 is the text expected in the editor.
        Cursor greeting = (Cursor) greetings.getItemAtPosition(0);
        String text = greeting.getString(1);
        long id = greeting.getLong(0);
        greetings.performItemClick(null, 0, 0);
        assertEquals(text, ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Setting the active network on its own triggers nothing. The CONNECTIVITY_ACTION
        // broadcast is what wakes the upload, and the idle delivers it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Integer> counts = server.getCounts("bd_321000000000068");
        // The count is keyed by the greeting id as a string, so a long id of 5 is looked up as
        // "5".
        assertEquals(Integer.valueOf(1), counts.get(String.valueOf(id)));
        Cursor tasks = app.getContentResolver().query(BlessSmsUris.TASK_URI, null, null, null, null);
        // An empty task cursor shows that the pending count was removed once the server accepted
        // it.
        assertFalse(tasks.moveToFirst());
        tasks.close();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("uploaded_time"));
    }
}
