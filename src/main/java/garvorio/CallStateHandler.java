/*
 * For any message, whatever its content, sends the stranger broadcast on the looper of the thread
 * that created the listener.
 */
package garvorio;

import android.os.Handler;
import android.os.Message;

class CallStateHandler extends Handler {
    final PhoneCallStateListener callStateListener;

    CallStateHandler(PhoneCallStateListener callStateListener) {
        this.callStateListener = callStateListener;
    }

    @Override
    public void handleMessage(Message msg) {
        AntiSpamUtil.sendStrangerBroadcast(callStateListener.context);
    }
}
