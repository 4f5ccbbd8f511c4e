/*
 * Search bar widget view with two tap targets: the text field starts text search (type 0) and the
 * category button opens the category page (type 2), both through the shared SearchAppManager.
 * Every click is reported as search use. Of the widget lifecycle callbacks, only adding and a
 * removal that is not an uninstall are reported; the rest do nothing.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;

public class SearchBar extends RelativeLayout implements View.OnClickListener, WidgetCallback {

    /**
     * Kept from the constructor and passed to startSearchActivity; the usage report uses
     * getContext instead.
     */
    protected Context context;

    private View textSearchView;
    private View categorySearchView;

    public SearchBar(Context context) {
        super(context);
        this.context = context;
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only after inflation, so lookup and listener wiring happen here; a
        // layout missing either id would throw a NullPointerException on setOnClickListener.
        super.onFinishInflate();
        textSearchView = findViewById(R.id.text_search);
        textSearchView.setOnClickListener(this);
        categorySearchView = findViewById(R.id.category_search);
        categorySearchView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == textSearchView) {
            SearchAppManager.getInstance().startSearchActivity(context, 0);
        } else if (view == categorySearchView) {
            SearchAppManager.getInstance().startSearchActivity(context, 2);
        }

        // Runs for any click delivered here, even one from a view that matches neither branch.
        UbcReport.reportSearchUse(getContext());
    }

    /**
     * The edit-mode, bind, update and destroy callbacks are empty because this view keeps no state
     * that depends on them.
     */
    @Override
    public void enterEditMode() {
    }

    @Override
    public void exitEidtMode() {
    }

    @Override
    public void onWidgetBind(PendingAppWidgetItemInfo mPullDownItemInfo) {
    }

    @Override
    public void onWidgetUpdate(Intent intent) {
    }

    @Override
    public void onWidgetAdd(PendingAppWidgetItemInfo mPullDownItemInfo, Intent intent) {
        UbcReport.reportSearchAdd(getContext());
    }

    @Override
    public void onWidgetDestory() {
    }

    @Override
    public void onWidgetRemove(PendingAppWidgetItemInfo pendingItem, boolean uninstalled) {
        // A removal caused by uninstalling the package is not reported.
        if (!uninstalled) {
            UbcReport.reportSearchRemove(getContext());
        }
    }

}
