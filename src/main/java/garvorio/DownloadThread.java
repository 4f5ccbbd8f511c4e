/*
 * Streams a URL to a file on its own thread and reports progress to a DownloadListener.
 * startDownload fires onStart on the caller's thread and then starts run. run copies the response
 * in 1 KB chunks and reports each change in whole-percent progress against the size the caller
 * supplied. cancel may be called from another thread: it sets a volatile flag and fires onCancel
 * at once. run then stops at its next chunk, and finish and error events are suppressed.
 */
package garvorio;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadThread extends Thread {

    private static final boolean debug = EngineConfig.debugMode;

    private DownloadListener listener;

    private Context context;

    /**
     * Last percent sent, so onProgress fires only when the value changes; it starts at 0, so a 0
     * percent update is never sent.
     */
    private int lastProgress;

    /**
     * Expected size in bytes from the caller, used as the 100 percent mark; it is not read from
     * the response.
     */
    private int totalSize;

    private String url;

    private String path;

    private volatile boolean cancelled;

    public DownloadThread(Context context, DownloadListener listener,
            String url, String path, int totalSize) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.path = path;
        this.totalSize = totalSize;
    }

    private void updateProgress(int value) {
        if (value != lastProgress) {
            listener.onProgress(value);
            this.lastProgress = value;
        }
    }

    private boolean isCancelled() {
        return cancelled;
    }

    private void notifyFinished() {
        if (isCancelled()) {
            return;
        }
        listener.onFinish();
    }

    private void notifyError() {
        if (isCancelled()) {
            return;
        }
        listener.onError();
    }

    public void startDownload() {
        if (listener != null) {
            listener.onStart();
        }
        this.start();
    }

    /**
     * Only the first call notifies the listener; later calls do nothing.
     */
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            listener.onCancel();
        }
    }

    public void run() {
        HttpGet httpGet = new HttpGet(url);
        DefaultHttpClient httpClient = HttpClientFactory.getHttpClient(context);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            if (debug) {
                Log.i("DownloadThread", "response statusCode:" + statusCode);
            }
            if (statusCode == HttpStatus.SC_OK) {
                fos = new FileOutputStream(path);
                is = httpResponse.getEntity().getContent();
                byte[] buffer = new byte[1024];
                int total = 0;
                int length;
                while ((length = is.read(buffer)) != -1) {
                    // cancel() has already told the listener.
                    if (isCancelled()) {
                        return;
                    }
                    fos.write(buffer, 0, length);
                    total += length;
                    // With totalSize 2048, one 1024-byte chunk gives 50 and two give 100.
                    int percent = (int) ((total * 100) / totalSize);
                    updateProgress(percent);
                }
                notifyFinished();
            } else {
                // Any status other than 200 is reported as an error, and no output file is opened.
                notifyError();
            }
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
            notifyError();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }
}
