/*
 * Singleton that starts one RequestThread per request, and provides a static helper that unwraps
 * server replies. parseResponse yields the inner response object only for non-empty JSON whose
 * responseHeader.status is 200. RequestThread reads a url and size from that object for its
 * callback.
 */
package garvorio;

import android.content.Context;
import android.text.TextUtils;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudRequestManager {

    private static final boolean debug = EngineConfig.debugMode;

    /**
     * Application context, read by RequestThread to obtain HttpRequester.
     */
    Context context;

    public static CloudRequestManager instance;

    private CloudRequestManager() {
    }

    private CloudRequestManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null for an empty body, invalid JSON, a missing responseHeader or any status other
     * than 200.
     */
    public static JSONObject parseResponse(String responseBody) {
        JSONObject responseJson = null;
        if (!TextUtils.isEmpty(responseBody)) {
            try {
                JSONObject jsonObj = new JSONObject(responseBody);
                // check status
                if (jsonObj.has("responseHeader")) {
                    JSONObject responseHeader = jsonObj
                            .optJSONObject("responseHeader");
                    int status = responseHeader.getInt("status");
                    if (status == 200) {
                        responseJson = jsonObj.optJSONObject("response");
                    }
                }
            } catch (JSONException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
        }
        return responseJson;
    }

    public static synchronized CloudRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new CloudRequestManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns at once; the callback later runs on the new thread, not the caller's.
     */
    public void request(String url, ResultCallback callback,
            BasicNameValuePair... params) {
        new RequestThread(this, url, callback, params).start();
    }
}
