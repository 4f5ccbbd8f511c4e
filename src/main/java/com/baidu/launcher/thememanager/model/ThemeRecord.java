/*
 * Public mutable record of a theme's size, sort position, descriptive strings, package name, type
 * and count.
 */
package com.baidu.launcher.thememanager.model;

public class ThemeRecord {
    public int size;
    public int sortIndex;
    public String description;
    public String author;
    public String versionName;
    public String packageName;
    public int type;
    public int count;

    /**
     * The parameter order differs from the field order: author comes before version, which is
     * stored in versionName.
     */
    public ThemeRecord(int size, int sortIndex, String author, String version, String description, String packageName, int type, int count) {
        this.sortIndex = sortIndex;
        this.description = description;
        this.author = author;
        this.versionName = version;
        this.size = size;
        this.packageName = packageName;
        this.type = type;
        this.count = count;
    }
}
