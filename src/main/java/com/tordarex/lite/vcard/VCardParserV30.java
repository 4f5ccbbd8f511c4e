/*
 * Accepts only cards whose VERSION value, trimmed, is exactly "3.0".
 */
package com.tordarex.lite.vcard;

/**
 * Reads vCard 3.0.
 */
public class VCardParserV30 extends VCardParser {
    @Override
    protected String version() {
        return "3.0";
    }
}
