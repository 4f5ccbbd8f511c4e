/*
 * Singleton that keeps the phone label database current. checkNewVersion sends the stored database
 * version and the app version to the server; NewVersionListener then either calls startDownload
 * for a background download or saves the URL so that registerListener can run a manual one. Both
 * download paths record the package location in filePath, which loadLocalDatabase unzips into the
 * app's phone_label directory and hands to mergeDatabase. The merge replaces or extends the
 * labels, saves the new version and tag mapping, and reports to the registered EngineCallback,
 * while scheduleUpdate and cancelScheduledUpdate manage the alarm that drives periodic checks.
 */
package garvorio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

import com.daldato.optimizer.engine.EngineCallback;
import com.daldato.optimizer.engine.antispam.AntiSpamListenerRegistry;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 号码标签库更新Manager，负责检查、下载和导入号码标签库
 */
public class PhoneLabelUpdateManager implements AntiSpamListenerRegistry {

    /**
     * Taken from EngineConfig; every log call and stack trace in these classes is gated on it.
     */
    final static boolean debugEnabled = EngineConfig.debugMode;

    /**
     * Also read by ManagerCallback and mergeDatabase; it stays null until registerListener runs,
     * so background merges may report to nobody.
     */
    EngineCallback resultListener;

    /**
     * Set by startDownload or registerListener; loadLocalDatabase unzips whatever it names, so a
     * download must have been started on this instance before any merge.
     */
    private String filePath;

    private DownloadThread downloader;

    Context context;

    private static PhoneLabelUpdateManager instance;
    private DownloadListener updateCallback = new ManagerCallback(this);

    private PhoneLabelUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 获取下载路径
     */
    private String getDownloadPath(String url) {
        // For example, a URL ending in /dl/v7.zip gives v7.zip inside the tag patch directory.
        return FileUtils.joinPath(StoragePaths.tagPatchDir, getFileName(url));
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the context passed to later
     * calls is ignored.
     */
    public synchronized static PhoneLabelUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneLabelUpdateManager(context);
        }
        return instance;
    }

    /*
     * 后台自动下载更新包
     */
    final void startDownload(Context context, String fileName, String url) {
        if (debugEnabled) {
            Log.v("PhoneLabelUpdateManager", "startDownload - " + url);
            Log.v("PhoneLabelUpdateManager", "fileName - " + fileName);
        }

        final AntiSpamPrefs sp = AntiSpamPrefs.getInstance(this.context);

        // Marks the update as automatic; registerListener is the only place here that sets this
        // flag to true.
        sp.setDataLabelManualUpdate(false);

        String tagDir = StoragePaths.tagPatchDir;
        // Emptying the patch directory first removes packages left by earlier downloads before the
        // new one is written.
        FileUtils.clearOrCreateDirectory(tagDir);

        // 构造文件路径
        filePath = FileUtils.joinPath(tagDir, fileName);

        reportAutoStart();

        // 启动下载
        HttpClientFactory.download(context, url, filePath,
                new AutoDownloadListener(this));
    }

    /**
     * 合并文件
     */
    private boolean mergeDatabase(Context context, String filename) {
        // Expects the file's first line to be a JSON header with tag, fromVersion and toVersion,
        // followed by one tab-separated label record per line; any exception, such as a malformed
        // header or a missing key, makes the result false.
        boolean success;
        if (debugEnabled) {
            Log.i("PhoneLabelUpdateManager", "mergedDatabase:" + filename);
        }

        BufferedReader reader = null;
        success = true;
        // The merge flag stays raised for the whole import and is cleared in finally, so it drops
        // even when parsing fails.
        AntiSpamPrefs.getInstance(this.context).setReportPhoneLabelMerge(true);
        try {
            reader = new BufferedReader(new FileReader(filename));
            String s = reader.readLine();
            JSONObject jsonObject = new JSONObject(s);
            String tagObj = jsonObject.getJSONObject("tag").toString();

            String fromVersion = jsonObject.getString("fromVersion");
            String toVersion = jsonObject.getString("toVersion");

            // Any fromVersion other than "0" adds to the labels already stored instead of
            // replacing them.
            if ("0".equals(fromVersion)) {
                // 若是全量号码库，先把原来的号码全部删除
                AntispamDatabase.getInstance(context).clearPhoneLabels();
            }

            // Each remaining line is split on tabs and imported as one list, so a line holding a
            // number and two labels becomes a three-element list; StringTokenizer drops empty
            // fields between consecutive tabs.
            while ((s = reader.readLine()) != null) {
                ArrayList<String> list;
                StringTokenizer tokenT = new StringTokenizer(s, "\t");
                list = new ArrayList<String>(10000);
                while (tokenT.hasMoreTokens()) {
                    list.add(tokenT.nextToken());
                }
                AntispamDatabase.getInstance(context).importPhoneLabels(list);
            }

            // 记录号码库版本
            saveDbVersion(toVersion);
            // 记录号码库标签
            saveTag(tagObj);

            // Reached only after version and tag are saved; an exception before this point leaves
            // the JSON file on disk.
            FileUtils.deleteFile(filename);

            // 清空缓存
            PhoneLabelUtils.clearCache();
            // 本次更新成功，清空下载更新的Url
            setNewVersionUrl("");

            // 导入成功
            if (debugEnabled) {
                Log.i("PhoneLabelUpdateManager", "merge success");
            }

        } catch (Exception e) {
            success = false;
            if (debugEnabled) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeQuietly(reader);
            AntiSpamPrefs.getInstance(this.context).setReportPhoneLabelMerge(false);
        }

        // The listener also hears false on failure, for manual and background merges alike.
        if (resultListener != null) {
            resultListener.onResult(success);
        }

        return success;
    }

    /**
     * 获取文件名
     */
    final String getFileName(String url) {
        // lastIndexOf gives -1 when there is no slash, so the whole URL is returned; a trailing
        // slash yields an empty name.
        int symbolIndex = url.lastIndexOf("/");
        return url.substring(symbolIndex + 1);
    }

    /**
     * 记录号码库版本
     */
    private void saveDbVersion(String version) {
        // A non-numeric version throws NumberFormatException, which mergeDatabase catches and
        // reports as a failed merge.
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelVersion(Integer.valueOf(version));
    }

    /**
     * 记录下载更新的版本URL
     */
    final void setNewVersionUrl(String url) {
        AntiSpamPrefs.getInstance(this.context).setDataLabelUpdateUrl(url);
    }

    /**
     * 后台开始下载时的统计日志
     */
    private void reportAutoStart() {
        // Like the other report helpers, this sends one label_update event, and only when
        // ModuleRegistry allows the phone label module.
        ModuleRegistry registry = ModuleRegistry.getInstance(context);
        if (registry.isModuleAllowed(ModuleRegistry.moduleIdForDb("antispam_phonelabel"))) {
            StatsReporter.getInstance(context).reportEvent("label_update",
                    "auto_start", 1);
        }
    }

    /**
     * Stores the tag mapping JSON from the package header, then reloads city codes through
     * PhoneLabelUtils.
     */
    private void saveTag(String tagObj) {
        AntiSpamPrefs.getInstance(context).setReportPhoneLabelMapping(tagObj);

        PhoneLabelUtils.loadCityCode(context);
    }

    /**
     * Returns the first name ending in .json, or null when none matches; File.list gives no fixed
     * order, so with several JSON files the pick is arbitrary.
     */
    private String findJsonFile(String strFilePath) {
        String fileName = null;

        // get file list where the path has
        File dir = new File(strFilePath);
        String[] fileList = dir.list();

        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].endsWith(".json")) {
                fileName = fileList[i];
                break;
            }
        }

        return fileName;
    }

    /**
     * 上报后台更新数据成功
     */
    final void reportAutoSuccess() {
        ModuleRegistry registry = ModuleRegistry.getInstance(context);
        if (registry.isModuleAllowed(ModuleRegistry
                .moduleIdForDb("antispam_phonelabel"))) {
            StatsReporter.getInstance(context).reportEvent("label_update",
                    "auto_success", 1);
        }
    }

    /**
     * 上报手动更新数据成功
     */
    final void reportManualSuccess() {
        ModuleRegistry registry = ModuleRegistry.getInstance(context);
        if (registry.isModuleAllowed(ModuleRegistry
                .moduleIdForDb("antispam_phonelabel"))) {
            StatsReporter.getInstance(context).reportEvent("label_update",
                    "manual_success", 1);
        }
    }

    /**
     * 手动开始下载时的统计日志
     */
    private void reportManualStart() {
        // statistics
        ModuleRegistry registry = ModuleRegistry.getInstance(context);
        if (registry.isModuleAllowed(ModuleRegistry
                                             .moduleIdForDb("antispam_phonelabel"))) {
            StatsReporter.getInstance(context).reportEvent("label_update",
                    "manual_start", 1);
        }
    }

    /**
     * 有新号码库可更新时的统计日志
     * 在检查到可用新版本时由<code>NewVersionListener</code>调用
     */
    final void reportNewVersionAvailable() {
        ModuleRegistry registry = ModuleRegistry.getInstance(context);
        if (registry.isModuleAllowed(ModuleRegistry
                                             .moduleIdForDb("antispam_phonelabel"))) {
            StatsReporter.getInstance(context).reportEvent("label_update",
                    "new_version_available", 1);
        }
    }

    /**
     * 广播通知新版本，<code>com.daldato.optimizer.engine.action.ANTISPAM_PHONELABEL_HASNEWVERSION</code>
     * <br>
     * 不带参数
     * 同<code>reportNewVersionAvailable()</code>一起在检查到可用新版本时由<code>NewVersionListener</code>调用
     */
    final void broadcastNewVersion() {
        Intent intent = new Intent("com.daldato.optimizer.engine.action.ANTISPAM_PHONELABEL_HASNEWVERSION");
        context.sendBroadcast(intent);
    }

    /**
     * 在这里后台检查工作流程
     *
     * 将SP里的数据库版本和服务器里的版本比较，获取是否有新版本
     */
    public void checkNewVersion() {

        // The alarm is rescheduled when due before the network test, so an offline check still
        // plans the next one.
        scheduleUpdate(DbConfigStore.getAntispamPhonelabelUpdateInterval(context));

        // check to see if the network is ready
        if (NetworkUtils.isNetworkConnected(context)) {

            // get app version and db version
            int appVersion = PackageUtils.getVersionCode(context, context.getPackageName(), 0);
            int dbVersion = AntiSpamPrefs.getInstance(context).getReportPhoneLabelVersion();

            if (debugEnabled) {
                Log.i("PhoneLabelUpdateManager",
                        "check new Version base " + dbVersion);
            }

            final AntiSpamPrefs sp = AntiSpamPrefs.getInstance(this.context);

            // Clears the manual flag so that a download started from NewVersionListener counts as
            // automatic.
            sp.setDataLabelManualUpdate(false);
            // request
            CloudRequestManager.getInstance(context).request(ServerUrls.checkMissDbUrl,
                    new NewVersionListener(this), new BasicNameValuePair("mdbv", String.valueOf(dbVersion)),
                    new BasicNameValuePair("cv", String.valueOf(appVersion)));

        }
    }

    /**
     * Reschedules only when no check time is stored or the interval has passed; with an interval
     * of 86400000 and a last check at 1000, any call before 86401000 leaves the pending alarm
     * untouched.
     */
    public void scheduleUpdate(long intervalMillis) {

        // 读取上次检查时间，为空时直接当做0处理
        long previousCheckTime = DbConfigStore.getDbCheckTime(
                context, "antispam_phonelabel", 0L);

        long currentTime = System.currentTimeMillis();
        if (previousCheckTime == 0L || currentTime >= previousCheckTime + intervalMillis) {

            AlarmEventMgr.cancelEvent(context, "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PHONELABEL_UPDATE");
            long triggerTime = System.currentTimeMillis() + intervalMillis;

            AlarmEventMgr.scheduleEvent(context,
                    "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PHONELABEL_UPDATE", triggerTime);

        }

    }

    @Override
    public void registerListener(final EngineCallback listener) {

        // Downloads the URL and size that NewVersionListener saved earlier; the listener is kept
        // for progress events and for the merge result.
        this.resultListener = listener;

        final AntiSpamPrefs sp = AntiSpamPrefs.getInstance(this.context);

        sp.setDataLabelManualUpdate(true);

        String url = sp.getDataLabelUpdateUrl();
        int size = sp.getDataLabelUpdateSize();

        if (debugEnabled) {
            Log.i("PhoneLabelUpdateManager", size + ":" + url);
        }

        // 首先清空缓存目录，再创建目录
        String tagDir = StoragePaths.tagPatchDir;
        FileUtils.clearOrCreateDirectory(tagDir);

        // Uses the URL's last path segment under the same patch directory that startDownload
        // writes to.
        filePath = getDownloadPath(url);

        downloader = new DownloadThread(context, updateCallback, url, filePath, size);
        downloader.startDownload();

        reportManualStart();

    }

    public void cancelScheduledUpdate() {
        AlarmEventMgr.cancelEvent(context, "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PHONELABEL_UPDATE");
    }

    /**
     * load local database file, application call this method to trigger import
     */
    public boolean loadLocalDatabase() {
        // Unzips filePath into a freshly cleared phone_label directory and merges the first JSON
        // file found there; with no JSON file it returns false without notifying the listener,
        // otherwise it returns mergeDatabase's result.
        File file = new File(context.getFilesDir(), "phone_label");
        String path = file.getAbsolutePath();

        FileUtils.clearOrCreateDirectory(path);
        FileUtils.unzip(filePath, path);

        File fileRoot = context.getFilesDir();
        String LocalPath = new File(fileRoot, "phone_label").getAbsolutePath();
        if (debugEnabled) {
            Log.i("PhoneLabelUpdateManager", "LocalPath:" + LocalPath);
        }

        String LocalFile = findJsonFile(LocalPath);
        if (TextUtils.isEmpty(LocalFile)) {
            return false;
        }

        String Location = FileUtils.joinPath(LocalPath, LocalFile);
        boolean sucess = mergeDatabase(context, Location);

        return sucess;
    }

}
