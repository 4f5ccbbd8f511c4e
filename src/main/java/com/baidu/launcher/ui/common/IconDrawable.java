package com.baidu.launcher.ui.common;

import android.graphics.Bitmap;

/**
 * An icon drawable, optionally over an overlay bitmap (see AlphaDrawable).
 */
public class IconDrawable extends AlphaDrawable {

    public IconDrawable(Bitmap icon) {
        super(icon);
    }

    public IconDrawable(Bitmap overlay, Bitmap icon) {
        super(overlay, icon);
    }
}
