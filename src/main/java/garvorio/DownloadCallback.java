/*
 * Completion callback for HttpClientFactory.download, called on the fetch thread with the outcome.
 */
package garvorio;

import android.content.Context;

public interface DownloadCallback {

    public void onComplete(Context context, boolean success);

}
