/*
 * Cell layout whose cells are 85 percent of the apps_customize cell dimensions. The pixel size is
 * scaled and then truncated, so a 100 px width gives 85 and a 99 px width gives 84.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.common.PagedViewCellLayout;

class ScaledCellLayout extends PagedViewCellLayout {

    public ScaledCellLayout(Context context) {
        super(context);
    }

    @Override
    protected int getCellWidth(Resources res) {
        int width = res.getDimensionPixelSize(R.dimen.apps_customize_cell_width);
        return (int) (0.85f * width);
    }

    @Override
    protected int getCellHeight(Resources res) {
        int height = res.getDimensionPixelSize(R.dimen.apps_customize_cell_height);
        return (int) (0.85f * height);
    }
}
