package garvorio;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamSettings;
import com.daldato.optimizer.engine.antispam.model.ContentRecord;
import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;
import com.daldato.optimizer.engine.antispam.model.SystemCallLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class CallManager {
    public static boolean debug = EngineConfig.debugMode;
    private static String TAG = "AntiSpamCallManager";
    private static PhoneCallStateListener callStateListener = null;
    private static CallManager instance = null;
    private static AntiSpamDataSource labelStore = null;
    private Context context;

    private CallManager(Context context) {
        this.context = context;
    }

    /**
     * The method is already synchronized on the class, so the inner block locks the same monitor a
     * second time.
     */
    public static synchronized CallManager getInstance(Context context) {
        CallManager callManager;
        synchronized (CallManager.class) {
            if (instance == null) {
                instance = new CallManager(context.getApplicationContext());
            }
            callManager = instance;
        }
        return callManager;
    }

    private void refreshStats() {
        ServiceGate.isSupported(this.context);
    }

    private boolean isAntiSpamEnabled() {
        boolean moduleEnabled = ModuleRegistry.isModuleEnabled(ModuleId.MODULE_ID_ANTI_SPAM);
        boolean settingEnabled = AntiSpamSettings.getInstance(this.context).isAntiSpamEnabled();
        return moduleEnabled && settingEnabled;
    }

    /**
     * The local label is used first. The remote query runs only when the local label is null or
     * empty.
     */
    private String lookupLabel(String str) {
        String lookupLocalLabel = lookupLocalLabel(str);
        return TextUtils.isEmpty(lookupLocalLabel) ? lookupRemoteLabel(str) : lookupLocalLabel;
    }

    private String lookupLocalLabel(String str) {
        if (labelStore == null) {
            labelStore = AntiSpamDataProvider.getInstance();
        }
        return labelStore.getLabel(str);
    }

    private String lookupRemoteLabel(String str) {
        if (labelStore == null) {
            labelStore = AntiSpamDataProvider.getInstance();
        }
        return labelStore.queryText(str);
    }

    private void recordBlockedCall(String str, long j) {
        AntispamDatabase.getInstance(this.context).insertBlockLog(str, lookupLabel(str), 1);
    }

    /**
     * The steps run in order: the bundled label import, the one-time import of stranger calls, the
     * keyword and label reloads, the remote achievement fetch, and then the scheduling of label
     * updates every 24 hours (86400000 ms).
     */
    public static void initialize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        importPhoneLabels(context, "ye_phone_tag");
        if (debug) {
            EngineLog.info(TAG, (System.currentTimeMillis() - currentTimeMillis) + " ==== initPhoneLabel coast time");
        }
        importCallLogs(context);
        KeywordStore.reload(context);
        LabelStore.reload(context);
        AchieveInfoManager.getInstance(context).fetchRemoteInfo();
        PhoneLabelUpdateManager.getInstance(context).scheduleUpdate(86400000L);
    }

    private boolean isBlockEnabled() {
        return AntiSpamPrefs.getInstance(this.context).isFirewallBlockRingOnceNumber();
    }

    private void recordPassedCall(String str, long j) {
        AntispamDatabase.getInstance(this.context).insertBlockLog(str, lookupLabel(str), 0);
    }

    private static void importPhoneLabels(Context context, String str) {
        InputStream inputStream = null;
        PhoneLabelUtils.loadCityCode(context);
        int versionCode = PackageUtils.getVersionCode(context, context.getPackageName(), 0);
        // A higher app version code clears the init flag, so each upgrade re-imports the bundled
        // label asset once.
        if (versionCode > AntiSpamPrefs.getInstance(context).getAppVersionCode()) {
            AntiSpamPrefs.getInstance(context).setReportPhoneLabelInit(false);
            AntiSpamPrefs.getInstance(context).setAppVersionCode(versionCode);
        }
        if (AntiSpamPrefs.getInstance(context).isReportPhoneLabelInit()) {
            if (debug) {
                EngineLog.info(TAG, "phone label data already init");
            }
            return;
        }
        // The merge flag stays set only while the import runs. The finally block always clears it,
        // even when the import fails.
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelMerge(true);
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open(str);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // first line is a JSON header holding the label mapping and the data version
            String readLine = bufferedReader.readLine();
            JSONObject jSONObject = new JSONObject(readLine);
            String tag = jSONObject.getJSONObject("tag").toString();
            String string = jSONObject.getString("toVersion");
            // each following line is one tab-separated label record
            while (true) {
                String readLine2 = bufferedReader.readLine();
                if (readLine2 == null) {
                    break;
                }
                StringTokenizer stringTokenizer = new StringTokenizer(readLine2, "\t");
                // Each record gets its own list, and the initial capacity of 10000 only pre-sizes
                // it.
                List<String> arrayList = new ArrayList<>(10000);
                while (stringTokenizer.hasMoreTokens()) {
                    arrayList.add(stringTokenizer.nextToken());
                }
                AntispamDatabase.getInstance(context).importPhoneLabels(arrayList);
            }
            // The version, the tag and the init flag are written only after every line has been
            // imported. A failure part way leaves the flag false, so the whole import is retried
            // on the next initialize.
            setLabelVersion(context, string);
            setLabelTag(context, tag);
            AntiSpamPrefs.getInstance(context).setReportPhoneLabelInit(true);
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(bufferedReader);
            AntiSpamPrefs.getInstance(context).setReportPhoneLabelMerge(false);
        }
    }

    private static void setLabelTag(Context context, String str) {
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelMapping(str);
        PhoneLabelUtils.loadCityCode(context);
    }

    private static void setLabelVersion(Context context, String str) {
        // A toVersion that is not an integer throws here. The catch block then swallows it, so the
        // init flag stays unset.
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelVersion(Integer.valueOf(str).intValue());
    }

    private void incrementCount() {
        int firewallUnreadLogsCount = AntiSpamPrefs.getInstance(this.context).getFirewallUnreadLogsCount();
        AntiSpamPrefs.getInstance(this.context).setFirewallUnreadLogsCount(firewallUnreadLogsCount + 1);
    }

    private SmsFilterRule classifyNumber(String str) {
        // The current settings are used while AntiSpamUtil.shouldBlockNow holds for the present
        // time. Otherwise the legacy settings set apply.
        return AntiSpamUtil.shouldBlockNow(this.context, new GregorianCalendar()) ? classifyCurrent(str) : classifyLegacy(str);
    }

    /**
     * Rules are checked in priority order: whitelist discharge (mode -1), then a number with a
     * name (mode 4), then a number without a name (mode 5), then a suspicious number (mode 2). The
     * first rule that matches decides.
     */
    private SmsFilterRule classifyLegacy(String str) {
        String findName = AntiSpamUtil.findName(this.context, str);
        SmsFilterRule smsFilterRule;
        if (AntiSpamSettings.getInstance(this.context).isWhitelistDischarge() && isTrustedNumber(str)) {
            smsFilterRule = new SmsFilterRule(str, false);
            smsFilterRule.setMode(-1);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isContactBlock() && findName != null) {
            smsFilterRule = new SmsFilterRule(str, true);
            smsFilterRule.setMode(4);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isStrangerBlock() && findName == null) {
            smsFilterRule = new SmsFilterRule(str, true);
            smsFilterRule.setMode(5);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        } else if (!AntiSpamSettings.getInstance(this.context).isBlacklistBlock() || !isSuspicious(str)) {
            return new SmsFilterRule(str, false);
        } else {
            smsFilterRule = new SmsFilterRule(str, true);
            smsFilterRule.setMode(2);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        }
    }

    private SmsFilterRule classifyCurrent(String str) {
        String findName = AntiSpamUtil.findName(this.context, str);
        SmsFilterRule smsFilterRule;
        if (AntiSpamSettings.getInstance(this.context).isWhitelistDischarge2() && isTrustedNumber(str)) {
            smsFilterRule = new SmsFilterRule(str, false);
            smsFilterRule.setMode(-1);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isContactBlock2() && findName != null) {
            smsFilterRule = new SmsFilterRule(str, true);
            smsFilterRule.setMode(4);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isStrangerBlock2() && findName == null) {
            smsFilterRule = new SmsFilterRule(str, true);
            // Unlike the other rules, this one sets no body, because findName is null here anyway.
            smsFilterRule.setMode(5);
            return smsFilterRule;
        } else if (!AntiSpamSettings.getInstance(this.context).isBlacklistBlock2() || !isSuspicious(str)) {
            return new SmsFilterRule(str, false);
        } else {
            smsFilterRule = new SmsFilterRule(str, true);
            smsFilterRule.setMode(2);
            smsFilterRule.setBody(findName);
            return smsFilterRule;
        }
    }

    private boolean isSuspicious(String str) {
        return KeywordStore.isKeywordBlocked(str) || KeywordStore.isNumberBlocked(str) || KeywordStore.isPrefixBlocked(str);
    }

    private boolean isTrustedNumber(String str) {
        return KeywordStore.isKeywordAllowed(str);
    }

    public SmsFilterRule classify(String str) {
        // An empty number, or anti-spam being off, always yields a rule that does not block.
        return (TextUtils.isEmpty(str) || !isAntiSpamEnabled()) ? new SmsFilterRule(str, false) : classifyNumber(str);
    }

    public void startListening() {
        try {
            if (callStateListener == null) {
                callStateListener = new PhoneCallStateListener(this.context);
                TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
                try {
                    // The value 32 is PhoneStateListener.LISTEN_CALL_STATE. The listener is
                    // created only once per process, even if the registration throws.
                    telephonyManager.listen(callStateListener, 32);
                } catch (Exception e) {
                    if (debug) {
                        e.printStackTrace();
                    }
                }
                if (debug) {
                    EngineLog.info(TAG, "register PhoneCallStateListener success ===== ");
                }
            }
        } catch (Exception e2) {
            if (debug) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The ring-once report always goes out. The call is logged and its log cleaned up only when
     * anti-spam is on and the number is neither allowed nor named.
     */
    public SmsFilterRule handleIncomingCall(String str) {
        AntiSpamReporter.reportRingonce(this.context, str);
        String findName = AntiSpamUtil.findName(this.context, str);
        if (isAntiSpamEnabled() && !isTrustedNumber(str) && findName == null) {
            scheduleCallLogCleanup(this.context, str);
            recordBlockedCall(str, System.currentTimeMillis());
            incrementCount();
            AntiSpamReporter.reportBlockCount(this.context);
        }
        return new SmsFilterRule(str, findName);
    }

    public PhoneCallStateListener getCallStateListener() {
        return callStateListener;
    }

    private static void scheduleCallLogCleanup(Context context, String str) {
        Handler delayedDeleteHandler = new DelayedDeleteHandler(context.getMainLooper(), context, str);
        // The cleanup runs 3 seconds later on the main looper, which gives the call time to be
        // written before the matching logs are deleted.
        delayedDeleteHandler.sendMessageDelayed(delayedDeleteHandler.obtainMessage(10001, str), 3000L);
    }

    static void deleteBlockedCallLogs(Context context, String str) {
        if (str == null) {
            if (debug) {
                EngineLog.error(TAG, "DeleteBlockedCallFromCallLog Number is null");
                return;
            }
            return;
        }
        ArrayList queryBlockLogs = AntispamDatabase.getInstance(context).queryBlockLogs(0, -1, 2, str, 1, true);
        AntispamDatabase.getInstance(context).deleteBlockLogs(queryBlockLogs);
    }

    private static void importCallLogs(Context context) {
        if (debug) {
            EngineLog.info(TAG, "get30DayCallLogs");
        }
        // The import runs once. The flag is set only when some call logs were found, so an empty
        // result leads to another try on the next initialize.
        if (AntiSpamPrefs.getInstance(context).isStrangerCallLogInit()) {
            if (debug) {
                EngineLog.info(TAG, "already init");
                return;
            }
            return;
        }
        ArrayList recentCallLogs = getRecentCallLogs(context);
        if (recentCallLogs != null && !recentCallLogs.isEmpty()) {
            int size = recentCallLogs.size();
            if (debug) {
                EngineLog.info(TAG, "------CallLog length : " + size);
            }
            ArrayList<ContentRecord> arrayList = new ArrayList<ContentRecord>();
            AntiSpamDataProvider instance = AntiSpamDataProvider.getInstance();
            try {
                instance.load(context);
            } catch (IOException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
            int i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                SystemCallLog systemCallLog = (SystemCallLog) recentCallLogs.get(i2);
                String number = systemCallLog.getNumber();
                String queryLabelName = PhoneLabelUtils.queryLabelName(context, number);
                String label = instance.getLabel(number);
                long time = systemCallLog.getDate();
                arrayList.add(new ContentRecord(number, instance.queryText(number), label, time));
                if (debug) {
                    EngineLog.info(TAG, "number: " + number + " || " + queryLabelName + " ==== " + label);
                }
                // A call counts as a labelled stranger call if either the city-code label or the
                // provider label is non-empty.
                if (!(TextUtils.isEmpty(queryLabelName) && TextUtils.isEmpty(label))) {
                    i++;
                }
            }
            AntispamDatabase.getInstance(context).insertStrangerCalls(arrayList);
            AntiSpamPrefs.getInstance(context).setStrangerCallLogInit(true);
            AntiSpamPrefs.getInstance(context).setStrangerCallLogsCount(i);
            AntiSpamUtil.sendStrangerBroadcast(context);
        }
    }

    private static ArrayList<SystemCallLog> getRecentCallLogs(Context context) {
        // This queries the last 30 days. Only entries with an empty name, meaning calls from
        // unknown numbers, are kept.
        ArrayList queryBlockLogs = AntispamDatabase.getInstance(context).queryBlockLogs(30, -1, 2, null, 0, true);
        if (queryBlockLogs == null || queryBlockLogs.isEmpty()) {
            return null;
        }
        int size = queryBlockLogs.size();
        ArrayList<SystemCallLog> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SystemCallLog systemCallLog = (SystemCallLog) queryBlockLogs.get(i);
            if (TextUtils.isEmpty(systemCallLog.getName())) {
                arrayList.add(systemCallLog);
            }
        }
        return arrayList;
    }

    /**
     * Every call that reaches here is logged, and the count is incremented. Whether it is logged
     * as blocked (1) or passed (0) depends on the ring-once setting.
     */
    public void onCallBlocked(String str) {
        refreshStats();
        if (isBlockEnabled()) {
            recordBlockedCall(str, System.currentTimeMillis());
        } else {
            recordPassedCall(str, System.currentTimeMillis());
        }
        scheduleCallLogCleanup(this.context, str);
        incrementCount();
        AntiSpamReporter.reportBlockCount(this.context);
    }
}
