/*
 * A single shared formatter that passes text through SmileyParser.
 */
package com.android.mms.util;

/**
 * Formats message text for display: smileys become images once SmileyParser is set up.
 */
public class TextFormatter {
    private static final TextFormatter sInstance = new TextFormatter();

    public static TextFormatter getInstance() {
        return sInstance;
    }

    public CharSequence format(CharSequence text) {
        SmileyParser parser = SmileyParser.getInstance();
        // If SmileyParser has no instance yet, or the text is null, the input comes back
        // unchanged.
        return parser == null || text == null ? text : parser.addSmileySpans(text);
    }
}
