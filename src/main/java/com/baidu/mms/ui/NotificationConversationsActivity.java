/*
 * Hosts a ConversationListFragment in notification mode and offers three menu actions: open the
 * conversation multi-select screen at the current scroll position, mark all conversations read
 * after a confirmation, and go back. Menu items are shown or hidden from the fragment's state each
 * time the menu is prepared.
 */
package com.baidu.mms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.baidu.mms.ui.fragment.ConversationListFragment;
import com.tordarex.contacts.R;

import yi.support.v1.YiLaf;

public class NotificationConversationsActivity extends Activity {
    private FrameLayout container;
    private ConversationListFragment listFragment;

    private void findContainerView() {
        container = (FrameLayout) findViewById(R.id.view_container);
    }

    private void showMarkAllReadDialog() {
        // The confirming action sits on the negative button labelled yes; the positive button,
        // labelled no, has no listener.
        new AlertDialog.Builder(this).setTitle(R.string.mark_read)
                .setMessage(R.string.confirm_mars_as_read).setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true).setNegativeButton(R.string.yes, new MarkAllReadConfirmListener(this))
                .setPositiveButton(R.string.no, null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_conversation_activity);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        findContainerView();
        // After a configuration change the fragment manager may already hold the fragment, found
        // by its container id.
        listFragment = (ConversationListFragment) getFragmentManager().findFragmentById(R.id.view_container);
        if (listFragment == null) {
            listFragment = new ConversationListFragment();
            listFragment.setNotificationMode(true);
            // The fragment is added only when none was restored after a configuration change.
            getFragmentManager().beginTransaction().add(R.id.view_container, listFragment).commit();
        } else {
            // Both branches set notification mode, so a restored fragment gets it too.
            listFragment.setNotificationMode(true);
        }
        YiLaf.enable(this);
        YiLaf.current().enableActionBarStyle();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_conversations_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_batch_operate) {
            // Offset of the first visible row, passed with its position so the multi-select screen
            // can open at the same scroll; this item is shown only when the fragment has
            // conversations.
            int top = listFragment.getListView().getChildAt(0).getTop();
            Intent intent = MultiActionActivity.createIntent(this, ConvListMultiActionActivity.class,
                    listFragment.getListView().getFirstVisiblePosition(), top);
            intent.putExtra("launch_from_notification_conversations", true);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (id == R.id.mark_all_as_read) {
            showMarkAllReadDialog();
        } else if (id == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, including unknown ids.
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_batch_operate);
        if (item != null) {
            item.setVisible(listFragment.hasConversations());
        }
        // Mark all read is offered only when the fragment counts at least one unread conversation.
        item = menu.findItem(R.id.mark_all_as_read);
        if (item != null) {
            item.setVisible(listFragment.getUnreadCount() > 0);
        }
        return true;
    }
}
