package com.tordarex.lite.utils;

import android.os.AsyncTask;

import com.tordarex.lite.telephony.CountryCodeUtils;

/**
 * Looks up the last outgoing number off the main thread and reports it on the main thread.
 */
class LookupTask extends AsyncTask<LookupRequest, Void, String> {
    final LookupFinisher finisher;
    private final ResultListener listener;
    
    public LookupTask(final LookupFinisher finisher, final ResultListener listener) {
        this.finisher = finisher;
        this.listener = listener;
    }
    
    /**
     * With several requests only the last one's number is kept; with none the result is "".
     */
    protected String lookup(final LookupRequest... params) {
        String result = "";
        for (final LookupRequest request : params) {
            result = CountryCodeUtils.getCountryCode(request.context);
        }
        return result;
    }
    
    /**
     * The finisher is told before the listener, so it sees completion even if onResult throws.
     */
    protected void deliver(final String codes) {
        finisher.finish();
        listener.onResult(codes);
    }
    
    @Override
    protected String doInBackground(final LookupRequest... params) {
        return lookup(params);
    }
    
    @Override
    protected void onPostExecute(final String result) {
        deliver(result);
    }
}
