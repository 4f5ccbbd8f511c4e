/*
 * Opens the edit screen that matches the clicked record's type, passing the record's values as
 * extras with from_where set to 10. Any other type does nothing.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.antidisturbance.sms.AreaRecord;

class NumberEditClickListener implements View.OnClickListener {
    final BlackWhiteListAdapter adapter;
    final AreaRecord item;

    NumberEditClickListener(BlackWhiteListAdapter adapter, AreaRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (item.type) {
            // White numbers send number, name and id, but not the phone and msg flags.
            case 0:
                Intent updateWhite = new Intent(adapter.context, InputWhiteNumberActivity.class);
                updateWhite.putExtra("number", item.number);
                updateWhite.putExtra("name", item.name);
                updateWhite.putExtra("id", item.id);
                updateWhite.putExtra("from_where", 10);
                adapter.context.startActivity(updateWhite);
                break;
            // Black numbers also carry both block flags so the editor can show the current
            // settings.
            case 1:
                Intent updateBlackNum = new Intent(adapter.context, ImportBlackNumberActivity.class);
                updateBlackNum.putExtra("number", item.number);
                // The name extra is added only when non-empty, so the receiver sees it absent
                // rather than empty.
                if(!TextUtils.isEmpty(item.name)) {
                    updateBlackNum.putExtra("name", item.name);
                }
                updateBlackNum.putExtra("id", item.id);
                updateBlackNum.putExtra("phone", item.phone);
                updateBlackNum.putExtra("msg", item.msg);
                updateBlackNum.putExtra("from_where", 10);
                adapter.context.startActivity(updateBlackNum);
                break;
            // Segments send no name.
            case 2:
                Intent updateBlackSeg = new Intent(adapter.context, ImportBlackSegmentActivity.class);
                updateBlackSeg.putExtra("number", item.number);
                updateBlackSeg.putExtra("id", item.id);
                updateBlackSeg.putExtra("phone", item.phone);
                updateBlackSeg.putExtra("msg", item.msg);
                updateBlackSeg.putExtra("from_where", 10);
                adapter.context.startActivity(updateBlackSeg);
                break;
            // An area entry keeps its area text in number, so that text is sent under the "area"
            // key.
            case 3:
                Intent updateBlackArea = new Intent(adapter.context, ImportBlackAreaActivity.class);
                updateBlackArea.putExtra("area", item.number);
                updateBlackArea.putExtra("id", item.id);
                updateBlackArea.putExtra("phone", item.phone);
                updateBlackArea.putExtra("msg", item.msg);
                updateBlackArea.putExtra("from_where", 10);
                adapter.context.startActivity(updateBlackArea);
                break;
            default:
                break;
        }

    }
}
