/*
 * Immutable description of one downloadable theme, built only by fromJson from a JSON object or by
 * the Parcel constructor. fromJson maps the JSON keys to fields, cleans the title and version
 * strings, and fills missing optional fields with empty strings or zero. writeToParcel and the
 * Parcel constructor must handle the fourteen fields in the same order, since
 * ThemeOnlineInfoCreator rebuilds instances by reading them back in sequence. Download and cover
 * addresses are built at call time from NetworkUtils.getBaseUrl().
 */
package com.baidu.launcher.thememanager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.launcher.thememanager.transport.NetworkUtils;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeOnlineInfo extends BaseModel implements Parcelable {

    public static String BUNDLE_KEY = "Bundle_Key_ThemeItemInfo";
    /**
     * JSON field names read by fromJson; tid, title, md5, dldnum, pkg_url and cover_url are
     * required, and the rest are optional.
     */
    private final static String JSON_KEY_TITLE = "title";
    private final static String JSON_KEY_THEME_ID = "tid";
    private final static String JSON_KEY_MD5 = "md5";
    private final static String JSON_KEY_DOWN_NUM = "dldnum";
    private final static String JSON_KEY_THEME_URL = "pkg_url";
    private final static String JSON_KEY_PARENT_ICON_URL = "cover_url";
    private final static String JSON_KEY_VERSION = "version";
    private final static String JSON_KEY_UIVERSION = "uiversion";
    private final static String JSON_KEY_AUTHOR = "author";
    private final static String JSON_KEY_FILENAME = "filename";
    private final static String JSON_KEY_SIZE = "size";
    private final static String JSON_NET_ID = "userid";
    private final static String JSON_KEY_UPDATE_TIME = "updtime";
    private final static String JSON_KEY_TEL = "tel";


    public static int TYPE_DEFAULT = 0;
    public static int TYPE_PREVIEW = 1;
    public static int TYPE_LOCAL = 2;

    /**
     * Public and final, so it is readable directly as well as through getThemeId but cannot change
     * after construction.
     */
    public final int themeId;
    private final String title;
    private final String md5;
    private final int downNum;
    private final String themeUrl;
    // parent icon url
    private final String coverUrl;
    private final int size;
    private final String version;
    private final String uiVersion;
    private final String author;
    private final String filename;

    private final String tel;
    private final String updateTime;
    private final String userId;

    /**
     * Private, so instances come only from fromJson or the Parcel constructor; updateTime comes
     * before userId in this parameter list.
     */
    private ThemeOnlineInfo(int themeId, String title, String md5, int downNum, String url, String coverUrl,
                            String version, String uiVersion, String author, String fileName, int size, String updateTime, String userId, String tel) {
        this.themeId = themeId;
        this.title = title;
        this.md5 = md5;
        this.downNum = downNum;
        this.themeUrl = url;
        this.coverUrl = coverUrl;
        this.version = version;
        this.uiVersion = uiVersion;
        this.author = author;
        this.filename = fileName;
        this.size = size;
        this.userId = userId;
        this.updateTime = updateTime;
        this.tel = tel;
    }

    /**
     * 从 JSON 中解析主题信息
     *
     * @throws JSONException
     */
    public static ThemeOnlineInfo fromJson(JSONObject jsonObject) throws JSONException {
        // Required keys use getInt or getString, which throw JSONException when the key is
        // missing; optional keys are checked with has first, so a missing author becomes "" and a
        // missing size becomes 0. Only title, version and uiVersion pass through cleanText. The
        // exception is printed and rethrown, so callers still have to handle it.
        try {
            int themeId = jsonObject.getInt(JSON_KEY_THEME_ID);
            String title = ThemeUtils2.cleanText(jsonObject.getString(JSON_KEY_TITLE));
            String md5 = jsonObject.getString(JSON_KEY_MD5);
            int downNum = jsonObject.getInt(JSON_KEY_DOWN_NUM);
            String themeUrl = jsonObject.getString(JSON_KEY_THEME_URL);
            String coverUrl = jsonObject.getString(JSON_KEY_PARENT_ICON_URL);
            String version = jsonObject.has(JSON_KEY_VERSION) ? ThemeUtils2.cleanText(jsonObject.getString(JSON_KEY_VERSION)) : "";
            String uiVersion = jsonObject.has(JSON_KEY_UIVERSION) ? ThemeUtils2.cleanText(jsonObject.getString(JSON_KEY_UIVERSION)) : "";
            String author = jsonObject.has(JSON_KEY_AUTHOR) ? jsonObject.getString(JSON_KEY_AUTHOR) : "";
            String filename = jsonObject.has(JSON_KEY_FILENAME) ? jsonObject.getString(JSON_KEY_FILENAME) : "";
            int size = jsonObject.has(JSON_KEY_SIZE) ? jsonObject.getInt(JSON_KEY_SIZE) : 0;
            String userId = jsonObject.has(JSON_NET_ID) ? jsonObject.getString(JSON_NET_ID) : "";
            String updateTime = jsonObject.has(JSON_KEY_UPDATE_TIME) ? jsonObject.getString(JSON_KEY_UPDATE_TIME) : "";
            String tel = jsonObject.has(JSON_KEY_TEL) ? jsonObject.getString(JSON_KEY_TEL) : "";
            // Arguments follow the constructor order, which puts updateTime before userId.
            return new ThemeOnlineInfo(themeId, title, md5, downNum, themeUrl, coverUrl, version, uiVersion, author, filename, size, updateTime,userId, tel);
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public int getDownNum() {
        return downNum;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getThemeUrl() {
        // Prefixes the stored pkg_url value with the base URL and a slash; a pkg_url of "a/b.zip"
        // gives the base followed by "/a/b.zip".
        return NetworkUtils.getBaseUrl() +"/"+ themeUrl;
    }

    public String getCoverUrl() {
        // Builds the cover address from themeId rather than from the stored cover_url value;
        // themeId 42 gives the base followed by "/small/42/240/400/cover".
        return NetworkUtils.getBaseUrl() + "/small/"+ this.themeId + "/240/400/cover";
    }

    public String getVersion() {
        return version;
    }

    public String getAuthor() {
        return author;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getTel() {
        return this.tel;
    }

    @Override
    public String toString() {
        // Debug text of nine fields; filename, size, userId, updateTime and tel are left out.
        StringBuilder sb = new StringBuilder("{ ThemeItemInfo: \n");
        String mThemeId = "mThemeId      " + themeId + "\n";
        String mThemeTitle = "mThemeTitle   " + title + "\n";
        String mThemeMd5 = "mThemeMd5     " + md5 + "\n";
        String mThemeDownNum = "mDownNum      " + downNum + "\n";
        String mThemeUrl = "mThemeUrl     " + themeUrl + "\n";
        String mThemeIconUrl = "mThemeIconUrl " + coverUrl + "\n";
        String mVersion = "mVersion      " + version + "\n";
        String mUiVersion = "mUiVersion    " + uiVersion + "\n";
        String mAuthor = "mAuthor       " + author + "\n";
        sb.append(mThemeId)
                .append(mThemeTitle)
                .append(mThemeMd5)
                .append(mThemeDownNum)
                .append(mThemeUrl)
                .append(mThemeIconUrl)
                .append(mVersion)
                .append(mUiVersion)
                .append(mAuthor)
                .append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fourteen values in a fixed order that the Parcel constructor reads back identically;
        // adding or reordering a field means changing both places.
        out.writeInt(this.themeId);
        out.writeString(this.title);
        out.writeString(this.md5);
        out.writeInt(this.downNum);
        out.writeString(this.themeUrl);
        out.writeString(this.coverUrl);
        out.writeString(this.version);
        out.writeString(this.uiVersion);
        out.writeString(this.author);
        out.writeString(this.filename);
        out.writeInt(this.size);
        out.writeString(this.userId);
        out.writeString(this.updateTime);
        out.writeString(this.tel);
    }

    /**
     * Android reads this static field to rebuild instances, and ThemeOnlineInfoCreator delegates
     * to the Parcel constructor.
     */
    public static final Creator<ThemeOnlineInfo> CREATOR = new ThemeOnlineInfoCreator();

    /**
     * Package-private so ThemeOnlineInfoCreator can call it; reads each field in writeToParcel's
     * order, with userId before updateTime.
     */
    ThemeOnlineInfo(Parcel in) {
        themeId = in.readInt();
        title = in.readString();
        md5 = in.readString();
        downNum = in.readInt();
        themeUrl = in.readString();
        coverUrl = in.readString();
        version = in.readString();
        uiVersion = in.readString();
        author = in.readString();
        filename = in.readString();
        size = in.readInt();
        userId = in.readString();
        updateTime = in.readString();
        tel = in.readString();
    }
}
