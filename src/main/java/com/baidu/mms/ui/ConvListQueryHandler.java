/*
 * Completion handler for the conversation multi-select screen, routed by token: 1701 loads the
 * list, 1802 turns the rows of a check query into the locked flag of a delete confirmation, and
 * 1801 counts finished deletes until the progress bar is full, then refreshes caches and
 * notifications and closes the activity.
 */
package com.baidu.mms.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.ConversationLoadTask;

import java.util.Collection;

final class ConvListQueryHandler extends ProgressQueryHandler {
    final ConvListMultiActionActivity activity;

    public ConvListQueryHandler(ConvListMultiActionActivity activity, ContentResolver resolver) {
        super(resolver);
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        switch (token) {
            case 1701: // query from update list view
                // The adapter takes this cursor, so it is not closed here, unlike in the 1802
                // branch.
                activity.listAdapter.changeCursor(cursor);
                activity.setProgressBarIndeterminateVisibility(false);
                activity.refreshViews();
                activity.restoreListPosition();
            break;

            case 1802: {
                Collection threadIdsToDelete = (Collection) cookie;

                // Any row at all sets locked, which is passed to the confirm dialog; a null cursor
                // counts as no rows.
                boolean locked = (cursor != null) && (cursor.getCount() > 0);

                // Locked messages go only when the dialog's check asks for them, as in the list's delete.
                ConversationLoadTask deleteListener = new ConvDeleteDialogListener(
                        activity, threadIdsToDelete, false, activity.queryHandler,
                        activity);

                ConvListMultiActionActivity.confirmDeleteConversations(deleteListener, threadIdsToDelete,
                        locked, activity);

                if (cursor != null) {
                    cursor.close();
                }
                break;
            }

            default:
                Log.e("ConvsListMultiActionActivity", "onQueryComplete called with unknown token " + token);
        }

    }

    @Override
    protected void onDeleteComplete(int token, Object cookie, int result) {
        switch (token) {
            case 1801:
                // Only the completion that brings the count to the progress maximum runs the
                // refresh and finish below; earlier ones just advance the bar.
                if (incrementProgress()) {
                    CallLogNumber.invalidate(activity);
                    Conversation.rebuildCache(activity);
                    MessagingNotification.updateNewMessageIndicator(activity, MessagingNotification.THREAD_NONE, false);

                    MessagingNotification.updateUndeliveredNotification(activity);
                    MessagingNotification.updateUnreadBadge(activity);
                    dismissProgress();

                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                break;
        }
    }
}
