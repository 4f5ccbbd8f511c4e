/*
 * Handles a click on a row's remove area. After a repeat-click check, it builds a confirmation
 * dialog whose title names the black or white list and whose message depends on the record type.
 * Confirming hands this listener, and so its record, to RemoveConfirmListener.
 */
package com.baidu.antidisturbance.foreground;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.tordarex.contacts.R;

class ItemRemoveClickListener implements View.OnClickListener {
    final BlackWhiteListAdapter adapter;
    final AreaRecord item;

    ItemRemoveClickListener(BlackWhiteListAdapter adapter, AreaRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A click passes if it comes from a different view id than the last accepted click, or at
        // least 1000 ms after it; a click on iv_del always needs the 1000 ms gap. For example, the
        // same id 400 ms later is dropped, while a different id 400 ms later passes unless it is
        // iv_del.
        int id = v.getId();
        // ignore repeated clicks within one second
        if((id != adapter.lastClickId || (System.currentTimeMillis() - adapter.lastClickTime)
                >= 1000) &&
                (id != R.id.iv_del
                        || (System.currentTimeMillis() - adapter.lastClickTime) >= 1000)) {
            // The view is made unclickable while the dialog is built and clickable again after
            // show. lastClickTime is stamped only after the dialog is shown.
            v.setClickable(false);
            adapter.lastClickId = id;
            String title = "";
            String listName;
            if (adapter.blackList) {
                listName = adapter.context.getString(R.string.black_list);
            } else {
                listName = adapter.context.getString(R.string.white_list);
            }
            // Types outside 0 to 3 leave the message empty.
            switch (item.type) {
                case 0:
                    title = adapter.context.getString(R.string.remove_black_white_hint, listName);
                    break;
                case 1:
                    title = adapter.context.getString(R.string.remove_black_hint, listName);
                    break;
                case 2:
                    title = adapter.context.getString(R.string.remove_black_seg_hint, listName);
                    break;
                case 3:
                    title = adapter.context.getString(R.string.remove_black_area_hint, listName);
                    break;
                default:
                    break;
            }
            // OK sits on the negative button and carries the delete listener. Cancel sits on the
            // positive button with no listener, so it only closes the dialog.
            AlertDialog dialog = new AlertDialog.Builder(adapter.context)
                    .setTitle(adapter.context.getString(R.string.remove_black_white_title, listName))
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setMessage(title)
                    .setPositiveButton(android.R.string.cancel, null)
                    .setNegativeButton(android.R.string.ok, new RemoveConfirmListener(this))
                    .create();

            dialog.show();
            adapter.lastClickTime = System.currentTimeMillis();
            v.setClickable(true);
        }
    }
}
