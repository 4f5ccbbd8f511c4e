/*
 * Runs when a removal is confirmed. It deletes the record by number and type and shows a toast.
 * For the black list, it also clears stored blocked history for a single black number and posts
 * messages 2 and 6 to the adapter's handler. For the white list, it posts message 5, which reloads
 * the list.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

class RemoveConfirmListener implements DialogInterface.OnClickListener {
    final ItemRemoveClickListener clickListener;

    RemoveConfirmListener(ItemRemoveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ContactManager.getInstance(clickListener.adapter.context).deleteByNumber(clickListener.item.number, clickListener.item.type);
        ToastUtil.show(clickListener.adapter.context, R.string.del_suc);
        if (clickListener.adapter.blackList) {

            // Only a type-1 number clears stored history, and only for the kinds it was blocking.
            // Segments and areas leave stored calls and messages untouched.
            if(clickListener.item.type == 1) {
                if(clickListener.item.phone == 1) {
                    CallRecordStore.getInstance(clickListener.adapter.context).deleteNumberRecords(clickListener.item.number, true);
                }
                if(clickListener.item.msg == 1) {
                    BlockedMessageStore.getInstance(clickListener.adapter.context).deleteByNumber(clickListener.item.number, true);
                }
            }
            // Codes 2 and 6 go to whichever handler the adapter was given. BlackWhiteListHandler
            // acts only on code 5.
            clickListener.adapter.handler.sendEmptyMessage(2);
            clickListener.adapter.handler.sendEmptyMessage(6);
        }else {
            // reload the list
            clickListener.adapter.handler.sendEmptyMessage(5);

        }
    }
}
