/*
 * Handles message 1000 by checking whether today's upload is still pending, comparing the stored
 * "uploaded_time" with today's yyyy/MM/dd date. If it is pending, it registers a connectivity
 * receiver on the application; otherwise it posts 1000 again two hours later.
 */
package com.tordarex.contacts;

import android.app.AlarmManager;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import java.util.Calendar;

class UploadCheckHandler extends Handler {
    final ContactsApplication application;

    UploadCheckHandler(ContactsApplication application) {
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000:
            // The empty default never equals a formatted date, so a device that has never stored a
            // date takes the register branch.
            String configTime = PreferenceManager.getDefaultSharedPreferences(application.context)
                    .getString("uploaded_time", "");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            String nowTime = DateFormat.format("yyyy/MM/dd", calendar).toString();
            // Both branches need connectivityReceiver to be null, so while a receiver is
            // registered the message does nothing and nothing is rescheduled. UploadTask clears
            // the field and posts 1000 again when it finishes.
            if (!configTime.equals(nowTime) && application.connectivityReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                application.connectivityReceiver = new ContactsApplication.ConnectivityReceiver(application);
                application.context.registerReceiver(application.connectivityReceiver, intentFilter);
            } else if (configTime.equals(nowTime) && application.connectivityReceiver == null) {
                application.handler.sendMessageDelayed(application.handler.obtainMessage(1000),
                        AlarmManager.INTERVAL_HOUR * 2);
            }
            break;
        }
    }
}
