/*
 * Click handler for one row of InterceptListAdapter that toggles that row's operation panel. In
 * mode 0 it acts on the message panel and also switches the message text between one line and up
 * to 50 lines. In any other mode it acts on the phone panel. Opening a panel first closes the
 * panels of every holder in viewHolders, then posts message 3 to the adapter's handler with the
 * panel kind in arg1 and the row position in arg2.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Message;
import android.view.View;

import java.util.Iterator;

class SectionToggleListener implements View.OnClickListener {

    final InterceptListAdapter controller;

    final SectionViews holder;

    /**
     * The row position is fixed when the listener is built and is sent as arg2 when the panel
     * opens.
     */
    final int position;

    SectionToggleListener(InterceptListAdapter controller, SectionViews holder, int position) {
        this.controller = controller;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (controller.mode == 0) {
            // 收起详情面板
            if (View.VISIBLE == holder.smsOperationLayout.getVisibility()) {
                holder.smsOperationLayout.setVisibility(View.GONE);
                // 将摘要重置为1行文本模式
                holder.smsContent.setMaxLines(1);
            } else {

                // 关闭所有面板
                Iterator<Integer> it = controller.viewHolders.keySet().iterator();
                // Every tracked holder is closed, possibly including this one, before this row's
                // panel is opened below, so only one tracked panel stays open.
                while (it.hasNext()) {
                    int index = it.next();
                    SectionViews views = controller.viewHolders.get(index);
                    views.smsOperationLayout.setVisibility(View.GONE);
                    // 将摘要重置为1行文本模式
                    views.smsContent.setMaxLines(1);
                }

                // 展开详情面板
                holder.smsOperationLayout.setVisibility(View.VISIBLE);
                // 将摘要变更为多行文本显示
                holder.smsContent.setMaxLines(50);
                // arg1 0 marks the message panel for the adapter's handler.
                Message msg = controller.handler.obtainMessage(3);
                msg.arg1 = 0;
                msg.arg2 = position;
                controller.handler.sendMessage(msg);
            }
        } else {
            // This is the same toggle for the phone panel, and the message text line limits are
            // left unchanged here.
            if (View.VISIBLE == holder.phoneOperationLayout.getVisibility()) {
                holder.phoneOperationLayout.setVisibility(View.GONE);
            } else {
                Iterator<Integer> it = controller.viewHolders.keySet().iterator();
                while (it.hasNext()) {
                    int index = it.next();
                    SectionViews views = controller.viewHolders.get(index);
                    views.phoneOperationLayout.setVisibility(View.GONE);
                }
                holder.phoneOperationLayout.setVisibility(View.VISIBLE);

                Message msg = controller.handler.obtainMessage(3);
                // arg1 1 marks the phone panel.
                msg.arg1 = 1;
                msg.arg2 = position;
                controller.handler.sendMessage(msg);
            }
        }
    }
}
