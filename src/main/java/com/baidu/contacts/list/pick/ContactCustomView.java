/*
 * Drives the picker's action-bar header: a title, an optional count subtitle, a
 * select-all/clear-all button and an optional drop-down arrow that can open a list popup.
 * onFinishInflate must run before the setters that touch views, because it resolves the child
 * views they use. The host reports the current count and whether all rows are checked through
 * updateSelection; that stored allSelected flag later decides whether a button press asks the
 * SelectionCallback to select everything or to clear. The popup and the main-thread Handler are
 * created lazily on first use and then reused.
 */
package com.baidu.contacts.list.pick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;

public class ContactCustomView extends RelativeLayout {

    /**
     * Receives the select-all and clear-all requests from the button; the button does nothing
     * while this is null.
     */
    SelectionCallback listener;

    private View container;
    boolean switcherEnabled;
    String[] items;
    ListPopupWindow popupWindow;
    ImageView switcherView;

    boolean pendingFlag = false;
    private TextView titleView;
    private TextView subTitleView;
    private Button selectAllButton;
    /**
     * Last value passed to updateSelection; the button's click handler sends its negation, so a
     * press while all are selected means clear.
     */
    boolean allSelected = false;
    private Handler handler;
    private String title;
    private String subTitle;
    private String defaultTitle;
    private String defaultSubTitle;

    public ContactCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as an empty array so readers never see null before setItems is called.
        items = new String[0];
        // Fallback strings used by updateSelection whenever setTitle or setSubTitle left the value
        // null or empty.
        defaultTitle = context.getResources().getString(R.string.selection_title_if_dismiss);
        defaultSubTitle = context.getResources().getString(R.string.selection_sub_title_if_dismiss);
    }

    private void ensureHandler() {
        if (this.handler == null) {
            // Bound to the main looper, so runnables posted through postRefresh run on the UI
            // thread whichever thread calls it.
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    final void postRefresh() {
        ensureHandler();
        handler.post(new FilterArrowRunnable(this));
    }

    private void ensurePopup() {
        // Built only once; later calls reuse the same popup, adapter and listeners.
        if (this.popupWindow == null) {
            this.popupWindow = new ListPopupWindow(getContext());
            this.popupWindow.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.cld_filter_dropdown_panel_baidu_light));

            this.popupWindow.setAnchorView(this);
            // The width is read once, when the popup is first built, so it only matches this view
            // if the view was already laid out by then.
            this.popupWindow.setWidth(getWidth());
            this.popupWindow.setModal(true);
            this.popupWindow.setAdapter(new FilterListAdapter(this));
            this.popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
            this.popupWindow.setOnItemClickListener(new PopupItemClickListener(this));
            this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        }
    }

    final void showPopup() {
        ensurePopup();
        popupWindow.show();
    }

    public void applyTitleMargin() {
        // The cast needs the title's parent to be a LinearLayout; only the left margin is changed.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        int margin = (int) getContext().getResources().getDimension(R.dimen.custom_view_margin);
        params.leftMargin = margin;
        titleView.setLayoutParams(params);
    }

    public void updateSelection(int count, boolean allChecked) {
        // A title set to null or "" falls back to the default title.
        String t = TextUtils.isEmpty(this.title) ? defaultTitle : this.title;;
        titleView.setText(t);

        // A count of zero hides the subtitle entirely instead of showing a zero count.
        if (count == 0) {
            subTitleView.setVisibility(View.GONE);
        } else {
            // The subtitle is a format string that takes the count; for example, a subtitle of "%d
            // selected" with count 3 shows "3 selected".
            subTitleView.setText(TextUtils.isEmpty(subTitle) ?
                    String.format(defaultSubTitle, count) : String.format(subTitle, count));
            subTitleView.setVisibility(View.VISIBLE);
        }

        this.allSelected = allChecked;

        if (this.allSelected) {
            selectAllButton.setText(getResources().getString(R.string.action_clear_all));
        } else {
            selectAllButton.setText(getResources().getString(R.string.action_select_all));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.container = findViewById(R.id.view_container);
        this.titleView = (TextView) container.findViewById(android.R.id.text1);
        this.subTitleView = (TextView) container.findViewById(android.R.id.text2);
        this.switcherView = (ImageView) container.findViewById(R.id.switcher);
        switcherView.setBackgroundResource(R.drawable.ic_filter_down);

        this.selectAllButton = (Button) findViewById(android.R.id.button1);
        this.selectAllButton.setOnClickListener(new CustomViewClickListener(this));
    }

    public void setItems(String[] items) {
        if (items == null || items.length < 0) {
            setSwitcherEnabled(false);
            return;
        }
        this.items = items;
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Reads switcherView and container, so it only works after onFinishInflate.
     */
    public void setSwitcherEnabled(boolean enabled) {
        switcherEnabled = enabled;
        if (switcherEnabled) {
            switcherView.setVisibility(View.VISIBLE);
            container.setOnClickListener(new ToggleClickListener(this));
        } else {
            switcherView.setVisibility(View.GONE);
        }
        // Either branch resets the header to a zero count with nothing selected, which hides the
        // subtitle and labels the button select all.
        updateSelection(0, false);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
