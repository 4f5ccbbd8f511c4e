/*
 * Screen for entering a number segment (record type 2) and its call and message interception
 * flags. When "from_where" is 10, the fields are prefilled from the Intent, and the passed "id" is
 * treated as the existing entry. onCreate runs initViews, then builds the action bar whose done
 * button calls saveSegment through SubmitClickListener. The check boxes and updateDoneButton keep
 * the button disabled until the trimmed segment has at least three characters and one flag is on.
 * saveSegment writes through ContactManager, by deleting, updating or inserting, and then closes
 * the screen.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class ImportBlackSegmentActivity extends Activity implements
        CompoundButton.OnCheckedChangeListener {
    private EditText segmentEdit;
    /**
     * Passed to BlackSegmentTextWatcher as the length it is given for the field.
     */
    private final int maxLength = 32;

    private SelectionCallback keyBoardListener;
    ResizedScrollContainer scrollContainer;

    private CheckBox smsCheckBox;
    private CheckBox phoneCheckBox;
    private TextView titleView;
    /**
     * 1 means the check box is on and 0 means it is off. Defaults apply when no prefill runs.
     */
    private int interceptSms = 1;
    private int interceptPhone = 1;

    private int fromWhere = 0;
    /**
     * Id of the entry being replaced; -1 when the "id" extra is absent. saveSegment deletes this
     * id before writing the new or updated record.
     */
    private int blackNumberId = -1;

    private View doneButton;
    private View cancelButton;

    private void adjustSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Disables the button when the non-null text, with outer spaces trimmed, is shorter than 3
     * characters, or when both flags are 0. Examples: " 13 " trims to "13", length 2, so disabled;
     * "138" gives enabled. The dimmed alpha of 0.5 marks the disabled state.
     */
    final void updateDoneButton(Editable text) {
        if ((text != null && (text.toString().trim().length() < 3))
                || (interceptSms == 0 && interceptPhone == 0)) {

            doneButton.setEnabled(false);
            doneButton.setAlpha(0.5f);

        } else {
            doneButton.setEnabled(true);
            doneButton.setAlpha(1f);

        }
    }

    private void initViews() {
        segmentEdit = (EditText)findViewById(R.id.segment_edit);
        smsCheckBox = (CheckBox)findViewById(R.id.cb_sms);
        phoneCheckBox = (CheckBox)findViewById(R.id.cb_phone);
        titleView = (TextView)findViewById(R.id.tv_title);
        scrollContainer = (ResizedScrollContainer)findViewById(R.id.resizedScrollContainer);

        // Prefills before the watcher and check-box listeners are attached. This keeps setText and
        // setChecked from reaching updateDoneButton before onCreate assigns doneButton.
        loadIntentExtras();

        segmentEdit.addTextChangedListener(new BlackSegmentTextWatcher(this, maxLength, segmentEdit));

        keyBoardListener = new ScrollToBottomListener(this);
        scrollContainer.setKeyBoardChangeListener(keyBoardListener);

        phoneCheckBox.setOnCheckedChangeListener(this);
        smsCheckBox.setOnCheckedChangeListener(this);
    }

    private void loadIntentExtras() {
        Intent stater = getIntent();

        fromWhere = stater.getIntExtra("from_where", 0);
        // On this path, missing "phone" or "msg" extras default to 1 and a missing "id" to -1. Any
        // flag value other than 1 unchecks its box.
        if (fromWhere == 10) {
            String number = stater.getStringExtra("number");
            segmentEdit.setText(number);
            if (!TextUtils.isEmpty(number)) {
                Selection.setSelection(segmentEdit.getText(), number.length());
            }
            interceptPhone = stater.getIntExtra("phone", 1);
            interceptSms = stater.getIntExtra("msg", 1);
            blackNumberId = stater.getIntExtra("id", -1);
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

            titleView.setText(getString(R.string.num_segment_intercept_title_input));
        } else {
            titleView.setText(getString(R.string.num_segment_intercept_title));
        }
    }

    /**
     * Only an empty string is rejected here. Trimming and the three-character minimum are enforced
     * only through the done button's state.
     */
    final void saveSegment() {
        String segment = segmentEdit.getText().toString();

	if (TextUtils.isEmpty(segment)) {
            ToastUtil.show(this, R.string.number_not_null);
        } else {

            HarassInterceptActivity.needsReload = true;

            AreaRecord record = ContactManager.getInstance(ImportBlackSegmentActivity.this)
                    .findRecord(segment,
                            2);
        	
            // Re-reads both boxes so the written flags match what is shown at save time.
            if (phoneCheckBox.isChecked()) {
                interceptPhone = 1;
            } else {
                interceptPhone = 0;
            }
            if (smsCheckBox.isChecked()) {
                interceptSms = 1;
            } else {
                interceptSms = 0;
            }
            // A segment that already exists under type 2 is a repeat unless the screen was opened
            // with "from_where" 10. On that path the existing record is updated in place. Example:
            // editing entry 5 into a segment already stored as entry 9 deletes 5 and updates 9; if
            // the ids are equal, nothing is deleted.
            if (record != null) {
                if (!isFromSource()) {
                    ToastUtil.show(this, R.string.add_repeat_records_inblacklist);
                } else {
                    if (blackNumberId != -1 && blackNumberId != record.id) {
                        ContactManager.getInstance(this).deleteRecord(blackNumberId);
                    }
                    ContactManager.getInstance(this).updateRecordWithFlags(
                            record.id,
                            segment,
                            2,
                            "",
                            interceptPhone,
                            interceptSms);
                    finish();
                    overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
                }

            } else {

                // A new segment replaces the passed entry. The old id is deleted first, then a
                // fresh type-2 record is inserted with an empty name.
                if (blackNumberId != -1) {
                    ContactManager.getInstance(this)
                            .deleteRecord(
                                    blackNumberId);
                }

                ContactManager.getInstance(this).insertRecord(
                        segment,
                        2,
                        "",
                        interceptPhone,
                        interceptSms
                        );

                // The success toast appears only for a new entry; on the "from_where" 10 path the
                // screen closes silently.
                if (!isFromSource())
                    ToastUtil.show(this, R.string.add_seg_success);
                finish();
                overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
            }

        }
    }

    /**
     * Re-reads the extra each call, overwrites fromWhere and returns true only for 10.
     */
    private boolean isFromSource() {
        Intent starter = getIntent();
        fromWhere = starter.getIntExtra("from_where", 0);

        return fromWhere == 10;
    }

    @Override
    public void onCheckedChanged(CompoundButton bv, boolean isChecked) {
        // One listener serves both boxes. Each change updates its flag and re-evaluates the button
        // against the current segment text.
        int id = bv.getId();

        if (id == R.id.cb_sms) {
            if (isChecked) {
                interceptSms = 1;
            } else {
                interceptSms = 0;
            }
            updateDoneButton(segmentEdit.getText());
        } else if (id == R.id.cb_phone) {
            if (isChecked) {
                interceptPhone = 1;
            } else {
                interceptPhone = 0;
            }
            updateDoneButton(segmentEdit.getText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.import_black_segment);

        initViews();

        ActionBar actionBar = getActionBar();

        if (null != actionBar) {
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customActionBarView = inflater.inflate(
                    R.layout.editor_custom_action_bar, null);

            // hide the icon
            actionBar.setIcon(android.R.color.transparent);

            // doneButton exists only when an action bar is present, and updateDoneButton relies on
            // it.
            doneButton = customActionBarView.findViewById(R.id.action_done);
            doneButton.setOnClickListener(new SubmitClickListener(this));

            cancelButton = customActionBarView.findViewById(R.id.action_cancel);
            cancelButton.setOnClickListener(new CloseClickListener(this));

            actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
            actionBar.setDisplayShowCustomEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            adjustSoftInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every teardown flags the list for reload and plays the left-slide transition.
        HarassInterceptActivity.needsReload = true;
        overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the method returns true, and the screen closes with the left-slide
        // transition. Other keys go to the default handling.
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

        // Refreshes the button each time the screen resumes, once initViews has assigned the
        // field.
        if (segmentEdit != null) {
            updateDoneButton(segmentEdit.getText());
        }
    }
}
