/*
 * A basic entry (type 0, clickable) built from a RawYellowPageItem. It copies the item's name and
 * first phone number and takes a thumbnail URI built by the shared photo manager.
 */
package com.baidu.yellowpages.list;

import com.baidu.contacts.util.YellowPhotoManager;
import com.tordarex.lite.yellow.mode.RawYellowPageItem;

public class YellowPageItemEntry extends ViewEntry {

    public RawYellowPageItem yellowPageItem;

    public YellowPageItemEntry(RawYellowPageItem item) {
        super(0);
        yellowPageItem = item;
        name = item.getName();
        thumbnailUri = YellowPhotoManager.getInstance().buildThumbnailUri(item.getThumbnail());
        icon = Integer.MIN_VALUE;
        // The item must have at least one phone entry, because the first one supplies the number.
        number = yellowPageItem.getTels().get(0).getPhone();
    }

    @Override
    public String toString() {
        return "YellowPageViewEntry{" +
                "yellowPageItem=" + yellowPageItem +
                "} " + super.toString();
    }
}
