package com.tordarex.lite.utils;

/**
 * A website as typed in a contact, made into an address a browser opens: "example.com" becomes
 * "http://example.com".
 */
public class UrlWrapper {
    private final String url;

    public UrlWrapper(String address) {
        String trimmed = address == null ? "" : address.trim();
        url = trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? trimmed : "http://" + trimmed;
    }

    @Override
    public String toString() {
        return url;
    }
}
