// Stand-in for the client-update SDK (com.baidu.update): asks the update host (update.example,
// reached through the http proxy a run sets; stubs/com/baidu/update/server/UpdateServer stands in
// for it) which version of this app it offers, compares that version with the installed one and
// reports the outcome to the listener from its own thread; a user's choice is reported back to the
// host. A host that can't be reached or answers no offer is a failed check.
package com.baidu.update;

import android.content.Context;

import com.baidu.update.check.CheckState;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class UpdateChecker {
    static final String HOST = "http://update.example/";

    public static void checkUpdate(final Context context, boolean silent, final UpdateCheckListener listener) {
        new Thread("update-check") {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                CheckState state;
                try {
                    String installed = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName;
                    JSONObject offer = get(context, "check", "");
                    for (Iterator<String> keys = offer.keys(); keys.hasNext();) {
                        String key = keys.next();
                        params.put(key, offer.getString(key));
                    }
                    state = compare(offer.getString("version"), installed) > 0
                            ? CheckState.NEWER_VERSION_FOUND : CheckState.ALREADY_UP_TO_DATE;
                } catch (Exception e) {
                    params.clear();
                    state = CheckState.ERROR_CHECK_VERSION;
                }
                listener.onCheckResult(state, params);
            }
        }.start();
    }

    public static void reportChoice(final Context context, final int choice, final UpdateJsonListener listener) {
        new Thread("update-report") {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    answer = get(context, "report", "&choice=" + choice);
                } catch (Exception e) {
                    answer = new JSONObject();
                }
                listener.onResult(answer);
            }
        }.start();
    }

    /** Compares dotted version names part by part as numbers ("1.10" is after "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static JSONObject get(Context context, String path, String query) throws Exception {
        URL url = new URL(HOST + path + "?package=" + URLEncoder.encode(context.getPackageName(), "UTF-8") + query);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
