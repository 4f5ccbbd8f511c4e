/*
 * Holds one yellow-page lookup result: the number (keyword), display name, optional thumbnail
 * bytes and a type that tells a found entry apart from a not-found or not-yet-known one.
 */
package com.tordarex.lite.yellow;

public class YellowInfo {
    /**
     * Type when nothing is known yet, such as a cache miss; YellowInfoHelper then queries the
     * provider.
     */
    static final int UNKNOWN = 0;
    static final int NORMAL = 1;
    static final int NON_YELLOW = 2;
    final YellowInfoHelper helper;

    public byte[] thumbnail;
    public String keyword;
    public String name;
    public int type;

    public YellowInfo(YellowInfoHelper helper, String keyword, String name, byte[] thumbnail) {
        this(helper, keyword, name, thumbnail, NORMAL);
    }

    public YellowInfo(YellowInfoHelper helper, String keyword, String name, byte[] thumbnail, int type) {
        this.helper = helper;
        this.keyword = keyword;
        this.name = name;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    public boolean hasThumbnail() {
        return null != thumbnail;
    }

    @Override
    public String toString() {
        return "name : " + name + ", number : " + keyword;
    }
}
