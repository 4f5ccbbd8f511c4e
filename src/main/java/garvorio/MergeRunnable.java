/*
 * Runnable that unzips and merges the downloaded package through the manager's loadLocalDatabase.
 */
package garvorio;

/**
 * 将更新包合并到数据库
 *
 */
class MergeRunnable implements Runnable {

    final AutoDownloadListener listener;

    MergeRunnable(AutoDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.manager.loadLocalDatabase();
    }
}
