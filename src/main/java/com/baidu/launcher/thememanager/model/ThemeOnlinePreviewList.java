/*
 * Holds the preview pictures and description texts for one online theme, parsed from JSON or
 * restored from a Parcel. fromJson builds a base path from the url key and keeps each picture name
 * that ThemeUtils2 does not flag as a system resource, pairing it with its full path. The fields
 * are final, and the Parcel writer and CREATOR must agree on the order url, titles, picUrls,
 * contents.
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.baidu.launcher.thememanager.util.ThemeUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeOnlinePreviewList extends BaseModel implements Parcelable {

    private final static String JSON_KEY_PICS = "pics";
    private final static String JSON_KEY_URL = "url";
    private final static String JSON_KEY_DESC = "contents";
    /**
     * titles and picUrls are parallel: picUrls.get(i) is url + "/" + titles.get(i).
     */
    private final ArrayList<String> titles;
    private final ArrayList<String> picUrls;
    /**
     * Not filtered, so its size can differ from that of titles once system-resource names are
     * dropped.
     */
    private final ArrayList<String> contents;
    private final String url;

    private ThemeOnlinePreviewList(String url, ArrayList<String> titles, ArrayList<String> picUrls, ArrayList<String> contents) {
        this.url = url;
        this.titles = titles;
        this.picUrls = picUrls;
        this.contents = contents;
    }

    public static ThemeOnlinePreviewList fromJson(JSONObject jsonObject) throws JSONException {
        try {
            ArrayList<String> titleArrays = new ArrayList<String>();
            ArrayList<String> picUrlArrays = new ArrayList<String>();
            ArrayList<String> descArrays = new ArrayList<String>();
            // A leading slash is added, so a url of "t/5" becomes "/t/5" and a picture "p1.jpg"
            // yields "/t/5/p1.jpg".
            String url = "/" + jsonObject.getString(JSON_KEY_URL);
            Log.i("ThemePreviewInfo", "url is : " + url);

            // pics and contents are both required arrays; a missing key throws JSONException,
            // which is printed and rethrown.
            JSONArray titleArrayTemp = jsonObject.getJSONArray(JSON_KEY_PICS);
            JSONArray descArrayTemp = jsonObject.getJSONArray(JSON_KEY_DESC);
            for (int i = 0; i < titleArrayTemp.length(); i++) {
                // Each pics entry must be a String; other value types fail the cast.
                String title = (String) titleArrayTemp.get(i);
                if (!ThemeUtils2.isSystemResourcePath(title)) {
                    Log.i("ThemePreviewInfo", "title is : " + url + "/" + title);
                    titleArrays.add(title);
                    picUrlArrays.add(url + "/" + title);
                }
            }
            for (int i = 0; i < descArrayTemp.length(); i++) {
                String content = (String) descArrayTemp.get(i);
                Log.i("ThemePreviewInfo", "content is : " + content);
                descArrays.add(content);
            }
            return new ThemeOnlinePreviewList(url, titleArrays, picUrlArrays, descArrays);
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the internal list itself, so callers can see and change its contents.
     */
    public ArrayList<String> getPicUrls() {
        return this.picUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists only url and titles; picUrls and contents are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ThemePreviewInfo: \n");
        sb.append("mPreviewUrl " + url + "\n");
        for (int i = 0; i < titles.size(); i++) {
            sb.append("mPreviewTitle is <" + i + "> is " + titles.get(i) + "\n");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match createFromParcel below: url, then the three lists.
        out.writeString(url);
        out.writeStringList(titles);
        out.writeStringList(picUrls);
        out.writeStringList(contents);
    }

    /**
     * Anonymous creator that reads url and the three lists in write order and passes them to the
     * private constructor.
     */
    public static final Parcelable.Creator<ThemeOnlinePreviewList> CREATOR =
            new Parcelable.Creator<ThemeOnlinePreviewList>() {
        @Override
        public ThemeOnlinePreviewList createFromParcel(Parcel in) {
            String url = in.readString();
            ArrayList<String> titles = in.createStringArrayList();
            ArrayList<String> picUrls = in.createStringArrayList();
            ArrayList<String> contents = in.createStringArrayList();
            return new ThemeOnlinePreviewList(url, titles, picUrls, contents);
        }

        @Override
        public ThemeOnlinePreviewList[] newArray(int size) {
            return new ThemeOnlinePreviewList[size];
        }
    };
}
