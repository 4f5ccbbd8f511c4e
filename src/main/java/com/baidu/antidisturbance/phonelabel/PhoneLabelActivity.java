/*
 * Screen that shows a phone number, its current label from the anti-spam store, and a grid of
 * label choices. onCreate builds the views and the fixed label list, opens the store, starts a
 * 60-second auto-close timer, and then reads the number from the intent. Picking a label stores it
 * and closes the screen, through BlacklistAddTask when the block box is checked; the "more" cell
 * opens the report screen instead. TimeoutHandler closes the screen when the timer fires, and each
 * click on the block box restarts the timer.
 */
package com.baidu.antidisturbance.phonelabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.antidisturbance.foreground.ReportHarassSMSPhoneActivity;
import com.tordarex.contacts.R;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the Phone Label
 */
public class PhoneLabelActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    private GridView labelGrid;
    
    /**
     * Set from the "phonenumber" extra; package-visible because BlacklistAddTask reads it.
     */
    String phoneNumber;
    
    private TextView phoneNumberView;
    
    private Button addContactButton;
    
    private Button unmarkButton;
    
    private CheckBox notAcceptBox;
    
    private NumberListStore antiSpamManager;
    
    private LabelGridAdapter labelAdapter;
    
    private int markCount;
    
    private String tag;
    
    private List<LabelItem> labelItems;
    
    /**
     * Message code 1000 on this handler is the auto-close timeout.
     */
    Handler handler = new TimeoutHandler(this);
    
    private void initViews() {

        View tagLayout = findViewById(R.id.layout_phone_label);
        // Slides the label panel up from one full height below its place to its place over 300 ms.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        ta.setDuration(300);
        tagLayout.setAnimation(ta);

        phoneNumberView = (TextView) findViewById(R.id.tv_phonenumber);

        labelGrid = (GridView) findViewById(R.id.list_phone_label);
        labelAdapter = new LabelGridAdapter(this, true);
        labelGrid.setAdapter(labelAdapter);
        labelGrid.setOnItemClickListener(this);

        // The grid shows these six items in this order, and onItemClick indexes this same list by
        // grid position, so the two must stay in step.
        labelItems = new ArrayList<LabelItem>();
        labelItems.add(0, new LabelItem(this, "房屋中介"));
        labelItems.add(1, new LabelItem(this, "骚扰电话"));
        labelItems.add(2, new LabelItem(this, "诈骗电话"));
        labelItems.add(3, new LabelItem(this, "广告推销"));
        labelItems.add(4, new LabelItem(this, "快递"));
        labelItems.add(5, new LabelItem(this, LabelItem.TYPE_MORE));
        labelAdapter.setItems(labelItems);

        notAcceptBox = (CheckBox) findViewById(R.id.phonenumber_not_accept);
        notAcceptBox.setOnClickListener(this);

        unmarkButton = (Button) findViewById(R.id.btn_unmark);
        // The unmark button only closes the screen; it does not remove a stored label.
        unmarkButton.setOnClickListener(new CloseClickListener(this));
        addContactButton = (Button) findViewById(R.id.btn_add_contact);
        addContactButton.setOnClickListener(new AddContactClickListener(this));
    }
    
    /**
     * Fills the header text and preselects the stored label for the number in the current intent.
     * Returns early when the extra is missing or the store has no entry, leaving no cell selected.
     */
    private void loadLabelFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("phonenumber");
            if (phoneNumber == null) {
                return;
            }
            SpamNumberInfo numberInfo = antiSpamManager.findNumber(phoneNumber);
            if (numberInfo != null) {
                tag = numberInfo.getLabel();
                markCount = numberInfo.getCount();
            } else {
                phoneNumberView.setText(getString(R.string.tag_phone_number_as, phoneNumber));
                return;
            }

            // A non-empty stored label gets the rich tagged-by text with the label and its count,
            // and hides the add-contact button; otherwise the plain prompt is shown.
            if (!TextUtils.isEmpty(tag)) {
                phoneNumberView.setText(Html.fromHtml(getString(R.string.phone_number_taged_by,
                        phoneNumber, tag, markCount)));
                addContactButton.setVisibility(View.GONE);
            } else {
                phoneNumberView.setText(getString(R.string.tag_phone_number_as, phoneNumber));
            }

            // 将已选中的label项标记出来
            if (!TextUtils.isEmpty(tag)) {
                // Only a stored label that matches one of the six grid items is preselected;
                // otherwise the block box keeps its current state. For example, the tag "诈骗电话"
                // matches index 2 and is not built in, so the box is checked and cell 2 animates.
                for (LabelItem label : labelItems) {
                    if (label.getName().equals(tag)) {
                        if (label.isBuiltIn()) {
                            notAcceptBox.setChecked(false);
                        } else {
                            notAcceptBox.setChecked(true);
                        }
                        int idx = labelItems.indexOf(label);
                        if (idx > -1 && idx < labelItems.size()) {
                            labelAdapter.setSelectedPosition(idx);
                            labelAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
    
    /**
     * Only the block box is wired to this listener, so toggling it pushes the auto-close back to a
     * full 60 seconds.
     */
    @Override
    public void onClick(View v) {
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 60000);
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tag_phonelabel);
        
        // initViews must run before loadLabelFromIntent, which needs the views and labelItems, and
        // the store must exist before the lookup.
        initViews();
        antiSpamManager = AntiSpamProvider.getInstance().newLabelStore(this);
        // Removing any pending timeout first leaves a single 60 000 ms close timer.
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 60000);

        loadLabelFromIntent();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 && position >= labelAdapter.getCount()) {
            return;
        }
        LabelItem selectedItem = labelItems.get(position);

        // TYPE_MORE hands the number to the report screen with the extras it expects and closes
        // this one without storing a label.
        if (selectedItem.getType() == LabelItem.TYPE_MORE) {
            // 更多
            Intent intent = new Intent(this, ReportHarassSMSPhoneActivity.class);
            intent.putExtra("from_where", "IncallScreen");
            intent.putExtra("reportByNumber", true);
            intent.putExtra("number", phoneNumber);
            intent.putExtra("mark", true);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.enter_right_anim, R.anim.push_up_out);
            return;
        } else if (selectedItem.getType() == LabelItem.TYPE_NEW) {
            // 新建标签项不做处理
            return;
        }
        // The label's name, not its type, is what gets stored for the number.
        antiSpamManager.putEntry(phoneNumber, selectedItem.getName());
        Toast.makeText(
                this,
                getString(R.string.tag_phone_sucess, phoneNumber,
                        selectedItem.getName()), Toast.LENGTH_LONG).show();
        // With the box checked, BlacklistAddTask finishes the activity after its background work,
        // so finish is not called here.
        if (notAcceptBox.isChecked()) {
            new BlacklistAddTask(this).execute();
        } else {
            finish();
            overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
        }

    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside loadLabelFromIntent return the new number rather than
        // the one that first started the screen.
        setIntent(intent);
        loadLabelFromIntent();
        handler.sendEmptyMessageDelayed(1000, 60 * 1000);
    }
}
