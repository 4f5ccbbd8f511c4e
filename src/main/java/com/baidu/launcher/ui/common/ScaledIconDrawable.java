/*
 * Adds no behaviour: the icon bitmap and the scale pass unchanged to AlphaDrawable's constructor.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Bitmap;

/**
 * An icon drawable shown at a scale of its bitmap's size (see AlphaDrawable).
 */
public class ScaledIconDrawable extends AlphaDrawable {

    public ScaledIconDrawable(Bitmap icon, float scale) {
        super(icon, scale);
    }
}
