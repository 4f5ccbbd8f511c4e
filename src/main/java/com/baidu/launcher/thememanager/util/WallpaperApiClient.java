/*
 * Fetches wallpaper listings and sort categories from a remote JSON API by blocking HTTP POST.
 * Each call opens its own AndroidHttpClient and sends form-encoded paging and size parameters in
 * UTF-8. It reads the reply as a JSON array and maps each element to a model object, prefixing
 * relative paths with the API base. The singleton holds no state, so calls do not affect each
 * other.
 */
package com.baidu.launcher.thememanager.util;

import android.net.http.AndroidHttpClient;

import com.baidu.launcher.thememanager.model.ThemeSimpleInfo;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperApiClient {

    private static WallpaperApiClient instance;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized WallpaperApiClient getInstance() {
        if (null == instance) {
            instance = new WallpaperApiClient();
        }
        return instance;
    }

    private WallpaperApiClient() {
    }

    /**
     * Returns one page of items for the sort name, an empty list for an empty array, and null when
     * the request or array parsing fails. A NumberFormatException returns null, but any other
     * failure inside the loop returns the items built so far; for example, a missing "ul" in the
     * third element yields the first two.
     */
    public ArrayList<WallpaperOnlineItem> fetchWallpapers(String sortName, int pageNum, int pageSize, int w, int h) {
        ArrayList<WallpaperOnlineItem> tmpWallpapers = null;
        AndroidHttpClient client = AndroidHttpClient.newInstance("Android");
        HttpPost httpPost = null;
        try {
            httpPost = new HttpPost("http://api.wallpaper.example/wp/bw");

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // The parameters carry the sort name, page number, page size, width and height as
            // decimal strings.
            params.add(new BasicNameValuePair("sn", sortName));
            params.add(new BasicNameValuePair("p", String.valueOf(pageNum)));
            params.add(new BasicNameValuePair("r", String.valueOf(pageSize)));
            params.add(new BasicNameValuePair("w", String.valueOf(w)));
            params.add(new BasicNameValuePair("h", String.valueOf(h)));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            HttpResponse response = client.execute(httpPost);
            String entity = EntityUtils.toString(response.getEntity(), "utf-8");
            JSONArray jsonArr = new JSONArray(entity);
            int length = jsonArr.length();
            tmpWallpapers = new ArrayList<WallpaperOnlineItem>();
            for (int i = 0; i < length; i++) {
                JSONObject json = jsonArr.getJSONObject(i);
                WallpaperOnlineItem item = new WallpaperOnlineItem();
                // Each item takes the requested sort name, not a field from the response.
                item.setName(sortName);
                item.setUrl("http://api.wallpaper.example/wp/" + json.getString("u"));
                item.setCoverUrl("http://api.wallpaper.example/wp/" + json.getString("ul"));
                // The size field is read as a string and parsed; a non-numeric value throws
                // NumberFormatException, which discards the whole page.
                item.setDuration(Integer.valueOf(json.getString("size")));
                tmpWallpapers.add(item);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != client) client.close();
            if (null != httpPost) httpPost.abort();
        }
        return tmpWallpapers;
    }

    /**
     * Returns one page of sort categories and sends no sort name. Failures before the list exists
     * return null; a missing key or bad type inside the loop returns the categories built so far.
     */
    public ArrayList<ThemeSimpleInfo> fetchSortList(int pageNum, int pageSize, int w, int h) {
        ArrayList<ThemeSimpleInfo> tmpThemes = null;
        AndroidHttpClient client = AndroidHttpClient.newInstance("Android");
        HttpPost httpPost = null;
        try {
            httpPost = new HttpPost("http://api.wallpaper.example/wp/sort");

            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("p", String.valueOf(pageNum)));
            params.add(new BasicNameValuePair("r", String.valueOf(pageSize)));
            params.add(new BasicNameValuePair("w", String.valueOf(w)));
            params.add(new BasicNameValuePair("h", String.valueOf(h)));
            httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            HttpResponse response = client.execute(httpPost);
            String entity = EntityUtils.toString(response.getEntity(), "utf-8");
            JSONArray jsonArr = new JSONArray(entity);
            int length = jsonArr.length();
            tmpThemes = new ArrayList<ThemeSimpleInfo>();
            for (int i = 0; i < length; i++) {
                JSONObject json = jsonArr.getJSONObject(i);
                ThemeSimpleInfo item = new ThemeSimpleInfo();
                item.setName(json.getString("n"));
                // The description receives a full URL built from the u field.
                item.setDescription("http://api.wallpaper.example/wp/" + json.getString("u"));
                // getInt also accepts a numeric string and throws on anything else, which ends the
                // loop early.
                item.setCount(json.getInt("t"));
                tmpThemes.add(item);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != client) client.close();
            if (null != httpPost) httpPost.abort();
        }
        return tmpThemes;
    }

}
