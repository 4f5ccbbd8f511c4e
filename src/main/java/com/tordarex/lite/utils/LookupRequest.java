/*
 * Immutable pair of a Context and a ResultListener; LookupTask passes each request's context to
 * the country-code lookup.
 */
package com.tordarex.lite.utils;

import android.content.Context;

public class LookupRequest {
    public final ResultListener callback;
    public final Context context;

    public LookupRequest(final Context context, final ResultListener callback) {
        this.context = context;
        this.callback = callback;
    }
}
