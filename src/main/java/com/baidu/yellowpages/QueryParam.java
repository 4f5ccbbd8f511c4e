/*
 * Keeps one name and value pair. toQueryString joins pairs in list order, so parameters appear in
 * the string in the order they were added.
 */
package com.baidu.yellowpages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * One name=value parameter of a web API query string.
 */
public class QueryParam {
    public final String name;
    public final String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Joins the parameters as "a=1&b=2", each value URL-encoded in UTF-8; null values are left out.
     */
    public static String toQueryString(List<QueryParam> params) {
        StringBuilder sb = new StringBuilder();
        for (QueryParam param : params) {
            if (param.value == null) {
                continue;
            }
            // The separator goes only between written pairs, so a skipped null value never leaves
            // a stray '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Only the value is encoded; names are written as given.
                sb.append(param.name).append('=').append(URLEncoder.encode(param.value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this raw fallback is not reached in practice.
                sb.append(param.name).append('=').append(param.value);
            }
        }
        return sb.toString();
    }
}
