/*
 * Lets the user pick several apps from a paged grid, up to a limit. The limit comes from the
 * "max_count" extra; if none is given, it becomes the number of items once they load. Each tap on
 * an app cell flips its selected flag and the running count, and the title shows
 * "title(count/max)". OK sends back the launch intents of the selected items as "select_items"
 * with RESULT_OK. Cancel returns RESULT_CANCELED. Both then finish.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.ui.common.SelectAppPagedView;
import com.baidu.launcher.ui.common.SelectAppTextView;
import com.baidu.launcher.ui.common.ItemClickListener;
import com.baidu.launcher.ui.common.ItemInfo;
import com.baidu.launcher.ui.homeview.Indicator;

import java.util.ArrayList;

public class SelectAppMultiChoise extends Activity implements
        View.OnClickListener, ItemClickListener {

    private SelectAppPagedView pagedView;
    private TextView titleView;
    private String title;

    /**
     * -1 means no limit was given; onItemsLoaded replaces it with the item count.
     */
    private int maxCount = -1;
    private int selectedCount = 0;

    private Toast toast;

    /**
     * For example, title "Apps" with 2 of 5 selected gives "Apps(2/5)".
     */
    private String buildTitle(String title) {
        return new StringBuffer().append(title).append("(")
                .append(selectedCount).append("/").append(maxCount)
                .append(")").toString();
    }

    /**
     * Returns true and shows a toast when the count is already at the limit. For example, with
     * maxCount 3 and selectedCount 3, the next selection is refused. One Toast is reused, with its
     * text reset, rather than creating a new one each time.
     */
    private boolean checkMaxCountReached() {
        if (selectedCount >= maxCount) {
            if (toast == null) {
                toast = Toast.makeText(this, String.format(
                        getString(R.string.max_select_count), maxCount),
                        Toast.LENGTH_SHORT);
            } else {
                toast.setText(String.format(
                        getString(R.string.max_select_count), maxCount));
            }
            toast.show();
            return true;
        }

        return false;
    }

    /**
     * The list is built from each item's selected flag, not from selectedCount, in the order
     * getAllItems returns. Each item's payload is cast to AppInfo.
     */
    private void returnSelectedItems() {
        ArrayList<ItemInfo> items = pagedView.getAllItems();
        ArrayList<Intent> selectedIntents = new ArrayList<Intent>();
        AppInfo app;
        for (ItemInfo item : items) {
            app = (AppInfo)item.item;
            if (item.selected) {
                selectedIntents.add(app.launchIntent);
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("select_items", selectedIntents);
        setResult(RESULT_OK, intent);
    }

    private void updateTitle() {
        titleView.setText(buildTitle(title));
    }

    @Override
    public void onItemsLoaded() {
        // With no limit supplied, the limit equals the item count, so any number of items can be
        // chosen.
        if (maxCount == -1) {
            maxCount = pagedView.getAllItems().size();
        }

        updateTitle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_app_ok) {
            returnSelectedItems();
            finish();
        } else if (id == R.id.select_app_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v instanceof SelectAppTextView) {

            ItemInfo item = (ItemInfo) v.getTag();
            // Only selecting is checked against the limit. Deselecting is always allowed, so the
            // count can drop back below the limit.
            if (!item.selected) {
                if (checkMaxCountReached()) {
                    return;
                }
            }

            item.selected = !item.selected;
            ((SelectAppTextView)v).setItemSelected(item.selected);

            // The count changes only after the flag flips, so it matches the number of selected
            // items.
            if (item.selected) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            updateTitle();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_app_multi);
        Indicator indicator = (Indicator) findViewById(R.id.select_app_indicator);
        pagedView = (SelectAppPagedView) findViewById(R.id.select_app_view);
        pagedView.setIndicator(indicator);
        pagedView.setContainer(this);

        titleView = (TextView) findViewById(R.id.select_app_title);
        title = getResources().getString(R.string.select_app_title);

        findViewById(R.id.select_app_ok).setOnClickListener(this);
        findViewById(R.id.select_app_cancel).setOnClickListener(this);

        // The limit passed by the caller is read before items are requested, so onItemsLoaded can
        // tell whether a limit was supplied.
        maxCount = getIntent().getIntExtra("max_count", -1);

        // The title is first filled in when onItemsLoaded is called.
        pagedView.setItems(null, -1, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loaded items and cancels any toast still showing, then drops both
        // references.
        if (pagedView != null) {
            pagedView.clearItems();
            pagedView = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing plays the zoom-out exit, and restarting plays the zoom-in entry.
        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    public void onItemClick(View v) {
        // Item taps from the paged view go to the SelectAppTextView branch of onClick.
        onClick(v);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        overridePendingTransition(R.anim.zoom_in, 0);
    }

}
