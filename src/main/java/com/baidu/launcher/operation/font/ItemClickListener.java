/*
 * Opens the detail screen for a tapped font row, passing the item as the serialized
 * "app_download_item" extra, then reports the click. The position indexes fontItems directly. That
 * lines up with the rows because the adapter wraps this same list and the list has no header rows.
 */
package com.baidu.launcher.operation.font;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.launcher.operation.store.AppSpecificActivity;
import com.baidu.launcher.ubc.UbcReport;

import java.io.Serializable;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final FontListFragment fragment;

    ItemClickListener(FontListFragment fragment) {
        this.fragment = fragment;
    }

    // 字体列表点击之后，进入详情页面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AppSpecificActivity.class);
        intent.putExtra("app_download_item", (Serializable) fragment.fontItems.get(position));
        fragment.startActivity(intent);
        UbcReport.reportFontDetailClick(fragment.getActivity(), fragment.fontItems.get(position));
    }
}
