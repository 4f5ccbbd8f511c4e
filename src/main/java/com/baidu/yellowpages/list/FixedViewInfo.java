package com.baidu.yellowpages.list;

import android.view.View;

/**
 * Fixed view holder. Used for implementation of header and footer views.
 */
public final class FixedViewInfo {
    /** The view. */
    public View view;
    /** The item data. */
    public Object data;
    /** Enabled flag. */
    public boolean enabled;
}
