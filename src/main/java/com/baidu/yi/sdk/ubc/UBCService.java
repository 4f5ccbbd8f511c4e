/*
 * Background service that stores submitted metric records and triggers upload, daily check-in and
 * traffic reporting. onStartCommand turns each intent's EVENT extra into a message on a private
 * HandlerThread, so storage and network decisions run one at a time off the main thread. Submitted
 * data is kept only for metrics the profile knows, and only after ensureSpace has made room; it is
 * then saved with the metric's capacity. Timestamps in UbcPreferences (last check-in, last upload,
 * last traffic report) decide whether each task runs, and TransportThread performs the upload when
 * woken.
 */
package com.baidu.yi.sdk.ubc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.baidu.yi.sdk.ubc.transport.UBCClient;
import com.baidu.yi.sdk.ubc.transport.TransportThread;
import com.baidu.yi.sdk.ubc.profile.ProfileManager;
import com.baidu.yi.sdk.ubc.profile.Profile;
import com.baidu.yi.sdk.ubc.upload.AppConfig;
import com.baidu.yi.sdk.ubc.upload.Metric;
import com.baidu.yi.sdk.ubc.upload.MetricIntent;
import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.util.ByteUtils;
import com.baidu.yi.sdk.ubc.util.ConnectionPolicy;
import com.baidu.yi.sdk.ubc.util.DateUtils2;
import com.baidu.yi.sdk.ubc.util.EventType;
import com.baidu.yi.sdk.ubc.util.Logger;
import com.baidu.yi.sdk.ubc.util.UbcPreferences;

import java.util.Calendar;
import java.util.HashMap;

public final class UBCService extends Service {

	static final String TAG = UBCService.class.getSimpleName();

	/**
	 * Set in onCreate; volatile so the value is visible to whichever thread calls sendMessage.
	 */
	private volatile Looper looper;
	private volatile UBCHandler handler;
	private ProfileManager profileManager;
	private UBCClient checkinManager;
	private MetricStore dataStore;
	private UbcPreferences preferences;
	private ConnectionPolicy networkMonitor = null;

	private TransportThread uploader = null;

	private void sendMessage(int what, Object obj) {
		// Requires onCreate to have created the handler; posted messages run in order on the
		// background thread.
		Message msg = handler.obtainMessage(what);
		if (obj != null) {
			msg.obj = obj;
		}
		handler.sendMessage(msg);
	}

	void handleSubmitData(MetricIntent intent) {
		// write ubcEvent to db
		if (intent == null) {
			Logger.debug(TAG, "handleSubmitData received null");
			return;
		}
		long metricId = intent.metricId;
		// Unknown metric ids are dropped, and so is data for which ensureSpace cannot free room.
		if (profileManager.isValidMetric(metricId) && ensureSpace(intent.metricData.length)) {
			Logger.debug(TAG,
					String.format("0x%08x, data=%s\n", metricId, ByteUtils.join(intent.metricData, ", ")));
			dataStore.saveIntent(intent, System.currentTimeMillis(), profileManager
					.getProfile().getCapacity(metricId));

			// After each save, an upload is started only when needsUpload allows it; otherwise
			// MSG_DISCONNECT is posted.
			if (needsUpload()) {
                            uploader.wakeUp();
			} else {
				sendMessage(UBCHandler.MSG_DISCONNECT, null);
			}
		}
                Logger.debug(TAG, "Leave handleSubmitData");
	}

	/*
	 * Makes sure that there is enough space in the db to save this Intent.
         * Pruning out redundant events in the db if necessary.
	 * 
	 * @param size of log to be saved to db
	 * 
	 * @return true if succeeded otherwise false.
	 */

	private synchronized boolean ensureSpace(long length) {
		long dbSize = dataStore.getDatabaseSize();
		boolean result = true;
		long purgeSize = 0;
		long leftSize = 0;
		Logger.debug(TAG, "[ DB " + dbSize / 1024 + " Kb used ]");
		Logger.debug(TAG, "Apply for " + length + " bytes");
		// Worked example: with a 1,000,000-byte limit, a 999,900-byte database and a 300-byte
		// record, leftSize is 100, so 200 bytes must be purged.
		leftSize = preferences.getMaxStorageBytes() - dbSize;
		if (leftSize > 0) {
			if (leftSize < length) {
				Logger.debug(TAG, "Need to do purge, leftSize = " + leftSize + "; length = " + length);
				purgeSize = length - leftSize;
			} else {
                                Logger.debug(TAG, "there is free space to store data, no need to do purge. (DONE)");
                                return true;
			}
		} else {
			Logger.debug(TAG, "Need to do purge & leftSize < 0, leftSize = " + leftSize + "; length = "
					+ length);
			// Here leftSize is zero or negative, so the overshoot is added: a database 50 bytes
			// over the limit and a 300-byte record give purgeSize 350.
			purgeSize = length - leftSize;
		}
		Profile profile = profileManager.getProfile();
		if (profile == null) {
			Logger.debug(TAG, "cannot obtain profile");
			result = false;
		} else {
			HashMap<Long, Metric> metrics = profile.getMetrics();
			long recycled = dataStore.purge(metrics, purgeSize);
			// Any positive reclaim counts as success, even if it is less than purgeSize.
			if (recycled <= 0) {
				long stillUsing = dataStore.getDatabaseSize();
				Logger.debug(TAG, "cannot purge with db (" + stillUsing + " bytes)");
				result = false;
			}
		}

		return result;
	}

	final void handleNetworkConnected2() {
		Logger.debug(TAG, "handleNetworkConnected()");
		// All three decisions are made before any task runs, so collectTraffic updating stct does
		// not affect this pass. The traffic record it submits is queued to this same handler and
		// stored after this message finishes.
		boolean flowcollect = needsTrafficCollect();
		boolean checkin = needsCheckin();
		boolean upload = needsUpload();

		if (flowcollect) {
			// collect sdk traffic
			Logger.debug(TAG, "need collect sdk traffic...");
			collectTraffic();
		}

		if (checkin) {
			Logger.debug(TAG, "need checkin....");
			startCheckin();
		}

		if (upload) {
			Logger.debug(TAG, "need upload data....");
			uploader.wakeUp();
		}
	}

	private void startCheckin() {
		Profile profile = profileManager.getProfile();
		Logger.debug(TAG, "start checkin, exist profile == " + (profile != null));
		String prof = String.valueOf(preferences.getInt("pv"));
		checkinManager.checkIn(prof);
	}

	private boolean needsCheckin() {
		// connection type 0 means no connection
		if (networkMonitor.getConnectionType() == 0) {
			return false;
		}

		long lastCheckinTime = preferences.getLong("lct");
		// Checks in at most once per calendar day, judged by the last check-in time stored under
		// lct.
		return !DateUtils2.isToday(lastCheckinTime);
	}

	private boolean needsUpload() {
		if (networkMonitor.getConnectionType() == 0) {
			return false;
		}
		long lastUploadTime = preferences.getLong("lut");
		boolean isExpired = DateUtils2.isExpired(lastUploadTime);
		// Type 1 is treated as wifi: with AppConfig.wifiOnly set, an expired upload on any other
		// connection type still waits.
		boolean wifi = (networkMonitor.getConnectionType() == 1);
		return isExpired && (wifi || !AppConfig.wifiOnly);
	}

	private boolean needsTrafficCollect() {
		long lastTime = preferences.getLong("stct");
		// Reports traffic once per calendar day, keyed on the stct timestamp that collectTraffic
		// stamps.
		return !DateUtils2.isToday(lastTime);
	}

	private void collectTraffic() {
		short day = 0;
		// Follows the PayloadWriter constructor layout: stut divided by 1000 as an int, the smmt
		// and smwt counters divided by 1024 as decimal strings, and a day field that is always 0.
		PayloadWriter metric = new PayloadWriter(1007,
				(int) (preferences.getLong("stut") / 1000),
				preferences.getLong("smmt") / 1024 + "",
				preferences.getLong("smwt") / 1024 + "", day);
		// Passing the current channel and user id back in keeps them unchanged.
		UBCAgent agent = UBCAgent.init(getApplicationContext(), UBCAgent.getChannel(),
				UBCAgent.getUserId());
		agent.sendData(metric);

		// Reads the previous report time before it is overwritten below; a change of month resets
		// both traffic counters.
		int lastEventMonth = DateUtils2.getCalendarField(
				preferences.getLong("stct"), Calendar.MONTH);
		int currentMonth = DateUtils2.getCalendarField(System.currentTimeMillis(), Calendar.MONTH);
		if (currentMonth != lastEventMonth) {
			// reset flows
			preferences.putLong("smmt", 0L);
			preferences.putLong("smwt", 0L);
		}
		preferences.putLong("stct", System.currentTimeMillis());
	}

	@Override
	public IBinder onBind(Intent arg0) {
		Logger.debug(TAG, "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug(TAG, "UBC Service create...");
		AppConfig.init(this);
		Logger.error("ch:", String.valueOf(UBCAgent.getUserId()));
		networkMonitor = ConnectionPolicy.getInstance(this);
		dataStore = MetricStore.getInstance(this);
		checkinManager = UBCClient.getInstance(this);

		preferences = UbcPreferences.getInstance(this);
		// Must call after preference is set.
		profileManager = ProfileManager.getInstance(this, preferences, dataStore);
		Profile profile = profileManager.getProfile();
		if (profile != null) {
			// A zero mft means unset; it is then filled from the profile's flow threshold times
			// 1024, so 50 becomes 51200.
			int threshold = preferences.getInt("mft");
			if (threshold == 0) {
				int flowThreshold = profile.getFlowThreshold();
				preferences.putInt("mft", flowThreshold * 1024);
			}
		}

		HandlerThread thread = new HandlerThread(TAG, android.os.Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();

                uploader = TransportThread.getInstance(this);
                // The uploader is started before any message can be handled, since
                // handleSubmitData and handleNetworkConnected2 call wakeUp on it.
                uploader.start2();

		looper = thread.getLooper();
		// The handler is bound to the background looper, so all handler work runs there rather
		// than on the main thread.
		handler = new UBCHandler(this, looper);
	}

	@Override
	public void onDestroy() {
		Logger.debug(TAG, "UBC Service destory...");
		// Quitting the looper discards any messages still queued.
		looper.quit();
		super.onDestroy();
	}

	// When onStartCommand method return "START_STICKY", if this service was
	// killed by the system, the system will restart it.
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug(TAG, "UBC Service start...");
		if (intent == null) {
			Logger.debug(TAG, "intent is null");
		} else {
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				Logger.debug(TAG, "bundle is null");
			} else {
				// The EVENT extra is the EventType put by UBCAgent or UBCReceiver; SUBMIT_DATA
				// intents are wrapped in a MetricIntent for the handler.
				EventType type = (EventType) bundle.get("EVENT");
				switch (type) {
				case SUBMIT_DATA:
					sendMessage(UBCHandler.MSG_RECORD_UBCEVENT, new MetricIntent(intent));
					break;
				case NETWORK_CONNECTED:
					sendMessage(UBCHandler.MSG_NETWORK_CONNECTED2, null);
					break;
				case STOP_SERVICE:
					sendMessage(UBCHandler.MSG_DISCONNECT, null);
					break;
				default:
					break;
				}
			}
		}
		return Service.START_STICKY;
	}

}
