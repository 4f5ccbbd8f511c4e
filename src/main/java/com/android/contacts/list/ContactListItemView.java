/*
 * Builds one contact row in code rather than from a layout. The row is a vertical stack: a hidden
 * section header over a horizontal row, and that row holds the text column and a hidden check box.
 * The photo or quick-contact badge is created only when first asked for and inserted into the row.
 * removePhotoView takes it out again. Data text is assembled from an optional stored label, an
 * optional custom label and the cursor value. The label persists until setLabel is called again,
 * so recycled rows must reset it.
 */
package com.android.contacts.list;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.contacts.widget.ContactsQuickContactBadge;
import com.baidu.contacts.list.ContactSide;

/**
 * One row of a contact list: a section letter, the photo (a quick-contact badge when enabled), the
 * name, a data line (label and number, or a search snippet) and a check box in selection mode.
 */
public class ContactListItemView extends LinearLayout {
    public static final ContactSide DEFAULT_PHOTO_POSITION = ContactSide.LEFT;

    private final TextView mHeaderView;
    private final LinearLayout mRow;
    private final TextView mNameView;
    private final TextView mDataView;
    private final TextView mSnippetView;
    private final CheckBox mCheckBox;
    private ImageView mPhotoView;
    private ContactsQuickContactBadge mQuickContact;
    private boolean mQuickContactEnabled;
    private ContactSide mPhotoPosition = DEFAULT_PHOTO_POSITION;
    private CharSequence mUnknownNameText;
    private String mHighlightedPrefix;
    private CharSequence mLabel;

    public ContactListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation puts the header above the row it belongs to.
        setOrientation(VERTICAL);
        mHeaderView = new TextView(context);
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView);
        mRow = new LinearLayout(context);
        addView(mRow);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mNameView = new TextView(context);
        mDataView = new TextView(context);
        mSnippetView = new TextView(context);
        texts.addView(mNameView);
        texts.addView(mDataView);
        texts.addView(mSnippetView);
        // Zero width with weight 1 makes the text column take whatever width is left after the
        // photo and the check box.
        mRow.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mCheckBox = new CheckBox(context);
        // The check box can't take focus or clicks, so taps reach the list row itself. Its state
        // changes only through setChecked.
        mCheckBox.setFocusable(false);
        mCheckBox.setClickable(false);
        mCheckBox.setVisibility(GONE);
        mRow.addView(mCheckBox);
        mDataView.setVisibility(GONE);
        mSnippetView.setVisibility(GONE);
    }

    public void setUnknownNameText(CharSequence text) {
        mUnknownNameText = text;
    }

    public void setQuickContactEnabled(boolean enabled) {
        mQuickContactEnabled = enabled;
    }

    public void setPhotoPosition(ContactSide position) {
        mPhotoPosition = position;
    }

    /** The letter heading the row's section; null hides it. */
    public void setSectionHeader(String title) {
        mHeaderView.setText(title);
        // An empty or null title hides the header, so rows that don't start a section take no
        // header space.
        mHeaderView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setHighlightedPrefix(String prefix) {
        mHighlightedPrefix = prefix;
    }

    /**
     * The badge is made and inserted only once. If a caller uses both this and getPhotoView, both
     * views end up in the row.
     */
    public ContactsQuickContactBadge getQuickContact() {
        if (mQuickContact == null) {
            mQuickContact = new ContactsQuickContactBadge(getContext());
            addPhoto(mQuickContact);
        }
        return mQuickContact;
    }

    public ImageView getPhotoView() {
        if (mPhotoView == null) {
            mPhotoView = new ImageView(getContext());
            addPhoto(mPhotoView);
        }
        return mPhotoView;
    }

    private void addPhoto(ImageView view) {
        // The size is 48 density-independent pixels converted to pixels, e.g. 96 px at density
        // 2.0.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // For RIGHT, the photo goes before the last child, the check box, so it sits between the
        // texts and the box. Otherwise it goes at index 0, before the texts. The position is read
        // only at insertion, so changing it later doesn't move an existing photo.
        mRow.addView(view, mPhotoPosition == ContactSide.RIGHT ? mRow.getChildCount() - 1 : 0,
                new LayoutParams(size, size));
    }

    /**
     * Both views are dropped and their fields cleared, so the next getter creates a fresh view
     * placed by the current photo position.
     */
    public void removePhotoView() {
        if (mPhotoView != null) {
            mRow.removeView(mPhotoView);
            mPhotoView = null;
        }
        if (mQuickContact != null) {
            mRow.removeView(mQuickContact);
            mQuickContact = null;
        }
    }

    public void setCheckable(boolean checkable) {
        mCheckBox.setVisibility(checkable ? VISIBLE : GONE);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    /** The name in nameColumn, else the unknown-name text; altColumn is the alternative order. */
    public void showDisplayName(Cursor cursor, int nameColumn, int altColumn) {
        CharSequence name = cursor.getString(nameColumn);
        // A null or empty name falls back to the unknown-name text, which is null until
        // setUnknownNameText is called.
        mNameView.setText(TextUtils.isEmpty(name) ? mUnknownNameText : name);
    }

    public void setLabel(CharSequence label) {
        mLabel = label;
    }

    public void showData(Cursor cursor, int dataColumn) {
        setData(cursor.getString(dataColumn));
    }

    public void showPhoneNumber(Cursor cursor, int numberColumn, String customLabel) {
        String number = cursor.getString(numberColumn);
        // A custom label goes before the number. setData may then add the stored label too, e.g.
        // label "Mobile", custom "Work", number "123" gives "Mobile Work 123".
        setData(TextUtils.isEmpty(customLabel) ? number : customLabel + " " + number);
    }

    private void setData(String text) {
        // The label is added only when there is text. A null value leaves the data line hidden
        // rather than showing a bare label.
        if (mLabel != null && text != null) {
            text = mLabel + " " + text;
        }
        mDataView.setText(text);
        mDataView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** A search match shown under the name; null hides it. */
    public void setSnippet(String snippet) {
        mSnippetView.setText(snippet);
        mSnippetView.setVisibility(TextUtils.isEmpty(snippet) ? GONE : VISIBLE);
    }

    public void setWeChat(String account) {
        // The account is shown in the snippet line, replacing any search snippet set before.
        setSnippet(account);
    }
}
