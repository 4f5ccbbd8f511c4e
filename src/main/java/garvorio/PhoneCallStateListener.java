/*
 * Follows incoming and outgoing calls through telephony state changes to block flagged callers,
 * detect one-ring calls and prompt a report for unknown numbers. onCallStateChanged first handles
 * the raw state: it classifies the ringing number, times the ring and notifies the listener.
 * toCallEvent then turns the change into a CallState, and handleCallEvent acts on it, with a
 * hang-up leading to onHangUp. Fields such as phoneNumber, skipHangUpCheck, numberLookup and
 * handler are package-visible because CallDelayCheckThread and CallLocationLookupTask use them
 * from their own threads.
 */
package garvorio;

import android.content.Context;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.CallEventListener;
import com.daldato.optimizer.engine.antispam.PhoneCallStateReceiver;
import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;

public class PhoneCallStateListener extends PhoneStateListener {

    static final boolean DEBUG = EngineConfig.debugMode;

    private final String TAG = "PhoneCallStateListener";

    private final int maxRingCount = 5;

    /**
     * Previous raw state, updated only in toCallEvent, so it still holds the prior state while the
     * raw handling in onCallStateChanged runs.
     */
    private int lastCallState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Set on RINGING and cleared only when OFFHOOK follows IDLE (an outgoing call), so it stays
     * true after an incoming call ends.
     */
    private boolean ringing = false;

    private long ringStartTime;

    private final long delayMs = 3000;

    // A ring shorter than this counts as a single ring
    private static long ringThresholdMs;

    static {
        if (DEBUG) {
            ringThresholdMs = 3000;
        } else {
            ringThresholdMs = 1000;
        }
    }

    CallEventListener listener;

    String phoneNumber = "";

    /**
     * Stripped form of phoneNumber, used for the known-number and label checks.
     */
    private String normalizedNumber = "";

    private boolean pickedUp = false;

    /**
     * Set when a call was already blocked, either at ring time or by CallDelayCheckThread. The
     * next incoming hang-up then skips lookup and reporting once and clears the flag.
     */
    boolean skipHangUpCheck = false;

    /**
     * Filled lazily from AntiSpamDataProvider in onHangUp or reportMissedCall before
     * CallLocationLookupTask is started, since that task reads it.
     */
    AntiSpamDataSource numberLookup;

    Context context;

    private boolean outgoing = false;

    Handler handler;

    /**
     * PICK_UP and OUT_GOING only set flags, which are read on the next HANG_UP.
     */
    private void handleCallEvent(CallState callEvent) {
        switch (callEvent) {
            case HANG_UP:
                onHangUp();
                break;
            case PICK_UP:
                pickedUp = true;
                break;
            case OUT_GOING:
                outgoing = true;
                break;
            default:
                break;
        }
    }

    private void startRingCheck() {
        new CallDelayCheckThread(this).start();
    }

    CallManager numberStore;

    public PhoneCallStateListener(Context context) {
        this.context = context.getApplicationContext();
        handler = new CallStateHandler(this);
        numberStore = CallManager.getInstance(this.context);
    }

    /**
     * For outgoing calls the number comes from PhoneCallStateReceiver, and an unknown number with
     * a missed-call log entry gets the report prompt. For incoming calls with a number, unless the
     * check is skipped, an unknown caller gets the prompt if the call was picked up, and then the
     * background lookup starts. A known caller only clears pickedUp.
     */
    private void onHangUp() {
        if (outgoing) {
            String phoneNumber =
                    AntiSpamUtil.stripPhoneNumber(PhoneCallStateReceiver.getPhoneNumber());
            if (!TextUtils.isEmpty(phoneNumber)
                    && !AntiSpamUtil.isKnownNumber(context, phoneNumber)) {
                boolean isMissCall =
                        AntiSpamUtil.hasMissedCallLog(context, phoneNumber);
                if (DEBUG) {
                    Log.i(TAG, "isMissCall:" + isMissCall + "-" + phoneNumber);
                }
                if (isMissCall) {
                    // The local phoneNumber shadows the field: the field gets the raw receiver
                    // value and normalizedNumber gets the stripped one, the same way the ringing
                    // branch fills them.
                    this.phoneNumber = PhoneCallStateReceiver.getPhoneNumber();
                    normalizedNumber = phoneNumber;
                    reportMissedCall();
                }
            }
            outgoing = false;
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            if (skipHangUpCheck) {
                skipHangUpCheck = false;
            } else {
                if (!AntiSpamUtil.isKnownNumber(context, normalizedNumber)) {
                    if (numberLookup == null) {
                        numberLookup = AntiSpamDataProvider.getInstance();
                    }
                    if (pickedUp) {
                        reportMissedCall();
                        pickedUp = false;
                    }
                    startLookup();
                } else {
                    pickedUp = false;
                }
            }
        }

    }

    /**
     * Prompts only for normalized numbers longer than 5 characters that have no label in
     * LabelStore or in the data source. Each raw number is prompted at most once, because it is
     * saved in AntiSpamPrefs after the first prompt. Example: "12345" has 5 characters and is
     * never prompted.
     */
    private void reportMissedCall() {
        if (!TextUtils.isEmpty(normalizedNumber)) {
            if (numberLookup == null) {
                numberLookup = AntiSpamDataProvider.getInstance();
            }
            if (normalizedNumber.length() > 5
                    && (TextUtils.isEmpty(LabelStore.getLabel(normalizedNumber)) && TextUtils
                            .isEmpty(numberLookup
                                    .getLabel(normalizedNumber)))) {
                if (!AntiSpamPrefs.getInstance(context)
                        .isAlreadyShowReportDialogNumber(phoneNumber)) {
                    if (listener != null) {
                        SmsFilterRule item =
                                new SmsFilterRule(phoneNumber, null, ringing, -1);
                        listener.onRinging(item);
                    }
                    AntiSpamPrefs.getInstance(context)
                            .addAlreadyShowReportDialogNumber(phoneNumber);
                    AntiSpamReporter.reportPopMarkDialog(context, phoneNumber);
                } else if (DEBUG) {
                    Log.i(TAG, "the number already show report dialog");
                }
            }
        }
    }

    private void startLookup() {
        new Thread(new CallLocationLookupTask(this))
                .start();
    }

    public CallEventListener getListener() {
        return listener;
    }

    /**
     * RINGING only records the state. OFFHOOK after RINGING is a pick-up, while OFFHOOK after IDLE
     * is an outgoing call and also clears ringing. IDLE after any other state is a hang-up, and
     * IDLE after IDLE gives NONE.
     */
    CallState toCallEvent(int state) {
        CallState ret = CallState.NONE;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                lastCallState = state;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {
                    ret = CallState.PICK_UP;
                } else if (lastCallState == TelephonyManager.CALL_STATE_IDLE) {
                    ret = CallState.OUT_GOING;
                    ringing = false;
                }
                lastCallState = state;
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (lastCallState != TelephonyManager.CALL_STATE_IDLE) {
                    ret = CallState.HANG_UP;
                }
                lastCallState = state;
                break;
            default:
                break;
        }

        return ret;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
        case TelephonyManager.CALL_STATE_RINGING:
            ringing = true;
            phoneNumber = incomingNumber;
            normalizedNumber = AntiSpamUtil.stripPhoneNumber(phoneNumber);
            if (DEBUG) {
                Log.i(TAG, "CALL_STATE_RINGING:" + phoneNumber);
            }
            ringStartTime = System.currentTimeMillis();
            SmsFilterRule spamCallInfo = numberStore.classify(normalizedNumber);
            // A flagged caller sets ringStartTime to zero, so the later IDLE sees a large delta
            // and starts no one-ring check; skipHangUpCheck also stops the hang-up lookup.
            if (spamCallInfo.isFlagged()) {
                ringStartTime = 0;
                skipHangUpCheck = true;
                numberStore.onCallBlocked(phoneNumber);
                if (listener != null) {
                    listener.onBlocked(spamCallInfo);
                }
            } else if (listener != null) {
                listener.onIdle(new SmsFilterRule(
                        phoneNumber, null, ringing, -1));
            }
            break;
        case TelephonyManager.CALL_STATE_IDLE:
            if (DEBUG) {
                Log.i(TAG, "CALL_STATE_IDLE:" + phoneNumber);
            }
            if (ringing) {
                long delta = System.currentTimeMillis() - ringStartTime;
                // A ring that ends before ringThresholdMs without a pick-up starts
                // CallDelayCheckThread, which checks the call log after 3 s. Example: a ring of
                // 800 ms in a non-debug build, where the threshold is 1000 ms, qualifies.
                if (!pickedUp && delta < ringThresholdMs) {
                    if (DEBUG) {
                        Log.i(TAG, "ringonce:" + delta);
                    }
                    startRingCheck();
                }
                ringStartTime = 0;
            }
            if (listener != null) {
                listener.onOffhook(new SmsFilterRule(
                        phoneNumber, null, ringing, -1));
            }
            break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
            if (DEBUG) {
                Log.i(TAG, "CALL_STATE_OFFHOOK:" + phoneNumber);
            }
            if (ringing && listener != null) {
                listener.onMissed(new SmsFilterRule(
                        phoneNumber, null, ringing, -1));
            }
            break;
        default:
            break;
        }
        final CallState action = toCallEvent(state);
        handleCallEvent(action);
    }
}
