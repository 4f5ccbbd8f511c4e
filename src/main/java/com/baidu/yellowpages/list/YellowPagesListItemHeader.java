/*
 * Header with a title and two spinners, one for regions and one for types. Each spinner's list
 * starts with an all entry from resources, so index 0 means no filter. The chosen indices are kept
 * in selectedRegion and selectedType and pushed to the spinners by setSelection, and the spinner
 * listener objects are built with this header. Views are found in onFinishInflate, which also
 * seeds both spinners with only their all entries, so the other setters need inflation first.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.ArrayList;

public class YellowPagesListItemHeader extends LinearLayout {
    public static final String TAG = YellowPagesListItemHeader.class.getSimpleName();
    private View spinnerContainer;
    private Spinner regionSpinner;
    private Spinner typeSpinner;
    private ArrayList<String> regionTags = new ArrayList<String>();
    private ArrayList<String> typeTags = new ArrayList<String>();
    private TextView titleView;
    SelectionListener listener;
    int selectedRegion = 0;
    int selectedType = 0;
    SpinnerTextAdapter regionAdapter;
    SpinnerTextAdapter typeAdapter;

    public YellowPagesListItemHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapters exist before inflation because onFinishInflate fills them through
        // setTagRegions and setTagTypes.
        regionAdapter = new SpinnerTextAdapter(YellowPagesListItemHeader.this, context);
        typeAdapter = new SpinnerTextAdapter(YellowPagesListItemHeader.this, context);

    }

    public void setSelection(int regionIndex, int typeIndex) {
        // This also runs when the stored index matches but the spinner shows another position,
        // keeping the two in step.
        if(selectedRegion != regionIndex || regionSpinner.getSelectedItemPosition() != regionIndex) {
            selectedRegion = regionIndex;
            regionSpinner.setSelection(selectedRegion);
        }

        if(selectedType != typeIndex || typeSpinner.getSelectedItemPosition() != typeIndex) {
            selectedType = typeIndex;
            typeSpinner.setSelection(selectedType);
        }
    }

    public void setSpinnersVisible(boolean visible, boolean selectType) {
        if (visible) {
            // selectType decides whether the type spinner shows beside the region spinner.
            typeSpinner.setVisibility(selectType ? VISIBLE : GONE);
            spinnerContainer.setVisibility(VISIBLE);
        } else {
            // Hiding resets both spinners to index 0, the all entries.
            setSelection(0, 0);
            spinnerContainer.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(android.R.id.title);
        spinnerContainer = findViewById(R.id.spinner_container);
        regionSpinner = (Spinner) spinnerContainer.findViewById(R.id.region_spinner);
        typeSpinner = (Spinner) spinnerContainer.findViewById(R.id.type_spinner);
        regionSpinner.setOnItemSelectedListener(new FirstSpinnerListener(YellowPagesListItemHeader.this));
        typeSpinner.setOnItemSelectedListener(new SecondSpinnerListener(YellowPagesListItemHeader.this));
        setTagRegions(null);
        setTagTypes(null);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setTagRegions(ArrayList<String> regions) {
        // The list is rebuilt rather than appended: regions [A, B] give [all, A, B], so index 1 is
        // A, and null gives only [all].
        regionTags.clear();
        regionTags.add(getResources().getString(R.string.yellowpages_region_all));
        if (regions != null) {
            regionTags.addAll(regions);
        }

        regionAdapter.clear();
        regionAdapter.addAll(regionTags);
        regionSpinner.setAdapter(regionAdapter);
    }

    public void setTagTypes(ArrayList<String> types) {
        typeTags.clear();
        // Types follow the same rule, with the all classification entry fixed at index 0.
        typeTags.add(getResources().getString(R.string.yellowpages_classification_all));
        if (types != null) {
            typeTags.addAll(types);
        }

        typeAdapter.clear();
        typeAdapter.addAll(typeTags);
        typeSpinner.setAdapter(typeAdapter);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
