/*
 * Handles a tap in the bottom grid. It turns the tap into an index past the end of the top list,
 * makes that index the selected province, and rebuilds all three area lists around it before
 * refreshing every grid.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {

    final ImportBlackAreaActivity activity;

    DistrictItemClickListener(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 保存当前点击位置
        int pos = activity.topAreas.size() + position;
        // Choosing a new province resets the city choice to row 0.
        activity.areaSubtype = 0;

        // The tapped index is offset by the current size of topAreas, read before that list is
        // cleared; for example, 8 top entries and a tap on bottom row 2 give 10.
        activity.selectedIndex = pos;
        activity.areaType = activity.selectedIndex;

        // The old lists are emptied, and the helper calls below supply the new lists that the
        // adapters read through these fields.
        activity.topAreas.clear();
        activity.centerAreas.clear();
        activity.bottomAreas.clear();
        activity.topAreas = ProvinceListHelper.getHotProvinces(activity, activity.selectedIndex);
        // The address uses the rebuilt topAreas at selectedIndex, so getHotProvinces must return
        // at least selectedIndex + 1 entries here.
        activity.addressView.setText(activity.getString(R.string.regional_the_tooltip, activity.topAreas.get(activity.selectedIndex)));
        activity.centerAreas = ProvinceListHelper.getCities(activity, activity.selectedIndex);
        activity.bottomAreas = ProvinceListHelper.getOtherProvinces(activity, activity.selectedIndex);
        LightLog.log("DistrictItemClickListener", "Robin Thi province L : " + activity.topAreas.size() + " city L : "
                + activity.centerAreas.size() + " surplus : " + activity.bottomAreas.size() + " pos : "
                + activity.selectedIndex);
        // The top and bottom grids are both made visible, and the city grid keeps whatever
        // visibility it had.
        activity.bottomGrid.setVisibility(View.VISIBLE);
        activity.topGrid.setVisibility(View.VISIBLE);
        // Setting the adapter again forces topGrid to rebuild its rows from the replaced topAreas.
        activity.topGrid.setAdapter(activity.topAdapter);
        activity.centerAdapter.notifyDataSetChanged();
        activity.bottomAdapter.notifyDataSetChanged();
        activity.topAdapter.notifyDataSetChanged();
        activity.updateDoneButton();
    }
}
