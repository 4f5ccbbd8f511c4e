package garvorio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class AntiSpamPrefs {
    private static boolean debugEnabled = EngineConfig.debugMode;
    private static AntiSpamPrefs instance;
    private static SharedPreferences prefs = null;

    /**
     * prefs is static and set only once, from whichever context first builds the instance.
     */
    private AntiSpamPrefs(Context paramContext) {
        if (prefs == null)
            prefs = paramContext.getSharedPreferences("antispam_settings", 0);
    }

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
     * Lists are stored as one string with tab separators, so an entry containing a tab would split
     * into two. Appending to "" gives just the new entry; there is no duplicate check.
     */
    private static String appendEntry(String paramString1, String paramString2) {
        StringBuilder localStringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(paramString1)) {
            localStringBuilder.append(paramString2);
        } else {
            localStringBuilder.append(paramString1);
            localStringBuilder.append("\t");
            localStringBuilder.append(paramString2);
        }
        return localStringBuilder.toString();
    }

    /**
     * Synchronized so two threads cannot each create an instance; the context passed after the
     * first call is ignored.
     */
    public static synchronized AntiSpamPrefs getInstance(Context paramContext) {
        if (instance == null)
            instance = new AntiSpamPrefs(paramContext);
        return instance;
    }

    /**
     * Values of other types are silently not written, but the editor is still applied.
     */
    private static void putValue(String paramString, Object paramObject) {
        SharedPreferences.Editor localEditor = getPrefs().edit();
        if (paramObject instanceof Boolean) {
            localEditor.putBoolean(paramString, ((Boolean) paramObject).booleanValue());
        } else if (paramObject instanceof Integer) {
            localEditor.putInt(paramString, ((Integer) paramObject).intValue());
        } else if (paramObject instanceof String) {
            localEditor.putString(paramString, (String) paramObject);
        } else if (paramObject instanceof Long) {
            localEditor.putLong(paramString, ((Long) paramObject).longValue());
        }
        SharedPrefsCompat.applyOrCommit(localEditor);
    }

    /**
     * Returns null rather than an empty list when nothing is stored; callers must check.
     */
    private ArrayList<String> splitToList(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return null;
        String[] arrayOfString = paramString.split("\t");
        int i = arrayOfString.length;
        ArrayList<String> localArrayList = new ArrayList<String>();
        for (int j = 0; j < i; ++j)
            localArrayList.add(arrayOfString[j]);
        return localArrayList;
    }

    /**
     * Read-modify-write without locking: two concurrent adds can lose one entry.
     */
    public void addAlreadyShowReportDialogNumber(String paramString) {
        putValue("pref_already_show_report_dialog_numbers", appendEntry(getAlreadyShowReportDialogNumbers(), paramString));
    }

    public void addPopMarkDialogNumber(String paramString) {
        putValue("pref_pop_markdialog_number", appendEntry(getPopMarkDialogNumber(), paramString));
    }

    public void addRingOnceNumber(String paramString) {
        putValue("pref_report_ringonce_array", appendEntry(getRingOnceArray(), paramString));
    }

    public void addStrangerCallNumber(String paramString) {
        putValue("pref_stranger_call_number", appendEntry(getStrangerCallNumber(), paramString));
    }

    public void clearPopMarkDialogNumber() {
        putValue("pref_pop_markdialog_number", "");
    }

    public void clearRingOnceArray() {
        putValue("pref_report_ringonce_array", "");
    }

    public void clearShowLabelReportNumber() {
        putValue("pref_show_label_report_number", "");
    }

    public void clearStrangerCallNumber() {
        putValue("pref_stranger_call_number", "");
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
     * Same result as splitToList but uses TextUtils.split; null is returned for an empty value.
     */
    public ArrayList<String> getRingOnceArray2() {
        String str = getRingOnceArray();
        ArrayList<String> localArrayList = null;
        if (!TextUtils.isEmpty(str)) {
            String[] arrayOfString = TextUtils.split(str, "\t");
            int i = arrayOfString.length;
            localArrayList = new ArrayList<String>();
            for (int j = 0; j < i; ++j)
                localArrayList.add(arrayOfString[j]);
        }
        return localArrayList;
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
        // The misspelled key must stay as is, or stored values are no longer found.
        return getPrefs().getString("pref_report_custom_usefull_laebl", "");
    }

    public String getReportCustomUnclassifiedLabel() {
        return getPrefs().getString("pref_report_custom_unclassified_laebl", "");
    }

    public int getReportPhoneLabelVersion() {
        return getPrefs().getInt("pref_report_phone_label_version", 0);
    }

    /**
     * Not atomic; concurrent increments can be lost.
     */
    public void incrementBlockCallCount() {
        int i = getBlockCallCount();
        putValue("pref_block_call_count", Integer.valueOf(i + 1));
    }

    public void incrementStrangerCallLogsCount() {
        int i = getStrangerCallLogsCount();
        putValue("pref_stranger_call_logs_count", Integer.valueOf(i + 1));
    }

    /**
     * Matches whole tab-separated entries exactly, so "123" does not match "1234".
     */
    public boolean isAlreadyShowReportDialogNumber(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            String str = getAlreadyShowReportDialogNumbers();
            if (!TextUtils.isEmpty(str)) {
                for (StringTokenizer st = new StringTokenizer(str, "\t"); st.hasMoreElements(); )
                    if (((String) st.nextElement()).equals(paramString))
                        return true;
            }
        }
        return false;
    }

    public boolean isEnableAutoUpdateKeywords() {
        // Defaults to true, unlike the other flags here.
        return getPrefs().getBoolean("pref_enable_autoupdate_keywords", true);
    }

    public boolean isFirewallBlockRingOnceNumber() {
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

    public void resetBlockCallCount() {
        putValue("pref_block_call_count", Integer.valueOf(0));
    }

    public void setAppVersionCode(int paramInt) {
        putValue("pref_app_version_code", Integer.valueOf(paramInt));
    }

    public void setDataLabelUpdateSize(int paramInt) {
        putValue("pref_data_label_update_size", Integer.valueOf(paramInt));
    }

    public void setDataLabelUpdateUrl(String paramString) {
        putValue("pref_data_label_update_url", paramString);
    }

    public void setDataLabelManualUpdate(boolean flag) {
        putValue("pref_data_label_manual_update", Boolean.valueOf(flag));
    }

    public void setEnableAutoUpdatePhoneLabel(boolean paramBoolean) {
        putValue("pref_enable_autoupdate_phonelabel", Boolean.valueOf(paramBoolean));
    }

    public void setEnableAutoUpdateKeywords(boolean paramBoolean) {
        putValue("pref_enable_autoupdate_keywords", Boolean.valueOf(paramBoolean));
    }

    public void setFirewallUnreadLogsCount(int paramInt) {
        putValue("pref_firewall_unread_logs_count", Integer.valueOf(paramInt));
    }

    public void setReportCustomHarassLabel(String paramString) {
        putValue("pref_report_custom_harass_label", paramString);
    }

    public void setReportCustomUsefulLabel(String paramString) {
        putValue("pref_report_custom_usefull_laebl", paramString);
    }

    public void setReportCustomUnclassifiedLabel(String paramString) {
        putValue("pref_report_custom_unclassified_laebl", paramString);
    }

    public void setReportPhoneLabelInit(boolean paramBoolean) {
        putValue("pref_report_phone_label_init", Boolean.valueOf(paramBoolean));
    }

    public void setReportPhoneLabelMapping(String paramString) {
        putValue("pref_report_phone_label_mapping", paramString);
    }

    public void setReportPhoneLabelMerge(boolean paramBoolean) {
        putValue("pref_report_phone_label_merge", Boolean.valueOf(paramBoolean));
    }

    public void setReportPhoneLabelVersion(int paramInt) {
        putValue("pref_report_phone_label_version", paramInt);
    }

    public void setStrangerCallLogInit(boolean paramBoolean) {
        putValue("pref_stranger_calllog_init", Boolean.valueOf(paramBoolean));
    }

    public void setStrangerCallLogsCount(int paramInt) {
        putValue("pref_stranger_call_logs_count", Integer.valueOf(paramInt));
    }
}
