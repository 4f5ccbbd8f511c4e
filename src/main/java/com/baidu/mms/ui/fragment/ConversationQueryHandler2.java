/*
 * Handles the results of the asynchronous queries and deletes started for the conversation list,
 * and writes them back into state shared with ConversationListFragment: adapter cursor, unread
 * count and the mark-as-seen flag. Each token selects one branch. Thread-list cursors replace the
 * adapter's cursor, the unread query updates the tab badge and hands its cursor to MarkReadTask,
 * the summary query refreshes the header, and the locked-message query opens the delete dialog. A
 * finished delete with token 1801 refreshes caches and notifications and then restarts loading.
 */
package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;

import com.android.contacts.activities.PeopleActivity;
import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.data.DataQueryHandler;
import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.ConversationLoadTask;
import com.baidu.contacts.util.TaskQueue;
import com.baidu.lightos.log.LightLog;

import java.util.Collection;
import java.util.Iterator;

final class ConversationQueryHandler2 extends DataQueryHandler {

	final ConversationListFragment fragment;

	public ConversationQueryHandler2(ConversationListFragment fragment, ContentResolver resolver) {
		
		super(resolver);
		this.fragment = fragment;
	}

	@Override
	protected void onDeleteComplete(int token, Object cookie, int result) {
		
		super.onDeleteComplete(token, cookie, result);

		switch (token) {
		// A Long cookie names the deleted thread. A null cookie becomes -1, meaning no single
		// thread, so the whole CallLogNumber cache is rebuilt instead of only dropping that
		// thread's recipients.
		case 1801: {
			long threadId;
			if(cookie != null){
				threadId =  ((Long)cookie);
			}else{
				threadId = -1;
			}
			if(threadId == -1){
				CallLogNumber.rebuildCache(fragment.getActivity());
			}else{
				Conversation conversation = Conversation.get(fragment.getActivity(), threadId, false);
				if(conversation != null){
					Iterator iterator = conversation.getRecipients().iterator();
					while(iterator.hasNext()){
						CallLogNumber number = (CallLogNumber)iterator.next();
						number.removeFromCache();
					}
				}
			}
			// Runs in both cases: the conversation cache and the unread, send-failed and
			// download-failed notifications are refreshed before the list is loaded again.
			Conversation.rebuildCache(fragment.getActivity());
			MessagingNotification.updateNewMessageIndicator(fragment.getActivity(), MessagingNotification.THREAD_NONE, false);
			MessagingNotification.updateSendFailedNotification(fragment.getActivity());
			MessagingNotification.updateDownloadFailedNotification(fragment.getActivity());
			fragment.startLoading();
		}
		default:
			break;
		}
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		
		try {
			Activity activity = fragment.getActivity();
			if (activity != null && (activity instanceof PeopleActivity)) {
				PeopleActivity p = (PeopleActivity) activity;
				TaskQueue taskQueue = p.taskQueue;
				if (taskQueue != null) {
					// Slot 2 of the host's TaskQueue is suspended on every completed query, before
					// the check that the fragment is still added.
					taskQueue.suspend(2);
				}
			}
			// A fragment that is no longer added has nothing to update, so the result is not
			// applied.
			if (!fragment.isAdded()) {
				return;
			}
			switch (token) {
			case ConversationListFragment.THREAD_LIST_QUERY_TOKEN:
			case ConversationListFragment.HAVE_LOCKED_MESSAGES_TOKEN:
				if (fragment.conversationAdapter.getCursor() != null) {
					fragment.conversationAdapter.getCursor().close();
				}
				fragment.conversationAdapter.changeCursor(cursor);
				// Only done once, after the first load.
				if (fragment.needsMarkAsSeen) {
					fragment.needsMarkAsSeen = false;
					Conversation.markAllSeen(fragment.getActivity().getApplicationContext());
					// The deferred runnable runs one second after the first load has been marked
					// seen.
					fragment.handler.postDelayed(fragment.deferredRunnable, 1000L);
				}
				fragment.getActivity().invalidateOptionsMenu();
				break;
			case ConversationListFragment.UNREAD_THREAD_LIST_QUERY_TOKEN: {
				boolean resumed = false;
				try {
					// isResumed is looked up by reflection. If the lookup or call fails, resumed
					// stays false and the badge is left untouched.
					java.lang.reflect.Method m = activity.getClass().getMethod("isResumed");
					resumed = (Boolean) m.invoke(activity);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				if ((activity instanceof PeopleActivity) && !activity.isFinishing() && resumed) {
					// The badge shows the unread thread count: a 3-row cursor sets fragment.count
					// to 3 and the badge to "3", while a null or empty cursor sets 0 and clears
					// the badge.
					if (cursor != null && cursor.getCount() > 0) {
						fragment.count = cursor.getCount();
						((PeopleActivity) activity).setTabBadge(2, Integer.toString(cursor.getCount()));
					} else {
						fragment.count = 0;
						((PeopleActivity) activity).clearTabBadge(2);
					}
				}

				(new MarkReadTask(fragment)).execute(new Cursor[]{cursor});
				break;
			}
			case ConversationListFragment.THREAD_SUMMARY_QUERY_TOKEN:
				if (cursor != null) {
					cursor.moveToFirst();
					fragment.updateNotificationHeader(cursor);
					cursor.close();
				}
				break;
			case ConversationListFragment.DELETE_CONVERSATION_TOKEN: {
				Collection<Long> threadIds = (Collection<Long>) cookie;
				// The cookie holds the thread ids being deleted. Any row from the locked query
				// means at least one locked message, which makes the dialog show its delete-locked
				// checkbox.
				boolean hasLocked = (cursor != null && cursor.getCount() > 0) ? true : false;
				ConversationListFragment.showDeleteDialog(new ConversationLoadTask(threadIds, false,
						fragment.messageQueryHandler, fragment.getActivity()), threadIds, hasLocked, fragment.getActivity());
				if (cursor != null) {
					cursor.close();
				}
				break;
			}
			default:
				LightLog.e("ConversationListFragment",
						(new StringBuilder())
								.append("onQueryComplete called with unknown token ")
								.append(token).toString());
				break;
			}

		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
