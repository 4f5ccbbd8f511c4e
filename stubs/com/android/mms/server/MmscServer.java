// Stands in for the operator's MMS centre (MMSC), which can't be had here: a small HTTP server on
// 127.0.0.1, reached as the APN's MMS proxy. A message sent to it (an M-Send.req POSTed to the MMSC)
// is kept under a content location of its own and answered with an M-Send.conf, and an
// M-Notification.ind is made for its recipients (the network pushes it to their phones); a GET of a
// content location serves the kept message as an M-Retrieve.conf. A sender that leaves its address
// for the MMSC to insert (insert-address-token) gets the number of the phone's line. The reports a
// message asks for are made for its sender, to be pushed as well: an M-Delivery.ind once it is
// fetched, an M-Read-Orig.ind when a recipient posts its M-Read-Rec.ind.
package com.android.mms.server;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.ReadRecInd;
import com.google.android.mms.pdu.SendReq;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmscServer {
    private final Context context;
    private final HttpServer server;
    private final List<SendReq> received = new ArrayList<SendReq>();
    private final Map<String, byte[]> messages = new HashMap<String, byte[]>();
    private final List<byte[]> notifications = new ArrayList<byte[]>();

    public MmscServer(Context context) throws IOException {
        this.context = context;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages sent to the MMSC, in order. */
    public synchronized List<SendReq> getReceived() {
        return new ArrayList<SendReq>(received);
    }

    /** The pushes made since the last call: notifications for the recipients, reports for the senders. */
    public synchronized List<byte[]> takeNotifications() {
        List<byte[]> taken = new ArrayList<byte[]>(notifications);
        notifications.clear();
        return taken;
    }

    /**
     * Keeps an M-Send.req at http://HOST/mms/N and answers the M-Send.conf: status OK and the
     * message id, or "message format corrupt" (0x88) when it is no send request.
     */
    public synchronized byte[] submit(String host, byte[] pdu) {
        GenericPdu parsed = new PduParser(pdu, true).parse();
        if (parsed instanceof ReadRecInd) {
            // A recipient read the message: its sender is told, if it asked.
            ReadRecInd read = (ReadRecInd) parsed;
            SendReq original = request(new String(read.getMessageId()));
            if (original != null && original.getReadReport() == 0x80) {
                notifications.add(report(0x88, read.getMessageId(), read.getTo()[0].getTextString(),
                        read.getFrom() == null ? null : read.getFrom().getTextString(), 0x9B, read.getReadStatus()));
            }
            return new byte[0];
        }
        if (!(parsed instanceof SendReq)) {
            return sendConf(new byte[] { 'T' }, 0x88, null);
        }
        SendReq req = (SendReq) parsed;
        if (req.getFrom() == null || "insert-address-token".equals(req.getFrom().getString())) {
            // The phone left its address for the MMSC to insert: it is the number of the line it sent on.
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (number != null) {
                req.setFrom(new EncodedStringValue(number));
            }
        }
        received.add(req);
        // Message ids are m1, m2 and so on, counted from this server's start, so two servers give
        // out the same ids and a restart reuses them, while an MMSC's Message-ID identifies one
        // message.
        String id = "m" + received.size();
        String location = "http://" + host + "/mms/" + id;
        req.setDate(System.currentTimeMillis() / 1000);
        byte[] conf = new PduComposer(context, req).make();
        // An MMSC builds the M-Retrieve.conf itself. Here it is the composed request with only its
        // type byte changed, so the recipient gets the headers exactly as the sender set them, Bcc
        // and the report requests included, and no Message-ID.
        conf[1] = (byte) 0x84; // the same headers and body, as an M-Retrieve.conf
        messages.put("/mms/" + id, conf);
        notifications.add(notificationInd(req, location, pdu.length));
        return sendConf(req.getTransactionId(), 0x80, id);
    }

    /** The kept request of message id mN. */
    private SendReq request(String messageId) {
        try {
            return received.get(Integer.parseInt(messageId.substring(1)) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Serves a kept message as an M-Retrieve.conf; once it is fetched, the sender is told that it
     * was delivered, if it asked.
     */
    private synchronized byte[] retrieve(String path) {
        byte[] conf = messages.get(path);
        String id = path.substring(path.lastIndexOf('/') + 1);
        SendReq req = conf == null ? null : request(id);
        if (req != null && req.getDeliveryReport() == 0x80 && req.getFrom() != null) {
            // Each GET of a kept location adds another M-Delivery.ind with status Retrieved, so
            // fetching twice reports twice, while an MMSC reports a recipient's delivery once.
            notifications.add(report(0x86, id.getBytes(), req.getFrom().getTextString(), null, 0x95, 0x81));
        }
        return conf;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            String host = exchange.getRequestURI().getHost();
            body = submit(host != null ? host : exchange.getRequestHeaders().getFirst("Host"),
                    readAll(exchange.getRequestBody()));
        } else {
            body = retrieve(exchange.getRequestURI().getPath());
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else if (body.length == 0) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.wap.mms-message");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** M-Send.conf: message type, transaction id, version 1.2, response status, message id. */
    private static byte[] sendConf(byte[] transactionId, int status, String messageId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x81);
        out.write(0x98); text(out, transactionId);
        out.write(0x8D); out.write(0x92);
        out.write(0x92); out.write(status);
        if (messageId != null) {
            out.write(0x8B); text(out, messageId.getBytes());
        }
        return out.toByteArray();
    }

    /**
     * M-Notification.ind: message type, transaction id, version 1.2, the sender, class personal,
     * size, expiry in a week, content location.
     */
    private static byte[] notificationInd(SendReq req, String location, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(0x82);
        out.write(0x98); text(out, req.getTransactionId());
        out.write(0x8D); out.write(0x92);
        if (req.getFrom() != null) {
            byte[] from = req.getFrom().getTextString();
            out.write(0x89); valueLength(out, from.length + 2); out.write(0x80); text(out, from);
        }
        out.write(0x8A); out.write(0x80);
        out.write(0x8E); out.write(4); out.write(size >> 24); out.write(size >> 16); out.write(size >> 8); out.write(size);
        out.write(0x88); out.write(5); out.write(0x81); out.write(3); out.write(0x09); out.write(0x3A); out.write(0x80);
        out.write(0x83); text(out, location.getBytes());
        return out.toByteArray();
    }

    /**
     * A report for the sender of message id: M-Delivery.ind (0x86) with its status, or
     * M-Read-Orig.ind (0x88) from the reader with its read status; version 1.2, the date now.
     */
    private static byte[] report(int type, byte[] messageId, byte[] to, byte[] from, int statusField, int status) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(type);
        out.write(0x8D); out.write(0x92);
        out.write(0x8B); text(out, messageId);
        out.write(0x97); text(out, to);
        if (from != null) {
            out.write(0x89); valueLength(out, from.length + 2); out.write(0x80); text(out, from);
        }
        long date = System.currentTimeMillis() / 1000;
        out.write(0x85); out.write(4); out.write((int) (date >> 24)); out.write((int) (date >> 16));
        out.write((int) (date >> 8)); out.write((int) date);
        out.write(statusField); out.write(status);
        return out.toByteArray();
    }

    /** A short length, or 31 and the length as a uintvar. */
    private static void valueLength(ByteArrayOutputStream out, int length) {
        if (length > 30) {
            out.write(31);
            for (int shift = 28; shift > 0; shift -= 7) {
                if (length >> shift != 0) {
                    out.write(0x80 | (length >> shift) & 0x7F);
                }
            }
        }
        out.write(length & 0x7F);
    }

    private static void text(ByteArrayOutputStream out, byte[] value) {
        out.write(value, 0, value.length);
        out.write(0);
    }
}
