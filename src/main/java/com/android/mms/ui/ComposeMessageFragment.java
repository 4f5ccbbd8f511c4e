package com.android.mms.ui;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.android.mms.data.Conversation;
import com.android.mms.transaction.SmsMessageSender;
import com.android.mms.util.SelectAllClickListener;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.baidu.mms.widget.SmsDualSimButtonLayout;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The compose screen's content: the recipients, the thread's messages, the text editor and one
 * send button per SIM slot. A send queues the text for each recipient on the chosen slot's SIM.
 */
public class ComposeMessageFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ComposeMessageFragment";
    private static final String[] MESSAGE_PROJECTION = { "_id", "body", "date" };

    Context context;
    ContentResolver contentResolver;
    final Handler handler = new Handler();
    long threadId;
    Conversation conversation;
    EditText recipientsEditor;
    EditText messageEditor;
    ListView messageListView;
    CursorAdapter adapter;
    SmsDualSimButtonLayout sendButtons;
    /** A dialog waiting to be shown once the screen is ready (ShowDialogTask). */
    Dialog dialog;
    /** Set when the screen should close without its slide-out animation. */
    boolean skipTransition;
    /** The message being forwarded or edited here, when it is not a plain text. */
    Uri messageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        contentResolver = context.getContentResolver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compose_message_activity, container, false);
        recipientsEditor = (EditText) view.findViewById(R.id.recipients_editor);
        messageEditor = (EditText) view.findViewById(R.id.embedded_text_editor);
        messageListView = (ListView) view.findViewById(R.id.history);
        sendButtons = (SmsDualSimButtonLayout) view.findViewById(R.id.send_button);
        view.findViewById(R.id.button_left).setOnClickListener(this);
        view.findViewById(R.id.button_right).setOnClickListener(this);
        adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, null,
                new String[] { "body" }, new int[] { android.R.id.text1 }, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        messageListView.setAdapter(adapter);
        messageListView.setOnItemClickListener(new FailedMessageClickListener(this));
        messageEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initFromIntent(getActivity().getIntent());
        return view;
    }

    /** sms:/smsto: carry the recipients (';' or ',' between them); a thread URI names the thread. */
    private void initFromIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null && ("sms".equals(data.getScheme()) || "smsto".equals(data.getScheme()))) {
            recipientsEditor.setText(TextUtils.join(";", parseRecipients(data.getSchemeSpecificPart())));
        } else if (data != null && "content".equals(data.getScheme())) {
            threadId = ContentUris.parseId(data);
            recipientsEditor.setText(TextUtils.join(";", loadThreadAddresses()));
        }
        String body = intent.getStringExtra("sms_body");
        if (body != null) {
            messageEditor.setText(body);
        }
    }

    private static ArrayList<String> parseRecipients(String list) {
        LinkedHashSet<String> numbers = new LinkedHashSet<String>();
        if (list != null) {
            for (String number : list.split("[;,]")) {
                if (!TextUtils.isEmpty(number.trim())) {
                    numbers.add(number.trim());
                }
            }
        }
        return new ArrayList<String>(numbers);
    }

    private ArrayList<String> loadThreadAddresses() {
        ArrayList<String> addresses = new ArrayList<String>();
        Cursor c = contentResolver.query(GroupSourceIds.CONTENT_URI, new String[] { "DISTINCT address" },
                "thread_id = ?", new String[] { String.valueOf(threadId) }, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    addresses.add(c.getString(0));
                }
            } finally {
                c.close();
            }
        }
        return addresses;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (threadId > 0) {
            conversation = Conversation.get(context, threadId, true);
            if (conversation != null) {
                conversation.markAsRead();
            }
        }
        refreshView();
        sendButtons.refreshDisplay(-1L);
        updateSendButton();
    }

    @Override
    public void onDestroyView() {
        adapter.changeCursor(null);
        super.onDestroyView();
    }

    /** Lists the thread's messages, oldest first. */
    void refreshView() {
        if (threadId <= 0) {
            return;
        }
        adapter.changeCursor(contentResolver.query(GroupSourceIds.CONTENT_URI, MESSAGE_PROJECTION,
                "thread_id = ?", new String[] { String.valueOf(threadId) }, "date ASC"));
    }

    /** Deletes the thread's messages (the locked ones only when deleteLocked) and closes the screen. */
    static void deleteConversation(ComposeMessageFragment fragment, boolean deleteLocked) {
        if (fragment.threadId > 0) {
            fragment.contentResolver.delete(GroupSourceIds.CONTENT_URI,
                    deleteLocked ? "thread_id = ?" : "thread_id = ? AND locked = 0",
                    new String[] { String.valueOf(fragment.threadId) });
        }
        fragment.getActivity().finish();
    }

    /** Keeps the unsent text as the thread's one draft, or drops the draft when there is no text. */
    void saveDraft() {
        Uri drafts = Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "draft");
        if (threadId > 0) {
            contentResolver.delete(drafts, "thread_id = ?", new String[] { String.valueOf(threadId) });
        }
        String text = messageEditor.getText().toString();
        ArrayList<String> recipients = parseRecipients(recipientsEditor.getText().toString());
        if (!TextUtils.isEmpty(text) && !recipients.isEmpty()) {
            MessageUtils.insertMessage(contentResolver, drafts, recipients.get(0), text, null,
                    System.currentTimeMillis(), true, false, threadId, -1L, 0L);
        }
    }

    /** The send buttons work once there is text and a recipient. */
    void updateSendButton() {
        sendButtons.setButtonsEnable(!TextUtils.isEmpty(messageEditor.getText())
                && !parseRecipients(recipientsEditor.getText().toString()).isEmpty());
    }

    @Override
    public void onClick(View v) {
        int slot = v.getId() == R.id.button_right ? 1 : 0;
        if (SelectAllClickListener.isSlotUnavailable(context, slot)) {
            SelectAllClickListener.showSlotUnavailable(context, slot);
            return;
        }
        sendMessage(slot);
    }

    /** Queues the text for every recipient on the slot's SIM and clears the editor. */
    void sendMessage(int slot) {
        String text = messageEditor.getText().toString();
        ArrayList<String> recipients = parseRecipients(recipientsEditor.getText().toString());
        if (TextUtils.isEmpty(text) || recipients.isEmpty()) {
            return;
        }
        String[] dests = recipients.toArray(new String[recipients.size()]);
        SmsMessageSender sender;
        if (DualSimSwitch.isDualCard) {
            SimInfo info = SimInfo.fromSlot(context, slot);
            if (info == null) {
                SelectAllClickListener.showSlotUnavailable(context, slot);
                return;
            }
            sender = new SmsMessageSender(context, dests, text, threadId, info.rowId);
        } else {
            sender = new SmsMessageSender(context, dests, text, threadId);
        }
        try {
            sender.sendMessage(threadId);
        } catch (Exception e) {
            Log.e(TAG, "Failed to send SMS message, threadId=" + threadId, e);
            return;
        }
        messageEditor.setText("");
        if (threadId <= 0) {
            threadId = findThreadId(dests[0]);
        }
        refreshView();
    }

    /** The thread the store put the first recipient's message in. */
    private long findThreadId(String address) {
        Cursor c = contentResolver.query(GroupSourceIds.CONTENT_URI, new String[] { "thread_id" },
                "address = ?", new String[] { address }, "date DESC");
        if (c == null) {
            return 0;
        }
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }
}
