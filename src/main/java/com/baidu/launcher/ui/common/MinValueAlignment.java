package com.baidu.launcher.ui.common;

import android.view.View;

final class MinValueAlignment extends Alignment
{

    MinValueAlignment()
    {
    }

    @Override
    public int getOffset(View view, int size)
    {
        // 0x80000000 is Integer.MIN_VALUE, returned for every view and size.
        return 0x80000000;
    }
}
