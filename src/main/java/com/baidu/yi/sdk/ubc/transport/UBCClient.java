/*
 * Drives check-in with the server for UBCService. checkIn starts a CheckInTask only when no
 * check-in is running, and the task clears the flag when it finishes. sendRequest, called on the
 * task's worker thread, gzips the request XML and posts it through HttpTransport.checkin to the
 * upload URL. handleResponse then parses the reply with ProfileManager, drains its task queue, and
 * asks the service to stop.
 */
package com.baidu.yi.sdk.ubc.transport;

import android.content.Intent;

import com.baidu.yi.sdk.ubc.UBCService;
import com.baidu.yi.sdk.ubc.profile.Profile;
import com.baidu.yi.sdk.ubc.profile.ProfileManager;
import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.upload.MetricPayload;
import com.baidu.yi.sdk.ubc.util.ByteUtils;
import com.baidu.yi.sdk.ubc.util.EventType;
import com.baidu.yi.sdk.ubc.util.Logger;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Queue;

public class UBCClient {
    static final String TAG = UBCClient.class.getSimpleName();

    private UBCService service = null;
    private static UBCClient instance = null;

    /**
     * Set by checkIn and reset to null by CheckInTask.onCheckInResult.
     */
    CheckInTask checkInTask = null;

    UbcPreferences prefs = null;
    private ProfileManager profileManager = null;
    private MetricStore database = null;

    /**
     * Read and written only through the synchronized isCheckingIn and setCheckingIn.
     */
    private boolean checkingIn = false;

    private UBCClient(UBCService parent) {
        Logger.debug(TAG, "UBCClient created");

        service = parent;
        prefs = UbcPreferences.getInstance(service);
        database = MetricStore.getInstance(service);
        profileManager = ProfileManager.getInstance(service, prefs, database);
    }

    /**
     * Lazy singleton: the service from the first call is kept for preferences, the store, the
     * profile and intents.
     */
    public synchronized static UBCClient getInstance(UBCService parent) {
        if (instance == null) {
            instance = new UBCClient(parent);
        }
        return instance;
    }

    synchronized void setCheckingIn(boolean upload) {
        checkingIn = upload;
    }

    final MetricPayload sendRequest(String xml) {

        Logger.debug(TAG, "Write out......");
        // getBytes uses the platform default charset before gzip.
        return HttpTransport.getInstance(service).checkin(prefs.getUploadUrl(), ByteUtils.gzip(xml.getBytes()));

    }

    /**
     * Returns at once while a check-in is in progress. The flag is set before the task starts and
     * cleared by the task after its result.
     */
    public void checkIn(String tuid) {

        if (isCheckingIn()) {
            return;
        }

        Logger.debug(TAG, "Start checkin......");
        setCheckingIn(true);
        checkInTask = new CheckInTask(this);
        // This array becomes the task's params; doCheckIn reads tuid from index 0.
        checkInTask.execute(new String[]{tuid});
    }

    public void handleResponse(byte[] responseBuf) {
        Logger.debug(TAG, "onResponse in thread " + Thread.currentThread().getId());

        if (responseBuf != null) {
            ByteArrayInputStream bais = new ByteArrayInputStream(responseBuf);
            // Only a successful parse drains the task queue and sends STOP_SERVICE; a null buffer
            // or a failed parse does neither.
            if (profileManager.parse(bais)) {
                Queue<Integer> tasks = profileManager.getTasks();
                Integer task;
                while ((task = tasks.poll()) != null) {
                    switch (task) {
                    // Task 3 only logs each metric of the profile that profileManager now holds.
                    case 3: // update profile
                        Logger.debug(TAG, "UPDATE_PROFILE: look through the updated metric list");
                        Profile updatedProfile = profileManager.getProfile();
                        if (null == updatedProfile) {
                            Logger.warn(TAG, "cannot get profile instance");
                        } else {
                            HashMap<Long, Metric> metrics = updatedProfile.getMetrics();
                            if (null == metrics) {
                                Logger.warn(TAG, "cannot get metric list from profile instance");
                            } else {
                                for (Metric metric : metrics.values()) {
                                    Logger.debug(TAG, metric.toString());
                                }
                            }
                        }
                        break;
                    default:
                        Logger.warn(TAG, "Invalid task type - " + task);
                        break;
                    }
                }

                // all tasks handled, try to stop the service
                Intent intent = new Intent();
                intent.setClass(service, UBCService.class);
                intent.putExtra("EVENT", EventType.STOP_SERVICE);
                service.startService(intent);
            } else {
                Logger.warn(TAG, "failed in parsing response content");
            }
        }
    }

    public synchronized boolean isCheckingIn() {
        return checkingIn;
    }

}
