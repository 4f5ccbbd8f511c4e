/*
 * A list that draws a pinned header over its rows, keeps a side index view in step with the first
 * visible row, acts as a drag source that reports drops to an item listener, and builds the
 * icon-sort dialog. bindAdapter must be called before refreshIndexView or any header drawing,
 * because it stores the adapter, listener and index view and creates the header view. onScroll
 * asks the adapter to reposition the header and passes the current section title to the index
 * view.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.util.AppSettings;

public class HeaderListView extends ListView
    implements AbsListView.OnScrollListener, DragSource {

    private AppListAdapter adapter;
    private ItemActionListener dragController;

    private View headerView = null;
    private IndexView indexView = null;

    @Override
    public boolean isFlingEnabled() {
        return false;
    }
    @Override
    public void onDropCompleted(View view, boolean hover) {
        // Passes the drop outcome to the listener stored by bindAdapter, as a change to the item's
        // check state.
        dragController.onItemCheckChanged(view, hover);
    }
    @Override
    public boolean acceptDrop(final Object dragObject, int[] checkedPos) {
        return true;
    }

    public HeaderListView(Context context) {
        this(context, null, android.R.attr.listViewStyle);
    }
    public HeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }
    public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The superclass method is called so the list listens to its own scrolling. That is what
        // keeps the header and the index view up to date.
        super.setOnScrollListener(this);
    }

    public void refreshIndexView() {
        // Mode 0 hides the index strip and any other mode shows it. The adapter then reloads its
        // section labels.
        indexView.setVisibility(AppSettings.sortListMode == 0 ? View.GONE : View.VISIBLE);
        adapter.reloadSectionLabels(getContext());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows so that it sits on top, shifted down by the adapter's
        // header offset. save and restore keep that translation out of later drawing.
        super.dispatchDraw(canvas);
        if (headerView != null) {
            canvas.save();
            canvas.translate(0, adapter.getHeaderOffset());
            headerView.draw(canvas);
            canvas.restore();
        }
    }

    public void bindAdapter(ListAdapter a, ItemActionListener listener, IndexView iv) {
        adapter = (AppListAdapter) a;
        super.setAdapter(a);
        // The header view is created only on the first bind and reused by later binds.
        if (headerView == null) {
            headerView = adapter.createHeaderView();
        }
        dragController = listener;
        indexView = iv;
    }

    /** Sets or clears the pressed state of the rows shown. */
    public void setItemPressed(boolean pressed) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPressed(pressed);
        }
    }

    public void setHeaderVisible(boolean visible) {
        // Before bindAdapter there is no adapter, and the call does nothing.
        if (adapter != null) {
            adapter.refreshData(visible);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (adapter != null) {
            // The adapter positions the header using the first visible row. The index highlight
            // follows that row's section title.
            adapter.updatePinnedHeader(firstVisibleItem, this, headerView);
            if (indexView != null) {
                String name = adapter.getSectionTitle(firstVisibleItem);
                indexView.setCurrentSection(name);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public Dialog2 getIconSortDialog() {
        // Maps sortListMode to the preselected row. Mode 2 checks row 0, mode 0 checks row 1, and
        // any other mode leaves no row checked (-1).
        int selectIndex = -1;
        if (AppSettings.sortListMode == 2) {
            selectIndex = 0;
        } else if (AppSettings.sortListMode == 0) {
            selectIndex = 1;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        String[] cats = getResources().getStringArray(R.array.icon_sort_list_index);
        Spanned[] titles = new Spanned[cats.length];
        // Each title is an HTML string from resources, parsed so that its markup shows as styled
        // text.
        for (int i=0; i<cats.length; i++) {
            titles[i] = Html.fromHtml(cats[i]);
        }

        // Picking a row goes to SortDialogClickListener with the default preferences. Cancel uses
        // a listener that holds this list.
        return new DialogBuilder(getContext())
                .setTitle(R.string.menu_icon_sort)
                .setSingleChoiceItems(titles, selectIndex, new SortDialogClickListener(this, pref))
                .setNegativeButton(R.string.cancel, new EmptyDialogClickListener(this))
                .create();
    }
}
