/*
 * Keeps anti-spam settings in the private SharedPreferences file "antispam_settings" through one
 * shared instance. Scalar flags, counters, labels and URLs map one-to-one onto keys. Number lists
 * are kept as a single tab-separated string: an add method appends one entry, the matching getter
 * splits the string into a list, and a clear method removes the entries a caller has already
 * handled. Every write goes through putValue. Each read depends on the static prefs field, which
 * is only set once getInstance has run.
 */
package garvorio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

public class AntiSpamPrefs {
    private static boolean debugEnabled = EngineConfig.debugMode;
    private static AntiSpamPrefs instance;
    /**
     * Static and shared by all instances, so the first Context passed to getInstance decides which
     * preferences object every later call uses.
     */
    private static SharedPreferences prefs = null;

    /**
     * The check means a second construction keeps the existing preferences object rather than
     * replacing it.
     */
    private AntiSpamPrefs(Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences("antispam_settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns null until getInstance has been called once, so any static getter used before that
     * throws NullPointerException.
     */
    private static SharedPreferences getPrefs() {
        return prefs;
    }

    private static String getRingOnceArray() {
        return getPrefs().getString("pref_report_ringonce_array", "");
    }

    private static String getShowLabelReportNumber() {
        return getPrefs().getString("pref_show_label_report_number", "");
    }

    private static String getStrangerCallNumber() {
        return getPrefs().getString("pref_stranger_call_number", "");
    }

    private String getPopMarkDialogNumber() {
        return getPrefs().getString("pref_pop_markdialog_number", "");
    }

    private String getAlreadyShowReportDialogNumbers() {
        return getPrefs().getString("pref_already_show_report_dialog_numbers", "");
    }

    /**
     * Joins with a tab and never de-duplicates, so adding "a" twice gives "a\ta". Adding "b" to ""
     * gives just "b", with no leading tab. An entry that contains a tab is read back as two
     * entries.
     */
    private static String appendEntry(String list, String entry) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(list)) {
            sb.append(entry);
        } else {
            sb.append(list);
            sb.append("\t");
            sb.append(entry);
        }
        return sb.toString();
    }

    /**
     * Synchronized so two threads cannot each build an instance on first use.
     */
    public static synchronized AntiSpamPrefs getInstance(Context context) {
        if (instance == null)
            instance = new AntiSpamPrefs(context);
        return instance;
    }

    /**
     * Only Boolean, Integer, String and Long are written. A null or any other type matches no
     * branch, so an empty edit is applied and the key keeps its old value; for example,
     * setDataLabelUpdateUrl(null) leaves the stored URL unchanged.
     */
    private static void putValue(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        }
        SharedPrefsCompat.applyOrCommit(editor);
    }

    /**
     * Drops one entry for each sent one, keeping entries appended since they were read.
     */
    private static String removeEntries(String list, ArrayList<String> sent) {
        // ArrayList.remove(Object) removes only the first equal element, so for "a\tb\ta" with
        // sent [a] the result is "b\ta". An empty stored string splits to no elements and stays
        // empty.
        ArrayList<String> rest = new ArrayList<String>(Arrays.asList(TextUtils.split(list, "\t")));
        for (int i = 0; sent != null && i < sent.size(); ++i)
            rest.remove(sent.get(i));
        return TextUtils.join("\t", rest);
    }

    /**
     * Returns null rather than an empty list when nothing is stored, so callers must check for
     * null. String.split drops trailing empty parts.
     */
    private ArrayList<String> splitToList(String value) {
        if (TextUtils.isEmpty(value))
            return null;
        String[] parts = value.split("\t");
        int i = parts.length;
        ArrayList<String> list = new ArrayList<String>();
        for (int j = 0; j < i; ++j)
            list.add(parts[j]);
        return list;
    }

    /**
     * Each add method is a read followed by a write, so a concurrent add to the same key between
     * those two steps can be overwritten.
     */
    public void addAlreadyShowReportDialogNumber(String number) {
        putValue("pref_already_show_report_dialog_numbers", appendEntry(getAlreadyShowReportDialogNumbers(), number));
    }

    public void addPopMarkDialogNumber(String number) {
        putValue("pref_pop_markdialog_number", appendEntry(getPopMarkDialogNumber(), number));
    }

    public void addRingOnceNumber(String number) {
        putValue("pref_report_ringonce_array", appendEntry(getRingOnceArray(), number));
    }

    public void addStrangerCallNumber(String number) {
        putValue("pref_stranger_call_number", appendEntry(getStrangerCallNumber(), number));
    }

    /**
     * Passing the list previously returned by getPopMarkDialogNumbers removes only those entries,
     * so numbers added in the meantime survive. A null list leaves the stored value as it is.
     */
    public void clearPopMarkDialogNumber(ArrayList<String> sent) {
        putValue("pref_pop_markdialog_number", removeEntries(getPopMarkDialogNumber(), sent));
    }

    public void clearRingOnceArray(ArrayList<String> sent) {
        putValue("pref_report_ringonce_array", removeEntries(getRingOnceArray(), sent));
    }

    public void clearShowLabelReportNumber(ArrayList<String> sent) {
        putValue("pref_show_label_report_number", removeEntries(getShowLabelReportNumber(), sent));
    }

    public void clearStrangerCallNumber(ArrayList<String> sent) {
        putValue("pref_stranger_call_number", removeEntries(getStrangerCallNumber(), sent));
    }

    public int getAppVersionCode() {
        return getPrefs().getInt("pref_app_version_code", 0);
    }

    public int getBlockCallCount() {
        return getPrefs().getInt("pref_block_call_count", 0);
    }

    public int getDataLabelUpdateSize() {
        return getPrefs().getInt("pref_data_label_update_size", 0);
    }

    public String getDataLabelUpdateUrl() {
        return getPrefs().getString("pref_data_label_update_url", "");
    }

    public int getFirewallUnreadLogsCount() {
        return getPrefs().getInt("pref_firewall_unread_logs_count", 0);
    }

    public ArrayList<String> getPopMarkDialogNumbers() {
        return splitToList(getPopMarkDialogNumber());
    }

    /**
     * Same result shape as splitToList, null when empty, but TextUtils.split keeps trailing empty
     * parts that String.split would drop.
     */
    public ArrayList<String> getRingOnceNumbers() {
        String str = getRingOnceArray();
        ArrayList<String> list = null;
        if (!TextUtils.isEmpty(str)) {
            String[] parts = TextUtils.split(str, "\t");
            int i = parts.length;
            list = new ArrayList<String>();
            for (int j = 0; j < i; ++j)
                list.add(parts[j]);
        }
        return list;
    }

    public ArrayList<String> getShowLabelReportNumbers() {
        return splitToList(getShowLabelReportNumber());
    }

    public ArrayList<String> getStrangerCallNumbers() {
        return splitToList(getStrangerCallNumber());
    }

    public int getStrangerCallLogsCount() {
        return getPrefs().getInt("pref_stranger_call_logs_count", 0);
    }

    public String getReportPhoneLabelMapping() {
        return getPrefs().getString("pref_report_phone_label_mapping", "");
    }

    public String getReportCustomHarassLabel() {
        return getPrefs().getString("pref_report_custom_harass_label", "");
    }

    public String getReportCustomUsefulLabel() {
        // These key strings are what is stored on the device; changing their spelling would make
        // earlier saved labels unreadable.
        return getPrefs().getString("pref_report_custom_usefull_laebl", "");
    }

    public String getReportCustomUnclassifiedLabel() {
        return getPrefs().getString("pref_report_custom_unclassified_laebl", "");
    }

    public int getReportPhoneLabelVersion() {
        return getPrefs().getInt("pref_report_phone_label_version", 0);
    }

    /**
     * Reads and then writes the new value. Starting from 0 the stored value becomes 1.
     */
    public void incrementBlockCallCount() {
        putValue("pref_block_call_count", Integer.valueOf(getBlockCallCount() + 1));
    }

    public void incrementStrangerCallLogsCount() {
        putValue("pref_stranger_call_logs_count", Integer.valueOf(getStrangerCallLogsCount() + 1));
    }

    /**
     * StringTokenizer skips empty tokens, and the match must be exact, with no normalization of
     * the number. An empty or null number is never found.
     */
    public boolean isAlreadyShowReportDialogNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            String str = getAlreadyShowReportDialogNumbers();
            if (!TextUtils.isEmpty(str)) {
                for (StringTokenizer st = new StringTokenizer(str, "\t"); st.hasMoreElements(); )
                    if (((String) st.nextElement()).equals(number))
                        return true;
            }
        }
        return false;
    }

    public boolean isEnableAutoUpdateKeywords() {
        // Unlike the other flags here, this one defaults to true when never set.
        return getPrefs().getBoolean("pref_enable_autoupdate_keywords", true);
    }

    public boolean isFirewallBlockRingOnceNumber() {
        // The key spelling must stay as stored.
        return getPrefs().getBoolean("pref_firewall_block_ringocne_number", false);
    }

    public boolean isReportPhoneLabelInit() {
        return getPrefs().getBoolean("pref_report_phone_label_init", false);
    }

    public boolean isReportPhoneLabelMerge() {
        return getPrefs().getBoolean("pref_report_phone_label_merge", false);
    }

    public boolean isStrangerCallLogInit() {
        return getPrefs().getBoolean("pref_stranger_calllog_init", false);
    }

    /**
     * Subtracts the number already handled instead of zeroing, so calls counted after the read
     * remain. For example, a count of 5 with sent 3 stores 2.
     */
    public void resetBlockCallCount(int sent) {
        putValue("pref_block_call_count", Integer.valueOf(getBlockCallCount() - sent));
    }

    public void setAppVersionCode(int versionCode) {
        putValue("pref_app_version_code", Integer.valueOf(versionCode));
    }

    public void setDataLabelUpdateSize(int size) {
        putValue("pref_data_label_update_size", Integer.valueOf(size));
    }

    public void setDataLabelUpdateUrl(String url) {
        putValue("pref_data_label_update_url", url);
    }

    public void setDataLabelManualUpdate(boolean flag) {
        putValue("pref_data_label_manual_update", Boolean.valueOf(flag));
    }

    public void setEnableAutoUpdatePhoneLabel(boolean enabled) {
        putValue("pref_enable_autoupdate_phonelabel", Boolean.valueOf(enabled));
    }

    public void setEnableAutoUpdateKeywords(boolean enabled) {
        putValue("pref_enable_autoupdate_keywords", Boolean.valueOf(enabled));
    }

    public void setFirewallUnreadLogsCount(int count) {
        putValue("pref_firewall_unread_logs_count", Integer.valueOf(count));
    }

    public void setReportCustomHarassLabel(String label) {
        putValue("pref_report_custom_harass_label", label);
    }

    public void setReportCustomUsefulLabel(String label) {
        putValue("pref_report_custom_usefull_laebl", label);
    }

    public void setReportCustomUnclassifiedLabel(String label) {
        putValue("pref_report_custom_unclassified_laebl", label);
    }

    public void setReportPhoneLabelInit(boolean flag) {
        putValue("pref_report_phone_label_init", Boolean.valueOf(flag));
    }

    public void setReportPhoneLabelMapping(String mapping) {
        putValue("pref_report_phone_label_mapping", mapping);
    }

    public void setReportPhoneLabelMerge(boolean flag) {
        putValue("pref_report_phone_label_merge", Boolean.valueOf(flag));
    }

    public void setReportPhoneLabelVersion(int version) {
        // The int is autoboxed to Integer, so it takes the putInt branch of putValue.
        putValue("pref_report_phone_label_version", version);
    }

    public void setStrangerCallLogInit(boolean flag) {
        putValue("pref_stranger_calllog_init", Boolean.valueOf(flag));
    }

    public void setStrangerCallLogsCount(int count) {
        putValue("pref_stranger_call_logs_count", Integer.valueOf(count));
    }
}
