/*
 * Events from DownloadThread; only onStart and onCancel run on the caller's thread.
 */
package garvorio;

public interface DownloadListener {

    public void onStart();

    public void onProgress(int progress);

    public void onFinish();

    public void onError();

    public void onCancel();

}
