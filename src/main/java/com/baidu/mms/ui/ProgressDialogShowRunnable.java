/*
 * Shows the owning handler's progress dialog when run, unless dismissProgress has already cleared
 * it.
 */
package com.baidu.mms.ui;

class ProgressDialogShowRunnable implements Runnable {
    final ProgressQueryHandler owner;

    ProgressDialogShowRunnable(ProgressQueryHandler handler) {
        owner = handler;
    }

    public void run() {
        if(owner.progressDialog != null) {
            owner.progressDialog.show();
        }
    }
}
