/*
 * Callback from a running lookup task to its executor, which lets the next queued request start.
 */
package com.tordarex.lite.utils;

/**
 * Told when a country-code lookup has finished, before its listener gets the result.
 */
interface LookupFinisher {
    void finish();
}
