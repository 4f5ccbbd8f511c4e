/*
 * Uploads the bless-SMS send log in the background and then schedules the next check.
 * doInBackground queries the send-log URI and passes the cursor to BlessSmsManager.uploadSendLog,
 * recording whether it reported success. onPostExecute then unregisters the application's
 * connectivity receiver and posts message 1000 on the application handler, with a delay that
 * depends on the outcome and on the shared retryCount.
 */
package com.tordarex.contacts;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import com.baidu.mms.blesssms.BlessSmsManager;
import com.baidu.mms.blesssms.BlessSmsUris;
import com.tordarex.lite.database.LiteQueryHelper;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Calendar;

import org.json.JSONException;

class UploadTask extends AsyncTask<Void, Integer, Integer> {
    final ContactsApplication application;
    private Context context;
    /**
     * Set only from uploadSendLog's return value, so it stays false when the cursor is null or the
     * upload throws, and onPostExecute treats that as a failed attempt.
     */
    private boolean uploaded = false;

    public UploadTask(ContactsApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            Cursor cursor = LiteQueryHelper.query(context, context.getContentResolver(),
                        BlessSmsUris.SEND_LOG_URI, null, null, null, null);
            if (cursor != null) {
                try {
                    BlessSmsManager manager = BlessSmsManager.getInstance();
                    uploaded = manager.uploadSendLog(context, cursor);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the cursor whether or not uploadSendLog threw.
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        switch (result) {
        case 1:
            // This undoes the registration made in UploadCheckHandler, and nulling the field lets
            // a later check register a new receiver.
            if (application.connectivityReceiver != null) {
                context.unregisterReceiver(application.connectivityReceiver);
                application.connectivityReceiver = null;
            }
            // On success it clears retries and deletes the rows at TASK_URI. It then stores
            // today's date as uploaded_time, so UploadCheckHandler sees a match, and checks again
            // a day later.
            if (uploaded) {
                application.retryCount = 0;
                LiteQueryHelper.delete(context, context.getContentResolver(),
                    BlessSmsUris.TASK_URI, null, null);
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(context).edit();
                CharSequence nowTime = DateFormat.format("yyyy/MM/dd", Calendar.getInstance());
                editor.putString("uploaded_time", nowTime.toString());
                editor.commit();
                application.handler.sendMessageDelayed(application.handler.obtainMessage(1000),
                    AlarmManager.INTERVAL_DAY);
            } else {
                // Tracing failures from retryCount 0: the first three failures take this branch
                // and move the count to 1, 2 and 3, each retrying after fifteen minutes. The
                // fourth failure finds 3, waits a day and resets the count.
                if (application.retryCount < 3) {
                    application.handler.sendMessageDelayed(application.handler.obtainMessage(1000),
                        AlarmManager.INTERVAL_FIFTEEN_MINUTES);
                    application.retryCount++;
                } else {
                    application.handler.sendMessageDelayed(application.handler.obtainMessage(1000),
                        AlarmManager.INTERVAL_DAY);
                    application.retryCount = 0;
                }

            }
            break;
        // An exception outside the caught types skips retrying entirely, waiting a day and
        // resetting retryCount.
        case 0:
            if (application.connectivityReceiver != null) {
                context.unregisterReceiver(application.connectivityReceiver);
                application.connectivityReceiver = null;
            }
            application.handler.sendMessageDelayed(application.handler.obtainMessage(1000),
                AlarmManager.INTERVAL_DAY);
            application.retryCount = 0;
            break;
        }
    }

}
