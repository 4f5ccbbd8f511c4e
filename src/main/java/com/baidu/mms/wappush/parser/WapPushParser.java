/*
 * Decodes a WBXML SI or SL document in one pass. create picks the document kind from the MIME
 * type. parse reads the header and string table and then hands over to readBody, which walks the
 * element tokens and calls readAttributes for attribute lists. Both of those call readValue and
 * readInt for string, entity and opaque values. All of them move one shared read position through
 * the bytes, so each helper leaves pos just past what it consumed.
 */
package com.baidu.mms.wappush.parser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Reads the binary (WBXML) Service Indication and Service Loading documents of WAP push: the link
 * of the indication or loading element and, for an indication, its text.
 */
public class WapPushParser {
    /**
     * WBXML global tokens. Tokens 0x00 to 0x04 and 0x83 and 0xC3 keep these meanings on every code
     * page.
     */
    private static final int SWITCH_PAGE = 0x00;
    private static final int END = 0x01;
    private static final int ENTITY = 0x02;
    private static final int STR_I = 0x03;
    private static final int LITERAL = 0x04;
    private static final int STR_T = 0x83;
    private static final int OPAQUE = 0xC3;

    /**
     * Indexed by SI attribute-start token. Entries that are not null mark the token as starting
     * the href attribute and give the text the URL begins with; null entries are other attributes.
     */
    private static final String[] SI_HREF = { null, null, null, null, null, null, null, null, null, null,
            null, "", "http://", "http://www.", "https://", "https://www." };
    /**
     * Same scheme for SL, where the href-starting tokens are 0x08 to 0x0C.
     */
    private static final String[] SL_HREF = { null, null, null, null, null, null, null, null,
            "", "http://", "http://www.", "https://", "https://www." };
    /**
     * Attribute value tokens 0x85 to 0x88, looked up by token minus 0x85.
     */
    private static final String[] VALUE_TOKENS = { ".com/", ".edu/", ".net/", ".org/" };

    /**
     * data, pos, strings and charset are set by parse and read by every helper, so a parser works
     * through one document at a time.
     */
    private final int type;
    private byte[] data;
    private int pos;
    private byte[] strings;
    private String charset;

    private WapPushParser(int type) {
        this.type = type;
    }

    /** A parser for the SI or SL content types, binary or not named as such; null for any other type. */
    public static WapPushParser create(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        if (mimeType.startsWith("application/vnd.wap.si")) {
            return new WapPushParser(WapPushMessage.TYPE_SI);
        }
        if (mimeType.startsWith("application/vnd.wap.sl")) {
            return new WapPushParser(WapPushMessage.TYPE_SL);
        }
        return null;
    }

    /** The message the document holds, or null when it is not a readable SI or SL document. */
    public WapPushMessage parse(byte[] document) {
        if (document == null) {
            return null;
        }
        data = document;
        pos = 0;
        try {
            // Version byte, not checked.
            pos++; // version
            int publicId = readInt();
            // A public id of 0 means the id follows as a string table index, which is read and
            // dropped.
            if (publicId == 0) {
                readInt(); // public id given as a string table reference
            }
            int mib = readInt();
            // Charset MIBenum 4 reads strings as ISO-8859-1; any other value falls back to UTF-8.
            charset = mib == 4 ? "ISO-8859-1" : "UTF-8";
            int length = readInt();
            // A string table claiming more bytes than remain makes the document unreadable, so no
            // array copy runs past the end.
            if (length < 0 || length > data.length - pos) {
                return null;
            }
            strings = new byte[length];
            System.arraycopy(data, pos, strings, 0, length);
            pos += length;
            return readBody();
        } catch (RuntimeException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private WapPushMessage readBody() throws UnsupportedEncodingException {
        String href = null;
        StringBuilder text = new StringBuilder();
        // Counts open elements that have content. The END that closes the outermost one stops the
        // walk, and so does a stray END at depth 0.
        int depth = 0;
        boolean inIndication = false;
        while (pos < data.length) {
            int token = data[pos++] & 0xff;
            if (token == SWITCH_PAGE) {
                pos++;
            } else if (token == END) {
                // Ends of attribute lists are consumed inside readAttributes, so every END seen
                // here closes an element.
                if (--depth <= 0) {
                    break;
                }
            } else if (token == STR_I || token == STR_T || token == ENTITY || token == OPAQUE) {
                // Steps back so readValue can read the value token itself.
                pos--;
                String value = readValue();
                if (inIndication) {
                    text.append(value);
                }
            } else {
                // Low six bits are the tag, 0x80 flags attributes and 0x40 flags content. For
                // example 0xC6 is tag 0x06 with both flags set: the SI indication element with its
                // href and text.
                int tag = token & 0x3f;
                boolean hasAttributes = (token & 0x80) != 0;
                boolean hasContent = (token & 0x40) != 0;
                // The link element is tag 0x06 for SI and 0x05 for SL. If several occur, the last
                // href found wins.
                boolean link = tag == 0x06 && type == WapPushMessage.TYPE_SI || tag == 0x05 && type == WapPushMessage.TYPE_SL;
                if (hasAttributes) {
                    String found = readAttributes();
                    if (link && found != null) {
                        href = found;
                    }
                }
                if (hasContent) {
                    depth++;
                    // Text is collected only while the most recently opened content element is the
                    // SI indication.
                    inIndication = tag == 0x06 && type == WapPushMessage.TYPE_SI;
                }
            }
        }
        // A document without a link on its link element gives no message at all.
        if (href == null) {
            return null;
        }
        return new WapPushMessage(type, href, text.toString().trim());
    }

    /** Reads an attribute list up to its END and gives the href it holds, if any. */
    private String readAttributes() throws UnsupportedEncodingException {
        String[] prefixes = type == WapPushMessage.TYPE_SI ? SI_HREF : SL_HREF;
        StringBuilder href = null;
        boolean inHref = false;
        while (true) {
            int token = data[pos++] & 0xff;
            if (token == END) {
                break;
            }
            if (token < 0x80 && token != STR_I && token != ENTITY && token != OPAQUE && token != SWITCH_PAGE) {
                // Starting any other attribute stops the collection but keeps the href built so
                // far. A second href start replaces it.
                inHref = token < prefixes.length && prefixes[token] != null;
                if (inHref) {
                    href = new StringBuilder(prefixes[token]);
                }
                if (token == LITERAL) {
                    // A LITERAL attribute names itself by a string table index, which is skipped.
                    readInt();
                }
            } else if (token >= 0x85 && token <= 0x88) {
                if (inHref) {
                    href.append(VALUE_TOKENS[token - 0x85]);
                }
            } else if (token == SWITCH_PAGE) {
                pos++;
            } else {
                // Steps back so readValue sees the value token.
                pos--;
                String value = readValue();
                if (inHref) {
                    href.append(value);
                }
            }
        }
        return href == null ? null : href.toString();
    }

    private String readValue() throws UnsupportedEncodingException {
        int token = data[pos++] & 0xff;
        if (token == STR_I) {
            // Inline string ending in a 0 byte; pos++ on the return line steps over that
            // terminator.
            int start = pos;
            while (data[pos] != 0) {
                pos++;
            }
            return new String(data, start, pos++ - start, charset);
        }
        if (token == STR_T) {
            // Index into the string table, read up to the next 0 byte there.
            int offset = readInt();
            int end = offset;
            while (strings[end] != 0) {
                end++;
            }
            return new String(strings, offset, end - offset, charset);
        }
        if (token == ENTITY) {
            // The entity is a Unicode code point, turned into one or two chars.
            return new String(Character.toChars(readInt()));
        }
        // OPAQUE: dates and other binary values are skipped.
        pos += readInt();
        return "";
    }

    /** A multi-byte unsigned integer: seven bits a byte, the high bit set on all but the last. */
    private int readInt() {
        int value = 0;
        int b;
        do {
            b = data[pos++] & 0xff;
            // For example, bytes 0x81 0x20 give (1 << 7) | 0x20 = 160.
            value = (value << 7) | (b & 0x7f);
        } while ((b & 0x80) != 0);
        return value;
    }
}
