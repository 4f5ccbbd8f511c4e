/*
 * Keeps one AchieveInfo per process, stored with Java serialization in an app-private file and
 * mirrored in a static cache. getCache fills the cache from disk on first use, while setCache
 * writes the file first and then replaces the cache. fetchRemoteInfo asks the server for fresh
 * data and returns what AntiSpamReporter builds from the reply, leaving the cache untouched.
 */
package garvorio;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.daldato.optimizer.engine.antispam.model.AchieveInfo;

import org.json.JSONObject;

public class AchieveInfoManager {
    private static AchieveInfoManager instance;
    private Context context;
    private static boolean debug = EngineConfig.debugMode;
    /**
     * Static, so it is shared by every caller in the process; null means it has not yet been
     * loaded from disk.
     */
    private static AchieveInfo cache;

    private AchieveInfoManager(Context context) {
        this.context = context;
    }

    public static synchronized AchieveInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new AchieveInfoManager(context.getApplicationContext());
        }
        return instance;
    }

    private void saveInfo(AchieveInfo info) {
        // Must match the name loadInfo reads, or saved data is never found again.
        File file = new File(context.getFilesDir(), "achieve_info");
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(file));
            os.writeObject(info);
            os.flush();
        } catch (Exception e) {
            // Failures are only logged when debug is set; the caller is not told whether the file
            // was written.
            if (AchieveInfoManager.debug) {
                Log.e("AntiSpamAchiveInfoManagerImpl", "achieveinfo persistence failed");
                e.printStackTrace();
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Never returns null: a missing file, a read error or a wrong stored class all yield a fresh
     * AchieveInfo.
     */
    private AchieveInfo loadInfo() {
        File file = new File(context.getFilesDir(), "achieve_info");
        AchieveInfo info = null;
        if (file.exists()) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(file));
                info = (AchieveInfo) ois.readObject();
            } catch (Exception e) {
                if (AchieveInfoManager.debug) {
                    Log.e("AntiSpamAchiveInfoManagerImpl", "achieveinfo revert failed");
                    e.printStackTrace();
                }
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {}
                }
            }
        }
        if (info == null) {
            info = new AchieveInfo();
        }
        return info;
    }

    /**
     * Returns null when there is no connection, on any request or JSON error, or when
     * responseHeader.status is not 200.
     */
    public AchieveInfo fetchRemoteInfo() {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                String url = HttpClient2.buildUrl(context, AntiSpamConstants.userUrl, HttpClient2.param("tk", RequestParams.getBaseInfo(context)));
                String response = HttpClient2.request(context, url, null, null, null, null);
                if (debug) {
                    EngineLog.debug("AntiSpamAchiveInfoManagerImpl", "response: " + response);
                }
                JSONObject json = new JSONObject(response);
                if (json.getJSONObject("responseHeader").getInt("status") == 200) {
                    return AntiSpamReporter.applyRankResponse(context, json);
                }
            } catch (Exception e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * If saving fails the cache still changes, so reads return the new info while the file keeps
     * the old one.
     */
    public void setCache(AchieveInfo info) {
        saveInfo(info);
        AchieveInfoManager.cache = info;
    }

    /**
     * Only the first call reads the file; later calls return the same object until setCache
     * replaces it.
     */
    public AchieveInfo getCache() {
        if (AchieveInfoManager.cache == null) {
            AchieveInfoManager.cache = loadInfo();
        }
        return AchieveInfoManager.cache;
    }
}
