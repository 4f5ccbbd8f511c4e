/*
 * Callback that LookupTask invokes with the looked-up country code string.
 */
package com.tordarex.lite.utils;

public interface ResultListener {
    public void onResult(String countryCode);
}
