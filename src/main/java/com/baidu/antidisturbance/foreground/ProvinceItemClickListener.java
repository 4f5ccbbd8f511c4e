/*
 * Handles a tap on the top province grid. It makes the tapped index the selected province, shows
 * the address line, rebuilds topAreas, centerAreas and bottomAreas from ProvinceListHelper, and
 * decides which lower grids to show. Positions 0 to 3 hide both lower grids, position 30 shows
 * only the city grid, and every other position shows both. It then refreshes the adapters, updates
 * the done button, and adjusts the scroll view.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

    final ImportBlackAreaActivity activity;

    ProvinceItemClickListener(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        activity.areaType = position;
        // A new province always starts with the city choice on row 0.
        activity.areaSubtype = 0;
        activity.tooltipView.setVisibility(View.INVISIBLE);
        activity.addressView.setVisibility(View.VISIBLE);
        // The name is read from topAreas before the lists are cleared and rebuilt, so the address
        // shows the province the user actually tapped.
        activity.addressView.setText(activity.getString(R.string.regional_the_tooltip, activity.topAreas.get(activity.areaType)));
        // The old lists are emptied, and the helper calls below return the new lists that the
        // adapters read through these activity fields.
        activity.topAreas.clear();
        activity.centerAreas.clear();
        activity.bottomAreas.clear();

        activity.topAreas = ProvinceListHelper.getHotProvinces(activity, activity.areaType);
        activity.centerAreas = ProvinceListHelper.getCities(activity, activity.areaType);
        activity.bottomAreas = ProvinceListHelper.getOtherProvinces(activity, activity.areaType);

        if (position == 0 || position == 1
                || position == 2 || position == 3) {
            activity.centerGrid.setVisibility(View.GONE);
            activity.bottomGrid.setVisibility(View.GONE);
        }else if(position == 30){
            activity.centerGrid.setVisibility(View.VISIBLE);
            activity.bottomGrid.setVisibility(View.GONE);
        }else {
            activity.centerGrid.setVisibility(View.VISIBLE);
            activity.bottomGrid.setVisibility(View.VISIBLE);
        }
        // This is derived from the visibility just set, so it is true for every position except 0
        // to 3 and 30; it is used only in the log line.
        boolean isThreeLayer = activity.bottomGrid.getVisibility() == View.VISIBLE;
        LightLog.log("ProvinceItemClickListener", "Robin Fir province L : " + activity.topAreas.size() + " city L : "
                + activity.centerAreas.size() + " surplus : " + activity.bottomAreas.size() + " isThreeLayer : "
                + isThreeLayer + " pos :" + activity.areaType);
        // Setting the adapter again makes the grid rebuild its rows from the replaced topAreas.
        activity.topGrid.setAdapter(activity.topAdapter);
        activity.centerAdapter.notifyDataSetChanged();
        activity.bottomAdapter.notifyDataSetChanged();
        activity.topAdapter.notifyDataSetChanged();
        activity.updateDoneButton();


        // 只展开二级时滚动到底部
        if (position == 30) {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }else{
            activity.scrollView.focusSearch(View.FOCUS_FORWARD);
        }

    }
}
