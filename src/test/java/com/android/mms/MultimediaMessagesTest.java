/*
 * Robolectric tests of receiving and sending MMS against a local MMSC server: operator() starts
 * the server and stores an APN whose MMS proxy points at it, so the app's MMS HTTP traffic reaches
 * it. sendToThisPhone builds a send request PDU, submits it and takes the notification PDU the
 * server queues; push delivers that to the push receiver by ordered broadcast and runs the
 * TransactionService it starts, idling the service's worker looper until the transaction ends. The
 * tests then read the provider, the notification manager and screens built from recorded intents.
 * composeAndSend drives the compose screen for the sending side, and stop() halts the server and
 * resets async-task state after each test.
 */
package com.android.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.PeopleActivity;
import com.android.mms.server.MmscServer;
import com.android.mms.transaction.MessagingNotification;
import com.android.mms.transaction.TransactionService;
import com.android.mms.ui.ComposeMessageActivity;
import com.android.mms.ui.IconListItem;
import com.android.mms.ui.MessageUtils;
import com.android.mms.ui.SlideView;
import com.android.mms.ui.SlideshowActivity;
import com.android.mms.util.DownloadTracker;
import com.android.sim.SimInfo;
import com.baidu.mms.kitkat.KitKatHighPushReceiver;
import com.baidu.mms.ui.NotificationConversationsActivity;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.ReadRecInd;
import com.google.android.mms.pdu.SendReq;
import com.tordarex.contacts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import phone.providers.SystemMediaProvider;

/**
 * An MMS pushed as a notification is downloaded from the MMSC (the replacement in stubs/, through
 * the APN's proxy) at once or when the user asks, stored, notified and shown in its conversation,
 * and opens as a slideshow of its slides; one composed with a picture and text reaches the MMSC.
 * The app runs in its contacts process, where messaging lives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultimediaMessagesTest {
    /**
     * Sender address of the pushed MMS; the new-message notice must show it as its title.
     */
    private static final String SENDER = "+8613800000000";
    /**
     * Base uri of the MMS provider; inbox, sent and unfiltered queries are built on it.
     */
    private static final Uri MMS = Uri.parse("content://com.baidu.lightos.mms");
    // A 1x1 GIF of two frames of 100 ms: red, then blue.
    private static final String GIF = "474946383961010001008000" + "00ff00000000ff"
            + "21f904000a000000" + "2c000000000100010000" + "0202440100"
            + "21f904000a000000" + "2c000000000100010000" + "02024c0100" + "3b";

    /**
     * The shadow of this application records started services and activities, from which every
     * step below is driven.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Server of the current test; failedSendIsMarkedFailedAndATapSendsItAgain replaces it after
     * stopping it, so stop() always halts whichever server is current.
     */
    private MmscServer mmsc;

    @Before
    public void operator() throws Exception {
        // The server's port is known only once it is constructed, so the APN row is written after
        // it.
        mmsc = new MmscServer(app);
        ContentValues apn = new ContentValues();
        // The type includes mms, and the MMSC host is reached through the proxy at the local
        // address on the server's port.
        apn.put("type", "default,mms");
        apn.put("mmsc", "http://mmsc.example/mms");
        apn.put("mmsproxy", "127.0.0.1");
        apn.put("mmsport", String.valueOf(mmsc.getPort()));
        app.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);
    }

    @After
    public void stop() {
        mmsc.stop();
        // Resetting the paused AsyncTask shadow undoes the inline executor one test installs, so
        // it does not carry into the next test.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Two hex characters make one byte, so an odd final character is dropped by the integer
     * division and a non-hex pair throws NumberFormatException; for example ff becomes the signed
     * byte -1.
     */
    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Content location and name are both the file name, which is how the SMIL src attributes find
     * their parts; charset 106 is the MIBenum of UTF-8.
     */
    private static PduPart part(String type, String name, byte[] data) {
        PduPart part = new PduPart();
        part.setContentType(type.getBytes());
        part.setContentLocation(name.getBytes());
        part.setName(name.getBytes());
        part.setCharset(106);
        part.setData(data);
        return part;
    }

    /**
     * A 4 by 4 bitmap that starts fully transparent, PNG-encoded; the send test compares the part
     * it sent with the bytes of a second call.
     */
    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Another phone sends a photo, a text and a GIF, on two slides; the MMSC keeps it and notifies. */
    private byte[] sendToThisPhone() {
        // The layout puts an image region over a text region; two five-second slides pair the PNG
        // with the first text and the GIF with the second, and each src must equal a part name set
        // below.
        String smil = "<smil><head><layout><root-layout width=\"320\" height=\"480\"/>"
                + "<region id=\"Image\" left=\"0\" top=\"0\" width=\"320\" height=\"320\"/>"
                + "<region id=\"Text\" left=\"0\" top=\"320\" width=\"100%\" height=\"160\"/></layout></head><body>"
                + "<par dur=\"5000ms\"><img src=\"photo.png\" region=\"Image\"/><text src=\"text_0.txt\" region=\"Text\"/></par>"
                + "<par dur=\"5000ms\"><img src=\"wave.gif\" region=\"Image\"/><text src=\"text_1.txt\" region=\"Text\"/></par>"
                + "</body></smil>";
        PduBody body = new PduBody();
        body.addPart(part("application/smil", "smil.xml", smil.getBytes()));
        body.addPart(part("image/png", "photo.png", png()));
        body.addPart(part("text/plain", "text_0.txt", "Look at this!".getBytes()));
        body.addPart(part("image/gif", "wave.gif", bytes(GIF)));
        body.addPart(part("text/plain", "text_1.txt", "Bye".getBytes()));
        // Only the first notification the server queues for this message is returned, and push
        // delivers it to this device.
        SendReq req = new SendReq();
        req.setFrom(new EncodedStringValue(SENDER));
        req.addTo(new EncodedStringValue("+8613900000000"));
        req.setSubject(new EncodedStringValue("Holiday"));
        req.setContentType("application/vnd.wap.multipart.related".getBytes());
        req.setBody(body);
        // PduComposer encodes the request, and the host passed along is the MMSC name from the
        // APN.
        mmsc.submit("mmsc.example", new PduComposer(app, req).make());
        return mmsc.takeNotifications().get(0);
    }

    /** The push reaches the declared receiver; the service it starts runs its transaction. */
    private void push(byte[] notification) {
        deliver(notification);
        run(shadowOf(app).getNextStartedService());
    }

    private void deliver(byte[] pdu) {
        // Clearing first makes getNextStartedService return the service this broadcast starts, not
        // one recorded earlier.
        shadowOf(app).clearStartedServices();
        // The explicit class sends the ordered broadcast only to the push receiver, the PDU
        // travels in the data extra, and the main looper is idled so the receiver runs.
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.WAP_PUSH_DELIVER")
                .setType("application/vnd.wap.mms-message").putExtra("data", pdu)
                .setClassName(app, KitKatHighPushReceiver.class.getName()), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void run(Intent started) {
        // Fails at once if what was started is anything other than the transaction service.
        assertEquals(TransactionService.class.getName(), started.getComponent().getClassName());
        // Create and start command with start id 1 queue the work on the service's own looper,
        // read from mServiceLooper, which is then idled so the transaction finishes before run
        // returns.
        TransactionService service = Robolectric.buildService(TransactionService.class, started).create().startCommand(0, 1).get();
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
    }

    /** The MMS is in the inbox, read as given (it is once its thread has been opened). */
    private void assertDownloaded(int read) {
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(MMS, "inbox"),
                new String[] { "m_type", "sub", "read" }, null, null, null);
        try {
            assertTrue(c.moveToFirst());
            // 132 is the standard MMS message type of a retrieve-conf, stored once the body has
            // been fetched; a row that stays at the notification-ind type 130 was never
            // downloaded.
            assertEquals(132, c.getInt(0));
            assertEquals("Holiday", c.getString(1));
            assertEquals(read, c.getInt(2));
        } finally {
            c.close();
        }
    }

    private Notification notice(int id) {
        // Looks a notice up by id in the shadow manager; the result is null when none is posted or
        // it was cancelled.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The thread's screen, opened from the new-message notice, laid out; its first message row. */
    private View conversationRow() {
        // The shadow gives back the intent saved in the notice's PendingIntent, and that intent
        // opens the conversation; the list must then hold exactly one laid-out row.
        Intent thread = shadowOf(notice(MessagingNotification.NOTIFICATION_ID).contentIntent).getSavedIntent();
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, thread).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.history);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    @Test
    public void pushedNotificationIsDownloadedAndShowsInItsConversation() {
        push(sendToThisPhone());

        assertDownloaded(0);
        Notification notice = notice(MessagingNotification.NOTIFICATION_ID);
        // The notice shows the sender's address as title and the subject as text.
        assertEquals(SENDER, notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Holiday", notice.extras.getString(Notification.EXTRA_TEXT));
        View row = conversationRow();
        assertEquals("Look at this!", ((TextView) row.findViewById(R.id.text_view)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.image_view)).getDrawable());
    }

    @Test
    public void openingTheThreadReadsItsMmsAndTakesTheNoticeDown() {
        // Running async tasks inline lets the background work the thread screen starts on opening
        // finish within conversationRow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        push(sendToThisPhone());
        conversationRow();

        assertEquals(1, inboxRead());
        assertNull(notice(MessagingNotification.NOTIFICATION_ID));
    }

    @Test
    public void threadOfAnMmsShowsItsSubjectAndItsAttachmentInTheMessagesTab() throws Exception {
        push(sendToThisPhone());
        // A shortcut intent in uri form, with the mms-sms type and launch flags, opens the people
        // screen on its messages tab, tab2.
        Intent shortcut = Intent.parseUri(
                "#Intent;action=android.intent.action.MAIN;type=vnd.android-dir/mms-sms;launchFlags=0x10200000;end", 0);
        Activity people = Robolectric.buildActivity(PeopleActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) people.getFragmentManager().findFragmentByTag("tab2").getView().findViewById(android.R.id.list);
        // The first thread row comes right after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Holiday", ((TextView) row.findViewById(R.id.subject)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.attachment).getVisibility());
        // The unread badge counts the one downloaded MMS.
        assertEquals("1", ((TextView) row.findViewById(R.id.avatar_unread_count)).getText().toString());

        // Its menu's "mark read" reads the MMS.
        assertTrue(list.showContextMenuForChild(list.getChildAt(list.getHeaderViewsCount())));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Items are matched by title, not by position.
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(R.string.mark_read).equals(((MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
            }
        }
        // The update is not done when the click returns, so the inbox is polled up to 100 times 20
        // ms apart, about two seconds, before the final check.
        for (int i = 0; i < 100 && inboxRead() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, inboxRead());
    }

    /**
     * Read flag of the first inbox MMS; fails if the inbox is empty.
     */
    private int inboxRead() {
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(MMS, "inbox"), new String[] { "read" }, null, null, null);
        assertTrue(c.moveToFirst());
        int read = c.getInt(0);
        c.close();
        return read;
    }

    @Test
    public void markAllReadOfTheNotificationThreadsReadsTheirMms() {
        push(sendToThisPhone());
        ContentValues notification = new ContentValues();
        notification.put("type", 1);
        // Type 1 is written on conversation 1, the only thread stored here, so the notification
        // conversations screen opened next lists it.
        app.getContentResolver().update(Uri.parse("content://com.baidu.lightos.mms-sms/conversations/1"), notification, null, null);
        Activity threads = Robolectric.buildActivity(NotificationConversationsActivity.class,
                new Intent(app, NotificationConversationsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(threads).clickMenuItem(R.id.mark_all_as_read));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, inboxRead());
        assertNull(notice(MessagingNotification.NOTIFICATION_ID));
    }

    @Test
    public void withoutAutoRetrievalTheDownloadWaitsForTheUser() {
        // With auto retrieval off, the push stores only the notification, so the inbox row keeps
        // type 130.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_mms_auto_retrieval", false).commit();
        push(sendToThisPhone());
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(MMS, "inbox"), new String[] { "m_type" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(130, c.getInt(0));
        c.close();

        // Cleared so the next started service is the one the download confirmation starts.
        shadowOf(app).clearStartedServices();
        assertTrue(conversationRow().findViewById(R.id.btn_download_msg).performClick());
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        run(shadowOf(app).getNextStartedService());
        // Read is 1 because the thread was opened to tap the download button.
        assertDownloaded(1);
    }

    @Test
    public void failedDownloadIsNotified() {
        byte[] notification = sendToThisPhone();
        // Stopping the server before the push makes retrieval fail, leaving a type 130 row whose
        // st column holds the tracker's failed state.
        mmsc.stop();
        push(notification);

        assertNotNull(notice(MessagingNotification.DOWNLOAD_FAILED_NOTIFICATION_ID));
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(MMS, "inbox"), new String[] { "m_type", "st" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(130, c.getInt(0));
        assertEquals(DownloadTracker.STATE_FAILED, c.getInt(1));
        c.close();
    }

    @Test
    public void slideshowOpensFromTheMessageAndAnimatesItsGif() {
        push(sendToThisPhone());
        assertTrue(conversationRow().findViewById(R.id.image_view).performClick());
        // Tapping the image records a start of SlideshowActivity, which is built here from that
        // intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SlideshowActivity.class.getName(), opened.getComponent().getClassName());
        SlideshowActivity activity = Robolectric.buildActivity(SlideshowActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The slideshow's content view is a list with one row per slide.
        ListView slides = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        SlideView first = (SlideView) slides.getChildAt(0);
        assertEquals("Look at this!", ((TextView) first.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) first.getChildAt(0)).getDrawable());
        // The second slide is built straight from the adapter, then the looper is idled so work
        // posted for it runs before it is read.
        SlideView second = (SlideView) slides.getAdapter().getView(1, null, slides);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bye", ((TextView) second.getChildAt(1)).getText().toString());
        ImageView gif = (ImageView) second.getChildAt(0);
        // The first GIF frame shows red at pixel 0,0; after 100 ms of looper time, one frame
        // delay, the blue frame is shown.
        assertEquals(Color.RED, ((BitmapDrawable) gif.getDrawable()).getBitmap().getPixel(0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.BLUE, ((BitmapDrawable) gif.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** A picture and a text composed to 10086 and sent on the first SIM; the compose screen. */
    private Activity composeAndSend() throws Exception {
        // A SIM record for slot 0 lets the message go out on the first SIM, and the media provider
        // is registered so the picture can be stored.
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        Robolectric.setupContentProvider(SystemMediaProvider.class, "media");
        ContentValues photo = new ContentValues();
        photo.put("mime_type", "image/png");
        // The PNG bytes are written into the new media row, so the uri returned as the pick result
        // points at real image data.
        Uri picture = app.getContentResolver().insert(Uri.parse("content://media/external/images/media"), photo);
        OutputStream out = app.getContentResolver().openOutputStream(picture);
        out.write(png());
        out.close();

        // SENDTO with an smsto uri opens compose already addressed to that number.
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("smsto", "10086", null)).setClass(app, ComposeMessageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> menu = (AdapterView<?>) activity.findViewById(R.id.attachment_menu);
        // Item 2 of the attachment menu must be add picture before it is clicked.
        assertEquals(app.getString(R.string.tab_menu_add_picture), ((IconListItem) menu.getAdapter().getItem(2)).getText());
        menu.performItemClick(null, 2, 2);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the media uri back to compose as if the user had picked it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.embedded_text_editor)).setText("see you at eight");
        // Cleared so the service started by the send button is the next one returned.
        shadowOf(app).clearStartedServices();
        assertTrue(activity.findViewById(R.id.button_left).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mmsComposedWithAPictureAndTextReachesTheMmsc() throws Exception {
        composeAndSend();
        // Runs the send transaction, which posts the PDU to the server.
        run(shadowOf(app).getNextStartedService());

        SendReq sent = mmsc.getReceived().get(0);
        assertEquals("10086", sent.getTo()[0].getString());
        // The typed text travels as the part text_0.txt, and the picture is part 1 with its bytes
        // unchanged.
        assertEquals("see you at eight", new String(sent.getBody().getPartByContentLocation("text_0.txt").getData()));
        PduPart image = sent.getBody().getPart(1);
        assertEquals("image/png", new String(image.getContentType()));
        assertTrue(Arrays.equals(png(), image.getData()));
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(MMS, "sent"), new String[] { "m_id" }, null, null, null);
        assertTrue(c.moveToFirst());
        // The message id the server answered with is stored on the sent MMS; the read report later
        // refers to the same id.
        assertEquals("m1", c.getString(0));
        c.close();
        // With no subject, the text is the thread's snippet.
        c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.mms-sms/conversations"),
                new String[] { "snippet", "has_attachment" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("see you at eight", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();
    }

    private int sentBox() {
        // Box of the row whose type is 128, the standard send-req type; the failed-send test
        // expects box 5 after the failure and box 2, sent, after the resend.
        Cursor c = app.getContentResolver().query(MMS, new String[] { "msg_box" }, "m_type = 128", null, null);
        assertTrue(c.moveToFirst());
        int box = c.getInt(0);
        c.close();
        return box;
    }

    @Test
    public void failedSendIsMarkedFailedAndATapSendsItAgain() throws Exception {
        Activity activity = composeAndSend();
        // The server stops after composing but before the transaction runs, so the send fails.
        mmsc.stop();
        run(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, sentBox());
        assertNotNull(notice(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID));
        ListView list = (ListView) activity.findViewById(R.id.history);
        View row = list.getChildAt(0);
        assertEquals(app.getString(R.string.status_failed), ((TextView) row.findViewById(R.id.date_view)).getText().toString());

        // The MMSC is back, where the APN now points.
        mmsc = new MmscServer(app);
        ContentValues apn = new ContentValues();
        apn.put("mmsport", String.valueOf(mmsc.getPort()));
        app.getContentResolver().update(Uri.parse("content://telephony/carriers"), apn, null, null);
        shadowOf(app).clearStartedServices();
        // Tapping the failed row sends it again; after that transaction, the message is in the
        // sent box, the new server holds one message and the failure notice is gone.
        assertTrue(list.performItemClick(row, 0, list.getItemIdAtPosition(0)));
        shadowOf(Looper.getMainLooper()).idle();
        run(shadowOf(app).getNextStartedService());
        assertEquals(2, sentBox());
        assertEquals(1, mmsc.getReceived().size());
        assertNull(notice(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID));
    }

    @Test
    public void gifFramesRunOnceForTheShownSlideAndStopWithTheScreen() {
        push(sendToThisPhone());
        assertTrue(conversationRow().findViewById(R.id.image_view).performClick());
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        org.robolectric.android.controller.ActivityController<SlideshowActivity> screen =
                Robolectric.buildActivity(SlideshowActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView slides = (ListView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        // Selecting position 1 brings the GIF slide to the top, so child 0 is that slide from here
        // on.
        slides.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slides.getFirstVisiblePosition());
        assertEquals(Color.RED, gifPixel(slides));

        // Half a frame on, the slide is shown again (the list lays it out anew): its frames start over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((android.widget.BaseAdapter) slides.getAdapter()).notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // Timeline: the relayout came 50 ms into the red frame and restarted it, so 50 ms later it
        // is still red and blue appears only a full 100 ms after the restart.
        assertEquals(Color.RED, gifPixel(slides));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(Color.RED, gifPixel(slides));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(Color.BLUE, gifPixel(slides));

        // The bitmap shown when the screen goes away; 300 ms later the image view still holds that
        // same object, so no frame advanced after destroy.
        Bitmap shown = ((BitmapDrawable) ((ImageView) ((SlideView) slides.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap();
        ImageView gif = (ImageView) ((SlideView) slides.getChildAt(0)).getChildAt(0);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown == ((BitmapDrawable) gif.getDrawable()).getBitmap());
    }

    /**
     * Pixel 0,0 of the image in the first laid-out slide.
     */
    private static int gifPixel(ListView slides) {
        ImageView gif = (ImageView) ((SlideView) slides.getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) gif.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Long-presses the first message of the screen and opens its report; the status it shows. */
    private static String reportStatus(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.history);
        // The long press opens the message's context menu as a dialog whose list holds the items.
        assertTrue(list.showContextMenuForChild(list.getChildAt(0)));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (activity.getString(R.string.view_delivery_report).equals(((MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                ListView report = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                View row = report.getAdapter().getView(0, null, report);
                assertEquals("10086", ((TextView) row.findViewById(R.id.recipient)).getText().toString());
                Cursor c = activity.getContentResolver().query(MMS, new String[] { "date" }, "m_type = 128", null, null);
                assertTrue(c.moveToFirst());
                // The stored date is in seconds and is multiplied by 1000 before formatting, to
                // match what the report row shows.
                assertEquals(MessageUtils.formatTimeStamp(activity, c.getLong(0) * 1000),
                        ((TextView) row.findViewById(R.id.delivery_date)).getText().toString());
                c.close();
                return ((TextView) row.findViewById(R.id.status)).getText().toString();
            }
        }
        // Reached only when no menu item carries the report title.
        throw new AssertionError("no report in the message's menu");
    }

    @Test
    public void sentMmsReachesItsRecipientFromThisPhonesNumberAndItsReportsComeBack() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+8613700000000");
        long sim = ContentUris.parseId(SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1"));
        // Read reports are enabled per SIM: the preference key is prefixed with the id of the SIM
        // row just saved.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(sim + "_pref_key_mms_read_reports", true).commit();
        Activity activity = composeAndSend();
        run(shadowOf(app).getNextStartedService());
        SendReq sent = mmsc.getReceived().get(0);
        // 0x80 is the Yes value of the MMS delivery-report and read-report fields.
        assertEquals(0x80, sent.getDeliveryReport());
        assertEquals(0x80, sent.getReadReport());

        // The recipient (this phone too) downloads it: it comes from this phone's number.
        push(mmsc.takeNotifications().get(0));
        assertEquals("+8613700000000", notice(MessagingNotification.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE));
        // Before any report comes back, the status is pending.
        assertEquals(app.getString(R.string.status_pending), reportStatus(activity));
        // The MMSC tells the sender that it was delivered, and then that it was read.
        deliver(mmsc.takeNotifications().get(0));
        assertEquals(app.getString(R.string.delivered_label), reportStatus(activity));
        // The read report is built by hand about message m1, with MMS version 0x12, meaning 1.2,
        // and read status 0x80, meaning read.
        mmsc.submit("mmsc.example", new PduComposer(app, new ReadRecInd(new EncodedStringValue("10086"),
                "m1".getBytes(), 0x12, 0x80, new EncodedStringValue[] { new EncodedStringValue("+8613700000000") })).make());
        deliver(mmsc.takeNotifications().get(0));
        assertEquals(app.getString(R.string.status_read), reportStatus(activity));
    }
}
