/*
 * Alignment offset of half the size, rounded down: 7 gives 3.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

final class HalfAlignment extends Alignment
{

    HalfAlignment()
    {
    }

    @Override
    public int getOffset(View view, int size)
    {
        return size >> 1;
    }
}
