package com.baidu.contacts.list;

import android.net.Uri;

/**
 * Receives the {@link Uri} of a chosen contact together with the SIM slot to use.
 */
public interface ContactUriListener {

    /**
     * slotId is the chosen SIM slot, or -1 when no slot was picked.
     */
    public void onUriSelected(Uri uri, int slotId);
}
