/*
 * Keeps server-hosted databases current. It asks the tools server which versions exist, compares
 * them with versions kept in ConfigPrefs, downloads a newer file, checks its MD5, installs it
 * through the matching manager and then records the new version. updateDb, updateDbQuiet and
 * forceUpdateDb share one query-compare-download path and are synchronized on the singleton, so
 * only one download runs at a time. currentDbId and downloader describe that download and are
 * reset afterwards. autoUpdateIfDue adds scheduling on top, using DbConfigStore intervals and
 * check times.
 */
package garvorio;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.daldato.optimizer.engine.EngineCallback;

public class DbUpdateManager {

    private final static boolean debug = EngineConfig.debugMode;

    private static volatile DbUpdateManager instance = null;

    private Context appContext;

    private EngineHttpClient downloader;
    /**
     * Id of the database being downloaded, or null when no download is in progress.
     */
    private String currentDbId;
    /**
     * Read right after a download returns; when true, the download is discarded and the flag is
     * reset.
     */
    private boolean cancelled;

    private DbUpdateManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Example: {"antispam_keywords","antispam_profiles"} gives
     * "type=antispam_keywords,antispam_profiles". checkAll gives "type=*", and a null or empty
     * list with checkAll false adds no parameter.
     */
    private static String buildTypeParam(boolean checkAll, String[] dbList) {
        StringBuilder sb = new StringBuilder();
        if (checkAll) {
            sb.append("type=*");
        } else if (dbList != null && dbList.length > 0) {
            sb.append("type=");
            String sep = ",";
            int iMax = dbList.length - 1;
            for (int i = 0; i <= iMax; i++) {
                sb.append(dbList[i]);
                if (i < iMax) {
                    sb.append(sep);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns the server entries for the requested ids, dropping any entry whose format version
     * differs from the one this code installs.
     */
    private List<DbInfo> queryDbInfos(String[] dbList) throws IOException {

        // Stops before any request when no network is active, so callers get an IOException
        // instead of a request error.
        if(NetworkUtils.getNetworkType(appContext) == -1) {
            throw new IOException("no network active");
        }

        String param = buildTypeParam(false, dbList);
        String response = HttpClient2.request(appContext, ServerUrls.toolsUrl, param);

        if (debug) {
            EngineLog.debug("UpdateManager", "checkDb: " + Arrays.toString(dbList) + ", response: " + response);
        }

        try {
            JSONObject res = new JSONObject(response);
            if(!ResponseChecker.isSuccess(res)) {
                throw new IOException("bad response: " + response);
            }
            JSONObject body = res.getJSONObject("response");
            JSONArray datasArray = body.getJSONArray("datas");
            int dbCount = datasArray.length();

            List<DbInfo> infos = new ArrayList<DbInfo>();

            for(int i=0; i<dbCount; i++) {
                JSONObject dataObject = datasArray.getJSONObject(i);
                String dbId = dataObject.getString("type");
                String url = dataObject.getString("url");
                String md5 = dataObject.getString("");
                int formatVer = dataObject.getInt("");
                int dbVer = dataObject.getInt("");

                // For an id it does not know, getDbFormatVersion throws IOException, which is not
                // a JSONException. One unexpected entry therefore aborts the whole query instead
                // of being skipped.
                if(formatVer != getDbFormatVersion(dbId)) {
                    if(debug) {
                        EngineLog.debug("UpdateManager", "skip not matched DB format: " + dbId + ", formatVer: " + formatVer);
                    }
                    continue;
                }

                DbInfo info = new DbInfo();
                info.dbId = dbId;
                info.url = url;
                info.md5 = md5;
                info.formatVersion = formatVer;
                info.dbVersion = dbVer;
                infos.add(info);
            }

            return infos;

        } catch (JSONException e) {
            // Missing keys and malformed JSON are logged and rethrown as IOException, the single
            // checked type that callers handle.
            EngineLog.warn("UpdateManager", "checkDb: " + Arrays.toString(dbList) + ", bad response: " + response);
            throw new IOException("bad response: " + response);
        }
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's context is kept, reduced
     * to its application context.
     */
    public static DbUpdateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbUpdateManager.class) {
                if (instance == null) {
                    instance = new DbUpdateManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Stores the installed version with the database id itself as the ConfigPrefs key, which
     * getLocalDbVersion reads back.
     */
    private void setDbVersion(String dbId, int version) throws IOException {
        if ("antispam_phonelabel".equals(dbId)) {
            ConfigPrefs.putInt(appContext, dbId, version);
        } else if ("antispam_keywords".equals(dbId)) {
            ConfigPrefs.putInt(appContext, dbId, version);
        } else if("antispam_profiles".equals(dbId)) {
            ConfigPrefs.putInt(appContext, dbId, version);
        } else {
            throw new IOException("getDbVersion, unknown dbId: " + dbId);
        }
    }

    private boolean installDb(String dbId, File file) throws IOException {
        boolean success = false;
        // success stays false for phone labels, so downloadAndInstall reports failure and does not
        // record their version.
        if ("antispam_phonelabel".equals(dbId)) {
            // phone label DB is not installed here
        } else if ("antispam_keywords".equals(dbId)) {
            success = AntiSpamKeywordsUpdateManager.getInstance(appContext).installKeywordsDb(file);
        } else if("antispam_profiles".equals(dbId)) {
            success = AntiSpamProfilesUpdateManager.getInstance(appContext).installProfilesDb(file);
        } else {
            throw new IOException("getDbVersion, unknown dbId: " + dbId);
        }

        return success;
    }

    /**
     * Returns true only when the file was downloaded, matched its MD5, installed and had its
     * version stored. A cancelled download or a failed install returns false, and a checksum
     * mismatch throws.
     */
    private boolean downloadAndInstall(DbInfo info, EngineCallback callback) throws IOException {

        currentDbId = info.dbId;
        final File downloadDir = appContext.getDir("ye_download", Context.MODE_PRIVATE);
        // The download target is named after the database id inside the app-private "ye_download"
        // directory.
        File dbFile = new File(downloadDir, "" + info.dbId);
        try {

            // The callback receives onStart here, is handed on to the downloader, and gets
            // onResult only after a verified file was installed.
            if (callback != null) callback.onStart();
            downloader = EngineHttpClient.create();
            String downloadUrl = HttpClient2.buildUrl(appContext, info.url);
            downloader.download(appContext, downloadUrl, dbFile, "UTF-8", null, null, null, callback);

            // Returning here skips the checksum and install; the finally block still deletes the
            // file.
            if(cancelled) {
                cancelled = false;
                return false;
            }

            byte[] computedMd5 = FileUtils2.computeFileMd5(dbFile);
            String computedMd5Str = new String(Md5Utils.toHex(computedMd5));
            // The comparison ignores case, so a hex digest in upper or lower case both match.
            if (!computedMd5Str.equalsIgnoreCase(info.md5)) {

                // The mismatch throws before installDb, so the file is never installed and
                // onResult is not called.
                throw new IOException("md5 not matched: " + info.dbId + "" + computedMd5Str);
            } else {

                boolean success = installDb(info.dbId, dbFile);

                if (callback != null) callback.onResult(success);

                if (!success) {
                    if (debug) {
                        EngineLog.debug("UpdateManager", "failed to update db: " + info.dbId + "" + info.dbVersion);
                    }

                    return false;
                } else {
                    // The version is stored only after a successful install, so a failed attempt
                    // keeps the old version and the next check tries again.
                    setDbVersion(info.dbId, info.dbVersion);

                    // report event
                    if (ModuleRegistry.getInstance(appContext).isModuleAllowed(ModuleRegistry.moduleIdForDb(info.dbId))) {
                        // Counts one successful update of this database id through StatsReporter.
                        StatsReporter.getInstance(appContext).reportEvent("", info.dbId, Integer.valueOf(1));
                    }
                    if (debug) {
                        EngineLog.debug("UpdateManager", "succeeded to update db: " + info.dbId + "" + info.dbVersion);
                    }
                }
            }
        } finally {

            // Runs on success, failure and exception alike, so no downloaded file is left behind
            // and the in-progress fields are cleared.
            new File(downloadDir, "" + info.dbId).delete();

            currentDbId = null;
            downloader = null;
        }

        return true;
    }

    /**
     * Default versions differ by type: keywords start at 1 and the others at 0. A server keywords
     * version of 1 is therefore not newer, while a phone label version 1 is.
     */
    private int getLocalDbVersion(String dbId) throws IOException {
        int version;
        if ("antispam_phonelabel".equals(dbId)) {
            version = ConfigPrefs.getInt(appContext, dbId, 0);
        } else if ("antispam_keywords".equals(dbId)) {
            version = ConfigPrefs.getInt(appContext, dbId, 1);
        } else if ("antispam_profiles".equals(dbId)) {
            version = ConfigPrefs.getInt(appContext, dbId, 0);
        } else {
            throw new IOException("getDbVersion, unknown dbId: " + dbId);
        }
        return version;
    }

    /**
     * All three supported types expect format 1; queryDbInfos skips server entries with any other
     * format.
     */
    private int getDbFormatVersion(String dbId) throws IOException {
        if("antispam_phonelabel".equals(dbId) ||
                "antispam_keywords".equals(dbId) ||
                "antispam_profiles".equals(dbId)) {
            return 1;
        } else {
            throw new IOException("getDbVersion, unknown dbId: " + dbId);
        }
    }

    /**
     * Runs the same query and comparison as updateDb without downloading. It is not synchronized,
     * so it can run while an update is in progress.
     */
    public boolean hasUpdate(String dbId) throws IOException {

        boolean hasUpdate = false;

        List<DbInfo> dbInfos = queryDbInfos(new String[]{dbId});
        if (dbInfos.size() == 0) {
            hasUpdate = false;
        } else if (dbInfos.size() > 1) {
            throw new IOException("db configs not matched: " + dbId);
        } else {
            DbInfo info = dbInfos.get(0);
            int localVersion = getLocalDbVersion(dbId);

            if (debug) {
                EngineLog.debug("UpdateManager", "" + localVersion);
            }

            // Only a strictly higher server version counts: server 5 against local 4 is an update,
            // and 4 against 4 is not.
            if (info.dbVersion > localVersion) {
                hasUpdate = true;
            } else {
                hasUpdate = false;
            }
        }

        return hasUpdate;
    }

    /**
     * Returns false when the server lists no matching entry or nothing newer; otherwise the result
     * is whether downloadAndInstall completed.
     */
    public synchronized boolean updateDb(String dbId, EngineCallback callback) throws IOException {

        boolean updated = false;

        List<DbInfo> dbInfos = queryDbInfos(new String[]{dbId});
        if (dbInfos.size() == 0) {
            updated = false;
        } else if (dbInfos.size() > 1) {
            throw new IOException("db configs not matched: " + dbId);
        } else {
            DbInfo info = dbInfos.get(0);
            int localVersion = getLocalDbVersion(dbId);

            if (debug) {
                EngineLog.debug("UpdateManager", "" + localVersion);
            }

            if (info.dbVersion > localVersion) {
                updated = downloadAndInstall(info, callback);
            } else {
                updated = false;
            }
        }

        return updated;
    }

    /**
     * Checks the DB for an update once its update interval has elapsed.
     *
     * @param dbId DB id
     * @param isManualTrigger if false and no check time is recorded yet, only the current time is recorded
     * @return whether the DB was updated
     */
    public boolean autoUpdateIfDue(String dbId, boolean isManualTrigger) {
        if (debug) {
            EngineLog.debug("UpdateManager", "trigger auto db update: " + dbId
                            + ", flag: " + isManualTrigger);
        }
        long interval;
        try {
            // An unknown id is logged and ends the call with false instead of throwing.
            interval = DbConfigStore.getDbUpdateInterval(appContext, dbId);
        } catch (IOException e) {
            EngineLog.warn("UpdateManager", "unknown db id: " + dbId);
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();

        long checkTime = DbConfigStore.getDbCheckTime(
                appContext, dbId, 0);
        if (checkTime == 0) {
            if (isManualTrigger) {
                // no check time recorded yet: check now
            } else {
                // no check time recorded yet: only record the current time
                DbConfigStore.setDbCheckTime(
                        appContext, dbId, currentTimeMillis);
                return false;
            }
        } else {
            // Example: with a one-day interval of 86,400,000 ms and a check recorded at 1,000,000,
            // calls before 87,400,000 return false.
            if (currentTimeMillis < checkTime + interval) {
                // not due yet
                return false;
            }
        }
        boolean downladInstalled = false;
        try {
            downladInstalled = forceUpdateDb(dbId);
            // Stores the time taken before the update started, and only when no exception
            // occurred; a failure keeps the old time, so the next call tries again.
            DbConfigStore.setDbCheckTime(appContext, dbId, currentTimeMillis);
            if (downladInstalled) {
                if (debug) {
                    EngineLog.info("UpdateManager", "db updated");
                }
            } else {
                if (debug) {
                    EngineLog.info("UpdateManager", "db has no update");
                }
            }
            return downladInstalled;
        } catch (IOException e) {
            // An IOException from the query, checksum or install is logged and reported as false.
            EngineLog.warnWithException("UpdateManager", "failed to update DB", e);
        }
        return false;
    }

    /**
     * Follows the updateDb path with no callback, so no progress or result is reported.
     */
    public synchronized boolean updateDbQuiet(String dbId) throws IOException {

        boolean updated = false;

        List<DbInfo> dbInfos = queryDbInfos(new String[]{dbId});
        if (dbInfos.size() == 0) {
            updated = false;
        } else if (dbInfos.size() > 1) {
            throw new IOException("db configs not matched: " + dbId);
        } else {
            DbInfo info = dbInfos.get(0);
            int localVersion = getLocalDbVersion(dbId);

            if (debug) {
                EngineLog.debug("UpdateManager", "" + localVersion);
            }

            if (info.dbVersion > localVersion) {
                updated = downloadAndInstall(info, null);
            } else {
                updated = false;
            }
        }

        return updated;

    }

    /**
     * Still applies the version comparison; it calls updateDbQuiet while holding the same
     * re-entrant lock.
     */
    public synchronized boolean forceUpdateDb(String dbId) throws IOException {
        return updateDbQuiet(dbId);
    }
}
