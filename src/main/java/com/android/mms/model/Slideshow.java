/*
 * Reads an MMS body into parts, their content types, slides and a layout for the viewer.
 * createFromPduBody records every part, then lets readSmil build slides and regions from the SMIL
 * text; if that throws, the partial slides are dropped and a grouping by content type is used
 * instead while the default layout stays. size and offset turn SMIL lengths into pixels against
 * the root layout, and findPart maps each media src back to a part.
 */
package com.android.mms.model;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * The media of one MMS body: the content type of each part, in order, and its slides. The SMIL
 * part, when there is one, gives the slides (each par) and the layout (the Image and Text
 * regions); without it each image starts a slide, a text joins the slide before it, and the image
 * takes the upper half of a 320x480 slide and the text the lower half.
 */
public class Slideshow {
    private static final String TAG = "Slideshow";
    /**
     * One entry per part in body order, the SMIL part included, matching mParts by index.
     */
    private final ArrayList<String> mContentTypes = new ArrayList<String>();
    private final ArrayList<PduPart> mParts = new ArrayList<PduPart>();
    private final ArrayList<SlideModel> mSlides = new ArrayList<SlideModel>();
    /**
     * Kept when there is no SMIL or it fails, because readSmil replaces the layout only after
     * parsing to the end.
     */
    private LayoutModel mLayout = new LayoutModel(new RegionModel("Image", 0, 0, 320, 240),
            new RegionModel("Text", 0, 240, 320, 240));

    public static Slideshow createFromPduBody(Context context, PduBody body) {
        Slideshow slideshow = new Slideshow();
        String smil = null;
        for (int i = 0; i < body.getPartsNum(); i++) {
            PduPart part = body.getPart(i);
            slideshow.mParts.add(part);
            slideshow.mContentTypes.add(new String(part.getContentType()));
            // If several SMIL parts carry data, the last one wins.
            if ("application/smil".equals(slideshow.mContentTypes.get(i)) && part.getData() != null) {
                smil = new String(part.getData());
            }
        }
        if (smil != null) {
            try {
                slideshow.readSmil(context, body, smil);
                return slideshow;
            } catch (Exception e) {
                Log.w(TAG, "Unreadable SMIL, one slide per image", e);
                // Slides added before the failure are dropped so the fallback starts empty.
                slideshow.mSlides.clear();
            }
        }
        SlideModel slide = null;
        for (PduPart part : slideshow.mParts) {
            String type = new String(part.getContentType());
            // Parts text, image, text give two slides: the image joins the first text's slide and
            // the second text opens a new one. A first part of another type opens a slide that add
            // leaves empty.
            if (slide == null || type.startsWith("image/") && slide.getImage() != null
                    || "text/plain".equals(type) && slide.getText() != null) {
                slide = new SlideModel();
                slideshow.mSlides.add(slide);
            }
            slide.add(context, part);
        }
        return slideshow;
    }

    private void readSmil(Context context, PduBody body, String smil) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(smil));
        int rootWidth = 320;
        int rootHeight = 480;
        RegionModel image = null;
        RegionModel text = null;
        SlideModel slide = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("root-layout".equals(name)) {
                // Regions read before root-layout measure against 320x480, later ones against the
                // new size.
                rootWidth = size(parser.getAttributeValue(null, "width"), 320);
                rootHeight = size(parser.getAttributeValue(null, "height"), 480);
            } else if ("region".equals(name)) {
                // A missing left or top is 0 and a missing width or height fills the root, so a
                // bare region covers the whole slide.
                RegionModel region = new RegionModel(parser.getAttributeValue(null, "id"),
                        offset(parser.getAttributeValue(null, "left"), rootWidth),
                        offset(parser.getAttributeValue(null, "top"), rootHeight),
                        size(parser.getAttributeValue(null, "width"), rootWidth),
                        size(parser.getAttributeValue(null, "height"), rootHeight));
                // Among several Image or Text regions the last one counts.
                if ("Image".equals(region.getId())) {
                    image = region;
                } else if ("Text".equals(region.getId())) {
                    text = region;
                }
            } else if ("par".equals(name)) {
                slide = new SlideModel();
                mSlides.add(slide);
            } else if (slide != null && ("img".equals(name) || "text".equals(name))) {
                PduPart part = findPart(body, parser.getAttributeValue(null, "src"));
                if (part != null) {
                    slide.add(context, part);
                }
            }
        }
        // A SMIL without an Image or Text region leaves that region null in the layout.
        mLayout = new LayoutModel(image, text);
    }

    /** A SMIL offset: pixels, or a percentage of the whole; none is zero. */
    private static int offset(String value, int whole) {
        return value == null ? 0 : size(value, whole);
    }

    /** A SMIL length: pixels, or a percentage of the whole; none is the whole. */
    private static int size(String value, int whole) {
        if (value == null) {
            return whole;
        }
        value = value.trim();
        if (value.endsWith("%")) {
            // 50% of 480 gives 240; integer division truncates, so 33% of 320 gives 105.
            return whole * Integer.parseInt(value.substring(0, value.length() - 1).trim()) / 100;
        }
        // "120px" and "120" both give 120; any other non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(value.endsWith("px") ? value.substring(0, value.length() - 2) : value);
    }

    /** The part a SMIL src names: "cid:" and its content id, else its name, file name or location. */
    private static PduPart findPart(PduBody body, String src) {
        if (src == null) {
            return null;
        }
        if (src.startsWith("cid:")) {
            // Content ids are looked up in angle brackets: "cid:img1" searches for "<img1>".
            return body.getPartByContentId("<" + src.substring(4) + ">");
        }
        // Without cid:, the name, then the file name, then the content location are tried in turn.
        PduPart part = body.getPartByName(src);
        if (part == null) {
            part = body.getPartByFileName(src);
        }
        return part != null ? part : body.getPartByContentLocation(src);
    }

    public ArrayList<String> getContentTypes() {
        return mContentTypes;
    }

    public int size() {
        return mSlides.size();
    }

    public SlideModel getSlide(int location) {
        // Throws for an index outside 0 to size() - 1.
        return mSlides.get(location);
    }

    public LayoutModel getLayout() {
        return mLayout;
    }

    /** A new body holding the same parts, for a copy of the message. */
    public PduBody toPduBody() {
        PduBody body = new PduBody();
        // The new body holds the same part objects, not copies.
        for (PduPart part : mParts) {
            body.addPart(part);
        }
        return body;
    }
}
