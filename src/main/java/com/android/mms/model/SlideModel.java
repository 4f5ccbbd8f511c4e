/*
 * Sorts message parts into one slide's image and text by content type.
 */
package com.android.mms.model;

import android.content.Context;

import com.android.mms.attachment.TextModel;
import com.google.android.mms.pdu.PduPart;

/** One slide of a slideshow: at most one image and one text. */
public class SlideModel {
    private ImageModel mImage;
    private TextModel mText;

    public ImageModel getImage() {
        return mImage;
    }

    public TextModel getText() {
        return mText;
    }

    /** Takes an image or plain-text part of the message; other media are not shown. */
    void add(Context context, PduPart part) {
        String type = new String(part.getContentType());
        // The source is the part's content location, else its name, else null.
        byte[] location = part.getContentLocation() != null ? part.getContentLocation() : part.getName();
        String src = location == null ? null : new String(location);
        // Any image/ subtype fills the image, and only exactly text/plain fills the text; a second
        // part of the same kind replaces the first.
        if (type.startsWith("image/")) {
            mImage = new ImageModel(context, type, src, part.getDataUri());
        } else if ("text/plain".equals(type)) {
            // The text model gets the part's charset and raw bytes to decode.
            mText = new TextModel(context, type, src, part.getCharset(), part.getData(), null);
        }
    }
}
