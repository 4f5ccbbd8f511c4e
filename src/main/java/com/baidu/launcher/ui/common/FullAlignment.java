/*
 * Alignment whose offset is always the full size, ignoring the view.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

final class FullAlignment extends Alignment
{

    FullAlignment()
    {
    }

    @Override
    public int getOffset(View view, int size)
    {
        return size;
    }
}
