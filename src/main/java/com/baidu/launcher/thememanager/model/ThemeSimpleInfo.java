/*
 * Mutable holder of a name, a description and a count; all start as null or zero until the setters
 * run, and nothing is validated.
 */
package com.baidu.launcher.thememanager.model;

public class ThemeSimpleInfo {
    private String name;
    private String description;

    private int count;


    public String getName() {
        return name;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return this.count;
    }


}
