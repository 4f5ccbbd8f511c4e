/*
 * Worker thread behind HttpClientFactory.download. It fetches one URL into a file with the shared
 * HTTP client and reports the outcome once through DownloadCallback.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class FileFetchThread extends Thread {
    private String url;

    private String path;

    private Context context;

    private DownloadCallback callback;

    public FileFetchThread(Context context, String url, String path,
            DownloadCallback callback) {
        super();
        this.context = context;
        this.url = url;
        this.path = path;
        this.callback = callback;
    }

    public void run() {
        // The check runs on the new thread, so an empty url or path throws there and the callback
        // is never called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException(
                    "url and path should not be empty");
        }
        boolean success = false;
        HttpGet httpGet = new HttpGet(url);
        DefaultHttpClient client = HttpClientFactory.getHttpClient(context);
        FileOutputStream fos = null;
        try {
            // The file is opened before the request, so it is created or truncated even if the
            // request fails or returns another status.
            fos = new FileOutputStream(path);
            HttpResponse response = client.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                response.getEntity().writeTo(fos);
                // success becomes true only for status 200 with the entity written; any exception
                // leaves it false.
                success = true;
            }
        } catch (Exception e) {
            if (HttpClientFactory.debug) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeQuietly(fos);
        }
        if (callback != null) {
            callback.onComplete(context, success);
        }
    }
}
