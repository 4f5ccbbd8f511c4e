/*
 * Handles a new choice in the header's region spinner. A changed position is saved on the shared
 * header, both current choices are turned into titles, and the pair goes to the header's listener
 * if one is set.
 */
package com.baidu.yellowpages.list;

import android.view.View;
import android.widget.AdapterView;

/**
 * listen to header spinner region selection
 */
class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final YellowPagesListItemHeader header;

    FirstSpinnerListener(YellowPagesListItemHeader header) {
        this.header = header;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View arg1, int position,
            long arg3) {

        // Picking the region that is already selected is ignored, so nothing is reported twice.
        if (position != header.selectedRegion) {
            header.selectedRegion = position;

            // Index 0 becomes a null title for both region and type. For example, region 3 with
            // type 0 reports (3, 0, title 3, null).
            final String region = header.selectedRegion == 0 ? null : header.regionAdapter
                    .getItem(position);
            final String type = header.selectedType == 0 ? null : header.typeAdapter
                    .getItem(header.selectedType);

            if (header.listener != null) {
                header.listener.onSelected(header.selectedRegion, header.selectedType, region,
                        type);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
