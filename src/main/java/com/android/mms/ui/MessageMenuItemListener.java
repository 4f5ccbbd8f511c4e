/*
 * Dispatches context menu choices for one message on the compose screen. Each menu item id maps to
 * an action, mostly static helpers on ComposeMessageFragment or MessageUtils, that use the
 * fragment captured at construction for context, dialogs and state. Handled ids return true. A
 * null message or an unknown id returns false, so the click is left unconsumed.
 */
package com.android.mms.ui;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.tordarex.contacts.R;
import com.tordarex.lite.provider.MmsContentUris;

final class MessageMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ComposeMessageFragment fragment;
    private MessageItem message;

    public MessageMenuItemListener(ComposeMessageFragment fragment, MessageItem messageItem) {
        this.fragment = fragment;
        message = messageItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With no message bound, no action can run, so every item is refused.
        if (message == null)
            return false;
        switch (item.getItemId()) {
            // Edit loads the message into the editor and then redraws the bottom panel.
            case 14:
                ComposeMessageFragment.editMessageItem(fragment, message);
                fragment.drawBottomPanel();
                return true;
            case 16:
                // The MMS URI is the provider's content URI with msgId appended; for example,
                // msgId 42 gives CONTENT_URI/42. The value 217 and the fragment's async dialog are
                // passed on to the helper unchanged.
                Uri uri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, message.msgId);
                MessageUtils.viewMmsMessageAttachment(fragment, uri, null, 217, fragment.getAsyncDialog());
                return true;
            case 17:
                // Returns what showMessageDetails returns, so a false result leaves the click
                // unconsumed.
                return ComposeMessageFragment.showMessageDetails(fragment, message);
            case 18: {
                // Delete gives a handler bound to this message to the confirm dialog, together
                // with the message's locked flag.
                final MessageActionHandler handler = new MessageActionHandler(fragment, message);
                ComposeMessageFragment.confirmDeleteDialog(fragment, handler, message.locked);
                return true;
            }
            case 20:
                // The delivery report gets the message id and type as well as the item itself.
                ComposeMessageFragment.showDeliveryReport(fragment, message.msgId, message.type, message);
                return true;
            case 21:
                ComposeMessageFragment.forwardMessage(fragment, message);
                return true;
            case 24:
                // Only the message body text is copied.
                ComposeMessageFragment.copyToClipboard(fragment, message.body);
                return true;
            case 25: {
                String dialogBody;

                // On success the toast names the destination the fragment chose, SD card or phone,
                // followed by copyLocation. Both fields are read after copyMedia returns.
                if (ComposeMessageFragment.copyMedia(fragment, message.msgId)) {
                    if (fragment.copiedToSdcard) {
                        dialogBody = fragment.getText(R.string.copy_to_sdcard_successful)
                            .toString();
                    } else {
                        dialogBody = fragment.getText(R.string.copy_to_phone_successful)
                            .toString();
                    }
                    Toast.makeText(fragment.context, dialogBody + ": " + fragment.copyLocation,
                                   Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.context, R.string.copy_failed, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case 28:
                // Lock and unlock share one helper; the boolean is the new locked state.
                ComposeMessageFragment.lockMessage(fragment, message, true);
                return true;
            case 29:
                ComposeMessageFragment.lockMessage(fragment, message, false);
                return true;
            case 30: {
                // saveRingtone runs first. Its result and the message id choose the string
                // resource for the toast, which then appends savedLocation.
                int resId = ComposeMessageFragment.getSavedStringResource(fragment, message.msgId,
                        ComposeMessageFragment.saveRingtone(fragment, message.msgId));
                String dialogBody = fragment.getText(resId).toString();
                Toast.makeText(fragment.context, dialogBody + ": " + fragment.savedLocation,
                               Toast.LENGTH_SHORT).show();
                return true;
            }
            case 32: {
                // The three resend items differ only in the last argument: -1, 0 or 1.
                MessageUtils.resendMessage(fragment.context, message, -1);
                return true;
            }
            case 33: {
                MessageUtils.resendMessage(fragment.context, message, 0);
                return true;
            }
            case 34: {
                MessageUtils.resendMessage(fragment.context, message, 1);
                return true;
            }
            case 35: {
                // Thread delete uses the same handler type as single delete but shows the thread
                // confirmation dialog.
                final MessageActionHandler handler = new MessageActionHandler(fragment, message);
                ComposeMessageFragment.confirmDeleteThread(fragment, handler);
                return true;
            }
            case 49: {
                // The resend task is posted to the fragment's handler instead of running now, and
                // the send button state is updated right after posting, without waiting for the
                // task.
                fragment.handler.post(new ResendMessageTask(fragment, message));
                fragment.updateSendButtonState();
                return true;
            }
            case 50:
                fragment.viewMessageDetails(message);
                return true;
            case 51: {
                if (Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d("ComposeMsgFragment", "inflateAndSetupView， mConv: " + fragment.conversation);
                }
                // Multi-select makes the draft read-only and hides the keyboard before handing
                // off.
                fragment.workingMessage.setEditable(false);
                fragment.hideSoftKeyboard();

                // ListView 当前子节点和第一项Index
                int firstTop = fragment.messageListView.getChildAt(0).getTop();
                int selectPosition = fragment.messageListView.getFirstVisiblePosition();

                long threadId = fragment.conversation.getThreadId();
                Bundle extra = new Bundle();
                extra.putInt("com.baidu.mms.MultiAction.FIRST_CHILD_OFFSET_Y", firstTop);
                extra.putInt("com.baidu.mms.MultiAction.SELECT_POSITION", selectPosition);
                extra.putLong("thread_id", threadId);
                // Without a listener, the draft is still made read-only and the keyboard hidden,
                // and the item still reports handled.
                if(fragment.multiActionListener != null) {
                   fragment.multiActionListener.startMultiAction(extra);
                }
                return true;
            }
            case 60:
                // The email is addressed to the message contact's email address.
                MessageUtils.sendEmail(fragment.context, message.contact.getEmailAddress());
                return true;

            default:
                return false;
        }
    }
}
