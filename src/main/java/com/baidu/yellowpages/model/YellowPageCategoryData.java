/*
 * Wraps the category groups. hasData is false both when the list was never filled and when it is
 * empty. Callers check it first, because getCategoryGroup can return null.
 */
package com.baidu.yellowpages.model;

import java.util.ArrayList;

/**
 * The yellow-pages home's sections as read by Gson from the asset yellow_page_category: group 0
 * holds the life-service tiles, group 1 the categories.
 */
public class YellowPageCategoryData {
    private ArrayList<YellowPageCategoryGroup> categoryGroup;

    public boolean hasData() {
        return categoryGroup != null && !categoryGroup.isEmpty();
    }

    public ArrayList<YellowPageCategoryGroup> getCategoryGroup() {
        return categoryGroup;
    }
}
