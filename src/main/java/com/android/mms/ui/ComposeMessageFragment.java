/*
 * Wires the screen's views in onCreateView, then reads the launching intent to pick or create the
 * thread, fill the recipients and load any draft. Text edits flow into the shared WorkingMessage,
 * which decides between SMS and MMS and drives the send buttons. Attachment menu rows start
 * pickers whose results return through onActivityResult. Long work (many recipients, slideshow
 * drafts, MMS forwards) runs on plain threads and returns through the handler. A send checks the
 * slot and the recipients, hands the message to WorkingMessage, then resets the editor, refreshes
 * the list and optionally closes.
 */
package com.android.mms.ui;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.data.RecipientList;
import com.android.mms.data.WorkingMessage;
import com.android.mms.util.SelectAllClickListener;
import com.android.mms.util.SmileyParser;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim2.SimConstants;
import com.baidu.contacts.list.pick.PickerParams;
import com.android.mms.attachment.VCardModel;
import com.android.mms.data.ParcelableVCardContactList;
import com.baidu.mms.blesssms.BlessSmsUris;
import com.baidu.mms.favoritemsg.FavoriteMessageActivity;
import com.baidu.mms.location.LocationActivity;
import com.baidu.mms.templatesms.provider.TemplateSmsInserter;
import com.baidu.mms.timingmessage.SetTimeDialog;
import com.baidu.mms.widget.SmsDualSimButtonLayout;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The compose screen's content: the recipients (typed, picked from contacts or from the recent
 * contacts bar), the thread's messages with their context menu, the attachment menu, the text
 * editor and one send button per SIM slot. What is written is the WorkingMessage; a send queues
 * it for each recipient on the chosen slot's SIM (or keeps it for its time when timed), the unsent
 * text stays the thread's draft.
 */
public class ComposeMessageFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ComposeMsgFragment";
    /** From this many recipients on, they are confirmed and read in the background (batch mode). */
    static final int MANY_RECIPIENTS = 30;
    /**
     * Each picker launch uses its own code so onActivityResult can tell the results apart.
     */
    static final int REQUEST_CODE_PICK_RECIPIENTS = 109;
    static final int REQUEST_CODE_ATTACH_MEDIA = 110;
    static final int REQUEST_CODE_LOCATION = 111;
    static final int REQUEST_CODE_FAVORITE = 112;
    static final int REQUEST_CODE_VCARD = 113;
    static final int REQUEST_CODE_CONTACT_INFO = 114;
    /**
     * Item id of the keep-as-template entry, handled in onContextItemSelected.
     */
    private static final int MENU_ADD_TEMPLATE = 61;

    /** The host that opens the multi-select message list of a thread. */
    public interface MultiActionListener {
        void startMultiAction(Bundle extra);
    }

    Context context;
    ContentResolver contentResolver;
    /**
     * Background threads and tasks post their follow-up UI work here.
     */
    final ComposeHandler handler = new ComposeHandler(this);
    /** The thread written to: a new one (no id yet) until its first message goes out. */
    Conversation conversation;
    WorkingMessage workingMessage;
    /** The thread and the MMS draft made for a forward or a slideshow edit. */
    long threadId;
    Uri messageUri;
    RecipientsEditor recipientsEditor;
    /**
     * One shared watcher, detached once the field is hidden or the recipients are set.
     */
    final TextWatcher textWatcher = new RecipientsTextWatcher(this);
    RecentContactAddressBox recipientsHelper;
    EditText subjectEditor;
    EditText messageEditor;
    ListView messageListView;
    ConversationListAdapter adapter;
    SmsDualSimButtonLayout sendButtons;
    AttachmentPanel slidePanel;
    AttachmentMenuAdapter resizeOptions;
    ViewGroup attachmentContainer;
    View attachmentPlaceholder;
    View bottomPanel;
    MultiActionListener multiActionListener;
    /** A dialog waiting to be shown once the screen is ready (ShowDialogTask). */
    Dialog dialog;
    /** Shows the "adding recipients" progress while picked recipients are read. */
    final Runnable pendingRunnable = new ShowDialogTask(this);
    /** Set when the screen should close without its slide-out animation. */
    boolean skipTransition;
    Intent addContactIntent;
    boolean copiedToSdcard;
    String copyLocation;
    String savedLocation;
    /**
     * Read from the intent: the screen closes after a successful send.
     */
    private boolean exitOnSent;
    /**
     * The slot to send on once the invalid-recipient dialog is confirmed.
     */
    private int pendingSlot;
    /**
     * The WorkingMessage type the result of the pending media pick is attached as.
     */
    private int pendingAttachmentType;
    /**
     * Watches the default-SMS-SIM system setting; stays null when the setting has no key.
     */
    private DefaultSimObserver defaultSimObserver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that isn't a MultiActionListener leaves the field null.
        if (activity instanceof MultiActionListener) {
            multiActionListener = (MultiActionListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        contentResolver = context.getContentResolver();
        // WorkingMessage reports its changes back through a RefreshStateTask.
        workingMessage = new WorkingMessage(context, new RefreshStateTask(this));
        // The setting's name comes from the SIM layer. Without it no observer is registered, and
        // onDestroy unregisters only one that was.
        String key = SimConstants.getSystemSettingString("SMS_SIM_SETTING");
        if (key != null) {
            defaultSimObserver = new DefaultSimObserver(this, handler);
            contentResolver.registerContentObserver(Settings.System.getUriFor(key), false, defaultSimObserver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compose_message_activity, container, false);
        recipientsEditor = (RecipientsEditor) view.findViewById(R.id.recipients_editor);
        recipientsEditor.setAdapter(new RecipientDropdownAdapter(context));
        recipientsEditor.setOnFocusChangeListener(new RecipientsFocusListener(this));
        recipientsEditor.setOnCreateContextMenuListener(new RecipientContextMenuListener(this));
        recipientsHelper = (RecentContactAddressBox) view.findViewById(R.id.recent_contact_bar);
        recipientsHelper.init(context);
        // The bar writes into this same field when a recent contact is tapped
        // (ButtonClickListener).
        recipientsHelper.setRecipientEditor(recipientsEditor);
        view.findViewById(R.id.recipients_picker).setOnClickListener(this);
        subjectEditor = (EditText) view.findViewById(R.id.subject);
        messageEditor = (EditText) view.findViewById(R.id.embedded_text_editor);
        messageListView = (ListView) view.findViewById(R.id.history);
        // A search result opens its thread with the searched words marked.
        String highlight = getActivity().getIntent().getStringExtra("highlight");
        // The pattern matches the quoted words at a word start, ignoring case. Quoting keeps
        // characters like '.' literal, so "a.b" matches only that text and not "axb".
        adapter = new ConversationListAdapter(context, null, messageListView, true,
                highlight == null ? null : Pattern.compile("\\b" + Pattern.quote(highlight), Pattern.CASE_INSENSITIVE));
        // Only a change of the cursor's data reloads the list; a data-set change does nothing
        // here.
        adapter.setSelectionCallbacks(new SelectionCallbacks() {
            @Override
            public void onDataSetChanged(ConversationListAdapter changed) {
            }

            /** A message of the thread was stored, changed or deleted: the list follows. */
            @Override
            public void onContentChanged(ConversationListAdapter changed) {
                refreshView();
            }
        });
        messageListView.setAdapter(adapter);
        messageListView.setOnItemClickListener(new FailedMessageClickListener(this));
        messageListView.setOnCreateContextMenuListener(new MessageContextMenuListener(this));
        bottomPanel = view.findViewById(R.id.bottom_panel);
        bottomPanel.setOnClickListener(this);
        attachmentContainer = (ViewGroup) view.findViewById(R.id.attachment_editor);
        attachmentPlaceholder = view.findViewById(R.id.attachment);
        attachmentPlaceholder.setOnClickListener(this);
        view.findViewById(R.id.attachment_button).setOnClickListener(this);
        // The same adapter fills the slide panel and the replace dialog opened by
        // setPanelExpanded.
        resizeOptions = new AttachmentMenuAdapter(context, 0, false);
        slidePanel = (AttachmentPanel) view.findViewById(R.id.attachment_menu);
        slidePanel.setAdapter(resizeOptions);
        slidePanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tap in the panel passes replace as false.
                applyAttachmentType(resizeOptions.getItem(position), false);
            }
        });
        sendButtons = (SmsDualSimButtonLayout) view.findViewById(R.id.send_button);
        view.findViewById(R.id.button_left).setOnClickListener(this);
        view.findViewById(R.id.button_right).setOnClickListener(this);
        messageEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change copies the whole text into WorkingMessage before the buttons are
                // checked, so updateSendButton always sees the current text.
                workingMessage.setText(s);
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs last, because initFromIntent fills views found above.
        initFromIntent(getActivity().getIntent());
        return view;
    }

    /**
     * sms:/smsto: carry the recipients (';' or ',' between them); a thread URI or "thread_id"
     * names the thread; "sms_body" and "subject" fill the message (a forward's).
     */
    private void initFromIntent(Intent intent) {
        Uri data = intent.getData();
        long thread = intent.getLongExtra("thread_id", 0);
        // A content URI's last segment overrides the thread_id extra: .../42 opens thread 42 even
        // when the extra says 7.
        if (data != null && "content".equals(data.getScheme())) {
            thread = ContentUris.parseId(data);
        }
        conversation = thread > 0 ? Conversation.get(context, thread, true) : null;
        // An id of 0 or less, or a thread that isn't found, gives a new thread without an id.
        if (conversation == null) {
            conversation = Conversation.createNew(context);
        }
        workingMessage.setConversation(conversation);
        exitOnSent = intent.getBooleanExtra("exit_on_sent", false);
        messageUri = intent.getParcelableExtra("msg_uri");
        // Null when the intent has no subject; refreshSubject then hides the field.
        workingMessage.setSubject(intent.getStringExtra("subject"), false);
        // A stored thread fixes the recipients: they are loaded, the thread's draft is restored,
        // and the field is hidden.
        if (conversation.getThreadId() > 0) {
            recipientsEditor.populate(conversation.getRecipients());
            workingMessage.setWorkingRecipients(conversation.getRecipients().getNumberList());
            workingMessage.loadDraft();
            hideRecipientEditor();
        } else if (data != null && ("sms".equals(data.getScheme()) || "smsto".equals(data.getScheme()))) {
            // For sms: and smsto: the part after the scheme is the address list.
            String numbers = data.getSchemeSpecificPart();
            // Splits on ';' or ','; split drops trailing empty entries, so "1;2;" counts 2. From
            // 30 addresses on, the user must confirm first.
            if (numbers.split("[;,]").length >= MANY_RECIPIENTS) {
                new AlertDialog.Builder(context).setTitle(R.string.pick_too_many_recipients)
                        .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, numbers))
                        .setNegativeButton(R.string.no, null).show();
            } else {
                recipientsEditor.populate(RecipientList.fromString(numbers, false, true));
            }
        }
        String body = intent.getStringExtra("sms_body");
        // An sms_body extra wins over the loaded draft. Setting the text also reaches
        // WorkingMessage through the editor's watcher.
        messageEditor.setText(body != null ? body : workingMessage.getText());
        new RecipientProcessTask(this).execute();
        refreshSubject();
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return makes the message editable, marks a stored thread read and reloads the
        // list; the SIM buttons are redrawn with -1L.
        workingMessage.setEditable(true);
        if (conversation.getThreadId() > 0) {
            conversation.markAsRead();
        }
        refreshView();
        handler.post(new ViewUpdateTask(this));
        sendButtons.refreshDisplay(-1L);
        updateSendButton();
    }

    /** The text left unsent stays the thread's draft. */
    @Override
    public void onStop() {
        super.onStop();
        // Posted rather than run inline, so the save runs after onStop has returned.
        handler.post(new SaveTask(this));
    }

    @Override
    public void onDestroy() {
        // Only an observer that was registered is removed.
        if (defaultSimObserver != null) {
            contentResolver.unregisterContentObserver(defaultSimObserver);
        }
        adapter.changeCursor(null);
        super.onDestroy();
    }

    /** Lists the thread's messages, oldest first; the first time at the message the intent selects. */
    void refreshView() {
        Uri uri = conversation.getUri();
        // A new thread has no URI yet, so there is nothing to list.
        if (uri == null) {
            return;
        }
        // Dual-SIM devices read their own column set. Sorting by ascending date puts the newest
        // message at the bottom.
        adapter.changeCursor(contentResolver.query(uri, DualSimSwitch.isDualCard
                ? ConversationListAdapter.DUAL_SIM_PROJECTION : ConversationListAdapter.PROJECTION,
                null, null, "date ASC"));
        Intent intent = getActivity().getIntent();
        // select_id is used once: it is removed after a match, so later refreshes keep the user's
        // position.
        long selectId = intent.getLongExtra("select_id", 0);
        Cursor c = adapter.getCursor();
        // Scans rows while moveToPosition succeeds, comparing column 1 with select_id. For
        // select_id 57 found at row 3, the list later scrolls to position 3.
        for (int i = 0; selectId > 0 && c != null && c.moveToPosition(i); i++) {
            if (c.getLong(1) == selectId) {
                final int position = i;
                // Once the list has been laid out.
                messageListView.post(new Runnable() {
                    @Override
                    public void run() {
                        messageListView.setSelection(position);
                    }
                });
                intent.removeExtra("select_id");
            }
        }
    }

    boolean isMessageListReady() {
        Cursor c = adapter.getCursor();
        // Ready means an open cursor that sits on a row. With 5 rows, position 0 passes, while -1
        // (before the first move) and 5 (past the end) fail.
        return c != null && !c.isClosed() && c.getPosition() >= 0 && c.getPosition() < c.getCount();
    }

    /** The message the context menu is for: the list's current row. */
    ArrayList<MessageItem> getSelectedMessages() {
        // Empty when the cursor isn't on a row; otherwise the row's columns 0 and 1 key the
        // adapter's item.
        ArrayList<MessageItem> selected = new ArrayList<MessageItem>();
        if (isMessageListReady()) {
            Cursor c = adapter.getCursor();
            selected.add(adapter.getMessageItem(c.getString(0), c.getLong(1), c));
        }
        return selected;
    }

    /** Deletes the thread's messages (the locked ones only when deleteLocked) and closes the screen. */
    static void deleteConversation(ComposeMessageFragment fragment, boolean deleteLocked) {
        long thread = fragment.conversation.getThreadId();
        // A thread without an id has nothing stored, but the screen still closes.
        if (thread > 0) {
            // The selection "locked = 0" spares locked messages; null deletes them all.
            fragment.contentResolver.delete(ContentUris.withAppendedId(Conversation.ALL_THREADS_URI, thread),
                    deleteLocked ? null : "locked = 0", null);
        }
        fragment.getActivity().finish();
    }

    /** Keeps the unsent text as the thread's one draft, or drops the draft when there is no text. */
    void saveDraft() {
        workingMessage.saveDraft();
    }

    boolean isRecipientsEditorVisible() {
        // Null-safe, so it returns false before the views exist.
        return recipientsEditor != null && recipientsEditor.getVisibility() == View.VISIBLE;
    }

    /** A stored thread keeps its recipients: the field goes, the title names them. */
    private void hideRecipientEditor() {
        // Detached so later changes to the hidden field no longer reach the watcher.
        recipientsEditor.removeTextChangedListener(textWatcher);
        ((View) recipientsEditor.getParent()).setVisibility(View.GONE);
        recipientsEditor.setVisibility(View.GONE);
        handler.post(new ComposeRefreshTask(this));
    }

    void onRecipientsChanged() {
        recipientsHelper.clearFocus();
    }

    /** The recipients became these: the message and the title follow. */
    void setRecipients(RecipientList recipients) {
        // Reruns the recipient task with the watcher detached, dismisses a showing progress
        // dialog, and moves focus to the editor on a later handler turn.
        recipientsEditor.removeTextChangedListener(textWatcher);
        new RecipientProcessTask(this).execute();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        updateTitle();
        handler.post(new FocusEditorTask(this));
    }

    /** A comma completed a recipient: the message takes the typed recipients. */
    static void addRecipient(ComposeMessageFragment fragment, RecipientList recipients) {
        fragment.workingMessage.updateContacts(recipients, true);
        fragment.updateTitle();
    }

    void refreshRecipients() {
        updateTitle();
    }

    void updateRecipientsView() {
        recipientsHelper.updateVisibility();
    }

    /** The title names the recipients: none (a new message), one, or how many. */
    void updateTitle() {
        // When the fragment is detached or there is no action bar, there is nothing to title.
        ActionBar actionBar = getActivity() == null ? null : getActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        // A stored thread names its own recipients; a new one uses the field's current list.
        RecipientList recipients = conversation.getThreadId() > 0 ? conversation.getRecipients()
                : recipientsEditor.getRecipients(false);
        if (recipients.isEmpty()) {
            actionBar.setTitle(R.string.new_message);
            actionBar.setSubtitle(null);
        } else if (recipients.size() == 1) {
            actionBar.setTitle(recipients.get(0).getName());
            // The number appears as a subtitle only for a recipient found in the contacts.
            actionBar.setSubtitle(recipients.get(0).isInContacts() ? recipients.get(0).getNumber() : null);
        } else {
            // Several recipients are joined with ", "; three of them give the plural
            // recipient_count filled with 3 as the subtitle.
            actionBar.setTitle(recipients.join(", "));
            actionBar.setSubtitle(getResources().getQuantityString(R.plurals.recipient_count, recipients.size(),
                    recipients.size()));
        }
    }

    /** Picked recipients are read in the background while the progress shows. */
    void applyRecipientParcels(Parcelable[] uris, android.os.Handler replyHandler) {
        // Each call starts its own thread, and results come back through replyHandler.
        new Thread(new RecipientsParseTask(this, uris, replyHandler), "ComposeMessageFragment.parcels").start();
    }

    void applyRecipientString(String numbers, android.os.Handler replyHandler) {
        new Thread(new RecipientsStringParseTask(this, numbers, replyHandler), "ComposeMessageFragment.numbers").start();
    }

    /** The send buttons work once there is text and a recipient. */
    void updateSendButton() {
        // Enabled only with text and at least one working recipient. Text without a recipient
        // keeps the buttons off.
        sendButtons.setButtonsEnable(workingMessage.hasText() && !workingMessage.getWorkingRecipients().isEmpty());
    }

    void updateSendButtonState() {
        updateSendButton();
    }

    void setSendButtonState(boolean sent) {
        // The sent flag isn't read; the buttons follow the current message.
        updateSendButton();
    }

    /** 1 when what is written goes as an MMS, 0 as an SMS. */
    int computeSendState() {
        return workingMessage.requiresMms() ? 1 : 0;
    }

    void updateAttachmentState(int sendState) {
        // The hint follows the send state: 1 gets the MMS hint, anything else the SMS one.
        messageEditor.setHint(sendState == 1 ? R.string.type_to_compose_text_or_leave_blank
                : R.string.type_to_compose_text_enter_to_send);
        drawBottomPanel();
    }

    /** Shows the attachment of the message (a picture as such), or the placeholder. */
    void drawBottomPanel() {
        // Walks backwards so a removal doesn't shift children still to visit. The placeholder is
        // always kept.
        for (int i = attachmentContainer.getChildCount() - 1; i >= 0; i--) {
            if (attachmentContainer.getChildAt(i) != attachmentPlaceholder) {
                attachmentContainer.removeViewAt(i);
            }
        }
        // The placeholder shows only when there is no attachment.
        attachmentPlaceholder.setVisibility(workingMessage.hasAttachment() ? View.GONE : View.VISIBLE);
        for (Uri uri : workingMessage.getAttachments()) {
            ImageView thumbnail = new ImageView(context);
            // Only a picture gets a real preview; other types show a generic icon.
            if (workingMessage.getAttachmentType() == WorkingMessage.IMAGE) {
                thumbnail.setImageURI(uri);
            } else {
                thumbnail.setImageResource(R.drawable.ic_attachment_universal_small);
            }
            // Each thumbnail routes back to onClick, where a tap removes the attachment.
            thumbnail.setOnClickListener(this);
            // Sized at 96 by 96 pixels, not scaled for density.
            attachmentContainer.addView(thumbnail, new ViewGroup.LayoutParams(96, 96));
        }
    }

    /** The attachment goes; its picture fades out first. */
    private void removeAttachment(ImageView thumbnail) {
        // The model drops the attachment at once; the view goes only when the fade ends
        // (RemoveViewAnimatorListener).
        workingMessage.removeAttachment(false);
        ObjectAnimator fade = ObjectAnimator.ofFloat(thumbnail, "alpha", 1f, 0f);
        fade.addListener(new RemoveViewAnimatorListener(this, thumbnail));
        fade.start();
        handler.post(new RefreshStateTask(this));
    }

    void refreshSubject() {
        String subject = workingMessage.getSubject();
        subjectEditor.setText(subject);
        // A null subject hides the field, while an empty one still shows it.
        subjectEditor.setVisibility(subject != null ? View.VISIBLE : View.GONE);
    }

    /** After a send: the editor is empty again, with no subject or attachment. */
    void resetComposeState() {
        // Clearing the editor also empties WorkingMessage's text through the editor's watcher,
        // which disables the send buttons.
        messageEditor.setText("");
        workingMessage.setSubject(null, false);
        workingMessage.removeAttachment(false);
        drawBottomPanel();
    }

    void setPanelExpanded(boolean expanded) {
        // With an attachment present the panel doesn't open; the same menu appears as a dialog
        // instead.
        if (expanded && workingMessage.hasAttachment()) {
            // A message has one attachment: another replaces it.
            new AlertDialog.Builder(context).setTitle(R.string.add_attachment)
                    .setAdapter(resizeOptions, new SimSelectClickListener(this, true)).show();
            return;
        }
        // Opening or closing from the buttons is instant (0 ms), while closeAttachPanel slides
        // over 150 ms.
        slidePanel.setExpanded(expanded, 0);
    }

    void closeAttachPanel() {
        slidePanel.setExpanded(false, 150);
    }

    void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditor.getWindowToken(), 0);
    }

    void applyAttachmentType(IconListItem item, boolean replace) {
        // The panel closes before the chosen picker opens.
        closeAttachPanel();
        // The rows are AttachmentMenuItem, so the cast fails for any other IconListItem.
        addAttachment(((AttachmentMenuItem) item).getCode(), replace);
    }

    /** What each row of the attachment menu opens (its code, AttachmentMenuAdapter). */
    void addAttachment(int code, boolean replace) {
        // Codes missing from the switch, such as 2, fall to default and report an unknown type.
        switch (code) {
            case 0:
                // The result returns with REQUEST_CODE_ATTACH_MEDIA; pickMedia records the type to
                // attach it as.
                pickMedia(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), WorkingMessage.IMAGE);
                break;
            case 1:
                pickMedia(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), WorkingMessage.IMAGE);
                break;
            case 3:
                pickMedia(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), WorkingMessage.VIDEO);
                break;
            case 4:
                pickMedia(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), WorkingMessage.AUDIO);
                break;
            case 5:
                pickMedia(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), WorkingMessage.AUDIO);
                break;
            case 6: {
                // The message is stored as an MMS draft first; its slides are then edited.
                final ComposeMessageFragment fragment = this;
                // The draft is written off the main thread, and the slideshow opens only when the
                // handler runs OpenSlideshowTask.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        new RecipientsUpdater(fragment).run();
                        handler.post(new OpenSlideshowTask(fragment));
                    }
                }, "ComposeMessageFragment.slideshow").start();
                break;
            }
            case 7:
                // The subject starts with the hint text, and the field takes the focus.
                workingMessage.setSubject(getString(R.string.subject_hint), true);
                refreshSubject();
                subjectEditor.requestFocus();
                break;
            case 100:
                // Greetings are read from the content column and logged when chosen; templates
                // come from body and aren't logged.
                showTextChoices(BlessSmsUris.MESSAGES_URI, "content", R.string.bless_sms, true);
                break;
            case 101:
                startActivityForResult(new Intent(context, LocationActivity.class), REQUEST_CODE_LOCATION);
                break;
            case 102:
                // Both phone picks use the same picker; the request code decides whether the
                // result becomes text (contact info) or a vCard.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/phone_v2"),
                        REQUEST_CODE_CONTACT_INFO);
                break;
            case 103:
                showTextChoices(TemplateSmsInserter.CONTENT_URI, "body", R.string.template_sms, false);
                break;
            case 104:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/phone_v2"),
                        REQUEST_CODE_VCARD);
                break;
            case 107:
                startActivityForResult(FavoriteMessageActivity.createIntent(context, true), REQUEST_CODE_FAVORITE);
                break;
            case 108:
                // The dialog opens at the thread's current send time; the listener gets the chosen
                // time, and the cancel task is posted after show.
                SetTimeDialog timer = SetTimeDialog.show(context, conversation.getDateToSendSms());
                timer.setListener(new TimedSendCallback(this));
                timer.show();
                handler.post(new TimedCancelTask(this, timer));
                break;
            case 200:
                showSmileys();
                break;
            default:
                // -3 goes in as the result, and showResizeResult reports any value other than OK.
                showResizeResult(-3, R.string.type_unknown);
        }
    }

    private void pickMedia(Intent intent, int type) {
        // Only one pick can be pending: a second pick before the first returns overwrites the
        // type.
        pendingAttachmentType = type;
        startActivityForResult(intent, REQUEST_CODE_ATTACH_MEDIA);
    }

    /** The smileys by name; a tap writes the smiley's text, which the lists draw as its picture. */
    private void showSmileys() {
        // The names, the texts and SMILEY_RES_IDS are indexed together, so they must share an
        // order and the other two need at least as many entries as the names.
        String[] names = getResources().getStringArray(SmileyParser.SMILEY_NAMES_RES);
        final String[] texts = getResources().getStringArray(SmileyParser.SMILEY_TEXTS_RES);
        ArrayList<IconListItem> items = new ArrayList<IconListItem>();
        for (int i = 0; i < names.length; i++) {
            items.add(new IconListItem(names[i], SmileyParser.SMILEY_RES_IDS[i]));
        }
        new AlertDialog.Builder(context).setTitle(R.string.menu_insert_smiley)
                .setAdapter(new IconListAdapter(context, items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // which indexes the texts directly. Appending keeps what is already typed.
                        messageEditor.append(texts[which]);
                    }
                }).show();
    }

    /**
     * The stored texts (templates, greetings) to choose from; a tap puts one in the editor. A
     * chosen greeting is logged for the greetings' send counts.
     */
    private void showTextChoices(Uri uri, String column, int title, final boolean logGreeting) {
        // Column 0 is the id and column 1 the text. The cursor stays open while the dialog shows
        // and is closed on dismiss.
        final Cursor c = contentResolver.query(uri, new String[] { "_id", column }, null, null, null);
        if (c == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                .setCursor(c, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The tapped row is selected before it is read.
                        c.moveToPosition(which);
                        messageEditor.append(c.getString(1));
                        if (logGreeting) {
                            // One log row per use, keyed by the greeting's id.
                            ContentValues log = new ContentValues(1);
                            log.put("msg_id", c.getLong(0));
                            contentResolver.insert(BlessSmsUris.SEND_LOG_URI, log);
                        }
                    }
                }, column);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                c.close();
            }
        });
        builder.show();
    }

    /** The picked phone's contact goes with the message as a vCard, which is shown. */
    private void attachVCard(Uri phoneUri) {
        String lookup = null;
        // The lookup key comes from the picked phone row. No row, or a null key, ends without an
        // attachment.
        Cursor c = contentResolver.query(phoneUri, new String[] { "lookup" }, null, null, null);
        if (c != null) {
            try {
                lookup = c.moveToFirst() ? c.getString(0) : null;
            } finally {
                c.close();
            }
        }
        if (lookup == null) {
            return;
        }
        // Uri.encode escapes the key so characters like '/' or '%' stay inside one path segment.
        Uri vcard = Uri.parse("content://com.baidu.lightos.contacts/contacts/as_vcard/" + Uri.encode(lookup));
        try {
            // Parsing comes first, so an MmsException is reported as an unknown error before
            // anything is attached or opened.
            VCardModel model = new VCardModel(context, vcard);
            showResizeResult(workingMessage.setAttachment(WorkingMessage.VCARD, vcard, false), R.string.type_vcard);
            startActivity(new Intent(context, VCardListActivity.class).putExtra(VCardListActivity.VCARD_URI, vcard)
                    .putExtra(VCardListActivity.VCARD_CONTACT, new ParcelableVCardContactList(model.getContacts())));
        } catch (MmsException e) {
            showResizeResult(WorkingMessage.UNKNOWN_ERROR, R.string.type_vcard);
        }
    }

    void addDeferredAttachment(Uri uri, boolean append) {
        // The label follows the pending type: video, audio, or picture for anything else.
        showResizeResult(workingMessage.setAttachment(pendingAttachmentType, uri, append), pendingAttachmentType == WorkingMessage.VIDEO
                ? R.string.type_video : pendingAttachmentType == WorkingMessage.AUDIO ? R.string.type_audio : R.string.type_picture);
    }

    /** An attachment that could not be added is reported (ResizeErrorTask). */
    void showResizeResult(int result, int typeRes) {
        // OK stays silent; any other result posts a report to the handler.
        if (result != WorkingMessage.OK) {
            handler.post(new ResizeErrorTask(this, typeRes, result));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are ignored for every request.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_RECIPIENTS: {
                Parcelable[] uris = data.getParcelableArrayExtra(PickerParams.EXTRA_PHONE_URIS);
                if (uris == null || uris.length == 0) {
                    return;
                }
                // The progress dialog is created and hidden at once; pendingRunnable shows it
                // later while the recipients are read.
                dialog = ProgressDialog.show(context, null, getString(R.string.adding_recipients), true, false);
                dialog.hide();
                // 30 or more picks ask first; fewer start reading straight away.
                if (uris.length >= MANY_RECIPIENTS) {
                    new AlertDialog.Builder(context).setTitle(R.string.pick_too_many_recipients)
                            .setPositiveButton(android.R.string.ok, new ConfirmParcelableClickListener(this, uris))
                            .setNegativeButton(R.string.no, null).show();
                } else {
                    handler.post(pendingRunnable);
                    applyRecipientParcels(uris, handler);
                }
                break;
            }
            case REQUEST_CODE_ATTACH_MEDIA:
                // Attaching is posted to the handler rather than run inside the result callback.
                handler.post(new DeferredAttachTask(this, data.getData(), false));
                break;
            case REQUEST_CODE_LOCATION:
                // The address text is appended after what is already typed.
                messageEditor.append(data.getStringExtra(LocationActivity.EXTRA_LOCATION_ADDRESS));
                break;
            case REQUEST_CODE_FAVORITE:
                if (data.getStringExtra("sms_body") != null) {
                    messageEditor.append(data.getStringExtra("sms_body"));
                } else {
                    // A favourite MMS comes as a draft copy of its own.
                    messageUri = data.getData();
                    workingMessage.setSubject(data.getStringExtra("subject"), true);
                    refreshSubject();
                }
                break;
            case REQUEST_CODE_CONTACT_INFO: {
                Parcelable[] uris = data.getParcelableArrayExtra(PickerParams.EXTRA_PHONE_URIS);
                // Each picked phone becomes a "name number" line.
                for (CallLogNumber number : RecipientList.fromParcelables(uris)) {
                    messageEditor.append(number.getName() + " " + number.getNumber() + "\n");
                }
                break;
            }
            case REQUEST_CODE_VCARD: {
                Parcelable[] uris = data.getParcelableArrayExtra(PickerParams.EXTRA_PHONE_URIS);
                if (uris != null && uris.length > 0) {
                    // Only the first pick becomes a vCard; the rest are ignored.
                    attachVCard((Uri) uris[0]);
                }
                break;
            }
            case 106:
                // The edited slideshow: its draft is the message now.
                messageUri = data.getData();
                break;
            case 108:
                // The contact added from a recipient's menu: the names are looked up again.
                CallLogNumber.reload();
                updateTitle();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view; any click not matched above (the send buttons) sends, with the
        // right button as slot 1 and everything else as slot 0.
        int id = v.getId();
        if (id == R.id.recipients_picker) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/phone_v2"),
                    REQUEST_CODE_PICK_RECIPIENTS);
        } else if (id == R.id.attachment_button || id == R.id.attachment) {
            setPanelExpanded(!slidePanel.isExpanded());
        } else if (id == R.id.bottom_panel) {
            clearTimedSend();
        } else if (v instanceof ImageView && v.getParent() == attachmentContainer) {
            removeAttachment((ImageView) v);
        } else {
            setSendMode(id == R.id.button_right ? 1 : 0);
        }
    }

    /** Sends on the slot's SIM, once the recipients are all numbers or addresses (else asks). */
    void setSendMode(int slot) {
        // An unusable slot is reported, and nothing is sent.
        if (SelectAllClickListener.isSlotUnavailable(context, slot)) {
            SelectAllClickListener.showSlotUnavailable(context, slot);
            return;
        }
        // The first recipient that is neither a well-formed SMS address nor an e-mail address
        // stops the check and asks; the slot is kept for onConfirmResult.
        for (String number : workingMessage.getWorkingRecipients()) {
            if (!PhoneNumberUtils.isWellFormedSmsAddress(number) && !MmsContentUris.isEmailAddress(number)) {
                pendingSlot = slot;
                new AlertDialog.Builder(context).setTitle(R.string.has_invalid_recipient)
                        .setMessage(getString(R.string.invalid_recipient_message))
                        .setPositiveButton(R.string.try_to_send, new BooleanDialogListener(this, true))
                        .setNegativeButton(R.string.no, new BooleanDialogListener(this, false)).show();
                return;
            }
        }
        sendMessage(slot);
    }

    void onConfirmResult(boolean send) {
        // Yes sends on the remembered slot; No returns focus to the recipients field.
        if (send) {
            sendMessage(pendingSlot);
        } else {
            recipientsEditor.requestFocus();
        }
    }

    /** Sends the message on the slot's SIM, then the editor is reset. */
    void sendMessage(int slot) {
        // Single-SIM devices pass -1L; dual-SIM devices send with the slot's row id, and a slot
        // without SIM info stops the send.
        long simId = -1L;
        if (DualSimSwitch.isDualCard) {
            SimInfo info = SimInfo.fromSlot(context, slot);
            if (info == null) {
                SelectAllClickListener.showSlotUnavailable(context, slot);
                return;
            }
            simId = info.rowId;
        }
        boolean sent = workingMessage.send(simId);
        // Only a successful send records the SIM, resets the editor, hides the field, updates the
        // notification and may close the screen. SendDoneTask and the list refresh run either way.
        if (sent) {
            conversation.setLastUsedSimId(simId);
            handler.post(new ResetStateTask(this));
            if (isRecipientsEditorVisible()) {
                hideRecipientEditor();
            }
            handler.post(new NotificationUpdateTask(this, conversation.getThreadId()));
            if (exitOnSent) {
                handler.post(new FinishFragmentTask(this));
            }
        }
        handler.post(new SendDoneTask(this, sent));
        refreshView();
    }

    /** The attachment editor's view buttons (slideshow, video, audio, picture): the stored draft is shown. */
    void handleSendAction(int what) {
        // The draft URI is kept for later use; a null result opens nothing.
        messageUri = workingMessage.saveAsMms(false);
        if (messageUri != null) {
            MessageUtils.viewMmsMessageAttachment(this, messageUri, null, what, getAsyncDialog());
        }
    }

    /** The progress shown while a message is prepared for another screen. */
    Dialog getAsyncDialog() {
        // Shown at once and not cancelable, so whoever receives it must dismiss it.
        return ProgressDialog.show(context, null, getString(R.string.building_slideshow_title), true, false);
    }

    void setTimedModeState(boolean sent) {
        // Only makes the buttons visible; sent isn't read.
        sendButtons.setVisibility(View.VISIBLE);
    }

    /** The chosen time shows above the editor; tapping it sends at once again. */
    void updateSendTime() {
        bottomPanel.setVisibility(View.VISIBLE);
        ((TextView) bottomPanel.findViewById(R.id.send_time_textview)).setText(getString(R.string.send_time)
                + " " + MessageUtils.formatTimeStamp(context, conversation.getDateToSendSms()));
    }

    void clearTimedSend() {
        // Clears both the scheduled flag and the time (0) and hides the time bar.
        conversation.setScheduled(false);
        conversation.setDateToSendSms(0L);
        bottomPanel.setVisibility(View.GONE);
    }

    void viewMessageDetails(MessageItem item) {
        showMessageDetails(this, item);
    }

    static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /** The sender's (or recipient's) contact: view it, or add the number to the contacts. */
    static void addBaseContextMenuItems(ComposeMessageFragment fragment, ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        Cursor c = fragment.adapter.getCursor();
        // Reads the address of the cursor's current row; getColumnIndexOrThrow throws when the
        // column is missing.
        String address = c.getString(c.getColumnIndexOrThrow("address"));
        if (TextUtils.isEmpty(address)) {
            return;
        }
        CallLogNumber contact = CallLogNumber.get(address, true);
        AttachmentMenuListener listener = new AttachmentMenuListener(fragment, contact);
        // A saved contact can be viewed and an unknown number can be added, but an unsaved e-mail
        // address gets neither entry.
        if (contact.isInContacts()) {
            menu.add(0, 12, 0, R.string.menu_view_contact).setOnMenuItemClickListener(listener);
        } else if (isRecipientUnknown(fragment, contact)) {
            menu.add(0, 13, 0, R.string.menu_add_to_contacts).setOnMenuItemClickListener(listener);
        }
    }

    /** An SMS's text can be kept as a template. */
    static void addCommonMenuItems(ComposeMessageFragment fragment, ContextMenu menu,
            MessageMenuItemListener listener, MessageItem item) {
        // Only an SMS with a non-empty body qualifies.
        if (item.isSms() && !TextUtils.isEmpty(item.body)) {
            // The entry has no listener of its own, so the tap reaches onContextItemSelected.
            menu.add(0, MENU_ADD_TEMPLATE, 0, R.string.add_template_sms);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ADD_TEMPLATE && isMessageListReady()) {
            Cursor c = adapter.getCursor();
            // The row comes from the menu's position, not from wherever the cursor was.
            c.moveToPosition(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
            TemplateSmsInserter.insertTemplate(contentResolver, TemplateSmsInserter.CONTENT_URI,
                    c.getString(c.getColumnIndexOrThrow("body")));
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /** A number not in the contacts (and not an e-mail address) can be added to them. */
    static boolean isRecipientUnknown(ComposeMessageFragment fragment, CallLogNumber contact) {
        return !contact.isInContacts() && !MmsContentUris.isEmailAddress(contact.getNumber());
    }

    private static PduBody loadBody(ComposeMessageFragment fragment, Uri mmsUri) {
        try {
            // The loaded PDU is cast to a multimedia message to reach its body. A load failure is
            // logged and returns null, which callers treat as having no parts.
            return ((com.google.android.mms.pdu.MultimediaMessagePdu) PduPersister
                    .getPduPersister(fragment.context).load(mmsUri)).getBody();
        } catch (MmsException e) {
            Log.e(TAG, "Cannot load " + mmsUri, e);
            return null;
        }
    }

    /** The parts of the MMS whose content type starts with one of the prefixes. */
    private static ArrayList<PduPart> mediaParts(ComposeMessageFragment fragment, Uri mmsUri, String... prefixes) {
        ArrayList<PduPart> parts = new ArrayList<PduPart>();
        PduBody body = mmsUri == null ? null : loadBody(fragment, mmsUri);
        for (int i = 0; body != null && i < body.getPartsNum(); i++) {
            // Content types are bytes. "video/3gpp" matches the "video/" prefix, and the break
            // adds each part at most once.
            String type = new String(body.getPart(i).getContentType());
            for (String prefix : prefixes) {
                if (type.startsWith(prefix)) {
                    parts.add(body.getPart(i));
                    break;
                }
            }
        }
        return parts;
    }

    static boolean canCopyToSdcard(ComposeMessageFragment fragment, Uri mmsUri) {
        return !mediaParts(fragment, mmsUri, "image/", "video/", "audio/").isEmpty();
    }

    static boolean canPlayAttachment(ComposeMessageFragment fragment, Uri mmsUri) {
        return !mediaParts(fragment, mmsUri, "video/", "audio/").isEmpty();
    }

    static String getPlayAttachmentTitle(ComposeMessageFragment fragment, Uri mmsUri) {
        return fragment.getString(R.string.play);
    }

    /** A protected (DRM) MMS can't be forwarded. */
    static boolean canForwardMessage(ComposeMessageFragment fragment, long msgId) {
        // No part whose type begins with "application/vnd.oma.drm" means forwardable; an MMS that
        // can't be loaded has no parts and counts as forwardable too.
        return mediaParts(fragment, ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, msgId),
                "application/vnd.oma.drm").isEmpty();
    }

    /** Writes the parts into the folder; false when one can't be written. */
    private static boolean saveParts(ComposeMessageFragment fragment, ArrayList<PduPart> parts, File dir) {
        // Nothing to write, or a folder that neither exists nor can be made, gives false before
        // any file is touched.
        if (parts.isEmpty() || !(dir.isDirectory() || dir.mkdirs())) {
            return false;
        }
        for (PduPart part : parts) {
            // The name is the part's content location, or "part" followed by the current time in
            // milliseconds.
            String name = part.getContentLocation() != null ? new String(part.getContentLocation())
                    : "part" + System.currentTimeMillis();
            // getName keeps only the last segment, so "a/b/c.jpg" is written as c.jpg in the
            // folder, and a file of the same name is overwritten.
            try (OutputStream out = new FileOutputStream(new File(dir, new File(name).getName()))) {
                // Inline data is written directly; otherwise the content is streamed from the
                // part's data URI in 8 KB chunks.
                if (part.getData() != null) {
                    out.write(part.getData());
                } else {
                    try (InputStream in = fragment.contentResolver.openInputStream(part.getDataUri())) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end; the loop also stops on 0.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Cannot save " + name, e);
                // The first failure stops the loop, and files already written stay.
                return false;
            }
        }
        return true;
    }

    /** Saves the MMS's media to the shared storage (or the app's own when none is mounted). */
    static boolean copyMedia(ComposeMessageFragment fragment, long msgId) {
        // The choice is recorded for the result message: mounted storage uses the public Downloads
        // folder, otherwise the app's private files folder.
        fragment.copiedToSdcard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        File dir = fragment.copiedToSdcard ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : fragment.context.getFilesDir();
        fragment.copyLocation = dir.getPath();
        return saveParts(fragment, mediaParts(fragment, ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, msgId),
                "image/", "video/", "audio/"), dir);
    }

    static boolean saveRingtone(ComposeMessageFragment fragment, long msgId) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        // The folder is recorded before writing, so it is set even when the save fails.
        fragment.savedLocation = dir.getPath();
        return saveParts(fragment, mediaParts(fragment, ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, msgId),
                "audio/"), dir);
    }

    static int getSavedStringResource(ComposeMessageFragment fragment, long msgId, boolean saved) {
        // The text depends only on saved.
        return saved ? R.string.saved_ringtone : R.string.saved_ringtone_fail;
    }

    /** A failed or waiting SMS goes back into the editor to be changed and sent again. */
    static void editMessageItem(ComposeMessageFragment fragment, MessageItem item) {
        // An SMS moves into the editor: its text is copied and the stored message is deleted. An
        // MMS only becomes the draft URI.
        if (item.isSms()) {
            fragment.messageEditor.setText(item.body);
            fragment.contentResolver.delete(item.messageUri, null, null);
        } else {
            fragment.messageUri = item.messageUri;
        }
    }

    static boolean showMessageDetails(ComposeMessageFragment fragment, MessageItem item) {
        // The address line is left out when null; otherwise it is "5551234\n" followed by the
        // formatted time.
        String details = (item.address == null ? "" : item.address + "\n")
                + MessageUtils.formatTimeStamp(fragment.context, item.date);
        new AlertDialog.Builder(fragment.context).setTitle(R.string.message_details_title).setMessage(details)
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }

    static void confirmDeleteDialog(ComposeMessageFragment fragment, DialogInterface.OnClickListener listener,
            boolean locked) {
        new AlertDialog.Builder(fragment.context).setTitle(R.string.confirm_dialog_title)
                .setMessage(locked ? R.string.confirm_delete_locked_message : R.string.confirm_delete_message)
                .setPositiveButton(R.string.delete, listener).setNegativeButton(R.string.no, null).show();
    }

    static void confirmDeleteThread(ComposeMessageFragment fragment, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(fragment.context).setTitle(R.string.cancel_timing_sms)
                .setMessage(R.string.confirm_delete_timing_message)
                .setPositiveButton(R.string.yes, listener).setNegativeButton(R.string.no, null).show();
    }

    /** The delivery state of the message for each of its recipients. */
    static void showDeliveryReport(ComposeMessageFragment fragment, long msgId, String type, MessageItem item) {
        ArrayList<DeliveryReportItem> items = new ArrayList<DeliveryReportItem>();
        // An SMS lists every message of its group send and an MMS only itself; a null group list
        // gives an empty report.
        Uri[] uris = item.isSms() ? item.getGroupMessageUris() : new Uri[] { item.messageUri };
        for (Uri uri : uris == null ? new Uri[0] : uris) {
            MessageItem part = new MessageItem(fragment.context, type, ContentUris.parseId(uri));
            // Read wins over delivery, then RECEIVED, then FAILED; anything else shows as pending.
            String status = fragment.getString(part.read ? R.string.status_read
                    : part.deliveryStatus == DeliveryStatus.RECEIVED ? R.string.delivered_label
                    : part.deliveryStatus == DeliveryStatus.FAILED ? R.string.status_failed : R.string.status_pending);
            items.add(new DeliveryReportItem(part.address, status, MessageUtils.formatTimeStamp(fragment.context, part.date)));
        }
        new AlertDialog.Builder(fragment.context).setTitle(R.string.delivery_header_title)
                .setAdapter(new DeliveryReportAdapter(fragment.context, items), null)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Opens a new compose screen with the message (an MMS is copied to a draft first). */
    static void forwardMessage(final ComposeMessageFragment fragment, final MessageItem item) {
        // An MMS is copied on a background thread before the new screen opens; an SMS opens
        // through the handler at once.
        if (item.isMms()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new ForwardMmsTask(fragment, item).run();
                    fragment.handler.post(new ForwardMessageTask(fragment, item));
                }
            }, "ComposeMessageFragment.forward").start();
        } else {
            fragment.handler.post(new ForwardMessageTask(fragment, item));
        }
    }

    static void copyToClipboard(ComposeMessageFragment fragment, String text) {
        ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain text with no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Locks the message (a locked one stays when its thread is deleted), or unlocks it. */
    static void lockMessage(ComposeMessageFragment fragment, MessageItem item, boolean lock) {
        ContentValues values = new ContentValues(1);
        values.put("locked", lock ? 1 : 0);
        // The update is posted through the handler rather than written inline.
        fragment.handler.post(new UpdateUriTask(fragment, item.messageUri, values));
    }

    /** Landscape keeps more room for the messages: the attachment menu closes. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait leaves the panel as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeAttachPanel();
        }
    }
}
