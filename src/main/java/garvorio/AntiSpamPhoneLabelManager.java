/*
 * Keeps phone labels in three groups: spam (type 12), useful (13) and unclassified (14). The spam
 * and useful groups each merge a built-in list from PhoneLabelUtils with a tab-separated custom
 * string stored in AntiSpamPrefs, while the unclassified group holds custom labels only. The list
 * getters rebuild their lists from prefs on every call, so nothing is cached beyond the
 * application context. addCustomLabel and removeCustomLabel edit the stored strings through
 * appendLabel and removeLabel, and use the isXxxLabel checks to decide which group to touch.
 * Number lookup, recording, deletion and the auto-update switch are passed on to PhoneLabelUtils,
 * AntiSpamUtil and PhoneLabelUpdateManager.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the built-in and user-defined phone labels.
 */
public class AntiSpamPhoneLabelManager implements NumberListStore {

    private static boolean DEBUG = EngineConfig.debugMode;

    private static String TAG = "AntiSpamPhoneLabelManagerImpl";

    private Context context;

    private static AntiSpamPhoneLabelManager instance;

    private AntiSpamPhoneLabelManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single instance under the class lock and keeps only the application
     * context; once the instance exists, the context argument of later calls is ignored.
     */
    public static synchronized AntiSpamPhoneLabelManager getInstance(Context context) {
        if (instance == null) {
            instance = new AntiSpamPhoneLabelManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the tab-joined custom string without labelName, or null when the string is empty or
     * does not contain the label. Callers can therefore tell "nothing removed" (null) from
     * "removed the last label" (empty string). ArrayList.remove drops only the first occurrence.
     * Example: removing "b" from "a\tb\tc" builds "a\tc\t", which is cut at the last tab to
     * "a\tc".
     */
    private String removeLabel(String labelName, String labelsString) {
        String ret = null;
        ArrayList<String> customHarassLabelsList = parseLabels(labelsString);
        StringBuilder newString = new StringBuilder();
        if (customHarassLabelsList != null && customHarassLabelsList.contains(labelName)) {
            customHarassLabelsList.remove(labelName);
            for (String label : customHarassLabelsList) {
                newString.append(label).append("\t");
            }
            ret = newString.length() > 0 ? newString.substring(0,
                    newString.lastIndexOf("\t")) : "";
        }
        return ret;
    }

    /**
     * Joins with a tab unless the stored string is null or empty, in which case the result is just
     * the new entry; e.g. ("a", "b") gives "a\tb".
     */
    private String appendLabel(String labelsString, String number) {
        StringBuilder newString = new StringBuilder();
        if (TextUtils.isEmpty(labelsString)) {
            newString.append(number);
        } else {
            newString.append(labelsString);
            newString.append("\t");
            newString.append(number);
        }
        return newString.toString();
    }

    /**
     * Concatenates spam, useful and then unclassified labels in that order; a label present in
     * more than one group appears more than once.
     */
    private ArrayList<String> getAllLabels() {
        ArrayList<String> allStrings = new ArrayList<String>();
        allStrings.addAll(getSpamLabels());
        allStrings.addAll(getUsefulLabels());
        ArrayList<String> unclassifiedStrings = getUnclassifiedLabels();
        if (!unclassifiedStrings.isEmpty()) {
            allStrings.addAll(unclassifiedStrings);
        }
        return allStrings;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so every caller null-checks the
     * result before use.
     */
    private ArrayList<String> parseLabels(String labels) {
        ArrayList<String> customHarassLabelsList = null;
        if (!TextUtils.isEmpty(labels)) {
            customHarassLabelsList = new ArrayList<String>();
            for (String label : TextUtils.split(labels, "\t")) {
                customHarassLabelsList.add(label);
            }
        }
        return customHarassLabelsList;
    }

    /**
     * Lookup is delegated entirely to PhoneLabelUtils; none of the label lists kept here are
     * consulted.
     */
    @Override
    public SpamNumberInfo findNumber(String phoneNumber) {
        return PhoneLabelUtils.queryPhoneLabel(context, phoneNumber);
    }

    /**
     * Built-in primary labels come first, followed by the custom harass labels from prefs. A new
     * list is built on each call, so changing it does not change what is stored.
     */
    public ArrayList<String> getSpamLabels() {
        String customHarassLabels = AntiSpamPrefs.getInstance(context).getReportCustomHarassLabel();
        ArrayList<String> allHarassLabels = new ArrayList<String>();
        allHarassLabels.addAll(PhoneLabelUtils.getPrimaryLabels());
        ArrayList<String> customHarassLabelsList = parseLabels(customHarassLabels);
        if (customHarassLabelsList != null && !customHarassLabelsList.isEmpty()) {
            allHarassLabels.addAll(customHarassLabelsList);
        }
        return allHarassLabels;
    }

    @Override
    public List getLabels(int type) {
        return getLabelsByType(type);
    }

    @Override
    public void putEntry(String number, String label) {
        AntiSpamUtil.recordNumber(context, number, label);
    }

    /**
     * The pending update is cancelled first, so turning the switch off, or passing zero or
     * negative hours, leaves nothing scheduled. The long literal keeps the multiplication in long
     * arithmetic. Example: 6 hours gives 6 * 3600000 = 21600000 ms, which is stored as the
     * interval and used to schedule the next update.
     */
    @Override
    public void setAutoUpdate(boolean enabled, int intervalHours) {
        AntiSpamPrefs.getInstance(context).setEnableAutoUpdatePhoneLabel(enabled);
        PhoneLabelUpdateManager.getInstance(context).cancelScheduledUpdate();
        if (enabled && intervalHours > 0) {
            long intervalMs = intervalHours * 3600000L;
            DbConfigStore.setAntispamPhonelabelUpdateInterval(context, intervalMs);
            PhoneLabelUpdateManager.getInstance(context).scheduleUpdate(intervalMs);
        }
    }

    /**
     * Returns true only when the label was newly stored. For types 12 and 13, a label already in
     * either the spam group or the useful group counts as existing, so one label does not end up
     * in both. Unclassified labels are checked only against their own group.
     */
    @Override
    public boolean addCustomLabel(String label, int type) {
        boolean ret = false;
        boolean existed = false;
        if (TextUtils.isEmpty(label)) {
            new IllegalArgumentException("String label should not be null");
        }
        // 12: spam labels, 13: useful labels, 14: unclassified labels
        if ((type != 12)
                && (type != 13)
                && (type != 14)) {
            new IllegalArgumentException(
                    "Do not support this type, phoneLabelType should be PhoneLabelType#SPAM_LABEL or PhoneLabelType#USEFUL_LABEL or PhoneLabelType#UNCLASSIFIED_LABEL, but this phoneLabelType is "
                            + type);
        }

        // isSpamLabel also matches PhoneLabelUtils.getDefaultLabel(), so the default label is
        // treated as existing here and is never appended as a custom spam or useful label.
        if (type == 12) {
            if (isSpamLabel(label)) {
                existed = true;
            } else if (isUsefulLabel(label)) {
                existed = true;
            } else {
                String harassLabelString =
                        AntiSpamPrefs.getInstance(context).getReportCustomHarassLabel();
                AntiSpamPrefs.getInstance(context).setReportCustomHarassLabel(
                        appendLabel(harassLabelString, label));
            }
        } else if (type == 13) {
            if (isUsefulLabel(label)) {
                existed = true;
            } else if (isSpamLabel(label)) {
                existed = true;
            } else {
                String usefulLabelString =
                        AntiSpamPrefs.getInstance(context).getReportCustomUsefulLabel();
                AntiSpamPrefs.getInstance(context).setReportCustomUsefulLabel(
                        appendLabel(usefulLabelString, label));
            }
        } else if (type == 14) {
            if (isUnclassifiedLabel(label)) {
                existed = true;
            } else {
                String unclassifiedLabelString =
                        AntiSpamPrefs.getInstance(context).getReportCustomUnclassifiedLabel();
                AntiSpamPrefs.getInstance(context).setReportCustomUnclassifiedLabel(
                        appendLabel(unclassifiedLabelString, label));
            }
        }
        ret = !existed;
        return ret;
    }

    @Override
    public int getLabelType(String label) {
        if (isSpamLabel(label)) {
            return 12;
        } else if (isUsefulLabel(label)) {
            return 13;
        }
        return 14;
    }

    public ArrayList<String> getUsefulLabels() {
        String labelsString = AntiSpamPrefs.getInstance(context).getReportCustomUsefulLabel();
        ArrayList<String> allUsefulStrings = new ArrayList<String>();
        allUsefulStrings.addAll(PhoneLabelUtils.getSecondaryLabels());
        ArrayList<String> customLabelsList = parseLabels(labelsString);
        if (customLabelsList != null && !customLabelsList.isEmpty()) {
            allUsefulStrings.addAll(customLabelsList);
        }
        return allUsefulStrings;
    }

    /**
     * Any type other than 12 to 15 returns null, and getLabels passes that null on to its caller.
     */
    public ArrayList<String> getLabelsByType(int phoneLabelType) {
        // 12: spam, 13: useful, 14: unclassified, 15: all labels
        ArrayList<String> labelList = null;
        if (phoneLabelType == 12) {
            labelList = getSpamLabels();
        } else if (phoneLabelType == 13) {
            labelList = getUsefulLabels();
        } else if (phoneLabelType == 14) {
            labelList = getUnclassifiedLabels();
        } else if (phoneLabelType == 15) {
            labelList = getAllLabels();
        }
        return labelList;
    }

    /**
     * Unlike the spam and useful lists, this group has no built-in labels; an empty store gives an
     * empty list, not null.
     */
    public ArrayList<String> getUnclassifiedLabels() {
        String labelsString =
                AntiSpamPrefs.getInstance(context).getReportCustomUnclassifiedLabel();
        ArrayList<String> allUnclassifiedStrings = new ArrayList<String>();
        ArrayList<String> customLabelsList = parseLabels(labelsString);
        if (customLabelsList != null && !customLabelsList.isEmpty()) {
            allUnclassifiedStrings.addAll(customLabelsList);
        }
        return allUnclassifiedStrings;
    }

    @Override
    public boolean removeCustomLabel(String labelName) {
        boolean ret = false;
        String usefulLabelsString =
                AntiSpamPrefs.getInstance(context).getReportCustomUsefulLabel();
        String harassLabelsString =
                AntiSpamPrefs.getInstance(context).getReportCustomHarassLabel();
        String unclassifiedLabelsString =
                AntiSpamPrefs.getInstance(context).getReportCustomUnclassifiedLabel();
        String remainSpamLabels = null;
        if (isSpamLabel(labelName)) {
            remainSpamLabels = removeLabel(labelName, harassLabelsString);
            if (DEBUG) {
                EngineLog.info("deleteUserPhoneLabelByName", "remainSpamLabels: " + remainSpamLabels);
            }
            if (remainSpamLabels != null) {
                AntiSpamPrefs.getInstance(context).setReportCustomHarassLabel(remainSpamLabels);
                ret = true;
            }
        } else if (isUsefulLabel(labelName)) {
            remainSpamLabels = removeLabel(labelName, usefulLabelsString);
            if (DEBUG) {
                EngineLog.info("deleteUserPhoneLabelByName", "remainSpamLabels: " + remainSpamLabels);
            }
            if (remainSpamLabels != null) {
                AntiSpamPrefs.getInstance(context).setReportCustomUsefulLabel(remainSpamLabels);
                ret = true;
            }
        } else if (isUnclassifiedLabel(labelName)) {
            remainSpamLabels = removeLabel(labelName, unclassifiedLabelsString);
            if (DEBUG) {
                EngineLog.info("deleteUserPhoneLabelByName", "remainSpamLabels: " + remainSpamLabels);
            }
            if (remainSpamLabels != null) {
                AntiSpamPrefs.getInstance(context).setReportCustomUnclassifiedLabel(remainSpamLabels);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void removeNumber(String number) {
        AntiSpamUtil.deleteByNumber(context, number);
    }

    /**
     * Null or empty names return false before any list is built; otherwise both the default label
     * and the full spam list count.
     */
    public boolean isSpamLabel(String labelName) {
        if (TextUtils.isEmpty(labelName)) {
            return false;
        }
        boolean ret = false;
        if (PhoneLabelUtils.getDefaultLabel().equals(labelName) || getSpamLabels().contains(labelName)) {
            ret = true;
        }
        return ret;
    }

    public boolean isUsefulLabel(String labelName) {
        return getUsefulLabels().contains(labelName);
    }

    public boolean isUnclassifiedLabel(String labelName) {
        return getUnclassifiedLabels().contains(labelName);
    }

}
