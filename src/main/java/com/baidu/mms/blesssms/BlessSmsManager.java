/*
 * Keeps a local store of greeting-message categories in step with a remote HTTP service, fetches
 * pages of messages, and uploads per-category send counts as tracked tasks. Each request method
 * builds an Apache HttpClient POST and returns the raw response, or null when the network call
 * fails. Separate parse methods read the JSON body, check its status field and log known error
 * codes. syncCategories merges the server's category list into the category provider.
 * uploadSendLog chains the status request, uuid parsing, task bookkeeping, counting and the log
 * post. A static instance must be created through init before getInstance.
 */
package com.baidu.mms.blesssms;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import android.database.sqlite.SqliteWrapper;
import com.tordarex.contacts.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlessSmsManager {

    /**
     * Rebuilt from the device id by every request method before it builds its query.
     */
    private static String deviceKey = null;

    /**
     * Set once by init; getInstance throws until then.
     */
    private static BlessSmsManager instance = null;

    /**
     * Source of string resources, system services and the content resolver used by every method.
     */
    private Context context;

    public BlessSmsManager(Context context) {
        super();
        this.context = context;
    }

    public static BlessSmsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Uninitialized.");
        }
        return instance;
    }

    /**
     * Walks every row of the cursor and tallies how often each value in column 1 appears, e.g.
     * category ids 3, 3, 7 give {3=2, 7=1}. The firstId and lastId arguments are not read. A null
     * or empty cursor returns null rather than an empty map.
     */
    private HashMap<Integer, Integer> countValuesByColumn(Context context, Cursor cursor,
            int firstId, int lastId) {
        HashMap<Integer, Integer> countResult = null;
        if (cursor == null || cursor.moveToFirst() == false) {
            return null;
        }
        countResult = new HashMap<Integer, Integer>();
        // moveToNext past the last row leaves the position equal to the count, which ends the
        // loop.
        while (cursor.getPosition() != cursor.getCount()) {
            int categoryId = cursor.getInt(1);
            int value = 0;
            if (countResult.get(categoryId) != null) {
                value = countResult.get(categoryId) + 1;
            } else {
                value = 1;
            }
            countResult.put(categoryId, value);
            cursor.moveToNext();
        }
        // Steps back from the after-last position so the cursor is left on its final row.
        cursor.moveToPrevious();
        return countResult;
    }

    /**
     * Maps each server error code from -100 to -107 to its string resource and logs it; any other
     * code is ignored silently.
     */
    private void logErrorStatus(int status) {
        switch (status) {
            case -100:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.req_type_err));
                break;
            case -101:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.type_id_err));
                break;
            case -102:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.msg_num_err));
                break;
            case -103:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.msg_id_err));
                break;
            case -104:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.uid_err));
                break;
            case -105:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.task_id_err));
                break;
            case -106:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.db_err));
                break;
            case -107:
                Log.wtf("DownloadBlessSmsManager", context.getString(R.string.open_url_err));
                break;
            default:
                break;
        }
    }

    /**
     * Only the first call creates the instance; later calls keep the first context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new BlessSmsManager(context);
        }
    }

    /**
     * Builds the key that represents a user: "bd_" followed by the reversed device id.
     */
    private String buildDeviceKey() {
        // Shadows the static field; only the returned string reaches callers.
        String deviceKey = "";
        String deviceId =
                ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
        if (deviceId != null) {
            // Reverses the device id character by character, so "12345" gives "bd_54321". A null
            // device id gives just "bd_".
            for (int i = deviceId.length() - 1; i > -1; i--) {
                deviceKey += deviceId.charAt(i);
            }
        }
        return "bd_" + deviceKey;
    }

    /**
     * Returns -1 for an empty body or a nonzero status, 1 once the list passed in holds totalCount
     * entries, and 0 otherwise. With totalCount 45 and pages of 20, a caller that reuses one list
     * gets 0, 0, then 1 on the third page. JSON and I/O errors are rethrown unchecked.
     */
    public int parseMessagePage(HttpResponse response, int page, List<HashMap> messages,
            HashMap<String, Integer> paramMap, HashSet<Integer> messageIds) {
        int result = 0;
        String jsonStr = null;
        try {
            jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (jsonStr != null && jsonStr.length() != 0) {
                JSONObject jsonRoot = new JSONObject(jsonStr);
                int status = Integer.valueOf(jsonRoot.getString("status"));
                if (status == 0) {
                    JSONObject jsonData = jsonRoot.getJSONObject("data");
                    int currentPage = jsonData.getInt("currentPage");
                    int totalCount = jsonData.getInt("totalCount");
                    // Hands the paging numbers back to the caller through paramMap.
                    paramMap.put("currentPage", currentPage);
                    paramMap.put("totalCount", totalCount);
                    JSONArray jsonArray = jsonData.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.getInt("id");
                        // Skips ids the caller already holds. Those entries are not added to
                        // messages, so they do not count toward totalCount.
                        if (!messageIds.contains(id)) {
                            HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
                            hashMap.put("msg_id", object.getInt("id"));
                            hashMap.put("category_id", object.getInt("categoryId"));
                            hashMap.put("content", object.getString("content"));
                            messages.add((HashMap) hashMap);
                        }
                    }
                    if (messages.size() == totalCount) {
                        result = 1;
                    }
                } else {
                    logErrorStatus(status);
                    result = -1;
                }
            } else {
                result = -1;
            }
        } catch (Throwable th) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(th);
        }
        return result;
    }

    /**
     * Returns null for an empty body or a nonzero status. Otherwise it updates local categories
     * whose id the server lists, inserts unknown ones, deletes local ones the server omits, and
     * returns a new cursor sorted by sort.
     */
    public Cursor syncCategories(HttpResponse response) {
        String jsonStr = null;
        try {
            jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (jsonStr != null && jsonStr.length() != 0) {
                JSONObject jsonRoot = new JSONObject(jsonStr);
                int status = Integer.valueOf(jsonRoot.getString("status"));
                Cursor cursor = null;
                int[] ids = null;
                if (status == 0) {
                    ContentResolver resolver = this.context.getContentResolver();
                    Cursor c = null;
                    // Snapshot of the local categories, used to tell updates from inserts and to
                    // find rows to delete.
                    c = SqliteWrapper.query(this.context, resolver,
                            BlessSmsUris.CATEGORY_URI, null, null, null,
                                    "sort asc");
                    JSONArray jsonArray =
                            jsonRoot.getJSONObject("data").getJSONArray("list");
                    ids = new int[jsonArray.length()];
                    // One ContentValues is reused for every item, so it is cleared before each
                    // fill.
                    ContentValues values = new ContentValues(3);
                    int i = 0;
                    while (i < jsonArray.length()) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // ids records every server id in order; the deletion pass below relies on
                        // it being complete.
                        ids[i] = Integer.valueOf(object.getString("id"));
                        values.clear();
                        values.put("name", object.getString("categoryName"));
                        values.put("_id", object.getLong("id"));
                        values.put("parent_id", object.getLong("parentId"));
                        // With no local cursor or no local rows, leaves the loop with i short of
                        // the array length, so the insert-all branch below runs instead.
                        if (c == null || c.moveToFirst() == false) {
                            break;
                        }
                        boolean find = false;
                        int j = 0;
                        // Linear scan over local rows, comparing column 0 with the server id.
                        while (c.getPosition() != c.getCount()) {
                            if (ids[i] == c.getInt(0)) {
                                Uri uri = ContentUris.withAppendedId(BlessSmsUris.CATEGORY_URI,
                                        ids[i]);
                                // The row id comes from the URI, so _id is dropped to update only
                                // name and parent_id.
                                values.remove("_id");
                                SqliteWrapper.update(this.context, resolver, uri, values, null,
                                        null);
                                find = true;
                                break;
                            }
                            c.moveToNext();
                            j++;
                        }
                        // j reaches the row count only when the scan ran to the end without a
                        // match, so the server id is new locally.
                        if (j == c.getCount() && find == false) {
                            SqliteWrapper.insert(this.context, resolver,
                                    BlessSmsUris.CATEGORY_URI, values);
                        }
                        i++;
                    }
                    // Reached only after the loop broke early, when there was nothing local to
                    // compare with. This path returns before the deletion pass.
                    if (i != jsonArray.length()) {
                        // No local categories to compare with: insert every server category.
                        while (true) {
                            int j = i;
                            if (j >= jsonArray.length()) {
                                break;
                            }
                            JSONObject item = jsonArray.getJSONObject(j);
                            values.clear();
                            values.put("name", item.getString("categoryName"));
                            values.put("_id", item.getLong("id"));
                            values.put("parent_id", item.getLong("parentId"));
                            SqliteWrapper.insert(this.context, resolver,
                                    BlessSmsUris.CATEGORY_URI, values);
                            i = j + 1;
                        }
                        if (c != null) {
                            c.close();
                            c = null;
                        }
                        return SqliteWrapper.query(this.context, resolver,
                                BlessSmsUris.CATEGORY_URI, null, null,
                                        null, "sort asc");
                    }
                    // Remove local categories that the server no longer lists.
                    if (c != null && c.moveToFirst() != false) {
                        // For each local id, searches ids linearly; k equals the array length only
                        // when the id is absent. An empty server list therefore deletes every
                        // local category.
                        while (c.getPosition() != c.getCount()) {
                            int id = c.getInt(0);
                            int k = 0;
                            while (true) {
                                if (k >= jsonArray.length()) {
                                    break;
                                } else if (id == ids[k]) {
                                    break;
                                }
                                k++;
                            }
                            if (k == jsonArray.length()) {
                                Uri uri =
                                        ContentUris.withAppendedId(BlessSmsUris.CATEGORY_URI, id);
                                SqliteWrapper.delete(this.context, resolver, uri, null,
                                        null);
                            }
                            c.moveToNext();
                        }
                    }
                    if (c != null) {
                        c.close();
                        c = null;
                    }
                    // Queried again after all writes so the caller sees the merged table.
                    cursor =
                            SqliteWrapper.query(this.context, resolver,
                                    BlessSmsUris.CATEGORY_URI, null, null, null,
                                            "sort asc");
                }
                return cursor;
            }
        } catch (Throwable th) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(th);
        }
        return null;
    }

    /**
     * Uses a 10 s connect and 5 s read timeout and a fixed page size of 20. For example, id 7 and
     * page 2 give the query "categoryId=7&page=2&pageSize=20". A malformed URI is rethrown
     * unchecked; network errors are printed and yield null.
     */
    public HttpResponse requestMessagePage(int id, List<HashMap> messages, long page) {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 5000);
        HttpClient client = new DefaultHttpClient(params);
        deviceKey = buildDeviceKey();
        HttpResponse response = null;
        String query =
                "categoryId=" + String.valueOf(id) + "&page=" + page + "&pageSize="
                        + String.valueOf(20);
        URI uri;
        try {
            uri = URIUtils.createURI("http", "bless-cloud.example", 80,
                    "/cloud/bless/getMessageByCategoryId", query, null);
        } catch (URISyntaxException e) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(e);
        }
        HttpPost post = new HttpPost(uri);
        try {
            response = client.execute(post);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends the count JSON as a UTF-8 body with req_type=2 and the task uuid. It allows longer
     * timeouts, 20 s to connect and 60 s to read. Network failure returns null.
     */
    public HttpResponse postBlessLog(JSONObject logs, String uuid) {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 60000);
        HttpClient client = new DefaultHttpClient(params);
        deviceKey = buildDeviceKey();
        HttpResponse response = null;
        String query = "uid=" + deviceKey + "&req_type=2&uuid=" + uuid;
        URI uri;
        try {
            // A port of -1 leaves the port out of the URI, so the scheme's default applies.
            uri = URIUtils.createURI("http", "bless-cloud.example", -1, "/sms-bless/GetBless",
                    query, null);
        } catch (URISyntaxException e) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(e);
        }
        HttpPost post = new HttpPost(uri);
        StringEntity entity;
        try {
            entity = new StringEntity(logs.toString(), "UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(e);
        }
        post.setEntity(entity);
        try {
            response = client.execute(post);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * When initSetting is true, the timeouts are 10 s to connect and 5 s to read; otherwise they
     * are 5 s and 3 s.
     */
    public HttpResponse requestCategoryList(boolean initSetting) {
        BasicHttpParams params = new BasicHttpParams();
        if (initSetting) {
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 5000);
        } else {
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            HttpConnectionParams.setSoTimeout(params, 3000);
        }
        HttpClient client = new DefaultHttpClient(params);
        deviceKey = buildDeviceKey();
        HttpResponse response = null;
        URI uri;
        try {
            uri =
                    URIUtils.createURI("http", "bless-cloud.example", 80,
                            "/cloud/bless/getCategoryList", null, null);
        } catch (URISyntaxException e) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(e);
        }
        HttpPost post = new HttpPost(uri);
        try {
            response = client.execute(post);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Turns the count map into JSON with both keys and values as strings, so {3=5} becomes
     * {"3":"5"}. A null map ends in a NullPointerException from entrySet.
     */
    public JSONObject mapToJson(HashMap<Integer, Integer> map) {
        JSONObject object = null;
        try {
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            object = new JSONObject();
            while (it.hasNext()) {
                Map.Entry<Integer, Integer> ent = it.next();
                int categoryId = ent.getKey();
                int sendCount = ent.getValue();
                object.put(String.valueOf(categoryId), String.valueOf(sendCount));
            }
        } catch (Throwable th) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(th);
        }
        return object;
    }

    /**
     * The cursor holds send-log rows with the id in column 0 and the category in column 1. Returns
     * false on any empty input, missing response or failed parse. It returns true only when the
     * post gets HTTP 200 and parseBlessResult accepts the body.
     */
    public boolean uploadSendLog(Context context, Cursor cursor)
            throws JSONException, URISyntaxException, IOException {
        String uuid = null;
        int firstId = 0;
        int lastId = 0;
        boolean isCreateTask = true;
        // The first and last row ids give the range of send-log ids this upload covers.
        if (cursor != null && cursor.moveToFirst()) {
            firstId = cursor.getInt(0);
            cursor.moveToLast();
            lastId = cursor.getInt(0);
        } else {
            return false;
        }
        JSONObject logs = new JSONObject();
        // Sorted by end_send_log_id so that moveToLast lands on the newest task.
        Cursor taskCursor =
                SqliteWrapper.query(context, context.getContentResolver(),
                        BlessSmsUris.TASK_URI, null, null, null,
                                "end_send_log_id asc");
        if (taskCursor != null) {
            try {
                if (taskCursor.moveToLast() != false) {
                    uuid = taskCursor.getString(0);
                    // Asks the server which uuid it last recorded for this device, before any
                    // local task is changed.
                    HttpResponse response = requestBlessStatus();
                    if (response == null) {
                        return false;
                    }
                    String reuuid = null;
                    if (response.getStatusLine().getStatusCode() == 200) {
                        reuuid = parseUuid(response);
                    }
                    if (reuuid == null) {
                        return false;
                    }
                    // When the server reports the newest task's uuid, all task rows are deleted.
                    // The whole send log is then re-read so a new task starts from its first row.
                    if (uuid.equals(reuuid)) {
                        SqliteWrapper.delete(context, context.getContentResolver(),
                                BlessSmsUris.TASK_URI, null, null);
                        if (cursor != null) {
                            cursor.close();
                        }
                        cursor =
                                SqliteWrapper.query(this.context, this.context.getContentResolver(),
                                        BlessSmsUris.SEND_LOG_URI, null, null, null, null);
                        if (cursor == null || cursor.getCount() == 0) {
                            return false;
                        }
                        cursor.moveToFirst();
                        firstId = cursor.getInt(0);
                        isCreateTask = true;
                    } else {
                        // When the uuids differ, the newest task is widened to the current range
                        // and its uuid is reused for the post.
                        ContentValues values = new ContentValues(2);
                        values.put("begin_send_log_id", firstId);
                        values.put("end_send_log_id", lastId);
                        SqliteWrapper.update(context, context.getContentResolver(),
                                BlessSmsUris.TASK_URI, values, "_id = ?",
                                        new String[] {
                                            uuid
                                        });
                        isCreateTask = false;
                    }
                } else {
                    isCreateTask = true;
                }
            } finally {
                // The send log is counted below, so only the task cursor closes here.
                taskCursor.close();
            }
        }
        HashMap<Integer, Integer> map;
        ContentValues values;
        // Builds the counts only when the id range is not inverted; otherwise logs stays empty and
        // the method returns false below.
        if (lastId >= firstId) {
            map = countValuesByColumn(context, cursor, firstId, lastId);
            if (isCreateTask) {
                // A fresh random uuid names the new task row and is sent with the post.
                uuid = UUID.randomUUID().toString();
                values = new ContentValues(3);
                values.put("_id", uuid);
                values.put("begin_send_log_id", firstId);
                values.put("end_send_log_id", lastId);
                SqliteWrapper.insert(context, context.getContentResolver(), BlessSmsUris.TASK_URI,
                        values);
            }
            logs = mapToJson(map);
        }
        if (logs == null || logs.length() == 0) {
            return false;
        }
        HttpResponse response = postBlessLog(logs, uuid);
        if (response == null) {
            return false;
        }
        return response.getStatusLine().getStatusCode() == 200 && parseBlessResult(response);
    }

    /**
     * Reports false when there is no active network; otherwise it reports whether the active
     * network is available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) this.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * Accepts only a body whose response field is "2" and whose status is 0. A nonzero status is
     * logged, and a missing key throws unchecked.
     */
    public boolean parseBlessResult(HttpResponse response) {
        boolean bRet = false;
        String jsonStr = null;
        try {
            jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (jsonStr != null && jsonStr.length() != 0) {
                JSONObject jsonRoot = new JSONObject(jsonStr);
                if (jsonRoot.getString("response").equals("2")) {
                    int status = Integer.valueOf(jsonRoot.getString("status"));
                    if (status == 0) {
                        bRet = true;
                    } else {
                        logErrorStatus(status);
                    }
                }
            }
        } catch (Throwable th) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(th);
        }
        return bRet;
    }

    /**
     * Expects response "3". It returns the uuid only when status is 0; otherwise it returns null
     * and logs the status.
     */
    public String parseUuid(HttpResponse response) {
        String uuid = null;
        String jsonStr = null;
        try {
            jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (jsonStr != null && jsonStr.length() != 0) {
                JSONObject jsonRoot = new JSONObject(jsonStr);
                if (jsonRoot.getString("response").equals("3")) {
                    // Read before status is checked, so a body without uuid throws even when
                    // status is nonzero.
                    String tmp = jsonRoot.getString("uuid");
                    int status = Integer.valueOf(jsonRoot.getString("status"));
                    if (status == 0) {
                        uuid = tmp;
                    } else {
                        logErrorStatus(status);
                    }
                }
            }
        } catch (Throwable th) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(th);
        }
        return uuid;
    }

    /**
     * Asks for the server's task state with req_type=3 and this device's key. Network failure
     * returns null.
     */
    public HttpResponse requestBlessStatus() {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 60000);
        HttpClient client = new DefaultHttpClient(params);
        deviceKey = buildDeviceKey();
        HttpResponse response = null;
        String query;
        query = "uid=" + deviceKey + "&req_type=3";
        URI uri;
        try {
            uri =
                    URIUtils.createURI("http", "bless-cloud.example", -1, "/sms-bless/GetBless",
                            query, null);
        } catch (URISyntaxException e) {
            throw BlessSmsManager.<RuntimeException>sneakyThrow(e);
        }
        HttpPost post = new HttpPost(uri);
        try {
            response = client.execute(post);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Call sites infer T as RuntimeException, so checked exceptions pass through undeclared.
        // Callers write "throw sneakyThrow(th)" so the compiler sees the path end, though this
        // method never returns.
        throw (T) thrown;
    }
}
