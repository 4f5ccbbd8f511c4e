/*
 * Handles taps on widget cells according to the widget's editMode. In mode 0 a filled cell
 * launches its intent through the Launcher, and an empty cell opens selection. In mode 1 a filled
 * cell is cleared and saved, and an empty cell leaves edit mode and then opens selection. A tap on
 * a view without a WidgetItem tag leaves edit mode.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.view.View;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;

class WidgetCellClickListener implements View.OnClickListener {
    final FreeHomeWidget widget;

    WidgetCellClickListener(FreeHomeWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof WidgetItem) {
            WidgetItem item = (WidgetItem) tag;
            switch (widget.editMode) {
                case 0://执行关联的Intent
                    // The widget's context is cast to Launcher, so the widget must live inside a
                    // Launcher activity.
                    if (item.intent != null) {
                        ((Launcher) widget.getContext()).startActivitySafely(item.intent, item);
                    } else {
                        // 添加快捷方式
                        widget.launchSelection(v);
                    }
                    break;

                case 1://删除指定的项目
                    if (item.intent != null) {
                        // Clears the cell in memory, on screen and in storage; saveItem writes a
                        // null intent for this itemIndex and widgetId.
                        item.intent = null;
                        ((ImageView) v).setImageResource(R.drawable.folder_add_normal);
                        FreeHomeDataHelper.getInstance(widget.getContext()).saveItem(widget.getContext(),
                                item);
                    } else {
                        // 退出编辑模式， 添加快捷方式
                        widget.exitEidtMode();
                        widget.launchSelection(v);
                    }
                    break;
            }
        } else {
            widget.exitEidtMode();
        }
    }
}
