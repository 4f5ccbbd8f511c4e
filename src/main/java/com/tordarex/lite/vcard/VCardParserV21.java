/*
 * Accepts only cards whose VERSION value, trimmed, is exactly "2.1".
 */
package com.tordarex.lite.vcard;

/**
 * Reads vCard 2.1.
 */
public class VCardParserV21 extends VCardParser {
    @Override
    protected String version() {
        return "2.1";
    }
}
