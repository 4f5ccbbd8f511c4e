package com.android.mms.ui;

/**
 * Immutable title and icon resource pair.
 */
public class IconListItem {

    private final int icon;
    private final String text;

    /**
     * Item used by IconListAdapter that needs a title and an icon.
     */
    public IconListItem(String title, int icon) {
        text = title;
        this.icon = icon;
    }

    public String getText() {
        return this.text;
    }

    public int getIcon() {
        return this.icon;
    }
}
