/*
 * Runs PopupNoticeActivity.sendSms off the UI thread, one new thread per chosen SIM slot.
 */
package com.baidu.mms.popupnotice;

class SendThread extends Thread {
    final PopupNoticeActivity activity;

    SendThread(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void run() {
        activity.sendSms();
    }
}
