/*
 * Two request methods; TaskQueue.perform switches to POST and writes a body only for POST, and
 * otherwise the connection keeps its default GET.
 */
package com.baidu.launcher.http;

/** The request method of an HttpTask. */
public enum HttpMethod {
    GET,
    POST
}
