/*
 * Resolves a phone number to a spam label by checking, in order, the LabelStore match, an optional
 * server query, the in-memory LRU cache and the anti-spam database, then overlays any NumberStore
 * label. Label ids map to display names through a fixed SparseArray, which is split into primary
 * and secondary groups. Local lookups are cached per number, with an empty placeholder when
 * nothing was found, so repeated misses skip the database. Server hits are cached and handed to
 * PhoneLabelUploader to be stored on another thread.
 */
package garvorio;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

public class PhoneLabelUtils {

    private static boolean debug = EngineConfig.debugMode;
    /**
     * Keys 0 to 10 are contiguous, so position i in the SparseArray equals key i; indexOfLabel
     * walks by position on that basis.
     */
    private static final SparseArray<String> labelNames = new SparseArray<String>();

    /**
     * Ids returned by getPrimaryLabels, in this order.
     */
    private static final int[] primaryLabelIds = {1, 2, 3, 4, 5, 6, 9};

    private static final int[] secondaryLabelIds = {7, 8};

    private static String cityCode;
    /**
     * Holds up to 500 numbers. A cached miss is stored as a placeholder, so getCachedLabel returns
     * it rather than null.
     */
    private static LruCache<String, SpamNumberInfo> labelCache;

    static {
        labelNames.put(0, "响铃一声");
        labelNames.put(1, "诈骗电话");
        labelNames.put(2, "保险推销");
        labelNames.put(3, "金融理财");
        labelNames.put(4, "房屋中介");
        labelNames.put(5, "猎头");
        labelNames.put(6, "广告推销");
        labelNames.put(7, "外卖");
        labelNames.put(8, "快递");
        labelNames.put(9, "骚扰电话");
        labelNames.put(10, "骚扰电话");
        cityCode = null;
        labelCache = new LruCache<String, SpamNumberInfo>(500);
    }

    /**
     * 根据标签名字查找标签索引。
     *
     * @return 标签索引，不存在时返回-1。
     */
    public static int indexOfLabel(String label) {
        // Linear scan that returns the first matching key, so duplicate names resolve to the lower
        // id. For example, the name shared by ids 9 and 10 yields 9.
        int size = labelNames.size();
        int index = -1;
        for (int i = 0; i < size; ++i) {
            if (labelNames.get(i).equals(label)) {
                index = labelNames.keyAt(i);
                break;
            }
        }
        if (debug)
            EngineLog.debug("PhoneLabelUtils", "index: " + index + " label: " + label);
        return index;
    }

    /**
     * 获得号码标签，不做联网查询。
     *
     * @param number  要查询的电话号码
     * @return 号码的标签，没有时返回null。
     */
    public static SpamNumberInfo queryPhoneLabel(Context context, String number) {
        return lookupPhoneLabel(context, number, false);
    }

    /**
     * 查询号码标签，queryServer为true时先进行联网查询
     */
    private static SpamNumberInfo lookupPhoneLabel(Context context, String number, boolean queryServer) {
        SpamNumberInfo phoneLabel = null;
        // A null or empty number returns null without touching any store.
        if (!TextUtils.isEmpty(number)) {
            SpamNumberInfo testPhoneLabel = matchLocalLabel(number);

            if (testPhoneLabel != null) {
                phoneLabel = testPhoneLabel;
            } else {
                AntiSpamPrefs prefs = AntiSpamPrefs.getInstance(context);
                // When this preference is set and LabelStore had no match, the lookup stops here
                // and returns null, skipping the server, cache and database.
                if (prefs.isReportPhoneLabelMerge()) return phoneLabel;

                if (queryServer) {
                    phoneLabel = queryServerLabel(context, number);
                    if (phoneLabel != null) {
                        // Server results overwrite any cached entry and skip the NumberStore
                        // overlay below.
                        labelCache.put(number, phoneLabel);
                        new PhoneLabelUploader(context, phoneLabel).start();
                        return phoneLabel;
                    }
                }

                // A cached placeholder is non-null, so a number already looked up never reaches
                // the database again until evicted.
                phoneLabel = getCachedLabel(number);
                if (phoneLabel == null) {
                    phoneLabel = AntispamDatabase.getInstance(context).queryPhoneLabel(number);
                }

                String wsLabel = NumberStore.getNumberLabel(number);
                if (!TextUtils.isEmpty(wsLabel)) {
                    // Sets the label on the object itself. When it came from the cache, the cached
                    // entry changes too.
                    if (phoneLabel != null) {
                        phoneLabel.setNumberLabel(wsLabel);
                    } else {
                        // Builds an entry that carries only the NumberStore label.
                        phoneLabel = new SpamNumberInfo(number, "", 0, 0, wsLabel);
                    }
                }
                // Writes only when the number is not yet cached, and caches null as an empty
                // placeholder.
                cacheLabel(number, phoneLabel);
            }
        }
        return phoneLabel;
    }

    /**
     * 根据索引获取标签名，不存在时返回空串
     */
    public static String getLabelName(int index) {
        // An unknown index yields "" rather than null.
        return labelNames.get(index, "");
    }

    /**
     * 网络查询号码标识
     */
    public static SpamNumberInfo queryServerLabel(Context context, String number) {
        if (NetworkUtils.isNetworkConnected(context)) {
            int networkType = NetworkUtils.getNetworkType(context);
            // Only network types 1 and 3 from NetworkUtils allow a query; any other type returns
            // null.
            if (networkType == 3 || networkType == 1) {
                if (debug) Log.i("PhoneLabelUtils", "query phonelabel from server");
                // A new client per call; connect and read each time out after 2 seconds, and the
                // calling thread blocks until then.
                DefaultHttpClient client = new DefaultHttpClient(createHttpParams());
                String param = "p=" + number;
                String url = HttpClient2.buildUrl(context, AntiSpamConstants.reportQueryUrl, param);
                HttpGet get = new HttpGet(url);

                try {
                    HttpResponse response = client.execute(get);
                    int responseCode = response.getStatusLine().getStatusCode();
                    if (debug) Log.i("PhoneLabelUtils", "responseCode:" + responseCode);
                    // A non-200 status, an exception or a timeout all fall through to return null.
                    if (responseCode == 200) {
                        String rspContent = EntityUtils.toString(response.getEntity(), "UTF-8");
                        if (debug) Log.i("PhoneLabelUtils", "result:" + rspContent);
                        JSONObject json = parseResponse(rspContent);
                        return SpamNumberInfo.fromJson(json);
                    }
                } catch (Exception e) {
                    if (debug) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
                            Log.i("PhoneLabelUtils", "connection timeout");
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 在本地库中查询
     */
    public static SpamNumberInfo matchLocalLabel(String number) {
        SpamNumberInfo result = null;
        // A LabelStore hit builds an entry with the id from indexOfLabel (-1 if the name is
        // unknown) and a true final flag. Cached placeholders use false.
        String testLabel = LabelStore.getLabel(number);
        if (!TextUtils.isEmpty(testLabel)) {
            int labelIndex = PhoneLabelUtils.indexOfLabel(testLabel);
            result = new SpamNumberInfo(number, testLabel, 0, labelIndex, true);
        }

        return result;
    }

    /**
     * 查询号码的标签名，没有时返回null
     */
    public static String queryLabelName(Context context, String number) {
        String label = null;
        // Local lookup only. A placeholder or NumberStore-only entry returns its empty label text,
        // not null.
        SpamNumberInfo info = lookupPhoneLabel(context, number, false);
        if (info != null)
            label = info.getLabel();

        return label;
    }

    /**
     * 获得一级标签列表。
     *
     * @return 一级标签列表。
     */
    public static ArrayList<String> getPrimaryLabels() {
        // Names follow primaryLabelIds order; for example, position 0 is "诈骗电话" for id 1.
        final int length = primaryLabelIds.length;
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < length; ++i)
            labels.add(labelNames.get(primaryLabelIds[i]));
        return labels;
    }

    /**
     * 在内存中缓存号码标签，没有标签时缓存一个空标签
     */
    public static void cacheLabel(String number, SpamNumberInfo info) {
        // Never overwrites an existing entry, so the first cached result stays until it is evicted
        // or clearCache runs.
        if (labelCache.get(number) == null) {
            if (info != null) {
                labelCache.put(number, info);
            } else {
                labelCache.put(number, new SpamNumberInfo(number, "", 0, 0, false));
            }
        }
    }

    /**
     * 从内存缓存中获取标签
     */
    public static SpamNumberInfo getCachedLabel(String number) {
        return labelCache.get(number);
    }

    /**
     * 获取默认的标签
     */
    public static String getDefaultLabel() {
        return labelNames.get(0);
    }

    /**
     * 加载城市编码
     */
    public static void loadCityCode(Context context) {
        AntiSpamPrefs prefs = AntiSpamPrefs.getInstance(context);

        // getCityCode returns null until this has run once.
        cityCode = prefs.getReportPhoneLabelMapping();
    }

    /**
     * 获得二级标签列表。
     *
     * @return 二级标签列表。
     */
    public static ArrayList<String> getSecondaryLabels() {
        final int length = secondaryLabelIds.length;
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < length; ++i)
            labels.add(labelNames.get(secondaryLabelIds[i]));
        return labels;
    }

    /**
     * Expects {"responseHeader":{"status":200},"response":{…}}. A missing header, another status,
     * or a "response" that is empty or not an object yields null.
     */
    private static JSONObject parseResponse(String responseStr) {
        JSONObject json = null;

        if (!TextUtils.isEmpty(responseStr)) {

            try {
                JSONObject response = new JSONObject(responseStr);

                if (response.has("responseHeader")) {
                    int status = response.optJSONObject("responseHeader").getInt("status");
                    String data = response.optString("response");
                    if (status == 200) {
                        if (!TextUtils.isEmpty(data)) {
                            json = response.optJSONObject("response");
                        }
                    }
                }
            } catch (JSONException e) {
                if (debug)
                    e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * 清除内存中的标签
     */
    public static void clearCache() {
        // Drops all cached labels and placeholders, so later lookups query the database again.
        labelCache.evictAll();
    }

    public static String getCityCode() {
        return cityCode;
    }

    /**
     * 2000 ms connection and socket timeouts and an 8 KB socket buffer.
     */
    private static final HttpParams createHttpParams() {
        final HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 2000);
        HttpConnectionParams.setSoTimeout(params, 2000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        return params;
    }
}
