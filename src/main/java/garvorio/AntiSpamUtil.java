/*
 * Static helpers for the anti-spam engine. Report helpers change the local AntispamDatabase and
 * then pass a PhoneTagRecord to AntiSpamReporter. Number helpers strip formatting and dial
 * prefixes before lookups, and findName retries a lookup with the stripped form. shouldBlockNow
 * combines the firewall switch, the time window and the weekday list from AntiSpamSettings.
 * loadProfiles fills the static probabilities map from a downloaded profile file, or from the
 * bundled asset as a fallback, and throws if the map ends up empty.
 */
package garvorio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.daldato.optimizer.engine.EngineException;
import com.daldato.optimizer.engine.EngineIntentService;
import com.daldato.optimizer.engine.antispam.AntiSpamSettings;
import com.daldato.optimizer.engine.antispam.Weekday;
import com.daldato.optimizer.engine.antispam.model.ContactNumber;
import com.daldato.optimizer.engine.antispam.model.SystemCallLog;
import com.daldato.optimizer.engine.antispam.model.TimeRange;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

public class AntiSpamUtil {
    /**
     * Matches every character that is neither a digit nor '+'; stripPhoneNumber deletes those
     * characters.
     */
    private static final Pattern nonPhoneCharPattern = Pattern.compile("[^+\\d]");
    private static final Set<String> prefixSet = new DialPrefixSet();
    private static HashMap<String, String> nameCache = new HashMap<String, String>();
    private static final boolean debugEnabled = EngineConfig.debugAndTest;
    /**
     * Keyed by the text before '#' in each profile record. It is cleared and refilled under a lock
     * on the map itself.
     */
    private static HashMap<String, Double> probabilities = new HashMap<String, Double>();
    private static HashMap<String, Double> probabilityCache = new HashMap<String, Double>();
    private static Random random = new Random();

    /**
     * Returns the count from the database delete. The reported record carries label index -1, an
     * empty label and 1 as its last argument, while recordNumber passes the label's index, the
     * label and 0.
     */
    public static int deleteByNumber(Context context, String strNumber) {
        int result = AntispamDatabase.getInstance(context).deleteReportNumber(strNumber);
        PhoneTagRecord tagRecord = new PhoneTagRecord(strNumber, -1, "", 1);
        AntiSpamReporter.reportRecords(context, null, tagRecord);
        return result;
    }

    /**
     * Returns the row id from the insert. The label index comes from PhoneLabelUtils.indexOfLabel,
     * and the record is reported whatever the insert returned.
     */
    public static long recordNumber(Context context, String strNumber, String strLabel) {
        long rowId = AntispamDatabase.getInstance(context).insertReportNumber(strNumber, strLabel);
        int labelIndex = PhoneLabelUtils.indexOfLabel(strLabel);
        PhoneTagRecord tagRecord = new PhoneTagRecord(strNumber, labelIndex, strLabel, 0);
        if (tagRecord != null)
            AntiSpamReporter.reportRecords(context, null, tagRecord);
        return rowId;
    }

    /**
     * First removes formatting, so "(010) 555-12" becomes "01055512". If more than five characters
     * remain and the first five are in DialPrefixSet, those five are dropped as well. A null or
     * empty input is returned unchanged.
     */
    public static String stripPhoneNumber(String strRawNumber) {
        if (!TextUtils.isEmpty(strRawNumber)) {
            String str = nonPhoneCharPattern.matcher(strRawNumber).replaceAll("");
            if (str.length() > 5) {
                if (prefixSet.contains(str.substring(0, 5)))
                    str = str.substring(5);
            }
            strRawNumber = str;
        }
        return strRawNumber;
    }

    /**
     * Strips a leading "+86" or "0086" by cutting after the first '6', which is the one in that
     * code; for example, "+8613912345678" becomes "13912345678". A given prefix is then removed if
     * present, and otherwise stripPhoneNumber runs. Returns null for empty input.
     */
    public static String normalizeWithPrefix(String number, String prefix) {
        String result = null;
        if (!TextUtils.isEmpty(number)) {
            if (number.startsWith("+86") || number.startsWith("0086")) {
                number = number.substring(number.indexOf('6') + 1);
            }
            if (prefix != null && number.startsWith(prefix)) {
                result = number.substring(prefix.length());
            } else {
                result = stripPhoneNumber(number);
            }
        }
        return result;
    }

    public static void sendStrangerBroadcast(Context context) {
        Intent intent = new Intent("com.daldato.optimizer.engine.action.SPAM_STRANGER_EVENT");
        intent.putExtra("extra.antispam.block_type", 11);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastIntent(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /**
     * Only the SMS receiver's enabled state is changed. DONT_KILL_APP keeps the process running.
     * When enabling, both receivers are checked and a RuntimeException is thrown if either is not
     * declared for its action.
     */
    public static void setReceiversEnabled(Context context, boolean enabled) {
        ComponentName interceptSmsReceiverCN = new ComponentName(context, AntiSpamConstants.interceptSmsReceiverClass);
        int componentStatus = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(interceptSmsReceiverCN, componentStatus, PackageManager.DONT_KILL_APP);
        if (enabled) {
            checkReceiverRegistered(context, AntiSpamConstants.interceptSmsReceiverClass, "com.daldato.optimizer.engine.action.ANTISPAM_PROCESS_SMS");
            checkReceiverRegistered(context, AntiSpamConstants.phoneCallReceiverClass, "android.intent.action.NEW_OUTGOING_CALL");
        }
    }

    /**
     * Copies only the first entry of the archive into outFile. The logged size is -1 when the copy
     * exceeds Integer.MAX_VALUE bytes.
     */
    public static void extractFirstEntry(File zipFile, File outFile) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
        zipInputStream.getNextEntry();
        int downloadSize = IoUtils.copy(zipInputStream, bos);
        if (debugEnabled) {
            EngineLog.debug("LibAntiSpamUtil", "downloaded:" + downloadSize + " bytes ");
        }
        IoUtils.closeQuietly(zipInputStream);
        IoUtils.closeQuietly(bos);
    }

    /**
     * Expects two ints, a record count of at most 1000 and a byte length, followed by that many
     * bytes of UTF-8 text. The text holds tab-separated "key#value" records, read through
     * XorInputStream. The map is cleared first, so a failure leaves it empty or only partly
     * filled. A count of 0 never passes, because splitting an empty body gives one element. A
     * record without '#' throws ArrayIndexOutOfBoundsException.
     */
    private static void loadProbabilities(InputStream in) throws IOException {
        synchronized (probabilities) {
            probabilities.clear();
            DataInputStream dis = null;
            try {
                dis = new DataInputStream(new XorInputStream(new BufferedInputStream(in), XorInputStream.DEFAULT_KEY));
                int recordCount = dis.readInt();
                if (recordCount > 1000 || recordCount < 0) {
                    throw new IllegalArgumentException("bad input file format");
                }
                int length = dis.readInt();
                byte[] buff = new byte[length];
                if (length < 0) {
                    throw new IllegalArgumentException("bad input file format");
                }
                // The whole body of length bytes is read; a short stream throws EOFException.
                dis.readFully(buff);
                int readed = buff.length;
                if (debugEnabled) {
                    EngineLog.debug("LibAntiSpamUtil", "readed: " + readed + " expected: " + length);
                }
                String body = new String(buff, "UTF-8");
                String[] bodyLines = body.split("\t");
                // The count header must equal the number of tab-separated records, otherwise the
                // whole file is rejected.
                if (bodyLines.length != recordCount) {
                    throw new IllegalArgumentException("bad input file format");
                }
                for (String record : bodyLines) {
                    String[] fields = record.split("#");
                    // Records with a non-numeric value are skipped but still logged.
                    if (isNumeric(fields[1])) {
                        double value = Double.valueOf(fields[1]);
                        probabilities.put(fields[0], value);
                    }
                    if (debugEnabled) {
                        EngineLog.debug("LibAntiSpamUtil", "decoded  pkgName: " + fields[0] + " probability: " + fields[1]);
                    }
                }
            } finally {
                IoUtils.closeQuietly(dis);
            }
        }
    }

    public static boolean isSpecialCode(int code) {
        return code == 52;
    }

    /**
     * Each of the three conditions must hold; if the firewall time switch is off, the window and
     * weekday are not consulted.
     */
    public static boolean shouldBlockNow(Context context, Calendar calendar) {
        AntiSpamSettings blockSettings = AntiSpamSettings.getInstance(context);
        return blockSettings.isFirewallTimeEnabled() && isInBlockWindow(context, calendar) && isBlockedOnWeekday(context, calendar);
    }

    public static void reloadProfiles(final Context context) {
        loadProfiles(context);
    }

    public static void startEngineService(Context context, String action) {
        Intent i = new Intent(context, EngineIntentService.class);
        i.setAction(action);
        context.startService(i);
    }

    /**
     * Asks PackageManager which receivers handle the action and looks for one in this app's own
     * package whose class name matches exactly. Receivers in other packages, or in this package
     * with another name, are passed over.
     */
    private static void checkReceiverRegistered(Context context, String className, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryBroadcastReceivers(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = context.getPackageName();
        boolean found = false;
        for (ResolveInfo info : infos) {
            if (debugEnabled) {
                EngineLog.debug("LibAntiSpamUtil", "pkg:" + info.activityInfo.packageName);
            }
            if (info.activityInfo.packageName.equals(packageName)) {
                if (!TextUtils.equals(className, info.activityInfo.name)) {
                    continue;
                }
                found = true;
                break;
            }
        }
        if (!found) {
            throw new RuntimeException("Can not work, Please register " + className + " in AndroidManifest.xml");
        }
    }

    /**
     * The start and end are built on today's date at whole minutes and compared with the given
     * calendar. With no range configured the result is true. For 09:00–17:00, 12:00 is inside. For
     * 22:00–07:00, 23:00 is not before the start and is inside, while 12:00 is before the start
     * and after the end and is outside. The end minute counts only up to hh:mm:00.
     */
    private static boolean isInBlockWindow(Context context, Calendar calendar) {
        boolean isInWindow = true;
        AntiSpamSettings blockSettings = AntiSpamSettings.getInstance(context);
        TimeRange range = blockSettings.getFirewallTimeInterval();
        if (range != null) {
            GregorianCalendar s_calendar = new GregorianCalendar();
            s_calendar.set(Calendar.SECOND, 0);
            s_calendar.set(Calendar.MILLISECOND, 0);
            GregorianCalendar e_calendar = new GregorianCalendar();
            e_calendar.set(Calendar.SECOND, 0);
            e_calendar.set(Calendar.MILLISECOND, 0);
            s_calendar.set(Calendar.HOUR_OF_DAY, range.startHour);
            s_calendar.set(Calendar.MINUTE, range.startMinute);
            e_calendar.set(Calendar.HOUR_OF_DAY, range.endHour);
            e_calendar.set(Calendar.MINUTE, range.endMinute);
            // a start after the end means the window runs past midnight
            if (!s_calendar.after(e_calendar)) {
                isInWindow = !(calendar.before(s_calendar) || calendar.after(e_calendar));
            } else {
                isInWindow = !(calendar.before(s_calendar) && calendar.after(e_calendar));
            }
        }
        return isInWindow;
    }

    /**
     * True for anything Double.parseDouble accepts, including forms such as "1e3" or "NaN".
     */
    private static boolean isNumeric(String str) {
        boolean ret = false;
        if (!TextUtils.isEmpty(str)) {
            try {
                Double.parseDouble(str);
                ret = true;
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * The downloaded copy is in filesDir under StoragePaths.updateTag and has the same file name
     * as AntiSpamConstants.profilesDbFileName. If it fails to parse, the bundled asset is loaded
     * instead. All exceptions are swallowed, and only an empty map at the end is reported, as an
     * EngineException.
     */
    public static void loadProfiles(Context context) {
        try {
            File profilePath = new File(context.getFilesDir() + "/" + StoragePaths.updateTag, "antispam_profiles.db");
            if (profilePath.exists()) {
                try {
                    loadProbabilities(new FileInputStream(profilePath));
                    if (debugEnabled) {
                        EngineLog.debug("LibAntiSpamUtil", "load antispam_profiles.db from:" + profilePath.getAbsolutePath());
                    }
                } catch (Exception e) {
                    loadProbabilities(context.getAssets().open("antispam_profiles.db"));
                    if (debugEnabled) {
                        e.printStackTrace();
                    }
                }
            } else {
                loadProbabilities(context.getAssets().open("antispam_profiles.db"));
                if (debugEnabled) {
                    EngineLog.debug("LibAntiSpamUtil", "load antispam_profiles.db from assets/antispam_profiles.db");
                }
            }
        } catch (Exception e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        // This check reads the map outside its lock.
        if (probabilities.isEmpty()) {
            throw new EngineException("Can not load antispam_profiles.db from assets, please add this file to assets");
        }
    }

    public static boolean isKnownNumber(Context context, String number) {
        return AntiSpamUtil.findName(context, number) != null;
    }

    /**
     * An empty or null weekday list yields false, so shouldBlockNow then never blocks.
     */
    private static boolean isBlockedOnWeekday(Context context, Calendar calendar) {
        AntiSpamSettings blockSettings = AntiSpamSettings.getInstance(context);
        boolean result = false;
        ArrayList<Weekday> weekList = blockSettings.getRepeatWeekDays();
        if (weekList != null && !weekList.isEmpty()) {
            int weekdayIndex = 0;
            // maps Calendar's MONDAY..SUNDAY to 0..6
            weekdayIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            result = weekList.contains(Weekday.fromCode(String.valueOf(weekdayIndex)));
        }
        return result;
    }

    /**
     * The two methods differ only in the fifth query argument, 2 here and 1 in isMissedCallLogged,
     * and both are true when any log row matches.
     */
    public static boolean hasMissedCallLog(Context context, String number) {
        AntispamDatabase db = AntispamDatabase.getInstance(context);
        ArrayList<SystemCallLog> logs = db.queryBlockLogs(-1, 3, -1, number, 2, true);
        return logs != null && !logs.isEmpty();
    }

    public static boolean isMissedCallLogged(Context context, String number) {
        AntispamDatabase db = AntispamDatabase.getInstance(context);
        ArrayList<SystemCallLog> logs = db.queryBlockLogs(-1, 3, -1, number, 1, true);
        return logs != null && !logs.isEmpty();
    }

    /**
     * Tries the number exactly as given first, then the stripped form, so "+86 139..." can still
     * match a stored "139...".
     */
    public static String findName(Context context, String number) {
        String name = queryName(context, number);
        if (name == null) {
            String normalizedNum = stripPhoneNumber(number);
            name = queryName(context, normalizedNum);
        }
        return name;
    }

    /**
     * Returns the name of the first row the database query returns, or null when there are none.
     */
    public static String queryName(Context context, String num) {
        AntispamDatabase db = AntispamDatabase.getInstance(context);
        ArrayList<ContactNumber> glist = db.queryNumberInfo(num);
        return glist.isEmpty() ? null : glist.get(0).name;
    }
}
