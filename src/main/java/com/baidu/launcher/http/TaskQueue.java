/*
 * Singleton that runs HttpTasks on a two-thread pool. Each run moves the task through Sending,
 * StartReceive and then Receiving for every chunk, and ends in a final state. Each step sets
 * task.progress.state and calls notifyListener, so the listener sees every transition on the pool
 * thread.
 */
package com.baidu.launcher.http;

import com.baidu.lightos.log.LightLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HttpTasks on a small pool: sends the request, feeds the response to the task in chunks and
 * ends it as Finished, Failed or Cancelled.
 */
public class TaskQueue {

    private static TaskQueue sInstance;

    /**
     * Two threads, so at most two requests run at once and the rest wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized TaskQueue getInstance() {
        if (sInstance == null) {
            sInstance = new TaskQueue();
        }
        return sInstance;
    }

    public boolean enqueue(final HttpTask task) {
        if (task.getUrl() == null) {
            // A task without a url is refused, and its state is left untouched.
            return false;
        }
        // Set on the caller's thread before queueing, without notifying the listener.
        task.progress.state = TaskState.Start;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(task);
            }
        });
        return true;
    }

    static void perform(HttpTask task) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            setState(task, TaskState.Sending);
            if (task.requestState.method == HttpMethod.POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                if (task.requestState.file != null) {
                    // A null file still sends a POST, with an empty body.
                    out.write(task.requestState.file.getBytes("UTF-8"));
                }
                out.close();
            }
            // A non-2xx reply ends as Failed without the body being read.
            if (conn.getResponseCode() / 100 != 2) {
                setState(task, TaskState.Failed);
                return;
            }
            // -1 when the server gives no length.
            task.progress.total = conn.getContentLength();
            setState(task, TaskState.StartReceive);
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Cancellation is seen only after a chunk has been read, and only when another
                // thread has set the state to Cancelled; the listener is then notified with that
                // state.
                if (task.progress.state == TaskState.Cancelled) {
                    in.close();
                    task.notifyListener();
                    return;
                }
                // The same array is reused for every chunk, so the listener must consume buffer
                // and receivedBytes during the Receiving callback, before the next read overwrites
                // them.
                task.buffer = buffer;
                task.receivedBytes = n;
                task.progress.receivedCount += n;
                setState(task, TaskState.Receiving);
            }
            in.close();
            setState(task, TaskState.Finished);
        } catch (Exception e) {
            LightLog.error("TaskQueue", "request failed " + task.getUrl() + " " + e);
            setState(task, TaskState.Failed);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void setState(HttpTask task, TaskState state) {
        task.progress.state = state;
        task.notifyListener();
    }
}
