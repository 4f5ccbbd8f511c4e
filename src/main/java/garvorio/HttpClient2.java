/*
 * Wraps DxHttpClient with UTF-8 defaults and creates a fresh client for every call. param encodes
 * a single value, buildUrl appends pairs, and request and post delegate to DxHttpClient.
 */
package garvorio;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * Short forms of the engine's requests on DxHttpClient: URLs with query parameters, GET, and
 * POST of a parameter string or a report.
 */
class HttpClient2 {

    static String param(String name, String value) {
        try {
            // A null value becomes an empty one, so param("q", null) gives "q=".
            return name + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name + "=";
        }
    }

    /** The url with the parameters ("name=value") appended to its query. */
    static String buildUrl(Context context, String url, String... params) {
        StringBuilder sb = new StringBuilder(url);
        for (String p : params) {
            // Parameters are appended as given, so encode them with param first. The first one
            // gets '?' only if the url has none yet: "/r" with "a=1" and "b=2" becomes
            // "/r?a=1&b=2", and "/r?x=0" becomes "/r?x=0&a=1&b=2".
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(p);
        }
        return sb.toString();
    }

    static String request(Context context, String url, String charset,
            HashMap<String, String> requestHeaders, List<String> headerNames,
            HashMap<String, String> retHeaders) throws IOException {
        return DxHttpClient.create().get(context, url, charset == null ? "UTF-8" : charset,
                requestHeaders, headerNames, retHeaders);
    }

    static String request(Context context, String url, String param) throws IOException {
        return DxHttpClient.create().post(context, url, param, "UTF-8");
    }

    /** Posts a report; the check string travels in the URL. */
    static String post(Context context, String url, String content, String checkStr)
            throws IOException {
        // The check string is appended to the URL, while content travels as the POST body.
        return DxHttpClient.create().post(context, buildUrl(context, url, checkStr), content,
                "UTF-8");
    }
}
