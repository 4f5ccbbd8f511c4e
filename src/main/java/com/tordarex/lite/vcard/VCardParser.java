/*
 * Parses vCard text in two passes. The first pass reads the whole stream as UTF-8 and joins folded
 * and quoted-printable soft-broken lines into logical lines. The second pass walks those lines,
 * turning BEGIN and END into beginContact and endContact, and every other line inside a card into
 * a VCardProperty. Each property goes to the registered interpreters in the order they were added,
 * and subclasses supply only version(). Interpreters must be added before parse, and the stream is
 * consumed completely, so retrying with another parser needs a fresh stream.
 */
package com.tordarex.lite.vcard;

import com.tordarex.lite.exception.LiteException;
import com.tordarex.lite.exception.StateException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the vCards of a stream and hands them to the interpreters. A VERSION line other than the
 * parser's own throws StateException, so the caller can try a parser of another version.
 */
public abstract class VCardParser {
    /**
     * Every interpreter gets every callback, and one added twice is called twice.
     */
    private final List<VCardInterpreter> interpreters = new ArrayList<VCardInterpreter>();

    /** The VERSION value this parser reads, "2.1" or "3.0". */
    protected abstract String version();

    public void addInterpreter(VCardInterpreter interpreter) {
        interpreters.add(interpreter);
    }

    public void parse(InputStream is) throws IOException, LiteException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        List<String> lines = new ArrayList<String>();
        String line;
        while ((line = reader.readLine()) != null) {
            int last = lines.size() - 1;
            // Unfolding happens before anything is parsed, so a property split across lines is
            // seen whole. Only the single leading space or tab is dropped.
            if (!line.isEmpty() && (line.charAt(0) == ' ' || line.charAt(0) == '\t') && last >= 0) {
                // A folded line continues the one before it.
                lines.set(last, lines.get(last) + line.substring(1));
            } else if (last >= 0 && lines.get(last).endsWith("=") && isQuotedPrintable(lines.get(last))) {
                // A quoted-printable soft line break.
                lines.set(last, lines.get(last).substring(0, lines.get(last).length() - 1) + line);
            } else {
                lines.add(line);
            }
        }
        boolean inCard = false;
        for (String l : lines) {
            int colon = l.indexOf(':');
            // Lines without a colon, or starting with one, carry no property and are skipped.
            if (colon <= 0) {
                continue;
            }
            // The head is everything before the first colon, split at ';'. For example,
            // "TEL;TYPE=CELL:123" gives name TEL, one parameter and value "123".
            String[] head = l.substring(0, colon).split(";");
            String name = head[0].toUpperCase(Locale.US);
            String value = l.substring(colon + 1);
            if ("BEGIN".equals(name) && "VCARD".equalsIgnoreCase(value.trim())) {
                inCard = true;
                for (VCardInterpreter i : interpreters) {
                    i.beginContact();
                }
            } else if ("END".equals(name) && "VCARD".equalsIgnoreCase(value.trim())) {
                inCard = false;
                for (VCardInterpreter i : interpreters) {
                    i.endContact();
                }
            } else if ("VERSION".equals(name)) {
                if (!version().equals(value.trim())) {
                    throw new StateException("vCard version " + value.trim());
                }
            } else if (inCard) {
                Map<String, String> params = new HashMap<String, String>();
                for (int k = 1; k < head.length; k++) {
                    int eq = head[k].indexOf('=');
                    if (eq > 0) {
                        // Keys are upper-cased and values kept as written. A later parameter with
                        // the same key replaces an earlier one.
                        params.put(head[k].substring(0, eq).toUpperCase(Locale.US), head[k].substring(eq + 1));
                    } else {
                        // 2.1 allows a bare type such as "TEL;CELL" or "ENCODING" value.
                        params.put(head[k].toUpperCase(Locale.US), "");
                    }
                }
                if ("QUOTED-PRINTABLE".equalsIgnoreCase(params.get("ENCODING"))
                        || params.containsKey("QUOTED-PRINTABLE")) {
                    // Decoding comes before split, so an encoded semicolon such as "=3B" also
                    // separates values.
                    value = decodeQuotedPrintable(value, params.get("CHARSET"));
                }
                VCardProperty property = new VCardProperty(name, params, split(value));
                for (VCardInterpreter i : interpreters) {
                    i.handleProperty(property);
                }
            }
        }
    }

    /**
     * Looks only at the text before the colon, so a value that contains "QUOTED-PRINTABLE" does
     * not count.
     */
    private static boolean isQuotedPrintable(String line) {
        int colon = line.indexOf(':');
        return colon > 0 && line.substring(0, colon).toUpperCase(Locale.US).contains("QUOTED-PRINTABLE");
    }

    /** The values at each ';' not escaped by '\', with "\," "\;" "\\" and "\n" undone. */
    private static List<String> split(String value) {
        List<String> values = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash escapes whatever character follows it, so "a\;b;c" gives ["a;b", "c"]. A
            // lone trailing backslash is kept literally.
            if (c == '\\' && i + 1 < value.length()) {
                char next = value.charAt(++i);
                current.append(next == 'n' || next == 'N' ? '\n' : next);
            } else if (c == ';') {
                values.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        // The last value is always added, so "" gives [""] and "a;" gives ["a", ""].
        values.add(current.toString());
        return values;
    }

    private static String decodeQuotedPrintable(String value, String charset) throws UnsupportedEncodingException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each "=XX" pair becomes one byte, and all the bytes are decoded together, so a
            // multi-byte character spread over several pairs survives. A pair that is not hex
            // throws NumberFormatException.
            if (c == '=' && i + 2 < value.length()) {
                bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write((byte) c);
            }
        }
        // An unknown charset name throws UnsupportedEncodingException out of parse.
        return bytes.toString(charset == null || charset.isEmpty() ? "UTF-8" : charset);
    }
}
