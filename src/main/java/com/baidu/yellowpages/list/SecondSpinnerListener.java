/*
 * Handles a new choice in the type spinner, the same way the region handler does. A changed
 * position is saved on the shared header, and both choices go to the header's listener as titles,
 * with null at index 0.
 */
package com.baidu.yellowpages.list;

import android.view.View;
import android.widget.AdapterView;

class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    final YellowPagesListItemHeader header;

    SecondSpinnerListener(YellowPagesListItemHeader header) {
        this.header = header;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View arg1, int position,
            long arg3) {

        // Picking the type that is already selected is ignored, so the listener only hears real
        // changes.
        if (position != header.selectedType) {

            header.selectedType = position;

            final String region = header.selectedRegion == 0 ? null : header.regionAdapter
                    .getItem(header.selectedRegion);
            final String type = header.selectedType == 0 ? null : header.typeAdapter
                    .getItem(position);

            if (header.listener != null) {
                header.listener.onSelected(header.selectedRegion,
                        header.selectedType, region, type);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
