/*
 * Handles a tap on the city grid. It records the tapped index as areaSubtype, writes the chosen
 * name into the address view, reloads centerAreas for the current areaType, and refreshes the grid
 * and the done button.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;
import android.widget.AdapterView;

import com.tordarex.contacts.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final ImportBlackAreaActivity activity;

    CityItemClickListener(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.areaSubtype = position;

        // 全市，选中后显示省级
        if(position == 0){
            // Row 0 names the province instead, taken from topAreas at areaType.
            activity.addressView.setText(activity.getString(R.string.regional_the_tooltip, activity.topAreas.get(activity.areaType)));
        }

        // 当点击二级时，地址栏显示选中二级
        if(position != 0){
            activity.addressView.setText(activity.getString(R.string.regional_the_tooltip, activity.centerAreas.get(position)));
        }

        // The address text is set before this clear, because centerAreas.get(position) would fail
        // on the emptied list.
        activity.centerAreas.clear();
        // getCities returns the list the adapter will use, which it picks up because it reads
        // activity.centerAreas on every call.
        activity.centerAreas = ProvinceListHelper.getCities(activity, activity.areaType);
        // Setting the adapter again makes the grid rebuild every row, so the new list and the new
        // highlight both show.
        activity.centerGrid.setAdapter(activity.centerAdapter);

        activity.centerAdapter.notifyDataSetChanged();
        activity.updateDoneButton();

    }
}
