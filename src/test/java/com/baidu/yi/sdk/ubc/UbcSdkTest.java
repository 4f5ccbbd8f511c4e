/*
 * Drives the UBC SDK from end to end. An event sent through UBCAgent starts UBCService, which
 * stores the event in MetricStore. A Wi-Fi connectivity broadcast then starts the service again,
 * and its transport tries to upload to a local UploadServer; the test observes this through
 * ShadowLog lines and the store's row count. reportEvent must run before connect, because connect
 * reuses the service controller that reportEvent builds. The work runs on SDK threads, so every
 * check after a start goes through waitFor.
 */
package com.baidu.yi.sdk.ubc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.server.UploadServer;
import com.example.ubcsdk.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UbcSdkTest {

    private Application app;
    private ConnectivityManager cm;
    private UploadServer server;
    /**
     * Built by reportEvent and destroyed in tearDown; connect sends its intents to this same
     * controller.
     */
    private ServiceController<UBCService> service;

    @Before
    public void setUp() throws Exception {
        // The SDK keeps process-wide singletons; each test starts with a fresh process state.
        for (String c : new String[] {"UBCAgent", "util.UbcPreferences", "util.ConnectionPolicy",
                "database.DatabaseManager", "database.MetricStore", "profile.ProfileManager",
                "transport.TransportThread", "transport.UBCClient", "transport.HttpTransport"}) {
            // Each listed class must declare a static field named instance, or setUp fails with
            // NoSuchFieldException; the field is set to null before the test touches the SDK.
            java.lang.reflect.Field f = Class.forName("com.baidu.yi.sdk.ubc." + c).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The network starts out down and stays down until connect brings Wi-Fi up.
        shadowOf(cm).setActiveNetworkInfo(null);
        server = new UploadServer();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 100 times, 50 ms apart (about 5 seconds), then asserts once more, so a
        // condition that never holds fails the test.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private int storedRows(long metricId) {
        return MetricStore.getInstance(app).countItems(metricId);
    }

    /** The launcher's event goes through UBCAgent's intent to UBCService, which stores it. */
    private void reportEvent(String text) throws Exception {
        // The record uses metric id 1001, the id that storedRows counts in every test that calls
        // this method.
        UBCAgent.init(app, "channel1", "user1")
                .sendData(new PayloadWriter(1001L, 1700000000, text, "1", (short) 1));
        Intent submit = shadowOf(app).getNextStartedService();
        assertEquals(UBCService.class.getName(), submit.getComponent().getClassName());
        service = Robolectric.buildService(UBCService.class, submit);
        // Robolectric only records the start, so the test creates and starts the service from that
        // intent; storing happens off this thread, hence the wait for one row.
        service.create().startCommand(0, 1);
        waitFor(() -> storedRows(1001L) == 1);
    }

    /** Wi-Fi comes up with the upload URL pointing at the local server; returns the service's intent. */
    private Intent connect() {
        // The SDK's upload-URL setting points it at the local replacement of the upload server.
        app.getSharedPreferences("ubc", 0).edit()
                .putString("uu", "http://127.0.0.1:" + server.getPort() + "/ubc/upload").commit();

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast makes the SDK start UBCService again, and idling the main
        // looper delivers the broadcast first.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent connected = shadowOf(app).getNextStartedService();
        assertEquals(UBCService.class.getName(), connected.getComponent().getClassName());
        // Start id 2 goes to the same service instance that stored the event.
        service.withIntent(connected).startCommand(0, 2);
        return connected;
    }

    private long uploadAttempts() {
        // HttpTransport writes one log line beginning with the local server's upload URL per
        // upload attempt, so this count tracks attempts.
        return ShadowLog.getLogsForTag("HttpTransport").stream()
                .filter(l -> l.msg.startsWith("UploadData URL:http://127.0.0.1:" + server.getPort())).count();
    }

    @Test
    public void reportedEventIsStoredInTheMetricDatabase() throws Exception {
        reportEvent("pkg:channel1");
    }

    @Test
    public void connectivityHandsStoredMetricsToTheTransport() throws Exception {
        reportEvent("pkg:channel1");
        connect();

        // The stored record is gzipped and handed to HttpTransport for the local server ...
        waitFor(() -> uploadAttempts() > 0);
        // ... but the transport's embedded truststore (a legacy BKS store with a placeholder
        // password) does not open here, so no client is made, no request leaves and the record
        // stays stored.
        waitFor(() -> ShadowLog.getLogsForTag("HttpTransport").stream().anyMatch(l -> l.type == Log.ERROR));
        assertEquals(0, server.getPosts().size());
        assertEquals(1, storedRows(1001L));
    }

    /** A record over the 100 KiB chunk limit is still sent, and after a failed upload the next connection sends again. */
    @Test
    public void oversizedRecordIsSentAndRetriedAfterAFailedUpload() throws Exception {
        // 102400 one-byte characters: 100 KiB of text before the record's other fields are added.
        reportEvent("x".repeat(102400));
        Intent connected = connect();
        waitFor(() -> uploadAttempts() == 1);
        // The upload fails as above (no client); the transport thread goes back to waiting.
        waitFor(() -> {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TransportThread");
            return logs.stream().anyMatch(l -> l.msg.equals("Can't upload now, last upload is failed"))
                    && logs.get(logs.size() - 1).msg.startsWith("can not upload now");
        });
        // Sending the connected intent again with start id 3 triggers the second attempt; the
        // record is still stored afterwards because the upload fails again.
        service.withIntent(connected).startCommand(0, 3);
        waitFor(() -> uploadAttempts() == 2);
        assertEquals(1, storedRows(1001L));
    }

    @Test
    public void demoScreenWritesAndDumpsMetrics() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();
        TextView result = activity.findViewById(R.id.ubc_result);

        activity.findViewById(R.id.ubc_insert).performClick();
        assertEquals("insert successfully!!", result.getText().toString());
        activity.findViewById(R.id.ubc_random_insert).performClick();
        assertTrue(result.getText().toString().startsWith("random insert successfully!!"));

        activity.findViewById(R.id.ubc_dump).performClick();
        File dump = new File(activity.getExternalFilesDir(null), "ubc_sdk_dump.db");
        assertEquals("dump successfully!!\n" + dump, result.getText().toString());
        // One record per stored metric: an 8-byte header (metric id, data length), then the data.
        ByteBuffer records = ByteBuffer.wrap(Files.readAllBytes(dump.toPath())).order(ByteOrder.nativeOrder());
        Set<Integer> metricIds = new HashSet<>();
        while (records.hasRemaining()) {
            // A set, so several records with the same metric id are counted once.
            metricIds.add(records.getInt());
            int length = records.getInt();
            // Skips the data bytes; a length beyond the end of the buffer makes position throw,
            // which fails the test.
            records.position(records.position() + length);
        }
        assertEquals(Set.of(1031, 0x0c11, 0x03e9), metricIds);

        activity.findViewById(R.id.ubc_delete).performClick();
        assertEquals("delete 3 items succesfully!!", result.getText().toString());
    }
}
