/*
 * Screen for entering one phone number and choosing whether its calls, its messages or both are
 * intercepted. onCreate builds the views through initViews, which prefills them from the starting
 * Intent when "from_where" is 10. It then puts done and cancel buttons in a custom action bar. The
 * two check boxes write interceptSms and interceptPhone and re-run updateDoneButton, so the done
 * button tracks both flags and the number text. saveNumber checks ContactManager for the number
 * under record types 0 and 1, then shows a dialog, shows a toast or starts an AddBlacklistTask.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.tordarex.contacts.R;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.baidu.antidisturbance.sms.ContactManager;

public class ImportBlackNumberActivity extends Activity implements
        CompoundButton.OnCheckedChangeListener {
    EditText phoneEdit;
    EditText nameEdit;

    private SelectionCallback keyBoardListener;
    ResizedScrollContainer scrollContainer;

    /**
     * Id of the entry passed in the "id" extra; -1 means no id was supplied.
     */
    int blackNumberId = -1;
    public static Handler handler;

    private CheckBox smsCheckBox;
    private CheckBox phoneCheckBox;
    private TextView titleView;
    /**
     * Set only on the prefill path in loadIntentExtras and stays null otherwise.
     */
    String number = null;

    /**
     * Copies of the Intent's "msg" and "phone" values, taken before any check box change alters
     * interceptSms and interceptPhone.
     */
    int originalMsg = 1;
    int originalPhone = 1;

    private int fromWhere = 0;

    /**
     * 1 means the check box is on and 0 means it is off. onCheckedChanged keeps these in step with
     * the boxes, and updateDoneButton reads them.
     */
    int interceptSms = 1;
    int interceptPhone = 1;

    private View doneButton;
    private View cancelButton;

    private void adjustSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Disables and dims the done button when the text is non-null and empty, or when both flags
     * are 0. Examples: "" gives disabled; "123" with both boxes off gives disabled; "123" with
     * only messages on gives enabled. A null text alone does not disable the button.
     */
    final void updateDoneButton(Editable text) {
        if ((text != null && text.toString().equals(""))
                || (interceptSms == 0 && interceptPhone == 0)) {

            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);

        } else {
            doneButton.setEnabled(true);
            doneButton.setAlpha(1f);

        }
    }

    private void initViews() {
        phoneEdit = (EditText)findViewById(R.id.phone_edit);
        nameEdit = (EditText)findViewById(R.id.name_edit);
        smsCheckBox = (CheckBox)findViewById(R.id.cb_sms);
        phoneCheckBox = (CheckBox)findViewById(R.id.cb_phone);
        titleView = (TextView)findViewById(R.id.tv_title);

        // Runs before any listener is attached, so the prefill's setText and setChecked calls
        // reach neither the text watcher nor onCheckedChanged. onCheckedChanged would call
        // updateDoneButton before onCreate has assigned doneButton.
        loadIntentExtras();

        // The watcher receives 32 and the field it watches.
        phoneEdit.addTextChangedListener(new BlackNumberTextWatcher(this,
                32, phoneEdit));

        scrollContainer = (ResizedScrollContainer)findViewById(R.id.resizedScrollContainer);
        keyBoardListener = new BlackNumberScrollListener(this);
        scrollContainer.setKeyBoardChangeListener(keyBoardListener);

        smsCheckBox.setOnCheckedChangeListener(this);
        phoneCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Only "from_where" equal to 10 prefills the fields. Missing "phone" or "msg" extras default
     * to 1 (box checked), and a missing "id" defaults to -1. Any value other than 1, such as 0 or
     * 2, leaves the box unchecked.
     */
    private void loadIntentExtras() {
        Intent stater = getIntent();

        fromWhere = stater.getIntExtra("from_where", 0);
        if (fromWhere == 10) {
            number = stater.getStringExtra("number");
            String name = stater.getStringExtra("name");
            interceptPhone = stater.getIntExtra("phone", 1);
            originalPhone = interceptPhone;

            interceptSms = stater.getIntExtra("msg", 1);
            originalMsg = interceptSms;
            blackNumberId = stater.getIntExtra("id", -1);
            phoneEdit.setText(number);
            if (!TextUtils.isEmpty(number)) {
                // Puts the cursor after the last digit so typing continues at the end of the
                // prefilled number.
                Selection.setSelection(phoneEdit.getText(), number.length());
            }


            if (interceptPhone == 1) {
                phoneCheckBox.setChecked(true);
            } else {
                phoneCheckBox.setChecked(false);
            }

            if (interceptSms == 1) {
                smsCheckBox.setChecked(true);
            } else {
                smsCheckBox.setChecked(false);
            }
            nameEdit.setText(name);

            titleView.setText(getString(R.string.num_intercept_title_input));
        } else {
            titleView.setText(getString(R.string.num_intercept_title));
        }
    }

    /**
     * An empty number only shows a toast and saves nothing. Otherwise the type-0 lookup is checked
     * first, so a number found under both types gets the dialog. A number found only under type 1
     * gets a repeat toast unless the screen was opened with "from_where" 10, in which case the
     * task runs with code 1001 and that record. A number found under neither type starts the task
     * with code 1002 and no record.
     */
    final void saveNumber() {
        String phone = phoneEdit.getText().toString();
        nameEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, R.string.number_not_null);
        } else {

            // Set before any branch, so the list is flagged for reload even if the number ends up
            // unsaved.
            HarassInterceptActivity.needsReload = true;

            AreaRecord record = ContactManager.getInstance(ImportBlackNumberActivity.this)
                    .findRecord(phone,
                            0);

            AreaRecord whiteRecord = ContactManager.getInstance(ImportBlackNumberActivity.this)
                    .findRecord(phone,
                            1);

            if (record != null) {
                ConfirmAddNumberListener listener = new ConfirmAddNumberListener(this, record);

                // The button labelled cancel closes through CloseActivityListener, and the one
                // labelled OK passes the found record to ConfirmAddNumberListener.
                AlertDialog dialog = new AlertDialog.Builder(ImportBlackNumberActivity.this)
                        .setTitle(R.string.harass_into_black)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setMessage(
                                getString(R.string.add_black_white_list_hint,
                                        getString(R.string.white_list),
                                        getString(R.string.black_list)))
                        .setPositiveButton(android.R.string.cancel, new CloseActivityListener(this))
                        .setNegativeButton(android.R.string.ok, listener).create();
                dialog.show();
            } else if (whiteRecord != null) {
                if (!isFromSource()) {
                    ToastUtil.show(this, R.string.add_repeat_record_inblacklist);
                } else {

                    new AddBlacklistTask(this).execute(new AddTaskParams[] {new AddTaskParams(1001,
                            whiteRecord)});
                }
            } else {
                new AddBlacklistTask(this).execute(new AddTaskParams[] {new AddTaskParams(1002, null)});
            }
        }
    }

    /**
     * Re-reads the extra on every call and overwrites fromWhere. Returns true only when the value
     * is 10.
     */
    final boolean isFromSource() {
        Intent starter = getIntent();
        fromWhere = starter.getIntExtra("from_where", 0);

        return fromWhere == 10;
    }

    @Override
    public void onCheckedChanged(CompoundButton bv, boolean isChecked) {
        // Matches on the view id because one listener serves both boxes. Re-checking with the
        // current text means, for example, that unchecking calls while messages are already
        // unchecked disables the button.
        if (bv.getId() == R.id.cb_sms) {
            if (isChecked) {
                interceptSms = 1;
            } else {
                interceptSms = 0;
            }
            updateDoneButton(phoneEdit.getText());
        } else if (bv.getId() == R.id.cb_phone) {
            if (isChecked) {
                interceptPhone = 1;
            } else {
                interceptPhone = 0;
            }
            updateDoneButton(phoneEdit.getText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.import_black_number);

        initViews();

        ActionBar actionBar = getActionBar();

        if (null != actionBar) {
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customActionBarView = inflater.inflate(
                    R.layout.editor_custom_action_bar, null);

            // hide the icon
            actionBar.setIcon(android.R.color.transparent);

            // doneButton is assigned only when an action bar exists. Until then, updateDoneButton
            // has no button to act on.
            doneButton = customActionBarView.findViewById(R.id.action_done);
            doneButton.setOnClickListener(new BlackNumberImportListener(this));

            cancelButton = customActionBarView.findViewById(R.id.action_cancel);
            cancelButton.setOnClickListener(new BlackNumberCloseListener(this));


            actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
            actionBar.setDisplayShowCustomEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            // Pans the window rather than resizing it, and keeps the keyboard shown.
            adjustSoftInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flags the list for reload on every teardown, whichever way the screen was left.
        HarassInterceptActivity.needsReload = true;
        overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the method returns true. The screen closes with the same
        // left-slide transition as onDestroy, and every other key goes to the default handling.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                HarassInterceptActivity.needsReload = true;
                this.finish();
                overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluates the button on each return to the foreground, after initViews has assigned
        // phoneEdit.
        if (phoneEdit != null) {
            updateDoneButton(phoneEdit.getText());
        }
    }
}
