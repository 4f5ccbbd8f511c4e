package garvorio;

import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;

/**
 * Waits 3 s after a short ring, then treats the caller as blocked when the call log holds a
 * missed call from the number. An interrupt only cuts the wait short.
 */
class CallDelayCheckThread extends Thread {
    final PhoneCallStateListener callStateListener;

    CallDelayCheckThread(PhoneCallStateListener callStateListener) {
        this.callStateListener = callStateListener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            if (PhoneCallStateListener.DEBUG) {
                e.printStackTrace();
            }
        }
        if (AntiSpamUtil.isMissedCallLogged(callStateListener.context, callStateListener.phoneNumber)) {
            // Set before handling the call, so the next hang-up does not start a stranger lookup.
            callStateListener.skipHangUpCheck = true;
            SmsFilterRule item =
                    callStateListener.numberStore.handleIncomingCall(callStateListener.phoneNumber);
            if (callStateListener.listener != null) {
                callStateListener.listener.onBlocked(item);
            }
        }
    }

}
