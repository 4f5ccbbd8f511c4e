/*
 * Callbacks that a TransportTask reports to during one request: start, success, parsed response
 * and failure.
 */
package com.baidu.launcher.thememanager.transport;

public interface TransportCallback {
    void onStart(TransportTask task);

    void onSuccess(TransportTask task, Placeholder result);

    void onResponse(TransportTask task, TransportResponse response);

    void onError(TransportTask task, java.lang.Throwable e);

}
