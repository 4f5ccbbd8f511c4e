/*
 * Relays events from a manual update-package download to the manager's UI listener, checking that
 * listener for null on each event; a finished download instead has the manager report success and
 * then reload its local database.
 */
package garvorio;

/**
 * 手动下载更新包过程的回调，转发给UI的监听器
 */
class ManagerCallback implements DownloadListener {

    /**
     * The listener is read from here at every event, so a listener set or cleared after
     * construction is honoured.
     */
    final PhoneLabelUpdateManager manager;

    ManagerCallback(final PhoneLabelUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
        if (manager.resultListener != null) {
            manager.resultListener.onStart();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (manager.resultListener != null) {
            manager.resultListener.onProgress(progress);
        }
    }

    @Override
    public void onFinish() {
        manager.reportManualSuccess();
        manager.loadLocalDatabase();
    }

    @Override
    public void onError() {
        // A failed download reaches the UI as a false result.
        if (manager.resultListener != null) {
            manager.resultListener.onResult(false);
        }
    }

    @Override
    public void onCancel() {
        // Cancellation reaches the UI as finish, not as a failed result.
        if (manager.resultListener != null) {
            manager.resultListener.onFinish();
        }
    }
}
