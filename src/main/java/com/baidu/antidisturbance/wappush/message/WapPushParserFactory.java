/*
 * Decodes a WBXML push from a byte array into an SI or SL message; which one is fixed by the MIME
 * type when the parser is built. parse skips the header, then walks the tokens with a single
 * cursor, pos, over data, and each reader moves that cursor as it consumes bytes. Reading past the
 * end in any reader is caught once in parse and becomes null. Because data and pos are instance
 * fields, one parser cannot parse two documents at the same time.
 */
package com.baidu.antidisturbance.wappush.message;

import com.baidu.antidisturbance.wappush.message.si.GsmPushMessage;
import com.baidu.antidisturbance.wappush.message.sl.WapPushMessage;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Parses the WBXML of a WAP push (WAP-167 SI, WAP-168 SL) chosen by its MIME type.
 */
public class WapPushParserFactory {

    private final boolean si;

    private byte[] data;

    private int pos;

    private WapPushParserFactory(boolean si) {
        this.si = si;
    }

    /** The parser for a MIME type, or null when the type is not SI or SL. */
    public static WapPushParserFactory getParser(String mimeType) {
        if ("application/vnd.wap.sic".equals(mimeType)) {
            return new WapPushParserFactory(true);
        } else if ("application/vnd.wap.slc".equals(mimeType)) {
            return new WapPushParserFactory(false);
        }
        return null;
    }

    /** The message, or null when the data is no well-formed SI or SL document. */
    public PushMessage parse(byte[] pdu) {
        if (pdu == null) {
            return null;
        }
        data = pdu;
        pos = 0;
        try {
            // Header: one version byte, then the public id and charset as multi-byte integers,
            // then the string table, which is skipped by its length because only inline strings
            // are read.
            pos++; // version
            readInt(); // public id
            readInt(); // charset
            pos += readInt(); // string table
            return si ? parseSi() : parseSl();
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Each byte adds seven bits, most significant first, for as long as the top bit is set; e.g.
     * 0x81 0x23 gives (1 << 7) | 0x23 = 163.
     */
    private int readInt() {
        int value = 0;
        int b;
        do {
            b = data[pos++] & 0xff;
            value = (value << 7) | (b & 0x7f);
        } while ((b & 0x80) != 0);
        return value;
    }

    private String readInline() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (data[pos] != 0) {
            out.write(data[pos++]);
        }
        pos++;
        try {
            return out.toString("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return out.toString();
        }
    }

    private GsmPushMessage parseSi() {
        // The mask drops the tag token's attribute and content flag bits, so the tag matches with
        // or without them.
        if ((data[pos++] & 0x3f) != 0x05) { // si
            return null;
        }
        if ((data[pos++] & 0x3f) != 0x06) { // indication
            return null;
        }
        GsmPushMessage msg = new GsmPushMessage();
        StringBuilder href = null;
        int attr = 0;
        // Walks the attribute list up to its end token. attr remembers the last attribute start,
        // so strings and value tokens go into href only while the href attribute is open.
        while (data[pos] != 0x01) {
            int t = data[pos++] & 0xff;
            if (t == 0x03) {
                String s = readInline();
                if (href != null && attr == 0x0b) {
                    href.append(s);
                }
            } else if (t == 0xc3) { // opaque: the created date
                int len = readInt();
                if (attr == 0x0a) {
                    msg.dateSent = readDate(pos, len);
                }
                pos += len;
            } else if (t >= 0x0b && t <= 0x0f) {
                attr = 0x0b;
                href = new StringBuilder(new String[]{"", "http://", "http://www.", "https://",
                        "https://www."}[t - 0x0b]);
            } else if (t < 0x80) {
                // Any other attribute start closes the href: href keeps what it has, but no
                // further strings are added to it.
                attr = t;
            } else if (href != null && attr == 0x0b && t >= 0x85 && t <= 0x88) {
                href.append(new String[]{".com/", ".edu/", ".net/", ".org/"}[t - 0x85]);
            }
        }
        // Steps past the attribute list's end; an inline string directly after it becomes the
        // text, otherwise text stays null.
        pos++;
        msg.url = href == null ? null : href.toString();
        if (data[pos] == 0x03) {
            pos++;
            msg.text = readInline();
        }
        return msg;
    }

    private WapPushMessage parseSl() {
        if ((data[pos++] & 0x3f) != 0x05) { // sl
            return null;
        }
        WapPushMessage msg = new WapPushMessage();
        StringBuilder href = null;
        StringBuilder link = null;
        // Also stops at the end of the array, so an SL document without the end token still yields
        // its link.
        while (pos < data.length && data[pos] != 0x01) {
            int t = data[pos++] & 0xff;
            if (t == 0x03) {
                String s = readInline();
                if (href != null) {
                    href.append(s);
                }
            } else if (t >= 0x08 && t <= 0x0c) {
                href = link = new StringBuilder(new String[]{"", "http://", "http://www.", "https://",
                        "https://www."}[t - 0x08]);
            } else if (href != null && t >= 0x85 && t <= 0x88) {
                href.append(new String[]{".com/", ".edu/", ".net/", ".org/"}[t - 0x85]);
            } else if (t < 0x80) {
                // Another attribute start sets href to null so that later strings are not
                // appended, while link keeps the built URL for content.
                href = null;
            }
        }
        msg.content = link == null ? null : link.toString();
        return msg;
    }

    /** A date in BCD digits YYYYMMDDhhmmss, trailing zero bytes left out, in UTC. */
    private long readDate(int start, int len) {
        int[] digits = new int[14];
        for (int i = 0; i < 7; i++) {
            // Bytes past len read as zero, so a date given only to the day comes out at midnight
            // UTC; bytes after the seventh are ignored.
            int b = i < len ? data[start + i] & 0xff : 0;
            digits[2 * i] = b >> 4;
            digits[2 * i + 1] = b & 0x0f;
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        // Each field joins its BCD digits in base ten; the month has 1 taken off because Calendar
        // counts months from 0.
        c.set(digits[0] * 1000 + digits[1] * 100 + digits[2] * 10 + digits[3],
                digits[4] * 10 + digits[5] - 1, digits[6] * 10 + digits[7],
                digits[8] * 10 + digits[9], digits[10] * 10 + digits[11],
                digits[12] * 10 + digits[13]);
        return c.getTimeInMillis();
    }
}
