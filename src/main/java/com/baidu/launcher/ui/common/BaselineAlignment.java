/*
 * Aligns a view by its baseline, giving Integer.MIN_VALUE when the view is null or reports no
 * baseline (-1).
 */
package com.baidu.launcher.ui.common;

import android.view.View;

final class BaselineAlignment extends Alignment
{

    @Override
    public int getOffset(View view, int height)
    {
        if(view != null)
        {
            int baseline = view.getBaseline();
            if(baseline != -1)
                return baseline;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public AlignmentFactory createAlignment()
    {
        return new ItemSelectionListener(this);
    }
}
