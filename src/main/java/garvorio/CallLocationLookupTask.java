/*
 * Runs on its own thread after an unknown caller hangs up. It gathers a label and a company name
 * for the listener's phoneNumber from AntiSpamDataSource and PhoneLabelUtils, then stores a
 * stranger-call row. When either value is non-empty, it bumps the stranger count and posts an
 * empty message so that CallStateHandler sends the broadcast on the handler's thread. The caller
 * is reported to AntiSpamReporter in every case.
 */
package garvorio;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

class CallLocationLookupTask implements Runnable {
    final PhoneCallStateListener callStateListener;

    CallLocationLookupTask(PhoneCallStateListener callStateListener) {
        this.callStateListener = callStateListener;
    }

    @Override
    public void run() {
        String location = callStateListener.numberLookup.getPublicLabel(callStateListener.phoneNumber);
        SpamNumberInfo searchInfo = PhoneLabelUtils
                .queryPhoneLabel(callStateListener.context, callStateListener.phoneNumber);
        String phoneLabel = "";
        String publicLocation = "";
        if (searchInfo != null) {
            phoneLabel = searchInfo.getLabel();
            publicLocation = searchInfo.getCompanyName();
        }
        // The data source label is used only as a fallback when the label lookup returned no
        // company name.
        if (TextUtils.isEmpty(publicLocation)) {
            publicLocation = callStateListener.numberLookup.getLabel(callStateListener.phoneNumber);
        }
        AntispamDatabase.getInstance(callStateListener.context).insertStrangerCall(
                callStateListener.phoneNumber, location, publicLocation);
        if (PhoneCallStateListener.DEBUG) {
            Log.i("PhoneCallStateListener", "location: " + location + "   publicLocation: "
                    + publicLocation + "   PhoneLable:  " + phoneLabel);
        }
        if (!TextUtils.isEmpty(phoneLabel) || !TextUtils.isEmpty(publicLocation)) {
            AntiSpamPrefs.getInstance(callStateListener.context).incrementStrangerCallLogsCount();
            Message msg = callStateListener.handler.obtainMessage();
            msg.sendToTarget();
        }
        AntiSpamReporter.reportStrangerCall(callStateListener.context, callStateListener.phoneNumber);
    }
}
