/*
 * Alignment whose offset is always 0, whatever the view or size.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

final class ZeroAlignment extends Alignment
{

    ZeroAlignment()
    {
    }

    @Override
    public int getOffset(View view, int size)
    {
        return 0;
    }
}
