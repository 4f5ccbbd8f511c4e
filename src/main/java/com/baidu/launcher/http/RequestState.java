/*
 * Mutable settings read by TaskQueue.perform; file is sent as UTF-8 bytes, and only when method is
 * POST.
 */
package com.baidu.launcher.http;

/** How an HttpTask is sent: its method and the body posted with it. */
public class RequestState {
    public HttpMethod method = HttpMethod.GET;
    public String file;
}
