/*
 * Runs one TransportRequest over HTTP on an AsyncTask background thread and hands the parsed
 * TransportResponse to a TransportCallback on the main thread. The callback is held through a
 * WeakReference, so once it has been collected every delivery is skipped. Through Comparable,
 * tasks sort newest first by creation time.
 */
package com.baidu.launcher.thememanager.transport;

import android.os.AsyncTask;

import com.baidu.launcher.thememanager.util.ThemeLog;

import java.lang.ref.WeakReference;

public class TransportTask extends AsyncTask<TransportRequest, Placeholder, TransportResponse> implements Comparable<TransportTask> {
    protected long createTime;
    protected boolean cancelled;
    protected boolean finished;
    protected WeakReference<TransportCallback> listener = null;
    public TransportRequest request;
    public String tag = "";

    public TransportTask(TransportCallback listener) {
        this(listener, true);
    }

    public TransportTask(TransportCallback listener, boolean isBatch) {
        this.listener = new WeakReference<TransportCallback>(listener);
        this.createTime = System.currentTimeMillis();
        this.cancelled = false;
        this.finished = false;
    }

    /**
     * Uses only params[0]. Mode 1 sends the HTTP method, the full url and extraParams, while any
     * other mode passes the whole request to the transport. Any exception, including one thrown
     * while parsing, leaves the result null, and deliverResult reports that as an error.
     */
    protected TransportResponse doRequest(TransportRequest... params) {
        TransportResponse result = null;
        this.request = params[0];
        HttpTransport transport = new HttpTransport();
        TransportRequest request = this.request;
        try {
            if (request != null) {
                if (this.request.getMode() == 1) {
                    result = TransportResponse.fromBytes(transport.executeRequestWithParams(request.getHttpMethod(), request.getFullUrl(), request.extraParams),
                            this.request);
                } else {
                    result = TransportResponse.fromBytes(transport.executeRequest(this.request),
                            this.request);
                }
            }
        } catch (Exception e) {
            // 请求失败时返回 null
        }
        return result;
    }

    protected void deliverProgress(Placeholder... params) {
        if (this.listener.get() != null) {
            this.listener.get().onSuccess(this, params[0]);
        }
    }

    /**
     * A null response, a response without pageInfo, or a nonzero pageInfo.errorCode goes to
     * onError with a null second argument. Only an errorCode of 0 reaches onResponse.
     */
    protected void deliverResult(TransportResponse taskResponse) {
        try {
            if (this.listener.get() != null) {
                if (taskResponse == null || taskResponse.pageInfo == null) {
                    this.listener.get().onError(this, null);
                } else {
                    if (taskResponse.pageInfo.errorCode != 0) {
                        ThemeLog.logError("HttpTask", "result failed " + taskResponse.getBody());
                        this.listener.get().onError(this, null);
                    } else {
                        this.listener.get().onResponse(this, taskResponse);
                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    protected TransportResponse doInBackground(TransportRequest... params) {
        return doRequest(params);
    }

    @Override
    protected void onCancelled() {
        if (this.listener.get() != null) {
            this.listener.get().onStart(this);
        }
    }

    @Override
    protected void onPostExecute(TransportResponse result) {
        deliverResult(result);
    }

    @Override
    protected void onProgressUpdate(Placeholder... values) {
        deliverProgress(values);
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * The task with the later createTime sorts first. For example, a task created at 2000 compared
     * with one created at 1000 returns -1. A null argument also returns -1, which places this task
     * ahead of it.
     */
    public int compareByTime(TransportTask anotherInstance) {
        if (anotherInstance != null) {
            long anotherTime = anotherInstance.getCreateTime();
            if (this.createTime > anotherTime) {
                return -1;
            }
            if (this.createTime < anotherTime) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    @Override
    public int compareTo(TransportTask another) {
        return compareByTime(another);
    }
}
