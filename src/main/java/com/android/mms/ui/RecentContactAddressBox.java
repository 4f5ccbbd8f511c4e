/*
 * Shows up to six recent contacts as buttons in a table of at most two rows of three, beneath a
 * recipients editor. init must run first: it stores the context, builds the query handler and the
 * click, long-click and focus listeners, reads the row and button dimensions, and takes the first
 * child as the table. startRecentContactQuery starts an asynchronous query while the editor is
 * visible. loadRecentContacts merges conversation recipients with the cursor rows, sorts them,
 * drops duplicates and builds the buttons, greying out numbers already entered as recipients.
 * show, hide and clearFocus then manage visibility and the focused button.
 */
package com.android.mms.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.model.RecentContactEntry;
import com.tordarex.contacts.R;
import com.tordarex.lite.yellow.YellowInfoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RecentContactAddressBox extends LinearLayout {

    private static final String TAG = "RecentContactAddressBox";

    private Context context;

    private TableLayout addressTable;

    private Animation slideAnimation;

    /**
     * Number of table rows built by the last load, that is the button count divided by three and
     * rounded up, so 0, 1 or 2; createRow and fillEmptyRow both read it.
     */
    private int rowCount = 0;

    private View.OnClickListener clickListener;

    private View.OnLongClickListener longClickListener;

    /**
     * Button that currently holds focus, or null; clearFocus resets and clears it, and
     * dismissFocusOnTouch only acts while it is set.
     */
    RecentContactButton focusedButton;

    private int rowHeight = 0;

    private int rowPaddingBottom = 0;

    private int buttonMargin = 0;

    int buttonPadding = 0;

    RecipientsEditor recipientEditor;

    private OnFocusChangeListener focusListener;

    ContactQueryHandler queryHandler;

    /**
     * Rebuilt from scratch on every loadRecentContacts call, so entries never carry over between
     * loads.
     */
    private List<RecentContactEntry> recentEntries = null;

    public RecentContactAddressBox(Context context) {
        super(context);
    }
    
    public RecentContactAddressBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public RecentContactAddressBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Builds one button whose viewId is its position (0 to 5) in the grid. enable decides whether
     * it reacts at all and gets the listeners, while disable only greys it out. Real contacts pass
     * enable true; filler buttons pass both flags so that they take up space but do nothing.
     * Relies on context and the dimension fields set by init.
     */
    private Button createButton(String text, String number, int viewId, boolean disable,
            boolean enable) {
        Drawable buttonBackground = context.getResources().getDrawable(
                R.drawable.recent_contact_btn_selector);

        final RecentContactButton button = new RecentContactButton(this, context);
        button.setTag(Integer.valueOf(viewId));

        button.setBackgroundDrawable(buttonBackground);
        button.setText(text);
        button.setTextColor(context.getResources()
                .getColorStateList(R.color.recent_contact_btn_text_selector));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setNumber(number);
        button.setGravity(Gravity.CENTER);
        button.setSingleLine(true);
        button.setClickable(enable);
        button.setFocusable(enable);
        button.setLongClickable(enable);
        if (enable) {
            button.setOnClickListener(clickListener);
            button.setOnLongClickListener(longClickListener);
            button.setOnFocusChangeListener(focusListener);
        }
        button.setVisibility(View.VISIBLE);

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0,
                LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        // The column decides which sides get the divider margin, so gaps appear only between
        // buttons: for viewId 4 the column is 1, the middle one, which gets both margins, while
        // column 0 gets only a right margin and column 2 only a left one.
        int columnIndex = viewId % 3;
        if (columnIndex == 0) {
            layoutParams.rightMargin = buttonMargin;
        } else if (columnIndex == 2) {
            layoutParams.leftMargin = buttonMargin;
        } else {
            layoutParams.rightMargin = buttonMargin;
            layoutParams.leftMargin = buttonMargin;
            
        }
        button.setLayoutParams(layoutParams);
        button.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // disable is true when the number is already among the editor's recipients, so that
        // contact shows as unavailable.
        button.setEnabled(disable ? false : true);
        button.setPadding(buttonPadding, 0, buttonPadding, 0);

        return button;
    }

    /**
     * rowIndex counts from 1, so the last row (rowIndex equal to rowCount) gets no bottom padding
     * and spacing appears only between rows. The weight sum of 3, together with a weight of 1 per
     * button, makes each button one third wide.
     */
    private TableRow createRow(int rowIndex) {
        TableRow row = new TableRow(context, null);
        row.setWeightSum(3.0f);

        if (rowIndex != rowCount) {
            row.setPadding(0, 0, 0, rowPaddingBottom);
        }

        row.setMinimumHeight(rowHeight);

        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);

        return row;
    }
    
    /**
     * Pads the last row with inert buttons up to the end of that row. Widths then stay at one third of the row,
     * since the weight sum is fixed at 3.
     */
    private void fillEmptyRow(int startId, TableRow row) {
        // Button ids continue from startId up to the end of the last row: with 4 contacts rowCount
        // is 2, so ids 4 and 5 are added as filler.
        for (int i = startId; i < rowCount * 3; i++) {
            Button button = createButton("", "", i, false, false);
            row.addView(button);
        }

    }

    /**
     * Clears the table and rebuilds it from the cursor and from all conversations. It returns
     * early if init found no table, and past that check the finally block closes the cursor.
     */
    void loadRecentContacts(Cursor cursor) {
        if (addressTable == null) {
            Log.v(TAG, "Address ares is null, can't add any contact button");
            return;
        }
        addressTable.removeAllViews();
        recentEntries = new ArrayList<RecentContactEntry>();

        try {
            if (cursor != null) {
                // Read once up front, so every button is checked against the same snapshot of
                // recipients.
                final List<String> currentRecipNumbers = recipientEditor == null ? null
                        : recipientEditor.getNumbers();

                final HashSet<Conversation> conversations = Conversation.getAll();
                try {
                    if (conversations != null) {
                        for (Conversation conversation : conversations) {
                            long date = conversation.getDate();
                            for (CallLogNumber number : conversation.getRecipients()) {
                                final String uiNumber = number.getName();
                                final String uiDataNumber = number.getNumber();
                                // A recipient is kept only when its yellow-info type is not 1 and
                                // its name differs from its number, so entries whose name is just
                                // the raw number are skipped.
                                if (YellowInfoHelper.getInstance(context)
                                        .queryYellowInfo(uiDataNumber).type != 1
                                        && !uiNumber.equals(uiDataNumber)) {
                                    // Spaces and hyphens are removed, for example "555 01-23"
                                    // becomes "5550123", so the same number written two ways can
                                    // compare equal during deduplication.
                                    String replaceNumber = uiDataNumber.replace(" ", "")
                                            .replace("-", "");
                                    RecentContactEntry rce = new RecentContactEntry(uiNumber,
                                            replaceNumber, date);
                                    recentEntries.add(rce);
                                }
                            }
                        }
                    }
                } catch (ConcurrentModificationException exception) {
                    Log.e(TAG, "ConcurrentModificationException : ", exception);
                }

                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor
                            .getColumnIndexOrThrow("name"));
                    String number = cursor.getString(cursor
                            .getColumnIndexOrThrow("number"));
                    long date = cursor.getLong(cursor
                            .getColumnIndexOrThrow("date"));
    
                    // Normalised in the same way as the conversation numbers so that both sources
                    // can match as duplicates.
                    String replaceNumber = number.replace(" ", "").replace("-", "");
                    RecentContactEntry rce = new RecentContactEntry(name, replaceNumber, date);
                    recentEntries.add(rce);
                }
                // Ordering comes from RecentContactEntry's natural order, and after deduplication
                // only the first six entries get buttons.
                Collections.sort(recentEntries);
    
                // Remove those common contact
                for (int index1 = 0; index1 < recentEntries.size() - 1; index1++) {
                    for (int index2 = index1 + 1; index2 < recentEntries.size(); index2++) {
                        RecentContactEntry entry1 = recentEntries.get(index1);
                        RecentContactEntry entry2 = recentEntries.get(index2);
    
                        if (entry1.equals(entry2)) {
                            recentEntries.remove(index2);
                            index2--;
                        }
                    }
                }
    
                // Traversal the whole recording table, if the number of recording
                // is larger than
                // buttonCount, the content of additional recordings are
                // truncated.
                int buttonCount = recentEntries.size() > 6 ? 6 : recentEntries.size();
    
                rowCount = buttonCount / 3;
                rowCount = buttonCount % 3 == 0 ? rowCount : rowCount + 1;
    
                TableRow row = null;
                int i = 0;
                int j = 0;
                for (RecentContactEntry entry : recentEntries) {
                    if(i>=6) {
                        break;
                    }
                    // A new row starts at every third button. j is pre-incremented so rows are
                    // numbered from 1, as createRow expects when it spots the last row.
                    if (i % 3 == 0) {
                        row = createRow(++j);
                        addressTable.addView(row);
                    }
    
                    boolean disable = containsNumber(currentRecipNumbers, entry.number);
    
                    row.addView(createButton(entry.name, entry.number, i, disable, true));
                    i++;
                }
    
                // Filling happens only for 1 to 5 buttons: with 0 there is no row, and with 6 both
                // rows are full. With 3 buttons rowCount is 1, so fillEmptyRow adds nothing.
                if (i < 6 && i > 0) {
                    fillEmptyRow(i, row);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /**
     * Returns true on the first recipient that PhoneNumberUtils.compare matches with the number,
     * and false for a null or empty list.
     */
    private boolean containsNumber(List<String> currentRecipNumbers, String number) {
        boolean found = false;
        if (currentRecipNumbers != null) {
            Iterator<String> iterator = currentRecipNumbers.iterator();
            while (iterator.hasNext()) {
                String recipNumber = iterator.next();
                found = PhoneNumberUtils.compare(recipNumber, number);
                if (found) {
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Returns true when the event's x and y fall outside this box's on-screen rectangle (edges
     * count as inside); each check is logged.
     */
    private boolean isOutsideButton(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];

        int touchX = (int)event.getX();
        int touchY = (int)event.getY();

        boolean retVal = true;
        int width = getWidth();
        int height = getHeight();

        if (touchX >= left && touchX <= left + width
                && touchY >= top && touchY <= top + height) {
            Log.d(TAG, "On Button ");
            retVal = false;
        } else {
            Log.d(TAG, "Not on Button ");
            retVal = true;
        }

        return retVal;
    }

    /**
     * Ties the box's visibility to whether the recipients editor is visible.
     */
    final void updateVisibility() {
        if (hasRecipients()) {
            show();
        } else {
            hide();
        }
    }

    private boolean hasRecipients() {
        return recipientEditor != null && recipientEditor.getVisibility() == View.VISIBLE;
    }

    /**
     * Only queries while the editor is visible. The projection of name, number and date matches
     * the columns that loadRecentContacts reads, and an SQLiteException thrown at start is logged
     * rather than passed on.
     */
    public void startRecentContactQuery() {
        if (hasRecipients()) {
            Uri uri = Uri.parse("content://com.baidu.lightos.call_log/calls_recent");
            Log.d("zhangsan", "recent uri = " + uri);
            if (uri == null) {
                Log.v(TAG, "startRecientContactQuery: uri is null");
            } else {
                try {
                    queryHandler.startQuery(1218, null, uri,
                            new String[] {"name", "number",
                                    "date"}, null, null, null);
                } catch (SQLiteException e) {
                    Log.e(TAG, "SQLite Exception for query recent contact");
                }
            }
        }
    }

    /**
     * Must be called before any loading or showing. The table is taken from the first child only
     * if one exists; otherwise addressTable stays null and loadRecentContacts returns without
     * adding buttons.
     */
    public void init(Context context) {
        this.context = context;
        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.recent_contact_bar);

        queryHandler = new ContactQueryHandler(this, context.getContentResolver());
        clickListener = new ButtonClickListener(this);
        longClickListener = new ButtonLongClickListener(this);

        if (getChildCount() > 0) {
            addressTable = (TableLayout)getChildAt(0);
        }
        Resources r = getResources();
        rowHeight = r.getDimensionPixelSize(R.dimen.recent_contact_bar_height);
        rowPaddingBottom = r.getDimensionPixelSize(R.dimen.recent_contact_bar_row_padding_bottom);
        buttonMargin = r.getDimensionPixelSize(R.dimen.recent_contact_btn_divide);
        buttonPadding = r.getDimensionPixelSize(R.dimen.recent_contact_btn_padding);

        focusListener = new ButtonFocusListener(this);
    }

    /**
     * Drops focus from the focused button when the touch lands outside the box.
     */
    public void dismissFocusOnTouch(MotionEvent ev) {
        if (focusedButton != null && isOutsideButton(ev)) {
            clearFocus();
        }
    }

    public void clearContacts() {
        if (addressTable != null) {
            addressTable.clearAnimation();
            addressTable.removeAllViews();
        }
    }

    /**
     * Shows the box only when the table holds rows and the box is not already visible, so the
     * slide animation does not replay on a visible box.
     */
    public void show() {
        if (addressTable != null && addressTable.getChildCount() > 0
                && getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            addressTable.startAnimation(slideAnimation);
        }
    }

    /**
     * Undoes the focused look: resets padding, removes the compound drawables and stops the button
     * taking focus in touch mode, then forgets it.
     */
    @Override
    public void clearFocus() {
        if (focusedButton != null) {
            focusedButton.setPadding(buttonPadding, 0, buttonPadding, 0);
            focusedButton.setFocusableInTouchMode(false);
            focusedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            focusedButton.clearFocus();
            focusedButton = null;
        }
    }

    public void hide() {
        setVisibility(View.GONE);
        addressTable.clearAnimation();
    }

    public void setRecipientEditor(RecipientsEditor editor) {
        recipientEditor = editor;
    }
}
