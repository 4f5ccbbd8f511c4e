/*
 * Mutable holder of a name, a timestamp and a count; setters store values unchecked, and unset
 * fields read as null or zero.
 */
package com.baidu.launcher.thememanager.model;

public class ItemStats {
    private String name;

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return this.count;
    }
}
