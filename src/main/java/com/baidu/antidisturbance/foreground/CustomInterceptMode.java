/*
 * Shows and edits six intercept settings as rows built in code. onCreate reads each setting from
 * AntiDisturbSettings into an index, and the same index labels the row's button and preselects its
 * single-choice dialog; the listeners, which receive this activity, handle the choice. Every
 * two-way row uses index 0 for its dialog's first entry and 1 for its second; the stranger-message
 * row has three entries.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

/**
 * The custom intercept mode: one row per kind of caller or sender (black list, white list,
 * contacts' calls and messages, strangers' calls and messages); each opens a choice of how it is
 * treated.
 */
public class CustomInterceptMode extends Activity implements View.OnClickListener {

    AntiDisturbSettings interceptManager;

    Button btnBlack;
    Button btnWhite;
    Button btnContactCall;
    Button btnContactSms;
    Button btnStrangerCall;
    Button btnStrangerSms;

    int blackIndex;
    int whiteIndex;
    int contactPhoneIndex;
    int contactSmsIndex;
    int strangerPhoneIndex;
    int strangerSmsIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.intercept_mode);
        interceptManager = new AntiDisturbSettings(this);
        // The black row maps true to index 0 because its dialog lists intercept first; the other
        // two-way rows map true to 1, the second entry of their dialogs.
        blackIndex = interceptManager.isBlackIntercept() ? 0 : 1;
        whiteIndex = interceptManager.isWhiteIntercept() ? 1 : 0;
        contactPhoneIndex = interceptManager.isContactPhoneIntercept() ? 1 : 0;
        contactSmsIndex = interceptManager.isContactSmsIntercept() ? 1 : 0;
        strangerPhoneIndex = interceptManager.isStrangerPhoneIntercept() ? 1 : 0;
        // The stored stranger-message mode is used as the index as it is, from 0 to 2; a value
        // outside that range would make the label lookup below throw
        // ArrayIndexOutOfBoundsException.
        strangerSmsIndex = interceptManager.getStrangerSmsMode();
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Each label is the dialog entry at the row's index, so blackIndex 1 shows the never text.
        btnBlack = row(rows, R.string.custom_setting_black, blackIndex == 0 ? R.string.switch_custom_intercept : R.string.switch_custom_never);
        btnWhite = row(rows, R.string.custom_setting_white, whiteIndex == 0 ? R.string.switch_custom_receive : R.string.switch_custom_never);
        btnContactCall = row(rows, R.string.custom_setting_contact_phone, contactPhoneIndex == 0 ? R.string.switch_custom_receive : R.string.switch_custom_intercept);
        btnContactSms = row(rows, R.string.custom_setting_contact_msg, contactSmsIndex == 0 ? R.string.switch_custom_receive : R.string.switch_custom_intercept);
        btnStrangerCall = row(rows, R.string.custom_setting_stranger_phone, strangerPhoneIndex == 0 ? R.string.switch_custom_receive : R.string.switch_custom_intercept);
        // The label array is in the same order as the stranger-message dialog's items, so mode 2
        // shows the intercept text.
        btnStrangerSms = row(rows, R.string.custom_setting_stranger_msg, new int[]{R.string.switch_custom_intelligence,
                R.string.switch_custom_receive, R.string.switch_custom_intercept}[strangerSmsIndex]);
        setContentView(rows);
    }

    /** A row: the kind of number as its title, and a button showing and opening its choice. */
    private Button row(LinearLayout rows, int title, int value) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is in pixels, not dp.
        row.setPadding(16, 0, 16, 0);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        row.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button button = new Button(this);
        button.setText(value);
        button.setOnClickListener(this);
        row.addView(button);
        rows.addView(row);
        return button;
    }

    private void choose(int title, int checked, DialogInterface.OnClickListener listener, int... items) {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = getString(items[i]);
        }
        // checked preselects the entry at the row's index; the listener is called with the tapped
        // index, and this method itself stores nothing and dismisses nothing.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(names, checked, listener).show();
    }

    @Override
    public void onClick(View v) {
        // Buttons are compared by reference with the fields set in onCreate, so clicks from any
        // other view do nothing.
        if (v == btnBlack) {
            choose(R.string.custom_setting_black, blackIndex, new BlackInterceptModeListener(this),
                    R.string.switch_custom_intercept, R.string.switch_custom_never);
        } else if (v == btnWhite) {
            choose(R.string.custom_setting_white, whiteIndex, new WhiteInterceptModeListener(this),
                    R.string.switch_custom_receive, R.string.switch_custom_never);
        } else if (v == btnContactCall) {
            choose(R.string.custom_setting_contact_phone, contactPhoneIndex, new ContactCallModeListener(this),
                    R.string.switch_custom_receive, R.string.switch_custom_intercept);
        } else if (v == btnContactSms) {
            choose(R.string.custom_setting_contact_msg, contactSmsIndex, new ContactSmsModeListener(this),
                    R.string.switch_custom_receive, R.string.switch_custom_intercept);
        } else if (v == btnStrangerCall) {
            choose(R.string.custom_setting_stranger_phone, strangerPhoneIndex, new StrangerCallModeListener(this),
                    R.string.switch_custom_receive, R.string.switch_custom_intercept);
        } else if (v == btnStrangerSms) {
            choose(R.string.custom_setting_stranger_msg, strangerSmsIndex, new ThreeWayModeListener(this),
                    R.string.switch_custom_intelligence, R.string.switch_custom_receive, R.string.switch_custom_intercept);
        }
    }
}
