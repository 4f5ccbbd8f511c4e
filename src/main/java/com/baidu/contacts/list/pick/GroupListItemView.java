/*
 * Row view for one contact group in the picker's group list. onFinishInflate resolves the child
 * views that every bind and setter uses, so they must not be called before inflation ends.
 * bindHeader shows an account header only on the first row of each run of rows from the same
 * account, by comparing with the previous cursor row. The row also keeps its list position and a
 * checked-change listener, and its checkbox click handler is built with this view.
 */
package com.baidu.contacts.list.pick;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.contacts.model.AccountTypeManager;
import com.android.contacts.model.account.AccountType;
import com.baidu.contacts.SubContactsUtils;
import com.tordarex.contacts.R;
import com.tordarex.lite.util.common.UriUtils;

/**
 * A custom view for a group item in the contact groups list.
 */
public class GroupListItemView extends LinearLayout {

    public View headerContainer;
    public TextView titleView;
    public TextView labelView;
    public TextView countView;
    public CheckBox checkBox;
    public View indicatorView;
    /**
     * Read from the ContactListItemView styleable in the constructor; they default to black and 12
     * px when the theme sets nothing.
     */
    private final int headerTextColor;
    private final int headerTextSize;

    /**
     * The row's list position and the listener set by setOnGroupCheckedChangedListener, both kept
     * with the row.
     */
    int position;
    GroupCheckedListener checkedListener;

    public GroupListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(
                R.styleable.ContactListItemView);
        headerTextColor = attributes.getColor(
                R.styleable.ContactListItemView_list_item_header_text_color, Color.BLACK);
        headerTextSize = attributes.getDimensionPixelSize(
                R.styleable.ContactListItemView_list_item_header_text_size, 12);
        // The TypedArray is recycled as soon as both values are read.
        attributes.recycle();

    }

    public void bindLabel(Cursor cursor, int nameColumn) {
        String label = cursor.getString(nameColumn);
        this.labelView.setText(label);
    }

    public void bindHeader(Cursor cursor, int accountTypeColumnIdx,
            int accountNameColumnIdx, int accountLabelColumnIdx) {
        String type = cursor.getString(accountTypeColumnIdx);
        String name = cursor.getString(accountNameColumnIdx);
        String label = cursor.getString(accountLabelColumnIdx);
        boolean display = true;
        int currentPostion = cursor.getPosition();
        int previousPostion = currentPostion - 1;
        // The first row (position 0) always shows a header, since it has no previous row to
        // compare with.
        if (previousPostion >= 0 && cursor.moveToPosition(previousPostion)) {
            String previousType = cursor.getString(accountTypeColumnIdx);
            String previousName = cursor.getString(accountNameColumnIdx);
            String previousLabel = cursor.getString(accountLabelColumnIdx);
            // The header is hidden only when type, name and label all equal the previous row's;
            // for example, two groups in the same account at rows 4 and 5 show the header on row 4
            // only. type and name are used without a null check, so they must not be null.
            display = !(type.equals(previousType)
                    && name.equals(previousName)
                    && UriUtils.areEqual(label, previousLabel));
            // Moves the cursor back to the current row so that callers keep reading the row they
            // bound.
            cursor.moveToPosition(currentPostion);
        }
        if (display) {
            AccountType account = AccountTypeManager.getInstance(getContext()).getAccountType(type,
                    label);
            // The header reads as the account type's display label followed by the resolved
            // account name in parentheses.
            StringBuffer sb = new StringBuffer();
            sb.append(account.getDisplayLabel(getContext()).toString());
            String subid = SubContactsUtils.resolveAccountName(getContext(), type,
                    name);
            sb.append(" (" + subid + ")");
            this.titleView.setText(sb.toString());
            this.headerContainer.setVisibility(View.VISIBLE);
        } else {
            this.headerContainer.setVisibility(View.GONE);
        }
    }

    public void setCheckboxVisible(boolean display) {
        // INVISIBLE keeps the checkbox's space in the layout, while setCheckable uses GONE and
        // removes it.
        int visible = display ? View.VISIBLE : View.INVISIBLE;
        checkBox.setVisibility(visible);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerContainer = findViewById(R.id.header_container);
        // The title is looked up inside the header container, so the layout must nest it there.
        titleView = (TextView) headerContainer.findViewById(android.R.id.title);
        labelView = (TextView) findViewById(R.id.label);
        countView = (TextView) findViewById(R.id.count);
        checkBox = (CheckBox) findViewById(android.R.id.checkbox);
        checkBox.setOnClickListener(new CheckboxClickListener(this));
        indicatorView = (View) findViewById(R.id.indicator);
    }

    public void setCheckable(boolean checkable) {
        checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setCountView(int count) {
        // The count chooses the plural form and is also the number inserted into the text.
        String countStr = getResources().getQuantityString(R.plurals.group_list_num_contacts_in_group, count, count);
        countView.setText(countStr);
    }

    public void setIndicator(boolean expand) {
        indicatorView.setBackgroundResource(expand ? R.drawable.group_expander_open_light : R.drawable.group_expander_close_light);
    }

    public void setOnGroupCheckedChangedListener(GroupCheckedListener listener) {
        checkedListener = listener;
    }

    public void setPosition(int pos) {
        position = pos;
    }

}
