/*
 * Lets the user pick a province or city and save it as an area record (record type 3) with
 * separate phone and SMS flags, either as a new entry or as an edit of an existing one when
 * started with from_where 10. onCreate installs a custom action bar with done and cancel buttons,
 * then initAll finds the views, sets up three area grids, reads the intent, binds listeners and
 * sets the done button's state, in that order. The smsEnabled and phoneEnabled ints mirror the two
 * checkboxes, and updateDoneButton allows saving only when an area is shown and at least one flag
 * is 1. saveArea writes the area through ContactManager.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ImportBlackAreaActivity extends Activity implements
        CompoundButton.OnCheckedChangeListener {
    private TextView titleView;
    TextView tooltipView, addressView;
    AreaGridView topGrid, centerGrid, bottomGrid;

    List<String> topAreas, centerAreas, bottomAreas;
    ProvinceAdapter topAdapter;
    CityAdapter centerAdapter;
    DistrictAdapter bottomAdapter;

    private View doneButton, cancelButton;
    private CheckBox smsCheckBox, phoneCheckBox;

    ScrollView scrollView;

    Context activityContext;
    /**
     * 1 means the flag is set for that channel, 0 that it is cleared; both start at 1 unless the
     * edit intent supplies other values.
     */
    private int smsEnabled = 1, phoneEnabled = 1;

    /**
     * -1 means no area has been loaded yet; loadArea sets areaType and resolveSubtype sets
     * areaSubtype.
     */
    int areaType = -1, areaSubtype = -1, selectedIndex = -1;
    /**
     * areaId is the id of the record being edited, or -1 when adding a new one.
     */
    private int fromWhere = 0, areaId = -1;
    int pendingId = -1;

    /**
     * parseIntent must follow findViews and initAdapters because it calls loadArea, which touches
     * the grids and adapters; bindListeners comes after parseIntent, so its setChecked calls do
     * not reach onCheckedChanged.
     */
    private void initAll() {
        findViews();
        initAdapters();
        parseIntent();
        bindListeners();
        updateDoneButton();
    }

    /**
     * Empty input shows a toast and writes nothing. The checkbox states are copied into the flags
     * before any write, so the stored record matches what is on screen.
     */
    final void saveArea(String areaStr) {
        if (TextUtils.isEmpty(areaStr)) {
            ToastUtil.show(this, R.string.number_not_null);
            return;
        }

        // Flags the intercept list for reload; onDestroy and the back key set the same flag.
        HarassInterceptActivity.needsReload = true;

        // record type 3 is an area entry
        AreaRecord record = ContactManager.getInstance(this).findRecord(
                areaStr, 3);

        if (phoneCheckBox.isChecked()) {
            phoneEnabled = 1;
        } else {
            phoneEnabled = 0;
        }

        if (smsCheckBox.isChecked()) {
            smsEnabled = 1;
        } else {
            smsEnabled = 0;
        }

        // If the area is already stored, a new add is refused with a toast and the screen stays
        // open, while an edit updates that record in place.
        if (record != null) {
            if (!isFromAreaPage()) {
                ToastUtil.show(this, R.string.add_repeat_area_inblacklist);
            } else {
                String name = ProvinceListHelper.findCodeByName(this, areaStr);
                if (name == null) {
                    name = areaStr;
                }
                // Example: editing record 5 to an area already stored as record 8 deletes record 5
                // and updates record 8, so the area is not stored twice; if areaId is 8 itself,
                // nothing is deleted.
                if (areaId != -1 && areaId != record.id) {
                    ContactManager.getInstance(this).deleteRecord(areaId);
                }
                ContactManager.getInstance(this).updateRecordWithFlags(record.id,
                        areaStr, 3, name, phoneEnabled, smsEnabled);
                finish();
                overridePendingTransition(R.anim.enter_left_anim,
                        R.anim.exit_left_anim);
            }
        } else {
            // Editing to an area not yet stored removes the old record and inserts a new one
            // instead of updating it, so the record id changes.
            if (areaId != -1) {
                ContactManager.getInstance(this).deleteRecord(areaId);
            }

            // findCodeByName's result, or the area string itself when it returns null, is stored
            // as the record's name.
            String name = ProvinceListHelper.findCodeByName(this, areaStr);

            if (name == null) {
                name = areaStr;
            }

            ContactManager
                    .getInstance(this)
                    .insertRecord(areaStr, 3, name,
                            phoneEnabled, smsEnabled);

            // Only new additions get the success toast; edits close without one.
            if (!isFromAreaPage())
                ToastUtil.show(this, R.string.add_area_success);

            finish();
            overridePendingTransition(R.anim.enter_left_anim,
                    R.anim.exit_left_anim);
        }
    }

    private void initAdapters() {
        topAreas = new ArrayList<String>();
        centerAreas = new ArrayList<String>();
        bottomAreas = new ArrayList<String>();

        topAreas = ProvinceListHelper.getProvinces(this);

        topAdapter = new ProvinceAdapter(this);
        centerAdapter = new CityAdapter(this);
        bottomAdapter = new DistrictAdapter(this);

        topGrid.setAdapter(topAdapter);
        centerGrid.setAdapter(centerAdapter);
        bottomGrid.setAdapter(bottomAdapter);

        centerAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
        topAdapter.notifyDataSetChanged();
    }

    private void loadArea(String area) {
        // The province index decides which grids stay visible below the top one.
        int type = ProvinceListHelper.indexOfProvince(this, area);
        areaType = type;

        topAreas.clear();
        centerAreas.clear();
        bottomAreas.clear();

        topAreas = ProvinceListHelper.getHotProvinces(this, areaType);
        centerAreas = ProvinceListHelper.getCities(this, areaType);
        bottomAreas = ProvinceListHelper.getOtherProvinces(this, areaType);

        // Example: index 2 hides the center and bottom grids, index 30 shows the center grid only,
        // and any other index shows all three.
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            centerGrid.setVisibility(View.GONE);
            bottomGrid.setVisibility(View.GONE);
        } else if (type == 30) {
            centerGrid.setVisibility(View.VISIBLE);
            bottomGrid.setVisibility(View.GONE);
        } else {
            centerGrid.setVisibility(View.VISIBLE);
            bottomGrid.setVisibility(View.VISIBLE);
        }

        if (bottomGrid.getVisibility() == View.VISIBLE) {
        }

        topGrid.setAdapter(topAdapter);
        centerAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
        topAdapter.notifyDataSetChanged();

        updateDoneButton();
    }

    private void findViews() {
        tooltipView = (TextView) findViewById(R.id.tv_tooltip);
        addressView = (TextView) findViewById(R.id.tv_address);
        topGrid = (AreaGridView) findViewById(R.id.gv_top);
        centerGrid = (AreaGridView) findViewById(R.id.gv_center);
        bottomGrid = (AreaGridView) findViewById(R.id.gv_bottom);
        smsCheckBox = (CheckBox) findViewById(R.id.cb_sms);
        phoneCheckBox = (CheckBox) findViewById(R.id.cb_phone);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Must follow loadArea, since the city lookup uses the areaType it sets; a string that is
     * itself a province gives subtype 0.
     */
    private void resolveSubtype(String areaStr) {
        if (ProvinceListHelper.hasProvince(this, areaStr))
            areaSubtype = 0;
        else
            areaSubtype = ProvinceListHelper.indexOfCity(this, areaType, areaStr);
    }

    private void bindListeners() {
        topGrid.setOnItemClickListener(new ProvinceItemClickListener(this));
        centerGrid.setOnItemClickListener(new CityItemClickListener(this));
        bottomGrid.setOnItemClickListener(new DistrictItemClickListener(this));
        smsCheckBox.setOnCheckedChangeListener(this);
        phoneCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Returns true only in edit mode (from_where 10); any other value, including the default 0,
     * just sets the add title.
     */
    private boolean parseIntent() {
        boolean hasAreaStr = false;

        Intent intent = getIntent();

        fromWhere = intent.getIntExtra("from_where", 0);

        // 10: opened to edit an existing area record
        if (fromWhere == 10) {
            hasAreaStr = true;

            String areaStr = intent.getStringExtra("area");
            String address = ProvinceListHelper.findProvince(this, areaStr);

            // Missing extras fall back to id -1, which saveArea treats as no existing record, and
            // to flags of 1.
            areaId = intent.getIntExtra("id", -1);
            phoneEnabled = intent.getIntExtra("phone", 1);
            smsEnabled = intent.getIntExtra("msg", 1);

            if (phoneEnabled == 1) {
                phoneCheckBox.setChecked(true);
            } else {
                phoneCheckBox.setChecked(false);
            }

            if (smsEnabled == 1) {
                smsCheckBox.setChecked(true);
            } else {
                smsCheckBox.setChecked(false);
            }

            // Showing addressView is what lets updateDoneButton enable the done button at the end
            // of initAll.
            tooltipView.setVisibility(View.INVISIBLE);
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(getString(R.string.regional_the_tooltip_first)
                    + areaStr);

            // loadArea receives the province found for the area, not the area string itself, so an
            // edited city brings up its province's grids.
            loadArea(address);
            resolveSubtype(areaStr);
            titleView.setText(getString(R.string.regional_intercept_title_input));
        } else {
            titleView.setText(getString(R.string.regional_intercept_title));
        }

        return hasAreaStr;
    }

    /**
     * Reads the extra from the intent again on every call instead of relying on the fromWhere
     * field.
     */
    private boolean isFromAreaPage() {
        fromWhere = getIntent().getIntExtra("from_where", 0);
        return fromWhere == 10;
    }

    /**
     * Example: in edit mode with both boxes unchecked, the button is disabled at half opacity;
     * checking the SMS box sets smsEnabled to 1 and re-enables it. doneButton is assigned only in
     * onCreate.
     */
    final void updateDoneButton() {
        if ((addressView.getVisibility() == View.INVISIBLE)
                || ((smsEnabled == 0) && (phoneEnabled == 0))) {
            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);
        } else {
            doneButton.setEnabled(true);
            doneButton.setAlpha(1);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_sms) {
            if (isChecked) {
                smsEnabled = 1;
            } else {
                smsEnabled = 0;
            }
            updateDoneButton();
        } else if (buttonView.getId() == R.id.cb_phone) {
            if (isChecked) {
                phoneEnabled = 1;
            } else {
                phoneEnabled = 0;
            }
            updateDoneButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.import_black_area);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View customNav = inflater.inflate(
                    R.layout.editor_custom_action_bar, null);
            doneButton = customNav.findViewById(R.id.action_done);
            doneButton.setOnClickListener(new AreaInputConfirmListener(this));
            // Starts disabled; updateDoneButton enables it once an area is shown and a flag is
            // set.
            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);
            cancelButton = customNav.findViewById(R.id.action_cancel);
            cancelButton.setOnClickListener(new AreaCloseListener(this));
            actionBar.setCustomView(customNav, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);

            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setIcon(android.R.color.transparent);
        }

        initAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set here as well, so the intercept list is marked for reload however this screen closes.
        HarassInterceptActivity.needsReload = true;
        overridePendingTransition(R.anim.enter_left_anim,
                R.anim.exit_left_anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Consumes the back key: marks the list for reload and finishes with the same slide
        // animation saveArea uses.
        case KeyEvent.KEYCODE_BACK:
            HarassInterceptActivity.needsReload = true;
            finish();
            overridePendingTransition(R.anim.enter_left_anim,
                    R.anim.exit_left_anim);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
