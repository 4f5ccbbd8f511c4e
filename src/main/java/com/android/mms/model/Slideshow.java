package com.android.mms.model;

import android.content.Context;

import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;

import java.util.ArrayList;

/**
 * The media of one MMS body: the content type of each part, in order.
 */
public class Slideshow {
    private final ArrayList<String> mContentTypes = new ArrayList<String>();
    private final ArrayList<PduPart> mParts = new ArrayList<PduPart>();

    public static Slideshow createFromPduBody(Context context, PduBody body) {
        Slideshow slideshow = new Slideshow();
        for (int i = 0; i < body.getPartsNum(); i++) {
            slideshow.mParts.add(body.getPart(i));
            slideshow.mContentTypes.add(new String(body.getPart(i).getContentType()));
        }
        return slideshow;
    }

    public ArrayList<String> getContentTypes() {
        return mContentTypes;
    }

    /** A new body holding the same parts, for a copy of the message. */
    public PduBody toPduBody() {
        PduBody body = new PduBody();
        for (PduPart part : mParts) {
            body.addPart(part);
        }
        return body;
    }
}
