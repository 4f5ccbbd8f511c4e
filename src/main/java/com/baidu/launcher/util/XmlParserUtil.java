/*
 * Skips everything before the root element of a pull-parsed document and checks its name, leaving
 * the parser on that start tag for the caller to read on from.
 */
package com.baidu.launcher.util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Moves a pull parser to the first start tag and checks that it carries the expected name.
 */
public class XmlParserUtil {

    public static void beginDocument(XmlPullParser parser, String firstElementName)
            throws XmlPullParserException, IOException {
        int type;
        // Text, comments and other events before the root are thrown away. Reaching the end first
        // means the document has no element.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            ;
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // equals is used, so the name must match exactly, case included.
        if (!parser.getName().equals(firstElementName)) {
            throw new XmlPullParserException("Unexpected start tag: found " + parser.getName()
                    + ", expected " + firstElementName);
        }
    }

}
