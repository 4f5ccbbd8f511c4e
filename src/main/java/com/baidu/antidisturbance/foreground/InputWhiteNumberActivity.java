/*
 * Screen for entering or editing a phone number and name for the white list. onCreate sets the
 * layout, and initActionBar wires custom done and cancel buttons, binds the edit fields and fills
 * them from the intent. A from_where extra of 10 selects edit mode. saveNumber looks up existing
 * records for the number and then shows a dialog, updates an existing record, or starts
 * AddWhiteNumberTask.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;
import com.tordarex.contacts.R;

public class InputWhiteNumberActivity extends Activity
{
    private int fromWhere = 0;
    private TextView titleView;
    EditText phoneEdit;
    EditText nameEdit;
    /**
     * Id of the record being edited, or -1 when the intent carried none.
     */
    int editId = -1;
    private String editNumber = null;

    /**
     * Views and intent data are bound only inside this branch, so without an action bar the edit
     * fields stay null. The done button starts disabled at half opacity, and the watcher added to
     * phoneEdit is given that button.
     */
    private void initActionBar()
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null)
        {
            LayoutInflater inflator = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customActionBarView = inflator.inflate(R.layout.editor_custom_action_bar, null);
            View ok = customActionBarView.findViewById(R.id.action_done);
            ok.setOnClickListener(new SearchClickListener(this));
            ok.setEnabled(false);
            ok.setAlpha((float)0.5D);
            View cancel = customActionBarView.findViewById(R.id.action_cancel);
            cancel.setOnClickListener(new CancelClickListener(this));
            // -1 for both sizes is MATCH_PARENT, so the custom view fills the action bar.
            actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(-1, -1));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setIcon(android.R.color.transparent);

            titleView = (TextView) findViewById(R.id.tv_title);
            phoneEdit = (EditText) findViewById(R.id.phone_edit);
            nameEdit = (EditText) findViewById(R.id.name_edit);

            phoneEdit.addTextChangedListener(new EmptyTextWatcher(this, ok));

            initFromIntent();
            adjustSoftInput();
        }
    }

    private void adjustSoftInput()
    {
        // Keeps the keyboard shown and resizes the window to make room for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * In edit mode, fills both fields and puts the cursor after the number. The number as it
     * arrived is kept in editNumber so saveNumber can tell whether it changed.
     */
    private void initFromIntent()
    {
        Intent intent = getIntent();
        fromWhere = intent.getIntExtra("from_where", 0);
        if (fromWhere == 10) // from edit
        {
            editNumber = intent.getStringExtra("number");
            String editName = intent.getStringExtra("name");
            editId = intent.getIntExtra("id", -1);
            phoneEdit.setText(editNumber);
            if (!TextUtils.isEmpty(editNumber))
                Selection.setSelection(phoneEdit.getText(), editNumber.length());
            nameEdit.setText(editName);

            titleView.setText(getString(R.string.num_title_input));
        }
        else
        {
            titleView.setText(getString(R.string.white_list_number));
        }
    }

    /**
     * Reads from_where from the intent again on every call instead of using the stored field.
     */
    final boolean isEditing()
    {
        boolean editing = false;
        fromWhere = getIntent().getIntExtra("from_where", 0);
        if (fromWhere == 10)
            editing = true;
        LightLog.log("InputWhiteNumberActivity", "Robin from where is editing view : " + editing);
        return editing;
    }

    /**
     * An empty number only shows a toast. Otherwise the number is looked up with findRecord types
     * 0 and 1. A type-1 match shows a dialog whose ok action goes to ConfirmAddListener2. A type-0
     * match is refused when adding but updated in place when editing. A number with no match is
     * handed to AddWhiteNumberTask.
     */
    final void saveNumber()
    {
        String number = phoneEdit.getText().toString();
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(number))
        {
            ToastUtil.showToast(this, R.string.number_not_null);
        }
        else
        {
            final AreaRecord harassRecord = ContactManager.getInstance(this).findRecord(number, 0);
            final AreaRecord whiteRecord = ContactManager.getInstance(this).findRecord(number, 1);

            if (whiteRecord != null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(InputWhiteNumberActivity.this);
                // The positive slot carries the cancel label and only dismisses; the negative slot
                // carries ok and performs the add.
                builder.setTitle(R.string.harass_into_white)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(getString(R.string.add_black_white_list_hint,
                        getString(R.string.black_list), getString(R.string.white_list)))
                .setPositiveButton(android.R.string.cancel, new DismissDialogListener(this))
                .setNegativeButton(android.R.string.ok, new ConfirmAddListener2(this, whiteRecord))
                .create().show();
            }
            else if (harassRecord != null)
            {
                if (!isEditing())
                {
                    ToastUtil.showToast(this, R.string.add_repeat_record_inblacklist);
                }
                else
                {
                    // When editing changed the number, the edited record is deleted before the
                    // matching record is updated with the new number and name.
                    if (editId != -1
                            && !ToastUtil.isSameNumber(editNumber, number))
                        ContactManager.getInstance(this).deleteRecord(editId);
                    ContactManager.getInstance(this).updateRecord(harassRecord.id, number, 0, name);
                    finish();
                    overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
                }
            }
            else
                new AddWhiteNumberTask(this).execute(new AddRequest2(1002, null));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_white_number);
        initActionBar();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }
}
