/*
 * Click handler for ImportBlackAreaActivity that reads the address text, strips the tooltip prefix
 * from it, and passes the remaining area name to saveArea.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

import com.tordarex.contacts.R;

class AreaInputConfirmListener implements View.OnClickListener {
    final ImportBlackAreaActivity activity;

    AreaInputConfirmListener(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 添加区域到记录
        String areaCodeText = activity.addressView.getText().toString().trim();

        // Every occurrence of the regional_the_tooltip_first string is removed, and the text is
        // trimmed again so spaces left around the prefix do not reach saveArea.
        areaCodeText = areaCodeText.replace(activity.getString(R.string.regional_the_tooltip_first), "")
                .trim();

        activity.saveArea(areaCodeText);
    }
}
