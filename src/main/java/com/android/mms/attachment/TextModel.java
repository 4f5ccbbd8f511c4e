/*
 * Holds a text attachment's raw bytes together with their decoded text, using a charset fixed at
 * construction. The constructor hands the bytes to MediaModel and decodes them at once. getText
 * decodes again from getBytes only when the cached text is null, and setText swaps the cached text
 * and notifies listeners. When the charset name is not supported, decoding falls back to the
 * platform default charset.
 */
package com.android.mms.attachment;

import android.content.Context;
import android.util.Log;

import com.google.android.mms.pdu.CharacterSets;

import java.io.UnsupportedEncodingException;

public class TextModel extends MediaModel {
    private final int charset;
    private CharSequence text;
    /**
     * Charset 0 is stored as ISO-8859-1, so the charset field is never 0. Null data reaches the superclass
     * as an empty array and decodes to an empty string.
     */
    public TextModel(Context context, String contentType, String src, int charset, byte[] data, AttachmentListener l) {
        super(context, "text", contentType, src, data != null ? data : new byte[0], l);
        if (charset == 0) {
            this.charset = CharacterSets.ISO_8859_1;
        } else {
            this.charset = charset;
        }
        // Must run after the charset is assigned, because decodeText reads this.charset.
        this.text = decodeText(data);
    }
    public TextModel(Context context, String contentType, String src, AttachmentListener l) {
        this(context, contentType, src, CharacterSets.UTF_8, new byte[0], l);
    }
    private CharSequence decodeText(byte[] data) {
        String text = "";
        if (data != null) {
            try {
                if (this.charset == 0) {
                    text = new String(data);
                } else {
                    // Looks up the MIME name for the numeric charset, then uses that name as the
                    // decoding charset.
                    text = CharacterSets.getMimeName(this.charset);
                    text = new String(data, text);
                }
            } catch (UnsupportedEncodingException e) {
                // An unsupported name does not fail the model; the bytes are decoded with the
                // platform default charset instead.
                Log.e("Mms/text", "Unsupported encoding: " + this.charset, e);
                text = new String(data);
            }
        }
        return text;
    }
    public String getText() {
        if (this.text == null) {
            this.text = decodeText(getBytes());
        }
        // A non-String CharSequence, such as one passed to setText, is turned into a plain String
        // and cached, so the conversion happens only once.
        if (!(this.text instanceof String)) {
            this.text = this.text.toString();
        }
        return this.text.toString();
    }
    public void setText(CharSequence text) {
        this.text = text;
        notifyChanged( true);
    }
    public void flattenText() {
        // Replaces the cached text with a plain String copy; throws NullPointerException if
        // setText stored null.
        this.text = new String(this.text.toString());
    }
    public int getCharset() {
        return this.charset;
    }
}
