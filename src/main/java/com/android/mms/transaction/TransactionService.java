/*
 * Callers start the service with a uri extra naming a row of the MMS store and a type extra
 * choosing the transaction. As an IntentService it handles those intents in order, one at a time,
 * on its worker thread. Retrieval and sending both go through httpConnection, which reads the MMSC
 * and proxy from the current APN, and both parse the answer with PduParser. Retrieval reuses
 * PushReceiver.persist so the downloaded message replaces the notification in its thread.
 * DownloadTracker holds the download state of each uri.
 */
package com.android.mms.transaction;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.mms.util.DownloadTracker;
import com.android.mms.util.SimHelper;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.pdu.SendConf;
import com.google.android.mms.pdu.SendReq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * The MMS transactions of the app's MMS store, one after another on a worker thread. A notified
 * message (type 0) is downloaded at once when its SIM's auto-retrieval setting allows it (and the
 * roaming one while roaming), else it waits for the user's download (type 1). The M-Retrieve.conf
 * fetched from the content location is stored through PduPersister over the notification's row,
 * and the new message is notified. A message in the outbox (type 2) is posted to the MMSC and goes
 * to the sent box once the MMSC has taken it, else to the failed box (5). The MMSC and its proxy are the APN's.
 */
public class TransactionService extends IntentService {
    private static final String TAG = "TransactionService";
    public static final int NOTIFICATION_TRANSACTION = 0;
    public static final int RETRIEVE_TRANSACTION = 1;
    public static final int SEND_TRANSACTION = 2;
    private static final Uri APN_URI = Uri.parse("content://telephony/carriers/current");

    public TransactionService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Uri uri = Uri.parse(intent.getStringExtra("uri"));
        // An unknown or missing type does nothing.
        switch (intent.getIntExtra("type", -1)) {
            case NOTIFICATION_TRANSACTION:
                // Without a sim_id extra, the default SIM's settings apply.
                if (isAutoRetrieve(intent.getLongExtra("sim_id", SimHelper.getDefaultSimId(this)))) {
                    retrieve(uri);
                } else {
                    // The notification stays unstarted, and the new message indicator still goes
                    // up so the user can start the download as type 1.
                    DownloadTracker.getInstance().markState(uri, DownloadTracker.STATE_UNSTARTED);
                    MessagingNotification.updateNewMessageIndicator(this, MessagingNotification.getThreadId(this, uri), true);
                }
                break;
            case RETRIEVE_TRANSACTION:
                retrieve(uri);
                break;
            case SEND_TRANSACTION:
                send(uri);
                break;
        }
    }

    /** The SIM's settings keys carry its id when it has one, as the per-SIM settings screen writes them. */
    private boolean isAutoRetrieve(long simId) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Ids of zero or below read the unprefixed keys: SIM row 2 reads
        // 2_pref_key_mms_auto_retrieval, while -1 reads pref_key_mms_auto_retrieval.
        // Auto-retrieval defaults to on and roaming retrieval to off, so nothing downloads while
        // roaming until the user enables it.
        String prefix = simId > 0 ? simId + "_" : "";
        boolean roaming = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).isNetworkRoaming();
        return sp.getBoolean(prefix + "pref_key_mms_auto_retrieval", true)
                && (!roaming || sp.getBoolean(prefix + "pref_key_mms_retrieval_during_roaming", false));
    }

    private void retrieve(Uri uri) {
        DownloadTracker.getInstance().markState(uri, DownloadTracker.STATE_DOWNLOADING);
        PduPersister persister = PduPersister.getPduPersister(this);
        try {
            // The row must hold an M-Notification.ind. Any other PDU, a load failure or a network
            // error ends in the catch and marks the download failed.
            NotificationInd ind = (NotificationInd) persister.load(uri);
            // With a null PDU, httpConnection does a GET of the content location.
            GenericPdu conf = new PduParser(httpConnection(new String(ind.getContentLocation()), null), true).parse();
            if (!(conf instanceof RetrieveConf)) {
                throw new MmsException("No M-Retrieve.conf at " + new String(ind.getContentLocation()));
            }
            // The thread is read before persisting, because the persister writes thread 0 over
            // this same row and persist then puts this id back.
            long threadId = MessagingNotification.getThreadId(this, uri);
            PushReceiver.persist(this, conf, uri, threadId);
            MessagingNotification.updateNewMessageIndicator(this, threadId, true);
        } catch (Exception e) {
            Log.e(TAG, "Download of " + uri + " failed", e);
            DownloadTracker.getInstance().markState(uri, DownloadTracker.STATE_FAILED);
            MessagingNotification.updateDownloadFailedNotification(this);
        }
    }

    private void send(Uri uri) {
        ContentValues values = new ContentValues(3);
        try {
            // The row must hold a SendReq. Its date is set to the send time in seconds before it
            // is composed.
            SendReq req = (SendReq) PduPersister.getPduPersister(this).load(uri);
            req.setDate(System.currentTimeMillis() / 1000);
            // With a null url, httpConnection POSTs the composed bytes to the APN's MMSC.
            GenericPdu conf = new PduParser(httpConnection(null, new PduComposer(this, req).make()), true).parse();
            if (!(conf instanceof SendConf)) {
                throw new MmsException("No M-Send.conf for " + uri);
            }
            values.put("resp_st", ((SendConf) conf).getResponseStatus());
            // Only an OK status stores m_id, which later delivery and read reports match on, and
            // moves the row to box 2. Any other status is kept in resp_st alone.
            if (((SendConf) conf).getResponseStatus() == PduHeaders.RESPONSE_STATUS_OK) {
                values.put("m_id", new String(((SendConf) conf).getMessageId()));
                values.put("msg_box", 2);
            }
        } catch (Exception e) {
            Log.e(TAG, "Sending " + uri + " failed", e);
        }
        // No box set means an exception or a refused send.
        if (values.getAsInteger("msg_box") == null) {
            // Marked failed (box 5), where the conversation shows it and a tap sends it again.
            values.put("msg_box", 5);
        }
        // The update runs in every case, so a refused send still records the MMSC's resp_st.
        getContentResolver().update(uri, values, null, null);
        if (values.getAsInteger("msg_box") == 5) {
            MessagingNotification.notifySendFailed(this);
        }
    }

    /**
     * GETs the url, or POSTs the PDU to the MMSC when there is no url, through the APN's MMS proxy
     * when it names one; the answer's body.
     */
    private byte[] httpConnection(String url, byte[] pdu) throws IOException {
        String mmsc = null;
        Proxy proxy = Proxy.NO_PROXY;
        // The first APN row whose type is empty, contains mms or contains * gives the MMSC and the
        // proxy; later rows are not read.
        Cursor c = getContentResolver().query(APN_URI, new String[] { "type", "mmsc", "mmsproxy", "mmsport" },
                null, null, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String type = c.getString(0);
                    if (TextUtils.isEmpty(type) || type.contains("mms") || type.contains("*")) {
                        mmsc = c.getString(1);
                        if (!TextUtils.isEmpty(c.getString(2))) {
                            // A proxy without a port uses 80. A port that is not a number throws
                            // NumberFormatException, which both callers catch as Exception.
                            int port = TextUtils.isEmpty(c.getString(3)) ? 80 : Integer.parseInt(c.getString(3).trim());
                            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(c.getString(2).trim(), port));
                        }
                        break;
                    }
                }
            } finally {
                c.close();
            }
        }
        // A GET needs only the url, but a POST needs the MMSC, so a send fails here when no APN
        // row matched.
        if (url == null && mmsc == null) {
            throw new IOException("No MMSC in the APN");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url != null ? url : mmsc.trim()).openConnection(proxy);
        conn.setRequestProperty("Accept", "*/*, application/vnd.wap.mms-message, application/vnd.wap.sic");
        if (pdu != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/vnd.wap.mms-message");
            OutputStream out = conn.getOutputStream();
            out.write(pdu);
            out.close();
        }
        try {
            // Any status other than 200 becomes an IOException, and disconnect runs in every case.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP error " + conn.getResponseCode() + " from " + conn.getURL());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until the stream ends and returns the whole body, which
            // may be empty.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
