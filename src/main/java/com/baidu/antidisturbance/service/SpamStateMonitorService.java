/*
 * Watches phone-state broadcasts and turns them into call handling: PhoneStateReceiver sends the
 * ringing state to onIdle, the idle state to onOffhook and the offhook state to onMissed. onIdle
 * may end a flagged call, records the number and the repeat-caller status, and shows a draggable
 * overlay describing the caller. onMissed notes an answer and starts a 5-second CallTipTimer that
 * removes the overlay. onOffhook then decides whether to open PhoneLabelActivity for an answered,
 * unidentified number, and it resets all per-call state. The overlay view, its layout and the
 * window manager are package-visible so the timer and the listener classes can move or remove it.
 */
package com.baidu.antidisturbance.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.phonelabel.PhoneLabelActivity;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.utils.DisturbPreventResult;
import com.tordarex.lite.utils.AntiDisturbanceContract;
import com.tordarex.lite.utils.PhoneNumberUtils2;
import com.tordarex.lite.utils.PhoneUtils;
import com.tordarex.lite.yellow.YellowInfo;
import com.tordarex.lite.yellow.YellowInfoHelper;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.CallEventListener;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.SmsEventListener;
import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;
import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;


public class SpamStateMonitorService extends Service implements CallEventListener, SmsEventListener {

    private NumberListStore antispamEngine;
    /**
     * Number of the current ringing call; it is empty between calls because onOffhook resets it.
     */
    private String incomingNumber = "";
    /**
     * True from the ringing state until the idle state; onMissed and onOffhook both require it.
     */
    private boolean isCallIncoming = false;
    /**
     * Time the call went offhook after ringing; 0 means the call was not answered, which prevents
     * the label prompt.
     */
    private long pickupTime = 0;
    private long ringingStartTime = 0;
    /**
     * True when CallRecordStore reports a repeated caller, which makes shouldShowTip return false.
     */
    private boolean isBlocked = false;
    private static final Uri contactUri = ContactDataUris.CONTENT_URI;
    /**
     * Column order matters, because lookupName reads index 3, display_name.
     */
    private static final String[] contactProjection = { 
        "_id",  
        "data1", 
        "data3", 
        "display_name" ,
        "contact_id", 
        "contact_presence",
        "contact_status" ,
        "data4", 
        "send_to_voicemail",
        "view_mode"};
    private AchieveUpdateReceiver achieveReceiver;
    private CountDownTimer tipTimer;
    WindowManager windowManager;
    /**
     * The overlay currently added to the window manager, or null. Each path that removes it also
     * sets it to null, so removeView is not called twice for one view.
     */
    View tipView;
    /**
     * Built in showTip and changed in place by DragTouchListener while the user drags.
     */
    android.view.WindowManager.LayoutParams tipParams;
    private AntiDisturbSettings settings;

    public SpamStateMonitorService() {
    }

    /**
     * Reads disturbance_enable from the private contact_sp preferences; a missing key counts as
     * enabled.
     */
    private static boolean isDisturbanceEnabled(Context context) {
        boolean result = true;
        final SharedPreferences sp = context.getSharedPreferences(
                "contact_sp", Context.MODE_PRIVATE);
        result = sp.getBoolean("disturbance_enable", true);
        return result;
    }

    // Ends the call through the telecom service when the number is to be blocked.
    private void rejectCall(String incomingNumber) {
        // Only a result of 1 ends the call and sends the broadcast with the result's reason; any
        // other value lets the call ring on.
        final DisturbPreventResult result = PhoneUtils.fetchPreventResult(this,  incomingNumber);
        if (result.result == 1) {
            try {
                // Any failure is logged, and the broadcast below is still sent.
                ((android.telecom.TelecomManager) getSystemService(TELECOM_SERVICE)).endCall();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            PhoneUtils.sendCallReceivedBroadcast(this, incomingNumber, result.reason);
        }
    }

    /**
     * onCreate registers the phone-state receiver, so calls are monitored only after this has
     * started the service.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, SpamStateMonitorService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        antispamEngine = AntiSpamProvider.getInstance().newLabelStore(this);
        windowManager =
                (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        settings = new AntiDisturbSettings(this);
        antispamEngine = AntiSpamProvider.getInstance().newLabelStore(this);
        // The receiver listens for the standard phone-state action and two more action strings at
        // the highest priority, so it receives ordered broadcasts of these before lower-priority
        // receivers.
        PhoneStateReceiver psr = new PhoneStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("android.intent.action.PHONE_STATE_EXT");
        filter.addAction("android.intent.action.PHONE_STATE_2");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(psr, filter);
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when achieveReceiver was never created.
        if (achieveReceiver != null)
            unregisterReceiver(achieveReceiver);
    }

    @Override
    public void onMissed(SmsFilterRule address) {
        if (isCallIncoming) {
            pickupTime = System.currentTimeMillis();
        }

        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onPickupCall:" + address.getAddress());
        if (tipTimer != null) {
            tipTimer.cancel();
            if (tipView != null) {
                windowManager.removeView(tipView);
                tipView = null;
            }
            tipTimer = null;
        }
        tipTimer = new CallTipTimer(SpamStateMonitorService.this, 5000, 1000);
        tipTimer.start();

    }

    @Override
    public void onIdle(SmsFilterRule address) {
        String listeningNumber = address.getAddress();
        LightLog.info("SpamStateMonitorService", "  手机铃声响了，来电号码:" + listeningNumber);

        if (isDisturbanceEnabled(this)) {
            rejectCall(listeningNumber);
        }
        isCallIncoming = true;
        incomingNumber = listeningNumber;
        ringingStartTime = System.currentTimeMillis();
        // Computed here, at ringing time, for the later check in shouldShowTip.
        isBlocked = CallRecordStore.getInstance(this).isRepeatedCaller(incomingNumber);

        // The overlay is added only when none is showing, so a repeated ringing broadcast does not
        // stack a second view.
        if (tipView == null) {
            showTip(listeningNumber);
        }
    }

    /**
     * Returns false if the caller is a repeated caller, is already marked, is a contact, has a
     * ContactManager record, has a data-source label, or has a label in the label store. It
     * returns true only when every check finds nothing.
     */
    private boolean shouldShowTip() {
        if (isBlocked)
            return false;
        if (CallRecordStore.getInstance(this).isNumberMarked(incomingNumber))
            return false;
        if (ContactManager.getInstance(this).hasContact(incomingNumber))
            return false;
        if (ContactManager.getInstance(this).findRecord(incomingNumber, 0) != null)
            return false;
        if (!TextUtils.isEmpty(AntiSpamProvider.getInstance().newDataSource(this).getLabel(incomingNumber))) {
            return false;
        }
        SpamNumberInfo info = antispamEngine.findNumber(incomingNumber);
        String label = info != null ? info.getLabel() : null;
        if (!TextUtils.isEmpty(label))
            return false;

        return true;
    }

    @Override
    public void onOffhook(SmsFilterRule address) {
        LightLog.info("SpamStateMonitorService", " 手机空闲起来了:" + incomingNumber + isCallIncoming + settings.isPhoneLabelEnabled()
                + settings.isCallPromptEnabled());
        if ((System.currentTimeMillis() - ringingStartTime) < 2000) {
        }
        if (incomingNumber != null && incomingNumber.length() != 0 && isCallIncoming && (pickupTime > 0) &&
                settings.isPhoneLabelEnabled() && settings.isCallPromptEnabled() && shouldShowTip()) {
            Intent intent = new Intent("com.baidu.antidisturbance.phonelabel.action.INCOMMING_CALL");
            intent.setClass(this, PhoneLabelActivity.class);
            intent.putExtra("phonenumber", incomingNumber);

            // NEW_TASK is needed because the activity is started from a service context, not from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        }
        // The reset must follow the check above, which reads these fields; it prepares the state
        // for the next call.
        incomingNumber = "";
        pickupTime = 0;
        isCallIncoming = false;
        isBlocked = false;
        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onHangupCall:" + address.getAddress());
        // Removing the overlay and cancelling the timer here leaves nothing shown or pending after
        // the call ends.
        if (tipView != null) {
            windowManager.removeView(tipView);
            tipView = null;
        }
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }

    }

    @Override
    public void onOutgoing(SmsFilterRule address) {
        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onOutgoingCall:" + address.getAddress());
    }

    @Override
    public void onRinging(SmsFilterRule address) {
        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onHandleStrangerCall:" + address.getAddress());
    }

    @Override
    public void onBlocked(SmsFilterRule address) {
        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onSpamCall === ");
    }

    @Override
    public void onSmsReceived(SpamSmsInfo info) {
        LightLog.debug(
                SpamStateMonitorService.class.getSimpleName(), "onSpamSms ===  sms Count: "
                        + AntiSpamProvider.getInstance().newSmsFilter(getApplicationContext()).countSms());

    }

    /**
     * Inflates the caller overlay and adds it to the window manager. It overwrites tipView, so
     * onIdle calls it only when no overlay is showing.
     */
    public void showTip(String address) {
        tipView =
                View.inflate(getApplicationContext(), R.layout.toast_address,
                        null);
        TextView tipWindow = (TextView) tipView.findViewById(R.id.tv_label);
        getString(R.string.unknown_label);

        String title = "";
        String location = "";
        // An empty number shows the private-number text and no location.
        if (TextUtils.isEmpty(address)) {
            title = getString(R.string.private_num);
            location = "";
        } else {
            title = lookupName(address);
            SpamNumberInfo info = antispamEngine.findNumber(address);
            location = "";
            String label;
            // A local entry shows its label with the local suffix. Any other entry shows its label
            // with the cloud text filled in with the report count. A missing label hides the label
            // view, and a missing entry leaves the view as laid out.
            if (info != null && info.isLocal()) {
                label =
                        info.getLabel();
                if (!TextUtils.isEmpty(label))
                    tipWindow.setText(label + " " + getString(R.string.label_local));
                else
                    tipWindow.setVisibility(View.GONE);
            } else if (info != null) {
                int count =
                        info.getCount();
                label =
                        info.getLabel();
                if (!TextUtils.isEmpty(label))
                    tipWindow.setText(label + " " +
                            getString(R.string.label_cloud, String.valueOf(count)));
                else
                    tipWindow.setVisibility(View.GONE);
            }
            // The location lookup runs for every non-empty number, whether or not a label was
            // found.
            location = AntiDisturbanceContract.getLocation(this, address, true, true);
        }
        TextView tvNumber = (TextView) tipView.findViewById(R.id.tv_number_or_name);
        View tvDelete = tipView.findViewById(R.id.incoming_del);
        tvDelete.setOnClickListener(new DismissClickListener(this));
        TextView tvLocation = (TextView) tipView.findViewById(R.id.tv_location);
        tvLocation.setText(location);
        tvNumber.setText(title);
        tipView.setOnTouchListener(new DragTouchListener(this));
        // floating overlay window at the top of the screen
        tipParams = new android.view.WindowManager.LayoutParams();
        tipParams.gravity = Gravity.TOP | Gravity.CENTER;
        tipParams.x = 0;
        tipParams.y = 0;
        tipParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        tipParams.width = WindowManager.LayoutParams.FILL_PARENT;
        // NOT_FOCUSABLE sends key input to the windows below; KEEP_SCREEN_ON keeps the screen lit
        // while the overlay shows.
        tipParams.flags = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        tipParams.format = PixelFormat.TRANSLUCENT;
        // A system window type, so the overlay can show over other apps during the call.
        tipParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        windowManager.addView(tipView, tipParams);
    }

    // Contact name for the number, else the yellow pages name, else the number itself.
    private String lookupName(String incomingNumber) {
        String result = "";
        String standardizedNumber = PhoneNumberUtils2.standardize(incomingNumber);
        String sNumber = PhoneNumberUtils2.normalize(standardizedNumber);
        String minMatch = PhoneNumberUtils2.toMinMatch(sNumber);
        // The query runs only when both the normalized number and its min_match key are non-empty;
        // otherwise the result falls back to the standardized number.
        if (!TextUtils.isEmpty(sNumber) && !TextUtils.isEmpty(minMatch)) {
            String selection = "";
            String[] selectionArgs;
            String callbackNumber = PhoneNumberUtils2.formatToE164(standardizedNumber, "CN");
            int len = sNumber.length();
            String lenString = String.valueOf(len);
            // Without an E.164 form, a stored number matches when it equals the tail of sNumber:
            // substr(sNumber, len - lookup.len + 1) keeps the last lookup.len characters. For
            // example, with an 11-digit sNumber and an 8-digit stored number, characters 4 to 11
            // are compared.
            if (TextUtils.isEmpty(callbackNumber)) {
                selection =
                        " Data._ID IN "
                                + " (SELECT DISTINCT lookup.data_id "
                                + " FROM "
                                + " (SELECT data_id, normalized_number, length(normalized_number) as len "
                                + " FROM phone_lookup "
                                + " WHERE min_match = ?) AS lookup "
                                + " WHERE "
                                + " (lookup.len <= ? AND "
                                + " substr(?, ? - lookup.len + 1) = lookup.normalized_number))";
                selectionArgs = new String[] { minMatch, lenString, sNumber, lenString };
            } else {
                selection =
                        " Data._ID IN "
                                + " (SELECT DISTINCT lookup.data_id "
                                + " FROM "
                                + " (SELECT data_id, normalized_number, length(normalized_number) as len "
                                + " FROM phone_lookup "
                                + " WHERE min_match = ?) AS lookup "
                                + " WHERE lookup.normalized_number = ? OR (lookup.len <= ? AND "
                                + " substr(?, ? - lookup.len + 1) = lookup.normalized_number))";
                // The argument order follows the placeholders: min_match, the exact number, the
                // length, the number and the length again.
                selectionArgs = new String[] { minMatch, callbackNumber, lenString, sNumber, lenString };
            }

            Cursor cursor = getContentResolver().query(contactUri, contactProjection, selection, selectionArgs, null);
            if (cursor == null) {
                return result;
            }
            try {
                if (cursor.moveToFirst()) {
                    // Index 3 is display_name in contactProjection.
                    result = cursor.getString(3);
                } else {
                    YellowInfoHelper helper = YellowInfoHelper.getInstance(this);
                    YellowInfo yinfo = helper.queryYellowInfo(standardizedNumber);
                    // Only yellow-page info of type 1 supplies a name; any other type falls back
                    // to the number.
                    if (yinfo.type == 1) {
                        result = yinfo.name;
                    } else {
                        result = "";
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = standardizedNumber;
        }
        return result;
    }

    /**
     * Shows a short toast when the broadcast carries the upgrade extra set to true.
     */
    private class AchieveUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("extra.antispam.isupgrade", false)) {
                Toast.makeText(context, "升级了", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Maps the state extra to the service callbacks. A missing state matches no branch, because
     * equalsIgnoreCase returns false for a null argument.
     */
    private class PhoneStateReceiver extends BroadcastReceiver {
        final SpamStateMonitorService service;

        PhoneStateReceiver(SpamStateMonitorService service)
        {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent != null)
            {
                String action = intent.getAction();
                if(TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action) || "android.intent.action.PHONE_STATE_EXT".equals(action) || "android.intent.action.PHONE_STATE_2".equals(action))
                {
                    String state = intent.getStringExtra("state");
                    String incomingNumber = intent.getStringExtra("incoming_number");
                    Log.d("pst", (new StringBuilder()).append("number = ").append(incomingNumber).append(" ,state = ").append(state).toString());
                    // The callbacks get the number through this wrapper and read it back with
                    // getAddress; the extra itself may be null.
                    SmsFilterRule address = new SmsFilterRule(incomingNumber, false);
                    if(TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(state))
                        service.onIdle(address);
                    else
                    if(TelephonyManager.EXTRA_STATE_IDLE.equalsIgnoreCase(state))
                        service.onOffhook(address);
                    else
                    if(TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(state))
                        service.onMissed(address);
                }
            }
        }
    }

}
