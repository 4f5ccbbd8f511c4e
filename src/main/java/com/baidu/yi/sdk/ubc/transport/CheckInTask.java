/*
 * Runs one check-in request off the main thread for UBCClient. doInBackground passes its params as
 * a String array to doCheckIn on the worker thread. doCheckIn builds the request XML from the
 * first parameter, sends it through client.sendRequest, and keeps the payload only when it carries
 * data. onPostExecute then calls onCheckInResult on the main thread, which passes that data to
 * client.handleResponse. It then always clears the client's checking-in flag and task reference
 * and stores the current time under lct.
 */
package com.baidu.yi.sdk.ubc.transport;

import android.os.AsyncTask;

import com.baidu.yi.sdk.ubc.upload.MetricPayload;
import com.baidu.yi.sdk.ubc.upload.UploadXml;
import com.baidu.yi.sdk.ubc.util.Logger;

class CheckInTask extends AsyncTask {

    final UBCClient client;
    private MetricPayload result = null;

    CheckInTask(UBCClient client) {
        this.client = client;
    }

    protected Boolean doCheckIn(String... params) {
        String tuid = params[0];
        Logger.debug(UBCClient.TAG, "start to do check-in with version(" + tuid + ")");

        String xmlData = UploadXml.buildUploadRequest(tuid);
        MetricPayload payload = client.sendRequest(xmlData);

        if (null == payload || null == payload.getData()) {
            Logger.debug(UBCClient.TAG, "In transport thread: CheckIn is failed.");
            return false;
        } else {
            result = payload;
            Logger.debug(UBCClient.TAG, "In transport thread: CheckIn is successful! ");
            return true;
        }
    }

    protected void onCheckInResult(Boolean result) {
        super.onPostExecute(result);

        // Both checks are needed because the Boolean argument shadows the result field; data is
        // handed on only when doCheckIn stored a payload.
        if (result && this.result != null) {
            Logger.debug(UBCClient.TAG, "In Client thread: response xml file is: " + new String(this.result.getData()));
            client.handleResponse(this.result.getData());
        }
        client.setCheckingIn(false);
        client.checkInTask = null;
        client.prefs.putLong("lct", System.currentTimeMillis());
    }

    @Override
    protected Object doInBackground(Object... params) {
        // UBCClient.checkIn executes with a String array, which arrives here as params itself, so
        // the cast holds.
        return doCheckIn((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCheckInResult((Boolean) result);
    }

}
