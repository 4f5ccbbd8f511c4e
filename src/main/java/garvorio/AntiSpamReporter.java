/*
 * Collects queued anti-spam events and uploads them as one JSON array: SMS and phone-tag records
 * from the database, plus ring-once, stranger-call, label-shown and mark-dialog numbers and a
 * blocked-call count from preferences. The public report methods store an event and then call
 * scheduleReport, which starts a background ReportRunnable only while no report is flagged as
 * running. buildReportPayload snapshots every queue into static fields, and clearReportedData
 * later removes exactly those snapshots, so it depends on a prior payload build. sendWithRetry
 * posts the array and, on status 200, applyRankResponse refreshes the cached achievement data and
 * broadcasts it.
 */
package garvorio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daldato.optimizer.engine.antispam.model.AchieveInfo;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

public class AntiSpamReporter {

    private static final boolean debug = EngineConfig.debugMode;

    /**
     * SMS records read by the last buildReportPayload call; clearReportedData deletes these rows
     * from the database.
     */
    private static ArrayList<SmsRecord> pendingEvents;

    // What the last payload held besides the messages, so that only these are cleared once it is sent.
    private static ArrayList<PhoneTagRecord> recordList;
    private static ArrayList<String> ringOnceArray, showLabelList, strangerNumberList, popMarkDialogNumberList;
    /**
     * Blocked-call count captured in the last payload; it is passed to resetBlockCallCount instead
     * of resetting the stored counter unconditionally.
     */
    private static int blockCount;

    /**
     * Set by scheduleReport before it starts a report thread; while it is true, further schedule
     * requests start no new thread. volatile makes a write on one thread visible to the others.
     */
    static volatile boolean reporting = false;

    /**
     * Returns null, changing nothing, unless the body has a "response" object containing a "rank"
     * key. Otherwise it overwrites fields on the cached AchieveInfo, stamps lastUpdate, stores the
     * result back and broadcasts a refresh intent.
     */
    public static AchieveInfo applyRankResponse(Context context,
            JSONObject responseJson) {
        AchieveInfo achieveInfo = null;
        JSONObject respObj = responseJson.optJSONObject("response");
        if (respObj != null && respObj.has("rank")) {
            JSONObject rankObj;
            achieveInfo = AchieveInfoManager.getInstance(context).getCache();
            achieveInfo.reportSmsCount = respObj.optInt("msg_sum");
            achieveInfo.markNumberCount = respObj.optInt("phone_sum");
            rankObj = respObj.optJSONObject("rank");
            if (rankObj != null) {
                achieveInfo.rankPercent = (float) rankObj.optDouble("score");
                achieveInfo.rankNumber = rankObj.optLong("defeated");
                JSONObject levelObj = rankObj.optJSONObject("level");
                if (levelObj != null) {
                    // The numeric level id is stored as a string; a missing id becomes "0" because
                    // optInt defaults to 0.
                    achieveInfo.level = levelObj.optInt("id") + "";
                    achieveInfo.levelName = levelObj.optString("name");
                    achieveInfo.currentLevelCount = levelObj
                            .optInt("currlevelsum");
                    achieveInfo.nextLevelCount = levelObj.optInt("nextlevelsum");
                    achieveInfo.achieved = levelObj.optBoolean("upgrade", false);
                }
            }
            // rankObj is reused here for the "share" object, which is parsed even when "rank" was
            // not an object.
            rankObj = respObj.optJSONObject("share");
            if (rankObj != null) {
                achieveInfo.helpOtherCount = rankObj.optInt("sum");
                JSONArray arr = rankObj.optJSONArray("top");
                ArrayList<SpamNumberInfo> logList = new ArrayList<SpamNumberInfo>();
                if (arr != null) {
                    int len = arr.length();
                    // Parsing stops at the first entry that is not an object, so a top array of
                    // [obj, "x", obj] yields only one SpamNumberInfo.
                    for (int i = 0; i < len; i++) {
                        JSONObject item = arr.optJSONObject(i);
                        if (item != null) {
                            logList.add(SpamNumberInfo.fromJson(item));
                        } else {
                            break;
                        }
                    }
                }
                // When "share" exists but has no "top" array, an empty list replaces the previous
                // one.
                achieveInfo.setShowLogList(logList);
            }
            if (debug) {
                EngineLog.debug("AntiSpamReporter", "upgrade: "
                        + achieveInfo.achieved + "\n====\n"
                        + achieveInfo.toString());
            }
            achieveInfo.lastUpdate = System.currentTimeMillis();
            AchieveInfoManager.getInstance(context).setCache(achieveInfo);
            if (achieveInfo != null) {
                Intent intent = new Intent(
                        "com.daldato.optimizer.engine.action.ANTISPAM_ACHIEVE_REFRESH");
                // Lets receivers tell a level upgrade, from the "upgrade" flag defaulting to
                // false, apart from a plain refresh.
                intent.putExtra("extra.antispam.isupgrade",
                        achieveInfo.achieved);
                AntiSpamUtil.sendBroadcastIntent(context, intent);
            }
        }
        return achieveInfo;
    }

    /**
     * Builds one type-7 event carrying the whole blocked-call total, not one event per blocked
     * call.
     */
    private static JSONObject buildBlockCountEvent(int blockCount) {
        JSONObject event = null;
        try {
            event = new JSONObject();
            event.put("type", 7);
            event.put("count", blockCount);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return event;
    }

    private static JSONObject buildPhoneShowEvent(String phoneShow) {
        JSONObject event = null;
        try {
            // Entries must have the form phone|show, for example "123|spam" giving phone 123 and
            // show spam. An entry without '|' makes arr[1] throw ArrayIndexOutOfBoundsException,
            // which the JSONException catch does not handle.
            String arr[] = phoneShow.split("\\|");
            event = new JSONObject();
            event.put("phone", arr[0]);
            event.put("show", arr[1]);
            event.put("type", 4);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return event;
    }

    public static void reportBlockCount(Context context) {
        if (debug) {
            Log.i("AntiSpamReporter", "reportBlockCount");
        }
        // Only the stored counter grows here; buildReportPayload later sends the accumulated value
        // as a single event.
        AntiSpamPrefs.getInstance(context).incrementBlockCallCount();
        scheduleReport(context);
    }

    public static void reportRingonce(Context context, String phone) {
        if (debug) {
            Log.i("AntiSpamReporter", "reportRingonce");
        }
        // Before the engine config is initialized, the number is neither stored nor reported.
        if (EngineConfig.getInstance(context).isInitialized()) {
            AntiSpamPrefs.getInstance(context).addRingOnceNumber(phone);
            scheduleReport(context);
        }
    }

    public static void reportRecord(Context context, PhoneTagRecord record) {
        boolean success = false;
        long id = AntispamDatabase.getInstance(context).insertUploadReport(
                record);
        // A positive row id means the insert succeeded; a failed insert schedules no upload.
        if (id > 0) {
            success = true;
        }
        if (success) {
            scheduleReport(context);
        }
    }

    public static void reportSpamRecord(Context context, SmsRecord record) {
        // The application context is used so that the singleton database and the report thread do
        // not hold a short-lived component context.
        context = context.getApplicationContext();
        boolean success = false;
        long id = AntispamDatabase.getInstance(context).insertSmsReport(record);
        if (id > 0) {
            success = true;
        }
        if (success) {
            scheduleReport(context);
        }
    }

    public static void reportRecords(Context context, SmsRecord smsRecord,
            PhoneTagRecord tagRecord) {
        // With both records null, this only flushes whatever is already queued. When both are
        // given, only the SMS record is stored.
        if (smsRecord == null && tagRecord == null) {
            scheduleReport(context);
        } else {
            if (smsRecord != null) {
                reportSpamRecord(context, smsRecord);
            } else if (tagRecord != null) {
                reportRecord(context, tagRecord);
            }
        }
    }

    private static JSONObject buildPhoneEvent(String phone) {
        JSONObject event = null;
        try {
            event = new JSONObject();
            event.put("phone", phone);
            event.put("type", 2);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return event;
    }

    public static void scheduleReport(Context context) {
        // Converted before it is handed to the thread, which may outlive the caller's component.
        context = context.getApplicationContext();
        if (!reporting) {
            reporting = true;
            new Thread(new ReportRunnable(context)).start();
        }
    }

    public static void reportStrangerCall(Context context, String callNumber) {
        if (debug) {
            Log.i("AntiSpamReporter", "reportStrangerCallNumber");
        }
        if (EngineConfig.getInstance(context).isInitialized()) {
            AntiSpamPrefs.getInstance(context).addStrangerCallNumber(callNumber);
            scheduleReport(context);
        }
    }

    static boolean sendWithRetry(Context context, JSONArray jsonArray) {
        // A null or empty array counts as success without any network request.
        if (jsonArray == null || jsonArray.length() == 0) {
            return true;
        }
        final int maxTryCount = 3;
        int retryCount = 0;
        // Makes up to three attempts. A non-200 status, a JSONException or a ReportException each
        // lead to a 5-second sleep, including after the last attempt, so full failure takes about
        // 15 seconds.
        while (retryCount < maxTryCount) {
            retryCount++;
            try {
                JSONObject response = DxbbReporter.report(context, jsonArray);
                if (debug) {
                    EngineLog.debug("AntiSpamReporter",
                            "got response for event:" + jsonArray
                                    + ", response=" + response.toString());
                }
                JSONObject headerObj = response
                        .getJSONObject("responseHeader");
                int status = headerObj.getInt("status");
                if (status == 200) {
                    applyRankResponse(context, response);
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ReportException e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                if (debug) {
                    EngineLog.error("AntiSpamReporter",
                            "Interrupted during retry report request");
                }
                return false;
            }
        }
        return false;
    }

    public static JSONArray buildReportPayload(Context context) {
        // These assignments overwrite the snapshot that clearReportedData reads, so another build
        // before clearing changes what gets deleted.
        pendingEvents = AntispamDatabase.getInstance(context)
                .getSmsReports();
        recordList = AntispamDatabase.getInstance(
                context).getUploadReports(null);
        ringOnceArray = AntiSpamPrefs.getInstance(context)
                .getRingOnceNumbers();
        blockCount = AntiSpamPrefs.getInstance(context)
                .getBlockCallCount();
        showLabelList = AntiSpamPrefs.getInstance(context)
                .getShowLabelReportNumbers();
        strangerNumberList = AntiSpamPrefs.getInstance(
                context).getStrangerCallNumbers();
        popMarkDialogNumberList = AntiSpamPrefs.getInstance(
                context).getPopMarkDialogNumbers();
        JSONArray array = new JSONArray();
        // Events are appended in a fixed order: SMS records, tag records, ring-once numbers, block
        // count, shown labels, stranger calls, then mark-dialog numbers.
        for (SmsRecord record : pendingEvents) {
            array.put(record.toJson());
        }
        for (PhoneTagRecord record : recordList) {
            array.put(record.toJson());
        }
        if (ringOnceArray != null) {
            for (String phone : ringOnceArray) {
                array.put(buildRingOnceEvent(phone));
            }
        }
        // A zero count adds no type-7 event at all.
        if (blockCount > 0) {
            array.put(buildBlockCountEvent(blockCount));
        }
        if (showLabelList != null) {
            for (String phoneShow : showLabelList) {
                array.put(buildPhoneShowEvent(phoneShow));
            }
        }
        if (strangerNumberList != null) {
            for (String phone : strangerNumberList) {
                array.put(buildPhoneEvent(phone));
            }
        }
        if (popMarkDialogNumberList != null) {
            for (String phone : popMarkDialogNumberList) {
                array.put(buildBlacklistEvent(phone));
            }
        }
        if (array.length() > 0 && debug) {
            EngineLog.debug("AntiSpamReporter",
                    "encrypt: " + array.toString());
        }
        return array;
    }

    /**
     * Builds a type-8 event for a single ring-once number.
     */
    private static JSONObject buildRingOnceEvent(String phone) {
        JSONObject event = null;
        try {
            event = new JSONObject();
            event.put("phone", phone);
            event.put("type", 8);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return event;
    }

    /**
     * Unlike ring-once and stranger-call reports, this stores the number without checking whether
     * the engine config is initialized.
     */
    public static void reportPopMarkDialog(Context context, String callNumber) {
        if (debug) {
            Log.i("AntiSpamReporter", "reportPopMarkDialogNumber");
        }
        AntiSpamPrefs.getInstance(context).addPopMarkDialogNumber(callNumber);
        scheduleReport(context);
    }

    /**
     * Builds a type-10 event for a number whose mark dialog was shown.
     */
    private static JSONObject buildBlacklistEvent(String phone) {
        JSONObject event = null;
        try {
            event = new JSONObject();
            event.put("phone", phone);
            event.put("type", 10);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return event;
    }

    /**
     * Removes only the items captured by the last buildReportPayload, so anything queued after
     * that snapshot stays for the next upload. Calling this before any payload build passes null
     * snapshots to every clear method.
     */
    static void clearReportedData(Context context) {
        AntispamDatabase.getInstance(context).deleteSmsReports(pendingEvents);
        AntispamDatabase.getInstance(context).deleteUploadReports(
                recordList);
        AntiSpamPrefs.getInstance(context).clearRingOnceArray(ringOnceArray);
        AntiSpamPrefs.getInstance(context).resetBlockCallCount(blockCount);
        AntiSpamPrefs.getInstance(context).clearShowLabelReportNumber(showLabelList);
        AntiSpamPrefs.getInstance(context).clearStrangerCallNumber(strangerNumberList);
        AntiSpamPrefs.getInstance(context).clearPopMarkDialogNumber(popMarkDialogNumberList);
    }
}
