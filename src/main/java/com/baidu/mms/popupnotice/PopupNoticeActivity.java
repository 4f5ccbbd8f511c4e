/*
 * Shows incoming SMS threads as a swipeable popup window with a quick-reply box. Thread ids arrive
 * as a long array extra and are merged without duplicates into a list that is handed to the shared
 * PopupManager, which drives the message pager. The pager's handler and page listener call back
 * into refreshUi, openThread and finish. A reply is sent when a SIM button is tapped: the send
 * runs on a SendThread, then the current thread is marked read and the popup closes. The helper
 * listener classes read package-private fields here, so popupManager, textEditor, confirmPanel,
 * deleteButton and dualSimButtons cannot be made private.
 */
package com.baidu.mms.popupnotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.transaction.MessageSender;
import com.android.mms.transaction.MessagingNotification;
import com.android.mms.transaction.SmsMessageSender;
import com.android.mms.ui.AnimPanel;
import com.android.mms.ui.MessageUtils;
import com.android.mms.util.SimParaCache;
import com.android.mms.util.SelectAllClickListener;
import com.android.mms.util.TouchListener;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.baidu.mms.popupnotice.a.PopupManager;
import com.baidu.mms.popupnotice.b.PopupRestrictionFactory;
import com.baidu.mms.popupnotice.view.IncomingMessageViewPager;
import com.baidu.mms.widget.SmsDualSimButtonLayout;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class PopupNoticeActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "PopupNoticeActivity";

    /**
     * Process-wide singleton, so it outlives this activity; initViews attaches the pager to it
     * before loadThreadIds gives it ids.
     */
    PopupManager popupManager = PopupManager.getInstance();
    /**
     * Grows across onCreate and every onNewIntent; ids already present are skipped, so a repeated
     * id keeps its first position.
     */
    private List<Long> threadIds = new ArrayList<Long>(3);

    private View windowView;

    private TextView contactView;
    private ImageView closeButton;

    private ImageView prevButton;
    private ImageView nextButton;
    private TextView navigatorView;

    private IncomingMessageViewPager messageViewPager;

    private Button leftButton;
    private Button rightButton;

    /**
     * Set only when the dual_sim_button_stub is found and inflated, so touch, back and SIM-slot
     * code check it for null.
     */
    SmsDualSimButtonLayout dualSimButtons;

    ImageView deleteButton;
    AnimPanel confirmPanel;

    EditText textEditor;
    /**
     * Added to the editor in initViews and removed in onDestroy, which needs this same instance.
     */
    private TextWatcher textWatcher = new ContentTextWatcher(this);

    /**
     * SIM slot used by sendSms: 0 for the left button, 1 for the right. It starts at the default
     * slot, then updateSimSlot sets it per thread and selectSlot sets it from a tap.
     */
    private int simSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_popup_notice_activity);

        // Panning keeps the popup's layout size when the keyboard opens and shifts the window so
        // the editor stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        windowView = findViewById(R.id.popup_window);

        // Views first: loadThreadIds uses the SIM buttons, and the manager needs its pager before
        // it gets ids.
        initViews();
        loadThreadIds();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Finish the popup when the top activity blocks it
        boolean isTopActivity = PopupRestrictionFactory.getInstance(this).isTopActivityBlocked();
        // When the check is false the popup stays alive in the background and can come back into
        // view.
        if (isTopActivity) {
            finish();
        } else {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the singleton manager's pages so they don't carry into a later popup, cancels the
        // notification with id 123 and runs the conversation cleanup.
        popupManager.clearPages();
        textEditor.removeTextChangedListener(textWatcher);
        MessagingNotification.cancelNotification(this, 123);
        Conversation.cleanup(getApplicationContext());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so loadThreadIds reads its extra; its ids are merged into the
        // existing list rather than replacing it.
        setIntent(intent);
        loadThreadIds();
    }

    private void initViews() {
        contactView = (TextView) findViewById(R.id.popup_contact);
        closeButton = (ImageView) findViewById(R.id.popup_close);
        closeButton.setOnClickListener(this);

        prevButton = (ImageView) findViewById(R.id.navi_prev);
        nextButton = (ImageView) findViewById(R.id.navi_next);
        navigatorView = (TextView) findViewById(R.id.popup_navigator);

        confirmPanel = (AnimPanel) findViewById(R.id.confirm_anim_button_panel);
        confirmPanel.init(this);

        // Set ViewPager
        messageViewPager = (IncomingMessageViewPager) findViewById(R.id.incoming_message_viewpager);
        messageViewPager.setViewPagerHandler(new MessageHandler(this));
        messageViewPager.setOnPageChangeListener(new PageChangeListener(this));
        // The manager drives this pager, so both the pager handler and the page listener must be
        // in place by this point.
        popupManager.setPager(messageViewPager);

        deleteButton = (ImageView) findViewById(R.id.button_delete_message);
        deleteButton.setOnClickListener(this);
        confirmPanel.setCallbackView(deleteButton);

        textEditor = (EditText) findViewById(R.id.popup_embedded_text_editor);
        textEditor.addTextChangedListener(textWatcher);
        textEditor.setOnFocusChangeListener(new FocusChangeListener(this));

        simSlot = SelectAllClickListener.getDefaultSlot(this, 0L);

        ViewStub stub = (ViewStub) findViewById(R.id.dual_sim_button_stub);
        // A ViewStub can be inflated only once; when the layout lacks it, the SIM buttons and
        // their fields stay null.
        if (stub != null) {
            dualSimButtons = (SmsDualSimButtonLayout) stub.inflate();
            leftButton = (Button) dualSimButtons.findViewById(R.id.button_left);
            rightButton = (Button) dualSimButtons.findViewById(R.id.button_right);
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    /**
     * An unavailable slot only shows a notice and keeps the popup open. Otherwise simSlot is set
     * before the thread starts because sendSms reads it, and then the thread is marked read and
     * the popup closes.
     */
    private void selectSlot(int slot) {
        if (SelectAllClickListener.isSlotUnavailable(this, slot)) {
            SelectAllClickListener.showSlotUnavailable(this, slot);
        } else {
            simSlot = slot;
            startSendThread();
            popupManager.markCurrentAsRead();
            finish();
        }
    }

    private void loadThreadIds() {
        Intent intent = getIntent();
        // Example: a list of [5, 9] plus an extra of [9, 12] becomes [5, 9, 12]. With no extra the
        // list is unchanged but is still handed to the manager.
        long[] ids = intent.getLongArrayExtra(PopupNoticeFacade.THREAD_IDS);
        if (ids != null) {
            for (int n = 0; n < ids.length; n++) {
                if (!threadIds.contains(ids[n])) {
                    threadIds.add(ids[n]);
                }
            }
        }
        popupManager.setThreadIds(threadIds);

        // Dual-SIM devices match the reply slot to the current thread; single-SIM devices pass -1L
        // to the buttons.
        if (DualSimSwitch.isDualCard) {
            updateSimSlot(popupManager.getCurrentThreadId());
        } else {
            dualSimButtons.refreshDisplay(-1L);
        }
    }

    /**
     * Opens the full conversation for threadId and carries any typed reply as the sms_body extra
     * so it isn't lost, then closes the popup; CLEAR_TOP with SINGLE_TOP lets an existing
     * conversation screen in the task be reused.
     */
    final void openThread(long threadId) {
        Intent intent = MessageUtils.createThreadIntent(this, threadId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String text = textEditor.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("sms_body", text);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Called after a page change or a thread removal, so every label and button reflects the
     * manager's current page.
     */
    final void refreshUi() {
        updateTitle();
        updateNavigation();
        if (DualSimSwitch.isDualCard) {
            updateSimSlot(popupManager.getCurrentThreadId());
        }
        updateButtons();
    }

    private void updateTitle() {
        String address = popupManager.getCurrentAddress();
        CallLogNumber number = CallLogNumber.get(address, false);
        contactView.setText(number.getName());
        int count = popupManager.getPageCount();
        int index = popupManager.getCurrentIndex();

        // The counter is 1-based through the pre-increment: index 0 of 3 pages shows "1/3". A
        // single page hides the counter.
        if (count > 1) {
            navigatorView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder()
                    .append(++index)
                    .append("/")
                    .append(count);
            navigatorView.setText(sb);
        } else {
            navigatorView.setVisibility(View.GONE);
            return;
        }
    }

    private void updateNavigation() {
        int count = popupManager.getPageCount();
        int curIndex = popupManager.getCurrentIndex();

        // With 3 pages, index 0 hides prev, index 2 hides next, and index 1 shows both.
        if (count > 1) { // show navigation buttons
            prevButton.setVisibility(curIndex == 0 ? View.INVISIBLE : View.VISIBLE);
            nextButton.setVisibility(curIndex == (count - 1) ? View.INVISIBLE : View.VISIBLE);
        } else {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    private void updateButtons() {
        // Drops editor focus, enables the send buttons only when the editor holds text, and closes
        // any pending delete confirmation.
        textEditor.clearFocus();
        boolean isHasText = hasMessageText();
        dualSimButtons.setButtonsEnable(isHasText);
        confirmPanel.dismiss();
    }

    private void startSendThread() {
        SendThread thread = new SendThread(this);
        thread.start();
    }

    /**
     * Runs on a SendThread. It sends nothing when the address is null, the thread id is -1 or the
     * text is empty. On dual-SIM devices it uses the SIM row id for simSlot and stops if that slot
     * has no SIM info. Exceptions from sending are logged and not rethrown.
     */
    final void sendSms() {
        String recipientsInUI = popupManager.getCurrentAddress();
        if (recipientsInUI == null) {
            Log.e(TAG, "sendSmsWorker(). Destination address must NOT be null");
            return;
        }

        String[] recipients = new String[] {recipientsInUI};
        long threadId = popupManager.getCurrentThreadId();
        // -1 is the manager's value for no current thread, the same value updateSimSlot checks.
        if (threadId == -1) {
            Log.e(TAG, "sendSmsWorker(). Thread id must NOT be -1");
            return;
        }

        if (Log.isLoggable("Mms:transaction", Log.VERBOSE)) {
            Log.d(TAG, "sendSmsWorker() sending message: recipients="
                    + recipientsInUI + ", threadId=" + threadId);
        }

        String text = textEditor.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "sendSmsWorker(). message text must NOT be null");
        } else {
            MessageSender sender;
            if (DualSimSwitch.isDualCard) {
                SimInfo info = SimInfo.fromSlot(this, simSlot);
                if (info == null) {
                    Log.v(TAG, "sendSmsWorker: SIMInfo is null for slot "
                            + simSlot);
                    return;
                }
                // The sender takes the SIM's database row id, not the slot number.
                long simId = info.rowId;
                sender = new SmsMessageSender(PopupNoticeActivity.this,
                        recipients, text, threadId, simId);
            } else {
                sender = new SmsMessageSender(PopupNoticeActivity.this,
                        recipients, text, threadId);
            }

            try {
                // The listener is told only when sendMessage returned without throwing.
                sender.sendMessage(threadId);
                TouchListener.getInstance().onMessageSent(
                        this, threadId);
            } catch (Exception e) {
                Log.e(TAG,
                        "Failed to send SMS message, threadId=" + threadId, e);
            }
        }
    }

    private boolean hasMessageText() {
        return (!TextUtils.isEmpty(textEditor.getText().toString()));
    }

    /**
     * Maps the SIM id stored for the thread to a slot through SimParaCache and shows it on the
     * buttons; threadId -1 leaves simSlot and the buttons unchanged.
     */
    public void updateSimSlot(long threadId) {
        if (threadId == -1) {
            Log.v(TAG, "drawReplyButton: threadId is null");
            return;
        }
        long id = SelectAllClickListener.getSimId(this, threadId);
        SimParaCache handler = SimParaCache.getInstance();
        simSlot = handler.resolveSlot(this, id);
        if (dualSimButtons != null) {
            dualSimButtons.setDisplayProperty(simSlot);
            dualSimButtons.setScaleable(SelectAllClickListener.isScalable(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // On each touch-down the SIM button layout gets the event first, so it can close its extra
        // buttons on an outside touch; normal dispatch still follows.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (dualSimButtons != null) {
                dualSimButtons.dismissOnTouchOutside(e);
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order, an open confirm panel, then extra SIM buttons if hideExtraButtons
        // returns true; only when neither applies is the thread marked read and the popup closed.
        if (confirmPanel != null && confirmPanel.isShowing()) {
            confirmPanel.dismiss();
            return;
        } else if (dualSimButtons != null && dualSimButtons.hideExtraButtons()) {
            return;
        }
        popupManager.markCurrentAsRead();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            popupManager.markCurrentAsRead();
            finish();
        } else if (v == deleteButton) {
            // Hides the keyboard and clears editor focus before showing the panel, so tapping back
            // into the editor later raises a focus gain that dismisses the panel.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
            textEditor.clearFocus();
            // The listener deletes the current page when the user confirms.
            confirmPanel.show(new CancelClickListener(this));
        } else if (v == leftButton) {
            selectSlot(0);
        } else if (v == rightButton) {
            selectSlot(1);
        }
    }
}
