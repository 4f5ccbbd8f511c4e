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
        // Returned for every view and size.
        return Integer.MIN_VALUE;
    }
}
