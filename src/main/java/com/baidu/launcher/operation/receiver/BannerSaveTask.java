/*
 * Runs OperationReceiver.reloadWidgets off the main thread with the Context the receiver stored in
 * its last onReceive; nothing is posted back.
 */
package com.baidu.launcher.operation.receiver;

import android.os.AsyncTask;

class BannerSaveTask extends AsyncTask<Void, Void, Void> {
    
    final OperationReceiver receiver;

    BannerSaveTask(OperationReceiver operationReceiver) {
        super();
        this.receiver = operationReceiver;
    }

    @Override
    protected Void doInBackground(Void... params) {
        receiver.reloadWidgets(receiver.context);
        return null;
    }
    
}
