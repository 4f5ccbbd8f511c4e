/*
 * Opens the detail screen for a tapped row of the fragment's app list and then logs the tap
 * through UbcReport.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.launcher.operation.store.AppSpecificActivity;
import com.baidu.launcher.ubc.UbcReport;

import java.io.Serializable;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AppsListFragment fragment;
    AppItemClickListener(AppsListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AppSpecificActivity.class);
        // The row object is read from fragment.listItems by the tapped position and cast to
        // Serializable, so every element of that list must be Serializable or this cast throws a
        // ClassCastException.
        intent.putExtra("app_download_item", (Serializable) fragment.listItems.get(position));
        fragment.startActivity(intent);

        // Runs after startActivity, and reads the same list element again for the click report.
        UbcReport.reportStoreListClick(fragment.getActivity(), fragment.listItems.get(position));
    }

}
