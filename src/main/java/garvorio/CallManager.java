/*
 * Decides whether an incoming number should be blocked and records what happened to each handled
 * call. classify and handleIncomingCall read the anti-spam settings, contact names and
 * KeywordStore lists, while onCallBlocked writes a block-log entry, bumps the unread counter,
 * reports the count and schedules a delayed cleanup through DelayedDeleteHandler. The static
 * initialize imports bundled phone labels and recent unnamed call logs once, reloads the keyword
 * and label stores that classification reads, fetches remote achievement info and schedules label
 * updates.
 */
package garvorio;

import android.content.Context;
import android.os.Handler;
import android.telephony.PhoneStateListener;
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
    /**
     * Shared across the process; startListening creates and registers it only while it is still
     * null.
     */
    private static PhoneCallStateListener callStateListener = null;
    private static CallManager instance = null;
    /**
     * Lazily set to the AntiSpamDataProvider singleton by whichever label lookup runs first.
     */
    private static AntiSpamDataSource labelStore = null;
    private Context context;

    private CallManager(Context context) {
        this.context = context;
    }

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

    /**
     * Both the module switch in ModuleRegistry and the user's anti-spam setting must be on.
     */
    private boolean isAntiSpamEnabled() {
        boolean moduleEnabled = ModuleRegistry.isModuleEnabled(ModuleId.MODULE_ID_ANTI_SPAM);
        boolean settingEnabled = AntiSpamSettings.getInstance(this.context).isAntiSpamEnabled();
        return moduleEnabled && settingEnabled;
    }

    /**
     * Prefers the local label; the public label is looked up only when the local one is null or
     * empty.
     */
    private String lookupLabel(String number) {
        String localLabel = lookupLocalLabel(number);
        return TextUtils.isEmpty(localLabel) ? lookupRemoteLabel(number) : localLabel;
    }

    private String lookupLocalLabel(String number) {
        if (labelStore == null) {
            labelStore = AntiSpamDataProvider.getInstance();
        }
        return labelStore.getLabel(number);
    }

    private String lookupRemoteLabel(String number) {
        if (labelStore == null) {
            labelStore = AntiSpamDataProvider.getInstance();
        }
        return labelStore.getPublicLabel(number);
    }

    /**
     * Logs the call with flag 1 and its resolved label; recordPassedCall writes the same kind of
     * entry with flag 0.
     */
    private void recordBlockedCall(String number, long time) {
        AntispamDatabase.getInstance(this.context).insertBlockLog(number, lookupLabel(number), 1);
    }

    /**
     * Steps run in order on the calling thread, and each import step returns early once its
     * preference flag shows it has already run.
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

    /**
     * Reads the ring-once blocking preference; onCallBlocked uses it to choose a flag 1 or flag 0
     * log entry.
     */
    private boolean isBlockEnabled() {
        return AntiSpamPrefs.getInstance(this.context).isFirewallBlockRingOnceNumber();
    }

    private void recordPassedCall(String number, long time) {
        AntispamDatabase.getInstance(this.context).insertBlockLog(number, lookupLabel(number), 0);
    }

    /**
     * An installed version code newer than the stored one clears the init flag, so bundled labels
     * are imported again after an upgrade; for example stored 41 and installed 42 triggers a fresh
     * import, while 42 and 42 returns early.
     */
    private static void importPhoneLabels(Context context, String assetName) {
        InputStream inputStream = null;
        PhoneLabelUtils.loadCityCode(context);
        int versionCode = PackageUtils.getVersionCode(context, context.getPackageName(), 0);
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
        // The merge flag stays raised for the whole import and is cleared in finally, whether the
        // import succeeds or throws.
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelMerge(true);
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open(assetName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // first line is a JSON header holding the label mapping and the data version
            String header = bufferedReader.readLine();
            JSONObject headerJson = new JSONObject(header);
            String tag = headerJson.getJSONObject("tag").toString();
            String toVersion = headerJson.getString("toVersion");
            // each following line is one tab-separated label record
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Each line's tab-separated tokens go to the database as one list per line.
                StringTokenizer stringTokenizer = new StringTokenizer(line, "\t");
                List<String> entries = new ArrayList<>(10000);
                while (stringTokenizer.hasMoreTokens()) {
                    entries.add(stringTokenizer.nextToken());
                }
                AntispamDatabase.getInstance(context).importPhoneLabels(entries);
            }
            // Version, mapping and the init flag are stored only after every line is imported; any
            // exception, including a non-numeric toVersion, leaves the init flag false so the next
            // initialize retries the import.
            setLabelVersion(context, toVersion);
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

    /**
     * Stores the header's tag mapping, then reloads city codes once the new mapping is in place.
     */
    private static void setLabelTag(Context context, String mapping) {
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelMapping(mapping);
        PhoneLabelUtils.loadCityCode(context);
    }

    private static void setLabelVersion(Context context, String version) {
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelVersion(Integer.valueOf(version).intValue());
    }

    /**
     * Adds one to the unread-log count kept in AntiSpamPrefs.
     */
    private void incrementCount() {
        int firewallUnreadLogsCount = AntiSpamPrefs.getInstance(this.context).getFirewallUnreadLogsCount();
        AntiSpamPrefs.getInstance(this.context).setFirewallUnreadLogsCount(firewallUnreadLogsCount + 1);
    }

    /**
     * The current time decides the rule set: when AntiSpamUtil.shouldBlockNow is true the settings
     * ending in 2 are used, otherwise the plain ones.
     */
    private SmsFilterRule classifyNumber(String number) {
        return AntiSpamUtil.shouldBlockNow(this.context, new GregorianCalendar()) ? classifyCurrent(number) : classifyLegacy(number);
    }

    /**
     * Checks run in a fixed order and the first match wins: allow list (mode -1, not blocked),
     * contact name found (mode 4), no contact name (mode 5), then a blacklist hit (mode 2); with
     * none of these the number gets a plain non-blocking rule. For example an unknown number with
     * stranger block off, blacklist block on and a blocked prefix ends as blocked with mode 2.
     */
    private SmsFilterRule classifyLegacy(String number) {
        String name = AntiSpamUtil.findName(this.context, number);
        SmsFilterRule smsFilterRule;
        if (AntiSpamSettings.getInstance(this.context).isWhitelistDischarge() && isTrustedNumber(number)) {
            smsFilterRule = new SmsFilterRule(number, false);
            smsFilterRule.setMode(-1);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isContactBlock() && name != null) {
            smsFilterRule = new SmsFilterRule(number, true);
            smsFilterRule.setMode(4);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isStrangerBlock() && name == null) {
            smsFilterRule = new SmsFilterRule(number, true);
            smsFilterRule.setMode(5);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        } else if (!AntiSpamSettings.getInstance(this.context).isBlacklistBlock() || !isSuspicious(number)) {
            return new SmsFilterRule(number, false);
        } else {
            smsFilterRule = new SmsFilterRule(number, true);
            smsFilterRule.setMode(2);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        }
    }

    /**
     * Same order and modes as classifyLegacy, but driven by the second set of settings.
     */
    private SmsFilterRule classifyCurrent(String number) {
        String name = AntiSpamUtil.findName(this.context, number);
        SmsFilterRule smsFilterRule;
        if (AntiSpamSettings.getInstance(this.context).isWhitelistDischarge2() && isTrustedNumber(number)) {
            smsFilterRule = new SmsFilterRule(number, false);
            smsFilterRule.setMode(-1);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isContactBlock2() && name != null) {
            smsFilterRule = new SmsFilterRule(number, true);
            smsFilterRule.setMode(4);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        } else if (AntiSpamSettings.getInstance(this.context).isStrangerBlock2() && name == null) {
            smsFilterRule = new SmsFilterRule(number, true);
            // Unlike the other rules, this one sets no body, because name is null here anyway.
            smsFilterRule.setMode(5);
            return smsFilterRule;
        } else if (!AntiSpamSettings.getInstance(this.context).isBlacklistBlock2() || !isSuspicious(number)) {
            return new SmsFilterRule(number, false);
        } else {
            smsFilterRule = new SmsFilterRule(number, true);
            smsFilterRule.setMode(2);
            smsFilterRule.setBody(name);
            return smsFilterRule;
        }
    }

    /**
     * True when KeywordStore reports a keyword, number or prefix match.
     */
    private boolean isSuspicious(String number) {
        return KeywordStore.isKeywordBlocked(number) || KeywordStore.isNumberBlocked(number) || KeywordStore.isPrefixBlocked(number);
    }

    /**
     * Trust comes only from the KeywordStore allow list, not from contacts.
     */
    private boolean isTrustedNumber(String number) {
        return KeywordStore.isKeywordAllowed(number);
    }

    /**
     * An empty number or disabled anti-spam short-circuits to a non-blocking rule without any
     * lookups.
     */
    public SmsFilterRule classify(String number) {
        return (TextUtils.isEmpty(number) || !isAntiSpamEnabled()) ? new SmsFilterRule(number, false) : classifyNumber(number);
    }

    /**
     * Repeated calls do nothing once the listener exists.
     */
    public void startListening() {
        try {
            if (callStateListener == null) {
                callStateListener = new PhoneCallStateListener(this.context);
                TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    // The listener is created only once per process, even if the registration
                    // throws.
                    telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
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
     * The ring-once report is sent for every number; the block side effects run only when
     * anti-spam is on, the number is not on the allow list and it has no contact name. Either way
     * the returned rule is built from the number and the contact name.
     */
    public SmsFilterRule handleIncomingCall(String number) {
        AntiSpamReporter.reportRingonce(this.context, number);
        String name = AntiSpamUtil.findName(this.context, number);
        if (isAntiSpamEnabled() && !isTrustedNumber(number) && name == null) {
            scheduleCallLogCleanup(this.context, number);
            recordBlockedCall(number, System.currentTimeMillis());
            incrementCount();
            AntiSpamReporter.reportBlockCount(this.context);
        }
        return new SmsFilterRule(number, name);
    }

    public PhoneCallStateListener getCallStateListener() {
        return callStateListener;
    }

    /**
     * The deletion runs on the main looper after 3000 ms, with the number held by the handler and
     * also passed as the message object.
     */
    private static void scheduleCallLogCleanup(Context context, String number) {
        Handler delayedDeleteHandler = new DelayedDeleteHandler(context.getMainLooper(), context, number);
        delayedDeleteHandler.sendMessageDelayed(delayedDeleteHandler.obtainMessage(10001, number), 3000L);
    }

    /**
     * Null numbers are ignored; otherwise the matching block-log entries are queried and then
     * deleted in one batch.
     */
    static void deleteBlockedCallLogs(Context context, String number) {
        if (number == null) {
            if (debug) {
                EngineLog.error(TAG, "DeleteBlockedCallFromCallLog Number is null");
                return;
            }
            return;
        }
        ArrayList logs = AntispamDatabase.getInstance(context).queryBlockLogs(0, -1, 2, number, 1, true);
        AntispamDatabase.getInstance(context).deleteBlockLogs(logs);
    }

    /**
     * Runs once: the flag is set only after at least one unnamed recent call log was processed, so
     * an empty result leaves it unset and the next initialize tries again.
     */
    private static void importCallLogs(Context context) {
        if (debug) {
            EngineLog.info(TAG, "get30DayCallLogs");
        }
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
            ArrayList<ContentRecord> records = new ArrayList<ContentRecord>();
            AntiSpamDataProvider provider = AntiSpamDataProvider.getInstance();
            try {
                // A load failure is swallowed and the loop still runs with the provider as it is.
                provider.load(context);
            } catch (IOException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
            int labelledCount = 0;
            for (int i = 0; i < size; i++) {
                SystemCallLog systemCallLog = (SystemCallLog) recentCallLogs.get(i);
                String number = systemCallLog.getNumber();
                String labelName = PhoneLabelUtils.queryLabelName(context, number);
                String label = provider.getLabel(number);
                long time = systemCallLog.getDate();
                records.add(new ContentRecord(number, provider.getPublicLabel(number), label, time));
                if (debug) {
                    EngineLog.info(TAG, "number: " + number + " || " + labelName + " ==== " + label);
                }
                // A call counts as labelled when either the label-name lookup or the provider
                // label is non-empty; for example labelName empty and label set counts, but both
                // empty does not.
                if (!(TextUtils.isEmpty(labelName) && TextUtils.isEmpty(label))) {
                    labelledCount++;
                }
            }
            AntispamDatabase.getInstance(context).insertStrangerCalls(records);
            AntiSpamPrefs.getInstance(context).setStrangerCallLogInit(true);
            AntiSpamPrefs.getInstance(context).setStrangerCallLogsCount(labelledCount);
            AntiSpamUtil.sendStrangerBroadcast(context);
        }
    }

    /**
     * Returns null when the query yields nothing, otherwise only entries with an empty contact
     * name, which may be an empty list.
     */
    private static ArrayList<SystemCallLog> getRecentCallLogs(Context context) {
        ArrayList logs = AntispamDatabase.getInstance(context).queryBlockLogs(30, -1, 2, null, 0, true);
        if (logs == null || logs.isEmpty()) {
            return null;
        }
        int size = logs.size();
        ArrayList<SystemCallLog> unnamedLogs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SystemCallLog systemCallLog = (SystemCallLog) logs.get(i);
            if (TextUtils.isEmpty(systemCallLog.getName())) {
                unnamedLogs.add(systemCallLog);
            }
        }
        return unnamedLogs;
    }

    /**
     * Every call is logged, counted, reported and scheduled for cleanup; isBlockEnabled only
     * decides whether recordBlockedCall or recordPassedCall writes the log entry.
     */
    public void onCallBlocked(String number) {
        refreshStats();
        if (isBlockEnabled()) {
            recordBlockedCall(number, System.currentTimeMillis());
        } else {
            recordPassedCall(number, System.currentTimeMillis());
        }
        scheduleCallLogCleanup(this.context, number);
        incrementCount();
        AntiSpamReporter.reportBlockCount(this.context);
    }
}
