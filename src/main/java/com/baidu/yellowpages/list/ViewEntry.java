/*
 * A Serializable list entry whose public fields carry display data and whose fixed type, set at
 * construction, decides how it behaves. The factories map basic to 0, location to 1, category to 2
 * and group to 3. Only types 0 and 3 are clickable, and only type 3 counts as a group item, which
 * the fragment requires before it runs the entry's categoryItem action.
 */
package com.baidu.yellowpages.list;

import android.net.Uri;

import com.baidu.yellowpages.model.YellowPageCategoryItem;

import java.io.Serializable;

public class ViewEntry implements Serializable {
    public String name;
    public String number;
    public String address;
    public String latitude;
    public String longitude;
    public int icon;
    public String tagKey;
    public String distance;
    public Uri thumbnailUri;
    public String description;
    public YellowPageCategoryItem categoryItem;

    /**
     * Always false, since the only constructor call passes false; it is read only by toString.
     */
    private final boolean group;
    private final int type;

    public ViewEntry(final int type) {
        this(type, false);
    }

    private ViewEntry(final int type, final boolean isGroup) {
        // Distance starts as an empty string, while the other string fields start as null.
        distance = "";
        this.type = type;
        group = isGroup;
    }

    public static ViewEntry createBasic() {
        return new ViewEntry(0);
    }

    public static ViewEntry createGroup() {
        return new ViewEntry(3);
    }

    public static ViewEntry createCategory() {
        return new ViewEntry(2);
    }

    public static ViewEntry createLocation() {
        return new ViewEntry(1);
    }

    public boolean isClickable() {
        // Location entries (type 1) and category entries (type 2) are not clickable.
        return type == 0 || type == 3;
    }

    public boolean isGroupItem() {
        return type == 3;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ViewEntry{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", address='" + address + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", icon=" + icon +
                ", tagKey='" + tagKey + '\'' +
                ", distance='" + distance + '\'' +
                ", thumbnailUri=" + thumbnailUri +
                ", isGroup=" + group +
                ", type=" + type +
                ", categoryItem=" + categoryItem +
                '}';
    }

    /** The entry's web site, shown on the contact screen when set. */
    public String website;
}
