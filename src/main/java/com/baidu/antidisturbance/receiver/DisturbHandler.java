/*
 * Processes each intent queued by DisturbReceiverService, one at a time, on the service's
 * background looper. A blocked call is recorded once per distinct date. SMS, MMS and WAP push
 * intents are stored through the service's handle methods. Each kind increments its counter in the
 * shared settings, shows a notification and messages the matching static UI handler when one is
 * set. Every message, whatever its action, ends with finishStartingService, which stops that start
 * id and releases the starting wake lock.
 */
package com.baidu.antidisturbance.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.sms.CallRecordStore;

/**
 * handles the messages sent for incoming CALL, Sms, Mms;
 */
final class DisturbHandler extends Handler {
    final DisturbReceiverService service;

    public DisturbHandler(DisturbReceiverService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // onStartCommand packs the start id into arg1 and the intent into obj.
        int serviceId = msg.arg1;
        Intent intent = (Intent)msg.obj;
        String action = intent.getAction();
        LightLog.logDebug("DisturbReceiverService", "action:" + action);

        if ("com.baidu.antidisturbance.DISTURBANCE_CALL_RECEIVED".equals(action)) {
            final Bundle extra = intent.getExtras();
            final String number = extra.getString("number");
            final long date = extra.getLong("date");
            final int ruleId = extra.getInt("reason");
            LightLog.logDebug("DisturbReceiverService", "mLastCallingDate:" + service.lastCallDate);

            // here is filter the repeat call action;
            if (!service.recentCallDates.contains(date)) {
                if ((date - service.lastCallDate) > 500 || service.lastCallDate == 0) {
                    service.lastCallDate = date;
                    service.recentCallDates.add(date);
                    // -1 stands for no SIM; simid is read only on dual-card devices.
                    int simId = -1;
                    if (DualSimSwitch.isDualCard) {
                        simId = extra.getInt("simid");
                    }
                    final CallRecordStore dbStore = CallRecordStore.getInstance(service);
                    dbStore.addRecord(number, date, ruleId, simId);
                    if (DisturbReceiverService.callHandler != null) {
                        // The call handler gets what 1 with arg1 1, while the SMS updates below
                        // send arg1 0.
                        DisturbReceiverService.callHandler.sendMessage(DisturbReceiverService.callHandler.obtainMessage(1, 1, 0));
                    }
                    service.prefs.setCallCount(service.prefs.getCallCount() + 1);
                    NotificationUtils.showCallNotification(service);
                }
            }

        } else if ("android.provider.Telephony.SMS_RECEIVED".equals(action)
                || "android.provider.Telephony.GSM_SMS_RECEIVED".equals(action)
                || "android.provider.Telephony.SMS_RECEIVED2".equals(action)
                || "android.provider.Telephony.SMS_RECEIVED_2".equals(action)
                || "android.provider.Telephony.SMS_DELIVER".equals(action)) {
            // All five SMS action variants go to the same store path, because DisturbReceiver has
            // already dropped the variants that don't apply on this API level.
            service.handleSms(intent);
            if (DisturbReceiverService.smsHandler != null) {
                DisturbReceiverService.smsHandler.sendMessage(DisturbReceiverService.smsHandler.obtainMessage(1, 0, 0));
            }
            service.prefs.setSmsCount(service.prefs.getSmsCount() + 1);
            NotificationUtils.showSmsNotification(service);
        } else if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(action)
                || "android.provider.Telephony.WAP_PUSH_GSM_RECEIVED".equals(action)
                || "android.provider.Telephony.WAP_PUSH_DELIVER".equals(action)) {
            // Only the MMS content type takes the PDU path; any other push type goes to the WAP
            // push parser.
            if ("application/vnd.wap.mms-message".equals(intent.getType())) {
                service.handleMmsPush(intent);

                // here update the UI with notification and Sms
                // list
                if (DisturbReceiverService.smsHandler != null) {
                    DisturbReceiverService.smsHandler.sendMessage(DisturbReceiverService.smsHandler.obtainMessage(1, 0, 0));
                }
                service.prefs.setSmsCount(service.prefs.getSmsCount() + 1);
                NotificationUtils.showSmsNotification(service);
            } else {
                service.handleWapPush(intent);
                if (DisturbReceiverService.smsHandler != null) {
                    DisturbReceiverService.smsHandler.sendMessage(DisturbReceiverService.smsHandler.obtainMessage(1, 0, 0));
                }
                service.prefs.setSmsCount(service.prefs.getSmsCount() + 1);
                NotificationUtils.showSmsNotification(service);
            }
        }

        // This runs for every action, including unmatched ones, so each start id is closed and the
        // wake lock is released.
        DisturbReceiver.finishStartingService(service, serviceId);

    }

}
